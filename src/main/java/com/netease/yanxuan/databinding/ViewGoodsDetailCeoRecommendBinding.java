/*
 * Binds the view_goods_detail_ceo_recommend layout, whose root is a ConstraintLayout, to a
 * background image, a picture and a text view. bind resolves the three children by id and reuses
 * the root itself as ceoRecContainer, so getRoot() and ceoRecContainer return the same object.
 * inflate only produces the tree and delegates to bind.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

/**
 * 商品详情CEO推荐View绑定类
 */
public final class ViewGoodsDetailCeoRecommendBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not looked up by id; it is the root cast in bind, so changes made through it are changes to
     * the root layout.
     */
    @NonNull
    public final ConstraintLayout ceoRecContainer;

    /**
     * Found through a generic lookup, so a view with this id that is not a SimpleDraweeView throws
     * ClassCastException in bind.
     */
    @NonNull
    public final SimpleDraweeView sdvBg;

    @NonNull
    public final SimpleDraweeView sdvCeoPic;

    @NonNull
    public final TextView tvRecommend;

    private ViewGoodsDetailCeoRecommendBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout ceoRecContainer, @NonNull SimpleDraweeView sdvBg,
            @NonNull SimpleDraweeView sdvCeoPic, @NonNull TextView tvRecommend) {
        this.rootView = rootView;
        this.ceoRecContainer = ceoRecContainer;
        this.sdvBg = sdvBg;
        this.sdvCeoPic = sdvCeoPic;
        this.tvRecommend = tvRecommend;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGoodsDetailCeoRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGoodsDetailCeoRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_goods_detail_ceo_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGoodsDetailCeoRecommendBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        missingId:
        {
            // Casting before any lookup means a root that is not a ConstraintLayout fails with
            // ClassCastException even when all children exist.
            ConstraintLayout ceoRecContainer = (ConstraintLayout) rootView;

            // Checks run sdv_bg, sdv_ceo_pic, tv_recommend. If only tv_recommend is absent, the
            // first two lookups pass and the exception names tv_recommend.
            id = R.id.sdv_bg;
            SimpleDraweeView sdvBg = ViewBindings.findChildViewById(rootView, id);
            if (sdvBg == null) {
                break missingId;
            }

            id = R.id.sdv_ceo_pic;
            SimpleDraweeView sdvCeoPic = ViewBindings.findChildViewById(rootView, id);
            if (sdvCeoPic == null) {
                break missingId;
            }

            id = R.id.tv_recommend;
            TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommend == null) {
                break missingId;
            }

            return new ViewGoodsDetailCeoRecommendBinding((ConstraintLayout) rootView, ceoRecContainer, sdvBg,
                    sdvCeoPic, tvRecommend);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
