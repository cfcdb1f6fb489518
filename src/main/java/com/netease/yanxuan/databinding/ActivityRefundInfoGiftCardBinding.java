/*
 * Holds typed references to the activity_refund_info_gift_card layout, whose root is an
 * ObservableScrollView that also serves as svRefundInfo. The other children are three EditTexts
 * and four TextViews. bind looks them up by id in a fixed order and takes svRefundInfo from the
 * root by a cast. Only when every lookup succeeds does it call the private constructor. Both
 * inflate overloads end in bind, and the first missing child ends binding with a
 * NullPointerException naming its id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.refund.info.view.ObservableScrollView;

public final class ActivityRefundInfoGiftCardBinding implements ViewBinding {
    /**
     * Returned by getRoot. Because bind casts the root to ObservableScrollView, this layout's root
     * must be of that type.
     */
    @NonNull
    private final ObservableScrollView rootView;

    @NonNull
    public final EditText etDescriptionRefundInfo;

    @NonNull
    public final EditText etNameRefundInfo;

    @NonNull
    public final EditText etPhoneRefundInfo;

    @NonNull
    public final TextView refundSubmit;

    /**
     * Refers to the same view as rootView, taken by a cast rather than found by id.
     */
    @NonNull
    public final ObservableScrollView svRefundInfo;

    @NonNull
    public final TextView tvCheckRulesRefundInfo;

    @NonNull
    public final TextView tvCountRefundInfo;

    @NonNull
    public final TextView tvReasonRefundInfo;

    /**
     * Arguments are positional, and three EditTexts and four TextViews share types. A swapped pair
     * would compile but would bind the wrong views.
     */
    private ActivityRefundInfoGiftCardBinding(@NonNull ObservableScrollView rootView,
            @NonNull EditText etDescriptionRefundInfo, @NonNull EditText etNameRefundInfo,
            @NonNull EditText etPhoneRefundInfo, @NonNull TextView refundSubmit,
            @NonNull ObservableScrollView svRefundInfo, @NonNull TextView tvCheckRulesRefundInfo,
            @NonNull TextView tvCountRefundInfo, @NonNull TextView tvReasonRefundInfo) {
        this.rootView = rootView;
        this.etDescriptionRefundInfo = etDescriptionRefundInfo;
        this.etNameRefundInfo = etNameRefundInfo;
        this.etPhoneRefundInfo = etPhoneRefundInfo;
        this.refundSubmit = refundSubmit;
        this.svRefundInfo = svRefundInfo;
        this.tvCheckRulesRefundInfo = tvCheckRulesRefundInfo;
        this.tvCountRefundInfo = tvCountRefundInfo;
        this.tvReasonRefundInfo = tvReasonRefundInfo;
    }

    @Override
    @NonNull
    public ObservableScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRefundInfoGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root's layout_ attributes have no
        // parent to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRefundInfoGiftCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching so the layout_ attributes suit it. parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_refund_info_gift_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRefundInfoGiftCardBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each failed lookup breaks to the throw after this block. id then still holds the id that
        // was just searched, so only the first missing view is reported.
        missingId: {
            // The three EditTexts are looked up first, in description, name, phone order.
            id = R.id.et_description_refund_info;
            EditText etDescriptionRefundInfo = ViewBindings.findChildViewById(rootView, id);
            if (etDescriptionRefundInfo == null) {
                break missingId;
            }

            id = R.id.et_name_refund_info;
            EditText etNameRefundInfo = ViewBindings.findChildViewById(rootView, id);
            if (etNameRefundInfo == null) {
                break missingId;
            }

            id = R.id.et_phone_refund_info;
            EditText etPhoneRefundInfo = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneRefundInfo == null) {
                break missingId;
            }

            id = R.id.refund_submit;
            TextView refundSubmit = ViewBindings.findChildViewById(rootView, id);
            if (refundSubmit == null) {
                break missingId;
            }

            // This step has no lookup and no id assignment, so it cannot break. If the root is not
            // an ObservableScrollView, the cast throws ClassCastException after the first four
            // lookups have succeeded.
            ObservableScrollView svRefundInfo = (ObservableScrollView) rootView;

            id = R.id.tv_check_rules_refund_info;
            TextView tvCheckRulesRefundInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckRulesRefundInfo == null) {
                break missingId;
            }

            id = R.id.tv_count_refund_info;
            TextView tvCountRefundInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvCountRefundInfo == null) {
                break missingId;
            }

            // This is the final lookup. A missing tv_reason_refund_info is reported only after
            // every other child was found.
            id = R.id.tv_reason_refund_info;
            TextView tvReasonRefundInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvReasonRefundInfo == null) {
                break missingId;
            }

            // The root is passed both as rootView and as svRefundInfo, so getRoot() and
            // svRefundInfo return one view.
            return new ActivityRefundInfoGiftCardBinding((ObservableScrollView) rootView,
                    etDescriptionRefundInfo, etNameRefundInfo, etPhoneRefundInfo, refundSubmit,
                    svRefundInfo, tvCheckRulesRefundInfo, tvCountRefundInfo, tvReasonRefundInfo);
        }
        // For example, if et_phone_refund_info is absent, id holds R.id.et_phone_refund_info, and
        // the message names it while refund_submit and the later views are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
