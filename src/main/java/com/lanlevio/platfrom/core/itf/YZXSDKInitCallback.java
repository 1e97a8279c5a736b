package com.lanlevio.platfrom.core.itf;

/**
 * Told when the platform has finished its own start, so the channel SDK can be set up.
 */
public interface YZXSDKInitCallback {
    void initSuc();
}
