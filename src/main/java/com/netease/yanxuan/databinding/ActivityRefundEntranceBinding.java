/*
 * Holds typed references to the activity_refund_entrance layout: a LinearLayout root, five
 * FrameLayout dividers and seven rows, each kept as an ItemUserpageCommonBinding rather than as a
 * raw view. bind finds the children by id in a fixed order, dividers first and then rows, and
 * passes each row view it finds to ItemUserpageCommonBinding.bind before moving on to the next
 * lookup. Both inflate overloads create the view tree and end in bind, and only bind reaches the
 * private constructor. The first child that cannot be found stops everything with a
 * NullPointerException naming its id, and no later lookup or nested bind runs.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ActivityRefundEntranceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each divider is held only as the FrameLayout that bind found under its id.
     */
    @NonNull
    public final FrameLayout dividerApplyExchange;

    @NonNull
    public final FrameLayout dividerApplyInvoice;

    @NonNull
    public final FrameLayout dividerProtectEntrance;

    @NonNull
    public final FrameLayout dividerRefundEntrance;

    @NonNull
    public final FrameLayout dividerRepairEntrance;

    /**
     * Holds the binding returned for the row found under layout_apply_exchange, not the row view
     * itself; all seven rows use the same binding type, so each exposes the same fields.
     */
    @NonNull
    public final ItemUserpageCommonBinding layoutApplyExchange;

    @NonNull
    public final ItemUserpageCommonBinding layoutApplyProtectEntrance;

    @NonNull
    public final ItemUserpageCommonBinding layoutApplyRefundEntrance;

    @NonNull
    public final ItemUserpageCommonBinding layoutApplyRepairEntrance;

    @NonNull
    public final ItemUserpageCommonBinding layoutInvoice;

    @NonNull
    public final ItemUserpageCommonBinding layoutOnlineCustomerService;

    @NonNull
    public final ItemUserpageCommonBinding layoutProgressRefundEntrance;

    /**
     * Arguments are positional: the five dividers come first, then the seven rows. Swapping two
     * arguments of the same type would still compile but would bind the wrong views to the fields.
     */
    private ActivityRefundEntranceBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout dividerApplyExchange, @NonNull FrameLayout dividerApplyInvoice,
            @NonNull FrameLayout dividerProtectEntrance, @NonNull FrameLayout dividerRefundEntrance,
            @NonNull FrameLayout dividerRepairEntrance,
            @NonNull ItemUserpageCommonBinding layoutApplyExchange,
            @NonNull ItemUserpageCommonBinding layoutApplyProtectEntrance,
            @NonNull ItemUserpageCommonBinding layoutApplyRefundEntrance,
            @NonNull ItemUserpageCommonBinding layoutApplyRepairEntrance,
            @NonNull ItemUserpageCommonBinding layoutInvoice,
            @NonNull ItemUserpageCommonBinding layoutOnlineCustomerService,
            @NonNull ItemUserpageCommonBinding layoutProgressRefundEntrance) {
        this.rootView = rootView;
        this.dividerApplyExchange = dividerApplyExchange;
        this.dividerApplyInvoice = dividerApplyInvoice;
        this.dividerProtectEntrance = dividerProtectEntrance;
        this.dividerRefundEntrance = dividerRefundEntrance;
        this.dividerRepairEntrance = dividerRepairEntrance;
        this.layoutApplyExchange = layoutApplyExchange;
        this.layoutApplyProtectEntrance = layoutApplyProtectEntrance;
        this.layoutApplyRefundEntrance = layoutApplyRefundEntrance;
        this.layoutApplyRepairEntrance = layoutApplyRepairEntrance;
        this.layoutInvoice = layoutInvoice;
        this.layoutOnlineCustomerService = layoutOnlineCustomerService;
        this.layoutProgressRefundEntrance = layoutProgressRefundEntrance;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The same LinearLayout that bind received and cast.
        return rootView;
    }

    @NonNull
    public static ActivityRefundEntranceBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root gets no parent to resolve its
        // layout_ attributes against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRefundEntranceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so the layout_ attributes fit that parent;
        // parent must be non-null when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_refund_entrance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRefundEntranceBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // A break from anywhere inside this block jumps to the throw after it. id always holds the
        // id of the lookup that failed, because each lookup first assigns id and a break happens
        // only right after a lookup.
        missingId: {
            // Dividers are looked up first, so a missing divider is reported before any row is
            // looked up or bound.
            id = R.id.divider_apply_exchange;
            FrameLayout dividerApplyExchange = ViewBindings.findChildViewById(rootView, id);
            if (dividerApplyExchange == null) {
                break missingId;
            }

            id = R.id.divider_apply_invoice;
            FrameLayout dividerApplyInvoice = ViewBindings.findChildViewById(rootView, id);
            if (dividerApplyInvoice == null) {
                break missingId;
            }

            id = R.id.divider_protect_entrance;
            FrameLayout dividerProtectEntrance = ViewBindings.findChildViewById(rootView, id);
            if (dividerProtectEntrance == null) {
                break missingId;
            }

            id = R.id.divider_refund_entrance;
            FrameLayout dividerRefundEntrance = ViewBindings.findChildViewById(rootView, id);
            if (dividerRefundEntrance == null) {
                break missingId;
            }

            id = R.id.divider_repair_entrance;
            FrameLayout dividerRepairEntrance = ViewBindings.findChildViewById(rootView, id);
            if (dividerRepairEntrance == null) {
                break missingId;
            }

            // From here on, each result is typed as a plain View because it is only passed to
            // ItemUserpageCommonBinding.bind and is not stored.
            id = R.id.layout_apply_exchange;
            View layoutApplyExchange = ViewBindings.findChildViewById(rootView, id);
            if (layoutApplyExchange == null) {
                break missingId;
            }
            // Any exception from ItemUserpageCommonBinding.bind is not caught here. It leaves this
            // method directly instead of reaching the missing-id throw below.
            ItemUserpageCommonBinding binding_layoutApplyExchange = ItemUserpageCommonBinding.bind(layoutApplyExchange);

            id = R.id.layout_apply_protect_entrance;
            View layoutApplyProtectEntrance = ViewBindings.findChildViewById(rootView, id);
            if (layoutApplyProtectEntrance == null) {
                break missingId;
            }
            ItemUserpageCommonBinding binding_layoutApplyProtectEntrance = ItemUserpageCommonBinding.bind(layoutApplyProtectEntrance);

            id = R.id.layout_apply_refund_entrance;
            View layoutApplyRefundEntrance = ViewBindings.findChildViewById(rootView, id);
            if (layoutApplyRefundEntrance == null) {
                break missingId;
            }
            ItemUserpageCommonBinding binding_layoutApplyRefundEntrance = ItemUserpageCommonBinding.bind(layoutApplyRefundEntrance);

            id = R.id.layout_apply_repair_entrance;
            View layoutApplyRepairEntrance = ViewBindings.findChildViewById(rootView, id);
            if (layoutApplyRepairEntrance == null) {
                break missingId;
            }
            ItemUserpageCommonBinding binding_layoutApplyRepairEntrance = ItemUserpageCommonBinding.bind(layoutApplyRepairEntrance);

            id = R.id.layout_invoice;
            View layoutInvoice = ViewBindings.findChildViewById(rootView, id);
            if (layoutInvoice == null) {
                break missingId;
            }
            ItemUserpageCommonBinding binding_layoutInvoice = ItemUserpageCommonBinding.bind(layoutInvoice);

            // The online customer service row is looked up after the four apply rows and the
            // invoice row. It is bound the same way as they are.
            id = R.id.layout_online_customer_service;
            View layoutOnlineCustomerService = ViewBindings.findChildViewById(rootView, id);
            if (layoutOnlineCustomerService == null) {
                break missingId;
            }
            ItemUserpageCommonBinding binding_layoutOnlineCustomerService = ItemUserpageCommonBinding.bind(layoutOnlineCustomerService);

            id = R.id.layout_progress_refund_entrance;
            View layoutProgressRefundEntrance = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgressRefundEntrance == null) {
                break missingId;
            }
            // This is the last lookup. Once it succeeds, all twelve children and all seven nested
            // bindings are available.
            ItemUserpageCommonBinding binding_layoutProgressRefundEntrance = ItemUserpageCommonBinding.bind(layoutProgressRefundEntrance);

            // The root is cast to LinearLayout only after every lookup has passed. A root of the
            // wrong type therefore fails with ClassCastException only once every child was found.
            return new ActivityRefundEntranceBinding((LinearLayout) rootView, dividerApplyExchange,
                    dividerApplyInvoice, dividerProtectEntrance, dividerRefundEntrance,
                    dividerRepairEntrance, binding_layoutApplyExchange,
                    binding_layoutApplyProtectEntrance, binding_layoutApplyRefundEntrance,
                    binding_layoutApplyRepairEntrance, binding_layoutInvoice,
                    binding_layoutOnlineCustomerService, binding_layoutProgressRefundEntrance);
        }
        // For example, if divider_refund_entrance is absent, the first three dividers are found,
        // id is left at divider_refund_entrance, and none of the rows are looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
