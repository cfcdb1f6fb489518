/*
 * Wraps a red-envelope model together with the page it is shown on, so one item type serves both
 * the order page and the user center.
 */
package com.netease.talnolor.httptask.userpage.redenvelope;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.httptask.userpage.redenvelope.RedEnvelopeVO;

/**
 * 个人中心/下单页的红包UI实体
 */
public class RedEnvelopeItemVO extends BaseModel {

    /**
     * 页面之分
     * 1:下单页 2:个人中心
     */
    public static final int USER_PAGE = 2;
    public static final int ORDER_PAGE = 1;
    public RedEnvelopeVO redEnvelopeVO;
    public int pageType; // 个人中心/下单页

    public RedEnvelopeItemVO(RedEnvelopeVO redEnvelopeVO, int pageType) {
        this.redEnvelopeVO = redEnvelopeVO;
        this.pageType = pageType;
    }

    /**
     * True only when pageType is exactly 1, and isUserPage only when it is exactly 2; any other
     * value, including an unset 0, makes both checks false.
     */
    public boolean isOrderPage() {
        return pageType == ORDER_PAGE;
    }

    public boolean isUserPage() {
        return pageType == USER_PAGE;
    }
}
