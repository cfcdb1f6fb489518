/*
 * An AutoCompleteTextView that reports text as always long enough to filter, so suggestions can
 * appear for any input length, even empty.
 */
package com.netease.yanxuan.common.view.autocompletetextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public class InstantAutoCompleteTextView extends AutoCompleteTextView {

    public InstantAutoCompleteTextView(Context context) {
        super(context);
    }

    public InstantAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InstantAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning true bypasses the usual comparison of text length against the threshold, so
     * setThreshold has no effect on when filtering starts.
     */
    @Override
    public boolean enoughToFilter() {
        return true;
    }
}
