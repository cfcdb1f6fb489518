/*
 * Wraps one FootPrintVO as an adapter item of view type 3, kept distinct from the value 2 used by
 * FootprintStatisticItem.
 */
package ui.footprint;

import common.adapter.ExtendedItemModel;

import com.netease.talnolor.httptask.userpage.footprint.FootPrintVO;

public class FootPrintItem implements ExtendedItemModel<FootPrintVO> {
    public FootPrintVO footPrint;

    public FootPrintItem(FootPrintVO footPrint) {
        this.footPrint = footPrint;
    }

    @Override
    public FootPrintVO getDataModel() {
        return footPrint;
    }

    @Override
    public int getViewType() {
        return 3;
    }
}
