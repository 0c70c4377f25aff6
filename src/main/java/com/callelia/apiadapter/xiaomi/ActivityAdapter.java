/*
 * On application init it only logs the application's package name under the tag channel.xiaomi.
 */
package com.callelia.apiadapter.xiaomi;

import android.app.Application;
import android.util.Log;

import com.callelia.apiadapter.IActivityAdapter;

public class ActivityAdapter implements IActivityAdapter {

    @Override
    public void onApplicationInit(Application application) {
        Log.d("channel.xiaomi", "onApplicationInit " + application.getPackageName());
    }
}
