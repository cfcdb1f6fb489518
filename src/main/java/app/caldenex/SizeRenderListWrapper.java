/*
 * Adapts a RenderListVO to ItemModel by holding it in a public field; it reports view type 1, the
 * same as SizeRenderItemWrapper.
 */
package app.caldenex;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.goods.caldenex.RenderListVO;

public class SizeRenderListWrapper implements ItemModel<RenderListVO> {
    public RenderListVO renderList;

    public SizeRenderListWrapper(RenderListVO data) {
        renderList = data;
    }

    @Override
    public RenderListVO getDataModel() {
        return renderList;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
