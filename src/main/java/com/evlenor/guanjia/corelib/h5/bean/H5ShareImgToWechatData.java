package com.evlenor.guanjia.corelib.h5.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * An image the page shares to WeChat: url is downloaded first; type 0 sends it to a friend, any
 * other value to Moments.
 */
@Data
public class H5ShareImgToWechatData implements Serializable {
    private String url;
    private int type;
}
