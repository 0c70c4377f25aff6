package com.callelia;

import android.app.Activity;
import android.util.Log;

import com.callelia.apiadapter.IAdapterFactory;
import com.callelia.plugin.PluginManager;
import com.callelia.plugin.PluginNode;
import com.callelia.utility.AppConfig;
import com.callelia.utility.a_2;
import com.callelia.utility.f;
import com.callelia.utility.k;

/**扩展接口
 * 二次开发或者接入第三方SDK时使用
 */
public class Extend {
    /**
     * Lazily built singleton without locking, so first use is expected on one thread.
     */
    private static Extend instance = null;
    private IAdapterFactory adapterFactory = null;

    private Extend() {
        // The adapter factory is taken once here and reused by every call below.
        adapterFactory = a_2.a();
    }

    public static Extend getInstance() {
        if (instance == null) {
            instance = new Extend();
        }
        return instance;
    }

    /**
     * 获取渠道类型
     * @return 渠道类型
     */
    public int getChannelType() {
        return AppConfig.getInstance().getChannelType();
    }

    /**
     * 获取参数配置
     * @return String
     */
    public String getExtrasConfig(String key) {
        return AppConfig.getInstance().getConfigValue(key);
    }

    /**
     * 获取设备号
     * 如果项目需要用户唯一标识的设备号，建议使用此方法
     * @param context 应用上下文
     * @return 手机设备号
     */
    public String getDeviceID(Activity context) {
        String dID = "";
        try {
            // Any exception is logged and an empty string is returned, so callers must handle ""
            // as well as a real ID.
            dID = f.a(context).a();
        } catch (Exception e) {
            Log.e("quick", "getDeviceID erro" + e.toString());
        }
        return dID;
    }

    /**
     * 获取安卓oaid
     */
    public String getOAID(Activity context) {
        String oaid = "";
        try {
            // Same as getDeviceID: a failure yields an empty string, not an exception.
            oaid = AppConfig.getInstance().getOaid();
        } catch (Exception e) {
            Log.e("quick", "getOaid erro" + e.toString());
        }
        return oaid;
    }

    /**
     * 当前项目是否支持该功能
     * @param funcType 功能类型
     * @return true or false
     */
    public boolean isFunctionSupported(int funcType) {
        return adapterFactory.adtExtend().isFunctionSupported(funcType);
    }

    public void uploadNode(Activity context,String eventCode,String eventParams)
    {
        k.a(context,eventCode,eventParams);
    }
    /**
     * 调用插件
     *
     * @param context    activity
     * @param funcType   功能类型
     * @param infos      调用参数
     */
    public void callPlugin(Activity context, int funcType, Object... infos) {
        Log.d("channel.", "callPlugin  funcType : " + funcType);
        // Only plugins are notified here; unlike the callFunction methods, the channel adapter is
        // not called.
        PluginManager.a().a(PluginNode.AT_CALL_EXTEND_FUNCTION, context, funcType, infos);
    }

    /**
     * 调用功能（无参）
     * @param context 应用上下文
     * @param funcType 功能类型
     * @return 调用返回值
     */
    public String callFunction(Activity context, int funcType) {
        // Plugins are notified before the adapter runs, so they see every call, even ones the
        // adapter then fails.
        PluginManager.a().a(PluginNode.AT_CALL_EXTEND_FUNCTION, context, funcType);
        return adapterFactory.adtExtend().callFunction(context, funcType);
    }

    /**
     * 调用功能（有参）
     * @param context 应用上下文
     * @param funcType 功能类型
     * @param infos 参数
     */
    public void callFunctionWithParams(Activity context, int funcType, Object... infos) {
        PluginManager.a().a(PluginNode.AT_CALL_EXTEND_FUNCTION, context, funcType, infos);
        adapterFactory.adtExtend().callFunctionWithParams(context, funcType, infos);
    }

    /**
     * 调用功能（有参）
     * @param context 应用上下文
     * @param funcType 功能类型
     * @param listener 回调
     * @param infos 参数
     */
    public void callFunctionWithParamsCallBack(Activity context, int funcType, BaseCallBack listener, Object... infos) {
        PluginManager.a().a(PluginNode.AT_CALL_EXTEND_FUNCTION, context, funcType, infos);
        adapterFactory.adtExtend().callFunctionWithParamsCallBack(context, funcType, listener, infos);
    }

}
