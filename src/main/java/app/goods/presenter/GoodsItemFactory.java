/*
 * Declares how goods list items are built for coupons, red packets, price descriptions, a final
 * price row and dividers, and how a provider is created for each sku id and event notifier to
 * supply the matching adapter delegate.
 */
package app.goods.presenter;

import com.netease.talnolor.httptask.coupon.UserRedPacketVO;
import com.netease.talnolor.httptask.goods.ItemPriceDescVO;
import com.netease.yanxuan.module.coupon.model.UserCouponModel;

import e.a.a.a.c_2;
import events.EventNotifier;

/**
 * 商品条目构造工厂
 *
 */
public interface GoodsItemFactory {

    GoodsItem couponItem(UserCouponModel couponModel);

    GoodsItem finalPriceItem();

    GoodsItem redPacketItem(UserRedPacketVO userRedPacketVO);

    GoodsItem dividerItem();

    GoodsItem priceDescItem(ItemPriceDescVO priceDescVO);

    interface GoodsItem extends c_2 {

    }

    interface GoodsItemProvider {

        e.a.a.a.a_2<GoodsItem> adapterDelegate();

        interface ProviderFactory {

            GoodsItemProvider create(long skuId, EventNotifier listener);
        }

    }
}
