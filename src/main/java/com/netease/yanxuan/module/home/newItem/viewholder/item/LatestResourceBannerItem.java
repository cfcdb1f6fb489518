/*
 * Packs a banner list and a sequen value into a new LatestResourceBannerModel, exposed as view
 * type 19. getId returns 0.
 */
package com.netease.yanxuan.module.home.newItem.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.home.newitem.ResourceBannerVO;
import com.netease.yanxuan.module.home.newItem.model.LatestResourceBannerModel;

import java.util.List;

public class LatestResourceBannerItem implements ItemModel<LatestResourceBannerModel> {

    /**
     * Created with the item and filled in the constructor. The list reference is stored as passed,
     * so later changes to that list show through the model.
     */
    private final LatestResourceBannerModel mModel = new LatestResourceBannerModel();

    public LatestResourceBannerItem(List<ResourceBannerVO> vos, int sequen) {
        mModel.bannerVOS = vos;
        mModel.sequen = sequen;
    }

    @Override
    public LatestResourceBannerModel getDataModel() {
        return mModel;
    }

    @Override
    public int getViewType() {
        return 19;
    }

    public int getId() {
        return 0;
    }
}
