/*
 * A centred horizontal row holding title text and an arrow icon, both inflated from a layout. The
 * arrow rotates to show an open or closed state, and the button's pressed state is passed to both
 * children.
 */
package com.netease.yanxuan.module.refund.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.yanxuan.R;

/**
 * 带Arrow的文字
 */
public class OpenButton extends LinearLayout {
    public TextView titleView;
    public ImageView arrowView;

    public OpenButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.view_refund_detail_open_button, this);
        titleView = findViewById(R.id.tv_refund_detail);
        arrowView = findViewById(R.id.iv_refund_detail);
        setGravity(Gravity.CENTER);
    }

    /**
     * 切换箭头方向
     *
     * @param opened true：旋转180度，false：不旋转
     */
    public void setOpened(boolean opened) {
        // The pivot sits at the centre of the measured size, so the arrow turns in place. A turn
        // of 180 degrees points it the opposite way.
        arrowView.setPivotX(arrowView.getMeasuredWidth() / 2.0f);
        arrowView.setPivotY(arrowView.getMeasuredHeight() / 2.0f);
        arrowView.setRotation(opened ? 180f : 0f);
    }

    /*
     * 为了触摸反馈传递的代码
     */
    @Override
    public void setPressed(boolean pressed) {
        // Both children are set pressed along with this view, so their pressed-state looks follow
        // touches on the button.
        super.setPressed(pressed);
        titleView.setPressed(pressed);
        arrowView.setPressed(pressed);
    }

    /**
     * 设置按钮上的文字
     *
     * @param content 字符串
     */
    public void setButtonText(String content) {
        titleView.setText(content);
    }
}
