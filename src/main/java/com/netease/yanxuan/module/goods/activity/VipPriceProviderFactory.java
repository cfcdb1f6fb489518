/*
 * Creates the adapter sources used by the member price dialog. Each source wraps its item id and
 * user type in instance providers and hands them to the view-holder factory inside the adapter it
 * builds. That factory is registered as view type 0 beside the spacer layout, matching the row
 * types the default provider assigns.
 */
package com.netease.yanxuan.module.goods.activity;

import com.netease.yanxuan.module.goods.viewholder.VipPriceDialogItemViewHolder_Factory;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import registry.ResultAdapterConfig;

public final class VipPriceProviderFactory {
    /**
     * Each call returns a new factory, which itself holds no state.
     */
    public static VipPriceItemProvider.VipPriceAdapterSource.VipPriceAdapterSourceFactory createFactory() {
        return new AdapterSourceFactoryImpl();
    }

    public static final class AdapterSourceFactoryImpl implements VipPriceItemProvider.VipPriceAdapterSource.VipPriceAdapterSourceFactory {
        @Override
        public VipPriceItemProvider.VipPriceAdapterSource create(long itemId, int userType) {
            Preconditions.checkNotNull(itemId);
            Preconditions.checkNotNull(userType);
            // The primitive item id and user type are autoboxed into the constructor's Long and
            // Integer parameters.
            return new AdapterSourceImpl(itemId, userType);
        }
    }

    /**
     * Every getAdapter call builds a new adapter and view-holder factory. The item id and user
     * type are kept wrapped in a Provider for that factory.
     */
    public static final class AdapterSourceImpl implements VipPriceItemProvider.VipPriceAdapterSource {
        public final AdapterSourceImpl self = this;

        public Provider<Long> itemId;
        public Provider<Integer> userType;

        /**
         * Each value is wrapped in a provider that returns the same value on every get.
         */
        public final void initFields(Long itemId, Integer userType) {
            this.itemId = InstanceFactory.create(itemId);
            this.userType = InstanceFactory.create(userType);
        }

        public AdapterSourceImpl(Long itemId, Integer userType) {
            initFields(itemId, userType);
        }

        @Override
        public ResultAdapterConfig<VipPriceItemProvider.VipPriceItem> getAdapter() {
            return createAdapter();
        }

        /**
         * The view-holder factory becomes view type 0, the type DefaultVipPriceItemProvider gives
         * discount rows.
         */
        public final DefaultVipPriceItemProvider.VipPriceItemAdapter createAdapter() {
            return new DefaultVipPriceItemProvider.VipPriceItemAdapter(createViewHolderFactory());
        }

        public final VipPriceDialogItemViewHolder_Factory createViewHolderFactory() {
            // Shares this source's providers, so every holder it creates sees the same item id and
            // user type.
            return new VipPriceDialogItemViewHolder_Factory(itemId, userType);
        }
    }
}
