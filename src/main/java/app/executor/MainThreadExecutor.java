package app.executor;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final int mode;

    public MainThreadExecutor(int mode) {
        this.mode = mode;
    }

    // Mode 0 hands the task to the shared thread pool; any other mode runs it on the calling thread.
    @Override
    public final void execute(Runnable command) {
        switch (this.mode) {
            case 0:
                // getInstance may create the AppExecutors singleton, and with it the four-thread
                // pool, on the first mode-0 task.
                AppExecutors.getInstance().threads.executor.execute(command);
                return;
            default:
                command.run();
                return;
        }
    }
}
