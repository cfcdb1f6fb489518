/*
 * Edit-mode top bar built on VideoRecordTopToolBar. It inflates the shared top-bar layout, adds a
 * confirm button, and turns back and confirm clicks into BACK_CLICK_EVENT and SAVE_CLICK_EVENT for
 * the registered listener. Each click is first reported to ClickHookAspect through a join point
 * built from a static signature.
 */
package com.netease.yanxuan.module.image.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.statistics.ClickHookAspect;
import com.netease.yanxuan.R;
import com.netease.talnolor.module.image.video.activity.VideoEditActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class VideoEditTopToolBar extends VideoRecordTopToolBar {

    static {
        initJoinPoints();
    }

    public VideoEditActivity activity;

    /**
     * Created once by the static block. The field has no initializer, so the value set there is
     * kept.
     */
    public static JoinPoint.StaticPart joinPointFactory;

    public static void initJoinPoints() {
        // Describes the onClick(View) method execution that every click join point refers to.
        Factory factory = new Factory("VideoEditTopToolBar.java", VideoEditTopToolBar.class);
        joinPointFactory = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.image.video.view.VideoEditTopToolBar", "android.view.View", "v", "", "void"), 59);
    }

    public View confirmButton;

    public VideoEditTopToolBar(@NonNull Context context) {
        super(context);
    }

    public VideoEditTopToolBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View createContentView() {
        // With a non-null root, inflate attaches the layout to this bar and returns the bar
        // itself, so contentView is this view.
        return LayoutInflater.from(getContext()).inflate(R.layout.view_video_record_top_tool_bar, this);
    }

    @Override
    public void initViews() {
        // super.initViews runs first, and recordView must be set by then. Edit mode hides it and
        // shows the confirm button.
        super.initViews();
        // Runs from the BaseToolBar constructor. confirmButton has no initializer, so this
        // assignment is not overwritten when the subclass fields initialize afterwards.
        confirmButton = contentView.findViewById(R.id.video_edit_confirm);
        confirmButton.setOnClickListener(this);
        recordView.setVisibility(GONE);
        confirmButton.setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The click is reported before dispatch, so every click reaches ClickHookAspect even when
        // its id is ignored.
        JoinPoint joinPoint = Factory.makeJP(joinPointFactory, this, this, v);
        ClickHookAspect.getInstance().onViewClick(joinPoint);
        int id = v.getId();
        switch (id) {
            case R.id.back_ic:
                // clickListener is used without a null check, so it must be set before either
                // button can be clicked.
                clickListener.onButtonClickEvent(MediaToolBarClickEvent.BACK_CLICK_EVENT, null);
                break;
            case R.id.video_edit_confirm:
                clickListener.onButtonClickEvent(MediaToolBarClickEvent.SAVE_CLICK_EVENT, null);
                break;
            default:
                break;
        }
    }

    @Override
    public void setClickEventListener(ClickEventListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setTarget(VideoEditActivity activity) {
        this.activity = activity;
    }
}
