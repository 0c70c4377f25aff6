/*
 * Callback with varargs success and failure hooks, passed to
 * Extend.callFunctionWithParamsCallBack.
 */
package com.callelia;

public interface BaseCallBack {

    public void onSuccess(Object... obj);
    public void onFailed(Object... obj);
}
