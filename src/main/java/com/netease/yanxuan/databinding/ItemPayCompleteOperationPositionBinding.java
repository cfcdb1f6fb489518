/*
 * Binds the item_pay_complete_operation_position layout, a LinearLayout whose fifteen children
 * include plain containers, text and image views, and view classes from the app's orderform and
 * pay modules. The two inflate overloads inflate the layout and pass it to bind, and bind also
 * serves callers that already hold an inflated view. bind resolves the children one after another
 * in a fixed order and builds the binding only when all fifteen are present. Otherwise it stops at
 * the first gap and throws. The public fields are final, so each instance refers to one view tree
 * for its whole life.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.orderform.view.CommonResourceBannerView;
import com.netease.yanxuan.module.orderform.view.OrderWithdrawView;
import com.netease.yanxuan.module.pay.viewholder.view.MemberPlaceHolder;
import com.netease.yanxuan.module.pay.viewholder.view.PointPlaceHolder;
import com.netease.yanxuan.module.pay.viewholder.view.ScratchCardPlaceHolder;
import com.netease.yanxuan.module.pay.viewholder.view.SharePlaceHolder;

public final class ItemPayCompleteOperationPositionBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it as a LinearLayout so callers
     * need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout dotDivider;

    @NonNull
    public final SimpleDraweeView imgOldWithNew;

    @NonNull
    public final RelativeLayout inviteContainer;

    @NonNull
    public final MemberPlaceHolder leftMember;

    @NonNull
    public final PointPlaceHolder leftPoint;

    @NonNull
    public final LinearLayout operationContainer;

    @NonNull
    public final TextView operationPosTitle;

    @NonNull
    public final FrameLayout operationSuperMemContainer;

    @NonNull
    public final SimpleDraweeView operationSuperMemGift;

    @NonNull
    public final CommonResourceBannerView pcaOrderBannerResourse;

    @NonNull
    public final OrderWithdrawView pcaOrderWithdraw;

    @NonNull
    public final LinearLayout resourcePositionContainer;

    @NonNull
    public final ScratchCardPlaceHolder rightScratchCard;

    @NonNull
    public final SharePlaceHolder rightShare;

    @NonNull
    public final TextView tvInviteTitle;

    /**
     * Private, so instances come only from bind, after every argument has been checked non-null.
     * The fields are then plain assignments with no copying or validation.
     */
    private ItemPayCompleteOperationPositionBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout dotDivider, @NonNull SimpleDraweeView imgOldWithNew,
            @NonNull RelativeLayout inviteContainer, @NonNull MemberPlaceHolder leftMember,
            @NonNull PointPlaceHolder leftPoint, @NonNull LinearLayout operationContainer,
            @NonNull TextView operationPosTitle, @NonNull FrameLayout operationSuperMemContainer,
            @NonNull SimpleDraweeView operationSuperMemGift,
            @NonNull CommonResourceBannerView pcaOrderBannerResourse,
            @NonNull OrderWithdrawView pcaOrderWithdraw,
            @NonNull LinearLayout resourcePositionContainer,
            @NonNull ScratchCardPlaceHolder rightScratchCard, @NonNull SharePlaceHolder rightShare,
            @NonNull TextView tvInviteTitle) {
        this.rootView = rootView;
        this.dotDivider = dotDivider;
        this.imgOldWithNew = imgOldWithNew;
        this.inviteContainer = inviteContainer;
        this.leftMember = leftMember;
        this.leftPoint = leftPoint;
        this.operationContainer = operationContainer;
        this.operationPosTitle = operationPosTitle;
        this.operationSuperMemContainer = operationSuperMemContainer;
        this.operationSuperMemGift = operationSuperMemGift;
        this.pcaOrderBannerResourse = pcaOrderBannerResourse;
        this.pcaOrderWithdraw = pcaOrderWithdraw;
        this.resourcePositionContainer = resourcePositionContainer;
        this.rightScratchCard = rightScratchCard;
        this.rightShare = rightShare;
        this.tvInviteTitle = tvInviteTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPayCompleteOperationPositionBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no layout params from a container and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPayCompleteOperationPositionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater even when not attaching, so the root's layout
        // attributes are resolved against it. Attaching afterwards with addView keeps the return
        // value as the inflated root instead of parent.
        View root = inflater.inflate(R.layout.item_pay_complete_operation_position, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPayCompleteOperationPositionBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the same order as the constructor parameters. The order matters only for
        // the error, because the first missing id met is the one reported. For example, if both
        // left_point and right_share are absent, the exception names left_point because its check
        // comes first.
        missingId: {
            id = R.id.dot_divider;
            LinearLayout dotDivider = ViewBindings.findChildViewById(rootView, id);
            if (dotDivider == null) {
                break missingId;
            }

            id = R.id.img_old_with_new;
            SimpleDraweeView imgOldWithNew = ViewBindings.findChildViewById(rootView, id);
            if (imgOldWithNew == null) {
                break missingId;
            }

            id = R.id.invite_container;
            RelativeLayout inviteContainer = ViewBindings.findChildViewById(rootView, id);
            if (inviteContainer == null) {
                break missingId;
            }

            id = R.id.left_member;
            // Custom view types go through the same lookup. Here the generic return is cast to
            // MemberPlaceHolder, and a view of another class with this id throws a
            // ClassCastException.
            MemberPlaceHolder leftMember = ViewBindings.findChildViewById(rootView, id);
            if (leftMember == null) {
                break missingId;
            }

            id = R.id.left_point;
            PointPlaceHolder leftPoint = ViewBindings.findChildViewById(rootView, id);
            if (leftPoint == null) {
                break missingId;
            }

            id = R.id.operation_container;
            LinearLayout operationContainer = ViewBindings.findChildViewById(rootView, id);
            if (operationContainer == null) {
                break missingId;
            }

            id = R.id.operation_pos_title;
            TextView operationPosTitle = ViewBindings.findChildViewById(rootView, id);
            if (operationPosTitle == null) {
                break missingId;
            }

            id = R.id.operation_super_mem_container;
            // This is a FrameLayout lookup. As at every step, a failure here breaks out before any
            // later child is searched, so views listed after it are never looked up.
            FrameLayout operationSuperMemContainer = ViewBindings.findChildViewById(rootView, id);
            if (operationSuperMemContainer == null) {
                break missingId;
            }

            id = R.id.operation_super_mem_gift;
            SimpleDraweeView operationSuperMemGift = ViewBindings.findChildViewById(rootView, id);
            if (operationSuperMemGift == null) {
                break missingId;
            }

            id = R.id.pca_order_banner_resourse;
            CommonResourceBannerView pcaOrderBannerResourse = ViewBindings.findChildViewById(rootView, id);
            if (pcaOrderBannerResourse == null) {
                break missingId;
            }

            id = R.id.pca_order_withdraw;
            OrderWithdrawView pcaOrderWithdraw = ViewBindings.findChildViewById(rootView, id);
            if (pcaOrderWithdraw == null) {
                break missingId;
            }

            id = R.id.resource_position_container;
            LinearLayout resourcePositionContainer = ViewBindings.findChildViewById(rootView, id);
            if (resourcePositionContainer == null) {
                break missingId;
            }

            id = R.id.right_scratch_card;
            ScratchCardPlaceHolder rightScratchCard = ViewBindings.findChildViewById(rootView, id);
            if (rightScratchCard == null) {
                break missingId;
            }

            id = R.id.right_share;
            SharePlaceHolder rightShare = ViewBindings.findChildViewById(rootView, id);
            if (rightShare == null) {
                break missingId;
            }

            id = R.id.tv_invite_title;
            TextView tvInviteTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteTitle == null) {
                break missingId;
            }

            // Every child found is non-null at this point, matching the @NonNull annotations on
            // the fields. The root cast requires rootView itself to be a LinearLayout.
            return new ItemPayCompleteOperationPositionBinding((LinearLayout) rootView, dotDivider,
                    imgOldWithNew, inviteContainer, leftMember, leftPoint, operationContainer,
                    operationPosTitle, operationSuperMemContainer, operationSuperMemGift,
                    pcaOrderBannerResourse, pcaOrderWithdraw, resourcePositionContainer,
                    rightScratchCard, rightShare, tvInviteTitle);
        }
        // getResourceName turns the failing id back into its package:type/entry name, so the
        // message says which child was missing. An id unknown to these resources would raise
        // Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is a NullPointerException even though no null was dereferenced, so callers
        // catching binding failures must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
