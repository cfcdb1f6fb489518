/*
 * A selection filter holder that shows its options in two columns by passing 2 to the shared
 * SelectionFilterViewHolder constructor.
 */
package com.netease.yanxuan.module.selector.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

import common.adapter.ViewHolderParams;

@ViewHolderParams(params = SelectionFilterTwoSpansViewHolder.Params.class)
public class SelectionFilterTwoSpansViewHolder extends SelectionFilterViewHolder {

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.view_selector_item_multi_line;
        }
    }

    public SelectionFilterTwoSpansViewHolder(View convertView, Context context, RecyclerView recycleView) {
        // The three-span holder uses this same layout and passes 3 here.
        super(2, convertView, context, recycleView);
    }
}
