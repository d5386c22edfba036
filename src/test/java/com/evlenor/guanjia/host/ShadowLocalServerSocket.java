package com.evlenor.guanjia.host;

import android.net.LocalServerSocket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * Host side: Robolectric has no abstract-namespace Unix sockets, so a bound LocalServerSocket is a
 * name held in this process until close; binding a held name fails as the kernel refuses it. The
 * app's SingleInstanceLock (bundle caching) locks this way.
 */
@Implements(LocalServerSocket.class)
public class ShadowLocalServerSocket {

    private static final Set<String> BOUND = new HashSet<>();
    private String name;

    @Implementation
    protected void __constructor__(String name) throws IOException {
        synchronized (BOUND) {
            if (!BOUND.add(name)) {
                throw new IOException("Address already in use");
            }
        }
        this.name = name;
    }

    @Implementation
    protected void close() {
        synchronized (BOUND) {
            BOUND.remove(name);
        }
    }
}
