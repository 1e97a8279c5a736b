/*
 * Checks how the launcher gets from the splash to the SDK: which splash image it shows for each
 * orientation, when it asks for runtime permissions, and that the SDK starts exactly once. That
 * start is checked with permissions already held, denied or granted, and with a channel activity
 * named in meta-data. Each test counts the SDK start as the single result code 1 reaching the game
 * harness.
 */
package com.lanlevio.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** The runtime permissions a user can grant; no prompt grants SYSTEM_ALERT_WINDOW. */
    static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.SEND_SMS,
            Manifest.permission.GET_ACCOUNTS, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Built per test, so it becomes YZXSDK's listener before the launcher starts.
     */
    private final GameHarness game = new GameHarness();

    @Test
    public void portraitSplashStartsSdkWithoutAskingForHeldPermissions() {
        SplashActivity activity = GameHarness.launchPastSplash();
        // In portrait the view shows splash_p, and because the permissions are held no request is
        // made.
        assertEquals(GameHarness.drawableId("splash_p"), GameHarness.shownDrawable(activity));
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(List.of(1), game.results);
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeShowsTheLandscapeSplash() {
        // The landscape image is already set at launch, with no idling.
        assertEquals(GameHarness.drawableId("splash_l"), GameHarness.shownDrawable(GameHarness.launch()));
    }

    private PermissionsRequest splashAsksForPermissions(SplashActivity activity) {
        GameHarness.idle(2100);
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // assertArrayEquals checks order too, so the request must list the permissions in exactly
        // this order; an empty result list shows the SDK waits for the answer.
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        assertTrue(game.results.isEmpty());
        return request;
    }

    @Test
    public void deniedPermissionsStillStartSdk() {
        SplashActivity activity = GameHarness.launch();
        PermissionsRequest request = splashAsksForPermissions(activity);
        int[] denied = new int[PERMISSIONS.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Even with every permission denied, the SDK still starts after a short idle.
        activity.onRequestPermissionsResult(request.requestCode, PERMISSIONS, denied);
        GameHarness.idle(10);
        assertEquals(List.of(1), game.results);
    }

    @Test
    public void grantedPermissionsStartSdkOnce() {
        SplashActivity activity = GameHarness.launch();
        PermissionsRequest request = splashAsksForPermissions(activity);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // A new int array is all zeros, which equals PERMISSION_GRANTED, so every permission reads
        // as granted; a single 1 shows the SDK was not started twice.
        int[] granted = new int[PERMISSIONS.length];
        activity.onRequestPermissionsResult(request.requestCode, PERMISSIONS, granted);
        GameHarness.idle(10);
        assertEquals(List.of(1), game.results);
    }

    @Test
    public void channelStartSkipsSplashAndPermissions() {
        // With a channel activity named, the splash image and the permission request are skipped,
        // yet the SDK still starts.
        GameHarness.setMetaData("YZX_CHANNEL_ACTIVITY", "com.example.channel.SDKActivity");
        SplashActivity activity = GameHarness.launch();
        GameHarness.idle(2100);
        assertEquals(0, GameHarness.shownDrawable(activity));
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(List.of(1), game.results);
    }

    @Test
    public void channelActivityTakesOverFromSplash() {
        GameHarness.setMetaData("YZX_CHANNEL_ACTIVITY", "com.kuaiwan.gamesdk.SplashUI");
        SplashActivity activity = GameHarness.launchPastSplash();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Here the launcher starts the named activity and finishes itself after the splash.
        assertEquals("com.kuaiwan.gamesdk.SplashUI", started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
