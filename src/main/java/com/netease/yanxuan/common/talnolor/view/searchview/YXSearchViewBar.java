/*
 * A search bar view that builds its content by inflating the view_search_bar layout into itself.
 * The shorter constructors chain down with null attributes and a zero default style.
 */
package com.netease.yanxuan.common.talnolor.view.searchview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.netease.yanxuan.R;

public class YXSearchViewBar extends YXAbstractSearchViewBar {
    public YXSearchViewBar(Context context) {
        this(context, null);
    }

    public YXSearchViewBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YXSearchViewBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View inflateView() {
        // Passing true attaches the layout's root as a child of this bar, and inflate then returns
        // the bar itself rather than the layout root.
        return LayoutInflater.from(getContext()).inflate(R.layout.view_search_bar, this, true);
    }
}
