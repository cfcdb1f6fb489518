/*
 * Gives typed access to the item_shippingcart_addbuy_preview_good layout: a RelativeLayout root
 * with an add-to-cart ImageView, a Fresco snapshot image and five TextViews. The TextViews hold
 * name, spec, price tag, price and original price. Both inflate overloads end in bind, which also
 * accepts a root inflated elsewhere. bind searches the seven ids in the same order the constructor
 * takes them, keeping the current id in one variable. It leaves the labelled block at the first
 * miss so the thrown NullPointerException names that id, and builds the binding only when all
 * seven lookups succeed.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemShippingcartAddbuyPreviewGoodBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The view under addbuy_preview_add_to_cart must be an ImageView or a subclass, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ImageView addbuyPreviewAddToCart;

    @NonNull
    public final TextView addbuyPreviewAddbuyPreviewGoodPriceTag;

    @NonNull
    public final TextView addbuyPreviewAddbuyPreviewGoodSpec;

    @NonNull
    public final TextView addbuyPreviewGoodName;

    @NonNull
    public final TextView addbuyPreviewGoodOriginPrice;

    @NonNull
    public final TextView addbuyPreviewGoodPrice;

    /**
     * Must be a SimpleDraweeView under addbuy_preview_good_snapshot. Since it is the last lookup,
     * a missing snapshot is reported only after the six earlier checks pass.
     */
    @NonNull
    public final SimpleDraweeView addbuyPreviewGoodSnapshot;

    /**
     * Parameter order matches the lookup order in bind, and each argument is stored as given.
     */
    private ItemShippingcartAddbuyPreviewGoodBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView addbuyPreviewAddToCart, @NonNull TextView addbuyPreviewAddbuyPreviewGoodPriceTag,
            @NonNull TextView addbuyPreviewAddbuyPreviewGoodSpec, @NonNull TextView addbuyPreviewGoodName,
            @NonNull TextView addbuyPreviewGoodOriginPrice, @NonNull TextView addbuyPreviewGoodPrice,
            @NonNull SimpleDraweeView addbuyPreviewGoodSnapshot) {
        this.rootView = rootView;
        this.addbuyPreviewAddToCart = addbuyPreviewAddToCart;
        this.addbuyPreviewAddbuyPreviewGoodPriceTag = addbuyPreviewAddbuyPreviewGoodPriceTag;
        this.addbuyPreviewAddbuyPreviewGoodSpec = addbuyPreviewAddbuyPreviewGoodSpec;
        this.addbuyPreviewGoodName = addbuyPreviewGoodName;
        this.addbuyPreviewGoodOriginPrice = addbuyPreviewGoodOriginPrice;
        this.addbuyPreviewGoodPrice = addbuyPreviewGoodPrice;
        this.addbuyPreviewGoodSnapshot = addbuyPreviewGoodSnapshot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShippingcartAddbuyPreviewGoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShippingcartAddbuyPreviewGoodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. The view is added to parent below just when
        // attachToParent is true, so that case requires a non-null parent.
        View root = inflater.inflate(R.layout.item_shippingcart_addbuy_preview_good, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShippingcartAddbuyPreviewGoodBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Trace: if addbuy_preview_good_name is missing, the first three lookups succeed and id
        // becomes R.id.addbuy_preview_good_name. The break then skips the origin price, price and
        // snapshot lookups.
        missingId: {
            id = R.id.addbuy_preview_add_to_cart;
            ImageView addbuyPreviewAddToCart = ViewBindings.findChildViewById(rootView, id);
            if (addbuyPreviewAddToCart == null) {
                break missingId;
            }

            id = R.id.addbuy_preview_addbuy_preview_good_price_tag;
            TextView addbuyPreviewAddbuyPreviewGoodPriceTag = ViewBindings.findChildViewById(rootView, id);
            if (addbuyPreviewAddbuyPreviewGoodPriceTag == null) {
                break missingId;
            }

            id = R.id.addbuy_preview_addbuy_preview_good_spec;
            TextView addbuyPreviewAddbuyPreviewGoodSpec = ViewBindings.findChildViewById(rootView, id);
            if (addbuyPreviewAddbuyPreviewGoodSpec == null) {
                break missingId;
            }

            id = R.id.addbuy_preview_good_name;
            TextView addbuyPreviewGoodName = ViewBindings.findChildViewById(rootView, id);
            if (addbuyPreviewGoodName == null) {
                break missingId;
            }

            id = R.id.addbuy_preview_good_origin_price;
            TextView addbuyPreviewGoodOriginPrice = ViewBindings.findChildViewById(rootView, id);
            if (addbuyPreviewGoodOriginPrice == null) {
                break missingId;
            }

            id = R.id.addbuy_preview_good_price;
            TextView addbuyPreviewGoodPrice = ViewBindings.findChildViewById(rootView, id);
            if (addbuyPreviewGoodPrice == null) {
                break missingId;
            }

            id = R.id.addbuy_preview_good_snapshot;
            SimpleDraweeView addbuyPreviewGoodSnapshot = ViewBindings.findChildViewById(rootView, id);
            if (addbuyPreviewGoodSnapshot == null) {
                break missingId;
            }

            // Casting to RelativeLayout fails with ClassCastException if the layout's root is
            // another view type.
            return new ItemShippingcartAddbuyPreviewGoodBinding((RelativeLayout) rootView, addbuyPreviewAddToCart,
                    addbuyPreviewAddbuyPreviewGoodPriceTag, addbuyPreviewAddbuyPreviewGoodSpec, addbuyPreviewGoodName,
                    addbuyPreviewGoodOriginPrice, addbuyPreviewGoodPrice, addbuyPreviewGoodSnapshot);
        }
        // getResourceName maps the numeric id to a package:type/entry string, so the message
        // carries the id's resource name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
