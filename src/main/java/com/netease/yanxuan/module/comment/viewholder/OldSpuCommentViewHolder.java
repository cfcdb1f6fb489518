/*
 * Binds one related old-item comment row: title, rounded goods picture, label, item name, and then
 * either a good-comment ratio block or a show-all-comments block, plus the first comment from the
 * tag's list when there is one. inflate caches the views and reads the middle info block's bottom
 * margin from the layout. refresh first resets the comment example views and that margin on every
 * bind, because recycled holders keep the previous row's state, and only then shows the example if
 * a first comment exists. Taps on the click zone are forwarded as an "onClick" event with the
 * adapter position and an OldSpuDataModel for the bound row, and each refresh ends with an
 * "event_refresh" notification.
 */
package com.netease.yanxuan.module.comment.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util3.CollectionUtils;

import app.gallery.ImageHelper;

import app.util.ResourceUtil;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.comment.ItemCommentVO;
import com.netease.talnolor.httptask.goods.RelateItemCommentTagVO;
import com.netease.yanxuan.module.comment.model.OldSpuDataModel;

import ui.image.ImageLoadHelper;

@ViewHolderParams(params = OldSpuCommentViewHolder.Params.class)
public class OldSpuCommentViewHolder extends TRecycleViewHolder<RelateItemCommentTagVO> implements View.OnClickListener {
    private TextView mTitle;
    private SimpleDraweeView mGoodsPic;
    private TextView mOldLabel;
    private TextView mDesc;
    private ViewGroup mClickZone;
    private ViewGroup mGoodCmtRate;
    private ViewGroup mShowComment;
    private TextView mRatio;
    private SimpleDraweeView mUserAva;
    private TextView mComment;
    private OldSpuDataModel mOldSpuDataModel;
    /**
     * Layout-defined bottom margin of the middle info block, kept so refresh can restore it after
     * a row with a comment example set it to 0.
     */
    private int mMiddleInfoBottomMargin;

    /**
     * Resolved once when the class loads; each size is passed as both width and height, so the
     * loaded images are square.
     */
    private static final int GOODS_PIC_SIZE = ResourceUtil.getDimensionPixelSize2(R.dimen.osc_goods_pic_w_h);
    private static final int COMMENT_AVATAR_SIZE = ResourceUtil.getDimensionPixelSize2(R.dimen.osc_comment_user_ava_w_h);

    @Override
    public void inflate() {
        mTitle = view.findViewById(R.id.old_comment_title);
        mGoodsPic = view.findViewById(R.id.old_spu_pic);
        mOldLabel = view.findViewById(R.id.old_spu_label);
        mDesc = view.findViewById(R.id.old_spu_desc);
        mClickZone = view.findViewById(R.id.click_zone);
        mGoodCmtRate = view.findViewById(R.id.bottom_lv_comment);
        mShowComment = view.findViewById(R.id.bottom_show_all_comment_layout);
        mRatio = view.findViewById(R.id.old_good_comment_ratio);
        mUserAva = view.findViewById(R.id.comment_user_avatar);
        mComment = view.findViewById(R.id.old_comment_example);
        // Read here, before any refresh has changed it, so the saved value is the layout's own
        // margin rather than a 0 left by an earlier row.
        mMiddleInfoBottomMargin = ((LinearLayout.LayoutParams) view.findViewById(R.id.old_comment_middle_info).getLayoutParams()).bottomMargin;
    }

    @Override
    public void onClick(View v) {
        // Reports the model of the row bound last, since mOldSpuDataModel is replaced on every
        // refresh.
        listener.onEventNotify("onClick", v, getAdapterPosition(), mOldSpuDataModel);
    }

    @Override
    public void refresh(ItemModel<RelateItemCommentTagVO> itemModel) {
        final RelateItemCommentTagVO mtag = itemModel.getDataModel();
        // Rebuilt on every bind so a later click reports this row's old-item flag and id, not
        // those of a row the holder showed before.
        mOldSpuDataModel = new OldSpuDataModel(mtag.oldItemFlag, mtag.oldItemId);
        mTitle.setText(mtag.titleDesc);
        // An empty picture URL skips the load and clears the image view.
        if (!TextUtils.isEmpty(mtag.picUrl)) {
            ImageLoadHelper.loadRoundedUniform(mGoodsPic, mtag.picUrl, GOODS_PIC_SIZE, GOODS_PIC_SIZE, 0);
        } else {
            mGoodsPic.setImageURI((String) null);
        }
        mOldLabel.setText(TextUtils.isEmpty(mtag.tagDesc) ? "" : mtag.tagDesc);
        mDesc.setText(mtag.itemName);
        // Exactly one of the two blocks is visible: a rate such as "98%" shows the rate block and
        // hides show-all, while an empty rate does the reverse.
        mGoodCmtRate.setVisibility(TextUtils.isEmpty(mtag.goodCmtRate) ? View.GONE : View.VISIBLE);
        mShowComment.setVisibility(TextUtils.isEmpty(mtag.goodCmtRate) ? View.VISIBLE : View.GONE);
        mClickZone.setOnClickListener(this);
        mRatio.setText(TextUtils.isEmpty(mtag.goodCmtRate) ? "" : mtag.goodCmtRate);

        // Defaults for a row without a comment: triangle and example hidden, saved margin
        // restored; skipping this would leave a recycled row showing the previous row's comment.
        view.findViewById(R.id.triangle).setVisibility(View.GONE);
        view.findViewById(R.id.old_comment_example_layout).setVisibility(View.GONE);
        LinearLayout middleInfo = view.findViewById(R.id.old_comment_middle_info);
        LinearLayout.LayoutParams middleParams = (LinearLayout.LayoutParams) middleInfo.getLayoutParams();
        middleParams.bottomMargin = mMiddleInfoBottomMargin;
        middleInfo.setLayoutParams(middleParams);

        // Only the first comment of the list is shown; the null check also covers a null result
        // from firstOrNull.
        if (!CollectionUtils.isEmpty(mtag.commentList)) {
            ItemCommentVO commentVO = CollectionUtils.firstOrNull(mtag.commentList);
            if (null != commentVO) {
                view.findViewById(R.id.triangle).setVisibility(View.VISIBLE);
                view.findViewById(R.id.old_comment_example_layout).setVisibility(View.VISIBLE);

                LinearLayout layout = view.findViewById(R.id.old_comment_middle_info);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
                // A zero bottom margin removes the gap under the middle info while the example is
                // shown; the next refresh restores the saved margin.
                params.bottomMargin = 0;
                layout.setLayoutParams(params);

                // An empty avatar URL falls back to the bundled default avatar resource.
                String url = TextUtils.isEmpty(commentVO.getFrontUserAvatar()) ? ImageHelper.getResourceUri(R.mipmap.all_default_avatar) : commentVO.getFrontUserAvatar();
                // A corner radius of half the size makes the avatar a circle.
                ImageLoadHelper.loadRoundedUniform(mUserAva, url, COMMENT_AVATAR_SIZE, COMMENT_AVATAR_SIZE, COMMENT_AVATAR_SIZE * 0.5f);
                mComment.setText(TextUtils.isEmpty(commentVO.getContent()) ? "" : commentVO.getContent());
            }
        }

        if (null != this.listener) {
            this.listener.onEventNotify("event_refresh", view, getAdapterPosition());
        }
    }

    public OldSpuCommentViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_old_spu_comment;
        }
    }
}
