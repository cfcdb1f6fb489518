package app.splash.guide.model;

import com.netease.yanxuan.module.splash.guidewidget.GuideGenderVO;

import common.adapter.ItemModel;

/**
 * Adapter item for the gender page. It holds the given GuideGenderVO, which may be null.
 */
public class GuideGenderItem implements ItemModel<GuideGenderVO> {

    private GuideGenderVO genderVO;

    public GuideGenderItem(GuideGenderVO gender) {
        genderVO = gender;
    }

    @Override
    public GuideGenderVO getDataModel() {
        return genderVO;
    }

    @Override
    public int getViewType() {
        // Distinct from 0xFF12, 0xFF13 and 0xFF15 used by the other guide items.
        return 0xFF11;
    }
}
