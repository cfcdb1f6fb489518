/*
 * Renders one promotion row. refresh casts the item's data model to PromotionVO and stores it in a
 * field. It then sets the name, an optional tag and an optional limit tip, and hides each optional
 * view when its text is empty. The whole row is clickable and hands the stored promotion to the
 * listener, so a click reports whatever refresh last bound.
 */
package com.netease.yanxuan.module.goods.viewholder;

import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.adapter.ItemModel;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.PromotionVO;
import com.netease.yanxuan.module.goods.viewholder.item.ActivityViewHoldItem;

@ViewHolderParams(params = ActivityViewHolder.Params.class)
public class ActivityViewHolder extends TRecycleViewHolder<ActivityViewHoldItem> implements View.OnClickListener {
    private TextView mDes;
    private View mFlag;
    private TextView mTag;
    private TextView mTvTips;
    /**
     * Replaced on every refresh, even with null; onClick sends it as the event payload.
     */
    private PromotionVO mPromotionVO;

    public ActivityViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
        // The listener is set on the root item view, so a tap anywhere in the row counts as a
        // click.
        itemView.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel itemModel) {
        mPromotionVO = (PromotionVO) itemModel.getDataModel();
        // With a null model nothing is updated, and the views keep whatever they showed before.
        if (mPromotionVO != null) {
            // 没有跳转链接时隐藏 flag
            if (TextUtils.isEmpty(mPromotionVO.schemeUrl)) {
                // INVISIBLE rather than GONE keeps the flag's space, so the row layout does not
                // shift between promotions with and without a link.
                mFlag.setVisibility(View.INVISIBLE);
            } else {
                mFlag.setVisibility(View.VISIBLE);
            }
            // GONE takes the tag out of the layout, so an empty tag leaves no gap; a non-empty tag
            // is shown with its text.
            mTag.setVisibility(TextUtils.isEmpty(mPromotionVO.tag) ? View.GONE : View.VISIBLE);
            mDes.setText(mPromotionVO.name);
            mTag.setText(mPromotionVO.tag);
            mDes.setText(mPromotionVO.name);
            // The limit tip follows the same rule as the tag: it is shown only when promLimitDesc
            // has text.
            mTvTips.setVisibility(TextUtils.isEmpty(mPromotionVO.promLimitDesc) ? View.GONE : View.VISIBLE);
            mTvTips.setText(mPromotionVO.promLimitDesc);
        }
    }

    @Override
    public void inflate() {
        mDes = view.findViewById(R.id.tv_des);
        mFlag = view.findViewById(R.id.tv_flag);
        mTag = view.findViewById(R.id.tv_activity_tag);
        mTvTips = view.findViewById(R.id.tv_des_tips);

    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The payload is the promotion from the last refresh, and it is null if that refresh
            // had no model.
            listener.onEventNotify("onClick", v, getAdapterPosition(), mPromotionVO);
        }
    }

    /**
     * 资源的ID provider
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_activity_entrance;
        }
    }
}
