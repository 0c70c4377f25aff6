package com.callelia.apiadapter.xiaomi;

import android.app.Application;

/**
 * The Xiaomi channel's application; GameApplication extends it.
 */
public class ChannelApplication extends Application {
}
