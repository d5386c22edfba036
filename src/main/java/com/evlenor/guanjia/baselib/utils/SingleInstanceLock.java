/*
 * Gives mutual exclusion across processes by binding a LocalServerSocket under a fixed name: only
 * one socket can hold the name, so a successful bind is the lock and closing the socket releases
 * it. All methods are synchronized on the instance, so another thread's unlock waits while lock is
 * retrying.
 */
package com.evlenor.guanjia.baselib.utils;

import android.net.LocalServerSocket;

import java.io.IOException;

public class SingleInstanceLock {
    private final String socketName;
    private LocalServerSocket localSocket;

    public SingleInstanceLock(String socketName) {
        this.socketName = socketName;
    }

    public final synchronized void lock() {
        // 一直重试绑定，直到成功；被中断后也继续重试
        while (true) {
            try {
                while (true) {
                    try {
                        this.bind();
                        return;
                    } catch (IOException e) {
                        Thread.sleep(10L, 0);
                    }
                }
            } catch (InterruptedException e) {
            }
        }
    }

    public final synchronized void unlock() {
        if (this.localSocket != null) {
            try {
                this.localSocket.close();
            } catch (Exception e) {
            }
            this.localSocket = null;
        }

    }

    public final synchronized boolean tryLock(long milTimeout) {
        // A milTimeout near Long.MAX_VALUE overflows to a negative deadline, so no bind is tried
        // and false is returned; a timeout of 0 still allows an attempt while the clock has not
        // moved.
        long timeoutTime = System.currentTimeMillis() + milTimeout;
        while (System.currentTimeMillis() <= timeoutTime) {
            try {
                try {
                    this.bind();
                    return true;
                } catch (IOException e) {
                    Thread.sleep(10L, 0);
                }
            } catch (InterruptedException e) {
            }
        }

        return false;
    }

    public final synchronized void bind() throws IOException {
        if (this.localSocket != null) {
            // Binding twice without unlock throws IllegalStateException, which lock and tryLock do
            // not catch, so it reaches their caller.
            throw new IllegalStateException("tryLock but has locked");
        } else {
            this.localSocket = new LocalServerSocket(this.socketName);
        }
    }
}
