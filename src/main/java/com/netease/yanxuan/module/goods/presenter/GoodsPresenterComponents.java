/*
 * Builds the adapter for the goods coupon and price list from three dependencies supplied at
 * creation time. newFactory returns a factory whose createComponent checks its arguments for null
 * and stores each one in a Provider. Each dependency goes to exactly one view holder factory: the
 * EventNotifier to coupon info, the Context to final price, and the id to red packet. The title
 * and divider view holders need none of them and are created inside
 * GoodsPresenterViewHolderFactory itself.
 */
package com.netease.yanxuan.module.goods.presenter;

import android.content.Context;

import com.netease.yanxuan.module.goods.viewholder.GoodsCouponInfoViewHolder_Factory;
import com.netease.yanxuan.module.goods.viewholder.GoodsFinalPriceViewHolder_Factory;
import com.netease.yanxuan.module.goods.viewholder.GoodsRedPacketViewHolder_Factory;

import events.EventNotifier;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.InstanceFactory;
import registry.ResultAdapterConfig;

public final class GoodsPresenterComponents {
    public static GoodsPresenter.GoodsPresenterComponent.GoodsPresenterComponentFactory newFactory() {
        return new GoodsPresenterComponentsFactory();
    }

    public static final class GoodsPresenterComponentsFactory implements GoodsPresenter.GoodsPresenterComponent.GoodsPresenterComponentFactory {
        @Override
        public GoodsPresenter.GoodsPresenterComponent createComponent(Context context, long id, EventNotifier module) {
            Preconditions.checkNotNull(context);
            // The primitive id is boxed to a Long before the check, so this check always passes.
            Preconditions.checkNotNull(id);
            Preconditions.checkNotNull(module);
            // The long is autoboxed into the Long constructor parameter.
            return new GoodsPresenterComponentsImpl(context, id, module);
        }
    }

    public static final class GoodsPresenterComponentsImpl implements GoodsPresenter.GoodsPresenterComponent {
        public final GoodsPresenterComponentsImpl component = this;

        public Provider<EventNotifier> moduleProvider;

        public Provider<Context> contextProvider;

        public Provider<Long> idProvider;

        public GoodsPresenterComponentsImpl(Context contextParam, Long idParam, EventNotifier moduleParam) {

            initDependencies(contextParam, idParam, moduleParam);
        }

        /**
         * Must run before any provide method, because those methods read the Provider fields set
         * here.
         */
        public final void initDependencies(Context contextParam, Long idParam, EventNotifier moduleParam) {
            this.moduleProvider = InstanceFactory.create(moduleParam);

            this.contextProvider = InstanceFactory.create(contextParam);

            this.idProvider = InstanceFactory.create(idParam);

        }

        @Override
        public ResultAdapterConfig<GoodsPresenter.GoodsPresenterItem> getAdapter() {
            // A new adapter and new view holder factories are built on every call; the Providers
            // underneath still return the same stored instances.
            return buildPresenter();
        }

        public final GoodsPresenterImpl.GoodsPresenterViewHolderFactory buildPresenter() {
            // The constructor takes coupon info first and final price second, which is the reverse
            // of their view type numbers (1 and 0).
            return new GoodsPresenterImpl.GoodsPresenterViewHolderFactory(provideCouponInfoViewHolderFactory(), provideFinalPriceViewHolderFactory(), provideRedPacketViewHolderFactory());
        }

        public final GoodsCouponInfoViewHolder_Factory provideCouponInfoViewHolderFactory() {
            return new GoodsCouponInfoViewHolder_Factory(moduleProvider);
        }

        public final GoodsFinalPriceViewHolder_Factory provideFinalPriceViewHolderFactory() {
            return new GoodsFinalPriceViewHolder_Factory(contextProvider);
        }

        public final GoodsRedPacketViewHolder_Factory provideRedPacketViewHolderFactory() {
            return new GoodsRedPacketViewHolder_Factory(idProvider);
        }
    }
}
