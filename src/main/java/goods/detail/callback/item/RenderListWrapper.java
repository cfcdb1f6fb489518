/*
 * Adapts a RenderListVO to the adapter's ItemModel, holding the given object as is and reporting
 * view type 1 for every instance.
 */
package goods.detail.callback.item;

import com.netease.talnolor.httptask.goods.caldenex.RenderListVO;

import common.adapter.ItemModel;

public class RenderListWrapper implements ItemModel<RenderListVO> {
    public RenderListVO dataModel;

    public RenderListWrapper(RenderListVO mdel) {
        this.dataModel = mdel;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public RenderListVO getDataModel() {
        return dataModel;
    }
}
