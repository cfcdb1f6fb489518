/*
 * Wraps one LayawaySimpleVO as a list item model that returns the stored object unchanged and
 * always reports the fixed view type 1.
 */
package app.goods.detail.item;

import com.netease.talnolor.httptask.goods.LayawaySimpleVO;

import common.adapter.ItemModel;

public class LayawayItem implements ItemModel<LayawaySimpleVO> {

    private LayawaySimpleVO dataModel;

    public LayawayItem(LayawaySimpleVO layawaySimpleVO) {
        dataModel = layawaySimpleVO;
    }

    @Override
    public LayawaySimpleVO getDataModel() {
        return dataModel;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
