/*
 * Builds the JSON for a one-item buy-now cart. The result is a SimplePelbeViaVO whose group list
 * holds the bought SKU's group and, depending on the promotion list, one promotion group placed
 * before it. The bought item is checked, has type 7, and carries the model's sources, extId and
 * the given deposit. createPromotionGroup makes an item-less group from one EnterablePromotionVO,
 * and fastjson serializes the result.
 */
package app.order;

import com.alibaba.fastjson.JSON;
import com.netease.talnolor.httptask.goods.BuyNowPromotionModel;
import com.netease.talnolor.httptask.goods.EnterablePromotionVO;
import com.netease.talnolor.httptask.orderpay.SimpleCartGroupVO;
import com.netease.talnolor.httptask.orderpay.SimplePelbeViaVO;
import com.netease.yanxuan.httptask.shoppingcart.CartDepositVO;
import com.netease.yanxuan.httptask.shoppingcart.CartGroupVO;
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO;

import java.util.ArrayList;

import app.util3.CollectionUtils;

/**
 * 凑单车构造
 */

public class PelbeViaJsonBuilder {

    /**
     * The number of promotions decides the groups. With none, only the buy-now group is added.
     * With one, that promotion is added first when its allProm is set. With two, the first is
     * added when its allProm is set, and otherwise the second. Three or more add no group, so an
     * empty string is returned. promModel must not be null.
     */
    public static String buildBuyNowCartJson(BuyNowPromotionModel promModel, long skuId, boolean isPresell, int count, int originEntry, CartDepositVO cartDepositVO) {
        SimplePelbeViaVO simplePelbeViaVO = new SimplePelbeViaVO();
        simplePelbeViaVO.entry = originEntry;
        simplePelbeViaVO.cartGroupList = new ArrayList<>();
        CartGroupVO buyNowGroup = new CartGroupVO();
        // Set to 0 here but overwritten from promModel below, so the final value is always
        // promModel.promId.
        buyNowGroup.promId = 0;
        // True only for a positive promotion id; for example, 0 or -1 give false.
        buyNowGroup.promSatisfy = !(promModel.promId <= 0);
        buyNowGroup.cartItemList = new ArrayList<>();
        CartItemVO cartItem = new CartItemVO();
        cartItem.skuId = skuId;
        cartItem.cnt = count;
        cartItem.localChecked = true;
        cartItem.presell = isPresell;
        cartItem.type = 7;
        buyNowGroup.cartItemList.add(cartItem);
        buyNowGroup.promId = promModel.promId;
        cartItem.sources = promModel.sources;
        cartItem.extId = promModel.extId;
        cartItem.cartDepositVO = cartDepositVO;
        if (CollectionUtils.isEmpty(promModel.promList)) {
            SimpleCartGroupVO simpleCartGroupVO = new SimpleCartGroupVO(buyNowGroup);
            simplePelbeViaVO.cartGroupList.add(simpleCartGroupVO);
        } else if (promModel.promList.size() == 1) {
            EnterablePromotionVO promotionVO = promModel.promList.get(0);
            boolean isInMentionPay = promotionVO.allProm;
            if (isInMentionPay) {
                SimpleCartGroupVO simpleCartGroupVO2 = createPromotionGroup(promotionVO);
                simplePelbeViaVO.cartGroupList.add(simpleCartGroupVO2);
                SimpleCartGroupVO simpleCartGroupVO = new SimpleCartGroupVO(buyNowGroup);
                simplePelbeViaVO.cartGroupList.add(simpleCartGroupVO);
            } else {
                SimpleCartGroupVO simpleCartGroupVO = new SimpleCartGroupVO(buyNowGroup);
                simplePelbeViaVO.cartGroupList.add(simpleCartGroupVO);
            }
        } else if (promModel.promList.size() == 2) {
            EnterablePromotionVO promotion1 = promModel.promList.get(0);
            EnterablePromotionVO promotion2 = promModel.promList.get(1);
            boolean isInMentionPay = promotion1.allProm;
            if (isInMentionPay) {
                SimpleCartGroupVO simpleCartGroupVO2 = createPromotionGroup(promotion1);
                simplePelbeViaVO.cartGroupList.add(simpleCartGroupVO2);
                SimpleCartGroupVO simpleCartGroupVO = new SimpleCartGroupVO(buyNowGroup);
                simplePelbeViaVO.cartGroupList.add(simpleCartGroupVO);
            } else {
                SimpleCartGroupVO simpleCartGroupVO3 = createPromotionGroup(promotion2);
                simplePelbeViaVO.cartGroupList.add(simpleCartGroupVO3);
                SimpleCartGroupVO simpleCartGroupVO = new SimpleCartGroupVO(buyNowGroup);
                simplePelbeViaVO.cartGroupList.add(simpleCartGroupVO);
            }
        }
        // An empty string, not null, means that no group was built.
        if (!CollectionUtils.isEmpty(simplePelbeViaVO.cartGroupList)) {
            return JSON.toJSONString(simplePelbeViaVO);
        }
        return "";
    }

    public static SimpleCartGroupVO createPromotionGroup(EnterablePromotionVO promotionVO) {
        CartGroupVO promotionGroup = new CartGroupVO();
        promotionGroup.promId = promotionVO.promId;
        // Same rule as the buy-now group: the group is satisfied only when promId is greater than
        // 0.
        promotionGroup.promSatisfy = !(promotionGroup.promId <= 0);
        return new SimpleCartGroupVO(promotionGroup);
    }
}
