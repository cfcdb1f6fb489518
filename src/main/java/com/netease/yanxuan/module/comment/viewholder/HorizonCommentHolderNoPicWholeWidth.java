/*
 * Shows one comment without pictures as a card that spans the screen width less a margin on each
 * side. inflate() first widens the root view, then looks up the avatar, nickname, level badge and
 * content views and registers the holder as the click listener. refresh() fills those views from
 * the ItemCommentVO and calls the inherited invokeShow(). It has the same binding steps as the
 * narrow no-picture holder and differs only in the width override and in the item type it casts
 * to.
 */
package com.netease.yanxuan.module.comment.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.comment.ItemCommentVO;
import com.netease.talnolor.module.comment.viewholder.item.HorizonCommentHolderNoPiWholeWidthItem;

import common.adapter.ItemModel;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import member.MemberLevelUtils;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import imageutil.ImageHelper;

@ViewHolderLayout(resId = R.layout.item_item_horizon_comment_no_pic_match_parent)
public class HorizonCommentHolderNoPicWholeWidth extends HorizonCommentBaseHolder<ItemCommentVO> {

    public HorizonCommentHolderNoPicWholeWidth(final View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Card width is the screen width minus yx_margin on each side; for example, a 1080 px
        // screen with a 30 px margin gives 1080 - 60 = 1020 px.
        layoutParams.width = ScreenUtil.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin) * 2;
        // setLayoutParams is called because assigning the width field alone would not request a
        // new layout for the view.
        view.setLayoutParams(layoutParams);
        view.invalidate();
        mAvatar = (SimpleDraweeView) view.findViewById(R.id.img_avatar);
        mNickName = (TextView) view.findViewById(R.id.tv_nickname);
        mLevelImage = (ImageView) view.findViewById(R.id.level_img);
        mContent = (TextView) view.findViewById(R.id.rcmd_secondary_title);
        view.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<ItemCommentVO> itemVO) {
        // Only a HorizonCommentHolderNoPiWholeWidthItem may be passed here; any other ItemModel
        // throws ClassCastException at this cast.
        mSeq = ((HorizonCommentHolderNoPiWholeWidthItem) itemVO).getSeq();
        mModel = itemVO.getDataModel();
        ImageHelper.loadAvatar(mModel.getFrontUserAvatar(), mAvatar, ResourceUtil.getDimensionPixelSize2(R.dimen.size_22dp),
                ResourceUtil.getDimensionPixelSize2(R.dimen.size_22dp));
        mNickName.setText(mModel.getFrontUserName());
        MemberLevelUtils.setMemberLevel(mLevelImage, mModel.getMemLevel());
        mContent.setText(mModel.getContent());
        invokeShow();
    }


}
