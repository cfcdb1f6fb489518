/*
 * Wraps a ResourceBannerModuleVO as a list item of view type 2 and returns the same object
 * untouched. getId gives 0 for every instance, so ids never tell these items apart.
 */
package com.netease.yanxuan.module.home.newItem.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.home.newrecommend.ResourceBannerModuleVO;

public class LatestBannerItem implements ItemModel<ResourceBannerModuleVO> {

    private ResourceBannerModuleVO mModel;

    public LatestBannerItem(ResourceBannerModuleVO model) {
        mModel = model;
    }

    @Override
    public ResourceBannerModuleVO getDataModel() {
        return mModel;
    }

    @Override
    public int getViewType() {
        return 2;
    }

    public int getId() {
        return 0;
    }
}
