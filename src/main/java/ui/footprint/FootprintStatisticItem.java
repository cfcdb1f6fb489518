/*
 * Wraps a footprint statistics model over CategoryItemVO as an adapter item of view type 2,
 * distinct from FootPrintItem's 3. It implements the plain ItemModel rather than
 * ExtendedItemModel.
 */
package ui.footprint;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.yanxuan.module.userpage.footprint.statistics.FootprintStatisticModel;

public class FootprintStatisticItem implements ItemModel<FootprintStatisticModel<CategoryItemVO>> {

    public FootprintStatisticModel<CategoryItemVO> dataModel;

    public FootprintStatisticItem(FootprintStatisticModel<CategoryItemVO> dataModel) {
        this.dataModel = dataModel;
    }

    @Override
    public FootprintStatisticModel<CategoryItemVO> getDataModel() {
        return dataModel;
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
