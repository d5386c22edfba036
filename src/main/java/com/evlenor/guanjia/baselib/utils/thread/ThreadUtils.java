/*
 * Runs Runnables on three lazily created targets: a ThreadPoolExecutor, a single HandlerThread
 * with its Handler, and a Handler on the main Looper. A synchronized init method builds each
 * target on first use and keeps it in a static field for the life of the process. Every public
 * method ignores a null runnable, creates the target it needs, then posts, runs or removes the
 * task. The alwaysPost flag lets a caller that is already on the target thread run the task inline
 * instead of queueing it.
 */
package com.evlenor.guanjia.baselib.utils.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 描述:线程调度工具，支持线程池、工作线程和主线程
 */
@SuppressWarnings("ALL")
public class ThreadUtils {
    /**
     * Idle time in milliseconds after which pool threads above the core count end.
     */
    private static final int TRHEAD_KEEP_ALIVE = 30000;
    private static final int CORE_POOL_SIZE = 2;
    private static final int MAXIMUM_POOL_SIZE = 8;
    private static Handler mainHandler = null;
    private static HandlerThread handlerThread = null;
    private static ThreadPoolExecutor threadPool = null;
    private static Handler workerHandler = null;

    /**
     * 初始化ThreadPoolExecutor
     */
    private static synchronized void initThreadPool() {
        if (threadPool == null) {
            // With an unbounded LinkedBlockingQueue the pool does not grow past CORE_POOL_SIZE
            // threads; further tasks wait in the queue.
            threadPool = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, TRHEAD_KEEP_ALIVE, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        }
    }

    /**
     * 初始化Handler
     */
    private static synchronized void initMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * 初始化handlerThread
     */
    private static synchronized void initHandlerThread() {
        // workerHandler is assigned last, after the thread has started, because getLooper waits
        // until the started thread has its Looper.
        if (workerHandler == null) {
            handlerThread = new HandlerThread(ThreadUtils.class.getName());
            handlerThread.start();
            workerHandler = new Handler(handlerThread.getLooper());
        }
    }

    /**
     * 停掉runnable消息
     */
    public static synchronized void cancelWorkTask(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        initHandlerThread();
        // removeCallbacks removes only posts still waiting in the queue; a task that is already
        // running is not stopped.
        workerHandler.removeCallbacks(runnable);
    }

    /**
     * 停掉runnable消息
     */
    public static void cancelMainTask(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        initMainHandler();
        mainHandler.removeCallbacks(runnable);
    }

    /**
     * 在线程池执行
     *
     * @param runnable 任务
     */
    public static void executeOnPool(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        initThreadPool();
        threadPool.execute(runnable);
    }

    /**
     * 在工作线程中运行
     *
     * @param runnable 任务
     */
    public static void runOnWorkerThread(Runnable runnable) {
        runOnWorkerThread(runnable, true);
    }

    /**
     * 在工作线程中运行
     *
     * @param runnable    任务
     * @param alawaysPost true表示需要进行异步操作，false表示可能在调用线程同步执行
     */
    public static void runOnWorkerThread(Runnable runnable, boolean alawaysPost) {
        if (runnable == null) {
            return;
        }
        initHandlerThread();
        // The task runs inline only when the caller is already on the worker Looper and
        // alawaysPost is false; otherwise it is queued behind earlier posts.
        if ((Looper.myLooper() == handlerThread.getLooper()) && !alawaysPost) {
            runnable.run();
        } else {
            workerHandler.post(runnable);
        }
    }

    /**
     * 在工作线程中运行延时一段时间的
     *
     * @param runnable 任务
     * @param delay    延时毫秒数
     */
    public static void postWorkerDelayed(Runnable runnable, long delay) {
        if (runnable == null) {
            return;
        }
        initHandlerThread();
        // delay counts milliseconds from now on the worker thread's queue.
        workerHandler.postDelayed(runnable, delay);
    }

    /**
     * 在主线程运行
     *
     * @param runnable 任务
     */
    public static void runOnMainThread(Runnable runnable) {
        runOnMainThread(runnable, true);
    }

    /**
     * 在主线程运行
     *
     * @param runnable   任务
     * @param alwaysPost true表示需要进行异步操作，false表示可能在调用线程同步执行
     */
    public static void runOnMainThread(Runnable runnable, boolean alwaysPost) {
        if (runnable == null) {
            return;
        }
        initMainHandler();
        // Same rule as the worker variant, tested against the main Looper.
        if ((Looper.myLooper() == Looper.getMainLooper()) && !alwaysPost) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * 在主线程运行
     *
     * @param runnable 任务
     * @param delay    延时毫秒数
     */
    public static void postMainDelayed(Runnable runnable, long delay) {
        if (runnable == null) {
            return;
        }
        initMainHandler();
        mainHandler.postDelayed(runnable, delay);
    }
}
