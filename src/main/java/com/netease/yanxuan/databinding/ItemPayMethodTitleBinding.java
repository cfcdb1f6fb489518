/*
 * Holds direct references to the views of the pay-method title row: two text views and a countdown
 * text view. Both inflate methods build the row from item_pay_method_title and pass it to bind.
 * bind looks up each child by id and either returns a binding with every field set or throws
 * naming the first id it could not find.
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
import com.netease.yanxuan.module.pay.viewholder.view.PayMethodTitleCountDownTextView;

public final class ItemPayMethodTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView orderActualPrice;

    @NonNull
    public final PayMethodTitleCountDownTextView orderPayLeftTime;

    @NonNull
    public final TextView tvTopayDesc;

    /**
     * Private, so bind is the only way in, and bind passes only views it has already checked for
     * null.
     */
    private ItemPayMethodTitleBinding(@NonNull LinearLayout rootView,
            @NonNull TextView orderActualPrice,
            @NonNull PayMethodTitleCountDownTextView orderPayLeftTime,
            @NonNull TextView tvTopayDesc) {
        this.rootView = rootView;
        this.orderActualPrice = orderActualPrice;
        this.orderPayLeftTime = orderPayLeftTime;
        this.tvTopayDesc = tvTopayDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPayMethodTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPayMethodTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given so the root gets layout params made for it, but attaching is left to
        // the addView below, which runs only on request.
        View root = inflater.inflate(R.layout.item_pay_method_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPayMethodTitleBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id left in `id`.
        int id;
        missingId: {
            // This lookup order decides which id an error names: if both order_pay_left_time and
            // tv_topay_desc are absent, the message names order_pay_left_time.
            id = R.id.order_actual_price;
            TextView orderActualPrice = ViewBindings.findChildViewById(rootView, id);
            if (orderActualPrice == null) {
                break missingId;
            }

            id = R.id.order_pay_left_time;
            PayMethodTitleCountDownTextView orderPayLeftTime = ViewBindings.findChildViewById(rootView, id);
            if (orderPayLeftTime == null) {
                break missingId;
            }

            id = R.id.tv_topay_desc;
            TextView tvTopayDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTopayDesc == null) {
                break missingId;
            }

            return new ItemPayMethodTitleBinding((LinearLayout) rootView, orderActualPrice,
                    orderPayLeftTime, tvTopayDesc);
        }
        // getResourceName gives the package:type/entry form, so the exception message ends with
        // something like "<package>:id/order_actual_price".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
