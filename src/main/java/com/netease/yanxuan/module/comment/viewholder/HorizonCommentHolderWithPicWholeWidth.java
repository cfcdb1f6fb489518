/*
 * Shows one comment with pictures as a full-width card. It reuses the inherited view lookup and
 * binding and adds two things: a root width of screen width minus yx_margin on each side, and a
 * sequence number read from its own item type before the base refresh. Because the width is set
 * once in inflate(), every later refresh of a recycled holder keeps that width.
 */
package com.netease.yanxuan.module.comment.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.comment.ItemCommentVO;
import com.netease.talnolor.module.comment.viewholder.item.HorizonCommentHolderWithPicWholeWidthItem;

import common.adapter.ItemModel;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;

@ViewHolderLayout(resId = R.layout.item_item_horizon_comment_with_pic_match_parent)
public class HorizonCommentHolderWithPicWholeWidth extends HorizonCommentBaseHolder<ItemCommentVO> {

    public HorizonCommentHolderWithPicWholeWidth(final View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        // The base inflate() runs first to find the shared views; the width change afterwards only
        // touches the root view's layout params.
        super.inflate();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The formula matches the no-picture full-width card; for example, a 720 px screen with a
        // 20 px margin gives 720 - 40 = 680 px.
        layoutParams.width = ScreenUtil.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin) * 2;
        view.setLayoutParams(layoutParams);
        view.invalidate();
    }

    @Override
    public void refresh(ItemModel<ItemCommentVO> itemVO) {
        // The item must be a HorizonCommentHolderWithPicWholeWidthItem, and mSeq is set before
        // super.refresh() so the base binding already sees it.
        mSeq = ((HorizonCommentHolderWithPicWholeWidthItem)itemVO).getSeq();
        super.refresh(itemVO);
    }
}
