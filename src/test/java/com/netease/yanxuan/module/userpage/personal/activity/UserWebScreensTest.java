/*
 * Robolectric tests that open the user page's web-backed screens and check which address their
 * WebView loaded last. lastCall lets the main looper run for one second and then reads the last
 * URL through the WebView's shadow. For the member and interest screens that last URL is the
 * APPEARED script. The help-centre test gets its page address from a WzpServer answer and checks
 * the help flag on the request. The points-centre test opens the screen by route with no page and
 * looks for the network error toast among every toast shown.
 */
package com.netease.yanxuan.module.userpage.personal.activity;

import android.webkit.WebView;
import android.widget.TextView;

import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.AppStart;
import com.netease.yanxuan.R;
import com.netease.yanxuan.SignedIn;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.module.base.webview.YXRefreshWebViewActionBarActivity;
import com.netease.yanxuan.module.userpage.helpcenter.HelpCenterActivity;
import com.netease.yanxuan.module.userpage.member.activity.MemCenterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import router.SchemeRouter;

import static com.netease.yanxuan.Screens.await;
import static com.netease.yanxuan.Screens.open;
import static com.netease.yanxuan.Screens.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user page's web screens: member centre, interests, help centre and points centre. */
@RunWith(RobolectricTestRunner.class)
public class UserWebScreensTest {

    /**
     * The address handed straight to the member and interest screens, and returned by the server
     * as helpUrl in the help-centre test.
     */
    private static final String PAGE = "https://m.shop.portal.example/member.html";
    /**
     * The exact script string that must be the web view's last loaded URL once a screen's page is
     * shown.
     */
    private static final String APPEARED = "javascript:(window.onWebViewDidAppear && window.onWebViewDidAppear(1))";

    @Rule
    public final SignedIn signedIn = new SignedIn();

    // What the screen's web view ran last: a shown page is told that it appeared.
    private static String lastCall(YXRefreshWebViewActionBarActivity<?, ?, ?, ?> screen) {
        // Idling the main looper for a second lets the screen's posted work run, so the appear
        // call is made before the URL is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return shadowOf(AppStart.find(screen.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
    }

    @Test
    public void theMemberCentreShowsItsPage() {
        MemCenterActivity member = open(host -> MemCenterActivity.start(host, PAGE));

        assertEquals(APPEARED, lastCall(member));
    }

    @Test
    public void interestsShowTheirPage() {
        InterestWebviewActivity interests = open(host -> InterestWebviewActivity.start(host, PAGE));

        assertEquals(APPEARED, lastCall(interests));
    }

    // The help centre asks the server for its page's address and shows that page.
    @Test
    public void theHelpCentreShowsThePageThatTheServerNames() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            // The server names PAGE as the help address, so the web view is expected to end on the
            // same address.
            server.enqueue("/xhr/help/getUrl.json", "{\"code\":\"200\",\"data\":{\"helpUrl\":\"" + PAGE + "\"}}");
            // open also takes a router URL. The from=mine query travels with the route.
            HelpCenterActivity help = open(HelpCenterActivity.ROUTER_URL + "?from=mine");

            WebView page = AppStart.find(help.getWindow().getDecorView(), WebView.class);
            // Polled rather than read once, because the address arrives only after the server's
            // answer.
            await(() -> PAGE.equals(shadowOf(page).getLastLoadedUrl()));
            // The recorded request has to carry help with the string value true among its params.
            assertEquals("true", server.takeRequest("/xhr/help/getUrl.json").params.getString("help"));
        }
    }

    // Without a page the points centre says so.
    @Test
    public void thePointsCentreWithoutAPageSaysSo() {
        // Routed with no page address, so the screen has nothing to show.
        PointsCenterWebviewActivity points = open(host -> SchemeRouter.route(host, PointsCenterWebviewActivity.ROUTER_URL));

        // Its own toast, whatever the page's requests to no server toast after it.
        toastText();
        // The match scans every shown toast by the toast library's toast_text view, not only the
        // latest. The toastText call above is made only for its effect, as its result is not used.
        String said = points.getString(R.string.network_exception_error);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream().anyMatch(toast ->
                said.equals(((TextView) toast.getView().findViewById(com.netease.libs.netoast.R.id.toast_text)).getText().toString())));
    }
}
