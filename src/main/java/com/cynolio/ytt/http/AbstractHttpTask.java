/*
 * Runs one form request for a subclass, which supplies the path, the method and parse(). The
 * expected order is: fill params, call setCallback, then execute. execute reads the url, form and
 * token on the calling thread, runs request on a pooled background thread, and posts the outcome
 * back to deliver on the main thread. The outcome travels as an Object array: one slot holds the
 * parsed result, and two slots hold an error code and a message. parse() runs on the background
 * thread, so it must not touch views.
 */
package com.cynolio.ytt.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynolio.ytt.R;
import com.cynolio.ytt.YttApplication;
import com.cynolio.ytt.util.LogUtil;
import com.cynolio.ytt.view.base.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 与服务器通信的请求基类。
 * 请求以表单提交到 server_url + getUrl()，并带上应用的 token；
 * 服务器回复 {"code":0,"msg":"...","data":...}，code 为 0 时把 data 交给 parse()，否则把 msg 交给 onFailure。
 * 请求在后台线程执行，回调回到主线程。
 */
public abstract class AbstractHttpTask {

    public enum Method {
        GET, POST
    }

    /**
     * Local error codes, negative so they stay apart from HTTP statuses of 400 and above, which
     * are passed on as the code itself.
     */
    public static final int CODE_NETWORK_ERROR = -1;
    public static final int CODE_PARSE_ERROR = -2;

    /**
     * A cached pool gives each concurrent request its own thread; MAIN posts results back to the
     * main thread's looper.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final Context context;
    /**
     * LinkedHashMap keeps insertion order, so parameters are sent in the order the subclass put
     * them; null values are left out when encoding.
     */
    protected final Map<String, Object> params = new LinkedHashMap<>();

    private boolean showLoading;
    private ResponseCallback callback;

    public AbstractHttpTask(Context context) {
        this.context = context;
    }

    public abstract Object parse(String result);

    public abstract String getUrl();

    public abstract Method getMethod();

    /**
     * showLoading 为 true 时请求期间显示加载框（仅界面 context 有）
     */
    public void setCallback(boolean showLoading, ResponseCallback callback) {
        this.showLoading = showLoading;
        this.callback = callback;
    }

    public void execute() {
        final String url = context.getString(R.string.server_url) + getUrl();
        final String form = encodeParams();
        final String token = YttApplication.getInstance().getToken();
        // The loading dialog only works with a BaseActivity context; with any other context the
        // flag is ignored, both here and in deliver.
        if (showLoading && context instanceof BaseActivity) {
            ((BaseActivity) context).showLoadingDialog(null);
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Object[] outcome = request(url, form, token);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(outcome);
                    }
                });
            }
        });
    }

    private String encodeParams() {
        StringBuilder form = new StringBuilder();
        try {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() == null) {
                    continue;
                }
                // Example: params a=1, b=null and c="x y" encode to "a=1&c=x+y", because the null
                // entry is skipped and URLEncoder turns the space into "+".
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            // UTF-8 is always supported on Java, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
        return form.toString();
    }

    /**
     * 在后台线程执行；返回 {结果} 或 {错误码, 错误信息}
     */
    private Object[] request(String url, String form, String token) {
        String body;
        try {
            boolean post = getMethod() == Method.POST;
            // GET puts the form in the query string unless the form is empty; POST sends it as the
            // body instead.
            HttpURLConnection connection = (HttpURLConnection) new URL(post || form.isEmpty() ? url : url + "?" + form).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod(getMethod().name());
            // A null token is sent as an empty header, so the header is always present.
            connection.setRequestProperty("token", token == null ? "" : token);
            if (post) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = connection.getOutputStream();
                out.write(form.getBytes("UTF-8"));
                out.close();
            }
            int status = connection.getResponseCode();
            // For a status of 400 or more the body comes from the error stream, which can be null;
            // that case gives an empty body.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            body = in == null ? "" : read(in);
            connection.disconnect();
            if (status >= 400) {
                // The HTTP status becomes the error code, so a 500 is delivered as code 500 with
                // the busy message.
                return new Object[]{status, "服务器繁忙，请稍后重试"};
            }
        } catch (Exception e) {
            LogUtil.warn("http", getUrl() + ": " + e);
            return new Object[]{CODE_NETWORK_ERROR, "网络连接失败，请检查网络后重试"};
        }
        try {
            // An empty or non-JSON body leaves reply null or throws, and both end in
            // CODE_PARSE_ERROR. Any exception thrown by parse() ends there too.
            JSONObject reply = JSON.parseObject(body);
            // getIntValue returns 0 when "code" is absent, so a reply without a code is treated as
            // success.
            int code = reply.getIntValue("code");
            if (code != 0) {
                return new Object[]{code, reply.getString("msg")};
            }
            Object data = reply.get("data");
            // data is turned back into JSON text, so parse() always gets JSON, for example the
            // string abc arrives as "abc" with its quotes; a missing data field gives parse(null).
            return new Object[]{parse(data == null ? null : JSON.toJSONString(data))};
        } catch (Exception e) {
            LogUtil.warn("http", getUrl() + ": " + e);
            return new Object[]{CODE_PARSE_ERROR, "数据解析失败，请稍后重试"};
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        in.close();
        // Bytes are decoded only after every chunk is read, so a multi-byte character split across
        // two chunks still decodes correctly.
        return buffer.toString("UTF-8");
    }

    @SuppressWarnings("unchecked")
    private void deliver(Object[] outcome) {
        // The dialog is dismissed before the null-callback check, so a request without a callback
        // still closes it.
        if (showLoading && context instanceof BaseActivity) {
            ((BaseActivity) context).dismissLoadingDialog();
        }
        if (callback == null) {
            return;
        }
        // A one-slot outcome is success, even when the parsed value is null. onFinish runs after
        // either onSuccess or onFailure.
        if (outcome.length == 1) {
            callback.onSuccess(outcome[0]);
        } else {
            callback.onFailure((Integer) outcome[0], (String) outcome[1]);
        }
        callback.onFinish();
    }
}
