/*
 * Node codes passed to IPlugin.callPlugin to say which point was reached.
 */
package com.callelia.plugin;

/**
 * 插件节点.
 */
public class PluginNode {
    public static final int ONAPPLICATION_ONCREATE = 1;
    public static final int AT_CALL_EXTEND_FUNCTION = 2;
}
