/*
 * Binds a shipping address row that can also be rendered as a bitmap for a sticky bottom display.
 * refresh either collapses the row to zero height when there is no address, or restores the saved
 * height and shows the prefixed address. drawSticky briefly puts a given item's address into the
 * same TextView, captures the view, then puts the previous text back. Both paths build the text
 * the same way, through ShipAddressUtil.toDisplayString with the bottom-sticky prefix string. Both
 * also rely on inflate having set the address field first.
 */
package com.netease.yanxuan.module.pay.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TBottomStickyRecycleViewHodler;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.address.ShipAddressVO;

import app.util.ResourceUtil;

@ViewHolderParams(params = OrderCommoditiesBottomAddressViewHolder.Params.class)
public class OrderCommoditiesBottomAddressViewHolder extends TBottomStickyRecycleViewHodler<ShipAddressVO> {

    private TextView address;

    /**
     * Height to restore after a collapse. It starts as WRAP_CONTENT, so a row first collapsed from
     * that default comes back as wrap-content.
     */
    private int originalHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    public OrderCommoditiesBottomAddressViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public void inflate() {
        address = (TextView) view.findViewById(R.id.address_desc);
    }

    @Override
    public Bitmap drawSticky(ItemModel<ShipAddressVO> itemModel) {
        // save the original text.
        String original = address.getText().toString();
        if (itemModel != null && itemModel.getDataModel() != null) {
            ShipAddressVO shipAddressVO = itemModel.getDataModel();
            if (shipAddressVO != null) {
                String text = ShipAddressUtil.toDisplayString(shipAddressVO, ResourceUtil.getString(R.string.oca_bottom_sticky_address_prefix));
                address.setText(text);
            }
        }
        // The capture happens after the text swap and before the restore, so the bitmap shows the
        // item's address while the bound row keeps its own text. If the item has no data, the
        // bitmap just shows the current text.
        Bitmap bitmap = drawViewToBitmap(view, 1);
        // restore the original text.
        address.setText(original);
        return bitmap;
    }

    @Override
    public void refresh(ItemModel<ShipAddressVO> itemModel) {
        if (itemModel == null || itemModel.getDataModel() == null) {
            //不显示收货地址的预留位置
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Only a non-zero height is saved, so a second empty refresh on an already collapsed
            // row does not overwrite the remembered height with 0. Example: a height of 120 is
            // saved and set to 0, and a later refresh with data puts 120 back.
            if (layoutParams.height != 0) {
                originalHeight = layoutParams.height;
            }
            layoutParams.height = 0;
            view.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // The height is restored only when the row is currently collapsed, so any other height
            // is left untouched.
            if (layoutParams != null && layoutParams.height == 0) {
                layoutParams.height = originalHeight;
                view.setLayoutParams(layoutParams);
            }
            ShipAddressVO shipAddressVO = itemModel.getDataModel();
            if (shipAddressVO != null) {
                String text = ShipAddressUtil.toDisplayString(shipAddressVO, ResourceUtil.getString(R.string.oca_bottom_sticky_address_prefix));
                address.setText(text);
            }
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_order_commotidies_bottom_address_sticky;
        }
    }
}
