/*
 * Shows the drawable named channel_splash_logo full screen, then after two seconds on the main
 * looper sets RESULT_OK and finishes, which returns control to the activity that started it for a
 * result.
 */
package com.callelia.apiadapter.xiaomi;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.ImageView;

/**
 * The Xiaomi channel's splash: its logo for two seconds, then RESULT_OK.
 */
public class ChannelSplashActivity extends Activity {
    private static final long SPLASH_MILLIS = 2000L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ImageView logo = new ImageView(this);
        logo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        logo.setImageResource(getResources().getIdentifier("channel_splash_logo", "drawable", getPackageName()));
        setContentView(logo);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK);
                finish();
            }
        }, SPLASH_MILLIS);
    }
}
