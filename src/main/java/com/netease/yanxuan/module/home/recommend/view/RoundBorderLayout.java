/*
 * A horizontal RadioGroup with a bordered background and border-width padding that rebuilds one
 * RadioButton per title whenever setTitles is called. The buttons get consecutive ids starting at
 * round_border_radio_button, which setDefaultValue relies on to check the first one.
 */
package com.netease.yanxuan.module.home.recommend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.netease.yanxuan.R;

import app.util3.ResourceUtil;
import util.collection.CollectionUtils2;

import java.util.Arrays;
import java.util.List;

/**
 * 带边框的RadioGroup
 */

public class RoundBorderLayout extends RadioGroup {
    public RoundBorderLayout(Context context) {
        super(context);
        initView(context);
    }

    public RoundBorderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Resolved when the class loads, so ResourceUtil must be ready by then.
     */
    public static final int ITEM_WIDTH = ResourceUtil.getDimensionPixelSize2(R.dimen.size_70dp); //RadioButton的宽度
    public static final int ITEM_HEIGHT = ResourceUtil.getDimensionPixelSize2(R.dimen.size_29dp); //RadioButton的高度
    public static final int BORDER_WIDTH = ResourceUtil.getDimensionPixelSize2(R.dimen.border_width_1px);// 边框的宽度

    public List<String> titles;

    /**
     * Clears the old buttons, then numbers the new ones upward. For example, three titles get the
     * base id, base + 1 and base + 2. Each button has a fixed size plus weight 1. An empty list
     * leaves the group empty.
     */
    public final void refreshButtons() {
        removeAllViews();

        if (CollectionUtils2.isCollectionEmpty(titles)) {
            return;
        }

        int radioButtonIdIndex = R.id.round_border_radio_button;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < titles.size(); i++) {
            RadioButton rb = (RadioButton) inflater.inflate(R.layout.item_goods_list_rb_unit, null);
            rb.setId(radioButtonIdIndex++);
            rb.setText(titles.get(i));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ITEM_WIDTH, ITEM_HEIGHT, 1);
            addView(rb, lp);
        }

        requestLayout();
    }

    public final void initView(Context context) {

        setOrientation(HORIZONTAL);
        setBackgroundResource(R.drawable.shape_bg_rb_group_border);
        // The padding keeps the buttons inside the drawn border.
        setPadding(BORDER_WIDTH, BORDER_WIDTH, BORDER_WIDTH, BORDER_WIDTH);
    }

    /**
     * 设置选中第1项
     */
    public void setDefaultValue() {
        // Has an effect only after setTitles has created the buttons.
        check(R.id.round_border_radio_button);
    }

    public void setTitles(String[] titles) {
        // Wraps the array in a fixed-size list view before rebuilding.
        setTitles(Arrays.asList(titles));
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;

        refreshButtons();
    }
}
