/*
 * Drives the in-app web screen. start() builds the launching intent from a host activity, and the
 * screen built from that intent shows the title and loads the url. Its WebViewClient sends a link
 * whose path is an sms: address to the SMS app with ACTION_SENDTO. Any other link, including one
 * with sms: only in its query, loads in the same WebView.
 */
package ray.toolkit.pocketx.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ray.toolkit.pocketx.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

// The screen runs in a plain Application, without the app's modules.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {

    /**
     * The intent comes from start() rather than being built here, so its extras use whatever keys
     * start() writes. The bare host activity only records the intent, and the screen is then built
     * from it.
     */
    private WebviewActivity open(String url, String title) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebviewActivity.start(host, url, title);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheTitleAndLoadsTheUrl() {
        WebviewActivity screen = open("http://localhost/help", "Help");

        assertEquals("Help", ((TextView) screen.findViewById(R.id.qr_text_title)).getText().toString());
        assertEquals("http://localhost/help", shadowOf(screen.webView).getLastLoadedUrl());
    }

    @Test
    public void anSmsLinkOpensTheSmsScreenAndOtherLinksStayInThePage() {
        WebviewActivity screen = open("http://localhost/help", "Help");
        WebView webView = screen.webView;

        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://localhost/sms:10086");
        Intent sms = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("sms:10086", sms.getData().toString());

        // getNextStartedActivity already took the SMS intent above, so null below means this link
        // started nothing and the WebView loaded it itself.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://localhost/next");
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("http://localhost/next", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void aLinkWhoseQueryMentionsSmsStaysInThePage() {
        WebviewActivity screen = open("http://localhost/help", "Help");
        WebView webView = screen.webView;

        // The query contains "sms:10086" too, yet nothing starts, so only an sms: address in the
        // path is handed to the SMS app.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://localhost/search?q=sms:10086");
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("http://localhost/search?q=sms:10086", shadowOf(webView).getLastLoadedUrl());
    }
}
