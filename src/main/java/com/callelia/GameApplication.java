/*
 * Application class that sets up shared SDK state before any activity runs. attachBaseContext
 * initialises AppConfig, registers the global receiver, passes the context to ExCollector and then
 * installs MultiDex. onCreate gets the adapter from a_2.a() and lets it and PluginManager handle
 * application start. It then loads an optional native library, calls Connect, and records a
 * startup event from the main process only.
 */
package com.callelia;

import android.app.ActivityManager;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.callelia.apiadapter.IAdapterFactory;
import com.callelia.apiadapter.xiaomi.ChannelApplication;
import com.callelia.ex.ExCollector;
import com.callelia.net.Connect;
import com.callelia.plugin.PluginManager;
import com.callelia.plugin.PluginNode;
import com.callelia.plugin.PluginStatus;
import com.callelia.utility.AppConfig;
import com.callelia.utility.a_2;
import com.callelia.utility.k;

import java.io.File;
import java.util.List;

public class GameApplication extends ChannelApplication {
    private IAdapterFactory adapterFactory = null;

    @Override
    protected void attachBaseContext(Context base) {
        AppConfig.getInstance().init(base);
        Sdk.getInstance().registerGlobalReceiver(base);
        ExCollector.a(base);
        super.attachBaseContext(base);
        // MultiDex.install reads application info through the base context, so it must come after
        // super.attachBaseContext.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        adapterFactory = a_2.a();
        adapterFactory.adtActivity().onApplicationInit(this);
        PluginManager.a().a(this);
        // Plugins are registered with this Application first and only then notified of the
        // ONAPPLICATION_ONCREATE node, all before super.onCreate runs.
        PluginManager.a().a(PluginNode.ONAPPLICATION_ONCREATE, this, PluginStatus.ONAPPLICATION_ONCREATE);
        super.onCreate();
        loadLib();
        Connect.getInstance().a();
        String process = getProcessName(this);
        // A null name skips the event, and so does any process whose name differs from the package
        // name, so only the main process sends it.
        if (process != null) {
            if (process.equals(getPackageName())) {
                k.a(this, "程序启动", "程序启动");
            }
        }
    }

    // 加载本地库
    public void loadLib() {
        // System.loadLibrary throws if libqkcheck.so is absent, so the file is checked first and
        // the library stays optional.
        String path = getApplicationInfo().nativeLibraryDir + File.separator + "libqkcheck.so";
        if (new File(path).exists()) {
            System.loadLibrary("qkcheck");
        }
    }

    /**
     * 根据Pid得到进程名
     */
    private static String getProcessName(Context context) {
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = manager.getRunningAppProcesses();
            if (runningAppProcesses == null) {
                return null;
            }
            for (ActivityManager.RunningAppProcessInfo proInfo : runningAppProcesses) {
                if (proInfo.pid == android.os.Process.myPid()) {
                    if (proInfo.processName != null) {
                        return proInfo.processName;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null also covers no process matching this pid and any exception thrown during the
        // lookup.
        return null;
    }
}
