/*
 * Wraps a common key-value object as a list item that always reports view type 1 and hands the
 * object back as its data model.
 */
package app.goods.keyvalue;

import com.netease.talnolor.httptask.goods.glass.CommonKeyValueVO;

import common.adapter.ItemModel;

public class KeyValueItem implements ItemModel<CommonKeyValueVO> {
    public CommonKeyValueVO value;

    public KeyValueItem(CommonKeyValueVO value) {
        this.value = value;
    }

    @Override
    public CommonKeyValueVO getDataModel() {
        return value;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
