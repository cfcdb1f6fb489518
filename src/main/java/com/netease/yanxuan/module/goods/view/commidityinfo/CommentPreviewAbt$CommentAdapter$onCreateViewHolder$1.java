/*
 * A plain RecyclerView view holder that only wraps the inflated comment row and holds no state of
 * its own.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CommentPreviewAbt$CommentAdapter$onCreateViewHolder$1 extends RecyclerView.ViewHolder {


    public CommentPreviewAbt$CommentAdapter$onCreateViewHolder$1(View view) {
        super(view);
    }
}
