// Stand-in for OkGo 3.x (com.lzy.net:okgo, not served on Maven Central): a small working replacement over OkHttp.
// Requests go out on OkHttp's threads; answers come back on the Android main thread. The client keeps OkHttp's
// default ProxySelector, so the JVM's http.proxyHost/http.proxyPort route the requests.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private final OkHttpClient okHttpClient = new OkHttpClient();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkGo init(Application app) {
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
