package com.callelia;

import android.app.Activity;

import com.callelia.plugin.IPlugin;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test plugin: records each node, and whether the activity had started another when it was told.
 */
public class RecordingPlugin implements IPlugin {
    static final List<Integer> nodes = new ArrayList<>();
    static final List<Boolean> startedBefore = new ArrayList<>();

    @Override
    public void callPlugin(int node, Object... args) {
        nodes.add(node);
        if (args[0] instanceof Activity) {
            startedBefore.add(shadowOf((Activity) args[0]).peekNextStartedActivity() != null);
        }
    }
}
