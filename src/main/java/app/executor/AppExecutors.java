/*
 * Lazily creates one process-wide instance using double-checked locking on the class and a
 * volatile field, and owns a ThreadExecutors plus a shared static MainThreadExecutor in mode 0,
 * which forwards tasks to that pool.
 */
package app.executor;

import icons.IconFactory;

public final class AppExecutors extends IconFactory {
    public static volatile AppExecutors instance;
    public final ThreadExecutors threads = new ThreadExecutors();
    public static final MainThreadExecutor poolExecutor = new MainThreadExecutor(0);

    public static AppExecutors getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (AppExecutors.class) {
            if (instance == null) {
                instance = new AppExecutors();
            }
        }
        return instance;
    }
}
