/*
 * Shows full-refund policy titles as a tappable entrance and opens a policy list dialog on tap.
 * The binding is created in onFinishInflate, so bindRefundPolicy works only after inflation, and a
 * tap reads the policy stored by the last bind.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ViewGoodsDetailFullrefundPolicyEntranceBinding;
import com.netease.talnolor.httptask.goods.FullRefundPolicyVO;
import com.netease.talnolor.httptask.goods.PolicyVO;
import com.netease.yanxuan.module.goods.activity.PolicyListDialogFragment;

import kotlin.collections.CollectionsKt;

import app.util3.CollectionUtils;

/**
 * 全额退款政策入口
 */

public class FullRefundPoliciesView extends LinearLayout {

    public ViewGoodsDetailFullrefundPolicyEntranceBinding binding;

    public FullRefundPolicyVO refundPolicy;
    public PolicyListDialogFragment policyDialog;

    public FullRefundPoliciesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void showPolicyDialog(View v) {
        // Ignores taps while the previous dialog is still showing, so repeated taps do not stack
        // dialogs.
        if (policyDialog != null && policyDialog.getDialog() != null && policyDialog.getDialog().isShowing()) {
            return;
        }
        // No content means no dialog; otherwise each content entry is turned into a PolicyVO for
        // the list.
        if (CollectionUtils.isEmpty(refundPolicy.content)) {
            return;
        }
        policyDialog = PolicyListDialogFragment.newInstance(refundPolicy.detailTitle, CollectionsKt.map(refundPolicy.content, PolicyVO::new));
        policyDialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "");
    }

    public void bindRefundPolicy(FullRefundPolicyVO fullRefundPolicy) {
        binding.fullrefundPolicy.showPolicies(fullRefundPolicy.titles, R.color.gray_7f);
        // Titles are shown in gray_7f, and the whole VO is kept for the dialog.
        this.refundPolicy = fullRefundPolicy;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        binding = ViewGoodsDetailFullrefundPolicyEntranceBinding.bind(this);
        binding.getRoot().setOnClickListener(this::showPolicyDialog);
    }
}
