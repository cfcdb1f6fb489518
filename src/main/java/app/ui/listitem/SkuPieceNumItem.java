/*
 * Wraps a SkuPieceNumVO as a list item model that reports view type 4, so a multi-type adapter can
 * choose its row layout by that number.
 */
package app.ui.listitem;

import com.netease.talnolor.httptask.goods.SkuPieceNumVO;

import common.adapter.ItemModel;

public class SkuPieceNumItem implements ItemModel<SkuPieceNumVO> {
    public SkuPieceNumVO dataModel;

    public SkuPieceNumItem(SkuPieceNumVO dataModel) {
        this.dataModel = dataModel;
    }

    @Override
    public SkuPieceNumVO getDataModel() {
        return this.dataModel;
    }

    @Override
    public int getViewType() {
        return 4;
    }
}
