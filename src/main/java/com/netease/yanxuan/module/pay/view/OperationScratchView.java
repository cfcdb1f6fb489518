/*
 * A LinearLayout subclass whose constructors each pass down to the three-argument one, with a null
 * attribute set and a zero style when none is given, then call init, which is empty.
 */
package com.netease.yanxuan.module.pay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 刮刮乐
 */
public class OperationScratchView extends LinearLayout {
    public OperationScratchView(Context context) {
        this(context, null);
    }

    public OperationScratchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OperationScratchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

    }
}
