/*
 * Drives a transparent web popup window from loading a URL, through the page's ready signal, to a
 * user close, and records the listener's callbacks in the order they arrive. The window is created
 * over a live activity, loadUrl sets its page, and onReady makes it show in a dialog fragment. The
 * fragment manager has to run its pending transactions before the dialog is checked. The close
 * button's tap must then reach the listener as a result carrying the URL and true, followed by a
 * dismiss.
 */
package com.netease.yanxuan.common.talnolor.view.transwebview;

import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.netease.yanxuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import popup4.WebPopupListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TransWebViewWindowTest {

    // A transparent web popup (the clipboard command's, the home page's) shows its page in the
    // full-screen transparent dialog once the page is ready; its close button dismisses it.
    @Test
    public void aReadyPageShowsInTheTransparentDialogAndItsCloseButtonDismissesIt() {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Callbacks are appended in arrival order, so the final string checks both their content
        // and their sequence.
        List<String> events = new ArrayList<>();
        TransWebViewWindow window = TransWebViewWindow.create(page, null, false, new WebPopupListener() {
            @Override
            public void onUrlIntercepted(WebView webView, String url) {
            }

            @Override
            public void onResult(String result, boolean status) {
                events.add("result " + result + " " + status);
            }

            @Override
            public void onWebViewReady(com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView webView,
                                       jsbridge2.JsBridgeManager jsBridgeManager) {
            }

            @Override
            public void onDismiss() {
                events.add("dismissed");
            }
        });
        window.loadUrl("https://act.example/popup.html");

        // the page's ready signal
        window.onReady();
        // Fragment commits are queued, and the dialog is not shown until they run.
        page.getSupportFragmentManager().executePendingTransactions();

        TransWebDialogFragment dialog = window.dialogFragment;
        assertTrue(dialog.isShown());
        // The cancel button's grandparent is the window itself, so the window's own view is hosted
        // inside the dialog's view.
        assertSame(window, dialog.getView().findViewById(R.id.trans_cancel).getParent().getParent());
        window.findViewById(R.id.trans_cancel).performClick();
        // Runs posted main-thread work so that the dismiss callback has arrived before the events
        // are read.
        ShadowLooper.idleMainLooper();

        assertEquals("[result https://act.example/popup.html true, dismissed]", events.toString());
        assertTrue(window.isDismissed());
    }
}
