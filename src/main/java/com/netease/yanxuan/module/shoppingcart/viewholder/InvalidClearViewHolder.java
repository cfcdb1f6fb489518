/*
 * Renders the row that holds a clear button for invalid cart items. inflate makes the holder the
 * button's click listener. onClick builds a tracking value from the static ajc$tjp_0 descriptor,
 * the holder and the clicked view, and hands it to CartTrackHandler. It then forwards an "onClick"
 * event with the view and the adapter position to the listener, if one is set. refresh hides the
 * button while the cart state is in edit mode.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.shoppingcart.LocalShoppingCartStateVO;

import common.adapter.ViewHolderParams;
import common.adapter.ItemModel;

import event.EventNotifyListener;

import nw.b;

import aspect.CartTrackHandler;

@ViewHolderParams(params = InvalidClearViewHolder.Params.class)
public class InvalidClearViewHolder extends TRecycleViewHolder<LocalShoppingCartStateVO> implements View.OnClickListener {
    private static kw.a_2.a_3 ajc$tjp_0;

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_shoppingcart_invalid_clear;
        }
    }

    private static void ajc$preClinit() {
        b factory = new b("InvalidClearViewHolder.java", InvalidClearViewHolder.class);
        // This runs once from the static block, so ajc$tjp_0 is set before any onClick reads it.
        ajc$tjp_0 = factory.g("method-execution", factory.f("1", "onClick", "com.netease.yanxuan.module.shoppingcart.viewholder.InvalidClearViewHolder", "android.view.View", "v", "", "void"), 42);
    }

    public InvalidClearViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        this.itemView.findViewById(R.id.btn_clear).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        try {
            kw.a_2 makeJP = b.b(ajc$tjp_0, this, this, view);
            CartTrackHandler.getInstance().track(makeJP);
            EventNotifyListener eventNotifyListener = this.listener;
            if (eventNotifyListener != null) {
                eventNotifyListener.onEventNotify("onClick", view, getAdapterPosition());
            }
        } catch (Throwable throwable) {
            // Any failure from tracking or from the listener propagates unchanged, checked or not,
            // because the cast in rethrow is unchecked.
            throw rethrow(throwable);
        }
    }

    @Override
    public void refresh(ItemModel<LocalShoppingCartStateVO> itemModel) {
        // 4 is View.INVISIBLE and 0 is View.VISIBLE, so in edit mode the button keeps its space in
        // the layout but cannot be seen. getDataModel must not return null here.
        this.itemView.findViewById(R.id.btn_clear).setVisibility(itemModel.getDataModel().inEditMode ? 4 : 0);
    }

    // Rethrows any throwable unchanged, bypassing checked-exception declarations.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        ajc$preClinit();
    }
}
