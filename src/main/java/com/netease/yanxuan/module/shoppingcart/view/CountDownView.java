/*
 * Shows a countdown string in one of two styles. A colon-separated value with exactly three parts
 * fills separate hour, minute and second views and hides the day view. Anything else is shown
 * whole in the day view. Child views are looked up in onFinishInflate, so setCountDown must only
 * be called on an inflated instance.
 */
package com.netease.yanxuan.module.shoppingcart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.netease.yanxuan.R;

/**
 * 倒计时控件
 */
public class CountDownView extends FrameLayout {

    public TextView dayView;
    public View hmsContainer;
    public TextView hourView;
    public TextView minuteView;
    public TextView secondView;

    public CountDownView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountDown(String countDown) {
        // For example, "05:30:12" splits into three parts and uses the hour-minute-second style,
        // while "1:2" or "3 days" splits into fewer parts and falls to the day style.
        String[] sa = countDown.split(":");
        if (sa.length == 3) {
            // 时分秒样式
            dayView.setVisibility(GONE);
            hmsContainer.setVisibility(VISIBLE);
            hourView.setText(sa[0]);
            minuteView.setText(sa[1]);
            secondView.setText(sa[2]);
        } else {
            // 剩余天数样式
            dayView.setVisibility(VISIBLE);
            dayView.setText(countDown);
            hmsContainer.setVisibility(GONE);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        dayView = findViewById(R.id.day);
        hmsContainer = findViewById(R.id.hms_container);
        hourView = findViewById(R.id.hour);
        minuteView = findViewById(R.id.minute);
        secondView = findViewById(R.id.second);
    }
}
