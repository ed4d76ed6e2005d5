// Stand-in for OkGo 3.x (not served on Maven Central): a GET request; params go into the query string.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    public GetRequest<T> headers(String key, String value) {
        super.headers(key, value);
        return this;
    }

    @Override
    protected okhttp3.Request.Builder build(okhttp3.Request.Builder builder) {
        HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            u.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
        }
        return builder.url(u.build()).get();
    }
}
