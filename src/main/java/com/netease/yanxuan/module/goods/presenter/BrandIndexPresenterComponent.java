/*
 * Wires the brand index list adapter to its view holder factories. Callers go through newFactory,
 * then withEventListener with an EventNotifier, then getAdapter on the result. The notifier is
 * held as a Provider, and only the goods view holder factory receives it; the brand info and
 * selector factories are built without arguments.
 */
package com.netease.yanxuan.module.goods.presenter;

import com.netease.yanxuan.module.goods.viewholder.BrandIndexBrandInfoViewHolder_Factory;
import com.netease.yanxuan.module.goods.viewholder.BrandIndexGoodViewHolder_Factory;
import com.netease.yanxuan.module.goods.viewholder.BrandIndexSelectorViewHolder_Factory;

import events.EventNotifier;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.InstanceFactory;
import registry.ResultAdapterConfig;

public final class BrandIndexPresenterComponent {
    public static BrandIndexItemFactory.BrandIndexAdapterProvider.BrandIndexAdapterBuilder newFactory() {
        return new BrandIndexPresenterComponentFactory();
    }

    public static final class BrandIndexPresenterComponentFactory implements BrandIndexItemFactory.BrandIndexAdapterProvider.BrandIndexAdapterBuilder {
        @Override
        public BrandIndexItemFactory.BrandIndexAdapterProvider withEventListener(EventNotifier module) {
            Preconditions.checkNotNull(module);
            return new BrandIndexPresenterComponentImpl(module);
        }
    }

    public static final class BrandIndexPresenterComponentImpl implements BrandIndexItemFactory.BrandIndexAdapterProvider {
        public final BrandIndexPresenterComponentImpl component = this;

        public Provider<EventNotifier> moduleProvider;

        public BrandIndexPresenterComponentImpl(EventNotifier moduleParam) {

            initDependencies(moduleParam);
        }

        @Override
        public ResultAdapterConfig<BrandIndexItemFactory.BrandIndexItem> getAdapter() {
            return buildPresenter();
        }

        public final BrandIndexItemFactoryImpl.BrandIndexAdapter buildPresenter() {
            // The three factories are passed in a fixed order: brand info first, goods second,
            // selector third.
            return new BrandIndexItemFactoryImpl.BrandIndexAdapter(new BrandIndexBrandInfoViewHolder_Factory(), provideGoodViewHolderFactory(), new BrandIndexSelectorViewHolder_Factory());
        }

        public final BrandIndexGoodViewHolder_Factory provideGoodViewHolderFactory() {
            return new BrandIndexGoodViewHolder_Factory(moduleProvider);
        }

        public final void initDependencies(EventNotifier moduleParam) {
            // InstanceFactory wraps the given notifier, so every get() on this Provider returns
            // that same instance.
            this.moduleProvider = InstanceFactory.create(moduleParam);

        }


    }
}
