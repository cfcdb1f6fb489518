/*
 * Wraps the view tree of the view_operation_layout resource in a holder whose public fields point
 * straight at eight child views under a LinearLayout root. Callers can use either inflate
 * overload, both of which end in bind, or can call bind on a tree they already hold. bind looks up
 * each child by id in a fixed order. It builds the holder only when every lookup succeeds, so a
 * constructed instance never carries a null view. The first id that is not found becomes a
 * NullPointerException naming that resource.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ViewOperationLayoutBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot; it is typed LinearLayout because bind casts
     * the incoming root to that class.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout goBackLiveBtn;

    @NonNull
    public final SimpleDraweeView goBackLiveIcon;

    @NonNull
    public final TextView goodsCount;

    @NonNull
    public final FrameLayout goodsPackage;

    @NonNull
    public final TextView likeCount;

    @NonNull
    public final LinearLayout likeIcon;

    @NonNull
    public final TextView operationTv;

    @NonNull
    public final ImageView shareIcon;

    /**
     * Private, so bind is the only caller, and every argument has already passed its null check by
     * the time it gets here.
     */
    private ViewOperationLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout goBackLiveBtn,
            @NonNull SimpleDraweeView goBackLiveIcon, @NonNull TextView goodsCount,
            @NonNull FrameLayout goodsPackage, @NonNull TextView likeCount, @NonNull LinearLayout likeIcon,
            @NonNull TextView operationTv, @NonNull ImageView shareIcon) {
        this.rootView = rootView;
        this.goBackLiveBtn = goBackLiveBtn;
        this.goBackLiveIcon = goBackLiveIcon;
        this.goodsCount = goodsCount;
        this.goodsPackage = goodsPackage;
        this.likeCount = likeCount;
        this.likeIcon = likeIcon;
        this.operationTv = operationTv;
        this.shareIcon = shareIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOperationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the inflater has nothing to build LayoutParams from, so the
        // root's layout_ attributes in the XML are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOperationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false, so the parent is used only to build the root's
        // LayoutParams and the returned view is the layout root rather than the parent; attaching
        // is done by hand below.
        View root = inflater.inflate(R.layout.view_operation_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, otherwise this throws
            // before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOperationLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Any failed lookup breaks out of this labeled block, which skips the constructor and
        // leaves id on the view that was missing. If both go_back_live_btn and share_icon were
        // absent, only go_back_live_btn would be reported.
        missingId: {
            id = R.id.go_back_live_btn;
            // The generic lookup is cast to the receiving variable's type, so a view with this id
            // but of an unrelated class fails with a ClassCastException rather than a null.
            LinearLayout goBackLiveBtn = ViewBindings.findChildViewById(rootView, id);
            if (goBackLiveBtn == null) {
                break missingId;
            }

            id = R.id.go_back_live_icon;
            SimpleDraweeView goBackLiveIcon = ViewBindings.findChildViewById(rootView, id);
            if (goBackLiveIcon == null) {
                break missingId;
            }

            id = R.id.goods_count;
            TextView goodsCount = ViewBindings.findChildViewById(rootView, id);
            if (goodsCount == null) {
                break missingId;
            }

            id = R.id.goods_package;
            FrameLayout goodsPackage = ViewBindings.findChildViewById(rootView, id);
            if (goodsPackage == null) {
                break missingId;
            }

            id = R.id.like_count;
            TextView likeCount = ViewBindings.findChildViewById(rootView, id);
            if (likeCount == null) {
                break missingId;
            }

            id = R.id.like_icon;
            LinearLayout likeIcon = ViewBindings.findChildViewById(rootView, id);
            if (likeIcon == null) {
                break missingId;
            }

            id = R.id.operation_tv;
            TextView operationTv = ViewBindings.findChildViewById(rootView, id);
            if (operationTv == null) {
                break missingId;
            }

            id = R.id.share_icon;
            ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }

            // All eight views were found; the cast still requires the root itself to be a
            // LinearLayout.
            return new ViewOperationLayoutBinding((LinearLayout) rootView, goBackLiveBtn, goBackLiveIcon,
                    goodsCount, goodsPackage, likeCount, likeIcon, operationTv, shareIcon);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
