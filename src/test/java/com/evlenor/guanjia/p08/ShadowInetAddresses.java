package com.evlenor.guanjia.p08;

import android.net.InetAddresses;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host side: under Robolectric, InetAddresses.isNumericAddress resolves the name through the JVM,
 * so "localhost" counts as numeric; on a phone only an IPv4 or IPv6 literal does. (The OSS client
 * decides by it how to address an endpoint.)
 */
@Implements(InetAddresses.class)
public class ShadowInetAddresses {

    @Implementation
    protected static boolean isNumericAddress(String address) {
        return address.matches("\\d{1,3}(\\.\\d{1,3}){3}") || address.contains(":") && address.matches("[0-9a-fA-F:.]+");
    }
}
