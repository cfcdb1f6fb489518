/*
 * Supplies the goods list adapter delegate for one sku id and event notifier. The constructor
 * wraps both values in providers. Each adapterDelegate call builds a new delegate adapter: its
 * coupon holder factory reads the notifier provider, its red packet holder factory reads the sku
 * id provider, and its final price factory takes neither.
 */
package app.goods.presenter;

import com.netease.yanxuan.module.goods.viewholder.GoodsCouponInfoViewHolder_Factory;
import com.netease.yanxuan.module.goods.viewholder.GoodsFinalPriceViewHolder_Factory;
import com.netease.yanxuan.module.goods.viewholder.GoodsRedPacketViewHolder_Factory;

import events.EventNotifier;

import f.a.d_2;

import i.a.a_2;

/**
 * 价格项工厂
 **/
public final class PriceDelegateProvider implements GoodsItemFactory.GoodsItemProvider {
    public a_2<EventNotifier> couponInfoProvider;
    public a_2<Long> redPacketProvider;

    public PriceDelegateProvider(Long skuId, EventNotifier mListener) {
        initProviders(skuId, mListener);
    }

    public static GoodsItemFactory.GoodsItemProvider.ProviderFactory builder() {
        return new ProviderBuilder();
    }

    @SuppressWarnings("unchecked")
    public final void initProviders(Long skuId, EventNotifier mListener) {
        this.couponInfoProvider = f.a.c_2.a(mListener);
        this.redPacketProvider = f.a.c_2.a(skuId);
    }

    @SuppressWarnings("unchecked")
    public final GoodsItemFactoryImpl.GoodsDelegateAdapter createFinalPriceFactory() {
        return new GoodsItemFactoryImpl.GoodsDelegateAdapter(createCouponFactory(), new GoodsFinalPriceViewHolder_Factory(), createRedPacketFactory());
    }

    @SuppressWarnings("unchecked")
    public final GoodsCouponInfoViewHolder_Factory createCouponFactory() {
        return new GoodsCouponInfoViewHolder_Factory(couponInfoProvider);
    }

    @SuppressWarnings("unchecked")
    public final GoodsRedPacketViewHolder_Factory createRedPacketFactory() {
        return new GoodsRedPacketViewHolder_Factory(redPacketProvider);
    }

    @Override
    public e.a.a.a.a_2<GoodsItemFactory.GoodsItem> adapterDelegate() {
        return createFinalPriceFactory();
    }

    public static final class ProviderBuilder implements GoodsItemFactory.GoodsItemProvider.ProviderFactory {
        @Override
        public GoodsItemFactory.GoodsItemProvider create(long skuId, EventNotifier mListener) {
            // Both arguments go through d_2.b before the provider is built, and the long sku id is
            // boxed to Long for the constructor.
            d_2.b(skuId);
            d_2.b(mListener);
            return new PriceDelegateProvider(skuId, mListener);
        }
    }
}
