/*
 * A bold span in promTip text, given as a start offset and a length.
 */
package com.netease.yanxuan.httptask.shoppingcart;

import com.netease.libs.neimodel.BaseModel;

public class ProTipRangeVO extends BaseModel {
    public int start; // 加粗开始位置
    public int length; // 加粗长度
}
