/*
 * Stand-in for OkGo 2.x's BaseRequest (see com.lzy.okgo.OkGo): collects params and runs the call.
 */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest<R extends BaseRequest> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected final Map<String, File> files = new LinkedHashMap<>();

    protected BaseRequest(String url) {
        this.url = url;
    }

    /** isReplace false keeps a value already given under the key. */
    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        // With isReplace false, this stub keeps only the first value, while OkGo 2.x adds the
        // second too and sends the key twice.
        if (isReplace.length == 0 || isReplace[0] || !params.containsKey(key)) {
            params.put(key, value == null ? "" : value);
        }
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    @SuppressWarnings("unchecked")
    public R params(String key, File file) {
        files.put(key, file);
        return (R) this;
    }

    protected abstract Request buildRequest();

    public void execute(final StringCallback callback) {
        callback.onBefore(this);
        OkGo.getOkHttpClient().newCall(buildRequest()).enqueue(new Callback() {
            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    final String body = response.body().string();
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(body, call, response);
                            callback.onAfter(body, null);
                        }
                    });
                } catch (IOException e) {
                    fail(callback, e);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, e);
            }
        });
    }

    private static void fail(final StringCallback callback, final Exception e) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // In this stub a failure reaches the callback only through onAfter(null, e), while
                // OkGo 2.x calls onError before onAfter.
                callback.onAfter(null, e);
            }
        });
    }
}
