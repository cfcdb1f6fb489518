/*
 * Renders one installment row: the installment title, the service-charge text and an optional
 * activity tip. The Params class supplies the layout id through the ViewHolderParams annotation.
 * inflate looks up the three text views that refresh later fills from the row's InstallmentInfoVO.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo.baitiao;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.baitiao.InstallmentInfoVO;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import app.util.ResourceUtil;

@ViewHolderParams(params = BaiTiaoViewHolder.Params.class)
public class BaiTiaoViewHolder extends TRecycleViewHolder<InstallmentInfoVO> {

    private TextView mTvTitle;
    private TextView mTvActivity;
    private TextView mTvServiceDesc;

    public BaiTiaoViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvActivity = (TextView) view.findViewById(R.id.tv_activity_tips);
        mTvServiceDesc = (TextView) view.findViewById(R.id.tv_desc);
    }

    @Override
    public void refresh(ItemModel<InstallmentInfoVO> data) {
        InstallmentInfoVO vo = data.getDataModel();
        mTvTitle.setText(vo.installmentDesc);
        mTvServiceDesc.setText(vo.serviceChargeDesc);

        // Both visibility and colour use the same empty check. With no activity text the tip is
        // hidden and the service charge is gray; with activity text the tip shows and the service
        // charge turns red.
        mTvActivity.setVisibility(TextUtils.isEmpty(vo.activityDesc) ? View.GONE : View.VISIBLE);
        mTvActivity.setText(vo.activityDesc);
        mTvServiceDesc.setTextColor(ResourceUtil.getColor(TextUtils.isEmpty(vo.activityDesc) ? R.color.gray_7f : R.color.yx_red));
    }

    /**
     * 初始化参数
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        /**
         * Layout inflated for every installment row.
         */
        @Override
        public int resId() {
            return R.layout.item_good_detail_baitiao;
        }
    }
}
