/*
 * Runs the digital-currency pay from EpayHelper.dcepPay under Robolectric, with a MockWebServer
 * answering by path end. Each test installs its own dispatcher, starts the server, points
 * SdkConfig.serverUrl at it and sets user, platform and session on EpayHelper before starting the
 * pay. RegisterActivity and then DcepPayingActivity are built by hand, each from the intent the
 * previous page started. The second test follows an unbound user sent to the wallet app by its
 * scheme, and the closed order found on the way back.
 */
package com.netease.epay.sdk.dcep.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Base64;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.base.core.SdkConfig;
import com.netease.epay.sdk.base.event.EpayEvent;
import com.netease.epay.sdk.core.EpayCallBack;
import com.netease.epay.sdk.core.EpayHelper;
import com.netease.epay.sdk.core.UserCredentials;
import com.netease.epay.sdk.register.RegisterActivity;
import com.netease.epay.verifysdk.util.HashUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.nio.charset.StandardCharsets;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static com.netease.yanxuan.Screens.await;
import static com.netease.yanxuan.Screens.awaitText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A digital-currency pay as the app's NeteasePayHelper.payDcep starts it: the pay SDK registers the device with its
 * server (a local stand-in), then its paying page asks that server for the user's wallets, shows the amount with
 * the first wallet, and lists the wallets to choose from.
 */
@RunWith(RobolectricTestRunner.class)
public class DcepPayingActivityTest {
    /**
     * The session registration hands out; answers to later requests are signed with the key
     * HashUtil.shortenKey makes from it.
     */
    private static final String SESSION = "SESSION-0123456789abcdefghijklmn";
    private final MockWebServer server = new MockWebServer();
    /**
     * Read before a test changes the static URL, so stop can restore it.
     */
    private final String serverUrl = SdkConfig.serverUrl;

    @Before
    public void pauseFrames() {
        // Frame callbacks wait for looper idling instead of running on their own.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stop() throws Exception {
        SdkConfig.serverUrl = serverUrl;
        server.shutdown();
    }

    // The server's answer as the SDK reads it: the JSON in base64, signed with the key of the request's session.
    private static MockResponse answer(String json, String session) {
        // NO_WRAP keeps the base64 on one line, as it sits inside a JSON string.
        String msg = Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        // Built by concatenation: base64 and the hex sign hold no quotes, so nothing needs
        // escaping.
        return new MockResponse().setBody("{\"msg\":\"" + msg + "\",\"sign\":\"" + HashUtil.md5Concat(msg, HashUtil.shortenKey(session)) + "\"}");
    }

    private static Fragment shown(FragmentActivity activity, Class<?> type) {
        // Only top-level fragments are searched; the first of the type is returned, or null.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void theServersWalletsArePaidFromAndListedToChooseFrom() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().endsWith("device_regist.htm")) {
                    return answer("{\"operationResp\":\"000000\",\"sessionId\":\"" + SESSION + "\",\"accountId\":\"A1\"}", "");
                }
                // bind true with two wallets: the counter shows the total and the first wallet,
                // and the list shows both.
                if (request.getPath().endsWith("get_ecny_pay_method_or_scheme.htm")) {
                    return answer("{\"operationResp\":\"000000\",\"bind\":true,\"totalOrderAmount\":\"12.00\",\"ecnyWalletInfoList\":["
                            + "{\"walletId\":\"w1\",\"walletName\":\"Wallet one\",\"bankName\":\"Bank A\"},"
                            + "{\"walletId\":\"w2\",\"walletName\":\"Wallet two\",\"bankName\":\"Bank B\"}]}", SESSION);
                }
                // Any other path gets 404.
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // Set after start, once the server's port is known.
        SdkConfig.serverUrl = server.url("/epaysdk/").toString();
        // As the app's PayManager sets up the SDK for the signed-in user, then starts the pay.
        EpayHelper.initUser(UserCredentials.initWithToken("token-1", "user@163.com", "0123456789abcdef"));
        EpayHelper.initPlatform("sign-1", "1767225600000", "yanxuan");
        EpayHelper.initSession("app-1", "1765800000000");
        Activity checkout = Robolectric.buildActivity(Activity.class).setup().get();
        new EpayHelper(new EpayCallBack() {
            @Override
            public void result(EpayEvent event) {
            }
        }).dcepPay(checkout, "{\"orderId\":\"A100\"}");
        // dcepPay only records a started intent; the register page is built from it.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                shadowOf(checkout).getNextStartedActivity()).setup().get();

        // The register page starts the paying page once registration is answered.
        await(() -> shadowOf(register).peekNextStartedActivity() != null);
        DcepPayingActivity paying = Robolectric.buildActivity(DcepPayingActivity.class,
                shadowOf(register).getNextStartedActivity()).setup().get();
        await(() -> shown(paying, DcepCheckoutCounterFragment.class) != null);
        View counter = shown(paying, DcepCheckoutCounterFragment.class).getView();
        awaitText(counter, "12.00");
        // The pay method row reads bank name, then wallet name.
        awaitText(counter, "Bank A Wallet one");

        // ll_paymethod is the pay method row; tapping it opens the wallet list.
        counter.findViewById(com.netease.epay.sdk.dcep.R.id.ll_paymethod).performClick();
        await(() -> shown(paying, DcepWalletSelectionFragment.class) != null);
        awaitText(shown(paying, DcepWalletSelectionFragment.class).getView(), "Bank B Wallet two");
    }

    /** An unbound user pays in the wallet app; back from it, an order the server calls closed leaves no loading up. */
    @Test
    public void backFromTheWalletAppAClosedOrderAsksToContinueWithNoLoadingLeft() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().endsWith("device_regist.htm")) {
                    return answer("{\"operationResp\":\"000000\",\"sessionId\":\"" + SESSION + "\",\"accountId\":\"A1\"}", "");
                }
                if (request.getPath().endsWith("get_ecny_pay_method_or_scheme.htm")) {
                    // bind false with a scheme: the paying page starts the wallet app with that
                    // URI as data.
                    return answer("{\"operationResp\":\"000000\",\"bind\":false,\"scheme\":\"dcepwallet://pay?id=A100\"}", SESSION);
                }
                if (request.getPath().endsWith("query_order_info.htm")) {
                    // The order query made on return finds the order closed.
                    return answer("{\"operationResp\":\"000000\",\"order\":{\"orderStatus\":\"CLOSED\"}}", SESSION);
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        SdkConfig.serverUrl = server.url("/epaysdk/").toString();
        // An activity that handles VIEW intents with the dcepwallet scheme is added, so the
        // package manager resolves the scheme to an installed app.
        ComponentName wallet = new ComponentName("cn.gov.pbc.dcep", "cn.gov.pbc.dcep.Pay");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("dcepwallet");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(wallet);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(wallet, filter);
        EpayHelper.initUser(UserCredentials.initWithToken("token-1", "user@163.com", "0123456789abcdef"));
        EpayHelper.initPlatform("sign-1", "1767225600000", "yanxuan");
        EpayHelper.initSession("app-1", "1765800000000");
        Activity checkout = Robolectric.buildActivity(Activity.class).setup().get();
        new EpayHelper(new EpayCallBack() {
            @Override
            public void result(EpayEvent event) {
            }
        }).dcepPay(checkout, "{\"orderId\":\"A100\"}");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                shadowOf(checkout).getNextStartedActivity()).setup().get();
        await(() -> shadowOf(register).peekNextStartedActivity() != null);
        // The controller is kept so the test can drive pause and resume later.
        ActivityController<DcepPayingActivity> paying = Robolectric.buildActivity(DcepPayingActivity.class,
                shadowOf(register).getNextStartedActivity()).setup();
        await(() -> shadowOf(paying.get()).peekNextStartedActivity() != null);
        // The started intent carries the scheme URI unchanged.
        assertEquals("dcepwallet://pay?id=A100", shadowOf(paying.get()).getNextStartedActivity().getDataString());

        // Pausing and resuming plays leaving for the wallet app and coming back; the return leads
        // to the order query, answered closed.
        paying.pause().resume();
        // The closed order brings up the "reEnter" dialog, and the "netLoading" fragment must be
        // gone as well.
        await(() -> paying.get().getSupportFragmentManager().findFragmentByTag("reEnter") != null);
        await(() -> paying.get().getSupportFragmentManager().findFragmentByTag("netLoading") == null);
    }
}
