/*
 * A top bar for the comment image preview that inflates a back button and a description label.
 * Back-button clicks first go to the click-tracking aspect through a prebuilt join point and then
 * to a listener the host sets.
 */
package com.netease.yanxuan.module.image.preview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;

import org.aspectj.lang.JoinPoint;

import aspect.JoinPointFactory;

import app.track.ClickHookAspect;

/**
 * @description 评论区图集预览header
 */
public class CommentPicHeader extends FrameLayout implements View.OnClickListener {

    public ImageView backButton;

    public TextView descView;

    /**
     * Built once in the static block below and shared by every instance.
     */
    public static JoinPoint.StaticPart clickJoinPoint;

    static {
        // Runs at class load, so the join point exists before any click reaches onClick.
        createJoinPoints();
    }

    // Join point of onClick for the woven click tracking.
    public static void createJoinPoints() {
        // Describes the public void onClick(View v) method of this class as the tracked execution
        // point.
        JoinPointFactory factory = new JoinPointFactory("CommentPicHeader.java", CommentPicHeader.class);
        clickJoinPoint = factory.makeStaticPart("method-execution",
                factory.makeMethodSignature("1", "onClick", "com.netease.yanxuan.module.image.preview.view.CommentPicHeader",
                        "android.view.View", "v", "", "void"), 57);
    }

    public CommentPicHeader(@NonNull Context context) {
        this(context, null);
    }

    public CommentPicHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentPicHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_comment_prevew_header, this, true);
        backButton = findViewById(R.id.header_back);
        descView = findViewById(R.id.header_desc);
        // Only the back button routes into onClick, so every click handled there comes from it.
        backButton.setOnClickListener(this);
    }

    public void setDescGone() {
        // INVISIBLE hides the text but keeps its space in the layout.
        descView.setVisibility(View.INVISIBLE);
    }

    public OnClickListener backClickListener;

    public void setBackClickListener(OnClickListener listener) {
        this.backClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The join point pairs the shared static part with this instance and the clicked view.
        JoinPoint jp = JoinPointFactory.makeJoinPoint(clickJoinPoint, this, this, v);

        // Tracking runs before the host listener, and clicks still reach tracking when no listener
        // is set.
        ClickHookAspect.getInstance().onClick(jp);
        if (backClickListener != null) {
            backClickListener.onClick(v);
        }
    }
}
