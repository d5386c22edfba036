/*
 * Key names under which SessionStore saves the token and user info JSON.
 */
package com.evlenor.guanjia.module.user.session;

public class PrefKeys {

    public static class Keys {
        public static final String TOKEN_KEY = "DATA_TOKEN";
        public static final String USER_INFO_KEY = "DATA_USER_INFO";
    }
}
