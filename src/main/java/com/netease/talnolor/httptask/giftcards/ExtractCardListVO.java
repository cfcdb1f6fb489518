/*
 * Bundles a help URL, a top tab, groups of cards, an alert and a transfer target URL, with no
 * logic of its own.
 */
package com.netease.talnolor.httptask.giftcards;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.orderpay.OrderCommonAlertVO;

import java.util.List;

public class ExtractCardListVO extends BaseModel {
    public String helpUrl;
    public OrderVirtualGiftCardTabVO topTab;
    public List<OrderVirtualGiftCardGroupVO> groupList;
    public OrderCommonAlertVO alert;
    public String transferTargetUrl;

}
