/*
 * Binds an AddressEditState to a one-row layout. The row text is built from the province, city,
 * district, town and street parts of the state's selected ShipAddressVO, and a check box mirrors
 * the state's deleting flag. A click anywhere on the row goes to the listener supplied to the
 * holder as an "onClick" event carrying the row's adapter position. Params gives the layout
 * resource the holder is inflated from. inflate must run before refresh, because refresh uses the
 * views that inflate looks up.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo.arrivaltime.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.http.address.AddressEditState;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.address.ShipAddressVO;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

/**
 * 单行地址的ViewHolder
 */

@ViewHolderParams(params = SingleLineAddressViewHolder.Params.class)
public class SingleLineAddressViewHolder extends TRecycleViewHolder<AddressEditState> implements View.OnClickListener {
    static public class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_singleline_address;
        }
    }

    private TextView mAddress;
    private CheckBox mCheckbox;


    public SingleLineAddressViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being
            // removed or laid out again, so the listener may receive -1.
            listener.onEventNotify("onClick", v, getAdapterPosition());
        }
    }

    @Override
    public void inflate() {
        mAddress = (TextView) itemView.findViewById(R.id.tv_content);
        mCheckbox = (CheckBox) itemView.findViewById(R.id.check_icon);
        // Registering on itemView makes the whole row the click target; this holder never toggles
        // the check box itself, it only reports the click.
        itemView.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<AddressEditState> itemModel) {
        ShipAddressVO address = itemModel.getDataModel().getSelectedAddress();

        // 显示地址（海外地址各部分以空格分隔）
        if (!TextUtils.isEmpty(address.getEnCountryName())) {
            // A non-empty English country name selects the space-separated form: parts A, B, C, D,
            // E give "A B C D E", while the else branch gives "ABCDE". String.format writes a null
            // part as the text "null".
            mAddress.setText(String.format("%s %s %s %s %s", address.getProvinceName(), address.getCityName(), address.getDistrictName(), address.getTownName(), address.getAddress()));
        } else {
            mAddress.setText(String.format("%s%s%s%s%s", address.getProvinceName(), address.getCityName(), address.getDistrictName(), address.getTownName(), address.getAddress()));
        }

        // The check box reflects isDeleting from the state, not which address is selected.
        mCheckbox.setChecked(itemModel.getDataModel().isDeleting());

    }
}
