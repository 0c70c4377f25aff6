/*
 * Starts the whole app under Robolectric: the manifest's application, then the launcher chain from
 * SplashActivity through the channel splash and the game's splash images to XianYuMainActivity.
 * One SdkServer on the config's port catches the start-up posts, and logs are echoed to standard
 * output.
 */
package com.dalrero.xianyufanshen;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.callelia.apiadapter.xiaomi.ChannelSplashActivity;
import com.callelia.ex.ExCollector;
import com.callelia.server.SdkServer;
import com.callelia.utility.AppConfig;
import com.unity3d.player.UnityPlayer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app as Android starts it: GameApplication from the manifest, then the launcher activity.
 * The README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private static SdkServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        ShadowLog.stream = System.out;
        server = new SdkServer(SdkServer.configPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void appStarts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Start-up must have read the config, registered the connectivity receiver, installed
        // ExCollector as the default handler and posted the start node.
        assertEquals(15, AppConfig.getInstance().getChannelType());
        assertTrue(shadowOf(app).hasReceiverForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)));
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof ExCollector);
        // Allows up to five seconds, since posts leave on a background thread.
        assertTrue(server.waitFor(5000, "/node", "程序启动"));
    }

    @Test
    public void splashRunsFromLauncherToMainActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        // After setup, the first activity started for a result must be the channel splash.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        // The channel's splash runs first and answers RESULT_OK.
        ShadowActivity.IntentForResult channel = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(ChannelSplashActivity.class.getName(), channel.intent.getComponent().getClassName());
        Activity channelSplash = Robolectric.buildActivity(ChannelSplashActivity.class, channel.intent).setup().get();
        // Advances the main looper by two seconds so the posted finish runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(channelSplash.isFinishing());
        // Feeds the channel splash's own result code back, as Android would when it finishes.
        shadowOf(splash).receiveResult(channel.intent, shadowOf(channelSplash).getResultCode(), null);
        // A second result while the images show does not start them again.
        shadowOf(splash).receiveResult(channel.intent, Activity.RESULT_OK, null);

        // Then each of the game's images once, in turn.
        ViewGroup container = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        ImageView image = (ImageView) container.getChildAt(0);
        List<Integer> shown = new ArrayList<>();
        // Runs main-looper tasks one at a time, noting each change of drawable, until the splash
        // finishes; the 1000-step cap ends the loop if it never does.
        for (int step = 0; step < 1000 && !splash.isFinishing(); step++) {
            int id = shadowOf(image.getDrawable()).getCreatedFromResId();
            // Records only changes, so an image held across several tasks counts once.
            if (shown.isEmpty() || shown.get(shown.size() - 1) != id) {
                shown.add(id);
            }
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Expects splash_img_0 and then splash_img_1, each shown once.
        assertEquals(Arrays.asList(drawable(app, "splash_img_0"), drawable(app, "splash_img_1")), shown);

        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(XianYuMainActivity.class.getName(), main.getComponent().getClassName());
        XianYuMainActivity unity = Robolectric.buildActivity(XianYuMainActivity.class, main).setup().get();
        // Once set up, the Unity activity must be the one that UnityPlayer.currentActivity points
        // to.
        assertSame(unity, UnityPlayer.currentActivity);
    }

    private static int drawable(Application app, String name) {
        // Resource id of a drawable by name; 0 if the app has none.
        return app.getResources().getIdentifier(name, "drawable", app.getPackageName());
    }
}
