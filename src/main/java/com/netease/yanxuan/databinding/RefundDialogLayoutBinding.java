/*
 * Binds the refund_dialog_layout view tree to fourteen typed fields: a cancel image, a text input
 * with a counter text, three parallel good, justSoSo and noGood groups, a reason container and a
 * submit text. Both inflate overloads create the tree and hand it to bind. bind resolves every
 * child by ID, in the same alphabetical order as the fields, and either returns a complete holder
 * or throws naming the first missing ID. Once built, the holder never changes.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.flowlayout.FlowLayout;

/**
 * Each of the three groups good, justSoSo and noGood is held as an ImageView, a LinearLayout and a
 * TextView, so code that treats them alike can handle them in parallel.
 */
public final class RefundDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView dialogCancel;

    @NonNull
    public final EditText etDescriptionRefundInfo;

    @NonNull
    public final ImageView goodImg;

    @NonNull
    public final LinearLayout goodLl;

    @NonNull
    public final TextView goodTv;

    @NonNull
    public final ImageView justSoSoImg;

    @NonNull
    public final LinearLayout justSoSoLl;

    @NonNull
    public final TextView justSoSoTv;

    @NonNull
    public final ImageView noGoodImg;

    @NonNull
    public final LinearLayout noGoodLl;

    @NonNull
    public final TextView noGoodTv;

    /**
     * Typed as the app's own FlowLayout, so the element with this ID in the layout must be that
     * class or a subclass.
     */
    @NonNull
    public final FlowLayout reasonContainer;

    @NonNull
    public final TextView submit;

    @NonNull
    public final TextView tvCountRefundInfo;

    /**
     * Private and fed only by bind, with parameters in field order; adding a view means updating
     * the field, this list and the lookup sequence together.
     */
    private RefundDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView dialogCancel,
            @NonNull EditText etDescriptionRefundInfo, @NonNull ImageView goodImg, @NonNull LinearLayout goodLl,
            @NonNull TextView goodTv, @NonNull ImageView justSoSoImg, @NonNull LinearLayout justSoSoLl,
            @NonNull TextView justSoSoTv, @NonNull ImageView noGoodImg, @NonNull LinearLayout noGoodLl,
            @NonNull TextView noGoodTv, @NonNull FlowLayout reasonContainer, @NonNull TextView submit,
            @NonNull TextView tvCountRefundInfo) {
        this.rootView = rootView;
        this.dialogCancel = dialogCancel;
        this.etDescriptionRefundInfo = etDescriptionRefundInfo;
        this.goodImg = goodImg;
        this.goodLl = goodLl;
        this.goodTv = goodTv;
        this.justSoSoImg = justSoSoImg;
        this.justSoSoLl = justSoSoLl;
        this.justSoSoTv = justSoSoTv;
        this.noGoodImg = noGoodImg;
        this.noGoodLl = noGoodLl;
        this.noGoodTv = noGoodTv;
        this.reasonContainer = reasonContainer;
        this.submit = submit;
        this.tvCountRefundInfo = tvCountRefundInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefundDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefundDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the new tree detached while still letting parent supply layout parameters,
        // so the root's layout attributes are honoured even when the tree is not attached.
        View root = inflater.inflate(R.layout.refund_dialog_layout, parent, false);
        // A true attachToParent with a null parent fails at addView, so the two arguments must
        // agree.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefundDialogLayoutBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds the ID of the view that could not be
        // found.
        int id;
        // The labelled block lets any failed lookup jump straight to the shared error path below
        // instead of repeating the throw fourteen times.
        missingId: {
            id = R.id.dialog_cancel;
            ImageView dialogCancel = ViewBindings.findChildViewById(rootView, id);
            if (dialogCancel == null) {
                break missingId;
            }

            id = R.id.et_description_refund_info;
            // findChildViewById returns a generic type, so a view of the wrong class under this ID
            // fails here with ClassCastException rather than returning null.
            EditText etDescriptionRefundInfo = ViewBindings.findChildViewById(rootView, id);
            if (etDescriptionRefundInfo == null) {
                break missingId;
            }

            id = R.id.good_img;
            ImageView goodImg = ViewBindings.findChildViewById(rootView, id);
            if (goodImg == null) {
                break missingId;
            }

            id = R.id.good_ll;
            LinearLayout goodLl = ViewBindings.findChildViewById(rootView, id);
            if (goodLl == null) {
                break missingId;
            }

            id = R.id.good_tv;
            TextView goodTv = ViewBindings.findChildViewById(rootView, id);
            if (goodTv == null) {
                break missingId;
            }

            id = R.id.just_so_so_img;
            ImageView justSoSoImg = ViewBindings.findChildViewById(rootView, id);
            if (justSoSoImg == null) {
                break missingId;
            }

            id = R.id.just_so_so_ll;
            LinearLayout justSoSoLl = ViewBindings.findChildViewById(rootView, id);
            if (justSoSoLl == null) {
                break missingId;
            }

            id = R.id.just_so_so_tv;
            TextView justSoSoTv = ViewBindings.findChildViewById(rootView, id);
            if (justSoSoTv == null) {
                break missingId;
            }

            id = R.id.no_good_img;
            ImageView noGoodImg = ViewBindings.findChildViewById(rootView, id);
            if (noGoodImg == null) {
                break missingId;
            }

            id = R.id.no_good_ll;
            LinearLayout noGoodLl = ViewBindings.findChildViewById(rootView, id);
            if (noGoodLl == null) {
                break missingId;
            }

            id = R.id.no_good_tv;
            TextView noGoodTv = ViewBindings.findChildViewById(rootView, id);
            if (noGoodTv == null) {
                break missingId;
            }

            id = R.id.reason_container;
            // The found view is cast to FlowLayout on assignment; a plain layout under
            // reason_container would fail at this point.
            FlowLayout reasonContainer = ViewBindings.findChildViewById(rootView, id);
            if (reasonContainer == null) {
                break missingId;
            }

            id = R.id.submit;
            TextView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.tv_count_refund_info;
            TextView tvCountRefundInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvCountRefundInfo == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeed; the root must be a LinearLayout for
            // the cast to pass.
            return new RefundDialogLayoutBinding((LinearLayout) rootView, dialogCancel, etDescriptionRefundInfo,
                    goodImg, goodLl, goodTv, justSoSoImg, justSoSoLl, justSoSoTv, noGoodImg, noGoodLl, noGoodTv,
                    reasonContainer, submit, tvCountRefundInfo);
        }
        // For example, if submit is missing but the eleven earlier views are found, id equals
        // R.id.submit and the message names that resource; tv_count_refund_info is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
