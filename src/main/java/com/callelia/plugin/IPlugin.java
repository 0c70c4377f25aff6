package com.callelia.plugin;

/**
 * A game's plugin; list the class in META-INF/services/com.callelia.plugin.IPlugin.
 */
public interface IPlugin {

    /**
     * @param node PluginNode的值
     * @param args 该节点的参数
     */
    public void callPlugin(int node, Object... args);
}
