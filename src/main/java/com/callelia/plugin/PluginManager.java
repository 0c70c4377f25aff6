/*
 * Keeps the IPlugin implementations that ServiceLoader finds through the application's class
 * loader and forwards each node to all of them in load order. Until a(Application) runs the list
 * is empty and notifications reach nobody. Reloading clears the list first, so no plugin is held
 * twice.
 */
package com.callelia.plugin;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

/**
 * 插件管理
 */
public class PluginManager {
    private static PluginManager instance = null;
    private final List<IPlugin> plugins = new ArrayList<>();

    private PluginManager() {
    }

    public static synchronized PluginManager a() {
        if (instance == null) {
            instance = new PluginManager();
        }
        return instance;
    }

    /**
     * 加载插件
     */
    public void a(Application app) {
        plugins.clear();
        for (IPlugin plugin : ServiceLoader.load(IPlugin.class, app.getClassLoader())) {
            Log.d("quick", "load plugin " + plugin.getClass().getName());
            plugins.add(plugin);
        }
    }

    /**
     * 通知所有插件
     */
    public void a(int node, Object... args) {
        for (IPlugin plugin : plugins) {
            plugin.callPlugin(node, args);
        }
    }
}
