/*
 * Wraps one FindItemVO as a list row model, together with the full list it came from, its index in
 * that list and a scheme URL, all fixed at construction and exposed only through getters.
 */
package com.netease.yanxuan.module.synolor.viewholder.newscreeningroom.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.synolor.FindItemVO;

import java.util.List;

public class NewScreeningRoomItemViewHolderItem implements ItemModel<FindItemVO> {
    private FindItemVO findItemVO;
    /**
     * itemList and pos are stored as given; nothing here checks that pos is inside itemList or
     * that the entry at pos is findItemVO.
     */
    private List<FindItemVO> itemList;
    private int pos;
    private String schemeUrl;

    public NewScreeningRoomItemViewHolderItem(FindItemVO vo, List<FindItemVO> itemList, int pos, String schemeUrl) {
        this.findItemVO = vo;
        this.itemList = itemList;
        this.pos = pos;
        this.schemeUrl = schemeUrl;
    }

    public int getId() {
        // A null item gives id 0; otherwise the id depends on FindItemVO's own hashCode.
        return findItemVO == null ? 0 : findItemVO.hashCode();
    }

    @Override
    public int getViewType() {
        return 65313;
    }

    @Override
    public FindItemVO getDataModel() {
        return findItemVO;
    }

    public List<FindItemVO> getItemList() {
        return itemList;
    }

    public int getPos() {
        return pos;
    }

    public String getSchemeUrl() {
        return schemeUrl;
    }
}
