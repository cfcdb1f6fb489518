/*
 * Binds the account-association layout: a LinearLayout with a cps row, two texts, and six rows
 * that each reuse one sub-layout bound through ItemAssociateDetailBinding. inflate builds
 * R.layout.activity_associate_account_layout and passes the root to bind. bind looks up all nine
 * ids in a fixed order, wraps each of the six rows in its own nested binding, and constructs this
 * binding only after every lookup succeeds.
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

public final class ActivityAssociateAccountLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llCps;

    /**
     * Nested binding for the row with id lv_mail; the other lv fields below follow the same
     * pattern, each wrapping one row.
     */
    @NonNull
    public final ItemAssociateDetailBinding lvMail;

    @NonNull
    public final ItemAssociateDetailBinding lvMobile;

    @NonNull
    public final ItemAssociateDetailBinding lvQq;

    @NonNull
    public final ItemAssociateDetailBinding lvQyy;

    @NonNull
    public final ItemAssociateDetailBinding lvWb;

    @NonNull
    public final ItemAssociateDetailBinding lvWx;

    @NonNull
    public final TextView tvAccountCancel;

    @NonNull
    public final TextView tvCps;

    private ActivityAssociateAccountLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCps,
            @NonNull ItemAssociateDetailBinding lvMail, @NonNull ItemAssociateDetailBinding lvMobile,
            @NonNull ItemAssociateDetailBinding lvQq, @NonNull ItemAssociateDetailBinding lvQyy,
            @NonNull ItemAssociateDetailBinding lvWb, @NonNull ItemAssociateDetailBinding lvWx,
            @NonNull TextView tvAccountCancel, @NonNull TextView tvCps) {
        this.rootView = rootView;
        this.llCps = llCps;
        this.lvMail = lvMail;
        this.lvMobile = lvMobile;
        this.lvQq = lvQq;
        this.lvQyy = lvQyy;
        this.lvWb = lvWb;
        this.lvWx = lvWx;
        this.tvAccountCancel = tvAccountCancel;
        this.tvCps = tvCps;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAssociateAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAssociateAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates using parent's layout params without attaching; a true attachToParent with a
        // null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_associate_account_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAssociateAccountLayoutBinding bind(@NonNull View rootView) {
        // id holds the view id that was last looked up, reported if it is missing
        int id;
        // The first null lookup breaks out with id left at that view's id, so only the earliest
        // missing view is reported. For example, if ll_cps and lv_mail are found but lv_Mobile is
        // absent, the exception names lv_Mobile and the later ids are never looked up.
        missingId: {
            id = R.id.ll_cps;
            LinearLayout llCps = ViewBindings.findChildViewById(rootView, id);
            if (llCps == null) {
                break missingId;
            }

            id = R.id.lv_mail;
            // Found as a plain View because it serves only as the root handed to the nested
            // binding.
            View lvMail = ViewBindings.findChildViewById(rootView, id);
            if (lvMail == null) {
                break missingId;
            }
            // Wraps the row before the next lookup runs; anything ItemAssociateDetailBinding.bind
            // throws is not caught here and leaves this method directly, not through the missingId
            // path.
            ItemAssociateDetailBinding binding_lvMail = ItemAssociateDetailBinding.bind(lvMail);

            // The resource id is spelled lv_Mobile with a capital M, unlike the other row ids, and
            // it must match the layout exactly.
            id = R.id.lv_Mobile;
            View lvMobile = ViewBindings.findChildViewById(rootView, id);
            if (lvMobile == null) {
                break missingId;
            }
            ItemAssociateDetailBinding binding_lvMobile = ItemAssociateDetailBinding.bind(lvMobile);

            id = R.id.lv_qq;
            View lvQq = ViewBindings.findChildViewById(rootView, id);
            if (lvQq == null) {
                break missingId;
            }
            ItemAssociateDetailBinding binding_lvQq = ItemAssociateDetailBinding.bind(lvQq);

            id = R.id.lv_qyy;
            View lvQyy = ViewBindings.findChildViewById(rootView, id);
            if (lvQyy == null) {
                break missingId;
            }
            ItemAssociateDetailBinding binding_lvQyy = ItemAssociateDetailBinding.bind(lvQyy);

            id = R.id.lv_wb;
            View lvWb = ViewBindings.findChildViewById(rootView, id);
            if (lvWb == null) {
                break missingId;
            }
            ItemAssociateDetailBinding binding_lvWb = ItemAssociateDetailBinding.bind(lvWb);

            id = R.id.lv_wx;
            View lvWx = ViewBindings.findChildViewById(rootView, id);
            if (lvWx == null) {
                break missingId;
            }
            ItemAssociateDetailBinding binding_lvWx = ItemAssociateDetailBinding.bind(lvWx);

            // The two plain TextViews are checked last, after all six nested row bindings have
            // been built.
            id = R.id.tv_account_cancel;
            TextView tvAccountCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountCancel == null) {
                break missingId;
            }

            id = R.id.tv_cps;
            TextView tvCps = ViewBindings.findChildViewById(rootView, id);
            if (tvCps == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ActivityAssociateAccountLayoutBinding((LinearLayout) rootView, llCps, binding_lvMail,
                    binding_lvMobile, binding_lvQq, binding_lvQyy, binding_lvWb, binding_lvWx, tvAccountCancel, tvCps);
        }
        // getResourceName resolves the id left by the failed lookup into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
