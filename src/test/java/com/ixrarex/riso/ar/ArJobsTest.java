/*
 * Builds the AR scan screen and the Balloon and Mario games against StubServer and checks which
 * views each shows right after setup, then drives Mario's record button through the countdown and
 * the screen-capture consent. Each test starts with fresh server data and a woken event bus, and
 * settle() waits out leftover work afterwards. The recording tests answer the capture request by
 * hand with a result that carries a binder under the media projection extra.
 */
package com.ixrarex.riso.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixrarex.riso.ar.activity.ArScanActivity;
import com.ixrarex.riso.ar.activity.Balloon;
import com.ixrarex.riso.ar.activity.Mario;
import com.ixrarex.riso.mine.MineJobsTest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * AR scan and games on the engine stand-in: the key is refused and the engine's native library
 * isn't on this host (instrumenting cn.garretix makes its native methods answer defaults), so the
 * screens come up without AR content.
 */
@RunWith(RobolectricTestRunner.class)
public class ArJobsTest {
    @BeforeClass
    public static void server() {
        System.setProperty("riso.server", StubServer.start());
    }

    @Before
    public void reset() throws Exception {
        StubServer.reset();
        MineJobsTest.wakeEventBus();
    }

    @org.junit.After
    public void settle() throws Exception {
        com.ixrarex.riso.mine.MineJobsTest.quiesce();   // this test's answers and screens stay in this test
    }

    /**
     * Gives View.VISIBLE, INVISIBLE or GONE; an id missing from the layout makes findViewById
     * return null and this throw.
     */
    private static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void arScanLoadsTheArIdAndFindsNothing() {
        // With an "arid" extra the screen shows the loading view and hides the scan line; the next
        // test, without one, sees the reverse.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ArScanActivity.class).putExtra("arid", "ar1");
        ArScanActivity a = Robolectric.buildActivity(ArScanActivity.class, i).setup().get();
        assertEquals(View.VISIBLE, shown(a, R.id.rl_anim));
        assertEquals(View.GONE, shown(a, R.id.scaning_line));
        assertEquals(View.GONE, shown(a, R.id.ll_ar_found));
        assertEquals(View.GONE, shown(a, R.id.ib_take_photo));
        // The back button must finish the screen.
        a.findViewById(R.id.ib_back_scan).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void arScanWithoutArIdPreloadsAndScans() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ArScanActivity.class).putExtra("from", "home");
        ArScanActivity a = Robolectric.buildActivity(ArScanActivity.class, i).setup().get();
        assertEquals(View.GONE, shown(a, R.id.rl_anim));
        assertEquals(View.VISIBLE, shown(a, R.id.scaning_line));
        // Without an AR id the screen stays open and keeps scanning.
        assertFalse(a.isFinishing());
    }

    @Test
    public void gamesStartLoadingTheirScene() {
        Balloon b = Robolectric.buildActivity(Balloon.class).setup().get();
        assertEquals(View.VISIBLE, shown(b, R.id.rl_anim));
        // The balloon content stays hidden while the scene loads.
        assertEquals(View.GONE, shown(b, R.id.rl_balloon));
        Mario m = Robolectric.buildActivity(Mario.class).setup().get();
        assertEquals(View.VISIBLE, shown(m, R.id.rl_anim));
        // The record button stays hidden while Mario's scene loads.
        assertEquals(View.GONE, shown(m, R.id.starRecordVedio));
    }

    @Test
    public void recordingAsksForTheMissingPermission() {
        // Only storage is granted; the microphone is left out, so recording has to ask for it.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Mario m = Robolectric.buildActivity(Mario.class).setup().get();
        m.findViewById(R.id.starRecordVedio).performClick();
        // Three seconds of looper time run the countdown's delayed tasks, after which the capture
        // request is started.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));   // the 3, 2, 1 before recording
        android.os.Bundle projection = new android.os.Bundle();
        projection.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", new android.os.Binder());   // the user allows the screen capture
        // getNextStartedActivity gives the capture request; feeding it back with RESULT_OK and the
        // binder acts as the user's consent.
        org.robolectric.Shadows.shadowOf(m).receiveResult(org.robolectric.Shadows.shadowOf(m).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtras(projection));
        org.junit.Assert.assertArrayEquals(new String[] {android.Manifest.permission.RECORD_AUDIO},
                org.robolectric.Shadows.shadowOf(m).getLastRequestedPermission().requestedPermissions);   // the microphone, which isn't allowed yet
    }

    @Test
    public void closingTheGameWhileRecordingStopsTheRecording() {
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO);
        // the app targets API 29, where a capture needs no projection callback (Robolectric enables every change)
        android.compat.Compatibility.setOverrides(new android.compat.Compatibility.ChangeConfig(java.util.Collections.<Long>emptySet(), java.util.Collections.singleton(269849258L)));
        try {
            // Built inside try so clearOverrides still runs if setup or an assertion throws.
            org.robolectric.android.controller.ActivityController<Mario> c = Robolectric.buildActivity(Mario.class).setup();
            Mario m = c.get();
            m.findViewById(R.id.starRecordVedio).performClick();
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
            android.os.Bundle projection = new android.os.Bundle();
            projection.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", new android.os.Binder());
            org.robolectric.Shadows.shadowOf(m).receiveResult(org.robolectric.Shadows.shadowOf(m).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtras(projection));
            android.hardware.display.DisplayManager displays = (android.hardware.display.DisplayManager) m.getSystemService(android.content.Context.DISPLAY_SERVICE);
            assertEquals(2, displays.getDisplays().length);   // the screen and the recording's
            // Back press and then the full lifecycle to destroy; the display count falling back to
            // one shows that teardown released the recording's display.
            m.onBackPressed();
            c.pause().stop().destroy();
            assertEquals(1, displays.getDisplays().length);
        } finally {
            // Clearing in finally keeps the override from reaching later tests even when an
            // assertion fails.
            android.compat.Compatibility.clearOverrides();
        }
    }
}
