package com.dalrero.xianyufanshen;

import android.content.Intent;
import android.graphics.Color;

import com.callelia.GameSplashActivity;

/**
 * Launcher activity: the channel's splash and the game's splash images, then the Unity activity.
 */
public class SplashActivity extends GameSplashActivity {

    @Override
    public int getBackgroundColor() {
        return Color.BLACK;
    }

    @Override
    public void onSplashStop() {
        startActivity(new Intent(this, XianYuMainActivity.class));
        finish();
    }
}
