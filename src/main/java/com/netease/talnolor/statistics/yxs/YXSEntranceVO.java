/*
 * Data holder pairing an entrance flag with its mark.
 */
package com.netease.talnolor.statistics.yxs;

import com.netease.libs.neimodel.BaseModel;

public class YXSEntranceVO extends BaseModel {
    public boolean isEntrance; // 是否是入口
    public YXSMarkVO markVO; // mark
}
