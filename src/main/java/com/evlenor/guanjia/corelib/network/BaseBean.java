package com.evlenor.guanjia.corelib.network;

import com.google.gson.annotations.SerializedName;

/**
 * The backend's reply envelope: {code, message, data}. code "0" is success; any other code is
 * an error whose text is in message. HttpInterceptor adds serverExecuteTime (ms) to each reply.
 */
public class BaseBean<T> {

    private String code;

    @SerializedName(value = "message", alternate = {"msg"})
    private String message;

    private T data;

    private long serverExecuteTime;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return message;
    }

    public void setMsg(String msg) {
        this.message = msg;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public long getServerExecuteTime() {
        return serverExecuteTime;
    }

    public void setServerExecuteTime(long serverExecuteTime) {
        this.serverExecuteTime = serverExecuteTime;
    }

    public boolean isSuccess() {
        return "0".equals(code);
    }

    @Override
    public String toString() {
        return "BaseBean(code=" + code + ", message=" + message + ", data=" + data
                + ", serverExecuteTime=" + serverExecuteTime + ")";
    }
}
