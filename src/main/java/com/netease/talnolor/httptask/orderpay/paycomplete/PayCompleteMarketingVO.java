/*
 * Groups marketing content for the pay-complete screen: a title, a list of item entries, several
 * optional resource, withdraw and welfare objects, and the order id.
 */
package com.netease.talnolor.httptask.orderpay.paycomplete;

import com.netease.yanxuan.httptask.orderform.CommonResourceBannerVO;
import com.netease.talnolor.statistics.BaseStatisticsModel;

import java.util.List;

public class PayCompleteMarketingVO extends BaseStatisticsModel {
    public String title;    //标题
    public int type;
    /**
     * Primitive flag, so it reads false unless set.
     */
    public boolean resourcePicDefault; //是否显示默认图片
    public List<PayCompleteMarketingItemVO> list; //红包，免单信息
    public PayCompleteResourceVO resourceVO;
    public OrderWithdrawVO orderWithdrawVO;
    public SpmcOrderWelfareVO spmcOrderWelfareVO;
    public String spmcSchemeUrl;
    public CommonResourceBannerVO commonResourceBannerVO; //新的资源位

    public long orderId;

}
