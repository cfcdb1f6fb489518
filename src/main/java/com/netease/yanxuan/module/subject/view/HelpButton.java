/*
 * Help button that shows a help icon. When tapped through onAction, it opens the model's
 * params.url in YXRefreshBrateRelActivity. Nothing happens if the context, model or params is
 * null, or if the URL is empty.
 */
package com.netease.yanxuan.module.subject.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.webview.YXRefreshBrateRelActivity;

public class HelpButton extends BaseRightButton {

    public HelpButton(Context context) {
        this(context, null);
    }

    @Override
    public void onAction() {
        super.onAction();
        Context context = getContext();
        if (context != null && model != null && model.params != null) {
            if (!TextUtils.isEmpty(model.params.url)) {
                YXRefreshBrateRelActivity.start(context, model.params.url);
            }
        }
    }

    public HelpButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HelpButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setImageResource(R.mipmap.nav_help_ic);
    }


}
