/*
 * Item model with a fixed view type of 12 and no data model, carrying a source flag, a sequence
 * number and a big-size flag; the sequence and big-size values can change after construction.
 * ItemFactory subclasses it to supply a real view type, data and id.
 */
package com.netease.yanxuan.module.comment.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.comment.ItemCommentVO;

public class HorizonStatisticItem implements ItemModel<ItemCommentVO> {
    private boolean isFromDetail;
    private int mSeq;
    private boolean mBigSize;

    public HorizonStatisticItem(boolean isFromDetail, int seq) {
        // Every item starts at the normal size; setBigSize is the only way to change it.
        this.mBigSize = false;
        this.isFromDetail = isFromDetail;
        this.mSeq = seq;
    }

    /**
     * Always 0 here; the ItemFactory subclass returns the data's hash instead.
     */
    public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return 12;
    }

    @Override
    public ItemCommentVO getDataModel() {
        return null;
    }

    public int getSeq() {
        return this.mSeq;
    }

    public void setSeq(int seq) {
        this.mSeq = seq;
    }

    public boolean isBigSize() {
        return this.mBigSize;
    }

    public void setBigSize(boolean bigSize) {
        this.mBigSize = bigSize;
    }

    public boolean getFrom() {
        return this.isFromDetail;
    }
}
