/*
 * Shows the "see more" footer of a goods section and opens the matching full list when tapped.
 * inflate makes the footer span all columns in a staggered grid and listens for taps on the footer
 * layout. refresh puts the bound string into the description. onClick picks the destination by
 * comparing that displayed text with two string resources, so the bound text decides where a tap
 * goes.
 */
package com.netease.yanxuan.module.userpage.subviewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.userpage.collection.activity.CollectActivity;
import com.netease.yanxuan.module.userpage.footprint.activity.FootprintActivity;

import app.util.ResourceUtil;

import app.track.TrackEvents;

/**
 * 查看更多的ViewHolder
 */
@ViewHolderParams(params = UserPageBottomShowMoreViewHolder.Params.class)
public class UserPageBottomShowMoreViewHolder extends TRecycleViewHolder<String> implements View.OnClickListener {
    private TextView mDesc;

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_userpage_bottom_look_more;
        }
    }

    public UserPageBottomShowMoreViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public void inflate() {
        // Only staggered grid layout params have the full-span flag; under any other layout
        // manager the view is left as it is.
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            layoutParams.setFullSpan(true);
        }

        mDesc = view.findViewById(R.id.more_desc_tv);
        view.findViewById(R.id.look_for_more_layout).setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<String> data) {
        String model = data.getDataModel();

        // Empty or null text leaves the previous description in place.
        if (!TextUtils.isEmpty(model)) {
            mDesc.setText(model);
        }
    }

    @Override
    public void onClick(View v) {
        // If the text equals neither string, the tap does nothing.
        if (mDesc.getText().equals(ResourceUtil.getString2(R.string.userpage_tab_footprint_more))) {
            TrackEvents.clickMypageFootprintMore();
            FootprintActivity.start(context);
        }

        if (mDesc.getText().equals(ResourceUtil.getString2(R.string.userpage_tab_collection_more))) {
            TrackEvents.clickMypageCollectionMore();
            CollectActivity.start(context);
        }
    }
}
