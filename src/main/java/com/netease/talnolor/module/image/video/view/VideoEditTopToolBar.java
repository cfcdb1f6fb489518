/*
 * Top bar for the edit screen. It reuses the record bar's layout, hides its record control and
 * shows a confirm button. The back icon maps to BACK_CLICK_EVENT and confirm maps to
 * SAVE_CLICK_EVENT for the registered listener.
 */
package com.netease.talnolor.module.image.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.talnolor.module.image.video.activity.VideoEditActivity;
import com.netease.yxabstract.R;

public class VideoEditTopToolBar extends VideoRecordTopToolBar {
    public View confirmButton;
    public VideoEditActivity editActivity;

    public VideoEditTopToolBar(@NonNull Context context) {
        super(context);
    }

    public VideoEditTopToolBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View createContentView() {
        // Inflating with this bar as the root attaches the layout's views to the bar and returns
        // the bar itself.
        return LayoutInflater.from(getContext()).inflate(R.layout.view_video_record_top_tool_bar, this);
    }

    @Override
    public void initViews() {
        // Runs the record bar's setup first, then adjusts it for editing.
        super.initViews();
        confirmButton = contentView.findViewById(R.id.video_edit_confirm);
        // Clicks are routed to this class's onClick.
        confirmButton.setOnClickListener(this);

        recordView.setVisibility(GONE);//隐藏掉录制
        confirmButton.setVisibility(VISIBLE);//显示确认按钮
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Ids other than back and confirm are ignored. clickListener is called without a check, so
        // it must be set first.
        if (id == R.id.back_ic) {
            clickListener.onButtonClickEvent(MediaToolBarClickEvent.BACK_CLICK_EVENT, null);
        } else if (id == R.id.video_edit_confirm) {
            clickListener.onButtonClickEvent(MediaToolBarClickEvent.SAVE_CLICK_EVENT, null);
        }
    }

    @Override
    public void setClickEventListener(ClickEventListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Only stored here; this class never reads it.
     */
    public void setTarget(VideoEditActivity editActivity) {
        this.editActivity = editActivity;
    }
}
