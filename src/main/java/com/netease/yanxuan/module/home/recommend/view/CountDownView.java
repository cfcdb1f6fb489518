/*
 * A horizontal LinearLayout that inflates a three-field timer layout and keeps its hour, minute
 * and second TextViews in public fields, each set to "99" until callers write their own values.
 */
package com.netease.yanxuan.module.home.recommend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.yanxuan.R;

/**
 * 倒计时View
 */
public class CountDownView extends LinearLayout {
    public TextView hourView;
    public TextView minuteView;
    public TextView secondView;

    public CountDownView(Context context) {
        super(context);
        initView();
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Called from both constructors, so all three fields are set once construction ends. The
     * lookups require the inflated layout to contain those ids.
     */
    public final void initView() {
        this.setOrientation(HORIZONTAL);
        inflate(getContext(), R.layout.view_finite_time_buy_timer, this);
        hourView = findViewById(R.id.finite_time_buy_timer_hour);
        minuteView = findViewById(R.id.finite_time_buy_timer_minute);
        secondView = findViewById(R.id.finite_time_buy_timer_second);

        hourView.setText("99");
        minuteView.setText("99");
        secondView.setText("99");
    }

}
