// Stand-in for AppUpdater (com.king.app:app-updater, not served on Maven Central): a small working replacement.
// start() downloads the URL with OkHttp (default ProxySelector, so the JVM proxy applies) on a background thread
// into the app's external (or internal) files dir under the filename, then starts an install (ACTION_VIEW)
// intent from the main thread. A failed download does nothing.
package com.king.app.updater;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AppUpdater {
    private final Context context;
    private final String url;
    private final String filename;

    private AppUpdater(Context context, String url, String filename) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.url = url;
        this.filename = filename;
    }

    public void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File dir = context.getExternalFilesDir(null);
                File file = new File(dir != null ? dir : context.getFilesDir(), filename);
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful()) {
                        return;
                    }
                    try (OutputStream out = new FileOutputStream(file)) {
                        out.write(response.body().bytes());
                    }
                } catch (Exception e) {
                    return;
                }
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        context.startActivity(intent);
                    }
                });
            }
        }).start();
    }

    public static class Builder {
        private String url;
        private String filename = "app.apk";

        public Builder serUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setFilename(String filename) {
            this.filename = filename;
            return this;
        }

        public AppUpdater build(Context context) {
            return new AppUpdater(context, url, filename);
        }
    }
}
