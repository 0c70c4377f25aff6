/*
 * Gives a channel's extension adapter and its lifecycle adapter.
 */
package com.callelia.apiadapter;

/**
 * A channel's adapters.
 */
public interface IAdapterFactory {

    public IExtendAdapter adtExtend();

    public IActivityAdapter adtActivity();
}
