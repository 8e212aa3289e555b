/*
 * Owns a fixed pool of four threads made by NamedThreadFactory, and builds asynchronous Handlers
 * for a Looper, whose messages are not held back by synchronization barriers.
 */
package app.executor;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import handlers.HandlerFactory;
import threading.NamedThreadFactory;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import icons.IconFactory;

public final class ThreadExecutors extends IconFactory {
    public final Object lock = new Object();
    public volatile Handler handler;
    public final ExecutorService executor = Executors.newFixedThreadPool(4, new NamedThreadFactory());

    public static Handler createHandler(Looper looper) {
        // From API 28 the platform offers a factory for async handlers, reached through
        // HandlerFactory.
        if (Build.VERSION.SDK_INT >= 28) {
            return HandlerFactory.createAsync(looper);
        }
        // Older releases only expose the async constructor through reflection.
        try {
            return Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(looper, null, true);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            // If the constructor is missing or inaccessible, this falls back to an ordinary
            // synchronous Handler on the same looper.
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            // If the constructor itself throws, this also falls back to a plain Handler instead of
            // propagating the error.
            return new Handler(looper);
        }
    }
}
