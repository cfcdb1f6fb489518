/*
 * Shows a list of comments in a horizontally scrolling view inside a single list row. inflate
 * fixes the height of the inner container and the scroll view's right padding. refresh wires the
 * adapter's event listener through and hands over the whole list.
 */
package com.netease.yanxuan.module.comment.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.core.view.ViewKt;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.comment.ItemCommentVO;
import com.netease.yanxuan.module.comment.view.CommentHorizontalScrollView;

import java.util.List;

@ViewHolderParams(params = GoodsCommentHorizonScrollHolder.Params.class)
public class GoodsCommentHorizonScrollHolder extends TRecycleViewHolder<List<ItemCommentVO>> {

    private CommentHorizontalScrollView scrollView;

    public GoodsCommentHorizonScrollHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    public void inflate() {
        scrollView = view.findViewById(R.id.h_scroll_view);
        // Must run before the container lookup below, which searches inside the scroll view.
        scrollView.initRecyclerView(false);
        View commentsContainer = scrollView.findViewById(R.id.comments_container);
        // Gives the comments container a fixed height from the 126dp dimension, whatever its
        // layout declares.
        commentsContainer.getLayoutParams().height = context.getResources().getDimensionPixelSize(R.dimen.size_126dp);
        // Replaces only the right padding, with the 15dp dimension. The left, top and bottom
        // padding keep their current values.
        ViewKt.updatePadding(scrollView, scrollView.getPaddingLeft(), scrollView.getPaddingTop(), context.getResources().getDimensionPixelSize(R.dimen.size_15dp), scrollView.getPaddingBottom());
    }

    public void refresh(final ItemModel<List<ItemCommentVO>> model) {
        // Set again on every bind, so the scroll view forwards item events to the listener the
        // holder has at that moment.
        scrollView.setItemEventListener(listener);
        List<ItemCommentVO> list = model.getDataModel();
        // The whole list is passed at once. The first argument is always null here.
        scrollView.updateComments(null, list);
    }


    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        public int resId() {
            return R.layout.item_goods_comment_horizon_holder;
        }
    }
}
