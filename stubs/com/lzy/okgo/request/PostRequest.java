// Stand-in for OkGo 3.x (not served on Maven Central): a POST request. Body: upJson text as
// application/json;charset=utf-8; else multipart/form-data when isMultipart(true) or a file was added; else a
// form body (empty when nothing was added).
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T> {
    private String json;
    private boolean multipart;

    public PostRequest(String url) {
        super(url);
    }

    @Override
    public PostRequest<T> headers(String key, String value) {
        super.headers(key, value);
        return this;
    }

    @Override
    public PostRequest<T> params(String key, String value) {
        super.params(key, value);
        return this;
    }

    @Override
    public PostRequest<T> params(String key, int value) {
        super.params(key, value);
        return this;
    }

    @Override
    public PostRequest<T> params(String key, File file) {
        super.params(key, file);
        return this;
    }

    public PostRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }

    public PostRequest<T> isMultipart(boolean multipart) {
        this.multipart = multipart;
        return this;
    }

    @Override
    protected okhttp3.Request.Builder build(okhttp3.Request.Builder builder) {
        RequestBody body;
        if (json != null) {
            body = RequestBody.create(json, MediaType.get("application/json;charset=utf-8"));
        } else if (!params.isEmpty() && (multipart || hasFile())) {
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getValue() instanceof File) {
                    File f = (File) e.getValue();
                    String type = URLConnection.guessContentTypeFromName(f.getName());
                    mb.addFormDataPart(e.getKey(), f.getName(),
                            RequestBody.create(f, MediaType.get(type != null ? type : "application/octet-stream")));
                } else {
                    mb.addFormDataPart(e.getKey(), (String) e.getValue());
                }
            }
            body = mb.build();
        } else {
            FormBody.Builder fb = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                fb.add(e.getKey(), (String) e.getValue());
            }
            body = fb.build();
        }
        return builder.url(url).post(body);
    }

    private boolean hasFile() {
        for (Object v : params.values()) {
            if (v instanceof File) {
                return true;
            }
        }
        return false;
    }
}
