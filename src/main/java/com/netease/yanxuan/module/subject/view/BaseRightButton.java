/*
 * Base image button for right-side page actions. bindModel stores a RightBtnModel and a WebView,
 * and subclasses read both in onAction, which does nothing here. The shorter constructors chain to
 * the three-argument one, so every instance gets the same 2dp horizontal padding.
 */
package com.netease.yanxuan.module.subject.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.netease.yanxuan.R;
import com.netease.talnolor.common.talnolor.view.yxwebview.handler.RightBtnModel;

import app.util.ResourceUtil;

public class BaseRightButton extends AppCompatImageButton {

    public RightBtnModel model;
    public static final int sidePadding = ResourceUtil.getDimensionPixelSize2(R.dimen.size_2dp);
    public WebView webView;

    public BaseRightButton(Context context) {
        this(context, null);
    }

    public void bindModel(RightBtnModel model, WebView webView) {
        this.model = model;
        this.webView = webView;
    }

    public BaseRightButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRightButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setPadding(sidePadding, 0, sidePadding, 0);
    }

    public void onAction() {
    }

    public String getType() {
        // Returns null until bindModel supplies a non-null model.
        return model != null ? model.btnType : null;
    }

}
