// Stand-in for OkGo 3.x (not served on Maven Central): the base request. As in OkGo, HTTP 404 and >= 500 and
// failed calls go to onError; every other status hands the body to onSuccess. Null header values are skipped.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

public abstract class Request<T> {
    protected final String url;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, Object> params = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    public Request<T> headers(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return this;
    }

    public Request<T> params(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return this;
    }

    public Request<T> params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public Request<T> params(String key, File file) {
        if (key != null && file != null) {
            params.put(key, file);
        }
        return this;
    }

    public Request<T> params(Map<String, String> map) {
        for (Map.Entry<String, String> e : map.entrySet()) {
            params(e.getKey(), e.getValue());
        }
        return this;
    }

    protected abstract okhttp3.Request.Builder build(okhttp3.Request.Builder builder);

    public void execute(final Callback<T> callback) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        for (Map.Entry<String, String> e : headers.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        // Only onSuccess or onError is ever called here, while OkGo also calls onStart before the
        // request and onFinish after it.
        OkGo.getInstance().getOkHttpClient().newCall(build(builder).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, new Response<T>(null, 0, e), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                int code = response.code();
                try {
                    if (code == 404 || code >= 500) {
                        deliver(callback, new Response<T>(null, code, new IOException("HTTP " + code)), false);
                    } else {
                        deliver(callback, new Response<>(callback.convertResponse(response), code, null), true);
                    }
                } catch (Throwable t) {
                    deliver(callback, new Response<T>(null, code, t), false);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <T> void deliver(final Callback<T> callback, final Response<T> response, final boolean ok) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
