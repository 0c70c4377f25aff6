/*
 * Sends JSON reports to the SDK server over HTTP POST, queuing every send on one background
 * thread, so posts go out in call order and never on the caller's thread. a() builds the start
 * report from AppConfig and f and stores whether it got a 200 in connected, which isConnected
 * exposes to other threads; post sends any map without recording the outcome. AppConfig.init must
 * have run first, because both the context and server_url come from it.
 */
package com.callelia.net;

import android.content.Context;
import android.util.Log;

import com.callelia.utility.AppConfig;
import com.callelia.utility.f;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Link to the SDK server at the config's server_url. Every post runs on one background thread.
 */
public class Connect {
    private static final String TAG = "Connect";
    private static Connect instance = null;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * The executor thread writes it and other threads read it, so volatile makes each finished
     * start report visible; it stays false until one succeeds.
     */
    private volatile boolean connected = false;

    private Connect() {
    }

    public static synchronized Connect getInstance() {
        if (instance == null) {
            instance = new Connect();
        }
        return instance;
    }

    /**
     * 连接服务器：上报设备启动信息
     */
    public void a() {
        Context context = AppConfig.getInstance().getContext();
        final Map<String, Object> report = new HashMap<>();
        report.put("package", context.getPackageName());
        report.put("channel_type", AppConfig.getInstance().getChannelType());
        report.put("device_id", f.a(context).a());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Runs after any posts queued earlier; a failed or non-200 attempt sets the flag
                // back to false.
                connected = send("start", report);
            }
        });
    }

    public boolean isConnected() {
        return connected;
    }

    public void post(final String path, final Map<String, Object> body) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                send(path, body);
            }
        });
    }

    /**
     * Posts the body as JSON to server_url/path; true when the server answered 200.
     */
    private boolean send(String path, Map<String, Object> body) {
        try {
            // With server_url missing the text becomes "null/start", which new URL rejects, so the
            // catch returns false.
            URL url = new URL(AppConfig.getInstance().getConfigValue("server_url") + "/" + path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = conn.getOutputStream();
            out.write(new JSONObject(body).toString().getBytes("UTF-8"));
            out.close();
            int code = conn.getResponseCode();
            conn.disconnect();
            return code == HttpURLConnection.HTTP_OK;
        } catch (Exception e) {
            Log.e(TAG, "post " + path + " failed: " + e.toString());
            return false;
        }
    }
}
