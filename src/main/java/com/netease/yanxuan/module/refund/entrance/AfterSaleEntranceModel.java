/*
 * Holds one entry of the after-sale entrance list, a flag marking whether it is the final entry,
 * and a mapping from the entry's numeric type code to an icon resource. The TYPE_ constants are
 * the recognised codes. getIconId switches on the wrapped value's type field and falls back to 0
 * for any other code. The last flag is set in the constructor and can be changed later through
 * setIsLast.
 */
package com.netease.yanxuan.module.refund.entrance;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.refund.AfterSaleEntranceListVO;

/**
 * 售后入口页列表项目的数据类型
 */
public class AfterSaleEntranceModel extends BaseModel {

    public static final int TYPE_REFUND = 1;            // 申请售后入口类型为申请退款
    public static final int TYPE_EXCHANGE = 2;            // 申请售后入口类型为申请换货
    /**
     * Code 3 has no inline label, but getIconId still maps it to its own icon.
     */
    public static final int TYPE_REJECTED = 3;
    public static final int TYPE_REPAIR = 4;            // 申请售后入口类型为申请维修
    public static final int TYPE_RECORD = 5;            // 申请售后入口类型为售后记录
    public static final int TYPE_PROTECT = 6;            // 申请售后入口类型为价格保护
    public static final int TYPE_INVOICE = 7;            // 申请售后入口类型为发票开具与补开
    public static final int TYPE_SERVICE = 8;            // 申请售后入口类型为联系客服
    public static final int TYPE_LATE_COMPENSATE = 9;   //超时赔

    private AfterSaleEntranceListVO mListVO;
    private boolean mIsLast;

    public AfterSaleEntranceModel(AfterSaleEntranceListVO vo, boolean isLast) {
        this.mListVO = vo;
        this.mIsLast = isLast;
    }

    public AfterSaleEntranceListVO getEntranceData() {
        return mListVO;
    }

    /**
     * Reads the type field of the value given to the constructor, so that value must be non-null
     * here. For example, type 2 returns the barter icon, while an unlisted code such as 10 leaves
     * iconId at 0, which Android never uses as a resource id.
     */
    public int getIconId() {
        int iconId = 0;
        switch (mListVO.type) {
            case TYPE_REFUND:
                iconId = R.mipmap.refund_apply_ic;
                break;
            case TYPE_EXCHANGE:
                iconId = R.mipmap.refund_profile_service_ic_barter;
                break;
            case TYPE_REPAIR:
                iconId = R.mipmap.refund_profile_maintain_ic;
                break;
            case TYPE_RECORD:
                iconId = R.mipmap.refund_record_ic;
                break;
            case TYPE_REJECTED:
                iconId = R.mipmap.profile_profile_reimburse_ic;
                break;
            case TYPE_PROTECT:
                iconId = R.mipmap.refund_profile_price_ic;
                break;
            case TYPE_INVOICE:
                iconId = R.mipmap.refund_invoice_ic;
                break;
            case TYPE_SERVICE:
                iconId = R.mipmap.all_service_ic;
                break;
            case TYPE_LATE_COMPENSATE:
                iconId = R.mipmap.refund_late_compensate_ic;
                break;
        }
        return iconId;
    }

    public boolean isLast() {
        return mIsLast;
    }

    /**
     * Overrides the flag passed to the constructor.
     */
    public void setIsLast(boolean isLast) {
        this.mIsLast = isLast;
    }
}
