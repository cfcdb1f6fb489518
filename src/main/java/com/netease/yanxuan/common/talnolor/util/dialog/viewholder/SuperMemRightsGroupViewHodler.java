/*
 * Shows a group heading in a rights list by writing the item's String into a single TextView
 * declared with @BindView. inflate is left empty.
 */
package com.netease.yanxuan.common.talnolor.util.dialog.viewholder;

import common.adapter.BindView;
import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

@ViewHolderParams(params = SuperMemRightsGroupViewHodler.Params.class)
public class SuperMemRightsGroupViewHodler extends TRecycleViewHolder<String> {
    @BindView(id = R.id.item_group_name)
    private TextView group;

    @Override
    public void inflate() {

    }

    public SuperMemRightsGroupViewHodler(View itemView, Context context, RecyclerView bindingAdapter) {
        super(itemView, context, bindingAdapter);
    }

    @Override
    public void refresh(ItemModel<String> item) {
        // The string is set as-is. A null model gives empty text, because TextView.setText shows
        // nothing for null.
        String groupName = item.getDataModel();
        group.setText(groupName);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_super_mem_rights_info_group;
        }
    }
}
