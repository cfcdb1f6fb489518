package com.qiyukf.nim.uikit.session.module.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The area under the input that holds the emoji or the actions panel.
 */
public class MessageBottomContainer extends FrameLayout {

    public MessageBottomContainer(Context context) {
        super(context);
    }

    public MessageBottomContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
