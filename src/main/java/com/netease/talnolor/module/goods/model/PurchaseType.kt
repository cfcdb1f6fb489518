/*
 * Chooses an order's purchase type by precedence: a selected purchase method, then the given SKU,
 * then the SPU's primary SKU when no SKU is given, and otherwise normal.
 */
package com.netease.talnolor.module.goods.model

import com.netease.talnolor.httptask.goods.GoodsDetailModel
import com.netease.yanxuan.httptask.goods.SkuVO
import com.netease.yanxuan.module.pay.OrderPurchaseType

fun selectedPurchaseType(spu: GoodsDetailModel, vo: SkuVO?): Int {
    spu.purchaseMethodVO?.purchaseMethods?.apply {
        forEach {
            if (it.selected) {
                return it.purchaseType
            }
        }
    }

    vo?.let {
        // A buyTitle type of 1 maps to full refund ahead of the SKU's purchaseType. A purchaseType
        // of 0 or less counts as unset.
        if (vo.buyTitle?.type == 1) {
            return OrderPurchaseType.FULL_REFUND.value
        } else if (vo.purchaseType > 0) {
            return vo.purchaseType
        }
    }

    // Runs only when vo is null. A given SKU that sets nothing falls straight through to NORMAL.
    vo ?: spu.fetchPrimarySku()?.let {
        if (it.buyTitle?.type == 1) {
            return OrderPurchaseType.FULL_REFUND.value
        } else if (it.purchaseType > 0) {
            return it.purchaseType
        }
    }

    return OrderPurchaseType.NORMAL.value
}
