/*
 * Builds the JSON order body for buying one SKU directly instead of from the cart.
 * buildBuyNowCartJson puts a single checked item into a group that carries the promotion's id,
 * fills in the item from the arguments and the promotion model, and then picks the groups to send
 * from the size of promList. When the chosen promotion has allProm set, toSimpleCartGroup adds a
 * promotion-only group ahead of the item's group. Every group is wrapped in SimpleCartGroupVO
 * before the whole object is serialized.
 */
package order.cartpromo;

import com.alibaba.fastjson.JSON;
import com.netease.talnolor.httptask.goods.BuyNowPromotionModel;
import com.netease.talnolor.httptask.goods.EnterablePromotionVO;
import com.netease.talnolor.httptask.orderpay.SimpleCartGroupVO;
import com.netease.talnolor.httptask.orderpay.SimplePelbeViaVO;
import com.netease.yanxuan.httptask.shoppingcart.CartDepositVO;
import com.netease.yanxuan.httptask.shoppingcart.CartGroupVO;
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO;

import java.util.ArrayList;

import util.collection.CollectionUtils2;

/**
 * @Description 直接购买下单，没有从购物车选择商品
 */
public class BuyNowCartBuilder {
    /**
     * buyNowPromotionModel must not be null, since its fields are read directly; the result is an
     * empty string when no group gets added.
     */
    public static String buildBuyNowCartJson(BuyNowPromotionModel buyNowPromotionModel, long skuId, boolean presell, int skuCount, int buyNowTag, CartDepositVO cartDepositVO) {
        SimplePelbeViaVO simplePelbeViaVO = new SimplePelbeViaVO();
        simplePelbeViaVO.entry = buyNowTag;
        simplePelbeViaVO.cartGroupList = new ArrayList<>();
        CartGroupVO cartGroupVO = new CartGroupVO();
        cartGroupVO.promId = 0;
        // Computed from the model's promId, the same value written over the 0 below, so promId and
        // promSatisfy agree, e.g. promId 0 gives false.
        cartGroupVO.promSatisfy = (buyNowPromotionModel.promId > 0) ? true : false;
        cartGroupVO.cartItemList = new ArrayList<>();

        //商品项
        CartItemVO cartItemVO = new CartItemVO();
        cartItemVO.skuId = skuId;
        cartItemVO.cnt = skuCount;
        cartItemVO.localChecked = true;
        cartItemVO.presell = presell;
        cartItemVO.type = 7;
        cartGroupVO.cartItemList.add(cartItemVO);
        cartGroupVO.promId = buyNowPromotionModel.promId;
        cartItemVO.sources = buyNowPromotionModel.sources;
        cartItemVO.extId = buyNowPromotionModel.extId;
        cartItemVO.cartDepositVO = cartDepositVO;

        // A null or empty promList sends the item group alone.
        if (!CollectionUtils2.isCollectionEmpty(buyNowPromotionModel.promList)) {
            //购买活动列表
            if (buyNowPromotionModel.promList.size() == 1) {
                EnterablePromotionVO enterablePromotionVO = buyNowPromotionModel.promList.get(0);
                // With one promotion, the promotion-only group comes first only when allProm is
                // set; otherwise only the item group is sent.
                if (enterablePromotionVO.allProm) {
                    simplePelbeViaVO.cartGroupList.add(toSimpleCartGroup(enterablePromotionVO));
                    //普通商品,独立分组
                    SimpleCartGroupVO simpleCartGroupVO = new SimpleCartGroupVO(cartGroupVO);
                    simplePelbeViaVO.cartGroupList.add(simpleCartGroupVO);
                } else {
                    //普通商品
                    SimpleCartGroupVO simpleCartGroupVO = new SimpleCartGroupVO(cartGroupVO);
                    simplePelbeViaVO.cartGroupList.add(simpleCartGroupVO);
                }
            } else if (buyNowPromotionModel.promList.size() == 2) {
                EnterablePromotionVO enterablePromotionVO1 = buyNowPromotionModel.promList.get(0);
                EnterablePromotionVO enterablePromotionVO2 = buyNowPromotionModel.promList.get(1);
                // With two promotions, if the first has allProm its group goes first; otherwise
                // the second one's group is added without checking its allProm. E.g.
                // [A(allProm=false), B] gives groups [B, item].
                if (enterablePromotionVO1.allProm) {
                    simplePelbeViaVO.cartGroupList.add(toSimpleCartGroup(enterablePromotionVO1));
                    //普通商品,独立分组
                    SimpleCartGroupVO simpleCartGroupVO = new SimpleCartGroupVO(cartGroupVO);
                    simplePelbeViaVO.cartGroupList.add(simpleCartGroupVO);
                } else {
                    simplePelbeViaVO.cartGroupList.add(toSimpleCartGroup(enterablePromotionVO2));
                    //普通商品
                    SimpleCartGroupVO simpleCartGroupVO = new SimpleCartGroupVO(cartGroupVO);
                    simplePelbeViaVO.cartGroupList.add(simpleCartGroupVO);
                }
            }
        } else {
            //普通商品
            SimpleCartGroupVO simpleCartGroupVO = new SimpleCartGroupVO(cartGroupVO);
            simplePelbeViaVO.cartGroupList.add(simpleCartGroupVO);
        }

        // This can only be empty when promList has three or more entries, since each other branch
        // adds the item group.
        if (CollectionUtils2.isCollectionEmpty(simplePelbeViaVO.cartGroupList)) {
            return "";
        }

        return JSON.toJSONString(simplePelbeViaVO);
    }

    /**
     * Sets only promId and promSatisfy; no cart items are added, and promSatisfy is true only for
     * a positive promId.
     */
    public static SimpleCartGroupVO toSimpleCartGroup(EnterablePromotionVO enterablePromotionVO) {
        CartGroupVO cartGroupVO = new CartGroupVO();
        cartGroupVO.promId = enterablePromotionVO.promId;
        cartGroupVO.promSatisfy = (enterablePromotionVO.promId > 0) ? true : false;
        return new SimpleCartGroupVO(cartGroupVO);
    }
}
