/*
 * Holds typed references to the child views of the layout R.layout.item_operator_pay_complete so
 * that callers can reach them without repeating id lookups. Callers get an instance through
 * inflate, which inflates that layout and hands its root to bind, or they call bind directly on a
 * view they already have. bind looks up each child by resource id in a fixed order and wraps two
 * child views in nested ItemOperatorPayCompleteSaveMoneyCardBinding instances. It then passes
 * everything to the private constructor. Every field is final and set once, so an instance
 * reflects the view tree as it was when bind ran and holds no other state.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.pay.view.ReceivePointsBar;

/**
 * Meets the ViewBinding contract only through getRoot. The other members are plain view
 * references, and this class sets no listeners, text or data on any of them.
 */
public final class ItemOperatorPayCompleteBinding implements ViewBinding {
    /**
     * Root of the bound tree, typed RelativeLayout because bind casts the view it receives. It is
     * kept private and exposed through getRoot, unlike the child references, which are public
     * final fields.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Container fields typed LinearLayout, FrameLayout or RelativeLayout must match the class of
     * the view under their id in the layout, or bind fails when it assigns the lookup result.
     * Showing or hiding these containers is left to callers.
     */
    @NonNull
    public final LinearLayout anniversaryCardContainer;

    /**
     * A SimpleDraweeView from the Fresco library. Nothing in this class gives it an image source,
     * so it shows whatever the layout or a caller sets.
     */
    @NonNull
    public final SimpleDraweeView anniversaryCardImg;

    /**
     * Typed as a plain View, so callers reach only View methods such as click listeners or
     * visibility without a cast.
     */
    @NonNull
    public final View clickArea;

    @NonNull
    public final TextView consigneeAddressValue;

    @NonNull
    public final TextView consigneeNameValue;

    @NonNull
    public final TextView consigneePhoneNumberValue;

    @NonNull
    public final TextView discountKey;

    @NonNull
    public final TextView discountValue;

    @NonNull
    public final View dividerLine;

    /**
     * Only the RecyclerView reference is stored. This class assigns no adapter or layout manager,
     * so the list shows no items until a caller sets them.
     */
    @NonNull
    public final RecyclerView envelopes;

    @NonNull
    public final TextView failConnectService;

    @NonNull
    public final TextView failContent;

    @NonNull
    public final LinearLayout fullRefundAbtStyle;

    /**
     * fullRefundBtn, pcaCheckOrderFormBtn and pcaContinueHangBtn are the only Button fields. Their
     * click handling is attached by callers, never here.
     */
    @NonNull
    public final Button fullRefundBtn;

    @NonNull
    public final LinearLayout fullRefundContainer;

    @NonNull
    public final TextView fullRefundEnvelopeCount;

    @NonNull
    public final LinearLayout fullRefundFailContainer;

    @NonNull
    public final TextView fullRefundFailContent;

    @NonNull
    public final LinearLayout fullRefundRedEnvelope;

    @NonNull
    public final TextView fullRefundRedEnvelopeUseDesc;

    @NonNull
    public final LinearLayout fullRefundSuccessContainer;

    @NonNull
    public final TextView fullRefundTitle;

    @NonNull
    public final TextView goFetch;

    @NonNull
    public final LinearLayout llView1;

    @NonNull
    public final FrameLayout monthSaveMoneyCardContainer;

    @NonNull
    public final TextView monthSaveMoneyCenterDesc;

    @NonNull
    public final TextView monthTitle;

    @NonNull
    public final LinearLayout multiRedEnvelope;

    @NonNull
    public final TextView originPaymentKey;

    @NonNull
    public final TextView originPaymentValue;

    @NonNull
    public final RelativeLayout payInfoContainer;

    @NonNull
    public final TextView payMethodKey;

    @NonNull
    public final TextView payMethodValue;

    @NonNull
    public final ImageView payorderCompleteDot;

    @NonNull
    public final TextView payorderCompleteResult;

    @NonNull
    public final Button pcaCheckOrderFormBtn;

    @NonNull
    public final Button pcaContinueHangBtn;

    @NonNull
    public final TextView pcaPackageInfoTv;

    @NonNull
    public final TextView pointsAsCashKey;

    @NonNull
    public final TextView pointsAsCashValue;

    @NonNull
    public final TextView pointsExchangeKey;

    @NonNull
    public final TextView pointsExchangeValue;

    @NonNull
    public final TextView proLogo;

    @NonNull
    public final LinearLayout proSaveMoneyContainer;

    @NonNull
    public final TextView proSaveMoneyDesc;

    @NonNull
    public final FrameLayout proTip;

    @NonNull
    public final TextView promptBannerBtn;

    @NonNull
    public final LinearLayout promtBannerContainer;

    @NonNull
    public final TextView promtBannerContent;

    @NonNull
    public final TextView realPaymentKey;

    @NonNull
    public final TextView realPaymentValue;

    @NonNull
    public final TextView rebateCheck;

    @NonNull
    public final LinearLayout rebateCheckContainer;

    @NonNull
    public final LinearLayout rebateContainer;

    /**
     * A custom ReceivePointsBar view. bind requires the view under rec_p_bar to be that class or a
     * subclass of it.
     */
    @NonNull
    public final ReceivePointsBar recPBar;

    @NonNull
    public final LinearLayout redEnvelopTable;

    /**
     * Holds a nested binding, not a view. Reach the card's own children through its fields and the
     * card's root through its getRoot(). Left and right use the same binding class, so each card
     * is a separate instance over its own subtree.
     */
    @NonNull
    public final ItemOperatorPayCompleteSaveMoneyCardBinding redEnvelopeLeft;

    /**
     * Bound after redEnvelopeLeft in bind, so a missing right card is reported even when the left
     * one bound without error.
     */
    @NonNull
    public final ItemOperatorPayCompleteSaveMoneyCardBinding redEnvelopeRight;

    @NonNull
    public final TextView returnRebate;

    @NonNull
    public final TextView returnRebateDesc;

    @NonNull
    public final TextView returnRebateValidDate;

    @NonNull
    public final TextView saveMoneyCheck;

    @NonNull
    public final LinearLayout saveMoneyCheckContainer;

    @NonNull
    public final LinearLayout saveMoneyContainer;

    @NonNull
    public final TextView saveMoneyOpenedDesc;

    @NonNull
    public final LinearLayout successContainer;

    @NonNull
    public final TextView tvFullRefundAbtStyle;

    /**
     * Last field and last lookup in bind. Like clickArea and dividerLine, it is a plain View.
     */
    @NonNull
    public final View view1;

    /**
     * Only bind in this class calls this private constructor, after checking every argument for
     * null, so no check is repeated here. Arguments are positional and most share the TextView
     * type. The parameter order here and the argument order at the call in bind must match
     * exactly, because swapping two TextViews still compiles but crosses the fields.
     */
    private ItemOperatorPayCompleteBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout anniversaryCardContainer, @NonNull SimpleDraweeView anniversaryCardImg,
            @NonNull View clickArea, @NonNull TextView consigneeAddressValue, @NonNull TextView consigneeNameValue,
            @NonNull TextView consigneePhoneNumberValue, @NonNull TextView discountKey, @NonNull TextView discountValue,
            @NonNull View dividerLine, @NonNull RecyclerView envelopes, @NonNull TextView failConnectService,
            @NonNull TextView failContent, @NonNull LinearLayout fullRefundAbtStyle, @NonNull Button fullRefundBtn,
            @NonNull LinearLayout fullRefundContainer, @NonNull TextView fullRefundEnvelopeCount,
            @NonNull LinearLayout fullRefundFailContainer, @NonNull TextView fullRefundFailContent,
            @NonNull LinearLayout fullRefundRedEnvelope, @NonNull TextView fullRefundRedEnvelopeUseDesc,
            @NonNull LinearLayout fullRefundSuccessContainer, @NonNull TextView fullRefundTitle,
            @NonNull TextView goFetch, @NonNull LinearLayout llView1,
            @NonNull FrameLayout monthSaveMoneyCardContainer, @NonNull TextView monthSaveMoneyCenterDesc,
            @NonNull TextView monthTitle, @NonNull LinearLayout multiRedEnvelope,
            @NonNull TextView originPaymentKey, @NonNull TextView originPaymentValue,
            @NonNull RelativeLayout payInfoContainer, @NonNull TextView payMethodKey,
            @NonNull TextView payMethodValue, @NonNull ImageView payorderCompleteDot,
            @NonNull TextView payorderCompleteResult, @NonNull Button pcaCheckOrderFormBtn,
            @NonNull Button pcaContinueHangBtn, @NonNull TextView pcaPackageInfoTv, @NonNull TextView pointsAsCashKey,
            @NonNull TextView pointsAsCashValue, @NonNull TextView pointsExchangeKey,
            @NonNull TextView pointsExchangeValue, @NonNull TextView proLogo,
            @NonNull LinearLayout proSaveMoneyContainer, @NonNull TextView proSaveMoneyDesc,
            @NonNull FrameLayout proTip, @NonNull TextView promptBannerBtn,
            @NonNull LinearLayout promtBannerContainer, @NonNull TextView promtBannerContent,
            @NonNull TextView realPaymentKey, @NonNull TextView realPaymentValue, @NonNull TextView rebateCheck,
            @NonNull LinearLayout rebateCheckContainer, @NonNull LinearLayout rebateContainer,
            @NonNull ReceivePointsBar recPBar, @NonNull LinearLayout redEnvelopTable,
            @NonNull ItemOperatorPayCompleteSaveMoneyCardBinding redEnvelopeLeft,
            @NonNull ItemOperatorPayCompleteSaveMoneyCardBinding redEnvelopeRight,
            @NonNull TextView returnRebate, @NonNull TextView returnRebateDesc,
            @NonNull TextView returnRebateValidDate, @NonNull TextView saveMoneyCheck,
            @NonNull LinearLayout saveMoneyCheckContainer, @NonNull LinearLayout saveMoneyContainer,
            @NonNull TextView saveMoneyOpenedDesc, @NonNull LinearLayout successContainer,
            @NonNull TextView tvFullRefundAbtStyle, @NonNull View view1) {
        // Each reference is stored as given. The fields are final, so these assignments are the
        // only ones they ever get.
        this.rootView = rootView;
        this.anniversaryCardContainer = anniversaryCardContainer;
        this.anniversaryCardImg = anniversaryCardImg;
        this.clickArea = clickArea;
        this.consigneeAddressValue = consigneeAddressValue;
        this.consigneeNameValue = consigneeNameValue;
        this.consigneePhoneNumberValue = consigneePhoneNumberValue;
        this.discountKey = discountKey;
        this.discountValue = discountValue;
        this.dividerLine = dividerLine;
        this.envelopes = envelopes;
        this.failConnectService = failConnectService;
        this.failContent = failContent;
        this.fullRefundAbtStyle = fullRefundAbtStyle;
        this.fullRefundBtn = fullRefundBtn;
        this.fullRefundContainer = fullRefundContainer;
        this.fullRefundEnvelopeCount = fullRefundEnvelopeCount;
        this.fullRefundFailContainer = fullRefundFailContainer;
        this.fullRefundFailContent = fullRefundFailContent;
        this.fullRefundRedEnvelope = fullRefundRedEnvelope;
        this.fullRefundRedEnvelopeUseDesc = fullRefundRedEnvelopeUseDesc;
        this.fullRefundSuccessContainer = fullRefundSuccessContainer;
        this.fullRefundTitle = fullRefundTitle;
        this.goFetch = goFetch;
        this.llView1 = llView1;
        this.monthSaveMoneyCardContainer = monthSaveMoneyCardContainer;
        this.monthSaveMoneyCenterDesc = monthSaveMoneyCenterDesc;
        this.monthTitle = monthTitle;
        this.multiRedEnvelope = multiRedEnvelope;
        this.originPaymentKey = originPaymentKey;
        this.originPaymentValue = originPaymentValue;
        this.payInfoContainer = payInfoContainer;
        this.payMethodKey = payMethodKey;
        this.payMethodValue = payMethodValue;
        this.payorderCompleteDot = payorderCompleteDot;
        this.payorderCompleteResult = payorderCompleteResult;
        this.pcaCheckOrderFormBtn = pcaCheckOrderFormBtn;
        this.pcaContinueHangBtn = pcaContinueHangBtn;
        this.pcaPackageInfoTv = pcaPackageInfoTv;
        this.pointsAsCashKey = pointsAsCashKey;
        this.pointsAsCashValue = pointsAsCashValue;
        this.pointsExchangeKey = pointsExchangeKey;
        this.pointsExchangeValue = pointsExchangeValue;
        this.proLogo = proLogo;
        this.proSaveMoneyContainer = proSaveMoneyContainer;
        this.proSaveMoneyDesc = proSaveMoneyDesc;
        this.proTip = proTip;
        this.promptBannerBtn = promptBannerBtn;
        this.promtBannerContainer = promtBannerContainer;
        this.promtBannerContent = promtBannerContent;
        this.realPaymentKey = realPaymentKey;
        this.realPaymentValue = realPaymentValue;
        this.rebateCheck = rebateCheck;
        this.rebateCheckContainer = rebateCheckContainer;
        this.rebateContainer = rebateContainer;
        this.recPBar = recPBar;
        this.redEnvelopTable = redEnvelopTable;
        this.redEnvelopeLeft = redEnvelopeLeft;
        this.redEnvelopeRight = redEnvelopeRight;
        this.returnRebate = returnRebate;
        this.returnRebateDesc = returnRebateDesc;
        this.returnRebateValidDate = returnRebateValidDate;
        this.saveMoneyCheck = saveMoneyCheck;
        this.saveMoneyCheckContainer = saveMoneyCheckContainer;
        this.saveMoneyContainer = saveMoneyContainer;
        this.saveMoneyOpenedDesc = saveMoneyOpenedDesc;
        this.successContainer = successContainer;
        this.tvFullRefundAbtStyle = tvFullRefundAbtStyle;
        this.view1 = view1;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast. It returns
     * the same view object that bind received.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Form for a view with no parent, which delegates with parent null and attachToParent false.
     * Because LayoutInflater then gets no parent, the layout_ attributes on the XML root are not
     * turned into layout params. Callers attach the returned root themselves and set params if
     * they need them.
     */
    @NonNull
    public static ItemOperatorPayCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it. When attachToParent is true, parent must be non-null,
     * since parent.addView is called without a check. With parent null and attachToParent false,
     * it behaves exactly like the one-argument form.
     */
    @NonNull
    public static ItemOperatorPayCompleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false while still giving the parent lets LayoutInflater build layout params from
        // the parent but return the inflated root itself. With true, inflate would return the
        // parent instead of the layout root, which is not the view bind expects.
        View root = inflater.inflate(R.layout.item_operator_pay_complete, parent, false);
        if (attachToParent) {
            // addView appends the root as the parent's last child, using the params built during
            // inflation. This runs before bind, so if a lookup fails in bind, the view has already
            // been attached to parent when the exception leaves.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a view already inflated from this layout. If rootView has no children, for example a
     * plain View, the very first lookup fails and the error names anniversary_card_container.
     */
    @NonNull
    public static ItemOperatorPayCompleteBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first one missing ends the lookup
        // and its resource name is reported.
        int id;
        // The labeled block works as a jump target. Each break missingId skips the rest of the
        // block, including the return, and lands at the getResourceName call below with id still
        // holding the value of the failed lookup.
        missingId: {
            // Lookups run in the listed order, which follows the id names alphabetically, so only
            // the first missing id in this order is reported. For example, with both discount_key
            // and view1 absent, the message names discount_key and view1 is never checked.
            id = R.id.anniversary_card_container;
            // findChildViewById is generic, so its result is cast to the declared type on
            // assignment. A view with this id but of another class throws ClassCastException here,
            // not the missing-view error.
            LinearLayout anniversaryCardContainer = ViewBindings.findChildViewById(rootView, id);
            if (anniversaryCardContainer == null) {
                break missingId;
            }

            // id is set before each lookup rather than passed inline, so that after a break it
            // still names the view that was not found.
            id = R.id.anniversary_card_img;
            SimpleDraweeView anniversaryCardImg = ViewBindings.findChildViewById(rootView, id);
            if (anniversaryCardImg == null) {
                break missingId;
            }

            // Declared as View, so any view class under click_area passes; only absence fails this
            // step.
            id = R.id.click_area;
            View clickArea = ViewBindings.findChildViewById(rootView, id);
            if (clickArea == null) {
                break missingId;
            }

            id = R.id.consignee_address_value;
            TextView consigneeAddressValue = ViewBindings.findChildViewById(rootView, id);
            if (consigneeAddressValue == null) {
                break missingId;
            }

            id = R.id.consignee_name_value;
            TextView consigneeNameValue = ViewBindings.findChildViewById(rootView, id);
            if (consigneeNameValue == null) {
                break missingId;
            }

            id = R.id.consignee_phone_number_value;
            TextView consigneePhoneNumberValue = ViewBindings.findChildViewById(rootView, id);
            if (consigneePhoneNumberValue == null) {
                break missingId;
            }

            id = R.id.discount_key;
            TextView discountKey = ViewBindings.findChildViewById(rootView, id);
            if (discountKey == null) {
                break missingId;
            }

            id = R.id.discount_value;
            TextView discountValue = ViewBindings.findChildViewById(rootView, id);
            if (discountValue == null) {
                break missingId;
            }

            id = R.id.divider_line;
            View dividerLine = ViewBindings.findChildViewById(rootView, id);
            if (dividerLine == null) {
                break missingId;
            }

            // The RecyclerView is found like any other view, and finding it does not depend on an
            // adapter, so a list with no items still binds.
            id = R.id.envelopes;
            RecyclerView envelopes = ViewBindings.findChildViewById(rootView, id);
            if (envelopes == null) {
                break missingId;
            }

            id = R.id.fail_connect_service;
            TextView failConnectService = ViewBindings.findChildViewById(rootView, id);
            if (failConnectService == null) {
                break missingId;
            }

            id = R.id.fail_content;
            TextView failContent = ViewBindings.findChildViewById(rootView, id);
            if (failContent == null) {
                break missingId;
            }

            id = R.id.full_refund_abt_style;
            LinearLayout fullRefundAbtStyle = ViewBindings.findChildViewById(rootView, id);
            if (fullRefundAbtStyle == null) {
                break missingId;
            }

            id = R.id.full_refund_btn;
            Button fullRefundBtn = ViewBindings.findChildViewById(rootView, id);
            if (fullRefundBtn == null) {
                break missingId;
            }

            id = R.id.full_refund_container;
            LinearLayout fullRefundContainer = ViewBindings.findChildViewById(rootView, id);
            if (fullRefundContainer == null) {
                break missingId;
            }

            id = R.id.full_refund_envelope_count;
            TextView fullRefundEnvelopeCount = ViewBindings.findChildViewById(rootView, id);
            if (fullRefundEnvelopeCount == null) {
                break missingId;
            }

            id = R.id.full_refund_fail_container;
            LinearLayout fullRefundFailContainer = ViewBindings.findChildViewById(rootView, id);
            if (fullRefundFailContainer == null) {
                break missingId;
            }

            id = R.id.full_refund_fail_content;
            TextView fullRefundFailContent = ViewBindings.findChildViewById(rootView, id);
            if (fullRefundFailContent == null) {
                break missingId;
            }

            id = R.id.full_refund_red_envelope;
            LinearLayout fullRefundRedEnvelope = ViewBindings.findChildViewById(rootView, id);
            if (fullRefundRedEnvelope == null) {
                break missingId;
            }

            id = R.id.full_refund_red_envelope_use_desc;
            TextView fullRefundRedEnvelopeUseDesc = ViewBindings.findChildViewById(rootView, id);
            if (fullRefundRedEnvelopeUseDesc == null) {
                break missingId;
            }

            id = R.id.full_refund_success_container;
            LinearLayout fullRefundSuccessContainer = ViewBindings.findChildViewById(rootView, id);
            if (fullRefundSuccessContainer == null) {
                break missingId;
            }

            id = R.id.full_refund_title;
            TextView fullRefundTitle = ViewBindings.findChildViewById(rootView, id);
            if (fullRefundTitle == null) {
                break missingId;
            }

            id = R.id.go_fetch;
            TextView goFetch = ViewBindings.findChildViewById(rootView, id);
            if (goFetch == null) {
                break missingId;
            }

            id = R.id.ll_view1;
            LinearLayout llView1 = ViewBindings.findChildViewById(rootView, id);
            if (llView1 == null) {
                break missingId;
            }

            id = R.id.month_save_money_card_container;
            FrameLayout monthSaveMoneyCardContainer = ViewBindings.findChildViewById(rootView, id);
            if (monthSaveMoneyCardContainer == null) {
                break missingId;
            }

            id = R.id.month_save_money_center_desc;
            TextView monthSaveMoneyCenterDesc = ViewBindings.findChildViewById(rootView, id);
            if (monthSaveMoneyCenterDesc == null) {
                break missingId;
            }

            id = R.id.month_title;
            TextView monthTitle = ViewBindings.findChildViewById(rootView, id);
            if (monthTitle == null) {
                break missingId;
            }

            id = R.id.multi_red_envelope;
            LinearLayout multiRedEnvelope = ViewBindings.findChildViewById(rootView, id);
            if (multiRedEnvelope == null) {
                break missingId;
            }

            id = R.id.origin_payment_key;
            TextView originPaymentKey = ViewBindings.findChildViewById(rootView, id);
            if (originPaymentKey == null) {
                break missingId;
            }

            id = R.id.origin_payment_value;
            TextView originPaymentValue = ViewBindings.findChildViewById(rootView, id);
            if (originPaymentValue == null) {
                break missingId;
            }

            id = R.id.pay_info_container;
            RelativeLayout payInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (payInfoContainer == null) {
                break missingId;
            }

            id = R.id.pay_method_key;
            TextView payMethodKey = ViewBindings.findChildViewById(rootView, id);
            if (payMethodKey == null) {
                break missingId;
            }

            id = R.id.pay_method_value;
            TextView payMethodValue = ViewBindings.findChildViewById(rootView, id);
            if (payMethodValue == null) {
                break missingId;
            }

            id = R.id.payorder_complete_dot;
            ImageView payorderCompleteDot = ViewBindings.findChildViewById(rootView, id);
            if (payorderCompleteDot == null) {
                break missingId;
            }

            id = R.id.payorder_complete_result;
            TextView payorderCompleteResult = ViewBindings.findChildViewById(rootView, id);
            if (payorderCompleteResult == null) {
                break missingId;
            }

            id = R.id.pca_check_order_form_btn;
            Button pcaCheckOrderFormBtn = ViewBindings.findChildViewById(rootView, id);
            if (pcaCheckOrderFormBtn == null) {
                break missingId;
            }

            id = R.id.pca_continue_hang_btn;
            Button pcaContinueHangBtn = ViewBindings.findChildViewById(rootView, id);
            if (pcaContinueHangBtn == null) {
                break missingId;
            }

            id = R.id.pca_package_info_tv;
            TextView pcaPackageInfoTv = ViewBindings.findChildViewById(rootView, id);
            if (pcaPackageInfoTv == null) {
                break missingId;
            }

            id = R.id.points_as_cash_key;
            TextView pointsAsCashKey = ViewBindings.findChildViewById(rootView, id);
            if (pointsAsCashKey == null) {
                break missingId;
            }

            id = R.id.points_as_cash_value;
            TextView pointsAsCashValue = ViewBindings.findChildViewById(rootView, id);
            if (pointsAsCashValue == null) {
                break missingId;
            }

            id = R.id.points_exchange_key;
            TextView pointsExchangeKey = ViewBindings.findChildViewById(rootView, id);
            if (pointsExchangeKey == null) {
                break missingId;
            }

            id = R.id.points_exchange_value;
            TextView pointsExchangeValue = ViewBindings.findChildViewById(rootView, id);
            if (pointsExchangeValue == null) {
                break missingId;
            }

            id = R.id.pro_logo;
            TextView proLogo = ViewBindings.findChildViewById(rootView, id);
            if (proLogo == null) {
                break missingId;
            }

            id = R.id.pro_save_money_container;
            LinearLayout proSaveMoneyContainer = ViewBindings.findChildViewById(rootView, id);
            if (proSaveMoneyContainer == null) {
                break missingId;
            }

            id = R.id.pro_save_money_desc;
            TextView proSaveMoneyDesc = ViewBindings.findChildViewById(rootView, id);
            if (proSaveMoneyDesc == null) {
                break missingId;
            }

            id = R.id.pro_tip;
            FrameLayout proTip = ViewBindings.findChildViewById(rootView, id);
            if (proTip == null) {
                break missingId;
            }

            id = R.id.prompt_banner_btn;
            TextView promptBannerBtn = ViewBindings.findChildViewById(rootView, id);
            if (promptBannerBtn == null) {
                break missingId;
            }

            id = R.id.promt_banner_container;
            LinearLayout promtBannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (promtBannerContainer == null) {
                break missingId;
            }

            id = R.id.promt_banner_content;
            TextView promtBannerContent = ViewBindings.findChildViewById(rootView, id);
            if (promtBannerContent == null) {
                break missingId;
            }

            id = R.id.real_payment_key;
            TextView realPaymentKey = ViewBindings.findChildViewById(rootView, id);
            if (realPaymentKey == null) {
                break missingId;
            }

            id = R.id.real_payment_value;
            TextView realPaymentValue = ViewBindings.findChildViewById(rootView, id);
            if (realPaymentValue == null) {
                break missingId;
            }

            id = R.id.rebate_check;
            TextView rebateCheck = ViewBindings.findChildViewById(rootView, id);
            if (rebateCheck == null) {
                break missingId;
            }

            id = R.id.rebate_check_container;
            LinearLayout rebateCheckContainer = ViewBindings.findChildViewById(rootView, id);
            if (rebateCheckContainer == null) {
                break missingId;
            }

            id = R.id.rebate_container;
            LinearLayout rebateContainer = ViewBindings.findChildViewById(rootView, id);
            if (rebateContainer == null) {
                break missingId;
            }

            id = R.id.rec_p_bar;
            ReceivePointsBar recPBar = ViewBindings.findChildViewById(rootView, id);
            if (recPBar == null) {
                break missingId;
            }

            id = R.id.red_envelop_table;
            LinearLayout redEnvelopTable = ViewBindings.findChildViewById(rootView, id);
            if (redEnvelopTable == null) {
                break missingId;
            }

            // The card root is fetched as a plain View, since only its id matters here. Its typed
            // children are resolved by the nested binding's own bind.
            id = R.id.red_envelope_left;
            View redEnvelopeLeft = ViewBindings.findChildViewById(rootView, id);
            if (redEnvelopeLeft == null) {
                break missingId;
            }
            // The nested bind runs immediately, before the remaining lookups. Anything it throws
            // leaves this method directly and skips the missingId path, so such an error is not
            // reported through the message built below.
            ItemOperatorPayCompleteSaveMoneyCardBinding binding_redEnvelopeLeft = ItemOperatorPayCompleteSaveMoneyCardBinding.bind(redEnvelopeLeft);

            id = R.id.red_envelope_right;
            View redEnvelopeRight = ViewBindings.findChildViewById(rootView, id);
            if (redEnvelopeRight == null) {
                break missingId;
            }
            // Same pattern for the right card: a separate nested instance over a separate view.
            // The left and right bindings hold distinct references as long as their two ids
            // resolve to different views.
            ItemOperatorPayCompleteSaveMoneyCardBinding binding_redEnvelopeRight = ItemOperatorPayCompleteSaveMoneyCardBinding.bind(redEnvelopeRight);

            id = R.id.return_rebate;
            TextView returnRebate = ViewBindings.findChildViewById(rootView, id);
            if (returnRebate == null) {
                break missingId;
            }

            id = R.id.return_rebate_desc;
            TextView returnRebateDesc = ViewBindings.findChildViewById(rootView, id);
            if (returnRebateDesc == null) {
                break missingId;
            }

            id = R.id.return_rebate_valid_date;
            TextView returnRebateValidDate = ViewBindings.findChildViewById(rootView, id);
            if (returnRebateValidDate == null) {
                break missingId;
            }

            id = R.id.save_money_check;
            TextView saveMoneyCheck = ViewBindings.findChildViewById(rootView, id);
            if (saveMoneyCheck == null) {
                break missingId;
            }

            id = R.id.save_money_check_container;
            LinearLayout saveMoneyCheckContainer = ViewBindings.findChildViewById(rootView, id);
            if (saveMoneyCheckContainer == null) {
                break missingId;
            }

            id = R.id.save_money_container;
            LinearLayout saveMoneyContainer = ViewBindings.findChildViewById(rootView, id);
            if (saveMoneyContainer == null) {
                break missingId;
            }

            id = R.id.save_money_opened_desc;
            TextView saveMoneyOpenedDesc = ViewBindings.findChildViewById(rootView, id);
            if (saveMoneyOpenedDesc == null) {
                break missingId;
            }

            id = R.id.success_container;
            LinearLayout successContainer = ViewBindings.findChildViewById(rootView, id);
            if (successContainer == null) {
                break missingId;
            }

            id = R.id.tv_full_refund_abt_style;
            TextView tvFullRefundAbtStyle = ViewBindings.findChildViewById(rootView, id);
            if (tvFullRefundAbtStyle == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null. The cast of rootView to
            // RelativeLayout happens only here, so a root of another type that contains all the
            // ids passes every lookup first and then throws ClassCastException.
            return new ItemOperatorPayCompleteBinding((RelativeLayout) rootView, anniversaryCardContainer,
                    anniversaryCardImg, clickArea, consigneeAddressValue, consigneeNameValue,
                    consigneePhoneNumberValue, discountKey, discountValue, dividerLine, envelopes, failConnectService,
                    failContent, fullRefundAbtStyle, fullRefundBtn, fullRefundContainer, fullRefundEnvelopeCount,
                    fullRefundFailContainer, fullRefundFailContent, fullRefundRedEnvelope, fullRefundRedEnvelopeUseDesc,
                    fullRefundSuccessContainer, fullRefundTitle, goFetch, llView1, monthSaveMoneyCardContainer,
                    monthSaveMoneyCenterDesc, monthTitle, multiRedEnvelope, originPaymentKey, originPaymentValue,
                    payInfoContainer, payMethodKey, payMethodValue, payorderCompleteDot, payorderCompleteResult,
                    pcaCheckOrderFormBtn, pcaContinueHangBtn, pcaPackageInfoTv, pointsAsCashKey, pointsAsCashValue,
                    pointsExchangeKey, pointsExchangeValue, proLogo, proSaveMoneyContainer, proSaveMoneyDesc, proTip,
                    promptBannerBtn, promtBannerContainer, promtBannerContent, realPaymentKey, realPaymentValue,
                    rebateCheck, rebateCheckContainer, rebateContainer, recPBar, redEnvelopTable, binding_redEnvelopeLeft,
                    binding_redEnvelopeRight, returnRebate, returnRebateDesc, returnRebateValidDate, saveMoneyCheck,
                    saveMoneyCheckContainer, saveMoneyContainer, saveMoneyOpenedDesc, successContainer, tvFullRefundAbtStyle,
                    view1);
        }
        // Turns the numeric id into its resource name, in the form package:id/name, to make the
        // message readable. id is the value assigned just before the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view throws instead of returning null, so callers never receive a partly bound
        // instance. Every public field of a returned binding is therefore non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
