/*
 * Models one cart line from the server together with client-side state used while the user edits
 * the cart. The server count is cnt and the edited count is localEditCount. applySelfLimit clamps
 * a requested count against stock, a purchase limit, a cap of 99 and, for type 6, a points limit,
 * and shows the matching toast. Static helpers map the purchase type to a spec-panel scene, test
 * for gifts and decide whether two entries are the same line. getCartServiceDetailVOs collects the
 * extra-service sku ids.
 */
package com.netease.yanxuan.httptask.shoppingcart;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.GoodsIconDescTagVO;
import com.netease.talnolor.httptask.orderpay.SkuWarehouseInfoVO;
import com.netease.yanxuan.module.goods.view.specpanel.GoodsSpecChooseView;
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.CartExtraServiceDetailVO;
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.CartExtraServiceVO;
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.CartServiceDetailVO;
import com.netease.talnolor.neimodel.CartSkuSimpleVO;
import com.netease.talnolor.neimodel.CustomInfoVO;
import com.netease.libs.neimodel.ItemTagVO;
import com.netease.talnolor.statistics.BaseStatisticsModel;

import app.util.ToastUtils;
import app.util.ResourceUtil;

import text.StringUtils2;

import java.util.ArrayList;
import java.util.List;

import cart.CartAmountEditable;

import app.util3.CollectionUtils;
import com.netease.talnolor.httptask.shoppingcart.CartPromotionPriceVO;
import com.netease.talnolor.httptask.shoppingcart.SkuPolicyVO;
import com.netease.talnolor.httptask.shoppingcart.CartItemTagVO;

public class CartItemVO extends BaseStatisticsModel implements CartAmountEditable {
    public long id;                         // 购物车的id ，
    public long skuId;                      // 该购物车中商品的skuId ，
    public int status;                      // 0=有货，1=缺货，2=已下架
    /**
     * Server count, returned by getOriginAmount; the edited value lives in localEditCount.
     */
    public int cnt;                         // 该购物车中商品的数目
    public double actualPrice;              // 该购物车中商品的单价 ，
    /**
     * Compared with 1 (gift), 2, 5 and 6 in this class; type 6 also brings limitPointCount into
     * the count limit.
     */
    public int type;                        // 购买类别
    public String prefix;                   //预售标
    public String businessFrom;             // 商家发货文案

    //new shopping cart，仅展示价使用
    public String showActualPrice;
    public String showRetailPrice;

    public boolean checked;                 //选择状态-服务端值，只用于UI，不用于实际选择
    public boolean canCheck;                // 是否可以被选择 true-可以选择，false-不可以选择
    public List<CartSkuSimpleVO> similarSkuList;        // 缺货时，推荐的相似商品，

    public boolean canAddCart;                    // 没有货了的时候判定能否重新添加购物车
    //Local SKU
    public long itemId;
    /**
     * Upper bound for the edited count in adjustLocalVO, alongside limitPurchaseCount and the cap
     * of 99.
     */
    public int sellVolume;                  // 可售数量
    public List<String> tipsList;
    public List<CartItemTagVO> bottomTips;       // 商品卡片下方的提示文案
    public String schemeUrl;
    public boolean localAddedToCart;        // 是否已经添加购物车，用于订单添加购物车按钮的状态
    public boolean valid;                   // 是否合法商品，如果否，统计埋点只展示商品id
    public String pic;                      // 图片
    public String itemName;                 // 名称
    public String specDesc;
    public List<SpecVO> specList;           // 规格
    public CartExtraServiceVO extraServiceInfo;

    public String timingPromotion;           //生效时间

    public List<Long> sources;              // 加入购物车前页面来源
    public String discountPrice;
    public String discountPriceDesc;
    public CustomInfoVO customInfo; // 自定义优惠券信息
    public JSONObject extra;
    public String[] bigPromotionCoupons;
    public boolean freshBargain;
    public String findSimilarText; // 售罄时添加订阅

    // 规格选择弹窗中一些属性
    public CartPromotionPriceVO cartPromotionPrice;
    //是否可以来一份同款-售后管理购买后不能加入购物车
    public boolean canCollect;
    public String finishTip;
    public long localSwitchSkuId;
    public long localSwitchPromotionId;
    /**
     * When false, the spec panel hides the spec choice whatever the type.
     */
    public boolean canSwitchSpec;
    public String priceTag;
    public String promAssetsDesc;
    public boolean presell;
    public ItemTagVO tag;
    public ItemTagVO topLeftTag;
    public SkuWarehouseInfoVO warehouseInfo;
    public CartDepositVO cartDepositVO;         // 设备回收的商品对应的押金信息
    public boolean hasInventoryFromSPU;            //库存是否来自spu的资源
    public SkuPolicyVO policy;                   // 适用于保价弹窗判断，目的是本地购买同款商品是否可以修改gif属性
    public String priceReductDesc;               // 即时较低价说明文案
    public ItemTagVO leftTag;
    public String priceExplanation;            //数字厂直降说明
    public GoodsIconDescTagVO liveTip;
    public boolean lack;//true表示库存不足
    @Nullable
    public GoodsIconDescTagVO creditFeeTag;
    public long remainTime;      //仅立即购买返回！距离过期时间，单位秒
    @Nullable
    public String hbfqFreeFeeDesc;
    /**
     * A null extId and an empty one count as equal in isSameCartItem.
     */
    public String extId;               // 用于区分同一件商品有不同加购项，例如商品+设备回收
    public boolean deleteOption;                // 购物车删除按钮上是否展示"同时移入收藏"
    /**
     * Zero or less means no purchase limit; only a positive value can lower the count limit.
     */
    public int limitPurchaseCount;                   // 限购个数

    // local params
    public long localPromId;
    public int localPromType;
    public boolean localInvalid;
    public boolean localShowDivLine;
    public int localShoppingCartMode;
    // 用于本地计算
    public int localEditCount;
    /**
     * Client-side check state, copied into selection entries.
     */
    public boolean localChecked;
    public int countSpinnerFlag;                    // 控制底部数量修改圆圈的位置
    /**
     * Used only for type 6 items, where it can become the count limit.
     */
    public int limitPointCount; // 限积分购的限购数量
    public String payAfterUseTag;

    @Override
    public boolean applySelfLimit(int cnt, boolean showToast) {
        return adjustLocalVO(cnt, showToast);
    }

    @Override
    public int getCurrentEditAmount() {
        return localEditCount;
    }

    @Override
    public int getOriginAmount() {
        return cnt;
    }

    @Override
    public void setCurrentEditAmount(int count) {
        localEditCount = count;
    }

    /**
     * canSwitchSpec is tested first, so an item that cannot switch spec hides the spec choice even
     * if it is a gift or a suit. Otherwise types 5, 2 and 1 pick the suit, add-buy and gift
     * scenes, and any other type uses the cart scene.
     */
    public static GoodsSpecChooseView.Scene getGoodSpecScene(CartItemVO cartItemVO) {
        GoodsSpecChooseView.Scene scene;
        if (!cartItemVO.canSwitchSpec) {
            scene = GoodsSpecChooseView.Scene.HIDE_SPEC;
        } else if (cartItemVO.type == 5) {
            scene = GoodsSpecChooseView.Scene.SUIT;
        } else if (cartItemVO.type == 2) {
            scene = GoodsSpecChooseView.Scene.ADD_BUU;
        } else if (cartItemVO.type == 1) {
            scene = GoodsSpecChooseView.Scene.GIFT;
        } else {
            scene = GoodsSpecChooseView.Scene.SHOPPING_CART;
        }
        return scene;
    }

    /**
     * Copies only positive extraServiceSkuId values into new detail objects. It returns null
     * rather than an empty list when there is no service info, when the details list is empty, or
     * when every id is zero or below.
     */
    public List<CartServiceDetailVO> getCartServiceDetailVOs() {
        List<CartServiceDetailVO> list = new ArrayList<>();
        if (this.extraServiceInfo != null && !CollectionUtils.isEmpty(this.extraServiceInfo.serviceDetails)) {
            for (CartExtraServiceDetailVO serviceDetail : this.extraServiceInfo.serviceDetails) {
                if (serviceDetail.extraServiceSkuId > 0) {
                    CartServiceDetailVO vo = new CartServiceDetailVO();
                    vo.extraServiceSkuId = serviceDetail.extraServiceSkuId;
                    list.add(vo);
                }
            }
        }
        return CollectionUtils.isEmpty(list) ? null : list;
    }

    /**
     * Returns true only if the count is over the limit and showToast is true, so that the caller
     * reverts; toasts are shown on any over-limit count. Example: sellVolume 10,
     * limitPurchaseCount 5 and cnt 7 give a limit of 5 and the purchase-limit toast. sellVolume
     * 200 with no purchase limit and cnt 120 give a limit of 99 and localEditCount 99.
     */
    private boolean adjustLocalVO(int cnt, boolean showToast) {
        boolean revert;
        int amount = sellVolume;
        // The limit is the smaller of sellVolume and limitPurchaseCount when the latter is
        // positive, and sellVolume otherwise; the result is then capped at 99.
        int limitAmount = Math.min(99, limitPurchaseCount > 0 ? Math.min(amount, limitPurchaseCount) : amount);
        if (type == 6) {
            limitAmount = Math.min(limitAmount, limitPointCount);
        }
        if (cnt > limitAmount) {
            // The checks run in this order, so a tie picks the earlier message: a limit of 99
            // always gets the cart-cap toast, even when stock or the purchase limit is also 99.
            if (limitAmount == 99) {
                //如果数量限定以购物车限量为准，提示达到最大的购物车数量
                ToastUtils.showToastByResId(R.string.scf_item_sell_volume_limit);
                localEditCount = limitAmount;
            } else if (limitAmount == amount) {
                //如果数量限定以sku layer为准，提示达到最大的库存提示
                ToastUtils.showToastByResId(R.string.sku_shortage);
            } else if (limitPurchaseCount > 0 && limitAmount == limitPurchaseCount) {
                //如果数量限定以限购数量为准，提示限购数量
                String limit = StringUtils2.format(ResourceUtil.getString2(R.string.limit_purchase_amount), limitPurchaseCount);
                ToastUtils.showToastText(limit);
            } else if (limitAmount == limitPointCount) {
                ToastUtils.showToastText(ResourceUtil.getString2(R.string.points_not_enough));
            }
            if (!showToast) {
                // With showToast false the count is clamped but never set below 1, so zero stock
                // still leaves a count of 1.
                localEditCount = Math.max(limitAmount, 1);
            }
            revert = showToast;
        } else {
            // A count within range is stored as requested.
            localEditCount = cnt;
            revert = false;
        }
        return revert;
    }

    /**
     * Type 1 marks a gift, the same type that getGoodSpecScene maps to the GIFT scene.
     */
    public static boolean isGift(CartItemVO cartItemVO) {
        return cartItemVO.type == 1;
    }

    /**
     * Both arguments must be non-null. Two entries match when sku, type, local promotion, cart id
     * and extId all agree, with a null extId and an empty one counted as equal.
     */
    public static boolean isSameCartItem(CartItemVO from, CartItemVO to) {
        return from.skuId == to.skuId
                && from.type == to.type
                && from.localPromId == to.localPromId
                && from.id == to.id
                && (TextUtils.isEmpty(from.extId) ? TextUtils.isEmpty(to.extId) : from.extId.equals(to.extId));
    }
}
