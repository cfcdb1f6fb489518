/*
 * Favorite toggle button. bindModel copies the model's isCollect flag into the selected state, and
 * onAction sends the current flag to the page through ExecuteJsUtil and marks the button as
 * clicked. The clicked flag is state that onAction and setClicked write and onAttachedToWindow
 * reads, so the scale animation only plays after a click.
 */
package com.netease.yanxuan.module.subject.view;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.webView.ExecuteJsUtil;
import com.netease.talnolor.common.talnolor.view.yxwebview.handler.RightBtnModel;

import app.util.ActivityUtils;

public class CollectButton extends BaseRightButton {

    public boolean clicked;

    public CollectButton(Context context) {
        this(context, null);
    }

    @Override
    public void bindModel(RightBtnModel model, WebView webView) {
        super.bindModel(model, webView);
        if (model != null && model.params != null) {
            setSelected(model.params.isCollect == 1);
            Activity activity = ActivityUtils.getActivity(getContext());
            if (activity != null) {
                // An isCollect of 1 gives the hosting activity RESULT_CANCELED, and any other
                // value gives RESULT_OK. This runs on every bind, so the last model bound decides
                // the result.
                activity.setResult(model.params.isCollect == 1 ? Activity.RESULT_CANCELED : Activity.RESULT_OK);
            }
        }
    }

    @Override
    public void onAction() {
        super.onAction();
        // Set before the null checks, so a tap counts as a click even when nothing is sent to the
        // page.
        clicked = true;
        if (webView != null && model != null && model.params != null) {
            ExecuteJsUtil.notifyCollectClick(webView, model.params.isCollect);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Needs both a prior click and isCollect equal to 1. A button that was bound as collected
        // but never tapped does not animate when it is attached.
        if(model!=null&&model.params!=null&&model.params.isCollect==1&&clicked){
            Animator anim = AnimatorInflater.loadAnimator(getContext(), R.animator.scale_out_in);
            anim.setTarget(this);
            anim.start();
        }
    }

    public CollectButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollectButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setImageResource(R.drawable.selector_subject_add_favor);
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }
}
