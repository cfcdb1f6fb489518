/*
 * Binds the view_goods_detail_endorsement_container layout, whose root is an EndorsementsView,
 * without looking up any child. Both rootView and endorsementContainer hold that single root, so
 * bind never reports a missing view. It only rejects a null root or a root of another type.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.commidityinfo.EndorsementsView;

/**
 * 背书View绑定类
 */
public final class ViewGoodsDetailEndorsementContainerBinding implements ViewBinding {
    @NonNull
    private final EndorsementsView rootView;

    @NonNull
    public final EndorsementsView endorsementContainer;

    private ViewGoodsDetailEndorsementContainerBinding(@NonNull EndorsementsView rootView,
            @NonNull EndorsementsView endorsementContainer) {
        this.rootView = rootView;
        this.endorsementContainer = endorsementContainer;
    }

    @Override
    @NonNull
    public EndorsementsView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGoodsDetailEndorsementContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGoodsDetailEndorsementContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_goods_detail_endorsement_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGoodsDetailEndorsementContainerBinding bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView" rather than reaching the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        EndorsementsView endorsementContainer = (EndorsementsView) rootView;

        // rootView and endorsementContainer receive the same reference.
        return new ViewGoodsDetailEndorsementContainerBinding((EndorsementsView) rootView, endorsementContainer);
    }
}
