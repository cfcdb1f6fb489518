/*
 * Shows one manufacturer entry. refresh writes the TagVO's name into the text view and hides the
 * half divider on the last entry. A tap anywhere on the row opens TagActivity for that tag's id
 * and records a click event with the same id.
 */
package com.netease.yanxuan.module.home.recommend.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.goods.TagVO;
import com.netease.yanxuan.module.home.recommend.activity.TagActivity;

import app.track.TrackEvents;

/**
 * 制造商列表项，点击进入对应标签页
 *
 */
@ViewHolderParams(params = ManuSortItemViewHolder.Params.class)
public class ManuSortItemViewHolder extends TRecycleViewHolder<TagVO> implements View.OnClickListener {

    private TextView mTvManuName;
    private View mDivider;

    /**
     * The last bound tag, which onClick reads to choose the page to open and the id to track.
     */
    private TagVO mTagV;

    public ManuSortItemViewHolder(View view, Context context, RecyclerView parentView) {
        super(view, context, parentView);
    }

    @Override
    public void inflate() {
        mTvManuName = view.findViewById(R.id.manu_item_name);
        mDivider = view.findViewById(R.id.divider_half);

        itemView.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<TagVO> itemData) {
        if (itemData != null && itemData.getDataModel() != null) {
            mTagV = itemData.getDataModel();

            mTvManuName.setText(mTagV.getTagName());

            // isLast marks the final entry of the list, so the divider shows between entries but
            // not after the last one.
            mDivider.setVisibility(mTagV.isLast ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        TagActivity.start(context, mTagV.getId());

        // Tracking runs after the start call and uses the same tag id.
        TrackEvents.clickManuListManu(mTagV.getId());
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_manu_sort_item;
        }
    }
}
