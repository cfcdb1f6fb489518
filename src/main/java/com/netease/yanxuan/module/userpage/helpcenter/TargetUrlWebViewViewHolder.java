/*
 * Web-view list holder for TargetUrlActivity. inflate hides the web view until the first page
 * finishes loading, and onPageFinished shows it. Only the first finished load plays a 500 ms
 * fade-in. Params supplies the shared web-view layout.
 */
package com.netease.yanxuan.module.userpage.helpcenter;

import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.webview.BrateRelViewHolder;

@ViewHolderParams(params = TargetUrlWebViewViewHolder.Params.class)
public class TargetUrlWebViewViewHolder extends BrateRelViewHolder {

    private boolean mIsFirstShow = true;

    public TargetUrlWebViewViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        super.inflate();
        // The web view stays invisible and takes no space until onPageFinished, so no half-loaded
        // content shows.
        mWebView.setAlpha(0f);
        mWebView.setVisibility(View.GONE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        mWebView.setVisibility(View.VISIBLE);
        mWebView.setAlpha(1f);
        // The flag limits the 0.01-to-1.0 fade to the first finished page; setFillAfter keeps the
        // end alpha, and later loads appear at once.
        if (mIsFirstShow) {
            AlphaAnimation appearAnimation = new AlphaAnimation(0.01f, 1.0f);
            appearAnimation.setDuration(500);
            appearAnimation.setFillAfter(true);
            mWebView.startAnimation(appearAnimation);
            mIsFirstShow = false;
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.view_with_webview;
        }
    }
}
