/*
 * Carries promotion data for an immediate purchase, including the list of enterable promotions
 * that canSelectGiftInstantly inspects.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

import app.util3.CollectionUtils;

public class BuyNowPromotionModel extends BaseModel {
    /**
     * 活动作用域
     */
    public List<Long> sources;

    /** 立即购买不传 */
    public boolean needFillPatientInfo;
    public boolean depositDegradeSwitch;// 定金非最高优先级是否降级标识
    public long promId;
    public String extId;
    public List<EnterablePromotionVO> promList;

    /**
     * Decides from the size of promList and each entry's promType. An empty list gives false, one
     * entry needs promType 1, and two entries need either one to be 1. Three or more entries give
     * true without checking types. For example, entries with promType 2 and then 1 return true.
     */
    public boolean canSelectGiftInstantly() {
        if (CollectionUtils.isEmpty(promList)) {
            return false;
        } else if (promList.size() == 1) {
            if (promList.get(0).promType != 1) {
                return false;
            }
        } else if (promList.size() == 2) {
            EnterablePromotionVO promotion1 = promList.get(0);
            EnterablePromotionVO promotion2 = promList.get(1);
            return promotion1.promType == 1 || promotion2.promType == 1;
        }
        return true;
    }
}
