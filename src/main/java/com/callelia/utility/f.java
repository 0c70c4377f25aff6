/*
 * Reads the device's ANDROID_ID from Settings.Secure through the given context's content resolver;
 * a(Context) builds a fresh wrapper on each call.
 */
package com.callelia.utility;

import android.content.Context;
import android.provider.Settings;

/**
 * 设备号
 */
public class f {
    private final Context context;

    private f(Context context) {
        this.context = context;
    }

    public static f a(Context context) {
        return new f(context);
    }

    /**
     * @return Android的ANDROID_ID
     */
    public String a() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
