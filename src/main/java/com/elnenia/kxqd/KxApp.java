/*
 * Runs once per process at startup. onCreate records the singleton first, then resolves the
 * channel, because the analytics init takes that channel as an argument. It then initialises the
 * other SDKs and starts the socket last. The socket library delivers its callbacks on its own
 * thread: they flip the shared static isOpne flag and pass text frames to onSocketMessage.
 * onSocketMessage parses each frame and posts any activity launch back to the main looper. isExit
 * is only read in this class, as a gate that drops prompts.
 */
package com.elnenia.kxqd;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.aliyun.sls.android.producer.LogProducerClient;
import com.esign.esignsdk.EsignSdk;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.elnenia.kxqd.view.activity.CloseActivity;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/**
 * Application: sets up the network, analytics, share, e-sign and log clients, and keeps the
 * long-lived socket whose revoke prompts open CloseActivity.
 */
public class KxApp extends Application {
    /**
     * Assigned in onCreate, so getInstance returns null to anything that runs before
     * Application.onCreate.
     */
    private static KxApp instance;

    /**
     * Holds the manifest value from readChannel, or "official" when it is missing.
     */
    public static String appChannel;
    /**
     * Built once in onCreate with the no-argument constructor and shared through this static
     * field.
     */
    public static LogProducerClient client;
    /**
     * The single connection opened at startup; setWebSocketClient replaces it whenever it runs.
     */
    public static WebSocketClient webSocketClient;
    /**
     * Set to true in onOpen and back to false in onClose; it starts false before any connection
     * attempt.
     */
    public static boolean isOpne;
    /**
     * While true, onSocketMessage returns before posting, so no CloseActivity is started.
     */
    public static boolean isExit;

    /**
     * Returns whatever onCreate stored; the value is null until that has run.
     */
    public static KxApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // The framework requires super.onCreate to be called; it comes before any state is set up
        // here.
        super.onCreate();
        // Set before any SDK init, so code reached from those calls can already use getInstance.
        instance = this;
        // Must come before UMConfigure.init, which receives appChannel as its channel argument.
        appChannel = readChannel();
        OkGo.getInstance().init(this);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", appChannel, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        EsignSdk.getInstance().init(this);
        client = new LogProducerClient();
        // Started last; connect does not block, so onCreate returns without waiting for the
        // handshake.
        setWebSocketClient();
    }

    /**
     * The channel comes from the manifest meta-data CHANNEL; without it the app is "official".
     */
    private String readChannel() {
        // Looks up this app's own ApplicationInfo with meta-data included.
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data at all, hence the double
            // check. A non-string value is turned into text by String.valueOf, so an integer
            // meta-data value 123 yields "123".
            if (info.metaData != null && info.metaData.get("CHANNEL") != null) {
                return String.valueOf(info.metaData.get("CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Lookup failure is only logged and falls through to the default below.
            e.printStackTrace();
        }
        return "official";
    }

    /**
     * Connects without blocking; the address is the system property kxqd.socket.url.
     */
    private void setWebSocketClient() {
        // An unset property selects the default address. A malformed value makes URI.create throw
        // IllegalArgumentException, which propagates out of onCreate.
        URI uri = URI.create(System.getProperty("kxqd.socket.url", "ws://api.example/websocket"));
        // The anonymous subclass overrides all four callbacks; they run on the library's
        // connection thread, not the main thread.
        webSocketClient = new WebSocketClient(uri) {
            @Override
            public void onOpen(ServerHandshake handshake) {
                Log.i("setWebSocketClient", "onOpen");
                isOpne = true;
            }

            @Override
            public void onMessage(String message) {
                Log.i("setWebSocketClient", "onMessage: " + message);
                // Forwards the text on the socket thread; onSocketMessage switches threads itself
                // before touching UI.
                onSocketMessage(message);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                Log.i("setWebSocketClient", "onClose: " + code);
                isOpne = false;
            }

            @Override
            public void onError(Exception ex) {
                Log.i("setWebSocketClient", "onError: " + ex);
            }
        };
        // Starts the connection thread and returns at once; the outcome arrives later through
        // onOpen or onError.
        webSocketClient.connect();
    }

    /**
     * A message {"id":..,"data":..} with an id is a revoke prompt: CloseActivity shows data and
     * confirms the id. Nothing opens once the user has left the app.
     */
    private void onSocketMessage(String message) {
        // Declared final so the Runnable below can capture them; both are assigned only when
        // parsing succeeds.
        final String id;
        final String data;
        try {
            // Malformed JSON or a non-object root (for example a bare array) throws a
            // RuntimeException, which the catch turns into a silent return.
            JsonObject json = JsonParser.parseString(message).getAsJsonObject();
            // A numeric id is converted to text, so {"id":42} gives "42". A missing or null id
            // gives "". An object-valued id throws, which lands in the catch.
            id = json.has("id") && !json.get("id").isJsonNull() ? json.get("id").getAsString() : "";
            data = json.has("data") && !json.get("data").isJsonNull() ? json.get("data").getAsString() : "";
        } catch (RuntimeException e) {
            // Unparseable frames are dropped with no log and no reply.
            return;
        }
        // For example, {"data":"hi"} leaves id as "" and nothing is launched; the same happens for
        // any message once isExit is true.
        if (TextUtils.isEmpty(id) || isExit) {
            return;
        }
        // startActivity is posted to the main looper because this code runs on the socket thread;
        // each message creates a new Handler.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(KxApp.this, CloseActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("data", data);
                // Required when starting an activity from an Application context rather than from
                // an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }
}
