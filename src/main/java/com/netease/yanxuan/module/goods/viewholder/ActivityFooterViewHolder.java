/*
 * Supplies a static footer row for the activity list. The holder binds no data: inflate and
 * refresh do nothing, and the nested Params class gives the layout resource that the adapter
 * framework inflates for this type.
 */
package com.netease.yanxuan.module.goods.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

@ViewHolderParams(params = ActivityFooterViewHolder.Params.class)
public class ActivityFooterViewHolder extends TRecycleViewHolder {

    /**
     * Type key taken from the Class object's identity hash code, so the value is fixed within one
     * process run but can differ between launches.
     */
    public final static int ACTIVITY_FOOTER_VIEWHOLDER = ActivityFooterViewHolder.class.hashCode();

    public ActivityFooterViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    /**
     * The item model is ignored, because the row shows only what its layout contains.
     */
    @Override
    public void refresh(ItemModel itemModel) {

    }

    @Override
    public void inflate() {

    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_activity_entrance_footer;
        }
    }
}
