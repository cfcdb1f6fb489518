/*
 * Data model carrying two countdown values, one for the in-progress state and one for the
 * not-yet-started state.
 */
package com.netease.yanxuan.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

public class TimeSyncVO extends BaseModel {
    public long ingCountdown;//进行中倒计时
    public long preCountdown;//未开始倒计时
}
