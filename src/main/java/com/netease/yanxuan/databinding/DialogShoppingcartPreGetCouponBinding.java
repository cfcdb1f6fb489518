/*
 * Binds the pre-get coupon dialog layout to typed fields for its content container, coupon list
 * frame and RecyclerView, three text views and a close view. Both inflate overloads inflate the
 * layout without letting the inflater attach it, optionally add it to the parent, and then call
 * bind. bind checks seven child ids in turn, each only after the previous one succeeds. It builds
 * the binding only when all seven are present, and otherwise throws for the first one missing.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class DialogShoppingcartPreGetCouponBinding implements ViewBinding {
    @NonNull
    public final FrameLayout flCouponList;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Same instance as rootView, because bind passes the cast root for both constructor arguments.
     */
    @NonNull
    public final RelativeLayout rvContainer;
    @NonNull
    public final RecyclerView rvCouponList;
    @NonNull
    public final TextView tvRemind;
    @NonNull
    public final TextView tvResultMsg;
    @NonNull
    public final TextView tvTimeRange;
    @NonNull
    public final View vClose;

    private DialogShoppingcartPreGetCouponBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flCouponList, @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rvContainer, @NonNull RecyclerView rvCouponList, @NonNull TextView tvRemind, @NonNull TextView tvResultMsg, @NonNull TextView tvTimeRange, @NonNull View vClose) {
        this.rootView = rootView;
        this.flCouponList = flCouponList;
        this.rlContent = rlContent;
        this.rvContainer = rvContainer;
        this.rvCouponList = rvCouponList;
        this.tvRemind = tvRemind;
        this.tvResultMsg = tvResultMsg;
        this.tvTimeRange = tvTimeRange;
        this.vClose = vClose;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogShoppingcartPreGetCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root stays detached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShoppingcartPreGetCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only to build layout params, and attaching happens in the
        // following step; that step needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_shoppingcart_pre_get_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShoppingcartPreGetCouponBinding bind(@NonNull View rootView) {
        // id is set just before each lookup, so the error names the first required view not found.
        // For example, if fl_coupon_list, rl_content and rv_coupon_list exist but tv_remind is
        // missing, the message names tv_remind.
        int id = R.id.fl_coupon_list;
        FrameLayout flCouponList = ViewBindings.findChildViewById(rootView, R.id.fl_coupon_list);
        if (flCouponList != null) {
            id = R.id.rl_content;
            RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, R.id.rl_content);
            if (rlContent != null) {
                // The cast happens after rl_content is found and before rv_coupon_list is
                // searched. A root of another type therefore throws ClassCastException instead of
                // the missing-view error.
                RelativeLayout rvContainer = (RelativeLayout) rootView;
                id = R.id.rv_coupon_list;
                RecyclerView rvCouponList = ViewBindings.findChildViewById(rootView, R.id.rv_coupon_list);
                if (rvCouponList != null) {
                    id = R.id.tv_remind;
                    TextView tvRemind = ViewBindings.findChildViewById(rootView, R.id.tv_remind);
                    if (tvRemind != null) {
                        id = R.id.tv_result_msg;
                        TextView tvResultMsg = ViewBindings.findChildViewById(rootView, R.id.tv_result_msg);
                        if (tvResultMsg != null) {
                            id = R.id.tv_time_range;
                            TextView tvTimeRange = ViewBindings.findChildViewById(rootView, R.id.tv_time_range);
                            if (tvTimeRange != null) {
                                id = R.id.v_close;
                                View vClose = ViewBindings.findChildViewById(rootView, R.id.v_close);
                                if (vClose != null) {
                                    // rvContainer is passed twice, as the root and as the
                                    // rvContainer field, so getRoot() and rvContainer return the
                                    // same view.
                                    return new DialogShoppingcartPreGetCouponBinding(rvContainer, flCouponList, rlContent, rvContainer, rvCouponList, tvRemind, tvResultMsg, tvTimeRange, vClose);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id, and that name
        // is appended to the fixed message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
