/*
 * Wraps FragmentTabHost so that an IllegalStateException from attaching to the window or switching
 * tabs does not propagate. An attach failure is recorded in attachFailed, which callers read with
 * getAttachFailed and reset with clearAttachFailed. A failed tab switch is dropped without any
 * signal.
 */
package com.netease.yanxuan.common.talnolor.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentTabHost;

/**
 * 对Tab切换操作的保护
 */
public class YXFragmentTabHost extends FragmentTabHost {
    public boolean attachFailed = false;
    @SuppressWarnings("FieldCanBeLocal")
    public boolean tabSwitchEnabled = true;

    public YXFragmentTabHost(Context context) {
        super(context);
    }

    public YXFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getAttachFailed() {
        return attachFailed;
    }

    public void clearAttachFailed() {
        this.attachFailed = false;
    }

    @Override
    public void onAttachedToWindow() {
        try {
            super.onAttachedToWindow();
        } catch (IllegalStateException de) {
            //记录attach失败
            attachFailed = true;
        }
    }

    @Override
    public void setCurrentTab(int index) {
        try {
            // If the superclass throws, the current tab may stay unchanged and the caller is not
            // told.
            super.setCurrentTab(index);
        } catch (IllegalStateException e) {
            //忽略切换tab时抛出的IllegalStateException
        }
    }
}
