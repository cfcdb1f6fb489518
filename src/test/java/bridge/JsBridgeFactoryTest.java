package bridge;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jsbridge2.JsBridgeManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

// The commands every web page's bridge answers, on a bridge built as the app's pages build it.
@RunWith(RobolectricTestRunner.class)
public class JsBridgeFactoryTest {
    private Activity page;
    private YXWebView webView;
    private JsBridgeManager bridge;

    @Before
    public void openPage() {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        page = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new YXWebView(page);
        bridge = JsBridgeFactory.create(page, webView, null, null, false);
    }

    @Test
    public void isLocationAuthorizedAnswersWhetherTheAppMayReadTheLocation() {
        bridge.dispatchJsMessage(new JSMessage(3, "isLocationAuthorized", "{}"));
        assertEquals("javascript:window.jsonRPC.onMessage({\"jsonrpc\":\"2.0\",\"id\":3,\"result\":{\"authorized\":0}})",
                shadowOf(webView).getLastEvaluatedJavascript());

        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        bridge.dispatchJsMessage(new JSMessage(4, "isLocationAuthorized", "{}"));
        assertEquals("javascript:window.jsonRPC.onMessage({\"jsonrpc\":\"2.0\",\"id\":4,\"result\":{\"authorized\":1}})",
                shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void openAppReviewOpensTheAppsPageInTheInstalledStoreOnly() {
        Application app = page.getApplication();
        bridge.dispatchJsMessage(new JSMessage(5, "openAppReview", "{}"));
        assertNull(shadowOf(app).getNextStartedActivity());

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName()));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.example.store";
        store.activityInfo.name = "Store";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, store);
        bridge.dispatchJsMessage(new JSMessage(6, "openAppReview", "{}"));
        assertEquals(market.getData(), shadowOf(app).getNextStartedActivity().getData());
    }
}
