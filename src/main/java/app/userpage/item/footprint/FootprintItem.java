/*
 * Adapter row wrapping one FootPrintVO with view type 3, which differs from the 2, 4 and 5 used by
 * the statistic, category and placeholder rows.
 */
package app.userpage.item.footprint;

import com.netease.talnolor.httptask.userpage.footprint.FootPrintVO;

import common.adapter.ItemModel;

/**
 * 足迹item
 */
public class FootprintItem implements ItemModel<FootPrintVO> {

    public FootPrintVO footprint;

    public FootprintItem(FootPrintVO footprint) {
        this.footprint = footprint;
    }

    @Override
    public int getViewType() {
        return 3;
    }

    @Override
    public FootPrintVO getDataModel() {
        return footprint;
    }
}
