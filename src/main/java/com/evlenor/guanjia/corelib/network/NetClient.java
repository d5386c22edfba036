/*
 * Holds lazily created, process-wide HTTP clients and Retrofit instances over
 * ApiConfig.apiBaseUrl, plus an RxJava scheduler. The short client, with 60 s timeouts, runs
 * GatewayInterceptor, HttpInterceptor, DecryptInterceptor and RecordingInterceptor in that order
 * on the request and in reverse on the response. The long client, with 300 s timeouts, has only
 * the first two, so flagged encrypted responses reach its callers undecrypted. Both clients share
 * one disk cache. A Retrofit getter builds its client on first use, taking the Retrofit lock and
 * then the OkHttpClient lock.
 */
package com.evlenor.guanjia.corelib.network;

import com.evlenor.guanjia.baselib.utils.RomUtils;
import com.evlenor.guanjia.corelib.network.records.RecordingInterceptor;
import com.blankj.utilcode.util.Utils;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class NetClient {
  private static final String logTag = "a";

  private static OkHttpClient shortTimeoutClient;
  private static OkHttpClient longTimeoutClient;

  private static Retrofit shortRetrofit;
  private static Retrofit longRetrofit;

  private static Executor threadPool;

  private static Cache responseCache;

  // 两个客户端共用一个缓存实例，调用方需持有 OkHttpClient.class 锁
  private static Cache getResponseCache() {
    if (responseCache == null) {
      File cacheDir = new File(Utils.getApp().getCacheDir(), "responses");
      // 10 * 1024 * 1024 is 10,485,760 bytes, kept in "responses" under the app cache dir; one
      // Cache object serves both clients because they use the same directory.
      responseCache = new Cache(cacheDir, 10 * 1024 * 1024); // 10MB
    }
    return responseCache;
  }


  private static Executor getThreadPool() {
    if (threadPool == null) {
      synchronized (Executor.class) {
        // Threads beyond the 6 core ones start only after the 100-slot queue is full; with 30
        // threads busy and 100 tasks queued, task 131 is rejected and runs on the submitting
        // thread.
        if (threadPool == null) {
          // 6个核心线程，最大30个，队列容量100，空闲线程存活30秒
          threadPool = new ThreadPoolExecutor(6,
              30, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(100),
              new NetThreadFactory(), new RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
              r.run();// 任务被拒后在调用线程执行，不丢弃
            }
          });
        }
      }
    }

    return threadPool;
  }

  /**
   * Both Retrofit instances use Gson conversion and RxJava2 call adapters; they differ only in the
   * client and its timeouts.
   */
  public static Retrofit getLongRetrofit() {
    if (longRetrofit == null) {
      synchronized (Retrofit.class) {
        if (longRetrofit == null) {
          longRetrofit =
              new Retrofit
                  .Builder()
                  .client(getLongClient())
                  .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                  .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                  .baseUrl(ApiConfig.apiBaseUrl)
                  .build();
        }
      }
    }

    return longRetrofit;
  }

  /**
   * Double-checked creation under the OkHttpClient class lock, which also guards getResponseCache.
   */
  public static OkHttpClient getShortClient() {
    if (shortTimeoutClient == null) {
      synchronized (OkHttpClient.class) {
        if (shortTimeoutClient == null) {
          OkHttpClient.Builder builder = new OkHttpClient.Builder();
          builder.connectTimeout(60, TimeUnit.SECONDS);
          builder.readTimeout(60, TimeUnit.SECONDS);
          builder.writeTimeout(60, TimeUnit.SECONDS);

          builder.cache(getResponseCache());

          builder.addInterceptor(new GatewayInterceptor());
          builder.addInterceptor(new HttpInterceptor());
          builder.addInterceptor(new DecryptInterceptor());
          builder.addInterceptor(new RecordingInterceptor());

          shortTimeoutClient = builder.build();
        }
      }
    }
    return shortTimeoutClient;
  }

  public static OkHttpClient getLongClient() {
    if (longTimeoutClient == null) {
      synchronized (OkHttpClient.class) {
        if (longTimeoutClient == null) {
          OkHttpClient.Builder builder = new OkHttpClient.Builder();
          builder.connectTimeout(300, TimeUnit.SECONDS);
          builder.readTimeout(300, TimeUnit.SECONDS);
          builder.writeTimeout(300, TimeUnit.SECONDS);

          builder.cache(getResponseCache());

          builder.addInterceptor(new GatewayInterceptor());
          builder.addInterceptor(new HttpInterceptor());

          longTimeoutClient = builder.build();
        }
      }
    }
    return longTimeoutClient;
  }

  public static Retrofit getShortRetrofit() {
    if (shortRetrofit == null) {
      synchronized (Retrofit.class) {
        if (shortRetrofit == null) {
          shortRetrofit =
              new Retrofit
                  .Builder()
                  .client(getShortClient())
                  .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                  .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                  .baseUrl(ApiConfig.apiBaseUrl)
                  .build();
        }
      }
    }

    return shortRetrofit;
  }

  private static final NetClient INSTANCE = new NetClient();

  /** The client as an object, for the callers that build APIs through an instance. */
  public static NetClient getInstance() {
    return INSTANCE;
  }

  /** An API on the short-timeout Retrofit. */
  public <T> T create(Class<T> service) {
    return getShortRetrofit().create(service);
  }

  /** = create. */
  public <T> T getService(Class<T> service) {
    return getShortRetrofit().create(service);
  }

  /**
   * Uses the bounded pool only when RomUtils.isEmui() is true; otherwise, or if the check throws,
   * it returns Schedulers.io(). Each call wraps the pool in a new Scheduler.
   */
  public static Scheduler getRxScheduler() {
    try {
      if (RomUtils.isEmui()) {
        return Schedulers.from(getThreadPool());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return Schedulers.io();
  }

  /**
   * Makes non-daemon, normal-priority threads named BgyNet-<pool>-thread-<n>. The pool number
   * comes from a static counter, so the first factory gets 1 and the next gets 2; n counts from 1
   * in each factory.
   */
  private static class NetThreadFactory implements ThreadFactory {
    private static final AtomicInteger poolCounter = new AtomicInteger(1);
    private final ThreadGroup group;
    private final AtomicInteger threadCounter = new AtomicInteger(1);
    private final String namePrefix;

    NetThreadFactory() {
      SecurityManager s = System.getSecurityManager();
      // Uses the security manager's group when one is installed, else the group of the creating
      // thread.
      group = (s != null) ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
      namePrefix = "BgyNet-" + poolCounter.getAndIncrement() + "-thread-";
    }

    @Override
    public Thread newThread(Runnable r) {
      // A stack size of 0 lets the VM choose its default.
      Thread t = new Thread(group, r, namePrefix + threadCounter.getAndIncrement(), 0);
      // Daemon status and priority are inherited from the creating thread, so they are reset here.
      if (t.isDaemon()) {
        t.setDaemon(false);
      }
      if (t.getPriority() != Thread.NORM_PRIORITY) {
        t.setPriority(Thread.NORM_PRIORITY);
      }

      return t;
    }
  }
}
