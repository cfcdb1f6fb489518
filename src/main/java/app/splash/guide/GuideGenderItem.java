/*
 * Wraps one gender option as a single adapter item, returning it unchanged as the data model under
 * its own fixed view type.
 */
package app.splash.guide;

import com.netease.yanxuan.module.splash.guidewidget.GuideGenderVO;

import common.adapter.ItemModel;

/**
 *
 * 性别item
 */
public class GuideGenderItem implements ItemModel<GuideGenderVO> {
    public GuideGenderVO gender;

    public GuideGenderItem(GuideGenderVO item) {
        this.gender = item;
    }

    @Override
    public GuideGenderVO getDataModel() {
        return gender;
    }

    @Override
    public int getViewType() {
        return 65297;
    }
}
