/*
 * Shows a row naming the next category; tapping it asks the hosting CategoryL2Activity to move to
 * its next tab. inflate attaches the click handler to the whole next_category view and caches the
 * name label, and refresh writes the name from the String model.
 */
package com.netease.yanxuan.module.category.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.category.activity.CategoryL2Activity;

@ViewHolderParams(params = CategoryBottomSwitchViewHolder.Params.class)
public class CategoryBottomSwitchViewHolder extends TRecycleViewHolder<String> implements View.OnClickListener {

    private TextView mNextCategoryName;

    public CategoryBottomSwitchViewHolder(View view, Context context, RecyclerView recycler) {
        super(view, context, recycler);
    }

    @Override
    public void inflate() {
        view.findViewById(R.id.next_category).setOnClickListener(this);
        mNextCategoryName = (TextView) view.findViewById(R.id.next_category_name);
    }

    @Override
    public void onClick(View v) {
        // If the holder's context is not a CategoryL2Activity, the tap does nothing.
        if (context instanceof CategoryL2Activity) {
            ((CategoryL2Activity) context).nextTab();
        }
    }

    @Override
    public void refresh(ItemModel<String> data) {
        String title = data.getDataModel();
        // A null or empty title leaves the label's existing text, which for a recycled holder can
        // be a name from an earlier bind.
        if (!TextUtils.isEmpty(title)) {
            mNextCategoryName.setText(title);
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_category_bottom_switch;
        }
    }

}
