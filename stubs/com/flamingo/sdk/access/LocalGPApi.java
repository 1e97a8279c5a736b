/* Stand-in for the channel SDK com.flamingo.sdk.access, which no registry serves: only what SDKUtils calls.
 * It signs in local accounts made on the spot and takes no payment. */
package com.flamingo.sdk.access;

import android.app.Activity;
import android.text.TextUtils;

import java.util.UUID;

public class LocalGPApi implements IGPApi {

    private static final int UNPAID = 1;

    private static int payAnswer = UNPAID;

    private static int lastUin = 10000;

    private IGPSDKInnerEventObserver innerEventObserver;

    private boolean initialized;

    private String uin;

    private String token;

    private String accountName;

    /** Only a test's own call sets what buy answers; otherwise every payment stays unpaid. */
    public static void answerPaymentsWith(int errCode) {
        payAnswer = errCode;
    }

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void setSDKInnerEventObserver(IGPSDKInnerEventObserver observer) {
        innerEventObserver = observer;
    }

    @Override
    public void initSdk(Activity activity, String appId, String appKey, IGPSDKInitObsv obsv) {
        initialized = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey);
        obsv.onInitFinish(new GPSDKInitResult(initialized ? 0 : 2));
    }

    @Override
    public void login(Activity activity, IGPUserObsv obsv) {
        if (!initialized) {
            obsv.onFinish(new GPUserResult(1));
            return;
        }
        uin = String.valueOf(++lastUin);
        token = UUID.randomUUID().toString();
        accountName = "player" + uin;
        obsv.onFinish(new GPUserResult(0));
    }

    @Override
    public void logout() {
        uin = null;
        token = null;
        accountName = null;
        if (innerEventObserver != null) {
            innerEventObserver.onSdkLogout();
        }
    }

    @Override
    public void exit(IGPExitObsv obsv) {
        obsv.onExitFinish(new GPExitResult(1));
    }

    @Override
    public void uploadPlayerInfo(GPSDKPlayerInfo info, IGPUploadPlayerInfoObsv obsv) {
        obsv.onUploadFinish(new GPUploadPlayerInfoResult(uin != null ? 0 : 1));
    }

    @Override
    public void buy(GPSDKGamePayment payment, IGPPayObsv obsv) {
        obsv.onPayFinish(new GPPayResult(payAnswer));
    }

    @Override
    public String getLoginUin() {
        return uin;
    }

    @Override
    public String getLoginToken() {
        return token;
    }

    @Override
    public String getAccountName() {
        return accountName;
    }

    @Override
    public String getChannelName() {
        return "guopan";
    }

    @Override
    public String getVersion() {
        return "1.0";
    }
}
