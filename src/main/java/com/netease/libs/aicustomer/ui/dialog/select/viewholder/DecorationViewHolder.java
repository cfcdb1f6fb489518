/*
 * Renders a spacer row that carries no data. inflate and refresh do nothing, so how the row looks
 * comes only from the layout resource that Params supplies. The class uses the raw
 * TRecycleViewHolder type because it never reads a model.
 */
package com.netease.libs.aicustomer.ui.dialog.select.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import common.adapter.ItemModel;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.libs.aicustomer.R;

/**
 * 商品&订单选择列表上下间距  <br/>
 */
@ViewHolderLayout(params = DecorationViewHolder.Params.class)
public class DecorationViewHolder extends TRecycleViewHolder {

    public DecorationViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    /**
     * There are no child views to look up; the row is just the inflated layout.
     */
    @Override
    public void inflate() {

    }

    /**
     * Binding has no effect, so any item model, including one with a null data model, is accepted.
     */
    @Override
    public void refresh(ItemModel recycleItemData) {

    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            // Layout that the class annotation resolves through Params; the spacing is defined
            // there.
            return R.layout.ai_selector_item_decoration;
        }
    }
}
