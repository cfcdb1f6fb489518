/*
 * Binds a promotion layout whose root is a custom view class to seven fields: three description
 * texts, a divider, a logo image, a price text and the root itself again. inflate builds the tree
 * and passes it to bind. bind looks up six children by id and casts the root for the remaining
 * field, and a missing child aborts with its resource name. Fields are assigned once in the
 * private constructor.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.commidityinfo.MoutaiPromotionView;

/**
 * 茅台推广View绑定类
 */
public final class ViewGoodsDetailMoutaiPromotionBinding implements ViewBinding {
    @NonNull
    private final MoutaiPromotionView rootView;

    @NonNull
    public final TextView desc1;

    @NonNull
    public final TextView desc2;

    @NonNull
    public final TextView desc3;

    /**
     * Only a View is required, so any widget carrying the divider id satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final SimpleDraweeView logo;

    @NonNull
    public final MoutaiPromotionView moutaiPromotionView;

    @NonNull
    public final TextView price;

    private ViewGoodsDetailMoutaiPromotionBinding(@NonNull MoutaiPromotionView rootView,
            @NonNull TextView desc1, @NonNull TextView desc2, @NonNull TextView desc3, @NonNull View divider,
            @NonNull SimpleDraweeView logo, @NonNull MoutaiPromotionView moutaiPromotionView,
            @NonNull TextView price) {
        this.rootView = rootView;
        this.desc1 = desc1;
        this.desc2 = desc2;
        this.desc3 = desc3;
        this.divider = divider;
        this.logo = logo;
        this.moutaiPromotionView = moutaiPromotionView;
        this.price = price;
    }

    @Override
    @NonNull
    public MoutaiPromotionView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGoodsDetailMoutaiPromotionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGoodsDetailMoutaiPromotionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_goods_detail_moutai_promotion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Children are checked as desc1, desc2, desc3, divider, logo, then price. For a tree lacking
     * desc3 and price, id holds R.id.desc3 at the break and the message names desc3.
     */
    @NonNull
    public static ViewGoodsDetailMoutaiPromotionBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        missingId:
        {
            id = R.id.desc1;
            TextView desc1 = ViewBindings.findChildViewById(rootView, id);
            if (desc1 == null) {
                break missingId;
            }

            id = R.id.desc2;
            TextView desc2 = ViewBindings.findChildViewById(rootView, id);
            if (desc2 == null) {
                break missingId;
            }

            id = R.id.desc3;
            TextView desc3 = ViewBindings.findChildViewById(rootView, id);
            if (desc3 == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Assigned to a SimpleDraweeView variable, so a logo of another view class fails with
            // ClassCastException rather than a missing-view error.
            id = R.id.logo;
            SimpleDraweeView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            // The root cast sits between the logo and price lookups, so a wrong root type throws
            // ClassCastException before price is checked, even when price is missing.
            MoutaiPromotionView moutaiPromotionView = (MoutaiPromotionView) rootView;

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            return new ViewGoodsDetailMoutaiPromotionBinding((MoutaiPromotionView) rootView, desc1, desc2, desc3,
                    divider, logo, moutaiPromotionView, price);
        }
        // Turns the int id left by the failing lookup into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
