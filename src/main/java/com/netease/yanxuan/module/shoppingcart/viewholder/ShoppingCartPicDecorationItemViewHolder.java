/*
 * Sizes a spacer view from its item. refresh reads an Integer from the model and applies it as the
 * spacer's layout width, using the view that inflate found, so inflate must run first.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

@ViewHolderParams(params = ShoppingCartPicDecorationItemViewHolder.Params.class)
public class ShoppingCartPicDecorationItemViewHolder extends TRecycleViewHolder {

    private TextView tv_space;

    public ShoppingCartPicDecorationItemViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        // The lookup goes through the holder's view field, and refresh depends on tv_space being
        // set here.
        tv_space = view.findViewById(R.id.space);
    }

    @Override
    public void refresh(ItemModel itemModel) {
        // The data model must be a non-null Integer: another type throws ClassCastException, and
        // null throws on unboxing. The value is used as a raw pixel width, so 48 gives a 48-pixel
        // spacer, while -1 and -2 act as MATCH_PARENT and WRAP_CONTENT.
        int leftWidth = (Integer) itemModel.getDataModel();
        ViewGroup.LayoutParams lp = tv_space.getLayoutParams();
        lp.width = leftWidth;
        // Setting the params back requests a new layout pass; changing lp.width alone would not
        // trigger one.
        tv_space.setLayoutParams(lp);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_shopping_cart_pic_decoration;
        }
    }

}
