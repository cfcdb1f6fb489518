package com.netease.epay.sdk.base.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The title bar of the SDK's full pages: back is shown from the start, and a "done" action may be
 * added on the right.
 */
public class ActivityTitleBar extends TitleBar {

    public ActivityTitleBar(Context context) {
        this(context, null);
    }

    public ActivityTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackShow(true);
    }

    public void setDoneListener(OnClickListener listener) {
        done.setOnClickListener(listener);
    }

    public void setDoneShow(boolean show) {
        done.setVisibility(show ? VISIBLE : GONE);
    }

    public void setDoneText(CharSequence text) {
        done.setText(text);
    }

    public void setDoneTextColor(Context context, int colorRes) {
        done.setTextColor(context.getResources().getColor(colorRes));
    }

    /**
     * @param unit a TypedValue unit, e.g. 1 for dp
     */
    public void setDoneTextSize(int unit, float size) {
        done.setTextSize(unit, size);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
