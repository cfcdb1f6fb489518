package com.netease.epay.sdk.base.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The title bar of the SDK's dialog pages: close is shown from the start.
 */
public class FragmentTitleBar extends TitleBar {

    public FragmentTitleBar(Context context) {
        this(context, null);
    }

    public FragmentTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackShow(false);
        setCloseShow(true);
    }
}
