/*
 * Tests PurchaseTypeKt.selectedPurchaseType, which picks a purchase type from a goods detail model
 * and a sku. A selected purchase method's type comes first. Without one, a sku whose buy title has
 * type 1 gives full refund, otherwise its own type applies, and 0 gives normal. With no sku, the
 * sku in skuMap whose id equals primarySkuId decides the same way, and a primarySkuId of 0 gives
 * normal.
 */
package com.netease.talnolor.module.goods.model;

import static org.junit.Assert.assertEquals;

import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.talnolor.httptask.goods.ItemBuyTitleVO;
import com.netease.talnolor.httptask.goods.PurchaseMethodVO;
import com.netease.talnolor.httptask.goods.PurchaseVO;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.module.pay.OrderPurchaseType;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;

/**
 * The purchase type the detail page sends with add-to-cart and buy-now, and reloads the page with.
 */
public class PurchaseTypeTest {

    private static PurchaseVO method(int purchaseType, boolean selected) {
        PurchaseVO vo = new PurchaseVO();
        vo.purchaseType = purchaseType;
        vo.selected = selected;
        return vo;
    }

    /**
     * A buyTitleType of 0 leaves buyTitle null, so the sku has no buy title at all.
     */
    private static SkuVO sku(long id, int purchaseType, int buyTitleType) {
        SkuVO vo = new SkuVO();
        vo.id = id;
        vo.purchaseType = purchaseType;
        if (buyTitleType != 0) {
            vo.buyTitle = new ItemBuyTitleVO();
            vo.buyTitle.type = buyTitleType;
        }
        return vo;
    }

    @Test
    public void theSelectedPurchaseMethodWinsOverTheSku() {
        GoodsDetailModel spu = new GoodsDetailModel();
        spu.purchaseMethodVO = new PurchaseMethodVO();
        spu.purchaseMethodVO.purchaseMethods = Arrays.asList(method(2, false), method(4, true));

        // Method 4 is the selected one and wins over the sku's type 2 and its full-refund buy
        // title 1.
        assertEquals(4, PurchaseTypeKt.selectedPurchaseType(spu, sku(1, 2, 1)));
    }

    @Test
    public void theSkuDecidesWithoutASelectedMethod() {
        GoodsDetailModel spu = new GoodsDetailModel();
        spu.purchaseMethodVO = new PurchaseMethodVO();
        spu.purchaseMethodVO.purchaseMethods = Arrays.asList(method(4, false));

        // A buy title of type 1 means full refund, whatever the sku's own type.
        assertEquals(OrderPurchaseType.FULL_REFUND.value, PurchaseTypeKt.selectedPurchaseType(spu, sku(1, 4, 1)));
        // Buy title type 2 is not full refund, so the sku's own type 4 stands.
        assertEquals(4, PurchaseTypeKt.selectedPurchaseType(spu, sku(1, 4, 2)));
        // A type of 0 is unset: the page buys normally, without looking at the primary sku.
        spu.primarySkuId = 7;
        spu.skuMap = new HashMap<>();
        spu.skuMap.put("7", sku(7, 4, 0));
        assertEquals(OrderPurchaseType.NORMAL.value, PurchaseTypeKt.selectedPurchaseType(spu, sku(1, 0, 0)));
    }

    @Test
    public void thePrimarySkuStandsInWhenNoSkuIsSelected() {
        GoodsDetailModel spu = new GoodsDetailModel();
        spu.primarySkuId = 7;
        spu.skuMap = new HashMap<>();
        // No key equals "7", so the primary sku is found by its id 7, not by its key.
        spu.skuMap.put("a", sku(3, 2, 0));
        spu.skuMap.put("b", sku(7, 4, 0));
        assertEquals(4, PurchaseTypeKt.selectedPurchaseType(spu, null));

        spu.skuMap.put("b", sku(7, 4, 1));
        assertEquals(OrderPurchaseType.FULL_REFUND.value, PurchaseTypeKt.selectedPurchaseType(spu, null));

        // No sku has id 0, so the result falls back to normal.
        spu.primarySkuId = 0;
        assertEquals(OrderPurchaseType.NORMAL.value, PurchaseTypeKt.selectedPurchaseType(spu, null));
    }
}
