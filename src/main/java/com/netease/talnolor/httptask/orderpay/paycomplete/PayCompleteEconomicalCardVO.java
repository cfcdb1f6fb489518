package com.netease.talnolor.httptask.orderpay.paycomplete;

import com.netease.talnolor.httptask.orderpay.EconomicalCardRedEnvelopeVO;
import com.netease.talnolor.neimodel.ComplexTextVO;
import com.netease.talnolor.statistics.BaseStatisticsModel;

import java.util.List;

/**
 * @Description:  省心卡相关
 */

public class PayCompleteEconomicalCardVO extends BaseStatisticsModel {
    
    
    /**
     * type
     * 0 省心卡
     * 1 首单退
     */
    public static final int TYPE_NEW_SAVE_MONEY_CARD = 0;
    /**
     * The doc comment lists only 0 and 1; TYPE_MONTH_CARD adds code 2.
     */
    public static final int TYPE_FIRST_ORDER_REFUND = 1;
    public static final int TYPE_MONTH_CARD = 2;

    /**
     * Compared against the TYPE_ constants; an unset value of 0 reads as TYPE_NEW_SAVE_MONEY_CARD.
     */
    public int type;

    public int senseType; // 省心卡类型 0：购前选择 1：购后赠送
    public String centerDesc; // 省心卡 中部文案 购前选择 “首买恢复省心卡已选中 仅需￥9.9”,购后赠送省心卡已赠送，价值30元”
    public String btnDesc; // 省心卡 底部按钮文案 首买恢复省心卡已选中 仅需￥9.9”
    public String kfReferenceUrl; //省心卡 服务协议 h5

    public String topDesc; // 首单退文案
    public String refundNewDesc; // 预留
    public String amount; // 首单退信息
    public boolean grantFlag;
    public String failContent;
    public String checkSchemeUrl;

    /**
     * Declared as Object, so code reading it must check its runtime type before casting.
     */
    public Object extra;
    public boolean redEnvelopeFoldFlag;
    public List<ComplexTextVO> redEnvelopeUseDesc;
    public List<EconomicalCardRedEnvelopeVO> redEnvelopes;

}
