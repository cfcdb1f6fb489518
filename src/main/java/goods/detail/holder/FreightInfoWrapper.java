/*
 * Shows the postage row for the current SKU and opens a policy dialog when the row is tapped.
 * bindFreight takes freight from the selected SKU, or from the primary SKU when none is selected,
 * and stores it with the model. onClick and the tracking calls read those stored fields. onAction
 * re-runs bindFreight for action type 2, and bind reports an exposure only when freight was found.
 */
package goods.detail.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.SkuFreightVO;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.goods.activity.PolicyListDialogFragment;
import com.netease.yanxuan.module.goods.model.DataModel;

import app.analytics.detail.DetailTracker;

/**
 * 邮费信息
 */

public class FreightInfoWrapper extends BaseHolder<View> implements View.OnClickListener {

    public TextView titleView;
    public TextView freightView;
    public TextView freightSpmcView;
    public View container;

    /**
     * The constructor casts the context, so this holder needs a GoodsDetailActivity; that
     * activity's fragment manager hosts the dialog.
     */
    public final GoodsDetailActivity activity;

    public DataModel model;
    public SkuFreightVO freight;

    public PolicyListDialogFragment policyDialog;

    public FreightInfoWrapper(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.ll_detail_freight_container);
        titleView = container.findViewById(R.id.tv_goods_detail_freight_title);
        freightView = container.findViewById(R.id.tv_goods_detail_free_freight);
        freightSpmcView = container.findViewById(R.id.tv_goods_detail_free_freight_spmc);
        container.setOnClickListener(this);
        activity = (GoodsDetailActivity) getContext();
    }

    @Override
    public void bind(@NonNull DataModel model) {
        bindFreight(model);
        if (freight != null) {
            DetailTracker.showPostage(model.getItemId(), freight.type);
        }
    }

    @Override
    public void onAction(@NonNull DataModel model, DataModel.Action action) {
        switch (action.type) {
            case 2: {
                bindFreight(model);
                break;
            }
        }
    }

    /**
     * 绑定邮费信息
     */
    public final void bindFreight(@NonNull DataModel model) {
        // Without a detail model the fields and views keep whatever the previous bind left.
        if (model.getDetailModel() == null) {
            return;
        }
        this.model = model;
        // With no selection the primary SKU's freight is used; if there is no primary SKU either,
        // freight becomes null and the row hides.
        if (model.getSelectSku() == null) {
            SkuVO primarySku = model.getDetailModel().fetchPrimarySku();
            this.freight = primarySku != null ? primarySku.freight : null;
        } else {
            this.freight = model.getSelectSku().freight;
        }
        if (freight != null) {
            container.setVisibility(View.VISIBLE);
            titleView.setText(freight.title);
            freightView.setText(freight.freightInfo);
            // Each text line hides when its text is empty, so blank lines take no space.
            freightView.setVisibility(TextUtils.isEmpty(freight.freightInfo) ? View.GONE : View.VISIBLE);
            freightSpmcView.setText(freight.vipFreightInfo);
            freightSpmcView.setVisibility(TextUtils.isEmpty(freight.vipFreightInfo) ? View.GONE : View.VISIBLE);
        } else {
            container.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored while the previous dialog is still showing, so repeated taps open only
        // one dialog.
        if (policyDialog != null && (policyDialog.getDialog() != null && policyDialog.getDialog().isShowing())) {
            return;
        }
        if (freight != null) {
            policyDialog = PolicyListDialogFragment.newInstance(freight.title, freight.policyList);
            policyDialog.show(activity.getSupportFragmentManager(), "");
            DetailTracker.clickPostage(model.getItemId(), freight.type);
        }
    }
}
