/*
 * Stand-in for the OAID service that Xiaomi devices expose as a system class: one random id per
 * device (here, per process).
 */
package com.android.id.impl;

import android.content.Context;

import java.util.UUID;

public class IdProviderImpl {
    private static final String OAID = UUID.randomUUID().toString().replace("-", "");

    public String getOAID(Context context) {
        return OAID;
    }
}
