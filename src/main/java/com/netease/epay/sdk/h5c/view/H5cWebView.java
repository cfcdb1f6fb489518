package com.netease.epay.sdk.h5c.view;

import android.content.Context;
import android.util.AttributeSet;

import com.netease.epay.sdk.base.hybrid.molt.MoltHybrid;
import com.netease.epay.sdk.base.view.BaseWebView;
import com.netease.epay.sdk.h5c.ui.H5CWebViewDelegate;

/**
 * The H5 container's WebView: the JS bridge is attached and the delegate serves offline
 * resources.
 */
public class H5cWebView extends BaseWebView {
    public H5CWebViewDelegate h5CWebViewDelegate;

    public H5cWebView(Context context) {
        this(context, null);
    }

    public H5cWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        h5CWebViewDelegate = new H5CWebViewDelegate();
        setWebViewClient(h5CWebViewDelegate);
        new MoltHybrid().attach(this);
    }
}
