/*
 * Describes one available promotion by type, name, style and an optional description line.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

public class AvailablePromotionVO extends BaseModel {
    public int type;
    public String name;
    public int style;
    //满减送、赠送赠礼会回显最佳档位描述
    public String desc;
}
