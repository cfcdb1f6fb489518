/*
 * Declares how the rows of a brand index list are built: each create method wraps one kind of row
 * (two spacers, brand info, selector, category) as a BrandIndexItem. A builder that takes an event
 * listener yields a provider of the adapter config that renders those rows.
 */
package com.netease.yanxuan.module.goods.presenter;

import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.module.goods.model.BrandInfoWrapper;
import com.netease.yanxuan.module.selector.view.SelectorsViewModel;

import events.EventNotifier;

import registry.ResultAdapterConfig;

/**
 * 品牌首页中的所有item
 */
public interface BrandIndexItemFactory {


    /**
     * Every row is a registry.ResultItemViewHolder, so one adapter config typed on BrandIndexItem
     * can hold all row kinds.
     */
    interface BrandIndexItem extends registry.ResultItemViewHolder {
    }

    BrandIndexItem createGraySpaceItem();

    BrandIndexItem createCategorySpaceItem();

    BrandIndexItem createBrandInfoItem(BrandInfoWrapper model);

    BrandIndexItem createSelectorItem(SelectorsViewModel model);

    BrandIndexItem createCategoryItem(CategoryItemVO model);

    interface BrandIndexAdapterProvider {
        ResultAdapterConfig<BrandIndexItem> getAdapter();

        interface BrandIndexAdapterBuilder {
            BrandIndexAdapterProvider withEventListener(EventNotifier listener);
        }
    }
}
