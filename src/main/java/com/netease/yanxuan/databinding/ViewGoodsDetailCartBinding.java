/*
 * Inflates the view_goods_detail_cart layout and exposes its views as typed, final fields. Both
 * inflate overloads pass the inflated root to bind. bind looks up twelve child views by id in
 * declaration order and hands them to the private constructor. The divider is the one child not
 * kept as a plain view: the found view is passed to ViewHorizontalLine1pxBlackAlpha15Binding.bind,
 * and that binding is stored instead. A missing child stops bind at the first absent id and raises
 * a NullPointerException naming it, so callers get either a complete binding or none.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.shopingcart.LeftButton;
import com.netease.yanxuan.module.goods.view.shopingcart.MoutaiPromotionButton;
import com.netease.yanxuan.module.goods.view.shopingcart.RightButton;

/**
 * 视图：商品详情页，购物车操作栏
 */
public final class ViewGoodsDetailCartBinding implements ViewBinding {

    /**
     * Root returned by getRoot. bind casts the given view to FrameLayout, so the layout's top
     * element must be one.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as RightButton, so the view with this id must be that class or a subclass, or bind
     * throws ClassCastException. The same holds for LeftButton and MoutaiPromotionButton below.
     */
    @NonNull
    public final RightButton btnAddCommodityToCart;

    @NonNull
    public final LeftButton btnBuyCommodityNow;

    @NonNull
    public final LinearLayout btnYsf;

    @NonNull
    public final ConstraintLayout cartIvLayout;

    /**
     * Holds a ViewHorizontalLine1pxBlackAlpha15Binding built from the child with the divider id,
     * not the View itself.
     */
    @NonNull
    public final ViewHorizontalLine1pxBlackAlpha15Binding divider;

    @NonNull
    public final LinearLayout entries;

    @NonNull
    public final LinearLayout flAddFavor;

    @NonNull
    public final ImageButton ibShoppingCart;

    @NonNull
    public final ImageButton imgbtnAddFavor;

    @NonNull
    public final MoutaiPromotionButton moutaiPromotionButton;

    @NonNull
    public final LinearLayout normalButtons;

    @NonNull
    public final TextView tvCommodityAmount;

    /**
     * Only bind calls this, after all twelve lookups succeed, so every stored reference is
     * non-null.
     */
    private ViewGoodsDetailCartBinding(@NonNull FrameLayout rootView,
                                       @NonNull RightButton btnAddCommodityToCart,
                                       @NonNull LeftButton btnBuyCommodityNow, @NonNull LinearLayout btnYsf,
                                       @NonNull ConstraintLayout cartIvLayout,
                                       @NonNull ViewHorizontalLine1pxBlackAlpha15Binding divider,
                                       @NonNull LinearLayout entries, @NonNull LinearLayout flAddFavor,
                                       @NonNull ImageButton ibShoppingCart,
                                       @NonNull ImageButton imgbtnAddFavor,
                                       @NonNull MoutaiPromotionButton moutaiPromotionButton,
                                       @NonNull LinearLayout normalButtons,
                                       @NonNull TextView tvCommodityAmount) {
        this.rootView = rootView;
        this.btnAddCommodityToCart = btnAddCommodityToCart;
        this.btnBuyCommodityNow = btnBuyCommodityNow;
        this.btnYsf = btnYsf;
        this.cartIvLayout = cartIvLayout;
        this.divider = divider;
        this.entries = entries;
        this.flAddFavor = flAddFavor;
        this.ibShoppingCart = ibShoppingCart;
        this.imgbtnAddFavor = imgbtnAddFavor;
        this.moutaiPromotionButton = moutaiPromotionButton;
        this.normalButtons = normalButtons;
        this.tvCommodityAmount = tvCommodityAmount;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGoodsDetailCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGoodsDetailCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams for the root, while attaching is done separately. When
        // attachToParent is true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.view_goods_detail_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGoodsDetailCartBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each failed lookup breaks out of this block with id still set to the id it tried, and
        // the code after the block turns that id into the error message. The lookup order
        // therefore decides which id is reported when several are missing: if both btn_ysf and
        // entries are absent, btn_ysf is checked first and is the one named.
        missingId:
        {
            id = R.id.btn_add_commodity_to_cart;
            RightButton btnAddCommodityToCart = ViewBindings.findChildViewById(rootView, id);
            if (btnAddCommodityToCart == null) {
                break missingId;
            }

            id = R.id.btn_buy_commodity_now;
            LeftButton btnBuyCommodityNow = ViewBindings.findChildViewById(rootView, id);
            if (btnBuyCommodityNow == null) {
                break missingId;
            }

            id = R.id.btn_ysf;
            LinearLayout btnYsf = ViewBindings.findChildViewById(rootView, id);
            if (btnYsf == null) {
                break missingId;
            }

            id = R.id.cart_iv_layout;
            ConstraintLayout cartIvLayout = ViewBindings.findChildViewById(rootView, id);
            if (cartIvLayout == null) {
                break missingId;
            }

            id = R.id.divider;
            // Looked up as a plain View because it serves only as input to the divider binding's
            // bind and is not stored directly.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            // Runs only after the null check above, so it receives a non-null view. The binding it
            // returns, not the view, is what the constructor gets.
            ViewHorizontalLine1pxBlackAlpha15Binding dividerBinding = ViewHorizontalLine1pxBlackAlpha15Binding.bind(divider);

            id = R.id.entries;
            LinearLayout entries = ViewBindings.findChildViewById(rootView, id);
            if (entries == null) {
                break missingId;
            }

            id = R.id.fl_add_favor;
            LinearLayout flAddFavor = ViewBindings.findChildViewById(rootView, id);
            if (flAddFavor == null) {
                break missingId;
            }

            id = R.id.ib_shopping_cart;
            ImageButton ibShoppingCart = ViewBindings.findChildViewById(rootView, id);
            if (ibShoppingCart == null) {
                break missingId;
            }

            id = R.id.imgbtn_add_favor;
            ImageButton imgbtnAddFavor = ViewBindings.findChildViewById(rootView, id);
            if (imgbtnAddFavor == null) {
                break missingId;
            }

            id = R.id.moutai_promotion_button;
            MoutaiPromotionButton moutaiPromotionButton = ViewBindings.findChildViewById(rootView, id);
            if (moutaiPromotionButton == null) {
                break missingId;
            }

            id = R.id.normal_buttons;
            LinearLayout normalButtons = ViewBindings.findChildViewById(rootView, id);
            if (normalButtons == null) {
                break missingId;
            }

            id = R.id.tv_commodity_amount;
            TextView tvCommodityAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvCommodityAmount == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only here, after all twelve lookups succeed. A root
            // of the wrong type therefore shows up as ClassCastException, not as the missing-view
            // exception.
            return new ViewGoodsDetailCartBinding((FrameLayout) rootView, btnAddCommodityToCart, btnBuyCommodityNow,
                    btnYsf, cartIvLayout, dividerBinding, entries, flAddFavor, ibShoppingCart, imgbtnAddFavor,
                    moutaiPromotionButton, normalButtons, tvCommodityAmount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name in package:type/name form rather than the raw
        // integer id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
