/*
 * Stand-in for the Xiaomi ad SDK's MiMoNewSdk (an ad service, not rebuilt here): it only records
 * that the SDK was initialised with an app id.
 */
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;

public class MiMoNewSdk {
    private static boolean initialized = false;

    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config) {
        initialized = appId != null && !appId.isEmpty();
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
