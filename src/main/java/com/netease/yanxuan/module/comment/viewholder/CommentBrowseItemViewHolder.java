/*
 * Base view holder for items in the comment media browser. mRootView and mImage are not set here,
 * so subclasses assign them. Subclasses render from a plain URL or from a media item with its
 * position.
 */
package com.netease.yanxuan.module.comment.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.talnolor.httptask.comment.CommentMediaVO;

/**
 * 晒单浏览器ViewHolder的基类。
 */
public abstract  class CommentBrowseItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * 根View。
     */
    public View mRootView;

    /**
     * 图像View。
     */
    public SimpleDraweeView mImage;

    public CommentBrowseItemViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void renderItem(String url);

    public abstract void renderItem(CommentMediaVO commentMediaVO, int position,int videoCount);
}
