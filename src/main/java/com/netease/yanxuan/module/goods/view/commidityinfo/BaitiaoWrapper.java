/*
 * Shows a baitiao row whose description comes from the selected SKU's baitiao info, or from the
 * item-level info when no SKU is selected. Tapping the row opens a BaiTiaoListDialog with that
 * same info. renderUi and action 2 both go through bindData, which also stores the model the click
 * handler reads. A tap before bindData has stored a model would therefore hit a null dataModel.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.baitiao.BaiTiaoInfoVO;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.commidityinfo.baitiao.BaiTiaoListDialog;

import util.ResourceUtils;

import tracker.TrackerUtils;

class BaitiaoWrapper extends BaseGooDetailModuleViewWrapper<View> implements View.OnClickListener {

    public View container;
    public TextView titleView;
    public TextView descView;
    // 依赖数据
    public DataModel dataModel;
    /**
     * The cast requires the hosting context to be a GoodsDetailActivity; its fragment manager
     * shows the dialog.
     */
    public final GoodsDetailActivity activity;
    public BaiTiaoListDialog listDialog;

    public BaitiaoWrapper(View view) {
        super(view);
        container = view.findViewById(R.id.lv_baitiao);
        titleView = container.findViewById(R.id.tv_common_title);
        descView = container.findViewById(R.id.tv_common_additional_des);
        container.setOnClickListener(this);
        activity = (GoodsDetailActivity) getContext();
    }

    @Override
    public void renderUi(@NonNull DataModel dataModel) {
        bindData(dataModel);
    }

    @Override
    public void update(@NonNull DataModel dataModel, DataModel.Action action) {
        switch (action.type) {
            case 2:
                bindData(dataModel);
                break;
            default:
                break;
        }
    }

    public final void bindData(@NonNull DataModel dataModel) {
        // Returns before storing the model, so the field keeps its earlier value when the detail
        // model is null.
        if (dataModel.getDetailModel() == null) return;
        this.dataModel = dataModel;
        BaiTiaoInfoVO data;
        // Once a SKU is selected, its info wins even if it is null. In that case the row is hidden
        // although item-level info may exist.
        if (dataModel.getSelectSku() == null) {
            data = dataModel.getDetailModel().baiTiaoInfo;
        } else {
            data = dataModel.getSelectSku().baiTiaoInfo;
        }
        container.setVisibility(data == null ? View.GONE : View.VISIBLE);
        descView.setText(data != null ? data.title : "");
        titleView.setText(ResourceUtils.getString(R.string.baitiao));
    }

    @Override
    public void onClick(View view) {
        // 弹窗已显示时不重复弹出
        if (listDialog != null && listDialog.getDialog() != null && listDialog.getDialog().isShowing())
            return;
        // The same SKU-first rule is applied again at tap time, so the dialog matches the SKU
        // selected at that moment.
        BaiTiaoInfoVO data = dataModel.getSelectSku() == null ? dataModel.getDetailModel().baiTiaoInfo : dataModel.getSelectSku().baiTiaoInfo;
        listDialog = BaiTiaoListDialog.newInstance(dataModel.getItemId(), data);
        listDialog.show(activity.getSupportFragmentManager(), "");
        TrackerUtils.trackBaitiaoClick(dataModel.getItemId());
    }
}
