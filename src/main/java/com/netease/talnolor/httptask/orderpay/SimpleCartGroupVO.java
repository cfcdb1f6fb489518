/*
 * Reduces a shopping-cart group to what an order request needs: its promotion id, whether the
 * promotion is met, and only the checked items. The no-argument constructor leaves an empty item
 * list, while the copying constructor fills it from a CartGroupVO.
 */
package com.netease.talnolor.httptask.orderpay;

import androidx.annotation.NonNull;

import app.util3.CollectionUtils;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.httptask.shoppingcart.CartGroupVO;
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO;

import java.util.ArrayList;
import java.util.List;

public class SimpleCartGroupVO extends BaseModel {
    public long promId;
    public boolean promSatisfy;
    /**
     * Starts as an empty list rather than null, so every constructor path, including the early
     * return, leaves it usable.
     */
    public List<SimpleCartItemVO> cartItemList = new ArrayList<>();

    public SimpleCartGroupVO() {

    }

    public SimpleCartGroupVO(@NonNull CartGroupVO cartGroupVO) {
        this.promId = cartGroupVO.promId;
        this.promSatisfy = cartGroupVO.promSatisfy;
        // A group with a null or empty item list keeps its promotion fields and an empty list.
        if (CollectionUtils.isEmpty(cartGroupVO.cartItemList)) {
            return;
        }
        SimpleCartItemVO simpleCartItemVO;
        for (CartItemVO cartItemVO : cartGroupVO.cartItemList) {
            // Only locally checked items are copied, in cart order. For example, a group of three
            // items with two checked yields two entries. The field cnt becomes count, and bookTime
            // is not copied, so it stays 0.
            if (cartItemVO.localChecked) {
                simpleCartItemVO = new SimpleCartItemVO();
                simpleCartItemVO.skuId = cartItemVO.skuId;
                simpleCartItemVO.count = cartItemVO.cnt;
                simpleCartItemVO.presell = cartItemVO.presell;
                simpleCartItemVO.type = cartItemVO.type;
                simpleCartItemVO.sources = cartItemVO.sources;
                simpleCartItemVO.extId = cartItemVO.extId;
                simpleCartItemVO.serviceDetails = cartItemVO.getCartServiceDetailVOs();
                simpleCartItemVO.cartDepositVO = cartItemVO.cartDepositVO;
                simpleCartItemVO.businessFrom = cartItemVO.businessFrom;
                cartItemList.add(simpleCartItemVO);
            }
        }
    }
}
