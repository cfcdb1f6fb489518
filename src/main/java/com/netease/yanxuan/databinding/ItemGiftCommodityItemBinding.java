/*
 * Wraps one inflated gift-commodity row layout and exposes its views as typed final fields, so
 * callers avoid repeated view lookups. Callers get an instance through inflate, which inflates the
 * layout resource and hands the root to bind, or call bind directly on a root that is already
 * inflated. bind looks up every required child by resource id in a fixed order and fails fast with
 * an exception naming the first absent id. When all are found, it passes them to the private
 * constructor, which only stores them, so an instance holds no other state.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.netease.yanxuan.module.pay.viewholder.extraservice.ExtraServiceView;
import com.netease.talnolor.module.pay.viewholder.extraservice.SleepingPlanView;
import com.netease.yanxuan.module.shoppingcart.view.CartServiceTips;

/**
 * Every public field is final and non-null by construction, because the only way to build an
 * instance is through bind, which refuses to finish while any lookup is null.
 */
public final class ItemGiftCommodityItemBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. It is the same object that giftViewContainer
     * references, since bind uses the cast root for both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout commodityRealItem;

    @NonNull
    public final TextView deliveryDate;

    @NonNull
    public final TextView deliveryDateDesc;

    @NonNull
    public final LinearLayout dividerHalf;

    @NonNull
    public final TextView enhanceTip;

    @NonNull
    public final TextView giftInfoNameTv;

    @NonNull
    public final TextView giftInfoSpecTvLastline;

    @NonNull
    public final FrameLayout giftLeftFiller;

    @NonNull
    public final TextView giftPurchaseInfoAmountTv;

    @NonNull
    public final TextView giftPurchaseInfoOriginPrice;

    @NonNull
    public final TextView giftPurchaseInfoPrefix;

    @NonNull
    public final TextView giftPurchaseInfoPriceTv;

    @NonNull
    public final SimpleDraweeView giftSnapshotIv;

    @NonNull
    public final TextView giftStatusTagTv;

    /**
     * Not looked up by id: bind assigns the root view itself here, so this field and rootView are
     * one object, and changes through either affect the whole row.
     */
    @NonNull
    public final LinearLayout giftViewContainer;

    @NonNull
    public final ImageView imgCommodityWarn;

    @NonNull
    public final ImageView ivDeliveryDateEdit;

    @NonNull
    public final ImageView ivDeliveryLeaveMessageEdit;

    @NonNull
    public final CartServiceTips lvGiftServiceEntrance;

    @NonNull
    public final LinearLayout lvTopContent;

    @NonNull
    public final LinearLayout predetermineDelivery;

    @NonNull
    public final LinearLayout predetermineDeliveryRight;

    @NonNull
    public final LinearLayout predetermineLeaveMessage;

    @NonNull
    public final LinearLayout predetermineLeaveMessageRight;

    @NonNull
    public final TextView tvCommodityWarn;

    @NonNull
    public final EditText tvDeliveryLeaveMessageContent;

    @NonNull
    public final YxTextView tvDeliveryLeaveMessageTypeDesc;

    @NonNull
    public final ExtraServiceView vExtraService;

    @NonNull
    public final SleepingPlanView vSleepingPlan;

    @NonNull
    public final LinearLayout warnIconTipContainer;

    @NonNull
    public final LinearLayout warnInfoContainer;

    /**
     * Private so instances come only from bind. Parameter order must match the call in bind
     * exactly, because many neighbouring parameters share a type (TextView, LinearLayout), so a
     * swapped pair would still compile yet wire the wrong view to a field.
     */
    private ItemGiftCommodityItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout commodityRealItem, @NonNull TextView deliveryDate,
            @NonNull TextView deliveryDateDesc, @NonNull LinearLayout dividerHalf,
            @NonNull TextView enhanceTip, @NonNull TextView giftInfoNameTv,
            @NonNull TextView giftInfoSpecTvLastline, @NonNull FrameLayout giftLeftFiller,
            @NonNull TextView giftPurchaseInfoAmountTv, @NonNull TextView giftPurchaseInfoOriginPrice,
            @NonNull TextView giftPurchaseInfoPrefix, @NonNull TextView giftPurchaseInfoPriceTv,
            @NonNull SimpleDraweeView giftSnapshotIv, @NonNull TextView giftStatusTagTv,
            @NonNull LinearLayout giftViewContainer, @NonNull ImageView imgCommodityWarn,
            @NonNull ImageView ivDeliveryDateEdit, @NonNull ImageView ivDeliveryLeaveMessageEdit,
            @NonNull CartServiceTips lvGiftServiceEntrance, @NonNull LinearLayout lvTopContent,
            @NonNull LinearLayout predetermineDelivery, @NonNull LinearLayout predetermineDeliveryRight,
            @NonNull LinearLayout predetermineLeaveMessage, @NonNull LinearLayout predetermineLeaveMessageRight,
            @NonNull TextView tvCommodityWarn, @NonNull EditText tvDeliveryLeaveMessageContent,
            @NonNull YxTextView tvDeliveryLeaveMessageTypeDesc, @NonNull ExtraServiceView vExtraService,
            @NonNull SleepingPlanView vSleepingPlan, @NonNull LinearLayout warnIconTipContainer,
            @NonNull LinearLayout warnInfoContainer) {
        this.rootView = rootView;
        this.commodityRealItem = commodityRealItem;
        this.deliveryDate = deliveryDate;
        this.deliveryDateDesc = deliveryDateDesc;
        this.dividerHalf = dividerHalf;
        this.enhanceTip = enhanceTip;
        this.giftInfoNameTv = giftInfoNameTv;
        this.giftInfoSpecTvLastline = giftInfoSpecTvLastline;
        this.giftLeftFiller = giftLeftFiller;
        this.giftPurchaseInfoAmountTv = giftPurchaseInfoAmountTv;
        this.giftPurchaseInfoOriginPrice = giftPurchaseInfoOriginPrice;
        this.giftPurchaseInfoPrefix = giftPurchaseInfoPrefix;
        this.giftPurchaseInfoPriceTv = giftPurchaseInfoPriceTv;
        this.giftSnapshotIv = giftSnapshotIv;
        this.giftStatusTagTv = giftStatusTagTv;
        this.giftViewContainer = giftViewContainer;
        this.imgCommodityWarn = imgCommodityWarn;
        this.ivDeliveryDateEdit = ivDeliveryDateEdit;
        this.ivDeliveryLeaveMessageEdit = ivDeliveryLeaveMessageEdit;
        this.lvGiftServiceEntrance = lvGiftServiceEntrance;
        this.lvTopContent = lvTopContent;
        this.predetermineDelivery = predetermineDelivery;
        this.predetermineDeliveryRight = predetermineDeliveryRight;
        this.predetermineLeaveMessage = predetermineLeaveMessage;
        this.predetermineLeaveMessageRight = predetermineLeaveMessageRight;
        this.tvCommodityWarn = tvCommodityWarn;
        this.tvDeliveryLeaveMessageContent = tvDeliveryLeaveMessageContent;
        this.tvDeliveryLeaveMessageTypeDesc = tvDeliveryLeaveMessageTypeDesc;
        this.vExtraService = vExtraService;
        this.vSleepingPlan = vSleepingPlan;
        this.warnIconTipContainer = warnIconTipContainer;
        this.warnInfoContainer = warnInfoContainer;
    }

    /**
     * Narrows the interface's View return type to LinearLayout. This holds because bind casts the
     * root to LinearLayout before constructing the instance.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Overload with no parent: the root is inflated without a parent, so the layout parameters
     * declared on its XML root element are not applied, and the view is not attached anywhere.
     */
    @NonNull
    public static ItemGiftCommodityItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGiftCommodityItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the view afterwards, so the call
        // returns the row root itself rather than the parent, which is what bind needs. The parent
        // is still passed so the root's XML layout parameters are resolved against it.
        View root = inflater.inflate(R.layout.item_gift_commodity_item, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView is called on
        // null and throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree holding all the required ids, such as one taken from a recycled
     * holder. The root must be a LinearLayout, or the casts below throw ClassCastException.
     */
    @NonNull
    public static ItemGiftCommodityItemBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names exactly the view
        // that was not found.
        int id;
        // Labeled block used as a forward jump: each failed lookup breaks out to the error path
        // after the block, and only the final return leaves it normally. Example: if
        // commodity_real_item is found but delivery_date is null, id equals R.id.delivery_date
        // when the break lands, and the message reports that name.
        missingId: {
            id = R.id.commodity_real_item;
            // findChildViewById searches the descendants of rootView rather than rootView itself,
            // and returns null when no match exists. Its generic result is cast to the declared
            // local type by inference.
            LinearLayout commodityRealItem = ViewBindings.findChildViewById(rootView, id);
            if (commodityRealItem == null) {
                break missingId;
            }

            id = R.id.delivery_date;
            TextView deliveryDate = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDate == null) {
                break missingId;
            }

            id = R.id.delivery_date_desc;
            TextView deliveryDateDesc = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDateDesc == null) {
                break missingId;
            }

            id = R.id.divider_half;
            LinearLayout dividerHalf = ViewBindings.findChildViewById(rootView, id);
            if (dividerHalf == null) {
                break missingId;
            }

            id = R.id.enhance_tip;
            TextView enhanceTip = ViewBindings.findChildViewById(rootView, id);
            if (enhanceTip == null) {
                break missingId;
            }

            id = R.id.gift_info_name_tv;
            TextView giftInfoNameTv = ViewBindings.findChildViewById(rootView, id);
            if (giftInfoNameTv == null) {
                break missingId;
            }

            id = R.id.gift_info_spec_tv_lastline;
            TextView giftInfoSpecTvLastline = ViewBindings.findChildViewById(rootView, id);
            if (giftInfoSpecTvLastline == null) {
                break missingId;
            }

            id = R.id.gift_left_filler;
            FrameLayout giftLeftFiller = ViewBindings.findChildViewById(rootView, id);
            if (giftLeftFiller == null) {
                break missingId;
            }

            id = R.id.gift_purchase_info_amount_tv;
            TextView giftPurchaseInfoAmountTv = ViewBindings.findChildViewById(rootView, id);
            if (giftPurchaseInfoAmountTv == null) {
                break missingId;
            }

            id = R.id.gift_purchase_info_origin_price;
            TextView giftPurchaseInfoOriginPrice = ViewBindings.findChildViewById(rootView, id);
            if (giftPurchaseInfoOriginPrice == null) {
                break missingId;
            }

            id = R.id.gift_purchase_info_prefix;
            TextView giftPurchaseInfoPrefix = ViewBindings.findChildViewById(rootView, id);
            if (giftPurchaseInfoPrefix == null) {
                break missingId;
            }

            id = R.id.gift_purchase_info_price_tv;
            TextView giftPurchaseInfoPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (giftPurchaseInfoPriceTv == null) {
                break missingId;
            }

            id = R.id.gift_snapshot_iv;
            SimpleDraweeView giftSnapshotIv = ViewBindings.findChildViewById(rootView, id);
            if (giftSnapshotIv == null) {
                break missingId;
            }

            id = R.id.gift_status_tag_tv;
            TextView giftStatusTagTv = ViewBindings.findChildViewById(rootView, id);
            if (giftStatusTagTv == null) {
                break missingId;
            }

            // The root is cast rather than looked up, because the child search would not match the
            // root. This cast runs after fourteen successful lookups, so a root that is some other
            // ViewGroup type fails here with ClassCastException instead of the missing-id error.
            LinearLayout giftViewContainer = (LinearLayout) rootView;

            id = R.id.img_commodity_warn;
            ImageView imgCommodityWarn = ViewBindings.findChildViewById(rootView, id);
            if (imgCommodityWarn == null) {
                break missingId;
            }

            id = R.id.iv_delivery_date_edit;
            ImageView ivDeliveryDateEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivDeliveryDateEdit == null) {
                break missingId;
            }

            id = R.id.iv_delivery_leave_message_edit;
            ImageView ivDeliveryLeaveMessageEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivDeliveryLeaveMessageEdit == null) {
                break missingId;
            }

            id = R.id.lv_gift_service_entrance;
            CartServiceTips lvGiftServiceEntrance = ViewBindings.findChildViewById(rootView, id);
            if (lvGiftServiceEntrance == null) {
                break missingId;
            }

            id = R.id.lv_top_content;
            LinearLayout lvTopContent = ViewBindings.findChildViewById(rootView, id);
            if (lvTopContent == null) {
                break missingId;
            }

            id = R.id.predetermine_delivery;
            LinearLayout predetermineDelivery = ViewBindings.findChildViewById(rootView, id);
            if (predetermineDelivery == null) {
                break missingId;
            }

            id = R.id.predetermine_delivery_right;
            LinearLayout predetermineDeliveryRight = ViewBindings.findChildViewById(rootView, id);
            if (predetermineDeliveryRight == null) {
                break missingId;
            }

            id = R.id.predetermine_leave_message;
            LinearLayout predetermineLeaveMessage = ViewBindings.findChildViewById(rootView, id);
            if (predetermineLeaveMessage == null) {
                break missingId;
            }

            id = R.id.predetermine_leave_message_right;
            LinearLayout predetermineLeaveMessageRight = ViewBindings.findChildViewById(rootView, id);
            if (predetermineLeaveMessageRight == null) {
                break missingId;
            }

            id = R.id.tv_commodity_warn;
            TextView tvCommodityWarn = ViewBindings.findChildViewById(rootView, id);
            if (tvCommodityWarn == null) {
                break missingId;
            }

            id = R.id.tv_delivery_leave_message_content;
            EditText tvDeliveryLeaveMessageContent = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryLeaveMessageContent == null) {
                break missingId;
            }

            id = R.id.tv_delivery_leave_message_type_desc;
            YxTextView tvDeliveryLeaveMessageTypeDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryLeaveMessageTypeDesc == null) {
                break missingId;
            }

            id = R.id.v_extra_service;
            ExtraServiceView vExtraService = ViewBindings.findChildViewById(rootView, id);
            if (vExtraService == null) {
                break missingId;
            }

            // This resource id is camel case, unlike the others, so the layout must declare it
            // exactly as vSleepingPlan for the lookup to succeed.
            id = R.id.vSleepingPlan;
            SleepingPlanView vSleepingPlan = ViewBindings.findChildViewById(rootView, id);
            if (vSleepingPlan == null) {
                break missingId;
            }

            id = R.id.warn_icon_tip_container;
            LinearLayout warnIconTipContainer = ViewBindings.findChildViewById(rootView, id);
            if (warnIconTipContainer == null) {
                break missingId;
            }

            id = R.id.warn_info_container;
            LinearLayout warnInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (warnInfoContainer == null) {
                break missingId;
            }

            // Reached only when all thirty lookups succeed. Arguments follow the constructor's
            // parameter order, with the root passed both as rootView and, through
            // giftViewContainer, as a field.
            return new ItemGiftCommodityItemBinding((LinearLayout) rootView, commodityRealItem,
                    deliveryDate, deliveryDateDesc, dividerHalf, enhanceTip, giftInfoNameTv,
                    giftInfoSpecTvLastline, giftLeftFiller, giftPurchaseInfoAmountTv,
                    giftPurchaseInfoOriginPrice, giftPurchaseInfoPrefix, giftPurchaseInfoPriceTv,
                    giftSnapshotIv, giftStatusTagTv, giftViewContainer, imgCommodityWarn,
                    ivDeliveryDateEdit, ivDeliveryLeaveMessageEdit, lvGiftServiceEntrance, lvTopContent,
                    predetermineDelivery, predetermineDeliveryRight, predetermineLeaveMessage,
                    predetermineLeaveMessageRight, tvCommodityWarn, tvDeliveryLeaveMessageContent,
                    tvDeliveryLeaveMessageTypeDesc, vExtraService, vSleepingPlan, warnIconTipContainer,
                    warnInfoContainer);
        }
        // Reached only through a break, so id is the first required view that was absent.
        // getResourceName returns the full package:type/entry form, and throws
        // Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException matches the non-null contract of the fields. Callers catching
        // only other exception types will not intercept it, so a layout missing any required id
        // fails at bind time rather than on later use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
