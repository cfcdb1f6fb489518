/*
 * Carries the display data for an economical card banner on the order page: icon URLs, tag, text
 * runs, prices, a help dialog and red envelopes.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

public class EconomicalCardBannerVO extends BaseModel {

    public String iconUrl;
    public String tag;
    public long skuId;
    public String cardPromDesc;
    public boolean enable;
    public boolean checked;
    public List<ComplexTextVO> descTip;
    public String extra;
    public List<ComplexTextVO> discountTip;
    /**
     * The price is a list of text runs, not a number, so it cannot be used in arithmetic.
     */
    public List<ComplexTextVO> cardPrice;
    public EconomicalCardDialogVO helpDialog;
    public List<EconomicalCardRedEnvelopeVO> redEnvelopes;
    public String disableIconUrl;
    /**
     * The only field with an initializer; false is also Java's default, so new instances start
     * unshown either way.
     */
    public boolean bannerHolderShown = false;
}
