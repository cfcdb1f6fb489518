/*
 * Plain data model for one coupon: its identity, display text, validity window, countdown timing,
 * use condition, cash amount, tags and activation code, held as public fields with no logic.
 */
package com.netease.yanxuan.module.coupon.mergelist;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.orderpay.CouponTagVO;

import java.util.List;

public class ItemsCouponInfoVO extends BaseModel {
    public long id;

    public String code;

    public String name;

    public int type;

    public int obtainResult;

    public int actType;

    public String briefDesc;

    public String unit;

    public String content;

    //时间描述
    public String timeDesc;

    //是否显示倒计时
    public boolean showCutDown;

    public long remainTime;

    public long validStartTime;

    public long validEndTime;

    public int validStatus;

    public String useCondition;

    public String cash;

    /**
     * Left null unless set, since the field has no initializer.
     */
    public List<CouponTagVO> tagList;

    public String activationCode;
}
