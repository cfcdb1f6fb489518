/*
 * Shows the freight title, freight text and member freight text for the selected SKU, or for the
 * primary SKU when none is selected, and opens a policy list dialog on tap. The constructor finds
 * the views and sets the click listener once. It also casts the context to GoodsDetailActivity, so
 * the wrapper has to be created inside that activity. bindFreight runs on renderUi and again on
 * update type 2. It saves the freight and the model in fields that onClick reads, and it keeps the
 * dialog so that a second tap while the dialog is showing does nothing.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.talnolor.httptask.goods.SkuFreightVO;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.goods.activity.PolicyListDialogFragment;
import com.netease.yanxuan.module.goods.model.DataModel;

import track.CartTrackHandler;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

import statistics.TrackerUtils;

/***
 * 商品详情
 * 免邮等运费相关信息展示区域
 */
class FreightInfoWrapper extends BaseGooDetailModuleViewWrapper<View> implements View.OnClickListener {

    public View containerView;
    public TextView titleView;
    public TextView freightInfoView;
    public TextView vipFreightView;
    public SkuFreightVO freight;
    public final GoodsDetailActivity activity;
    public PolicyListDialogFragment policyDialog;

    public DataModel dataModel;


    public FreightInfoWrapper(View itemView) {
        super(itemView);
        containerView = itemView.findViewById(R.id.ll_detail_freight_container);
        titleView = (TextView) containerView.findViewById(R.id.tv_goods_detail_freight_title);
        freightInfoView = (TextView) containerView.findViewById(R.id.tv_goods_detail_free_freight);
        vipFreightView = (TextView) containerView.findViewById(R.id.tv_goods_detail_free_freight_spmc);

        containerView.setOnClickListener(this);

        // The cast throws ClassCastException unless the view's context is a GoodsDetailActivity;
        // the activity supplies the fragment manager that onClick uses.
        activity = (GoodsDetailActivity) getContext();
    }

    @Override
    public void renderUi(@NonNull DataModel model) {
        bindFreight(model);
        // A show is tracked only here, after the first bind and only when freight was found; SKU
        // changes arriving through update rebind without tracking.
        if (freight != null) {
            TrackerUtils.trackFreightShow(model.getItemId(), freight.type);
        }
    }

    @Override
    public void update(@NonNull DataModel model, DataModel.Action action) {
        // 2: 选中的 SKU 发生变化
        if (action.type == 2) {
            bindFreight(model);
        }
    }
    //运费信息
    public final void bindFreight(@NonNull DataModel model) {
        GoodsDetailModel detailModel = model.getDetailModel();
        // Without a detail model the method returns before touching views or fields, so the
        // previous freight, model and visibility stay in place.
        if (detailModel == null) {
            return;
        }

        dataModel = model;

        // The local variable shadows the field; it stays null when there is no selected SKU and
        // fetchPrimarySku returns null, which hides the container.
        SkuFreightVO freight = null;
        if (model.getSelectSku() == null) {
            SkuVO skuVO = detailModel.fetchPrimarySku();
            if (skuVO != null) {
                freight = skuVO.freight;
            }
        } else {
            freight = model.getSelectSku().freight;
        }

        // Assigned before the visibility decision, so a null here also turns later taps into
        // no-ops in onClick.
        this.freight = freight;
        if (freight != null) {
            containerView.setVisibility(View.VISIBLE);
            titleView.setText(freight.title);
            freightInfoView.setText(freight.freightInfo);
            // Each of the two detail lines hides itself when its text is empty or null, so the
            // container can show just the title.
            freightInfoView.setVisibility(TextUtils.isEmpty(freight.freightInfo) ? View.GONE : View.VISIBLE);
            vipFreightView.setText(freight.vipFreightInfo);
            vipFreightView.setVisibility(TextUtils.isEmpty(freight.vipFreightInfo) ?
                    View.GONE : View.VISIBLE);
        } else {
            containerView.setVisibility(View.GONE);
        }
    }

    public static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        createJoinPoints();
    }

    public static void createJoinPoints() {
        Factory factory = new Factory("FreightInfoWrapper.java", FreightInfoWrapper.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.goods.view.commidityinfo.FreightInfoWrapper", "android.view.View", "v", "", "void"), 87);
    }

    @Override
    public void onClick(final View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        CartTrackHandler.aspectOf().beforeClick(joinPoint);
        // A tap while the previous dialog is still showing returns, so dialogs do not stack.
        if (policyDialog != null && policyDialog.getDialog() != null && policyDialog.getDialog().isShowing()) {
            return;
        }

        if (freight != null) {
            // The dialog lists the freight's policyList under its title; it is shown with an empty
            // tag and the click is tracked with the model saved by bindFreight.
            policyDialog = PolicyListDialogFragment.newInstance(freight.title, freight.policyList);
            policyDialog.show(activity.getSupportFragmentManager(), "");
            TrackerUtils.trackFreightClick(dataModel.getItemId(), freight.type);
        }
    }
}
