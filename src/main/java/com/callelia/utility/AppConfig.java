package com.callelia.utility;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.util.Properties;

/**
 * SDK config, read once from the assets file callelia_config.properties.
 */
public class AppConfig {
    private static final String CONFIG_FILE = "callelia_config.properties";
    private static AppConfig instance = null;
    private final Properties config = new Properties();
    private Context context = null;
    private String oaid = "";

    private AppConfig() {
    }

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    /**
     * 加载配置，读取oaid
     * @param context 应用上下文
     */
    public void init(Context context) {
        this.context = context;
        config.clear();
        try {
            InputStream in = context.getAssets().open(CONFIG_FILE);
            try {
                config.load(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            Log.e("quick", "load " + CONFIG_FILE + " erro" + e.toString());
        }
        oaid = readOaid(context);
    }

    /**
     * The OAID comes from the system service that Xiaomi devices expose; it is not on the SDK's
     * class path, so it is reached by reflection and other devices give "".
     */
    private static String readOaid(Context context) {
        try {
            Class<?> provider = Class.forName("com.android.id.impl.IdProviderImpl");
            Object id = provider.getMethod("getOAID", Context.class).invoke(provider.newInstance(), context);
            return id == null ? "" : id.toString();
        } catch (Exception e) {
            Log.w("quick", "no oaid: " + e.toString());
            return "";
        }
    }

    public Context getContext() {
        return context;
    }

    public int getChannelType() {
        return Integer.parseInt(config.getProperty("channel_type", "0").trim());
    }

    public String getConfigValue(String key) {
        return config.getProperty(key);
    }

    public String getOaid() {
        return oaid;
    }
}
