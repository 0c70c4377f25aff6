/*
 * Drives XianYuMainActivity's reward-video methods the way Unity calls them and checks the
 * messages sent back to Unity, read from log entries under the tag Unity.
 */
package com.dalrero.xianyufanshen;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;

/**
 * The rewarded video as Unity drives it: public methods on UnityPlayer.currentActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {
    private XianYuMainActivity unity;

    @Before
    public void setUp() {
        Robolectric.buildActivity(XianYuMainActivity.class).setup();
        // Uses the activity that UnityPlayer points at, as Unity code would.
        unity = (XianYuMainActivity) UnityPlayer.currentActivity;
        unity.InitMiSdk("test-app-id");
    }

    @Test
    public void loadedAdPlaysToCompletion() {
        unity.ViewModel("test-slot");
        unity.loadAd();
        // A loaded ad shown to the end gives a load-success message and then a video-complete
        // message, and nothing else.
        unity.ShowAd();
        assertEquals(Arrays.asList("XianYuXiaoMiSDK.LoadAdSuccess()", "XianYuXiaoMiSDK.onAdVideoComplete()"),
                messagesToUnity());
    }

    @Test
    public void emptySlotFailsToLoad() {
        unity.ViewModel("");
        unity.loadAd();
        // An empty slot id fails at load with that reason.
        assertEquals(Arrays.asList("XianYuXiaoMiSDK.onRewardVideoAdLoadError(empty slot id)"), messagesToUnity());
    }

    /** What Unity received, debug text left out. */
    private static List<String> messagesToUnity() {
        // DebugInfo messages are dropped, so the tests compare only results.
        return ShadowLog.getLogsForTag("Unity").stream().map(item -> item.msg)
                .filter(msg -> !msg.contains(".DebugInfo(")).collect(Collectors.toList());
    }
}
