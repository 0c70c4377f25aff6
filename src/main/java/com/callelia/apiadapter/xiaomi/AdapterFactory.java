/*
 * Builds the Xiaomi channel's extension and activity adapters once per factory and returns the
 * same two instances on every call; a_2 keeps one factory for the whole app.
 */
package com.callelia.apiadapter.xiaomi;

import com.callelia.apiadapter.IActivityAdapter;
import com.callelia.apiadapter.IAdapterFactory;
import com.callelia.apiadapter.IExtendAdapter;

/**
 * The Xiaomi channel's adapters.
 */
public class AdapterFactory implements IAdapterFactory {
    private final IExtendAdapter extendAdapter = new ExtendAdapter();
    private final IActivityAdapter activityAdapter = new ActivityAdapter();

    @Override
    public IExtendAdapter adtExtend() {
        return extendAdapter;
    }

    @Override
    public IActivityAdapter adtActivity() {
        return activityAdapter;
    }
}
