/*
 * A Weex component that inflates a layout with one text view and sets that text from the
 * buttonText prop. A tap on the component opens MyOrderFormsActivity. The bubbleText prop is only
 * stored. show and hide are callable from JS, and both only cancel the animator in mLastAnimator
 * when it is running. initComponentHostView must run before setButtonText, because it is what
 * assigns mTextView.
 */
package com.netease.yanxuan.weex.component;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.orderform.activity.MyOrderFormsActivity;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.dom.WXDomObject;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;

/**
 * 评论引导按钮
 */
public class NECommentButton extends WXComponent<ConstraintLayout> {

    private TextView mTextView;
    private ObjectAnimator mLastAnimator;

    private String mBubbleText;

    public NECommentButton(WXSDKInstance instance, WXDomObject dom, WXVContainer parent) {
        super(instance, dom, parent);
    }


    public NECommentButton(WXSDKInstance instance, WXDomObject dom, WXVContainer parent, int priority) {
        super(instance, dom, parent, priority);
    }

    @Override
    protected ConstraintLayout initComponentHostView(@NonNull final Context context) {
        // The layout is inflated with a null parent, so the layout_ attributes on the root element
        // of the XML are not applied.
        ConstraintLayout rootView = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.view_discovery_comment_button, null);
        mTextView = (TextView) rootView.findViewById(R.id.tv_text);

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be an Activity, or this cast throws ClassCastException when the
                // button is tapped.
                MyOrderFormsActivity.start((Activity) context, 5);
            }
        });

        return rootView;
    }

    @WXComponentProp(name = "buttonText")
    public void setButtonText(String buttonText) {
        // mTextView is assigned in initComponentHostView, so this prop must arrive after the host
        // view is built.
        mTextView.setText(buttonText);
    }


    @WXComponentProp(name = "bubbleText")
    public void setBubbleText(String bubbleText) {
        mBubbleText = bubbleText;
    }

    @JSMethod
    public void show() {
        cancelAnimation();
    }

    @JSMethod
    public void hide() {
        cancelAnimation();
    }

    private void cancelAnimation() {
        if (mLastAnimator == null) {
            return;
        }
        if (mLastAnimator.isRunning()) {
            mLastAnimator.cancel();
            // The reference is cleared only after a cancel; an animator that has already finished
            // stays referenced.
            mLastAnimator = null;
        }
    }
}
