/*
 * One first-level after-sale reason with its default selection, opened and used switches with
 * their default values, second-level reasons and description text.
 */
package com.netease.talnolor.httptask.refund;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.refund.info.AfterSaleReasonVO;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

/**
 * @Description: 售后原因
 */
public class AfterSaleFirstLevelReasonVO extends BaseModel {
    public int firstLevelReasonType; // 0 退货退款/取消退款 1 换货 2 自由购订单取消

    public boolean dftSelect; //是否是默认选中 true 默认选中

    public boolean openedSwitch; // 是否拆封开关
    /**
     * The switches are booleans while their default values are ints.
     */
    public int openedSwitchDftValue;

    public boolean usedSwitch; // 是否使用过开关
    public int usedSwitchDftValue;

    public List<AfterSaleReasonVO> secondLevelReasonLabels; // 二级原因
    public String firstLevelReasonDesc;

    public List<ComplexTextVO> textList; // 退货原因描述
}
