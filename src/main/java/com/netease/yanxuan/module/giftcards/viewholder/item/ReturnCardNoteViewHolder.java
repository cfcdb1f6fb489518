/*
 * Binds an OrderVirtualGiftCardTabVO to a clickable yellow banner with a message and a button
 * label. inflate caches the two TextViews and makes the whole banner layout the click target.
 * refresh passes the data to setYellowTitleContent. A click is not handled here; it is forwarded
 * to the listener with the row position and an extra argument 1002.
 */
package com.netease.yanxuan.module.giftcards.viewholder.item;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.giftcards.OrderVirtualGiftCardTabVO;

@ViewHolderParams(params = ReturnCardNoteViewHolder.Params.class)
public class ReturnCardNoteViewHolder extends TRecycleViewHolder<OrderVirtualGiftCardTabVO> implements View.OnClickListener {

    private ViewGroup mYellowTitleLayout;
    private TextView mYellowTitleDesc;
    private TextView mYellowTitleBtnDesc;

    private void setYellowTitleContent(OrderVirtualGiftCardTabVO model) {
        // Text is written only when both msg and btnText are non-empty; a null model or either
        // empty string leaves the previous text in place.
        if (model == null || TextUtils.isEmpty(model.btnText) || TextUtils.isEmpty(model.msg)) {
            return;
        }
        mYellowTitleDesc.setText(model.msg);
        mYellowTitleBtnDesc.setText(model.btnText);
    }

    @Override
    public void inflate() {
        mYellowTitleLayout = view.findViewById(R.id.yellow_title_ll);
        mYellowTitleDesc = view.findViewById(R.id.tv_yellow_title_desc);
        mYellowTitleBtnDesc = view.findViewById(R.id.tv_yellow_title_btn);
        mYellowTitleLayout.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Clicks anywhere in the banner arrive here, because only the layout has this listener.
        listener.onEventNotify("onClick", v, getAdapterPosition(), 1002);
    }

    @Override
    public void refresh(ItemModel<OrderVirtualGiftCardTabVO> item) {
        setYellowTitleContent(item.getDataModel());
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_return_card_note_viewholder;
        }
    }

    public ReturnCardNoteViewHolder(View root, Context context, RecyclerView recyclerView) {
        super(root, context, recyclerView);
    }

}
