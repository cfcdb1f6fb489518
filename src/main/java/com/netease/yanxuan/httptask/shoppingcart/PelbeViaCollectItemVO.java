/*
 * Identifies one cart SKU by type, ext id, item id and promotion; it is built empty or copied from
 * a CartItemVO.
 */
package com.netease.yanxuan.httptask.shoppingcart;

import androidx.annotation.NonNull;

import com.netease.libs.neimodel.BaseModel;

public class PelbeViaCollectItemVO extends BaseModel {
    public PelbeViaCollectItemVO() {
    }

    /**
     * cartItemVO must be non-null; its fields are read with no null check.
     */
    public PelbeViaCollectItemVO(@NonNull CartItemVO cartItemVO) {
        this.skuId = cartItemVO.skuId;
        // The promotion comes from the item's local promotion id and type.
        this.promId = cartItemVO.localPromId;
        this.promType = cartItemVO.localPromType;
        this.itemId = cartItemVO.itemId;
        this.type = cartItemVO.type;
        this.extId = cartItemVO.extId;
    }

    public long skuId;

    public int type;
    public String extId;
    public long itemId;

    public int promType;
    public long promId;
}
