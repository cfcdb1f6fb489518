/*
 * Describes the after-sale SKU selection step: the SKUs to pick, first-level reasons, picture
 * setup, and flags for the alert, pickup options and skipping selection. Only the alert message,
 * alert flag and SKU list sit behind accessors; the other members are public fields that callers
 * read and write directly.
 */
package com.netease.talnolor.httptask.refund.select;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.refund.AfterSaleFirstLevelReasonVO;
import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;
import com.netease.talnolor.httptask.refund.AftersalePicInitVO;

import java.util.List;

public class RefundSelectSkuVO extends BaseModel {

    /**
     * 售后提醒内容
     */
    private RefundAlertMsgVO returnAlertMsg;

    /**
     * 是否弹框显示
     */
    private boolean alertFlag;

    /**
     * 一级售后原因
     */
    public List<AfterSaleFirstLevelReasonVO> firstLevelReasonList;

    /**
     * Stored by reference, and no accessor supplies a default, so an unset list stays null.
     */
    private List<AfterSaleSkuVO> skuList;

    /**
     * A public flag with no accessor, false until someone assigns it.
     */
    public boolean hasSpmc;

    /**
     * 质问环节提示文案
     */
    public String smpcTip;

    //若满足 非spmc商品的质问申请，上门取件页面允许填写备注，但不可上传图片
    public boolean doorPickOption;

    public boolean oneselfOption;

    //true跳过未售后规格选择，false不跳过
    public boolean skipSelectionFlag;

    public List<AftersalePicInitVO> afterSalePicInitList;

    public RefundAlertMsgVO getReturnAlertMsg() {
        return returnAlertMsg;
    }

    public List<AfterSaleSkuVO> getSkuList() {
        return skuList;
    }


    public boolean isAlertFlag() {
        return alertFlag;
    }

    public void setAlertFlag(boolean alertFlag) {
        this.alertFlag = alertFlag;
    }

    public void setReturnAlertMsg(RefundAlertMsgVO returnAlertMsg) {
        this.returnAlertMsg = returnAlertMsg;
    }

    public void setSkuList(List<AfterSaleSkuVO> skuList) {
        this.skuList = skuList;
    }
}
