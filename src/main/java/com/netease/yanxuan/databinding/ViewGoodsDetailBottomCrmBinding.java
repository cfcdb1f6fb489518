/*
 * Inflates the view_goods_detail_bottom_crm layout and keeps typed references to its views, so
 * callers need no findViewById calls. Both inflate overloads end in bind. bind looks up ten child
 * views by id in a fixed order, reuses the root itself as goodsDetailCrmLayout, and passes
 * everything to the private constructor. The binding holds only these final references. If a
 * required child is absent, bind stops at the first missing one and throws a NullPointerException
 * naming that id, so a partial binding is never returned.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

/**
 * 视图：商品详情页，底部的crm提示
 */
public final class ViewGoodsDetailBottomCrmBinding implements ViewBinding {

    /**
     * Root of the inflated layout, returned by getRoot. bind casts it to FrameLayout, so the
     * layout's top element must be one.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flPanelQuit;

    @NonNull
    public final FrameLayout goodsDetailCouponLayout;

    @NonNull
    public final Button goodsDetailCrmBtn;

    @NonNull
    public final TextView goodsDetailCrmDesc;

    /**
     * Refers to the same object as rootView, because bind fills it from the root rather than from
     * a child lookup.
     */
    @NonNull
    public final FrameLayout goodsDetailCrmLayout;

    @NonNull
    public final TextView goodsDetailCrmTitle;

    @NonNull
    public final LinearLayout goodsDetailJumpLayout;

    @NonNull
    public final ImageView ivPanelQuit;

    @NonNull
    public final SimpleDraweeView sdvPanelImg;

    @NonNull
    public final TextView tvPanelBtn;

    @NonNull
    public final YxTextView tvPanelDesc;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so each argument is
     * non-null when stored.
     */
    private ViewGoodsDetailBottomCrmBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flPanelQuit,
                                            @NonNull FrameLayout goodsDetailCouponLayout,
                                            @NonNull Button goodsDetailCrmBtn, @NonNull TextView goodsDetailCrmDesc,
                                            @NonNull FrameLayout goodsDetailCrmLayout,
                                            @NonNull TextView goodsDetailCrmTitle,
                                            @NonNull LinearLayout goodsDetailJumpLayout,
                                            @NonNull ImageView ivPanelQuit, @NonNull SimpleDraweeView sdvPanelImg,
                                            @NonNull TextView tvPanelBtn, @NonNull YxTextView tvPanelDesc) {
        this.rootView = rootView;
        this.flPanelQuit = flPanelQuit;
        this.goodsDetailCouponLayout = goodsDetailCouponLayout;
        this.goodsDetailCrmBtn = goodsDetailCrmBtn;
        this.goodsDetailCrmDesc = goodsDetailCrmDesc;
        this.goodsDetailCrmLayout = goodsDetailCrmLayout;
        this.goodsDetailCrmTitle = goodsDetailCrmTitle;
        this.goodsDetailJumpLayout = goodsDetailJumpLayout;
        this.ivPanelQuit = ivPanelQuit;
        this.sdvPanelImg = sdvPanelImg;
        this.tvPanelBtn = tvPanelBtn;
        this.tvPanelDesc = tvPanelDesc;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGoodsDetailBottomCrmBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater builds no LayoutParams from the root's layout_*
        // attributes, and the root is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGoodsDetailBottomCrmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so LayoutInflater can build the root's
        // LayoutParams from it, while attaching is done separately below. When attachToParent is
        // true, parent must therefore be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.view_goods_detail_bottom_crm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGoodsDetailBottomCrmBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each failed lookup jumps straight past this block to the error path, and id still holds
        // the last id tried. For example, if fl_panel_quit is found but goods_detail_coupon_layout
        // is not, the second check breaks and the exception names goods_detail_coupon_layout.
        missingId:
        {
            id = R.id.fl_panel_quit;
            // ViewBindings.findChildViewById searches the root's descendants, not the root itself,
            // and returns null when nothing matches. The result is cast to the declared type, so a
            // view of another class with this id throws ClassCastException.
            FrameLayout flPanelQuit = ViewBindings.findChildViewById(rootView, id);
            if (flPanelQuit == null) {
                break missingId;
            }

            id = R.id.goods_detail_coupon_layout;
            FrameLayout goodsDetailCouponLayout = ViewBindings.findChildViewById(rootView, id);
            if (goodsDetailCouponLayout == null) {
                break missingId;
            }

            id = R.id.goods_detail_crm_btn;
            Button goodsDetailCrmBtn = ViewBindings.findChildViewById(rootView, id);
            if (goodsDetailCrmBtn == null) {
                break missingId;
            }

            id = R.id.goods_detail_crm_desc;
            TextView goodsDetailCrmDesc = ViewBindings.findChildViewById(rootView, id);
            if (goodsDetailCrmDesc == null) {
                break missingId;
            }

            // No lookup is done here: findChildViewById only searches children, so the root is
            // cast and reused. A root that is not a FrameLayout fails here with
            // ClassCastException, but only after the four lookups above have passed.
            FrameLayout goodsDetailCrmLayout = (FrameLayout) rootView;

            id = R.id.goods_detail_crm_title;
            TextView goodsDetailCrmTitle = ViewBindings.findChildViewById(rootView, id);
            if (goodsDetailCrmTitle == null) {
                break missingId;
            }

            id = R.id.goods_detail_jump_layout;
            LinearLayout goodsDetailJumpLayout = ViewBindings.findChildViewById(rootView, id);
            if (goodsDetailJumpLayout == null) {
                break missingId;
            }

            id = R.id.iv_panel_quit;
            ImageView ivPanelQuit = ViewBindings.findChildViewById(rootView, id);
            if (ivPanelQuit == null) {
                break missingId;
            }

            id = R.id.sdv_panel_img;
            SimpleDraweeView sdvPanelImg = ViewBindings.findChildViewById(rootView, id);
            if (sdvPanelImg == null) {
                break missingId;
            }

            id = R.id.tv_panel_btn;
            TextView tvPanelBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvPanelBtn == null) {
                break missingId;
            }

            id = R.id.tv_panel_desc;
            YxTextView tvPanelDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvPanelDesc == null) {
                break missingId;
            }

            return new ViewGoodsDetailBottomCrmBinding((FrameLayout) rootView, flPanelQuit, goodsDetailCouponLayout,
                    goodsDetailCrmBtn, goodsDetailCrmDesc, goodsDetailCrmLayout, goodsDetailCrmTitle,
                    goodsDetailJumpLayout, ivPanelQuit, sdvPanelImg, tvPanelBtn, tvPanelDesc);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
