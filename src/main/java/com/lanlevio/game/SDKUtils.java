/*
 * Bridges the platform layer (YZXSDK) to a channel SDK reached through IGPApi, and turns each SDK
 * callback into a YZXSDK result or login call. Control starts in init, which loads sdkParams and
 * registers this object as the YZXSDK init callback. initSuc then fetches the IGPApi
 * asynchronously, stores it in mIGPApi and starts SDK initialization. login, logout,
 * switchAccount, exit, submit and pay all call mIGPApi, so they depend on that callback having run
 * first. Each request hands the SDK one of the observer fields, and those observers report back
 * through YZXSDK.getInstance().
 */
package com.lanlevio.game;

import android.app.Activity;
import android.text.TextUtils;

import com.flamingo.sdk.access.Callback;
import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPExitResult;
import com.flamingo.sdk.access.GPPayResult;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.GPSDKInitResult;
import com.flamingo.sdk.access.GPSDKPlayerInfo;
import com.flamingo.sdk.access.GPUploadPlayerInfoResult;
import com.flamingo.sdk.access.GPUserResult;
import com.flamingo.sdk.access.IGPApi;
import com.flamingo.sdk.access.IGPExitObsv;
import com.flamingo.sdk.access.IGPPayObsv;
import com.flamingo.sdk.access.IGPSDKInitObsv;
import com.flamingo.sdk.access.IGPSDKInnerEventObserver;
import com.flamingo.sdk.access.IGPUploadPlayerInfoObsv;
import com.flamingo.sdk.access.IGPUserObsv;
import com.lanlevio.platfrom.core.ActivityProxyImlp;
import com.lanlevio.platfrom.core.SDKParams;
import com.lanlevio.platfrom.core.YZXSDK;
import com.lanlevio.platfrom.core.itf.YZXSDKInitCallback;
import com.lanlevio.platfrom.core.plugin.analytics.YZXAnalyticsParams;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayOrderCallback;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayParams;
import com.lanlevio.platfrom.crash.crashutils.GsonUtil;
import com.lanlevio.platfrom.verify.NTToken;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class SDKUtils implements YZXSDKInitCallback {

    /**
     * Loaded in init from the current activity and read in initSuc for APP_ID and APP_KEY, so init
     * has to run before initSuc.
     */
    private SDKParams sdkParams;

    public static SDKUtils instance;

    /**
     * Null until the factory callback in initSuc assigns it; every SDK-facing method dereferences
     * it.
     */
    private IGPApi mIGPApi;

    private IGPSDKInitObsv mInitObsv = new IGPSDKInitObsv() {
        @Override
        public void onInitFinish(GPSDKInitResult result) {
            // Code 0 reports success with onResult(1); codes 1 to 3 each report onResult(2) and
            // show a toast with the reason, while any other code reports nothing.
            switch (result.mInitErrCode) {
                case 0:
                    YZXSDK.getInstance().onResult(1);
                    break;
                case 1:
                    YZXSDK.getInstance().onResult(2);
                    YZXSDK.getInstance().showToast("初始化回调:初始化网络错误");
                    break;
                case 2:
                    YZXSDK.getInstance().onResult(2);
                    YZXSDK.getInstance().showToast("初始化回调:初始化配置错误");
                    break;
                case 3:
                    YZXSDK.getInstance().onResult(2);
                    YZXSDK.getInstance().showToast("初始化回调:游戏需要更新");
                    break;
            }

        }
    };
    /**
     * 退出操作回调
     */
    private IGPExitObsv mExitObsv = new IGPExitObsv() {
        @Override
        public void onExitFinish(GPExitResult mExitResult) {
            // Only result code 1 closes the game through toExit; every other code leaves it
            // running.
            if (mExitResult.mResultCode == 1) {
                YZXSDK.getInstance().toExit();
            }
        }
    };

    /**
     * 调用uploadPlayerInfo的回调
     */
    private IGPUploadPlayerInfoObsv mGPUploadPlayerInfoObsv = new IGPUploadPlayerInfoObsv() {
        @Override
        public void onUploadFinish(GPUploadPlayerInfoResult mResult) {
            if (mResult.mResultCode == 0) {//成功
                YZXSDK.getInstance().onResult(37);
            } else {//失败
                YZXSDK.getInstance().onResult(38);
            }
        }
    };

    /**
     * 支付回调
     */
    private IGPPayObsv mPayObsv = new IGPPayObsv() {
        @Override
        public void onPayFinish(GPPayResult mResult) {
            if (mResult == null) {
                return;
            }
            showPayResult(mResult);
        }
    };

    /**
     * 登陆回调
     */
    private IGPUserObsv mUserObsv = new IGPUserObsv() {

        @Override
        public void onFinish(GPUserResult result) {
            // Only codes 0 and 1 are handled; any other login code is ignored and YZXSDK receives
            // nothing.
            switch (result.mErrCode) {
                case 0:
                    // The login fields read from mIGPApi are packed into this map and serialized
                    // to JSON with GsonUtil as the token's extension, while uin also becomes the
                    // SDK user ID and the account name the user name.
                    Map params = new HashMap<>();
                    params.put("uin", mIGPApi.getLoginUin());
                    params.put("token", mIGPApi.getLoginToken());
                    params.put("accountName", mIGPApi.getAccountName());
                    params.put("channelName", mIGPApi.getChannelName());
                    params.put("version", mIGPApi.getVersion());

                    NTToken token = new NTToken();
                    token.setSdkUserID(mIGPApi.getLoginUin());
                    token.setSdkUsername(mIGPApi.getAccountName());
                    token.setExtension(GsonUtil.GsonString(params));
                    YZXSDK.getInstance().onLoginResult(token);
                    break;
                case 1:
                    YZXSDK.getInstance().onResult(5);
                    break;

                default:
                    break;
            }
        }
    };


    /**
     * Lazily creates the single instance; the second null check inside the class lock stops two
     * threads that both saw null from each building one.
     */
    public static SDKUtils getInstance() {
        if (instance == null) {
            synchronized (SDKUtils.class) {
                if (instance == null) {
                    instance = new SDKUtils();
                }
            }
        }
        return instance;
    }

    public Activity getActivity() {
        return YZXSDK.getInstance().getActivity();
    }

    /**
     * 初始化过程
     */
    public void init() {
        sdkParams = YZXSDK.getInstance().getSDKParams(getActivity());
        YZXSDK.setinitCallback(this);
        YZXSDK.getInstance().registerActivity(new ActivityProxyImlp() {
            @Override
            public void onStop() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onDestroy() {

            }

            @Override
            public void onResume() {

            }

            @Override
            public void onStart() {

            }

        });
    }

    public void login() {
        mIGPApi.login(getActivity(), mUserObsv);
    }

    public void logout() {
        mIGPApi.logout();
    }

    /**
     * 切换账号
     */
    public void switchAccount() {
        mIGPApi.logout();
    }

    /**
     * 退出游戏。
     */
    public void exit() {
        mIGPApi.exit(mExitObsv);
    }
    /**
     * 提交统计数据
     */
    public void submit(YZXAnalyticsParams submitParams) {
        //提交统计
        YZXSDK.getInstance().submitInfo(submitParams);
        // The platform copy is submitted first, then the same data is uploaded to the channel SDK,
        // whose reply goes to mGPUploadPlayerInfoObsv (code 0 gives onResult(37), anything else
        // onResult(38)).
        GPSDKPlayerInfo mPlayerInfo = new GPSDKPlayerInfo();
        // Type strings map "2" to 102, "3" to 100, "4" to 101 and "5" to 103; anything else keeps
        // the default 102, so type "1" is sent as 102. getType() must not be null, since
        // equalsIgnoreCase is called on it.
        int mType = 102;
        if (submitParams.getType().equalsIgnoreCase("2")) {
            mType = 102;
        } else if (submitParams.getType().equalsIgnoreCase("3")) {
            mType = 100;
        } else if (submitParams.getType().equalsIgnoreCase("4")) {
            mType = 101;
        } else if (submitParams.getType().equalsIgnoreCase("5")) {
            mType = 103;
        }
        mPlayerInfo.mType = mType;
        mPlayerInfo.mGameLevel = submitParams.getRolelevel();  // 角色等级
        mPlayerInfo.mPlayerId = submitParams.getRoleid(); // 角色ID
        mPlayerInfo.mPlayerNickName = submitParams.getRolename(); // 角色名
        mPlayerInfo.mServerId = submitParams.getServerid(); // 服务器ID
        mPlayerInfo.mServerName = submitParams.getServername(); // 服务器名
        // Balance is always sent as 0 rather than taken from submitParams.
        mPlayerInfo.mBalance = 0; // 余额
        mPlayerInfo.mGameVipLevel = submitParams.getVip(); // 游戏的vip等级
        mPlayerInfo.mPartyName = submitParams.getPartyName(); // 工会名
        mIGPApi.uploadPlayerInfo(mPlayerInfo, mGPUploadPlayerInfoObsv);

    }

    /**
     * 付款
     */
    public void pay(YZXPayParams params) {

        Map<String, Object> extension = new WeakHashMap<String, Object>();
        // getNTToken() must return a token here, or reading its user ID fails; cuserid travels as
        // extension data with the order.
        extension.put("cuserid", YZXSDK.getInstance().getNTToken().getSdkUserID());
        // The channel purchase is started only from the order callback that YZXSDK invokes for
        // this request, using the params it passes back.
        YZXSDK.getInstance().onPayOrder(params, extension, new YZXPayOrderCallback() {
            @Override
            public void order(YZXPayParams params) {
                GPSDKGamePayment paymentInfo = new GPSDKGamePayment();
                paymentInfo.mItemName = params.getProductName(); // 订单道具标题
                paymentInfo.mPaymentDes = params.onPayOrderID(); // 道具描述，这里使用订单号
                // Price is taken in cents and sent in whole units, e.g. a price of 600 becomes
                // 6.0f.
                paymentInfo.mItemPrice = params.getPrice() / 100f; // 游戏道具的单价，价格以分为单位传入
                paymentInfo.mItemCount = 1; // 购买的数量
                paymentInfo.mCurrentActivity=getActivity();
                paymentInfo.mSerialNumber = params.onPayOrderID();
                // Concatenating with "" turns a null order ID into the text "null", so the
                // timestamp fallback below only applies when the ID is an empty string.
                String orderID = "" + params.onPayOrderID();
                paymentInfo.mItemId = TextUtils.isEmpty(orderID) ? "" + System.currentTimeMillis() : orderID; // 道具id
                paymentInfo.mReserved = params.onPayOrderID(); // 游戏CP的透传信息
                paymentInfo.mPlayerId = params.getRoleId();
                paymentInfo.mPlayerNickName = params.getRoleName();
                paymentInfo.mServerId = params.getServerId();
                paymentInfo.mServerName = params.getServerName();
                paymentInfo.mRate=10f;

                // The result comes back through mPayObsv, which drops a null result and otherwise
                // passes it to showPayResult.
                mIGPApi.buy(paymentInfo, mPayObsv);
            }
        });
    }

    private void showPayResult(GPPayResult result) {
        // Code 0 reports onResult(10) and code 4 onResult(33); codes 3, 6 and 7 report nothing,
        // and every other code, listed or not, reports onResult(11). E.g. code -1 gives
        // onResult(11).
        switch (result.mErrCode) {
            case 1000:
                YZXSDK.getInstance().onResult(11);
                break;
            case -2:
            case -1:
                YZXSDK.getInstance().onResult(11);
                break;
            case 0:
                YZXSDK.getInstance().onResult(10);
                break;
            case 1:
            case 2:
                YZXSDK.getInstance().onResult(11);
                break;
            case 3:
            case 6:
            case 7:
                // 这些结果码不回调
                break;
            case 4:
                YZXSDK.getInstance().onResult(33);
                break;
            case 5:
            case 8:
            case 9:
                YZXSDK.getInstance().onResult(11);
                break;
            default:
                YZXSDK.getInstance().onResult(11);
                break;
        }
    }

    @Override
    public void initSuc() {
        // The API object is delivered asynchronously, so mIGPApi stays null until this callback
        // runs; inside it, onCreate, the observer and initSdk are called in that order on the new
        // API.
        GPApiFactory.getGPApiForMarshmellow(getActivity(), new Callback() {
            @Override
            public void onCallBack(IGPApi api) {
                mIGPApi = api;
                mIGPApi.onCreate(getActivity());
                // Both SDK-side account switch and logout events are reported to YZXSDK as the
                // same onLogout call.
                mIGPApi.setSDKInnerEventObserver(new IGPSDKInnerEventObserver() {
                    @Override
                    public void onSdkSwitchAccount() {
                        YZXSDK.getInstance().onLogout();
                    }

                    @Override
                    public void onSdkLogout() {
                        YZXSDK.getInstance().onLogout();
                    }
                });
                // APP_ID and APP_KEY come from the sdkParams loaded in init; the init outcome
                // lands in mInitObsv.
                mIGPApi.initSdk(getActivity(), sdkParams.getString("APP_ID"), sdkParams.getString("APP_KEY"), mInitObsv);

            }
        });

    }
}
