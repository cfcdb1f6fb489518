/*
 * Wraps one PurchaseListVO for the purchase list behind a final getter and setter; the class is
 * final and carries a Compose stability inference annotation. The list stays null until
 * setPurchaseList is called.
 */
package com.netease.talnolor.httptask.orderform;

import androidx.compose.runtime.internal.StabilityInferred;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.httptask.orderform.PurchaseListVO;

/**
 * 我的代购表数据model
 *
 */
@StabilityInferred(parameters = 0)
public final class PurchaseListModel extends BaseModel<Object> {
    public static final int $stable = 8;

    private PurchaseListVO purchaseList;

    public final PurchaseListVO getPurchaseList() {
        return this.purchaseList;
    }

    public final void setPurchaseList(PurchaseListVO listVO) {
        this.purchaseList = listVO;
    }
}
