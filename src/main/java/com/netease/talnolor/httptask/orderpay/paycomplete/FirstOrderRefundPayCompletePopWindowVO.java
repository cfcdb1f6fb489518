/*
 * Plain data holder for a pop-up with title, subtitle, button text and link, plus a list of red
 * envelopes whose display can be folded.
 */
package com.netease.talnolor.httptask.orderpay.paycomplete;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.orderpay.EconomicalCardRedEnvelopeVO;

import java.util.List;

/**
 * @Description:  首单退补充协议弹窗
 */

public class FirstOrderRefundPayCompletePopWindowVO extends BaseModel {
    public String title;
    public String subTitle;
    public String btnDesc;
    public String url;

    /**
     * 首单退 展开可用红包
     */
    public boolean redEnvelopeFoldFlag; // 是否收起
    public List<EconomicalCardRedEnvelopeVO> redEnvelopes; // 首单退全部金额赠送的红包



}
