package com.cynolio.ytt.http;

/**
 * 请求结果回调，均在主线程执行；onSuccess 或 onFailure 之后总会调用 onFinish
 */
public abstract class ResponseCallback<T> {

    /**
     * Receives the value built by the request's parse; its type must match the generic type T.
     */
    public abstract void onSuccess(T result);

    /**
     * code 为服务器返回的状态码，网络或解析错误时为负数；msg 可直接展示给用户
     */
    public abstract void onFailure(int code, String msg);

    /**
     * Empty by default; override for work needed after both success and failure.
     */
    public void onFinish() {
    }
}
