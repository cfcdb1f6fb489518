/*
 * Gives typed access to the seven child views of the item_layout_pro_viretual_benifits layout,
 * which is rooted in a RoundCornerContainer: two drawee images, a LinearLayout, a RecyclerView and
 * three text views. Both inflate overloads lead to bind, which is the only caller of the private
 * constructor. Bind checks every child before building the object, so no field of an instance is
 * null. A missing child ends bind with a NullPointerException that names that child's id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.explore.view.RoundCornerContainer;

public final class ItemLayoutProViretualBenifitsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, typed as the container so callers need no
     * cast.
     */
    @NonNull
    private final RoundCornerContainer rootView;

    @NonNull
    public final SimpleDraweeView cornerUrImg;

    @NonNull
    public final SimpleDraweeView ivProViretualBenifitsBg;

    @NonNull
    public final LinearLayout llProViretualBenifitsOpen;

    @NonNull
    public final RecyclerView rvProViretualBenifits;

    @NonNull
    public final TextView tips;

    @NonNull
    public final TextView tvPriceO;

    @NonNull
    public final TextView tvPriceS;

    private ItemLayoutProViretualBenifitsBinding(@NonNull RoundCornerContainer rootView,
            @NonNull SimpleDraweeView cornerUrImg, @NonNull SimpleDraweeView ivProViretualBenifitsBg,
            @NonNull LinearLayout llProViretualBenifitsOpen, @NonNull RecyclerView rvProViretualBenifits,
            @NonNull TextView tips, @NonNull TextView tvPriceO, @NonNull TextView tvPriceS) {
        this.rootView = rootView;
        this.cornerUrImg = cornerUrImg;
        this.ivProViretualBenifitsBg = ivProViretualBenifitsBg;
        this.llProViretualBenifitsOpen = llProViretualBenifitsOpen;
        this.rvProViretualBenifits = rvProViretualBenifits;
        this.tips = tips;
        this.tvPriceO = tvPriceO;
        this.tvPriceS = tvPriceS;
    }

    @Override
    @NonNull
    public RoundCornerContainer getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLayoutProViretualBenifitsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and no parent supplies layout params for
        // the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLayoutProViretualBenifitsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the root by hand afterwards. If attachToParent is
        // true and parent is null, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_layout_pro_viretual_benifits, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLayoutProViretualBenifitsBinding bind(@NonNull View rootView) {
        // On the first missing child, break out with its id and report it below.
        int id;
        // Lookups run in field order and stop at the first miss. For example, a root with both
        // drawee images but no ll_pro_viretual_benifits_open breaks out at the third check, and
        // the four later ids are never tried.
        missingId: {
            id = R.id.cornerUr_img;
            SimpleDraweeView cornerUrImg = ViewBindings.findChildViewById(rootView, id);
            if (cornerUrImg == null) {
                break missingId;
            }

            id = R.id.iv_pro_viretual_benifits_bg;
            SimpleDraweeView ivProViretualBenifitsBg = ViewBindings.findChildViewById(rootView, id);
            if (ivProViretualBenifitsBg == null) {
                break missingId;
            }

            id = R.id.ll_pro_viretual_benifits_open;
            LinearLayout llProViretualBenifitsOpen = ViewBindings.findChildViewById(rootView, id);
            if (llProViretualBenifitsOpen == null) {
                break missingId;
            }

            // The RecyclerView is only located here; nothing in bind sets its adapter or layout
            // manager.
            id = R.id.rv_pro_viretual_benifits;
            RecyclerView rvProViretualBenifits = ViewBindings.findChildViewById(rootView, id);
            if (rvProViretualBenifits == null) {
                break missingId;
            }

            id = R.id.tips;
            TextView tips = ViewBindings.findChildViewById(rootView, id);
            if (tips == null) {
                break missingId;
            }

            id = R.id.tv_price_o;
            TextView tvPriceO = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceO == null) {
                break missingId;
            }

            id = R.id.tv_price_s;
            TextView tvPriceS = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceS == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed. The cast needs the root to be a
            // RoundCornerContainer, or it throws ClassCastException.
            return new ItemLayoutProViretualBenifitsBinding((RoundCornerContainer) rootView,
                    cornerUrImg, ivProViretualBenifitsBg, llProViretualBenifitsOpen,
                    rvProViretualBenifits, tips, tvPriceO, tvPriceS);
        }
        // id holds the failed lookup, so the message names that view's resource; for example, it
        // names the tv_price_s entry when only the last view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
