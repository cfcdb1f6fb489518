/*
 * Supplies a list view with one row per wallet entry, inflating the row layout only when no
 * recycled view is given and caching its child views in a holder stored as the view's tag. The
 * holder fills in the name, optional coupon text and icon, and hides the divider on the final row.
 */
package com.netease.epay.sdk.dcep.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.netease.epay.sdk.base.view.NetLoadImageView;
import com.netease.epay.sdk.dcep.R;
import com.netease.epay.sdk.dcep.model.DcepWalletInfo;

import java.util.List;

class WalletAdapter extends BaseAdapter {
    private final List<DcepWalletInfo> walletInfoList;
    private final Context context;

    public WalletAdapter(List<DcepWalletInfo> walletInfoList, Context context) {
        this.walletInfoList = walletInfoList;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no recycled row to reuse, so one is inflated; passing
        // false leaves attaching it to the list itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.epaysdk_dcep_wallet_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row was created by this method, so its tag is the holder set when it was
            // inflated.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // With three wallets, position 2 equals getCount() minus one, so only that row hides its
        // divider.
        viewHolder.bind(getItem(position), position == getCount() - 1);
        return convertView;
    }

    @Override
    public DcepWalletInfo getItem(int position) {
        return walletInfoList.get(position);
    }

    @Override
    public int getCount() {
        return walletInfoList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ViewHolder {
        TextView walletName;
        TextView couponInfo;
        View divider;
        NetLoadImageView ivIcon;

        public ViewHolder(View rootView) {
            walletName = rootView.findViewById(R.id.tv_dcep_wallet_name);
            couponInfo = rootView.findViewById(R.id.tv_coupon_info);
            divider = rootView.findViewById(R.id.vDivider);
            ivIcon = rootView.findViewById(R.id.ivIcon);
        }

        public void bind(DcepWalletInfo walletInfo, boolean isLast) {
            walletName.setText(walletInfo.getWalletShowName());
            // isEmpty treats both null and empty text as no coupon, and GONE frees the row's space
            // for it.
            if (TextUtils.isEmpty(walletInfo.couponInfo)) {
                couponInfo.setVisibility(View.GONE);
            } else {
                couponInfo.setVisibility(View.VISIBLE);
                couponInfo.setText(walletInfo.couponInfo);
            }
            divider.setVisibility(isLast ? View.GONE : View.VISIBLE);
            ivIcon.defaultRes(walletInfo.getDefaultBanIcon()).setImageUrl(walletInfo.getIconUrl());
        }
    }
}
