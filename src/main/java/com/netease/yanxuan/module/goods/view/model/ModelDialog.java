package com.netease.yanxuan.module.goods.view.model;

import android.app.Dialog;
import android.graphics.Color;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The detail banner's 3D model: a full-screen dialog that loads the model page over the banner's
 * image, which stays shown until the page has loaded. The banner's video is stopped as it opens.
 * available (whether the commodity can be bought) is taken from the banner but not shown here.
 */
public class ModelDialog extends Dialog {

    private final Runnable onOpen;

    public ModelDialog(ComponentActivity activity, String modelUrl, String coverUrl, boolean available, Runnable onOpen) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.onOpen = onOpen;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout content = new FrameLayout(activity);
        content.setBackgroundColor(Color.BLACK);
        WebView webView = new WebView(activity);
        SimpleDraweeView cover = new SimpleDraweeView(activity);
        cover.setImageURI(coverUrl);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                cover.setVisibility(android.view.View.GONE);
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        content.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        content.addView(cover, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(content);
        webView.loadUrl(modelUrl);
    }

    @Override
    public void show() {
        super.show();
        if (onOpen != null) {
            onOpen.run();
        }
    }
}
