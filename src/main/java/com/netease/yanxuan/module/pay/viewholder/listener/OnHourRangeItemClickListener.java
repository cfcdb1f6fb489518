package com.netease.yanxuan.module.pay.viewholder.listener;

import android.view.View;

import com.netease.talnolor.neimodel.BookTimeHourRangeVO;

/**
 * rangeItemIndex is 1-based: it is the container's child count right after the row was added.
 */
public interface OnHourRangeItemClickListener {

    /**
     * 精确到时段选择项点击事件
     *
     * @param view            点击的时段按钮
     * @param rangeItemIndex  当前DeliveryChooseHourRangeItem的序号
     * @param bookTimeHourVO  选择的时段信息
     */
    void onHourRangeClick(View view, int rangeItemIndex, BookTimeHourRangeVO bookTimeHourVO);
}
