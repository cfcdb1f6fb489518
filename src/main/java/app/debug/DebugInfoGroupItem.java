/*
 * Wraps a DebugInfoGroupModel as an adapter item that always reports view type 1 and returns the
 * wrapped model as it was given.
 */
package app.debug;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.home.mainframe.debug.DebugInfoGroupModel;

public class DebugInfoGroupItem implements ItemModel<DebugInfoGroupModel> {

    public DebugInfoGroupModel dataModel;

    public DebugInfoGroupItem(DebugInfoGroupModel dataModel) {
        this.dataModel = dataModel;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public DebugInfoGroupModel getDataModel() {
        return dataModel;
    }
}
