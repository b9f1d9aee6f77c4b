/*
 * Single shared executor that lets code expecting an Executor run work on the Android main thread.
 */
package threading;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Executor that posts every task to the main thread.
 */
public enum MainThreadExecutor implements Executor {
    INSTANCE;

    @SuppressLint({"ThreadPoolCreation"})
    private static final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        // post only queues the task, so it runs later even when execute is called on the main
        // thread.
        handler.post(command);
    }
}
