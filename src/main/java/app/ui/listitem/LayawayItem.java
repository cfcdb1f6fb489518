/*
 * Wraps a LayawaySimpleVO as a list item model that reports view type 1, so a multi-type adapter
 * can choose its row layout by that number.
 */
package app.ui.listitem;

import com.netease.talnolor.httptask.goods.LayawaySimpleVO;

import common.adapter.ItemModel;

public class LayawayItem implements ItemModel<LayawaySimpleVO> {

    public LayawaySimpleVO dataModel;

    public LayawayItem(LayawaySimpleVO dataModel) {
        this.dataModel = dataModel;
    }

    @Override
    public LayawaySimpleVO getDataModel() {
        return this.dataModel;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
