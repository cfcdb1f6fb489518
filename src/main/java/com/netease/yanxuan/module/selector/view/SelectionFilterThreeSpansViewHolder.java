/*
 * A selection filter holder that shows its options in three columns by passing 3 to the shared
 * SelectionFilterViewHolder constructor.
 */
package com.netease.yanxuan.module.selector.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

import common.adapter.ViewHolderParams;

@ViewHolderParams(params = SelectionFilterThreeSpansViewHolder.Params.class)
public class SelectionFilterThreeSpansViewHolder extends SelectionFilterViewHolder {

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.view_selector_item_multi_line;
        }
    }

    public SelectionFilterThreeSpansViewHolder(View convertView, Context context, RecyclerView recycleView) {
        // The two-span holder uses this same layout and passes 2 here.
        super(3, convertView, context, recycleView);
    }
}
