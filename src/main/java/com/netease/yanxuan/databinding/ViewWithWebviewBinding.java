/*
 * Wraps the web view container layout: a FrameLayout stacking the web view, a loading image and a
 * progress bar. The inflate methods build the tree and pass its root to bind. bind finds all three
 * children in order and throws with the first missing ID, so a binding only exists when the web
 * view and both loading indicators are present.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

public final class ViewWithWebviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final YXWebView webview;
    @NonNull
    public final SimpleDraweeView webviewLoading;
    @NonNull
    public final ProgressBar webviewProgress;

    private ViewWithWebviewBinding(@NonNull FrameLayout rootView, @NonNull YXWebView webview, @NonNull SimpleDraweeView webviewLoading, @NonNull ProgressBar webviewProgress) {
        this.rootView = rootView;
        this.webview = webview;
        this.webviewLoading = webviewLoading;
        this.webviewProgress = webviewProgress;
    }

    @NonNull
    public static ViewWithWebviewBinding bind(@NonNull View view) {
        // id is updated before each of the three lookups. For example, if webview and
        // webview_loading are found but webview_progress is not, id is R.id.webview_progress at
        // the throw and the message names it.
        int id = R.id.webview;
        YXWebView webview = ViewBindings.findChildViewById(view, id);
        if (webview != null) {
            id = R.id.webview_loading;
            SimpleDraweeView webviewLoading = ViewBindings.findChildViewById(view, id);
            if (webviewLoading != null) {
                id = R.id.webview_progress;
                ProgressBar webviewProgress = ViewBindings.findChildViewById(view, id);
                if (webviewProgress != null) {
                    // The root must be a FrameLayout, or this cast throws ClassCastException.
                    return new ViewWithWebviewBinding((FrameLayout) view, webview, webviewLoading, webviewProgress);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewWithWebviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewWithWebviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return this layout's root, which bind
        // needs; attaching is done separately with addView.
        View root = layoutInflater.inflate(R.layout.view_with_webview, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout given to bind, the parent of the web view and both loading
        // indicators.
        return this.rootView;
    }
}
