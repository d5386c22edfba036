/*
 * Holds one captured HTTP exchange: the request URL, method, headers and body, any exception
 * message, the response code, headers, length label and body, plus timing and a status code.
 * Lombok generates accessors, toString and equals/hashCode from the fields, and clear resets every
 * field so a pooled instance can be reused for another call.
 */
package com.evlenor.guanjia.corelib.network.records;

import java.io.Serializable;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class HttpRecordEntity implements Serializable {

    /**
     * Resets each field to its initial value; header maps are emptied before being dropped, so a
     * map still referenced from elsewhere is emptied too.
     */
    public void clear() {
        status = STATUS_NONE;
        topActivityHashCode = 0;
        url = null;
        method = null;
        if (reqeustHeaders != null) {
            reqeustHeaders.clear();
            reqeustHeaders = null;
        }
        requestBody = null;
        exceptionMsg = null;
        httpCode = 0;
        if (responseHeaders != null) {
            responseHeaders.clear();
            responseHeaders = null;
        }
        responseContentLength = null;
        responseBody = null;
        startTime = 0;
        endTime = 0;
        costTime = 0;
    }

    /**
     * Status values follow call order: none before the request starts, requesting while it is in
     * flight, then exception or finish.
     */
    public static int STATUS_NONE = 0x00;
    public static int STATUS_REQUESTING = 0x01;
    public static int STATUS_EXCEPTION = 0x02;
    public static int STATUS_FINISH = 0x03;

    // 0 表示未开始，1表示请求中，2表示异常，3表示成功
    private int status = STATUS_NONE;
    private int topActivityHashCode;

    // 请求
    private String url;
    private String method;
    /*
     * Content-Type：根据实体内容的类型确定的媒体类型
     * Content-Length：整个实体的大小
     */
    private Map<String, String> reqeustHeaders;
    private String requestBody;

    // 异常
    private String exceptionMsg;

    // 应答
    private int httpCode;
    private Map<String, String> responseHeaders;
    private String responseContentLength;
    private String responseBody;

    // 时间
    private long startTime;
    private long endTime;
    private long costTime;
}
