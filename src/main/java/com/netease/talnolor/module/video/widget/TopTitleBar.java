/*
 * Shows the title bar of the video player. It inflates its layout into itself, keeps the title
 * text view, and passes clicks on the back area to whatever TitleBarListener was set. setTitle
 * writes the text, and an empty or null title clears it.
 */
package com.netease.talnolor.module.video.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yxabstract.R;

import ui.callback3.TitleBarListener;

/**
 * 顶部标题栏
 */
public class TopTitleBar extends FrameLayout implements View.OnClickListener {

    public TextView titleView;
    public TitleBarListener listener;

    public TopTitleBar(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public TopTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TopTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Each of the three constructors calls this. The layout is inflated with this bar as its root,
     * so its views become children of the bar. Only the back area gets this bar as its click
     * listener, and titleView must be found here before setTitle can be used.
     */
    public final void initView(Context context) {
        View.inflate(context, R.layout.view_video_player_title_bar, this);
        View backView = findViewById(R.id.rl_back);
        titleView = (TextView)findViewById(R.id.tv_title);
        backView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.rl_back || v.getId() == R.id.tv_title){
            // Until setTitleBarImpl supplies a listener, a click on the back area does nothing.
            if(listener != null) {
                listener.onTitleBarBack();
            }
        }
    }

    /**
     * 为标题栏设置接口实现
     * @param impl 实现
     */
    public void setTitleBarImpl(TitleBarListener impl){
        this.listener = impl;
    }

    /**
     * 设置标题栏
     * @param title 如果参数为空，则清空标题
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            titleView.setText("");
        }
    }

}
