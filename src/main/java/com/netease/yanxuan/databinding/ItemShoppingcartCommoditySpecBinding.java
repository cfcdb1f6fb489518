/*
 * Binds the item_shoppingcart_commodity_spec layout, whose LinearLayout root also serves as the
 * lvChooseSpec field, and exposes the spec button and its indicator image. Both inflate methods
 * end in bind. bind checks the two child ids in order and throws an exception naming the first one
 * that is absent.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemShoppingcartCommoditySpecBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView btnChooseSpec;
    @NonNull
    public final ImageView imgSpecIndicator;
    /**
     * This is the same object as the root view. bind passes rootView into both constructor slots,
     * so getRoot() == lvChooseSpec.
     */
    @NonNull
    public final LinearLayout lvChooseSpec;

    private ItemShoppingcartCommoditySpecBinding(@NonNull LinearLayout rootView,
                                                 @NonNull TextView btnChooseSpec,
                                                 @NonNull ImageView imgSpecIndicator,
                                                 @NonNull LinearLayout lvChooseSpec) {
        this.rootView = rootView;
        this.btnChooseSpec = btnChooseSpec;
        this.imgSpecIndicator = imgSpecIndicator;
        this.lvChooseSpec = lvChooseSpec;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent, so the root's layout_* attributes produce no container
     * LayoutParams.
     */
    @NonNull
    public static ItemShoppingcartCommoditySpecBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShoppingcartCommoditySpecBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // parent only supplies LayoutParams here. Attachment happens in the next step, which needs
        // a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_shoppingcart_commodity_spec, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShoppingcartCommoditySpecBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks to the exception below while id still holds the failing view's id,
        // so btn_choose_spec is reported before img_spec_indicator.
        missingId:
        {
            id = R.id.btn_choose_spec;
            TextView btnChooseSpec = ViewBindings.findChildViewById(rootView, id);
            if (btnChooseSpec == null) {
                break missingId;
            }

            id = R.id.img_spec_indicator;
            ImageView imgSpecIndicator = ViewBindings.findChildViewById(rootView, id);
            if (imgSpecIndicator == null) {
                break missingId;
            }

            // The root must be a LinearLayout. No lookup is made for lvChooseSpec, because the
            // root itself fills that slot.
            return new ItemShoppingcartCommoditySpecBinding((LinearLayout) rootView, btnChooseSpec, imgSpecIndicator,
                    (LinearLayout) rootView);
        }
        // Resolves the int id to its resource name so the exception message can name the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
