/*
 * Callback for a picked hour range; the choose view passes null after resetting.
 */
package com.netease.yanxuan.module.pay.viewholder.listener;

import com.netease.talnolor.neimodel.BookTimeHourRangeVO;

/**
 * 精确到时段选择项点击事件
 */
public interface HourRangeClickListener {
    void onHourRangeClickListener(BookTimeHourRangeVO hourRange);
}
