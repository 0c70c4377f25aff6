/*
 * Stand-in for the Xiaomi ad SDK's MMAdConfig (an ad service, not rebuilt here): the request's
 * fields only.
 */
package com.xiaomi.ad.mediation;

import android.app.Activity;

public class MMAdConfig {
    public enum Orientation {
        ORIENTATION_VERTICAL
    }

    public int imageWidth;
    public int imageHeight;
    public int rewardCount;
    public String rewardName;
    public String userId;
    public Orientation videoOrientation;
    private Activity rewardVideoActivity;

    public void setRewardVideoActivity(Activity activity) {
        rewardVideoActivity = activity;
    }
}
