package com.callelia.utility;

import com.callelia.apiadapter.IAdapterFactory;
import com.callelia.apiadapter.xiaomi.AdapterFactory;

/**
 * Holds the one adapter factory of the app: this build's channel is Xiaomi.
 */
public class a_2 {
    private static IAdapterFactory factory = null;

    public static synchronized IAdapterFactory a() {
        if (factory == null) {
            factory = new AdapterFactory();
        }
        return factory;
    }
}
