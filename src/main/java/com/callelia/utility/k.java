package com.callelia.utility;

import android.content.Context;

import com.callelia.net.Connect;

import java.util.HashMap;
import java.util.Map;

/**
 * 节点上报
 */
public class k {

    /**
     * Posts an event node with the device ID and channel type to the SDK server.
     */
    public static void a(Context context, String eventCode, String eventParams) {
        Map<String, Object> node = new HashMap<>();
        node.put("code", eventCode);
        node.put("params", eventParams);
        node.put("device_id", f.a(context).a());
        node.put("channel_type", AppConfig.getInstance().getChannelType());
        Connect.getInstance().post("node", node);
    }
}
