/*
 * Bundles a comment tag list with the item id, the index of the selected tag and the index of the
 * previously selected one.
 */
package com.netease.talnolor.httptask.comment;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class CommentTagModelWrapper extends BaseModel {

    /**
     * Index into tagVOs; nothing here checks it against the list size.
     */
    private int clickItem;
    /**
     * Starts at -1 before any earlier selection. setClickItem does not update it, so callers set
     * both values when the selection moves.
     */
    private int lastClickItem = -1;
    private long itemId;
    private List<CommentTagVO> tagVOs;

    public CommentTagModelWrapper(List<CommentTagVO> tagVOs, int clickItem, long itemId) {
        this.tagVOs = tagVOs;
        this.clickItem = clickItem;
        this.itemId = itemId;
    }

    public int getClickItem() {
        return clickItem;
    }

    public long getItemId() {
        return itemId;
    }

    public int getLastClickItem() {
        return lastClickItem;
    }

    public List<CommentTagVO> getTagVOs() {
        return tagVOs;
    }

    public void setClickItem(int clickItem) {
        this.clickItem = clickItem;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setLastClickItem(int lastClickItem) {
        this.lastClickItem = lastClickItem;
    }

    public void setTagVOs(List<CommentTagVO> tagVOs) {
        this.tagVOs = tagVOs;
    }
}
