package com.evlenor.guanjia.baselib.cache;

/**
 * The result/state event every model posts on the EventBus.
 *
 * T is the payload, E the extra (almost always the error text). The state code is one int,
 * read and written under all the names the mixed code versions use: type, status, state, what,
 * type4 and code. Models post Integer.MAX_VALUE - 1 when a request starts, - 2 with data on
 * success and - 3 with the message on failure; some subclasses use small codes of their own.
 * The message is likewise one field under extra, message and error.
 *
 * A plain POJO (fields, getters and setters only), so it can cross processes as Gson JSON.
 */
public class CacheEntry<T, E> {

    /** Started / loading. */
    public static final int TYPE_START = 2147483646;
    /** Finished with data. */
    public static final int TYPE_SUCCESS = 2147483645;
    /** Failed, the message says why. */
    public static final int TYPE_FAILURE = 2147483644;

    private int type;
    private E extra;
    private T data;
    private String key;
    private int page;
    private String requestTag;
    private long serverTime;
    private long timestamp;

    public CacheEntry() {
    }

    // ---- state code ----

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return type;
    }

    public void setStatus(int status) {
        this.type = status;
    }

    public int getState() {
        return type;
    }

    public void setState(int state) {
        this.type = state;
    }

    public int getWhat() {
        return type;
    }

    public void setWhat(int what) {
        this.type = what;
    }

    public int getType4() {
        return type;
    }

    public void setType4(int type4) {
        this.type = type4;
    }

    public int getCode() {
        return type;
    }

    public void setCode(int code) {
        this.type = code;
    }

    // ---- message / extra ----

    public E getExtra() {
        return extra;
    }

    public void setExtra(E extra) {
        this.extra = extra;
    }

    /** The extra as text (the error message the subscribers toast). */
    public String getMessage() {
        return extra == null ? null : String.valueOf(extra);
    }

    @SuppressWarnings("unchecked")
    public void setMessage(String message) {
        this.extra = (E) message;
    }

    public void setError(String error) {
        setMessage(error);
    }

    // ---- payload and request data ----

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getRequestTag() {
        return requestTag;
    }

    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }

    public String getTag() {
        return requestTag;
    }

    public void setTag(String tag) {
        this.requestTag = tag;
    }

    /** The server's execute time of the request (BaseBean.serverExecuteTime). */
    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    /** The request's cost on the server (= getServerTime). */
    public long getCostTime() {
        return serverTime;
    }

    /** = getServerTime. */
    public long getServiceTime() {
        return serverTime;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    // ---- short names used by some callers (same members as above) ----

    /** = setType. */
    public void o(int type) {
        setType(type);
    }

    /** = setMessage. */
    public void l(String message) {
        setMessage(message);
    }

    /** = setData. */
    public void k(T data) {
        setData(data);
    }

    /** = setServerTime. */
    public void j(long serverTime) {
        setServerTime(serverTime);
    }

    /** = getType. */
    public int g() {
        return getType();
    }

    /** = getMessage. */
    public String d() {
        return getMessage();
    }

    /** = getData. */
    public T c() {
        return getData();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(type=" + type + ", extra=" + extra + ", data=" + data
                + ", key=" + key + ", page=" + page + ", requestTag=" + requestTag + ")";
    }
}
