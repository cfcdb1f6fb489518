/*
 * Shows one comment with pictures as a horizontal card by delegating all view lookup and binding
 * to HorizonCommentBaseHolder. Its only step of its own is to take the sequence number from the
 * item type it expects before the inherited refresh runs.
 */
package com.netease.yanxuan.module.comment.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.comment.ItemCommentVO;
import com.netease.talnolor.module.comment.viewholder.item.HorizonCommentHolderWithPicItem;

import common.adapter.ItemModel;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;

@ViewHolderLayout(resId = R.layout.item_item_horizon_comment_with_pic)
public class HorizonCommentHolderWithPic extends HorizonCommentBaseHolder<ItemCommentVO> {

    public HorizonCommentHolderWithPic(final View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        super.inflate();
    }

    @Override
    public void refresh(ItemModel<ItemCommentVO> itemVO) {
        // mSeq is set first so it is already in place when super.refresh() runs; the cast fails
        // with ClassCastException for any item that is not a HorizonCommentHolderWithPicItem.
        mSeq = ((HorizonCommentHolderWithPicItem) itemVO).getSeq();
        super.refresh(itemVO);
    }
}
