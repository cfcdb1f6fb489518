package app.webview.chrome;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.TimeUnit;

import webview.jsbridge.handler.JsBridgeHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The web pages' bridge commands, sent as a page sends them (NEJsbridge2.invoke) to the bridge that
// the app's web views get from WebViewClientFactory; the answer is the script the bridge runs in the page.
// The app runs as the manifest starts it.
@RunWith(RobolectricTestRunner.class)
public class WebViewClientFactoryTest {

    private Application app;
    private YXWebView webView;
    private JsBridgeHandler bridge;

    @Before
    public void openPage() {
        // The app's frame-rate monitor asks for every next frame: frames come only as the clock moves on.
        ShadowChoreographer.setPaused(true);
        app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new YXWebView(activity);
        bridge = WebViewClientFactory.create(activity, webView, null, null, false);
    }

    // the page's call, then the result object of the bridge's answer to that call id
    private JSONObject call(int id, String method) throws Exception {
        bridge.jsBridge.invoke(id, method, "{}");
        // the bridge's message waits behind the next frame
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        String prefix = "javascript:window.jsonRPC.onMessage(";
        assertTrue(script, script != null && script.startsWith(prefix));
        JSONObject answer = new JSONObject(script.substring(prefix.length(), script.length() - 1));
        assertEquals(id, answer.getInt("id"));
        return answer.getJSONObject("result");
    }

    private void setWifi(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                        : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
    }

    @Test
    public void getNetworkTypeAnswersOneOnWifiAndTwoOtherwise() throws Exception {
        setWifi(true);
        assertEquals("1", call(7, "getNetworkType").getString("type"));
        setWifi(false);
        assertEquals("2", call(8, "getNetworkType").getString("type"));
    }

    @Test
    public void readClipboardAnswersTheCopiedTextAndEmptyWithoutAClip() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("code", "YX-8848"));
        assertEquals("YX-8848", call(3, "nejReadClipboard").getString("result"));
        clipboard.clearPrimaryClip();
        assertEquals("", call(4, "nejReadClipboard").getString("result"));
    }

    @Test
    public void pushStatusFollowsTheSystemNotificationSwitch() throws Exception {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(nm).setNotificationsEnabled(true);
        assertEquals(1, call(5, "nejGetPushStatus").getInt("status"));
        shadowOf(nm).setNotificationsEnabled(false);
        assertEquals(0, call(6, "nejGetPushStatus").getInt("status"));
    }
}
