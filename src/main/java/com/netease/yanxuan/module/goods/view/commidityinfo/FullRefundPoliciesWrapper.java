/*
 * Shows the full-refund policy titles on the goods detail page, using the selected SKU's policy
 * or, with none selected, the goods-level one. Tapping opens a policy list dialog built from that
 * policy's content items. The constructor binds the generated view binding to the policy
 * container. bindPolicy runs on renderUi and again on update type 2, and saves the chosen policy
 * for onClick to read.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ViewGoodsDetailFullrefundPolicyEntranceBinding;
import com.netease.talnolor.httptask.goods.FullRefundPolicyVO;
import com.netease.talnolor.httptask.goods.PolicyVO;
import com.netease.yanxuan.module.goods.activity.PolicyListDialogFragment;
import com.netease.yanxuan.module.goods.model.DataModel;

import track.CartTrackHandler;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

import util.collection.CollectionUtils2;

import convert.ConvertUtils;

/***
 * 商品详情
 * 全程无忧退
 */
class FullRefundPoliciesWrapper extends BaseGooDetailModuleViewWrapper<View> implements View.OnClickListener {

    public final ViewGoodsDetailFullrefundPolicyEntranceBinding entranceBinding;
    public FullRefundPolicyVO policy;
    public PolicyListDialogFragment policyDialog;

    public FullRefundPoliciesWrapper(View itemView) {
        super(itemView);
        entranceBinding = ViewGoodsDetailFullrefundPolicyEntranceBinding.bind(itemView.findViewById(R.id.fullrefund_policy_container));
    }

    @Override
    public void renderUi(@NonNull DataModel model) {
        bindPolicy(model);
    }

    @Override
    public void update(@NonNull DataModel model, DataModel.Action action) {
        // 2: 选中的 SKU 发生变化
        if (action.type == 2) {
            bindPolicy(model);
        }
    }

    public final void bindPolicy(@NonNull DataModel model) {
        FullRefundPolicyVO policy;
        // A selected SKU's policy is used even when null; the goods-level policy is consulted only
        // when no SKU is selected, and it is read without a null check on the detail model.
        if (model.getSelectSku() != null) {
            policy = model.getSelectSku().fullRefundPolicy;
        } else {
            policy = model.getDetailModel().fullRefundPolicy;
        }
        // A null policy or an empty title list hides the entrance.
        if (policy == null || CollectionUtils2.isEmpty(policy.titles)) {
            entranceBinding.getRoot().setVisibility(View.GONE);
        } else {
            entranceBinding.getRoot().setVisibility(View.VISIBLE);
            entranceBinding.getRoot().setOnClickListener(this);
            // The click listener is set only in this visible branch, and the titles are drawn with
            // the gray_7f color resource.
            entranceBinding.fullrefundPolicy.setTitles(policy.titles, R.color.gray_7f);
        }
        // Stored after the visibility branch, null included, so the field always matches the last
        // bind.
        this.policy = policy;
    }

    public static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        createJoinPoints();
    }

    public static void createJoinPoints() {
        Factory factory = new Factory("FullRefundPoliciesWrapper.java", FullRefundPoliciesWrapper.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.goods.view.commidityinfo.FullRefundPoliciesWrapper", "android.view.View", "v", "", "void"), 59);
    }

    @Override
    public void onClick(final View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        CartTrackHandler.aspectOf().beforeClick(joinPoint);
        // A tap while the previous dialog is still showing returns, so dialogs do not stack.
        if (policyDialog != null && policyDialog.getDialog() != null && policyDialog.getDialog().isShowing()) {
            return;
        }

        // An entrance with titles but no content items stays visible, yet a tap opens nothing.
        if (CollectionUtils2.isEmpty(policy.content)) {
            return;
        }
        // Each content item is turned into a PolicyVO through its constructor via
        // ConvertUtils.map; the context is cast to FragmentActivity to reach its fragment manager.
        policyDialog = PolicyListDialogFragment.newInstance(policy.detailTitle, ConvertUtils.map(policy.content, PolicyVO::new));
        policyDialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "");
    }
}
