/*
 * Adapts an IndexRcmdPromCardVO to HomeRcmdItem with view type 6 and the model's id as topic id;
 * getType is not overridden, so its value comes from HomeRcmdItem.
 */
package com.netease.yanxuan.module.userpage.subviewholder;

import com.netease.talnolor.httptask.home.newrecommend.IndexRcmdPromCardVO;
import com.netease.yanxuan.module.home.newrecommend.item.HomeRcmdItem;

public class ExtendsHomeRcmdPromItem extends HomeRcmdItem<IndexRcmdPromCardVO> {

    public ExtendsHomeRcmdPromItem(IndexRcmdPromCardVO model, int pageNo, int positionNo, String dataCode) {
        super(model, pageNo, positionNo, dataCode);
    }


    /**
     * Left empty, as is invokeClick, so show and click add no behavior.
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

    /**
     * 获取ViewType
     */
    @Override
    public int getViewType() {
        return 6;
    }
}
