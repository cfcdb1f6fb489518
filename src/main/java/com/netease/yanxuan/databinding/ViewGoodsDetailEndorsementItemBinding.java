/*
 * Binds the view_goods_detail_endorsement_item layout, a LinearLayout root holding an icon image
 * and title and subtitle texts, to typed fields. inflate creates the tree and hands it to bind,
 * which fetches the three children by id and throws if any is missing. The private constructor
 * just stores them.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

/**
 * 背书子项View绑定类
 */
public final class ViewGoodsDetailEndorsementItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SimpleDraweeView sdvProofIcon;

    @NonNull
    public final TextView tvProofSubtitle;

    @NonNull
    public final TextView tvProofTitle;

    private ViewGoodsDetailEndorsementItemBinding(@NonNull LinearLayout rootView,
            @NonNull SimpleDraweeView sdvProofIcon, @NonNull TextView tvProofSubtitle,
            @NonNull TextView tvProofTitle) {
        this.rootView = rootView;
        this.sdvProofIcon = sdvProofIcon;
        this.tvProofSubtitle = tvProofSubtitle;
        this.tvProofTitle = tvProofTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGoodsDetailEndorsementItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent while inflating with attach false lets the root take layout params from
     * parent. With attachToParent true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static ViewGoodsDetailEndorsementItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_goods_detail_endorsement_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run sdv_proof_icon, tv_proof_subtitle, tv_proof_title, so subtitle is checked before
     * title and a tree missing both reports tv_proof_subtitle. The LinearLayout cast happens only
     * after all three lookups succeed.
     */
    @NonNull
    public static ViewGoodsDetailEndorsementItemBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        missingId:
        {
            id = R.id.sdv_proof_icon;
            SimpleDraweeView sdvProofIcon = ViewBindings.findChildViewById(rootView, id);
            if (sdvProofIcon == null) {
                break missingId;
            }

            id = R.id.tv_proof_subtitle;
            TextView tvProofSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProofSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_proof_title;
            TextView tvProofTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProofTitle == null) {
                break missingId;
            }

            return new ViewGoodsDetailEndorsementItemBinding((LinearLayout) rootView, sdvProofIcon, tvProofSubtitle,
                    tvProofTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
