/*
 * Wraps one SkuPieceNumVO as a list item model that returns the stored object unchanged and always
 * reports the fixed view type 4.
 */
package app.goods.detail.item;

import com.netease.talnolor.httptask.goods.SkuPieceNumVO;

import common.adapter.ItemModel;

/**
 * Description: 商品的数量选择
 */
public class SkuPieceNumItem implements ItemModel<SkuPieceNumVO> {

    private SkuPieceNumVO dataModel;

    public SkuPieceNumItem(SkuPieceNumVO dataModel) {
        this.dataModel = dataModel;
    }

    @Override
    public SkuPieceNumVO getDataModel() {
        return dataModel;
    }

    @Override
    public int getViewType() {
        return 4;
    }

}
