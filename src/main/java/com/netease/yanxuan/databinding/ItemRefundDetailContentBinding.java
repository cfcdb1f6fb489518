/*
 * Wraps the refund-detail content item layout and exposes its descendant views as typed final
 * fields, so callers don't have to look each view up. Either inflate overload builds the view tree
 * and hands its root to bind. bind finds every required child by ID, wraps three included
 * sub-layouts in their own binding classes, and passes everything to the private constructor. bind
 * can also be called directly on a view that is already inflated. Every field is set once in the
 * constructor, so a binding mirrors one view tree for its whole lifetime.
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
import com.netease.yanxuan.common.talnolor.view.photochoser.photo.PhotoLayout;
import com.netease.yanxuan.module.refund.view.OpenButton;

public final class ItemRefundDetailContentBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the inflated root to LinearLayout, so the layout's top
     * element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout commodityInfo;

    @NonNull
    public final LinearLayout llContentRefundDetail;

    @NonNull
    public final OpenButton obRefundDetail;

    @NonNull
    public final LinearLayout rlContainerRefundDeitail;

    @NonNull
    public final PhotoLayout rvPhotosRefundDetail;

    @NonNull
    public final SimpleDraweeView sdvGoodsRefundDetail;

    /**
     * Holds the binding of an included sub-layout, not a View. Reach that layout's children
     * through this object's own fields.
     */
    @NonNull
    public final ViewGiftPriceGoodsBinding tgvRefundDetail;

    @NonNull
    public final TextView tvAmountRefundDetail;

    @NonNull
    public final TextView tvDescRefundDetail;

    @NonNull
    public final TextView tvGiftTagRefundDetail;

    @NonNull
    public final TextView tvPhotoRefundDetail;

    @NonNull
    public final TextView tvReasonRefundDetail;

    @NonNull
    public final TextView tvSpecRefundDetail;

    @NonNull
    public final TextView tvTitleRefundDetail;

    /**
     * Also a nested binding, built in bind from the view found under view_divider_refund_detail.
     */
    @NonNull
    public final ViewHorizontalLine1pxBlackAlpha15Binding viewDividerRefundDetail;

    /**
     * A nested binding built from the view under view_hint_refund_detail.
     */
    @NonNull
    public final ViewRefundHintBinding viewHintRefundDetail;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ItemRefundDetailContentBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout commodityInfo, @NonNull LinearLayout llContentRefundDetail,
            @NonNull OpenButton obRefundDetail, @NonNull LinearLayout rlContainerRefundDeitail,
            @NonNull PhotoLayout rvPhotosRefundDetail,
            @NonNull SimpleDraweeView sdvGoodsRefundDetail,
            @NonNull ViewGiftPriceGoodsBinding tgvRefundDetail,
            @NonNull TextView tvAmountRefundDetail, @NonNull TextView tvDescRefundDetail,
            @NonNull TextView tvGiftTagRefundDetail, @NonNull TextView tvPhotoRefundDetail,
            @NonNull TextView tvReasonRefundDetail, @NonNull TextView tvSpecRefundDetail,
            @NonNull TextView tvTitleRefundDetail,
            @NonNull ViewHorizontalLine1pxBlackAlpha15Binding viewDividerRefundDetail,
            @NonNull ViewRefundHintBinding viewHintRefundDetail) {
        this.rootView = rootView;
        this.commodityInfo = commodityInfo;
        this.llContentRefundDetail = llContentRefundDetail;
        this.obRefundDetail = obRefundDetail;
        this.rlContainerRefundDeitail = rlContainerRefundDeitail;
        this.rvPhotosRefundDetail = rvPhotosRefundDetail;
        this.sdvGoodsRefundDetail = sdvGoodsRefundDetail;
        this.tgvRefundDetail = tgvRefundDetail;
        this.tvAmountRefundDetail = tvAmountRefundDetail;
        this.tvDescRefundDetail = tvDescRefundDetail;
        this.tvGiftTagRefundDetail = tvGiftTagRefundDetail;
        this.tvPhotoRefundDetail = tvPhotoRefundDetail;
        this.tvReasonRefundDetail = tvReasonRefundDetail;
        this.tvSpecRefundDetail = tvSpecRefundDetail;
        this.tvTitleRefundDetail = tvTitleRefundDetail;
        this.viewDividerRefundDetail = viewDividerRefundDetail;
        this.viewHintRefundDetail = viewHintRefundDetail;
    }

    /**
     * The outermost view of the item, the one to add to a parent container.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout parameters declared on the XML root are not resolved
     * against any container, and the result stays detached.
     */
    @NonNull
    public static ItemRefundDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRefundDetailContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root's layout params are generated from it. Attaching is
        // done separately below, so the inflater's own attach flag is always false.
        View root = inflater.inflate(R.layout.item_refund_detail_content, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * ViewBindings.findChildViewById searches only the descendants of rootView and returns null
     * for an absent ID. The labeled block turns any such null into one jump to the error path
     * after it.
     */
    @NonNull
    public static ItemRefundDetailContentBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // id is reassigned before each lookup, so on break it still holds the ID that failed. For
        // example, if only tv_title_refund_detail is absent, the thirteen lookups before it
        // succeed, id holds R.id.tv_title_refund_detail, and the two lookups after it are never
        // tried.
        missingId: {
            id = R.id.commodity_info;
            // The lookup's result is cast to the local's type. If the view under an ID has a
            // different class, the assignment throws ClassCastException instead of breaking to the
            // missing-ID path.
            LinearLayout commodityInfo = ViewBindings.findChildViewById(rootView, id);
            if (commodityInfo == null) {
                break missingId;
            }

            id = R.id.ll_content_refund_detail;
            LinearLayout llContentRefundDetail = ViewBindings.findChildViewById(rootView, id);
            if (llContentRefundDetail == null) {
                break missingId;
            }

            id = R.id.ob_refund_detail;
            OpenButton obRefundDetail = ViewBindings.findChildViewById(rootView, id);
            if (obRefundDetail == null) {
                break missingId;
            }

            id = R.id.rl_container_refund_deitail;
            LinearLayout rlContainerRefundDeitail = ViewBindings.findChildViewById(rootView, id);
            if (rlContainerRefundDeitail == null) {
                break missingId;
            }

            id = R.id.rv_photos_refund_detail;
            PhotoLayout rvPhotosRefundDetail = ViewBindings.findChildViewById(rootView, id);
            if (rvPhotosRefundDetail == null) {
                break missingId;
            }

            id = R.id.sdv_goods_refund_detail;
            SimpleDraweeView sdvGoodsRefundDetail = ViewBindings.findChildViewById(rootView, id);
            if (sdvGoodsRefundDetail == null) {
                break missingId;
            }

            id = R.id.tgv_refund_detail;
            // Looked up as a plain View because this is an included layout's root.
            View tgvRefundDetail = ViewBindings.findChildViewById(rootView, id);
            if (tgvRefundDetail == null) {
                break missingId;
            }
            // Handed to the included layout's own binding class, and the binding object, not the
            // raw view, is what gets stored.
            ViewGiftPriceGoodsBinding binding_tgvRefundDetail = ViewGiftPriceGoodsBinding.bind(tgvRefundDetail);

            id = R.id.tv_amount_refund_detail;
            TextView tvAmountRefundDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountRefundDetail == null) {
                break missingId;
            }

            id = R.id.tv_desc_refund_detail;
            TextView tvDescRefundDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDescRefundDetail == null) {
                break missingId;
            }

            id = R.id.tv_gift_tag_refund_detail;
            TextView tvGiftTagRefundDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftTagRefundDetail == null) {
                break missingId;
            }

            id = R.id.tv_photo_refund_detail;
            TextView tvPhotoRefundDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvPhotoRefundDetail == null) {
                break missingId;
            }

            id = R.id.tv_reason_refund_detail;
            TextView tvReasonRefundDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvReasonRefundDetail == null) {
                break missingId;
            }

            id = R.id.tv_spec_refund_detail;
            TextView tvSpecRefundDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecRefundDetail == null) {
                break missingId;
            }

            id = R.id.tv_title_refund_detail;
            TextView tvTitleRefundDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleRefundDetail == null) {
                break missingId;
            }

            id = R.id.view_divider_refund_detail;
            View viewDividerRefundDetail = ViewBindings.findChildViewById(rootView, id);
            if (viewDividerRefundDetail == null) {
                break missingId;
            }
            // Same pattern for the included divider layout: the found view becomes a nested
            // binding.
            ViewHorizontalLine1pxBlackAlpha15Binding binding_viewDividerRefundDetail = ViewHorizontalLine1pxBlackAlpha15Binding.bind(viewDividerRefundDetail);

            id = R.id.view_hint_refund_detail;
            View viewHintRefundDetail = ViewBindings.findChildViewById(rootView, id);
            if (viewHintRefundDetail == null) {
                break missingId;
            }
            // The hint sub-layout is wrapped in its own binding the same way.
            ViewRefundHintBinding binding_viewHintRefundDetail = ViewRefundHintBinding.bind(viewHintRefundDetail);

            // Reached only when all sixteen lookups succeed. Arguments must follow the
            // constructor's parameter order, and the types alone cannot catch a swap among the
            // many TextView arguments.
            return new ItemRefundDetailContentBinding((LinearLayout) rootView, commodityInfo,
                    llContentRefundDetail, obRefundDetail, rlContainerRefundDeitail,
                    rvPhotosRefundDetail, sdvGoodsRefundDetail, binding_tgvRefundDetail,
                    tvAmountRefundDetail, tvDescRefundDetail, tvGiftTagRefundDetail,
                    tvPhotoRefundDetail, tvReasonRefundDetail, tvSpecRefundDetail,
                    tvTitleRefundDetail, binding_viewDividerRefundDetail, binding_viewHintRefundDetail);
        }
        // Reached only through a break. getResourceName turns the numeric ID into a name of the
        // form package:id/entry, so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
