/*
 * Request model holding one cart entry's selection state, filled by one of four constructors
 * depending on the source object. A category item gives only its display SKU with a count of 1. A
 * group plus item takes the item's values as received along with the group's promotion. A lone
 * item takes its locally edited values. A group alone stands for the whole group. Fields a
 * constructor does not set keep Java defaults: 0, false or null.
 */
package com.netease.talnolor.httptask.shoppingcart;

import androidx.annotation.NonNull;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.httptask.shoppingcart.CartCategoryItemVO;
import com.netease.yanxuan.httptask.shoppingcart.CartGroupVO;
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO;

/**
 * SKU勾选
 */
public class PelbeViaSkuSelectVO extends BaseModel {

    /**
     * 商品sku id。分组构造时为促销id。
     */
    public long skuId;
    /**
     * 促销id。
     */
    public long promId;
    /**
     * 商品是否选中
     */
    public boolean checked;
    /**
     * 商品是否可操作
     */
    public boolean canCheck;
    /**
     * 商品数量
     */
    public int cnt;
    public String extId;

    /**
     * 商品类型
     */
    public int type;

    /**
     * 商品参与的促销类型
     */
    public int promType;


    /**
     * Only skuId and cnt are set, so checked and canCheck stay false, promId, type and promType
     * stay 0, and extId stays null.
     */
    public PelbeViaSkuSelectVO(@NonNull CartCategoryItemVO cartCategoryItemVO) {
        skuId = cartCategoryItemVO.displaySkuId;
        cnt = 1;
    }

    /**
     * Promotion id and type come from the group, while count and both flags are the item's
     * received values rather than its local* edits.
     */
    public PelbeViaSkuSelectVO(@NonNull CartGroupVO cartGroupVO, @NonNull CartItemVO item) {
        skuId = item.skuId;
        promId = cartGroupVO.promId;
        type = item.type;
        cnt = item.cnt;
        promType = cartGroupVO.promType;
        checked = item.checked;
        canCheck = item.canCheck;
        extId = item.extId;
    }

    /**
     * Reads the item's local* fields, so the result carries pending local edits and the item's own
     * local promotion rather than a group's.
     */
    public PelbeViaSkuSelectVO(@NonNull CartItemVO item) {
        skuId = item.skuId;
        promId = item.localPromId;
        type = item.type;
        cnt = item.localEditCount;
        promType = item.localPromType;
        checked = item.localChecked;
        canCheck = item.canCheck;
        extId = item.extId;
    }

    public PelbeViaSkuSelectVO(@NonNull CartGroupVO cartGroupVO) {
        skuId = cartGroupVO.promId;
        promId = skuId;
        // Group entries always use type 0 here, whatever the group contains.
        type = 0;
        // 套装促销取套装的数量与勾选状态
        if (cartGroupVO.promType == 5 && cartGroupVO.cartGroupSuit != null) {
            cnt = cartGroupVO.cartGroupSuit.localEditCount;
            checked = cartGroupVO.cartGroupSuit.localChecked;
            canCheck = cartGroupVO.cartGroupSuit.canCheck;
        }
        // promType is copied whether or not the suit branch ran; if it did not run, cnt stays 0
        // and both flags stay false.
        promType = cartGroupVO.promType;
    }
}
