/*
 * Adapts an IndexRcmdTopicCardVO to the HomeRcmdItem base with type 2 and view type 7, taking its
 * topic id from the model's id.
 */
package com.netease.yanxuan.module.userpage.subviewholder;

import com.netease.talnolor.httptask.home.newrecommend.IndexRcmdTopicCardVO;
import com.netease.yanxuan.module.home.newrecommend.item.HomeRcmdItem;

/**
 * 首页推荐->研发日记item
 */
public class ExtendsHomeDevDiaryItem extends HomeRcmdItem<IndexRcmdTopicCardVO> {

    public ExtendsHomeDevDiaryItem(IndexRcmdTopicCardVO model, int pageNo, int positionNo, String dataCode) {
        super(model, pageNo, positionNo, dataCode);
    }

    /**
     * Left empty, as is invokeClick, so showing or clicking this item adds no behavior here.
     */
    @Override
    public void invokeShow() {
    }

    @Override
    public void invokeClick() {
    }

    @Override
    protected String getTopicId() {
        return mModel.id;
    }


    @Override
    public int getType() {
        return 2;
    }

    @Override
    public int getViewType() {
        return 7;
    }
}
