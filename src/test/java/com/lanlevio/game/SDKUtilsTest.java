/*
 * Drives the channel bridge end to end against LocalGPApi, checking the result codes, tokens and
 * logs the game receives for init, login, logout, exit, role upload and payment. Each test but the
 * first starts with launchPastSplash, so the SDK is already up. Codes are compared as whole
 * sequences, which begin with 1 from a successful init.
 */
package com.lanlevio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.flamingo.sdk.access.LocalGPApi;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanlevio.platfrom.core.YZXSDK;
import com.lanlevio.platfrom.core.plugin.analytics.YZXAnalyticsParams;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayParams;
import com.lanlevio.platfrom.verify.NTToken;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SDKUtilsTest {

    private final GameHarness game = new GameHarness();

    private final SDKUtils sdk = SDKUtils.getInstance();

    @After
    public void unpaidAgain() {
        // payAnswer is static in LocalGPApi and outlives a test, so each test resets it to the
        // default of 1.
        LocalGPApi.answerPaymentsWith(1);
    }

    private NTToken login() {
        // Login adds no result code; it only appends a token, and the last token is returned.
        sdk.login();
        return game.logins.get(game.logins.size() - 1);
    }

    private YZXPayParams order() {
        YZXPayParams params = new YZXPayParams();
        params.setProductName("60 gems");
        params.setPrice(600);
        params.setRoleId("r1");
        return params;
    }

    @Test
    public void emptyAppKeyFailsInitAndThenLogin() {
        // With APP_KEY empty, init fails and the game gets code 2 and the init-error toast; a
        // later login, which LocalGPApi refuses while uninitialized, gives 5 and no token.
        GameHarness.setMetaData("APP_KEY", "");
        GameHarness.launchPastSplash();
        assertEquals(List.of(2), game.results);
        assertEquals("初始化回调:初始化配置错误", ShadowToast.getTextOfLatestToast());
        sdk.login();
        assertEquals(List.of(2, 5), game.results);
        assertTrue(game.logins.isEmpty());
    }

    @Test
    public void loginHandsTheChannelAccountToTheGame() {
        GameHarness.launchPastSplash();
        NTToken token = login();
        JsonObject extension = JsonParser.parseString(token.getExtension()).getAsJsonObject();
        assertEquals(extension.get("uin").getAsString(), token.getSdkUserID());
        assertEquals(extension.get("accountName").getAsString(), token.getSdkUsername());
        assertFalse(extension.get("token").getAsString().isEmpty());
        assertTrue(extension.has("channelName") && extension.has("version"));
        assertEquals(token, YZXSDK.getInstance().getNTToken());
    }

    @Test
    public void logoutAndSwitchAccountReachTheGame() {
        GameHarness.launchPastSplash();
        login();
        // Logout and switchAccount each reach the game as one onLogout and clear the stored token,
        // so logouts counts 1 and then 2.
        sdk.logout();
        assertEquals(1, game.logouts);
        assertNull(YZXSDK.getInstance().getNTToken());
        login();
        sdk.switchAccount();
        assertEquals(2, game.logouts);
        assertNull(YZXSDK.getInstance().getNTToken());
    }

    @Test
    public void exitFinishesTheGame() {
        SplashActivity activity = GameHarness.launchPastSplash();
        sdk.exit();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void roleDataIsUploadedOnlyWhenSignedIn() {
        GameHarness.launchPastSplash();
        YZXAnalyticsParams role = new YZXAnalyticsParams();
        role.setType("3");
        role.setRoleid("role-42");
        // Before login LocalGPApi has no uin and answers 1, which reaches the game as 38; after
        // login it answers 0, which reaches it as 37, while the first YZXSDK log line holds the
        // role JSON.
        sdk.submit(role);
        login();
        sdk.submit(role);
        assertEquals(List.of(1, 38, 37), game.results);
        assertTrue(ShadowLog.getLogsForTag("YZXSDK").get(0).msg.contains("role-42"));
    }

    @Test
    public void payIsUnpaidByDefault() {
        GameHarness.launchPastSplash();
        NTToken token = login();
        YZXPayParams params = order();
        sdk.pay(params);
        assertEquals(List.of(1, 11), game.results);
        // The user id from login travels in the order's extension under "cuserid", and the two
        // orders get distinct generated ids.
        assertEquals(token.getSdkUserID(), params.getExtension().get("cuserid"));
        YZXPayParams second = order();
        sdk.pay(second);
        assertFalse(params.onPayOrderID().isEmpty());
        assertFalse(params.onPayOrderID().equals(second.onPayOrderID()));
    }

    @Test
    public void payAnswersMapToResults() {
        GameHarness.launchPastSplash();
        login();
        // Answer 0 reaches the game as 10, answer 4 adds no code and answer 3 gives 33, so the
        // list holds just three codes after the init's 1.
        LocalGPApi.answerPaymentsWith(0);
        sdk.pay(order());
        LocalGPApi.answerPaymentsWith(4);
        sdk.pay(order());
        LocalGPApi.answerPaymentsWith(3);
        sdk.pay(order());
        assertEquals(List.of(1, 10, 33), game.results);
    }
}
