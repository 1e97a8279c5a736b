package com.lanlevio.game;

import com.lanlevio.mfsdk.app.MfSplashActivity;
import com.lanlevio.platfrom.core.YZXSDK;

/**
 * The launcher: the splash, then the SDK. onMfSplashStop can be reached twice (a grant, then the
 * permission method run again), so the SDK is set going once.
 */
public class SplashActivity extends MfSplashActivity {

    private boolean sdkStarted;

    @Override
    public void onMfSplashStop() {
        if (sdkStarted) {
            return;
        }
        sdkStarted = true;
        YZXSDK.getInstance().init(this);
        SDKUtils.getInstance().init();
    }
}
