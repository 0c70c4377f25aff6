package com.callelia.apiadapter;

import android.app.Application;

/**
 * A channel's lifecycle hooks.
 */
public interface IActivityAdapter {

    public void onApplicationInit(Application application);
}
