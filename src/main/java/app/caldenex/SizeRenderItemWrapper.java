/*
 * Wraps one RenderItemVO as an ItemModel: getDataModel hands back the public item field, and
 * getViewType always reports 1.
 */
package app.caldenex;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.goods.caldenex.RenderItemVO;

public class SizeRenderItemWrapper implements ItemModel<RenderItemVO> {

    public RenderItemVO item;

    public SizeRenderItemWrapper(RenderItemVO item) {
        this.item = item;
    }

    @Override
    public RenderItemVO getDataModel() {
        return item;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
