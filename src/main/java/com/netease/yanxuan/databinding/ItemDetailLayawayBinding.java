/*
 * Binds a row layout whose LinearLayout root holds one image and four text views. inflate builds
 * the tree from item_detail_layaway and passes it to bind, which looks up each child by ID and
 * constructs the binding only when all five are found. Callers then read the final public fields,
 * set once in the private constructor, instead of calling findViewById themselves.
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

public final class ItemDetailLayawayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SimpleDraweeView imgLayaway;

    @NonNull
    public final TextView tvFavorPrice;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhaseNum;

    @NonNull
    public final TextView tvRetailPrice;

    private ItemDetailLayawayBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView imgLayaway,
            @NonNull TextView tvFavorPrice, @NonNull TextView tvName, @NonNull TextView tvPhaseNum,
            @NonNull TextView tvRetailPrice) {
        this.rootView = rootView;
        this.imgLayaway = imgLayaway;
        this.tvFavorPrice = tvFavorPrice;
        this.tvName = tvName;
        this.tvPhaseNum = tvPhaseNum;
        this.tvRetailPrice = tvRetailPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailLayawayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDetailLayawayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root the parent's layout params
        // while still returning the root itself. A null parent with attachToParent true throws on
        // addView.
        View root = inflater.inflate(R.layout.item_detail_layaway, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailLayawayBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing child view.
        int id;
        // Lookups run in field order, so when several views are missing only the first is
        // reported. For example, with img_layaway present and tv_favorPrice absent, id holds
        // tv_favorPrice when the break fires.
        missingId: {
            id = R.id.img_layaway;
            SimpleDraweeView imgLayaway = ViewBindings.findChildViewById(rootView, id);
            if (imgLayaway == null) {
                break missingId;
            }

            id = R.id.tv_favorPrice;
            TextView tvFavorPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvFavorPrice == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_phaseNum;
            TextView tvPhaseNum = ViewBindings.findChildViewById(rootView, id);
            if (tvPhaseNum == null) {
                break missingId;
            }

            id = R.id.tv_retailPrice;
            TextView tvRetailPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailPrice == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayout; any other root type
            // throws ClassCastException.
            return new ItemDetailLayawayBinding((LinearLayout) rootView, imgLayaway, tvFavorPrice,
                    tvName, tvPhaseNum, tvRetailPrice);
        }
        // getResourceName turns the numeric ID into its full resource name, so the exception
        // message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
