package com.evlenor.guanjia.corelib.module.user.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * The session token the login answers with (stored by SessionStore as JSON): token goes out in
 * the authorization header, name is the account (staff id) it belongs to, bipNum the BIP account
 * number when the login went through BIP.
 */
@Data
public class AccessTokenInfo implements Serializable {
    private String token;
    private String name;
    private String bipNum;
}
