/*
 * Shows one text line that names the order and package number a package comes from. refresh hides
 * the whole row when the item has no model and shows it otherwise. For example, orderId 123 with
 * sequence 2 and curOrder true reads "来自订单123的包裹2（当前订单）"; with curOrder false, the bracketed
 * suffix is dropped.
 */
package com.netease.yanxuan.module.orderform.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.neimodel.PkgOrderSkuPairVO;

@ViewHolderParams(params = OrderFormTrackGoodsPackageViewHolder.Params.class)
public class OrderFormTrackGoodsPackageViewHolder extends TRecycleViewHolder<PkgOrderSkuPairVO> {
    private TextView mTvPackageInfo;
    private PkgOrderSkuPairVO mVo;

    public OrderFormTrackGoodsPackageViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mTvPackageInfo = (TextView) view.findViewById(R.id.package_info);
    }

    @Override
    public void refresh(ItemModel<PkgOrderSkuPairVO> data) {
        // A null item leaves the row's current visibility and text unchanged.
        if (data == null) {
            return;
        }

        mVo = data.getDataModel();
        if (mVo == null) {
            view.setVisibility(View.GONE);
            return;
        }
        // Visibility is restored here because a recycled row may have been hidden by an earlier
        // null model.
        view.setVisibility(View.VISIBLE);
        String packageDesc = mVo.curOrder ? "（当前订单）" : "";
        mTvPackageInfo.setText("来自订单" + mVo.orderId + "的包裹" + mVo.sequence + packageDesc);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_orderform_track_goods_package;
        }
    }
}
