/*
 * Binds a card layout whose LinearLayout root holds a RedEnvelopeHeader and four TextViews, giving
 * a typed, non-null field for each. inflate builds the view tree and passes it to bind. bind takes
 * the root itself as reBg, then looks up the five children in order and throws with the name of
 * the first one missing. The root is therefore exposed twice, through getRoot and through reBg.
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

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.userpage.redenvelope.view.RedEnvelopeHeader;

public final class ItemOperatorPayCompleteSaveMoneyCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the same object as rootView. bind takes it from the root instead of looking it up,
     * so it can never be the missing view.
     */
    @NonNull
    public final LinearLayout reBg;

    @NonNull
    public final TextView reCondition;

    @NonNull
    public final RedEnvelopeHeader reHeaderView;

    @NonNull
    public final TextView reInvalidDate;

    @NonNull
    public final TextView rePostfix;

    @NonNull
    public final TextView reQuota;

    private ItemOperatorPayCompleteSaveMoneyCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout reBg,
            @NonNull TextView reCondition, @NonNull RedEnvelopeHeader reHeaderView, @NonNull TextView reInvalidDate,
            @NonNull TextView rePostfix, @NonNull TextView reQuota) {
        this.rootView = rootView;
        this.reBg = reBg;
        this.reCondition = reCondition;
        this.reHeaderView = reHeaderView;
        this.reInvalidDate = reInvalidDate;
        this.rePostfix = rePostfix;
        this.reQuota = reQuota;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemOperatorPayCompleteSaveMoneyCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOperatorPayCompleteSaveMoneyCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that the returned view is this layout's root, then adds it to
        // parent only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_operator_pay_complete_save_money_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOperatorPayCompleteSaveMoneyCardBinding bind(@NonNull View rootView) {
        // Looks up each child view; the first missing one breaks out with its id for the error below.
        int id;
        missingId: {
            // The root is cast before any lookup runs, so a root that is not a LinearLayout throws
            // a ClassCastException before any missing-id check.
            LinearLayout reBg = (LinearLayout) rootView;
            // The lookups run from re_condition to re_quota, so if several views are absent the
            // error names the earliest one in this order.
            id = R.id.re_condition;
            TextView reCondition = ViewBindings.findChildViewById(rootView, id);
            if (reCondition == null) {
                break missingId;
            }

            id = R.id.re_headerView;
            RedEnvelopeHeader reHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (reHeaderView == null) {
                break missingId;
            }

            id = R.id.re_invalid_date;
            TextView reInvalidDate = ViewBindings.findChildViewById(rootView, id);
            if (reInvalidDate == null) {
                break missingId;
            }

            id = R.id.re_postfix;
            TextView rePostfix = ViewBindings.findChildViewById(rootView, id);
            if (rePostfix == null) {
                break missingId;
            }

            id = R.id.re_quota;
            TextView reQuota = ViewBindings.findChildViewById(rootView, id);
            if (reQuota == null) {
                break missingId;
            }

            return new ItemOperatorPayCompleteSaveMoneyCardBinding((LinearLayout) rootView, reBg, reCondition,
                    reHeaderView, reInvalidDate, rePostfix, reQuota);
        }
        // After a break, id still holds the id of the lookup that failed; for example, it is
        // R.id.re_postfix when only that view is absent. getResourceName turns it into its
        // package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
