/*
 * Public-field holder for send-back options: a ship address, lists of time slots and price
 * entries, and many tip, title and tag strings that are all null until assigned. It declares no
 * methods of its own.
 */
package com.netease.talnolor.httptask.refund.info;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.address.ShipAddressVO;
import com.netease.talnolor.httptask.refund.detail.PriceEntityVO;

import java.util.List;

public class AfterSaleSendBackInfoVO extends BaseModel {
    public ShipAddressVO shipAddress;
    public String oneselfTip;
    public String doorPickTopTip;
    public String doorPickButtonTip;
    public String onselfTopTip;
    public List<AfterSaleSendBackTimeVO> sendBackTimeList;
    public String oneselfButtonTip;
    public String unsupportOneselfTip;
    public String unsupportDoorPicTip;
    public String doorPickTip;
    public String proUrl;
    public String proInterestTip;
    public String doorPickTitle;
    public String doorPickTag;
    public List<PriceEntityVO> priceEntityList;
    public String priceEntityExtDesc;
    public String doorPickCheckType;
    /**
     * Both boolean flags default to false when unset, and no shown code derives them from other
     * fields.
     */
    public boolean economicalCardFlag;
    public boolean userR1;
}
