package com.lanlevio.platfrom.core.itf;

import com.lanlevio.platfrom.verify.NTToken;

/**
 * How the game hears the platform's results.
 */
public interface YZXSDKListener {
    void onResult(int code);

    void onLoginResult(NTToken token);

    void onLogout();
}
