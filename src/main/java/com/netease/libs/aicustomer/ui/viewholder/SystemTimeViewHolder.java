/*
 * Displays a time label row. Params supplies the layout, inflate finds the time TextView and
 * refresh writes the item's String model into it.
 */
package com.netease.libs.aicustomer.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import common.adapter.ItemModel;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.libs.aicustomer.R;

@ViewHolderLayout(params = SystemTimeViewHolder.Params.class)
public class SystemTimeViewHolder extends TRecycleViewHolder<String> {

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.ai_item_fennovik_systrm_time;
        }
    }

    private TextView mTime;

    public SystemTimeViewHolder(View view, Context context, RecyclerView listView) {
        super(view, context, listView);
    }

    @Override
    public void inflate() {
        // Bound once per holder and reused on each refresh.
        mTime = itemView.findViewById(R.id.tv_time);
    }

    @Override
    public void refresh(ItemModel data) {
        // There is no empty check here, so a null model blanks the label instead of keeping the
        // previous time.
        mTime.setText((String) data.getDataModel());
    }
}
