/*
 * Full-screen sheet listing the installment options of a BaiTiaoInfoVO. newInstance stores the
 * commodity id and the VO serialised as JSON in the fragment arguments. setupList, which the base
 * class calls from onViewCreated, parses the VO back, builds one InstallmentInfoVO row per
 * installment plus a policy footer, and attaches the adapter. The description text is set whether
 * or not the list was built.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo.baitiao;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.baitiao.BaiTiaoInfoVO;
import com.netease.talnolor.httptask.goods.baitiao.InstallmentInfoVO;
import com.netease.yanxuan.module.goods.viewholder.GoodPolicyFooterViewHolder;
import com.netease.yanxuan.module.goods.viewholder.item.GoodPolicyFooterViewHoldItem;

import common.adapter.ItemModel;

import app.xcache.JsonUtils;
import app.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

import util.collection.CollectionUtils2;

import app.goods.detail.installment.InstallmentItem;

public class BaiTiaoListDialog extends BaseDetailListDialogFragment {
    public final List<ItemModel> items = new ArrayList<>();
    /**
     * Keys the adapter uses to pick holder classes: 1 for installment rows and 1000 for the
     * footer.
     */
    public static SparseArray holderTypes = new SparseArray() {
        {
            put(1, BaiTiaoViewHolder.class);
            put(1000, GoodPolicyFooterViewHolder.class);
        }
    };

    public BaiTiaoInfoVO baiTiaoInfo;

    public static BaiTiaoListDialog newInstance(final long commodityId, @NonNull final BaiTiaoInfoVO baiTiaoInfo) {
        BaiTiaoListDialog fragment = new BaiTiaoListDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("commodityid", commodityId);
        // The VO is kept as a JSON string in the arguments, so it is still available if the
        // fragment is recreated from its arguments.
        bundle.putString("baitiao_vo", JsonUtils.toJson(baiTiaoInfo, true));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupList(RecyclerView recyclerView) {
        baiTiaoInfo = JsonUtils.fromJson(getArguments().getString("baitiao_vo"), BaiTiaoInfoVO.class);
        // If parsing yields null or the list is empty, no adapter is set and only the description
        // is shown.
        if (baiTiaoInfo != null && !CollectionUtils2.isEmpty(baiTiaoInfo.installmentInfoList)) {

            // items is a field, so clearing it prevents duplicate rows if setupList runs again on
            // a recreated view.
            items.clear();
            for (InstallmentInfoVO vo : baiTiaoInfo.installmentInfoList) {
                items.add(new InstallmentItem(vo));
            }
            // The footer is always added last, after every installment row.
            items.add(new GoodPolicyFooterViewHoldItem());
            recyclerView.setAdapter(new TRecycleViewAdapter(getActivity(), holderTypes, items));
            recyclerView.setFocusable(false);
            recyclerView.setNestedScrollingEnabled(false);
        }

        // This runs after setupList's list building, and descView was already assigned by the base
        // class before setupList was called.
        setDescription(ResourceUtil.getString(R.string.netease_credit_pay));
    }
}
