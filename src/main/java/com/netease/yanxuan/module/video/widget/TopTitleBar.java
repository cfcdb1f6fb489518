/*
 * A title bar for video playback that inflates its layout, keeps the title text view and turns
 * back clicks into a pause request. Each click is first handed to ClickHookAspect as a join point,
 * then the pause listener set through setTitleBarImpl gets onPause if present.
 */
package com.netease.yanxuan.module.video.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.netease.yanxuan.R;

import app.statistics.ClickHookAspect;
import app.video.listener.VideoPauseListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 视频播放信息栏
 */
public class TopTitleBar extends FrameLayout implements View.OnClickListener {

    public TextView titleView;

    public VideoPauseListener titleBarListener;

    public TopTitleBar(Context context) {
        super(context);
        initView(context);
    }

    public TopTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TopTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor calls this, so titleView is set and this view listens to the back area's
     * clicks once construction ends.
     */
    public final void initView(Context context) {
        View rootView = inflate(context, R.layout.view_video_player_title_bar, this);
        View backView = rootView.findViewById(R.id.rl_back);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        backView.setOnClickListener(this);
    }

    public static JoinPoint.StaticPart sJoinPoint;

    static {
        initJoinPoint();
    }

    /**
     * Runs once at class load; describes onClick's signature so each click can be wrapped in a
     * join point.
     */
    public static void initJoinPoint() {
        final Factory factory = new Factory("TopTitleBar.java", TopTitleBar.class);
        sJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.video.widget.TopTitleBar", "android.view.View", "v", "", "void"), 69);
    }

    @Override
    public void onClick(View v) {
        // The statistics hook sees this view and the clicked view before the id switch runs.
        final JoinPoint joinPoint = Factory.makeJP(sJoinPoint, this, this, v);
        ClickHookAspect.getInstance().onViewClick(joinPoint);
        switch (v.getId()) {
            case R.id.rl_back:
            case R.id.tv_title:
                // Without a listener the click does nothing further.
                if (titleBarListener != null) {
                    titleBarListener.onPause();
                }
                break;
        }
    }

    public void setTitle(String title) {
        // Null and empty both clear the text; setTitle(null) shows an empty title.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            titleView.setText("");
        }
    }

    public void setTitleBarImpl(VideoPauseListener listener) {
        this.titleBarListener = listener;
    }
}
