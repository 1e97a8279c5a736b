/*
 * Plays the game's side in Robolectric tests: each harness records every result, login and logout
 * the SDK reports. Static helpers set meta-data, launch the launcher and advance the main looper.
 * Since YZXSDK is one shared instance, building a harness replaces the listener of any earlier
 * one.
 */
package com.lanlevio.game;

import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.lanlevio.platfrom.core.YZXSDK;
import com.lanlevio.platfrom.core.itf.YZXSDKListener;
import com.lanlevio.platfrom.verify.NTToken;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The game's side in the tests: its listener, and the launcher started as a user starts it. */
class GameHarness implements YZXSDKListener {

    /**
     * Codes are kept in arrival order, so tests can compare the whole sequence.
     */
    final List<Integer> results = new ArrayList<>();
    final List<NTToken> logins = new ArrayList<>();
    int logouts;

    GameHarness() {
        YZXSDK.getInstance().setSDKListener(this);
    }

    @Override
    public void onResult(int code) {
        results.add(code);
    }

    @Override
    public void onLoginResult(NTToken token) {
        logins.add(token);
    }

    @Override
    public void onLogout() {
        logouts++;
    }

    /**
     * Writes into the package info that the PackageManager returns, which YZXSDK.getSDKParams
     * reads; call it before launch so the splash sees the value.
     */
    static void setMetaData(String key, String value) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(BuildConfig.APPLICATION_ID).applicationInfo.metaData.putString(key, value);
    }

    static SplashActivity launch() {
        // setup drives the activity through create, start and resume.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    static void idle(long millis) {
        // Runs every main-looper task due within the given time; 2100 ms gets past the splash in
        // these tests, and even the posted initSuc needs an idle.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Launches with every permission held and waits out the splash, so the SDK is up. */
    static SplashActivity launchPastSplash() {
        // Granting first means the splash finds the permissions held and makes no request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SplashActivityTest.PERMISSIONS);
        SplashActivity activity = launch();
        idle(2100);
        return activity;
    }

    static int shownDrawable(SplashActivity activity) {
        ImageView view = activity.findViewById(activity.getResources().getIdentifier("spl", "id", activity.getPackageName()));
        // Gives the resource id the shown drawable was created from, or 0 when the view shows
        // none.
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static int drawableId(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "drawable", BuildConfig.APPLICATION_ID);
    }
}
