/*
 * Wraps a list of age options as a single adapter item, returning the list as its data model under
 * a fixed view type distinct from the other guide items.
 */
package app.splash.guide;

import com.netease.yanxuan.module.splash.guidewidget.GuideAgeVO;

import common.adapter.ItemModel;

import java.util.List;

public class GuideAgeItem implements ItemModel<List<GuideAgeVO>> {
    public List<GuideAgeVO> ages;

    public GuideAgeItem(List<GuideAgeVO> ages) {
        this.ages = ages;
    }

    @Override
    public List<GuideAgeVO> getDataModel() {
        return ages;
    }

    @Override
    public int getViewType() {
        return 65298;
    }
}
