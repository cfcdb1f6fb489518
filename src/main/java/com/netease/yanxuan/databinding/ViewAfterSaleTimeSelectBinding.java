/*
 * Binds a confirm TextView and two WheelViews from view_after_sale_time_select, whose views are
 * inflated directly into a caller-supplied parent. Because inflate adds the views to parent,
 * parent itself is passed to bind and becomes the binding's root, so getRoot returns that
 * container rather than a newly inflated view.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.wheelpicker.WheelView;

public final class ViewAfterSaleTimeSelectBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final WheelView wvDay;
    @NonNull
    public final WheelView wvTime;

    private ViewAfterSaleTimeSelectBinding(@NonNull View rootView, @NonNull TextView tvConfirm,
                                           @NonNull WheelView wvDay, @NonNull WheelView wvTime) {
        this.rootView = rootView;
        this.tvConfirm = tvConfirm;
        this.wvDay = wvDay;
        this.wvTime = wvTime;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAfterSaleTimeSelectBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here
        // with a NullPointerException whose message is "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent; its return value is not
        // kept because the children are looked up from parent next.
        inflater.inflate(R.layout.view_after_sale_time_select, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewAfterSaleTimeSelectBinding bind(@NonNull View rootView) {
        int id;
        // Control falls through to the constructor only after all three lookups succeed; any null
        // breaks out to the error path below with id still holding the failing ID.
        missingId:
        {
            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.wv_day;
            WheelView wvDay = ViewBindings.findChildViewById(rootView, id);
            if (wvDay == null) {
                break missingId;
            }

            id = R.id.wv_time;
            WheelView wvTime = ViewBindings.findChildViewById(rootView, id);
            if (wvTime == null) {
                break missingId;
            }

            return new ViewAfterSaleTimeSelectBinding(rootView, tvConfirm, wvDay, wvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
