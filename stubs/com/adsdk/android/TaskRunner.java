// Stand-in for the dorretec/mz banner SDK's background runner (com.adsdk.android.TaskRunner), which the tree lacks.
package com.adsdk.android;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class TaskRunner {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private TaskRunner() {}

    public static <T> Future<T> execute(Callable<T> task) {
        return EXECUTOR.submit(task);
    }
}
