/*
 * Shows a millisecond duration as zero-padded hours, minutes and seconds in three text fields
 * taken from an inflated layout. Every constructor runs initView, which binds the fields and shows
 * 00:00:00. Callers then push new times through updateCountDown.
 */
package com.netease.yanxuan.module.home.newrecommend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.netease.yanxuan.R;

public class NewTimeCountDownView extends ConstraintLayout {
    public TextView hourView;
    public TextView minuteView;
    public TextView secondView;

    public NewTimeCountDownView(Context context) {
        super(context);
        initView();
    }

    public NewTimeCountDownView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NewTimeCountDownView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Pads only values below 10, so 7 becomes "07" and 123 stays "123".
     */
    public final String formatTwoDigits(long s) {
        String str = String.valueOf(s);
        return s < 10 ? "0" + str : str;
    }

    public final void initView() {
        // Attaching to this view puts the three text fields inside it, so the findViewById calls
        // below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_new_home_time_count_down_view, this, true);
        hourView = findViewById(R.id.tv_hour);
        minuteView = findViewById(R.id.tv_min);
        secondView = findViewById(R.id.tv_sec);
        updateCountDown(0);
    }

    /**
     * Drops leftover milliseconds, then takes seconds and minutes by modulo 60. Hours have no cap,
     * so 90061000 ms gives 90061 s, which shows as "25", "01" and "01".
     */
    public void updateCountDown(long time) {
        long sec = time / 1000;
        secondView.setText(formatTwoDigits(sec % 60));
        sec /= 60;
        minuteView.setText(formatTwoDigits(sec % 60));
        sec /= 60;
        hourView.setText(formatTwoDigits(sec));
    }
}
