/*
 * Extends YXAbstractSearchView with a search button: createContentView inflates view_search into
 * this view and wires the button so that a tap calls performSearch. setSearchButtonVisibility also
 * moves the clear button, giving it a 54 dp right margin whenever the search button is not GONE.
 */
package com.netease.yanxuan.common.talnolor.view.searchview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;

import app.util.ScreenUtils2;

/**
 * 搜索框组件
 */

public class YXSearchView extends YXAbstractSearchView {
    public TextView searchButton;

    public YXSearchView(@NonNull Context context) {
        this(context, null);
    }

    public YXSearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YXSearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSearchButtonVisibility(int visibility) {
        searchButton.setVisibility(visibility);
        // The cast assumes the clear button's parent is a RelativeLayout and throws
        // ClassCastException otherwise; any visibility other than GONE, INVISIBLE included, keeps
        // the 54 dp margin.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) clearButton.getLayoutParams();
        if (params != null) {
            params.rightMargin = visibility == GONE ? 0 : ScreenUtils2.dpToPx(54.0F);
        }
    }

    @Override
    public View createContentView() {
        View subView = LayoutInflater.from(getContext()).inflate(R.layout.view_search, this, true);
        bindSearchButton(subView);
        return subView;
    }

    public final void bindSearchButton(View view) {
        searchButton = view.findViewById(R.id.tv_search_button);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped button view is passed to performSearch.
                performSearch(v);
            }
        });
    }
}
