/*
 * Wraps one CommonKeyValueVO as an adapter item model, returning it unchanged and reporting view
 * type 1 for every instance.
 */
package app.goods.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.goods.glass.CommonKeyValueVO;

public class KeyValueItem implements ItemModel<CommonKeyValueVO> {
    public CommonKeyValueVO data;

    public KeyValueItem(CommonKeyValueVO data) {
        this.data = data;
    }

    @Override
    public CommonKeyValueVO getDataModel() {
        return data;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
