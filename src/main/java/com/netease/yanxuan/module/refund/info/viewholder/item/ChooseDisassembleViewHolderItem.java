/*
 * Wraps a DisassembleInfoVO as an adapter row of view type 48. Its id is the model's hashCode, or
 * 0 when the model is null, and the model is returned unchanged.
 */
package com.netease.yanxuan.module.refund.info.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.refund.select.DisassembleInfoVO;

public class ChooseDisassembleViewHolderItem implements ItemModel<DisassembleInfoVO> {

    private DisassembleInfoVO model;

    public ChooseDisassembleViewHolderItem(DisassembleInfoVO v) {
        model = v;
    }

    @Override
    public int getViewType() {
        return 48;
    }

    public int getId() {
        return model == null ? 0 : model.hashCode();
    }

    @Override
    public DisassembleInfoVO getDataModel() {
        return model;
    }
}
