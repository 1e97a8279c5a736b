package com.lanlevio.platfrom.core;

/**
 * The game activity's lifecycle, handed on by YZXSDK.registerActivity; a channel overrides what it
 * needs.
 */
public class ActivityProxyImlp {
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
