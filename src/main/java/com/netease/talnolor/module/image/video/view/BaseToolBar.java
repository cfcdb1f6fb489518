/*
 * Base top tool bar for the record and edit screens. The three-argument constructor calls
 * createContentView and then initViews, so a subclass inflates its layout first and only then
 * looks up child views in contentView. Button taps are reported through the public clickListener
 * as a MediaToolBarClickEvent plus an optional parameter.
 */
package com.netease.talnolor.module.image.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 录制和编辑页面的顶部工具栏基类
 */
public abstract class BaseToolBar extends LinearLayout implements View.OnClickListener {
    /**
     * Subclasses call this without a null check, so it must be assigned before any button can be
     * clicked.
     */
    public ClickEventListener clickListener;
    public View contentView;

    public BaseToolBar(@NonNull Context context) {
        this(context, null);
    }

    public BaseToolBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseToolBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // These abstract calls run inside the superclass constructor, so a subclass's own field
        // initializers have not run yet when createContentView and initViews execute.
        contentView = createContentView();
        initViews();
    }

    public abstract View createContentView();

    public abstract void initViews();

    //点击回调事件
    public enum MediaToolBarClickEvent {
        BACK_CLICK_EVENT,               //退出界面点击事件
        FLASH_CLICK_EVENT,              //闪光灯点击事件
        CAMERA_CLICK_EVENT,             //前后摄像头点击事件
        SAVE_CLICK_EVENT,               //保存点击事件
        DELETE_LAST_PART_EVENT,         //撤销
        BOTTOM_SAVE_AND_BACK_EVENT      //底部栏保存事件
    }

    //回调监听
    public interface ClickEventListener {
        void onButtonClickEvent(MediaToolBarClickEvent type, Object param);
    }
}
