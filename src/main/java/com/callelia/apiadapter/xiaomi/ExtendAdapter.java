package com.callelia.apiadapter.xiaomi;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.callelia.BaseCallBack;
import com.callelia.FuncType;
import com.callelia.apiadapter.IExtendAdapter;

/**
 * The Xiaomi channel has one extension function: SPLASH, its own splash screen.
 */
public class ExtendAdapter implements IExtendAdapter {
    private static final int REQUEST_SPLASH = 120;

    @Override
    public boolean isFunctionSupported(int funcType) {
        return funcType == FuncType.SPLASH;
    }

    /**
     * @return "" when the function ran, null when the channel does not support it
     */
    @Override
    public String callFunction(Activity context, int funcType) {
        if (!isFunctionSupported(funcType)) {
            Log.d("channel.xiaomi", "unsupported funcType : " + funcType);
            return null;
        }
        // The caller's onActivityResult runs when the channel's splash finishes.
        context.startActivityForResult(new Intent(context, ChannelSplashActivity.class), REQUEST_SPLASH);
        return "";
    }

    @Override
    public void callFunctionWithParams(Activity context, int funcType, Object... infos) {
        callFunction(context, funcType);
    }

    @Override
    public void callFunctionWithParamsCallBack(Activity context, int funcType, BaseCallBack listener, Object... infos) {
        if (callFunction(context, funcType) != null) {
            listener.onSuccess();
        } else {
            listener.onFailed(funcType);
        }
    }
}
