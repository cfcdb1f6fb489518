/*
 * Title row with a leading star marker: it inflates item_title_with_star, keeps the star and title
 * text views, and adds the inflated layout as its only child.
 */
package com.netease.yanxuan.module.refund.info.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.netease.yanxuan.R;

/**
 * 带有*的标题view
 */
public class ItemTitleWithStarView extends LinearLayout {

    public TextView titleView;
    public TextView starView;

    public ItemTitleWithStarView(Context context) {
        this(context, null);
    }

    public ItemTitleWithStarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.item_title_with_star, null);
        starView = view.findViewById(R.id.tvStar);
        titleView = view.findViewById(R.id.tvTitleWithStarName);
        addView(view);
    }

    /**
     * 是否显示*
     *
     * @param isVisible 是否可见
     */
    public void setForceChooseState(boolean isVisible) {
        if (isVisible) {
            starView.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the star's space, so the title does not shift when
            // the star is toggled.
            starView.setVisibility(INVISIBLE);
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

}
