/*
 * Wraps the item_float_draggable_view_layout tree. inflate creates the tree, and bind looks up
 * eight children by ID under the RelativeLayout root and keeps each in a final public field. The
 * root is stored twice: privately for getRoot and publicly as rootView, so both fields hold the
 * same object. bind throws on the first absent child in lookup order, and later children are not
 * searched.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.commidityinfo.view.CycleCountDownTextView;

public final class ItemFloatDraggableViewLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView_;

    @NonNull
    public final ImageView closePicLeft;

    @NonNull
    public final ImageView closePicRight;

    @NonNull
    public final TextView countdown;

    @NonNull
    public final SimpleDraweeView imgBg;

    @NonNull
    public final SimpleDraweeView imgGoods;

    /**
     * Not a child found by ID: bind passes the root itself here, so this equals getRoot().
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView titleValue;

    @NonNull
    public final CycleCountDownTextView tvCyCountDown;

    @NonNull
    public final TextView useCondition;

    /**
     * rootView_ and rootView come seventh-apart in the parameter list, and bind passes the same
     * object to both, so their order must match the call in bind.
     */
    private ItemFloatDraggableViewLayoutBinding(@NonNull RelativeLayout rootView_, @NonNull ImageView closePicLeft,
            @NonNull ImageView closePicRight, @NonNull TextView countdown, @NonNull SimpleDraweeView imgBg,
            @NonNull SimpleDraweeView imgGoods, @NonNull RelativeLayout rootView, @NonNull TextView titleValue,
            @NonNull CycleCountDownTextView tvCyCountDown, @NonNull TextView useCondition) {
        this.rootView_ = rootView_;
        this.closePicLeft = closePicLeft;
        this.closePicRight = closePicRight;
        this.countdown = countdown;
        this.imgBg = imgBg;
        this.imgGoods = imgGoods;
        this.rootView = rootView;
        this.titleValue = titleValue;
        this.tvCyCountDown = tvCyCountDown;
        this.useCondition = useCondition;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ItemFloatDraggableViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFloatDraggableViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, but the view is attached only by the next step. With
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_float_draggable_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFloatDraggableViewLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // id tracks the lookup in progress, so the message names whichever view broke out. For
        // example, if close_pic_left and close_pic_right are found but countdown is not, the
        // message names countdown, and img_bg onward are skipped.
        missingId: {
            id = R.id.close_pic_left;
            ImageView closePicLeft = ViewBindings.findChildViewById(rootView, id);
            if (closePicLeft == null) {
                break missingId;
            }

            id = R.id.close_pic_right;
            ImageView closePicRight = ViewBindings.findChildViewById(rootView, id);
            if (closePicRight == null) {
                break missingId;
            }

            id = R.id.countdown;
            TextView countdown = ViewBindings.findChildViewById(rootView, id);
            if (countdown == null) {
                break missingId;
            }

            id = R.id.img_bg;
            SimpleDraweeView imgBg = ViewBindings.findChildViewById(rootView, id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.img_goods;
            SimpleDraweeView imgGoods = ViewBindings.findChildViewById(rootView, id);
            if (imgGoods == null) {
                break missingId;
            }

            // This cast sits between the img_goods and title_value lookups. If the root is not a
            // RelativeLayout, it throws ClassCastException before the last three children are
            // searched, not the missing-view NullPointerException.
            RelativeLayout rootView_ = (RelativeLayout) rootView;

            id = R.id.title_value;
            TextView titleValue = ViewBindings.findChildViewById(rootView, id);
            if (titleValue == null) {
                break missingId;
            }

            id = R.id.tv_cy_count_down;
            CycleCountDownTextView tvCyCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvCyCountDown == null) {
                break missingId;
            }

            id = R.id.use_condition;
            TextView useCondition = ViewBindings.findChildViewById(rootView, id);
            if (useCondition == null) {
                break missingId;
            }

            // rootView_ is passed twice, in the first and seventh positions, to fill both the
            // private root and the public rootView field.
            return new ItemFloatDraggableViewLayoutBinding(rootView_, closePicLeft, closePicRight, countdown, imgBg,
                    imgGoods, rootView_, titleValue, tvCyCountDown, useCondition);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
