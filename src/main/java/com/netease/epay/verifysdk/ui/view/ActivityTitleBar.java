package com.netease.epay.verifysdk.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The verify SDK's pages use the pay SDK's title bar.
 */
public class ActivityTitleBar extends com.netease.epay.sdk.base.view.ActivityTitleBar {

    public ActivityTitleBar(Context context) {
        super(context);
    }

    public ActivityTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
