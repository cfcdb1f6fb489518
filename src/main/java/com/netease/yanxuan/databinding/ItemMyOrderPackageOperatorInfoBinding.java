/*
 * Holds typed references to every view of the item_my_order_package_operator_info layout. Its
 * LinearLayout root carries the order operation buttons, the combined-order, reward-tip and
 * bottom-info areas, three package-icon includes and a commodity-info include. Both inflate
 * overloads inflate the layout detached and finish in bind, which callers may also use on a view
 * they inflated themselves. bind resolves each required id in a fixed order and builds the
 * instance only when all are present. The icon and commodity-info includes are wrapped in their
 * own binding classes, and the other views are stored as found. Fields are final and set only
 * through the private constructor.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemMyOrderPackageOperatorInfoBinding implements ViewBinding {
    /**
     * Root passed to bind and exposed through getRoot; the cast in bind fixes its type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bottomInfoContainer;

    /**
     * The eleven Button fields from here to btnOrderFormServiceProgress are looked up by bind in
     * this declaration order. Each one must exist in the layout or binding fails.
     */
    @NonNull
    public final Button btnOrderFormOperatorAccept;

    @NonNull
    public final Button btnOrderFormOperatorComment;

    @NonNull
    public final Button btnOrderFormOperatorGetGift;

    @NonNull
    public final Button btnOrderFormOperatorGetOrderRefund;

    @NonNull
    public final Button btnOrderFormOperatorGetRebate;

    @NonNull
    public final Button btnOrderFormOperatorGetRedEnvelope;

    @NonNull
    public final Button btnOrderFormOperatorRebuy;

    @NonNull
    public final Button btnOrderFormOperatorReturn;

    @NonNull
    public final Button btnOrderFormOperatorReturnProgress;

    @NonNull
    public final Button btnOrderFormOperatorTrack;

    @NonNull
    public final Button btnOrderFormServiceProgress;

    @NonNull
    public final LinearLayout combineOrderContainer;

    @NonNull
    public final LinearLayout combineOrderHelpLl;

    @NonNull
    public final TextView commentWithGiftDesc;

    /**
     * The three icon fields hold nested binding objects rather than views, so the included views
     * are reached through them, for example flSkuIcon1.getRoot() for the included root.
     */
    @NonNull
    public final ItemOrderListPackageIconBinding flSkuIcon1;

    @NonNull
    public final ItemOrderListPackageIconBinding flSkuIcon2;

    @NonNull
    public final ItemOrderListPackageIconBinding flSkuIcon3;

    @NonNull
    public final SimpleDraweeView ivBottomPic;

    @NonNull
    public final LinearLayout layoutOperatorButtonContainer;

    /**
     * Also a nested binding, built from the view found under ll_commodity_info_container.
     */
    @NonNull
    public final ItemOrderListCommodityInfoWithStatusBinding llCommodityInfoContainer;

    @NonNull
    public final LinearLayout llOrderListCommodityInfo;

    @NonNull
    public final LinearLayout lvRewardTipsContent;

    /**
     * Space comes from the androidx.legacy widget package, not android.widget; the layout element
     * with this id must be that class for bind's assignment to succeed.
     */
    @NonNull
    public final Space spaceHelp;

    @NonNull
    public final TextView tvBottomDesc;

    @NonNull
    public final TextView tvCombineOrderDesc;

    @NonNull
    public final TextView tvRewardTipsContent;

    @NonNull
    public final LinearLayout userExpertCommentContainer;

    /**
     * Kept as a plain View, so no nested binding is created for this id and any view class is
     * accepted.
     */
    @NonNull
    public final View vOrderPackageInfoSpace;

    /**
     * Parameters come in the same order as the field declarations, and bind passes them by
     * position. Reordering either side would silently swap views of the same type, such as the
     * Buttons, without any compile error.
     */
    private ItemMyOrderPackageOperatorInfoBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bottomInfoContainer, @NonNull Button btnOrderFormOperatorAccept,
            @NonNull Button btnOrderFormOperatorComment, @NonNull Button btnOrderFormOperatorGetGift,
            @NonNull Button btnOrderFormOperatorGetOrderRefund,
            @NonNull Button btnOrderFormOperatorGetRebate,
            @NonNull Button btnOrderFormOperatorGetRedEnvelope,
            @NonNull Button btnOrderFormOperatorRebuy, @NonNull Button btnOrderFormOperatorReturn,
            @NonNull Button btnOrderFormOperatorReturnProgress,
            @NonNull Button btnOrderFormOperatorTrack, @NonNull Button btnOrderFormServiceProgress,
            @NonNull LinearLayout combineOrderContainer, @NonNull LinearLayout combineOrderHelpLl,
            @NonNull TextView commentWithGiftDesc,
            @NonNull ItemOrderListPackageIconBinding flSkuIcon1,
            @NonNull ItemOrderListPackageIconBinding flSkuIcon2,
            @NonNull ItemOrderListPackageIconBinding flSkuIcon3, @NonNull SimpleDraweeView ivBottomPic,
            @NonNull LinearLayout layoutOperatorButtonContainer,
            @NonNull ItemOrderListCommodityInfoWithStatusBinding llCommodityInfoContainer,
            @NonNull LinearLayout llOrderListCommodityInfo,
            @NonNull LinearLayout lvRewardTipsContent, @NonNull Space spaceHelp,
            @NonNull TextView tvBottomDesc, @NonNull TextView tvCombineOrderDesc,
            @NonNull TextView tvRewardTipsContent, @NonNull LinearLayout userExpertCommentContainer,
            @NonNull View vOrderPackageInfoSpace) {
        // Assignments only. That every argument is non-null comes from the checks in bind, not
        // from the constructor.
        this.rootView = rootView;
        this.bottomInfoContainer = bottomInfoContainer;
        this.btnOrderFormOperatorAccept = btnOrderFormOperatorAccept;
        this.btnOrderFormOperatorComment = btnOrderFormOperatorComment;
        this.btnOrderFormOperatorGetGift = btnOrderFormOperatorGetGift;
        this.btnOrderFormOperatorGetOrderRefund = btnOrderFormOperatorGetOrderRefund;
        this.btnOrderFormOperatorGetRebate = btnOrderFormOperatorGetRebate;
        this.btnOrderFormOperatorGetRedEnvelope = btnOrderFormOperatorGetRedEnvelope;
        this.btnOrderFormOperatorRebuy = btnOrderFormOperatorRebuy;
        this.btnOrderFormOperatorReturn = btnOrderFormOperatorReturn;
        this.btnOrderFormOperatorReturnProgress = btnOrderFormOperatorReturnProgress;
        this.btnOrderFormOperatorTrack = btnOrderFormOperatorTrack;
        this.btnOrderFormServiceProgress = btnOrderFormServiceProgress;
        this.combineOrderContainer = combineOrderContainer;
        this.combineOrderHelpLl = combineOrderHelpLl;
        this.commentWithGiftDesc = commentWithGiftDesc;
        this.flSkuIcon1 = flSkuIcon1;
        this.flSkuIcon2 = flSkuIcon2;
        this.flSkuIcon3 = flSkuIcon3;
        this.ivBottomPic = ivBottomPic;
        this.layoutOperatorButtonContainer = layoutOperatorButtonContainer;
        this.llCommodityInfoContainer = llCommodityInfoContainer;
        this.llOrderListCommodityInfo = llOrderListCommodityInfo;
        this.lvRewardTipsContent = lvRewardTipsContent;
        this.spaceHelp = spaceHelp;
        this.tvBottomDesc = tvBottomDesc;
        this.tvCombineOrderDesc = tvCombineOrderDesc;
        this.tvRewardTipsContent = tvRewardTipsContent;
        this.userExpertCommentContainer = userExpertCommentContainer;
        this.vOrderPackageInfoSpace = vOrderPackageInfoSpace;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyOrderPackageOperatorInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload giving a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyOrderPackageOperatorInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout's own root, which bind casts.
        // The parent, when given, only provides layout params until the addView below attaches the
        // root.
        View root = inflater.inflate(R.layout.item_my_order_package_operator_info, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so if an id is missing, the exception is thrown with
            // the root already added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyOrderPackageOperatorInfoBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the first view not
        // found.
        int id;
        // Every failed null check breaks out of this labelled block to the throw below; only the
        // return at the end of the block leaves it with a result.
        missingId: {
            id = R.id.bottom_info_container;
            LinearLayout bottomInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomInfoContainer == null) {
                break missingId;
            }

            id = R.id.btn_order_form_operator_accept;
            // findChildViewById is generic, so the result is cast to the declared type at this
            // assignment. A view with this id but a different class fails with a
            // ClassCastException, not the missing-view message.
            Button btnOrderFormOperatorAccept = ViewBindings.findChildViewById(rootView, id);
            if (btnOrderFormOperatorAccept == null) {
                break missingId;
            }

            id = R.id.btn_order_form_operator_comment;
            Button btnOrderFormOperatorComment = ViewBindings.findChildViewById(rootView, id);
            if (btnOrderFormOperatorComment == null) {
                break missingId;
            }

            id = R.id.btn_order_form_operator_get_gift;
            Button btnOrderFormOperatorGetGift = ViewBindings.findChildViewById(rootView, id);
            if (btnOrderFormOperatorGetGift == null) {
                break missingId;
            }

            id = R.id.btn_order_form_operator_get_order_refund;
            Button btnOrderFormOperatorGetOrderRefund = ViewBindings.findChildViewById(rootView, id);
            if (btnOrderFormOperatorGetOrderRefund == null) {
                break missingId;
            }

            id = R.id.btn_order_form_operator_get_rebate;
            Button btnOrderFormOperatorGetRebate = ViewBindings.findChildViewById(rootView, id);
            if (btnOrderFormOperatorGetRebate == null) {
                break missingId;
            }

            id = R.id.btn_order_form_operator_get_red_envelope;
            Button btnOrderFormOperatorGetRedEnvelope = ViewBindings.findChildViewById(rootView, id);
            if (btnOrderFormOperatorGetRedEnvelope == null) {
                break missingId;
            }

            id = R.id.btn_order_form_operator_rebuy;
            Button btnOrderFormOperatorRebuy = ViewBindings.findChildViewById(rootView, id);
            if (btnOrderFormOperatorRebuy == null) {
                break missingId;
            }

            id = R.id.btn_order_form_operator_return;
            Button btnOrderFormOperatorReturn = ViewBindings.findChildViewById(rootView, id);
            if (btnOrderFormOperatorReturn == null) {
                break missingId;
            }

            id = R.id.btn_order_form_operator_return_progress;
            Button btnOrderFormOperatorReturnProgress = ViewBindings.findChildViewById(rootView, id);
            if (btnOrderFormOperatorReturnProgress == null) {
                break missingId;
            }

            id = R.id.btn_order_form_operator_track;
            Button btnOrderFormOperatorTrack = ViewBindings.findChildViewById(rootView, id);
            if (btnOrderFormOperatorTrack == null) {
                break missingId;
            }

            id = R.id.btn_order_form_service_progress;
            Button btnOrderFormServiceProgress = ViewBindings.findChildViewById(rootView, id);
            if (btnOrderFormServiceProgress == null) {
                break missingId;
            }

            id = R.id.combine_order_container;
            LinearLayout combineOrderContainer = ViewBindings.findChildViewById(rootView, id);
            if (combineOrderContainer == null) {
                break missingId;
            }

            id = R.id.combine_order_help_ll;
            LinearLayout combineOrderHelpLl = ViewBindings.findChildViewById(rootView, id);
            if (combineOrderHelpLl == null) {
                break missingId;
            }

            // This id, like userExpertCommentContainer, is a camel-case resource name, so the
            // exception message shows it in that form.
            id = R.id.commentWithGiftDesc;
            TextView commentWithGiftDesc = ViewBindings.findChildViewById(rootView, id);
            if (commentWithGiftDesc == null) {
                break missingId;
            }

            id = R.id.fl_sku_icon_1;
            View flSkuIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (flSkuIcon1 == null) {
                break missingId;
            }
            // The nested bind runs only after the null check, so a missing icon include is
            // reported under fl_sku_icon_1 itself.
            ItemOrderListPackageIconBinding binding_flSkuIcon1 = ItemOrderListPackageIconBinding.bind(flSkuIcon1);

            id = R.id.fl_sku_icon_2;
            View flSkuIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (flSkuIcon2 == null) {
                break missingId;
            }
            ItemOrderListPackageIconBinding binding_flSkuIcon2 = ItemOrderListPackageIconBinding.bind(flSkuIcon2);

            id = R.id.fl_sku_icon_3;
            View flSkuIcon3 = ViewBindings.findChildViewById(rootView, id);
            if (flSkuIcon3 == null) {
                break missingId;
            }
            ItemOrderListPackageIconBinding binding_flSkuIcon3 = ItemOrderListPackageIconBinding.bind(flSkuIcon3);

            id = R.id.iv_bottom_pic;
            // SimpleDraweeView is the Fresco image view; the layout element must be that class for
            // this assignment to pass.
            SimpleDraweeView ivBottomPic = ViewBindings.findChildViewById(rootView, id);
            if (ivBottomPic == null) {
                break missingId;
            }

            id = R.id.layout_operator_button_container;
            LinearLayout layoutOperatorButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutOperatorButtonContainer == null) {
                break missingId;
            }

            // Found as a plain View and then wrapped, the same way as the icon includes.
            id = R.id.ll_commodity_info_container;
            View llCommodityInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (llCommodityInfoContainer == null) {
                break missingId;
            }
            ItemOrderListCommodityInfoWithStatusBinding binding_llCommodityInfoContainer = ItemOrderListCommodityInfoWithStatusBinding.bind(llCommodityInfoContainer);

            id = R.id.ll_order_list_commodity_info;
            LinearLayout llOrderListCommodityInfo = ViewBindings.findChildViewById(rootView, id);
            if (llOrderListCommodityInfo == null) {
                break missingId;
            }

            id = R.id.lv_reward_tips_content;
            LinearLayout lvRewardTipsContent = ViewBindings.findChildViewById(rootView, id);
            if (lvRewardTipsContent == null) {
                break missingId;
            }

            id = R.id.space_help;
            Space spaceHelp = ViewBindings.findChildViewById(rootView, id);
            if (spaceHelp == null) {
                break missingId;
            }

            id = R.id.tv_bottom_desc;
            TextView tvBottomDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomDesc == null) {
                break missingId;
            }

            id = R.id.tv_combine_order_desc;
            TextView tvCombineOrderDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCombineOrderDesc == null) {
                break missingId;
            }

            id = R.id.tv_reward_tips_content;
            TextView tvRewardTipsContent = ViewBindings.findChildViewById(rootView, id);
            if (tvRewardTipsContent == null) {
                break missingId;
            }

            id = R.id.userExpertCommentContainer;
            LinearLayout userExpertCommentContainer = ViewBindings.findChildViewById(rootView, id);
            if (userExpertCommentContainer == null) {
                break missingId;
            }

            // Last required lookup; reaching the return below means all twenty-nine children were
            // found.
            id = R.id.v_order_package_info_space;
            View vOrderPackageInfoSpace = ViewBindings.findChildViewById(rootView, id);
            if (vOrderPackageInfoSpace == null) {
                break missingId;
            }

            // The root itself is never looked up, only cast here. A root of another class
            // therefore fails with a ClassCastException after all children were found.
            return new ItemMyOrderPackageOperatorInfoBinding((LinearLayout) rootView, bottomInfoContainer, btnOrderFormOperatorAccept, btnOrderFormOperatorComment, btnOrderFormOperatorGetGift, btnOrderFormOperatorGetOrderRefund, btnOrderFormOperatorGetRebate, btnOrderFormOperatorGetRedEnvelope, btnOrderFormOperatorRebuy, btnOrderFormOperatorReturn, btnOrderFormOperatorReturnProgress, btnOrderFormOperatorTrack, btnOrderFormServiceProgress, combineOrderContainer, combineOrderHelpLl, commentWithGiftDesc, binding_flSkuIcon1, binding_flSkuIcon2, binding_flSkuIcon3, ivBottomPic, layoutOperatorButtonContainer, binding_llCommodityInfoContainer, llOrderListCommodityInfo, lvRewardTipsContent, spaceHelp, tvBottomDesc, tvCombineOrderDesc, tvRewardTipsContent, userExpertCommentContainer, vOrderPackageInfoSpace);
        }
        // getResourceName turns the numeric id into its full package:id/entry name, for example
        // one ending in id/space_help when that lookup failed, and the exception message carries
        // that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
