/*
 * Builds a horizontal bar of filter buttons from a SelectionController and keeps it in step with
 * that controller. setSelectorData registers this view as the controller's listener and creates
 * one holder per item, chosen by the item's kind, then adds each holder's view to the inner row.
 * The controller calls back through refresh and setItemEnable, which act on the holders list built
 * here. An optional one-pixel line is drawn along the bottom, on by default.
 */
package com.netease.yanxuan.module.selectorview.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.category.SelectionController;
import app.category.SelectionItem;
import app.category.SelectionListener;
import app.util.ResourceUtil;
import app.util3.CollectionUtils;

import com.netease.yanxuan.R;

import selector.CombineFilterViewHolder;
import selector.DoubleClickViewHolder;
import selector.FilterClickViewHolder;
import selector.FilterViewHolder;
import selector.PriceFilterClickViewHolder;
import selector.SingleClickViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选条件栏
 */

public class SelectorView extends FrameLayout implements SelectionListener {
    /**
     * The controller this view is registered with; it is replaced only through setSelectorData.
     */
    public SelectionController data;
    /**
     * Holders in the same order as the row's child views; null until setSelectorData runs.
     */
    public List<FilterViewHolder> items;
    public LinearLayout container;

    public SelectorView(Context context) {
        this(context, null);
    }

    public SelectorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Creates the row that holds the filter buttons, with side padding, then reads the styled
     * attribute that decides on the bottom line. With no attrs, as in the one-argument
     * constructor, no line is added.
     */
    public final void init(AttributeSet attrs) {
        container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setPadding(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin), container.getPaddingTop(), ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin), container.getPaddingBottom());
        container.setLayoutParams(new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(container);

        if (attrs == null) {
            return;
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SelectorView);
        // Index 0 of the SelectorView styleable defaults to true, so the line is added unless the
        // layout turns it off.
        boolean hasBottomLine = typedArray.getBoolean(0, true);
        typedArray.recycle();

        if (hasBottomLine) {
            View line = LayoutInflater.from(getContext()).inflate(R.layout.view_horizontal_line, null);
            LayoutParams layoutParams = new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ResourceUtil.getDimensionPixelSize2(R.dimen.one_px));
            // The line is a separate child of this FrameLayout, pinned to the bottom and drawn
            // over the row.
            layoutParams.gravity = Gravity.BOTTOM;
            line.setLayoutParams(layoutParams);
            addView(line);
        }
    }

    @Override
    public void refresh() {
        if (container == null) {
            return;
        }
        // Refreshes only while the row still has exactly one child per holder, so a row that has
        // changed since setSelectorData is left alone.
        if (items != null && !CollectionUtils.isEmpty(items) && container.getChildCount() == items.size()) {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).refresh();
            }
        }
    }

    /***
     * 按钮独立控制是否可用状态
     * @param item
     * @param status
     */
    @Override
    public void setItemEnable(SelectionItem item, boolean status) {
        if (container == null || item == null) {
            return;
        }
        // Matches holders by identity, not equals, and stops at the first holder for that item.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getFilter() == item) {
                items.get(i).setEnabledState(status);
                return;
            }
        }
    }

    public void setData(SelectionController selectorData) {
        setSelectorData(selectorData);
    }

    public void setSelectorData(SelectionController selectorData) {
        // The listener registration changes only when a different controller arrives, so passing
        // the same one again does not add this view twice; the row is rebuilt either way.
        if (data != selectorData) {
            if (data != null) {
                data.removeListener(this);
            }
            data = selectorData;
            data.addListener(this);
        }

        container.removeAllViews();
        items = new ArrayList<>();

        FilterViewHolder filterViewHolder;
        for (SelectionItem item : data.getItems()) {
            // Kinds 2 to 5 each get their own holder type; any other kind falls back to
            // SingleClickViewHolder.
            switch (item.kind) {
                case 2:
                    filterViewHolder = new DoubleClickViewHolder(this, item, data);
                    break;
                case 3:
                    filterViewHolder = new FilterClickViewHolder(this, item, data);
                    break;
                case 4:
                    filterViewHolder = new PriceFilterClickViewHolder(this, item, data);
                    break;
                case 5:
                    filterViewHolder = new CombineFilterViewHolder(this, item, data);
                    break;
                default:
                    filterViewHolder = new SingleClickViewHolder(this, item, data);
                    break;
            }
            // Adding to items and to the row in the same step keeps their indexes equal, which
            // refresh relies on.
            items.add(filterViewHolder);
            container.addView(filterViewHolder.getItemView());
        }
    }
}
