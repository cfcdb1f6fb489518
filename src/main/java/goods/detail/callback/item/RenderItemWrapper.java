/*
 * Adapts a RenderItemVO to the adapter's ItemModel, holding the given object as is and reporting
 * view type 1 for every instance.
 */
package goods.detail.callback.item;

import com.netease.talnolor.httptask.goods.caldenex.RenderItemVO;

import common.adapter.ItemModel;

public class RenderItemWrapper implements ItemModel<RenderItemVO> {
    public RenderItemVO dataModel;

    public RenderItemWrapper(RenderItemVO mdel) {
        this.dataModel = mdel;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public RenderItemVO getDataModel() {
        return dataModel;
    }
}
