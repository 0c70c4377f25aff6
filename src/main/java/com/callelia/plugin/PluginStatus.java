/*
 * Holds one status code, equal in value to the application-create node.
 */
package com.callelia.plugin;

/**
 * 插件状态.
 */
public class PluginStatus {
    public static final int ONAPPLICATION_ONCREATE = 1;
}
