package com.callelia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Log;

import com.callelia.net.Connect;

/**
 * SDK entry for work that starts before the application is attached.
 */
public class Sdk {
    private static Sdk instance = null;

    /**
     * Connects to the SDK server again when the network changes and the first connect failed.
     */
    private final BroadcastReceiver globalReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!Connect.getInstance().isConnected()) {
                Log.d("quick", "network changed, connect again");
                Connect.getInstance().a();
            }
        }
    };

    private Sdk() {
    }

    public static synchronized Sdk getInstance() {
        if (instance == null) {
            instance = new Sdk();
        }
        return instance;
    }

    /**
     * 注册全局广播
     * @param context 基础上下文（此时Application尚未attach）
     */
    public void registerGlobalReceiver(Context context) {
        context.registerReceiver(globalReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
