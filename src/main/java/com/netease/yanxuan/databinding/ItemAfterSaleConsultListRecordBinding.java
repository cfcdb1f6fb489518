/*
 * Binds the item_after_sale_consult_list_record layout, a ConstraintLayout root, to typed fields.
 * These are two dividers, a LinearLayout, three SimpleDraweeView images, five TextViews and a
 * nested commodity-info binding. inflate creates the layout and passes its root to bind. bind
 * looks up twelve children by ID in a fixed order and stops at the first absent one, throwing a
 * NullPointerException that names it; the holder is built only when all twelve are found. The
 * ll_commodity_info_container child is not stored as a raw view. Instead it is passed through
 * ItemOrderListCommodityInfoBinding.bind partway through the lookup chain.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemAfterSaleConsultListRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider1;

    @NonNull
    public final View dividerMoneyRefundRecord;

    @NonNull
    public final LinearLayout linearlayout;

    /**
     * Holds a nested binding rather than a View. bind creates it from the view found under
     * ll_commodity_info_container.
     */
    @NonNull
    public final ItemOrderListCommodityInfoBinding llCommodityInfoContainer;

    @NonNull
    public final SimpleDraweeView sdvSku1RefundRecord;

    @NonNull
    public final SimpleDraweeView sdvSku2RefundRecord;

    @NonNull
    public final SimpleDraweeView sdvSku3RefundRecord;

    @NonNull
    public final TextView tvApplyIdRefundRecord;

    @NonNull
    public final TextView tvMoneyRefundRecord;

    @NonNull
    public final TextView tvStatusRefundRecord;

    @NonNull
    public final TextView tvTimeRefundRecord;

    @NonNull
    public final TextView tvTypeRefundRecord;

    /**
     * The constructor is private, so instances come only from bind, which supplies every argument
     * after checking that it is non-null.
     */
    private ItemAfterSaleConsultListRecordBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull View divider1, @NonNull View dividerMoneyRefundRecord,
                                                  @NonNull LinearLayout linearlayout,
                                                  @NonNull ItemOrderListCommodityInfoBinding llCommodityInfoContainer,
                                                  @NonNull SimpleDraweeView sdvSku1RefundRecord, @NonNull SimpleDraweeView sdvSku2RefundRecord,
                                                  @NonNull SimpleDraweeView sdvSku3RefundRecord, @NonNull TextView tvApplyIdRefundRecord,
                                                  @NonNull TextView tvMoneyRefundRecord, @NonNull TextView tvStatusRefundRecord,
                                                  @NonNull TextView tvTimeRefundRecord, @NonNull TextView tvTypeRefundRecord) {
        this.rootView = rootView;
        this.divider1 = divider1;
        this.dividerMoneyRefundRecord = dividerMoneyRefundRecord;
        this.linearlayout = linearlayout;
        this.llCommodityInfoContainer = llCommodityInfoContainer;
        this.sdvSku1RefundRecord = sdvSku1RefundRecord;
        this.sdvSku2RefundRecord = sdvSku2RefundRecord;
        this.sdvSku3RefundRecord = sdvSku3RefundRecord;
        this.tvApplyIdRefundRecord = tvApplyIdRefundRecord;
        this.tvMoneyRefundRecord = tvMoneyRefundRecord;
        this.tvStatusRefundRecord = tvStatusRefundRecord;
        this.tvTimeRefundRecord = tvTimeRefundRecord;
        this.tvTypeRefundRecord = tvTypeRefundRecord;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAfterSaleConsultListRecordBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so at any exit from the labeled block it holds the
        // ID that was just tried and returned null.
        int id;
        missingId:
        {
            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(view, id);
            if (divider1 != null) {
                id = R.id.divider_money_refund_record;
                View dividerMoneyRefundRecord = ViewBindings.findChildViewById(view, id);
                if (dividerMoneyRefundRecord != null) {
                    id = R.id.linearlayout;
                    LinearLayout linearlayout = ViewBindings.findChildViewById(view, id);
                    if (linearlayout != null) {
                        id = R.id.ll_commodity_info_container;
                        // The container is looked up as a plain View, since only its ID is needed
                        // here; typed access comes from the nested binding built next.
                        View llCommodityInfoContainer = ViewBindings.findChildViewById(view, id);
                        if (llCommodityInfoContainer != null) {
                            // The nested bind runs before the three image lookups, so any
                            // exception it throws surfaces ahead of a missing
                            // sdv_sku1_refund_record. The local named binding is what fills
                            // llCommodityInfoContainer.
                            ItemOrderListCommodityInfoBinding binding = ItemOrderListCommodityInfoBinding.bind(llCommodityInfoContainer);
                            id = R.id.sdv_sku1_refund_record;
                            // If sdv_sku1_refund_record is absent, this returns null and control
                            // skips the seven remaining lookups. It reaches the break with id
                            // equal to R.id.sdv_sku1_refund_record.
                            SimpleDraweeView sdvSku1RefundRecord = ViewBindings.findChildViewById(view, id);
                            if (sdvSku1RefundRecord != null) {
                                id = R.id.sdv_sku2_refund_record;
                                SimpleDraweeView sdvSku2RefundRecord = ViewBindings.findChildViewById(view, id);
                                if (sdvSku2RefundRecord != null) {
                                    id = R.id.sdv_sku3_refund_record;
                                    SimpleDraweeView sdvSku3RefundRecord = ViewBindings.findChildViewById(view, id);
                                    if (sdvSku3RefundRecord != null) {
                                        id = R.id.tv_apply_id_refund_record;
                                        TextView tvApplyIdRefundRecord = ViewBindings.findChildViewById(view, id);
                                        if (tvApplyIdRefundRecord != null) {
                                            id = R.id.tv_money_refund_record;
                                            TextView tvMoneyRefundRecord = ViewBindings.findChildViewById(view, id);
                                            if (tvMoneyRefundRecord != null) {
                                                id = R.id.tv_status_refund_record;
                                                TextView tvStatusRefundRecord = ViewBindings.findChildViewById(view, id);
                                                if (tvStatusRefundRecord != null) {
                                                    id = R.id.tv_time_refund_record;
                                                    TextView tvTimeRefundRecord = ViewBindings.findChildViewById(view, id);
                                                    if (tvTimeRefundRecord != null) {
                                                        id = R.id.tv_type_refund_record;
                                                        TextView tvTypeRefundRecord = ViewBindings.findChildViewById(view, id);
                                                        // This is the last of the twelve checks, and only
                                                        // inside it are all fields known to be non-null.
                                                        if (tvTypeRefundRecord != null) {
                                                            // The root is cast to ConstraintLayout, so any other
                                                            // root type throws ClassCastException even after
                                                            // every child was found.
                                                            return new ItemAfterSaleConsultListRecordBinding((ConstraintLayout) view, divider1,
                                                                    dividerMoneyRefundRecord, linearlayout, binding, sdvSku1RefundRecord,
                                                                    sdvSku2RefundRecord, sdvSku3RefundRecord, tvApplyIdRefundRecord,
                                                                    tvMoneyRefundRecord, tvStatusRefundRecord, tvTimeRefundRecord,
                                                                    tvTypeRefundRecord);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Every failed check lands here. A successful bind has already returned, so the code
            // below runs only on failure.
            break missingId;
        }
        // getResourceName maps the numeric ID back to its package:type/entry name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemAfterSaleConsultListRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload delegates with no parent and no attachment, so the layout root's layout_
        // attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAfterSaleConsultListRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the record row itself, not parent.
        // When attachToParent is true, the row is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_after_sale_consult_list_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
