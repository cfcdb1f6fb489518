/*
 * Defines a LinearLayout-based tool bar. Its constructor builds the content by calling
 * createContentView and then initViews, and it reports button presses as MediaToolBarClickEvent
 * values through one ToolBarClickListener.
 */
package com.netease.yanxuan.module.image.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseToolBar extends LinearLayout implements View.OnClickListener {

    public enum MediaToolBarClickEvent {
        BACK_CLICK_EVENT,

        FLASH_CLICK_EVENT,

        CAMERA_CLICK_EVENT,

        SAVE_CLICK_EVENT,

        DELETE_LAST_PART_EVENT,

        BOTTOM_SAVE_AND_BACK_EVENT
    }


    public interface ToolBarClickListener {
        /**
         * The object argument carries a payload specific to the event; the VideoEditTopToolBar
         * events pass null.
         */
        void onButtonClickEvent(MediaToolBarClickEvent clickEvent, Object object);
    }

    public ToolBarClickListener clickListener;

    public View contentView;

    public BaseToolBar(@NonNull Context context) {
        this(context, null);
    }

    public BaseToolBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both abstract hooks run inside this constructor, before any subclass field initializers, so
     * overrides may rely only on state set within the hooks themselves. contentView is assigned
     * before initViews so that initViews can search it.
     */
    public BaseToolBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        contentView = createContentView();
        initViews();
    }

    public abstract View createContentView();

    public abstract void initViews();

}
