/*
 * A recommendation list item wrapping a HomeRcmdGoodsModel that reports a fixed type of 1 and a
 * view type of 5, takes its id from the inner model, and sends click and show events to
 * MyPageTracker. The show event also carries the wrapper given through setWrapper, which stays
 * null until that is called.
 */
package com.netease.yanxuan.module.userpage.subviewholder;

import com.netease.talnolor.httptask.related.UserPageTabDataFlagWrapper;
import com.netease.talnolor.module.home.newrecommend.items.BaseRecommendItem;
import com.netease.talnolor.module.home.newrecommend.model.HomeRcmdGoodsModel;

import stats.mypage.MyPageTracker;

public class ExtendsHomeRcmdGoodsItem extends BaseRecommendItem<HomeRcmdGoodsModel> {
    private UserPageTabDataFlagWrapper mWrapper;

    public ExtendsHomeRcmdGoodsItem(HomeRcmdGoodsModel goodsImgModel, int mSequence, int mPosition, String rcmdVer) {
        super(goodsImgModel, mSequence, mPosition, rcmdVer);
    }

    @Override
    public String getItemId() {
        return mModel.getModel().id;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public int getViewType() {
        return 5;
    }

    @Override
    public void invokeClick() {
        // Long.valueOf parses the string id, so a non-numeric id throws NumberFormatException here
        // and in invokeShow.
        MyPageTracker.clickRecBrocoliItem(Long.valueOf(mModel.getModel().id),
            mSequence, "", mModel.getModel().extra, "3", "0", 1);
    }

    @Override
    public void invokeShow() {
        MyPageTracker.trackRecBrocoliItem(Long.valueOf(mModel.getModel().id),
            mSequence, "", mModel.getModel().extra, "3", mWrapper, "0");
    }

    public UserPageTabDataFlagWrapper getWrapper() {
        return mWrapper;
    }

    public void setWrapper(UserPageTabDataFlagWrapper wrapper) {
        this.mWrapper = wrapper;
    }
}
