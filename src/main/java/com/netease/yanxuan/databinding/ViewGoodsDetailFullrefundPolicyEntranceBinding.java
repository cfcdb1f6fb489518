/*
 * Binds the view_goods_detail_fullrefund_policy_entrance layout, a FullRefundPoliciesView root
 * holding one PlatFormPanel, to two fields. bind requires the fullrefund_policy child, then treats
 * the root itself as fullrefundPolicyContainer, so getRoot() and that field return the same
 * object. inflate builds the tree and delegates to bind.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.PlatFormPanel;
import com.netease.yanxuan.module.goods.view.commidityinfo.FullRefundPoliciesView;

/**
 * 商品详情无忧退入口View绑定类
 */
public final class ViewGoodsDetailFullrefundPolicyEntranceBinding implements ViewBinding {
    @NonNull
    private final FullRefundPoliciesView rootView;

    /**
     * The only child that is looked up by id, so its absence is the only missing-view error this
     * binding can raise.
     */
    @NonNull
    public final PlatFormPanel fullrefundPolicy;

    @NonNull
    public final FullRefundPoliciesView fullrefundPolicyContainer;

    private ViewGoodsDetailFullrefundPolicyEntranceBinding(@NonNull FullRefundPoliciesView rootView,
            @NonNull PlatFormPanel fullrefundPolicy, @NonNull FullRefundPoliciesView fullrefundPolicyContainer) {
        this.rootView = rootView;
        this.fullrefundPolicy = fullrefundPolicy;
        this.fullrefundPolicyContainer = fullrefundPolicyContainer;
    }

    @Override
    @NonNull
    public FullRefundPoliciesView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGoodsDetailFullrefundPolicyEntranceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGoodsDetailFullrefundPolicyEntranceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_goods_detail_fullrefund_policy_entrance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGoodsDetailFullrefundPolicyEntranceBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        missingId:
        {
            id = R.id.fullrefund_policy;
            PlatFormPanel fullrefundPolicy = ViewBindings.findChildViewById(rootView, id);
            if (fullrefundPolicy == null) {
                break missingId;
            }

            // Cast after the lookup, so a tree missing fullrefund_policy reports that id even if
            // the root has the wrong type. A wrong root with the child present throws
            // ClassCastException here.
            FullRefundPoliciesView fullrefundPolicyContainer = (FullRefundPoliciesView) rootView;

            return new ViewGoodsDetailFullrefundPolicyEntranceBinding((FullRefundPoliciesView) rootView,
                    fullrefundPolicy, fullrefundPolicyContainer);
        }
        // Reached only when fullrefund_policy is absent, since that is the sole id assigned in the
        // block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
