/*
 * Binds the item_shoppingcart_free_try_goods layout: a SimpleDraweeView image from the Fresco
 * library and five text views for the add-to-cart label, name, price, original price and spu. The
 * inflate methods create the view and hand it to bind. bind resolves the children in a fixed order
 * and throws with the resource name of the first one that is missing. The RelativeLayout root is
 * stored twice, as rootView and as rlFreeTryRoot.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemShoppingcartFreeTryGoodsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final SimpleDraweeView ivPic;
    /**
     * Identical to getRoot(); bind does no id lookup for it.
     */
    @NonNull
    public final RelativeLayout rlFreeTryRoot;
    @NonNull
    public final TextView tvAddToCart;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOriginPrice;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvSpu;

    /**
     * Private, so the only way to get an instance is through bind, once all six child lookups are
     * non-null.
     */
    private ItemShoppingcartFreeTryGoodsBinding(@NonNull RelativeLayout rootView,
                                                @NonNull SimpleDraweeView ivPic,
                                                @NonNull RelativeLayout rlFreeTryRoot,
                                                @NonNull TextView tvAddToCart,
                                                @NonNull TextView tvName,
                                                @NonNull TextView tvOriginPrice,
                                                @NonNull TextView tvPrice,
                                                @NonNull TextView tvSpu) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.rlFreeTryRoot = rlFreeTryRoot;
        this.tvAddToCart = tvAddToCart;
        this.tvName = tvName;
        this.tvOriginPrice = tvOriginPrice;
        this.tvPrice = tvPrice;
        this.tvSpu = tvSpu;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout_* attributes are not turned into
     * LayoutParams.
     */
    @NonNull
    public static ItemShoppingcartFreeTryGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShoppingcartFreeTryGoodsBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // parent only provides LayoutParams. Attaching is a separate step, so bind always gets the
        // layout root rather than parent.
        View root = inflater.inflate(R.layout.item_shoppingcart_free_try_goods, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShoppingcartFreeTryGoodsBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks here, and id still holds the value that failed, so the
        // exception names that view.
        missingId:
        {
            id = R.id.ivPic;
            SimpleDraweeView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            // The root layout itself is rlFreeTryRoot
            RelativeLayout rlFreeTryRoot = (RelativeLayout) rootView;

            // The root cast comes before the remaining lookups. A root of the wrong type therefore
            // fails with ClassCastException even when every child exists.
            id = R.id.tvAddToCart;
            TextView tvAddToCart = ViewBindings.findChildViewById(rootView, id);
            if (tvAddToCart == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvOriginPrice;
            TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginPrice == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvSpu;
            TextView tvSpu = ViewBindings.findChildViewById(rootView, id);
            if (tvSpu == null) {
                break missingId;
            }

            // rlFreeTryRoot fills both the root slot and its named slot, so code that changes one
            // view is changing the other.
            return new ItemShoppingcartFreeTryGoodsBinding(rlFreeTryRoot, ivPic, rlFreeTryRoot,
                    tvAddToCart, tvName, tvOriginPrice, tvPrice, tvSpu);
        }
        // Converts the id held at the failing break into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
