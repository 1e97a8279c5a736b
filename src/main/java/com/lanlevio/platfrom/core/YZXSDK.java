/*
 * Shared platform object between the channel code and the game: init stores the launching
 * activity, setSDKListener stores the game's listener, and onLoginResult stores the current token.
 * The channel's results, logins and logouts are passed on to that listener, or dropped while none
 * is set. init must run before registerActivity, showToast or toExit, since they use the stored
 * activity without a check. Order placing and role reporting run synchronously on the caller's
 * thread.
 */
package com.lanlevio.platfrom.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.lanlevio.platfrom.core.itf.YZXSDKInitCallback;
import com.lanlevio.platfrom.core.itf.YZXSDKListener;
import com.lanlevio.platfrom.core.plugin.analytics.YZXAnalyticsParams;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayOrderCallback;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayParams;
import com.lanlevio.platfrom.crash.crashutils.GsonUtil;
import com.lanlevio.platfrom.verify.NTToken;

import java.util.Map;
import java.util.UUID;

/**
 * The game's platform: holds the game activity and the game's listener, and hands the channel's
 * results on to it.
 */
public class YZXSDK {

    private static final String TAG = "YZXSDK";

    /**
     * Built on the first getInstance call and kept for the rest of the process.
     */
    private static YZXSDK instance;

    /**
     * Static, so it can be set before the instance exists; it is read only when the task posted by
     * init runs.
     */
    private static YZXSDKInitCallback initCallback;

    private Activity activity;

    private YZXSDKListener listener;

    private NTToken token;

    private ActivityProxyImlp activityProxy;

    private Application lifecycleApplication;

    public static YZXSDK getInstance() {
        if (instance == null) {
            // The second null test inside the lock keeps two threads that both saw null from
            // building two instances.
            synchronized (YZXSDK.class) {
                if (instance == null) {
                    instance = new YZXSDK();
                }
            }
        }
        return instance;
    }

    public static void setinitCallback(YZXSDKInitCallback callback) {
        // A callback set after the main thread has run init's posted task is not told; one set
        // between init and that run still is.
        initCallback = callback;
    }

    /**
     * Keeps the game activity, then tells the callback registered by then that the platform is up.
     */
    public void init(Activity activity) {
        this.activity = activity;
        // Posting to the main looper makes initSuc arrive after init has returned, on the main
        // thread, even when init is called from another thread; tests must idle the looper before
        // they see it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (initCallback != null) {
                    initCallback.initSuc();
                }
            }
        });
    }

    public Activity getActivity() {
        return activity;
    }

    public void setSDKListener(YZXSDKListener listener) {
        this.listener = listener;
    }

    public SDKParams getSDKParams(Context context) {
        try {
            // Meta-data is read anew on each call, so values changed in the PackageManager show up
            // at once.
            return new SDKParams(context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA).metaData);
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package gives empty params, so lookups return null instead of throwing.
            return new SDKParams(null);
        }
    }

    public String getMetaData(Context context, String key) {
        return getSDKParams(context).getString(key);
    }

    /**
     * Hands the game activity's start, resume, pause, stop and destroy on to the proxy.
     */
    public void registerActivity(ActivityProxyImlp proxy) {
        // The proxy is swapped on every call, and the callbacks below read this field, so events
        // reach the latest proxy.
        activityProxy = proxy;
        Application application = activity.getApplication();
        // Callbacks are registered once per Application; a second call with a new proxy only swaps
        // the field, so no event is delivered twice.
        if (application == lifecycleApplication) {
            return;
        }
        lifecycleApplication = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
                // These callbacks fire for every activity of the app; only the one stored by init
                // is forwarded, compared by identity when the event comes.
                if (a == activity) {
                    activityProxy.onStart();
                }
            }

            @Override
            public void onActivityResumed(Activity a) {
                if (a == activity) {
                    activityProxy.onResume();
                }
            }

            @Override
            public void onActivityPaused(Activity a) {
                if (a == activity) {
                    activityProxy.onPause();
                }
            }

            @Override
            public void onActivityStopped(Activity a) {
                if (a == activity) {
                    activityProxy.onStop();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == activity) {
                    activityProxy.onDestroy();
                }
            }
        });
    }

    public void onResult(int code) {
        if (listener != null) {
            listener.onResult(code);
        }
    }

    public NTToken getNTToken() {
        return token;
    }

    public void onLoginResult(NTToken token) {
        // The token is stored before the listener hears of it, so getNTToken called inside the
        // listener already returns it.
        this.token = token;
        if (listener != null) {
            listener.onLoginResult(token);
        }
    }

    public void onLogout() {
        // Cleared first, so getNTToken is null by the time the listener runs.
        token = null;
        if (listener != null) {
            listener.onLogout();
        }
    }

    public void showToast(final String message) {
        // Toasts must be made on the UI thread; runOnUiThread runs at once when already there and
        // otherwise posts the task.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void toExit() {
        // Finishes only the activity stored by init, which in this app is the SplashActivity.
        activity.finish();
    }

    /**
     * The platform's statistics: the role data is logged as JSON.
     */
    public void submitInfo(YZXAnalyticsParams params) {
        // Gson leaves out null fields, so a role with only type "3" and roleid "role-42" logs as
        // {"type":"3","roleid":"role-42"}.
        Log.i(TAG, "submitInfo: " + GsonUtil.GsonString(params));
    }

    /**
     * Places the order: the params get the extension and an order id of their own, then go to the
     * callback.
     */
    public void onPayOrder(YZXPayParams params, Map<String, Object> extension, YZXPayOrderCallback callback) {
        params.setExtension(extension);
        // A UUID's 36 characters minus its four hyphens leave 32 hex digits; a fresh one per call
        // gives each order its own id.
        params.setOrderID(UUID.randomUUID().toString().replace("-", ""));
        // The callback runs synchronously, before onPayOrder returns.
        callback.order(params);
    }
}
