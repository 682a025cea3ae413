/*
 * Runs submitted Runnables on one shared cached thread pool, reached through a singleton.
 */
package com.example.xlw.rxmanage;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程池：执行耗时任务（如清理缓存）
 */
public class ThreadPoolManager {

    private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();

    /**
     * A cached pool starts threads on demand and reuses idle ones, with no fixed upper bound on
     * their number.
     */
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    private ThreadPoolManager() {
    }

    public static ThreadPoolManager getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        mExecutor.execute(runnable);
    }
}
