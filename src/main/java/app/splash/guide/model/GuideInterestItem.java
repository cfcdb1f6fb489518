package app.splash.guide.model;

import com.netease.yanxuan.httptask.splash.InterestCategory;

import java.util.List;

import common.adapter.ItemModel;

/**
 * Adapter item for the interest page. It keeps the caller's category list reference as is.
 */
public class GuideInterestItem implements ItemModel<List<InterestCategory>> {

    private List<InterestCategory> interests;

    public GuideInterestItem(List<InterestCategory> datas) {
        interests = datas;
    }

    @Override
    public int getViewType() {
        // Distinct from 0xFF11, 0xFF12 and 0xFF15 used by the other guide items.
        return 0xFF13;
    }

    @Override
    public List<InterestCategory> getDataModel() {
        return interests;
    }
}
