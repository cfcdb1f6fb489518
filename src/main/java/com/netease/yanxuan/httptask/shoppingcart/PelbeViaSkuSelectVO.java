/*
 * Builds a selection entry (sku, promotion, type, count, check state, extId) from a category item,
 * a cart item, or a cart group with or without one of its items. Each constructor fills its own
 * subset of fields, and the rest keep Java defaults such as 0, false and null.
 */
package com.netease.yanxuan.httptask.shoppingcart;

import androidx.annotation.NonNull;

import com.netease.libs.neimodel.BaseModel;

public class PelbeViaSkuSelectVO extends BaseModel {
    public long promId;
    public long skuId;
    public int type;
    public boolean checked;
    public boolean canCheck;
    public String extId;
    public int cnt;
    public int promType;//服务端主动的属性，用于影响界面展示--是否需要数量按钮


    /**
     * Only the displayed sku is set, with a count of 1.
     */
    public PelbeViaSkuSelectVO(@NonNull CartCategoryItemVO itemVO) {
        skuId = itemVO.displaySkuId;
        cnt = 1;
    }

    /**
     * Takes the client-side edit state: localEditCount, localChecked, localPromId and
     * localPromType.
     */
    public PelbeViaSkuSelectVO(@NonNull CartItemVO itemVO) {
        skuId = itemVO.skuId;
        promId = itemVO.localPromId;
        type = itemVO.type;
        cnt = itemVO.localEditCount;
        checked = itemVO.localChecked;
        canCheck = itemVO.canCheck;
        promType = itemVO.localPromType;
        extId = itemVO.extId;
    }

    /**
     * Takes the server values cnt and checked from the item, and the promotion id and type from
     * the group.
     */
    public PelbeViaSkuSelectVO(@NonNull CartGroupVO cartGroupVO, @NonNull CartItemVO vo) {
        skuId = vo.skuId;
        promId = cartGroupVO.promId;
        type = vo.type;
        cnt = vo.cnt;
        checked = vo.checked;
        canCheck = vo.canCheck;
        promType = cartGroupVO.promType;
        extId = vo.extId;
    }

    /**
     * The group's promId also serves as skuId. Count and check state are filled only for a suit
     * group (promType 5) that has suit data; any other group leaves cnt at 0 and both flags false.
     */
    public PelbeViaSkuSelectVO(@NonNull CartGroupVO cartGroupVO) {
        skuId = cartGroupVO.promId;
        promId = cartGroupVO.promId;
        type = 0;
        if (cartGroupVO.promType == 5 && cartGroupVO.cartGroupSuit != null) {
            cnt = cartGroupVO.cartGroupSuit.localEditCount;
            checked = cartGroupVO.cartGroupSuit.localChecked;
            canCheck = cartGroupVO.cartGroupSuit.canCheck;
        }
        promType = cartGroupVO.promType;
    }
}
