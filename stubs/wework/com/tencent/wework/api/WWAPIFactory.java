// Stand-in for the WeCom (WeWork) open SDK (com.tencent.wework.api, not served): sharing goes to
// another app, which the host has not got. createWWAPI gives an API that
// answers as with no WeWork installed: nothing is installed or supported, and every message is
// refused (false) without an answer; the refused messages are kept for checking.
package com.tencent.wework.api;

import android.content.Context;
import android.content.Intent;

import com.tencent.wework.api.model.BaseMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WWAPIFactory {

    private static final List<BaseMessage> refusedMessages = Collections.synchronizedList(new ArrayList<BaseMessage>());

    public static IWWAPI createWWAPI(Context context) {
        return new IWWAPI() {
            private String schema;

            @Override
            public boolean registerApp(String schema) {
                this.schema = schema;
                return schema != null && !schema.isEmpty();
            }

            @Override
            public void unregisterApp() {
                schema = null;
            }

            @Override
            public boolean isWWAppInstalled() {
                return false;
            }

            @Override
            public boolean isWWAppSupportAPI() {
                return false;
            }

            @Override
            public int getWWAppSupportAPI() {
                return 0;
            }

            @Override
            public boolean openWWApp() {
                return false;
            }

            @Override
            public boolean sendMessage(BaseMessage message) {
                return sendMessage(message, null);
            }

            @Override
            public boolean sendMessage(BaseMessage message, IWWAPIEventHandler handler) {
                if (message != null) {
                    refusedMessages.add(message);
                }
                return false;
            }

            @Override
            public boolean handleIntent(Intent intent, IWWAPIEventHandler handler) {
                return false;
            }

            @Override
            public void detach() {
            }
        };
    }

    /** The messages the app tried to send, oldest first. */
    public static List<BaseMessage> getRefusedMessages() {
        synchronized (refusedMessages) {
            return new ArrayList<>(refusedMessages);
        }
    }
}
