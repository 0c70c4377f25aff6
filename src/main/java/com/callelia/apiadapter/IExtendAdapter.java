package com.callelia.apiadapter;

import android.app.Activity;

import com.callelia.BaseCallBack;

/**
 * A channel's extension functions, called through Extend with FuncType codes.
 */
public interface IExtendAdapter {

    public boolean isFunctionSupported(int funcType);

    public String callFunction(Activity context, int funcType);

    public void callFunctionWithParams(Activity context, int funcType, Object... infos);

    public void callFunctionWithParamsCallBack(Activity context, int funcType, BaseCallBack listener, Object... infos);
}
