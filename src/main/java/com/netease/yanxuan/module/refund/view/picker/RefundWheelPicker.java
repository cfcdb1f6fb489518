/*
 * A picker built from an inflated layout: a wheel listing RefundPickerItems plus complete and
 * cancel buttons. initView, run only by the list constructor, finds the views and fills the wheel.
 * The single-argument constructor leaves them null, so the other methods need initView first. The
 * wheel position is the index into items in both setSelectedItem and getSelectedItem.
 */
package com.netease.yanxuan.module.refund.view.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.wheelpicker.WheelView;

import app.util.ResourceUtil;
import util.ScreenUtils2;

import refund.picker.RefundPickerItem;

import wheeladapter.ArrayWheelAdapter;

import java.util.List;

/**
 * 原因滚轮选择控件
 */
public class RefundWheelPicker extends FrameLayout {

    /**
     * 待选内容
     */
    public List<RefundPickerItem> items;
    /**
     * 滚轮控件
     */
    public WheelView wheelView;
    public TextView completeView;
    public TextView cancelView;

    public RefundWheelPicker(Context context, List<RefundPickerItem> items) {
        this(context);
        initView(items);
    }

    public RefundWheelPicker(Context context) {
        super(context);
    }

    /**
     * 设置滚轮控件的样式
     *
     * @param wheelView 控件引用
     */
    public final void configureWheel(WheelView wheelView) {
        wheelView.setShowShadows(false);
        // Five rows are visible, and the selected row uses a colour different from the rest.
        wheelView.setVisibleItems(5);
        wheelView.setSelectedItemTextColor(ResourceUtil.getColor(R.color.wheelpick_select_item_color));
        wheelView.setItemTextColor(ResourceUtil.getColor(R.color.wheelpick_unselect_item_color));
    }

    /**
     * 设置适配器样式
     *
     * @param adapter 适配器引用
     */
    public final void configureAdapter(ArrayWheelAdapter adapter) {
        adapter.setTextSize(18);
        adapter.setTextColor(0);
        // The padding is converted from 14dp to pixels for the screen density.
        adapter.setPadding(ScreenUtils2.dpToPx(14.0F));
    }

    /**
     * 初始化滚轮控件
     */
    public final void initView(List<RefundPickerItem> items) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_reason_wheel_picker, this);
        completeView = view.findViewById(R.id.tv_complete_refund_info);
        wheelView = view.findViewById(R.id.reason_wheel_picker_refund_info);
        cancelView = view.findViewById(R.id.tv_cancel_refund_info);
        // The wheel is styled before setItems gives it an adapter.
        configureWheel(wheelView);
        setItems(items);
    }

    /**
     * 设置滚轮的数据源
     *
     * @param items 列表
     */
    public void setItems(List<RefundPickerItem> items) {
        // This is an identity check, so passing the same list object again after changing its
        // contents does not redisplay it. items must not be null.
        if (this.items == items) { //如果维持上次一样的来源，不需要重设
            return;
        }
        this.items = items;
        // The items are copied into an array in list order, so wheel position i shows
        // items.get(i).
        RefundPickerItem[] pickerItems = new RefundPickerItem[items.size()];
        this.items.toArray(pickerItems);
        if (wheelView.getViewAdapter() != null) {
            // The cast holds because only this method sets the adapter. Both branches move the
            // wheel back to the first row.
            ArrayWheelAdapter adapter = (ArrayWheelAdapter) wheelView.getViewAdapter();
            adapter.setItems(pickerItems);
            wheelView.setCurrentItem(0);
        } else {
            ArrayWheelAdapter adapter = new ArrayWheelAdapter<>(getContext(), pickerItems);
            configureAdapter(adapter);
            wheelView.setViewAdapter(adapter);
            wheelView.setCurrentItem(0);
        }
    }

    /**
     * 设置选中项
     *
     * @param item 选中项
     */
    public void setSelectedItem(RefundPickerItem item) {
        if (item == null) {
            wheelView.setCurrentItem(0);
        } else {
            // getIndex is used as the wheel position, so it must match the item's place in the
            // current list. A null item selects the first row.
            wheelView.setCurrentItem(item.getIndex());
        }
    }

    /**
     * 获得选中项
     *
     * @return 选中项
     */
    public RefundPickerItem getSelectedItem() {
        int index = wheelView.getCurrentItem();
        // The current wheel position maps straight back into the list. For example, position 2
        // returns items.get(2).
        return items.get(index);
    }

    public void setCancelButtonClickListener(OnClickListener cancelListener) {
        cancelView.setOnClickListener(cancelListener);
    }

    public void setConfirmButtonClickListener(OnClickListener completeListener) {
        completeView.setOnClickListener(completeListener);
    }
}
