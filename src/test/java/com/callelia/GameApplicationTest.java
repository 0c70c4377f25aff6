/*
 * Checks two things GameApplication sets up: ExCollector writing a crash to crash.log before
 * handing it on, and the connectivity receiver retrying the start report once a server is
 * reachable.
 */
package com.callelia;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.callelia.ex.ExCollector;
import com.callelia.server.SdkServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What GameApplication installs in attachBaseContext; no SDK server runs when the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public class GameApplicationTest {

    @Test
    public void crashIsWrittenThenHandedOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        final List<Throwable> handedOn = new ArrayList<>();
        // This recorder becomes ExCollector's previous handler, so its list shows whether the
        // crash was passed on; the finally block restores the original handler so other tests keep
        // it.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> handedOn.add(throwable));
        try {
            ExCollector.a(app);
            Thread crashing = new Thread(() -> {
                throw new IllegalStateException("boom");
            }, "game-thread");
            crashing.start();
            // The uncaught handler runs on the dying thread before that thread ends, so after join
            // the log has been written.
            crashing.join();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        String log = new String(Files.readAllBytes(new File(app.getFilesDir(), "crash.log").toPath()), "UTF-8");
        assertTrue(log.contains("game-thread"));
        assertTrue(log.contains("IllegalStateException: boom"));
        assertEquals(1, handedOn.size());
    }

    @Test
    public void networkChangeConnectsAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The start report failed: the server was down when the app started.
        long end = System.currentTimeMillis() + 5000;
        // Polls Connect's log for up to five seconds until the start attempt has failed.
        while (!startFailed() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(startFailed());
        SdkServer server = new SdkServer(SdkServer.configPort());
        try {
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // Runs the queued broadcast, so the receiver sees connected as false and calls a()
            // again.
            shadowOf(Looper.getMainLooper()).idle();
            // The retried start report carries the package name.
            assertTrue(server.waitFor(5000, "/start", app.getPackageName()));
        } finally {
            server.stop();
        }
    }

    private static boolean startFailed() {
        // Matches the message that Connect.send logs when the start post fails.
        return ShadowLog.getLogsForTag("Connect").stream().anyMatch(item -> item.msg.contains("post start failed"));
    }
}
