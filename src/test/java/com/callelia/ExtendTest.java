/*
 * Robolectric tests of Extend as a game uses it: config and device queries, node upload to a local
 * SdkServer, plugin notification, and the SPLASH and unsupported functions. One server on the
 * config's port serves the whole class. RecordingPlugin's static lists are emptied before each
 * test, so every test sees only its own notifications.
 */
package com.callelia;

import android.app.Activity;
import android.provider.Settings;

import com.android.id.impl.IdProviderImpl;
import com.callelia.apiadapter.xiaomi.ChannelSplashActivity;
import com.callelia.plugin.PluginNode;
import com.callelia.server.SdkServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Extend as a game calls it, after GameApplication started.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtendTest {
    private static SdkServer server;
    private Activity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new SdkServer(SdkServer.configPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecordingPlugin.nodes.clear();
        RecordingPlugin.startedBefore.clear();
    }

    @Test
    public void queriesReadConfigAndDevice() {
        // Sets ANDROID_ID so that getDeviceID has a known value to return.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        Extend extend = Extend.getInstance();
        // Expects the config's channel_type of 15, both parsed and as raw text, and null for a key
        // the config lacks.
        assertEquals(15, extend.getChannelType());
        assertEquals("15", extend.getExtrasConfig("channel_type"));
        assertNull(extend.getExtrasConfig("no_such_key"));
        assertEquals("a1b2c3", extend.getDeviceID(activity));
        // The OAID must equal what the system id provider returns in this process.
        assertEquals(new IdProviderImpl().getOAID(activity), extend.getOAID(activity));
    }

    @Test
    public void uploadNodeReachesServer() throws Exception {
        Extend.getInstance().uploadNode(activity, "level_up", "level=3");
        // Waits up to five seconds because the post goes out on Connect's background thread; the
        // body must hold both JSON fields.
        assertTrue(server.waitFor(5000, "/node", "\"code\":\"level_up\"", "\"params\":\"level=3\""));
    }

    @Test
    public void callPluginTellsOnlyPlugins() {
        Extend.getInstance().callPlugin(activity, FuncType.SPLASH, "info");
        // Exactly one AT_CALL_EXTEND_FUNCTION node and no started activity: callPlugin tells the
        // plugins without running the function.
        assertEquals(Arrays.asList(PluginNode.AT_CALL_EXTEND_FUNCTION), RecordingPlugin.nodes);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void splashStartsChannelSplashAfterPlugins() {
        Extend extend = Extend.getInstance();
        assertTrue(extend.isFunctionSupported(FuncType.SPLASH));
        extend.callFunction(activity, FuncType.SPLASH);
        // A single false means the plugin was told before the channel splash was started.
        assertEquals(Arrays.asList(false), RecordingPlugin.startedBefore);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ChannelSplashActivity.class.getName(), started.intent.getComponent().getClassName());
    }

    @Test
    public void unsupportedFunctionFails() {
        Extend extend = Extend.getInstance();
        assertFalse(extend.isFunctionSupported(FuncType.SHARE));
        // An unsupported function gives null, and the callback gets only onFailed with the
        // function code as its argument.
        assertNull(extend.callFunction(activity, FuncType.SHARE));
        final List<Object> failed = new ArrayList<>();
        extend.callFunctionWithParamsCallBack(activity, FuncType.SHARE, new BaseCallBack() {
            @Override
            public void onSuccess(Object... obj) {
                failed.add("success");
            }

            @Override
            public void onFailed(Object... obj) {
                failed.addAll(Arrays.asList(obj));
            }
        }, "title");
        assertEquals(Arrays.asList((Object) FuncType.SHARE), failed);
    }
}
