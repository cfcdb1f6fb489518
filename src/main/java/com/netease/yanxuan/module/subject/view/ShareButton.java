/*
 * Share button that shows the share icon selector. Its onAction only calls the empty base action,
 * so tapping it does nothing in this class.
 */
package com.netease.yanxuan.module.subject.view;

import android.content.Context;
import android.util.AttributeSet;

import com.netease.yanxuan.R;

public class ShareButton extends BaseRightButton {

    public ShareButton(Context context) {
        this(context, null);
    }

    @Override
    public void onAction() {
        super.onAction();
    }

    public ShareButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setImageResource(R.drawable.selector_nav_btn_share);
    }



}
