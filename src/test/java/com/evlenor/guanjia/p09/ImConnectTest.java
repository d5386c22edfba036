/*
 * Checks that opening the main screen on a logged-in session starts the IM connect service, and
 * that running it leaves the client connected as the staff member's IM user.
 */
package com.evlenor.guanjia.p09;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evlenor.guanjia.module.main.MainActivity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: IM connects with the user's token when the main screen opens on a logged-in session. */
@RunWith(RobolectricTestRunner.class)
public class ImConnectTest {

    @Test
    public void mainScreenConnectsImWithTheUsersToken() {
        Im.loggedIn();
        Im.open("/main/main?firsttab=1", MainActivity.class);
        // Im.loggedIn leaves IM disconnected, so the connection here can only come from a service
        // the main screen started.
        assertTrue(Im.runStartedImServices() >= 1);
        assertEquals(ConnectionStatus.CONNECTED, RongIMClient.getInstance().getCurrentConnectionStatus());
        assertEquals("im1001", RongIMClient.getInstance().getCurrentUserId());
    }
}
