/*
 * Shared share settings: a mini-program identifier, paired home and call-pay page paths (each H5
 * variant adds a .html suffix), and a logo image address.
 */
package com.evlenor.guanjia.share;

public interface ShareConstants {

    String MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";

    String HOME_PATH = "pages/home/main";

    String HOME_H5_PATH = "pages/home/main.html";

    String CALL_PAY_PATH = "pages/callPay/main";

    String CALL_PAY_H5_PATH = "pages/callPay/main.html";

    String NEW_CALL_PAY_PATH = "pages/newCallPay/main";

    String NEW_CALL_PAY_H5_PATH = "pages/newCallPay/main.html";

    String LOGO_URL = "https://cdn.example/eva/frontend/h5/1.0/static/img/logo.d9a0690.png";
}
