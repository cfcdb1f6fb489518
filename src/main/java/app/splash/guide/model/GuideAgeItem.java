package app.splash.guide.model;

import com.netease.yanxuan.module.splash.guidewidget.GuideAgeVO;

import java.util.List;

import common.adapter.ItemModel;

/**
 * Adapter item for the age page. It keeps the caller's list reference, so later changes to that
 * list show through.
 */
public class GuideAgeItem implements ItemModel<List<GuideAgeVO>> {

    private List<GuideAgeVO> ages;

    public GuideAgeItem(List<GuideAgeVO> datas) {
        ages = datas;
    }

    @Override
    public int getViewType() {
        // Distinct from 0xFF11, 0xFF13 and 0xFF15 used by the other guide items.
        return 0xFF12;
    }

    @Override
    public List<GuideAgeVO> getDataModel() {
        return ages;
    }

}
