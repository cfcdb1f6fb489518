/*
 * Shows one comment without pictures as a compact horizontal card. inflate() looks up the avatar,
 * nickname, member-level badge and content views and makes the holder the card's click listener.
 * refresh() then copies the comment's avatar, name, level and text into those views and finally
 * calls invokeShow(). The views and the mSeq and mModel fields are inherited from
 * HorizonCommentBaseHolder, so inflate() has to run before refresh() or the view fields are still
 * null.
 */
package com.netease.yanxuan.module.comment.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.comment.ItemCommentVO;
import com.netease.talnolor.module.comment.viewholder.item.HorizonCommentHolderNoPicItem;

import common.adapter.ItemModel;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import member.MemberLevelUtils;
import app.util3.ResourceUtil;
import imageutil.ImageHelper;

@ViewHolderLayout(resId = R.layout.item_item_horizon_comment_no_pic)
public class HorizonCommentHolderNoPic extends HorizonCommentBaseHolder<ItemCommentVO> {

    public HorizonCommentHolderNoPic(final View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mAvatar = (SimpleDraweeView) view.findViewById(R.id.img_avatar);
        mNickName = (TextView) view.findViewById(R.id.tv_nickname);
        mLevelImage = (ImageView) view.findViewById(R.id.level_img);

        mContent = (TextView) view.findViewById(R.id.rcmd_secondary_title);
        // The base holder implements View.OnClickListener, so a tap anywhere on the card goes to
        // its onClick.
        view.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<ItemCommentVO> itemVO) {
        // The cast means this holder must only be given a HorizonCommentHolderNoPicItem; any other
        // ItemModel throws ClassCastException. mSeq and mModel are set before invokeShow() runs.
        mSeq = ((HorizonCommentHolderNoPicItem) itemVO).getSeq();
        mModel = itemVO.getDataModel();
        // Width and height both come from the size_22dp dimension resource, so the avatar is
        // loaded as a square of that size.
        ImageHelper.loadAvatar(mModel.getFrontUserAvatar(), mAvatar, ResourceUtil.getDimensionPixelSize2(R.dimen.size_22dp),
                ResourceUtil.getDimensionPixelSize2(R.dimen.size_22dp));
        mNickName.setText(mModel.getFrontUserName());
        MemberLevelUtils.setMemberLevel(mLevelImage, mModel.getMemLevel());
        mContent.setText(mModel.getContent());
        // Runs last so the inherited show logic sees the mSeq and mModel values just assigned
        // above.
        invokeShow();

    }
}
