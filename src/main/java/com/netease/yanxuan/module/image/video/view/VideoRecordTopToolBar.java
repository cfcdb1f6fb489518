/*
 * Provides the top bar of the video recording screen. It inflates its layout into itself and keeps
 * references to five child views. Clicks on the back, flash and camera-switch views are passed to
 * the click listener as MediaToolBarClickEvent values with a null payload. Setters let the owner
 * change the preview label, the flash enabled state and the top icons' visibility. initViews reads
 * contentView, so it needs that field to already hold the inflated layout.
 */
package com.netease.yanxuan.module.image.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.netease.talnolor.module.image.video.view.BaseToolBar;

public class VideoRecordTopToolBar extends BaseToolBar {
    public View backIcon;
    public TextView previewModeView;
    public View recordView;
    public View flashLightIc;
    public View cameraSwitchIc;


    public VideoRecordTopToolBar(@NonNull Context context) {
        super(context);
    }

    public VideoRecordTopToolBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View createContentView() {
        // Because a non-null root is passed, the layout is attached to this toolbar and the
        // returned view is the toolbar itself, not the layout's own root.
        return LayoutInflater.from(getContext()).inflate(com.netease.yxabstract.R.layout.view_video_record_top_tool_bar, this);
    }

    @Override
    public void initViews() {
        backIcon = contentView.findViewById(com.netease.yxabstract.R.id.back_ic);
        previewModeView = contentView.findViewById(com.netease.yxabstract.R.id.video_preview_mode);
        recordView = contentView.findViewById(com.netease.yxabstract.R.id.video_record);
        flashLightIc = contentView.findViewById(com.netease.yxabstract.R.id.flash_light_ic);
        cameraSwitchIc = contentView.findViewById(com.netease.yxabstract.R.id.camera_switch_ic);
        // Only these three views get this class as their listener, so clicks on the preview-mode
        // and record views never reach onClick.
        backIcon.setOnClickListener(this);
        flashLightIc.setOnClickListener(this);
        cameraSwitchIc.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each matching id maps to one event type. If no listener is set, the click is dropped
        // without any effect.
        int id = v.getId();
        if (id == com.netease.yxabstract.R.id.back_ic) {
            if (clickListener != null) {
                clickListener.onButtonClickEvent(MediaToolBarClickEvent.BACK_CLICK_EVENT, null);
            }
        } else if (id == com.netease.yxabstract.R.id.flash_light_ic) {
            if (clickListener != null) {
                clickListener.onButtonClickEvent(MediaToolBarClickEvent.FLASH_CLICK_EVENT, null);
            }
        } else if (id == com.netease.yxabstract.R.id.camera_switch_ic) {
            if (clickListener != null) {
                clickListener.onButtonClickEvent(MediaToolBarClickEvent.CAMERA_CLICK_EVENT, null);
            }
        }
    }

    public void setPreviewModeVisibility(boolean visibility) {
        // INVISIBLE rather than GONE keeps the label's space, so the other views do not shift when
        // it is hidden.
        previewModeView.setVisibility(visibility ? VISIBLE : INVISIBLE);
    }

    public void setClickEventListener(ClickEventListener listener) {
        this.clickListener = listener;
    }

    public void setLighterState(boolean currentStatus) {
        flashLightIc.setEnabled(currentStatus);
    }

    public void setTopVisibility(int visibility) {
        // Only the flash and back icons follow this value. The camera-switch, preview-mode and
        // record views keep their own visibility.
        flashLightIc.setVisibility(visibility);
        backIcon.setVisibility(visibility);
    }
}
