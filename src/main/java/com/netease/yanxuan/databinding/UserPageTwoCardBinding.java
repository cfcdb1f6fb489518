/*
 * Wraps the user_page_two_card layout so callers reach its views through typed fields instead of
 * repeated id lookups. Both inflate overloads build the view tree from that layout and pass its
 * root to bind. bind casts the root to LinearLayout, looks up 18 required children by id in a
 * fixed order, and hands them all to the private constructor. If any lookup returns null, bind
 * stops there and throws a NullPointerException carrying the missing id's resource name. The views
 * come in left and right pairs, with one set of fields for each side.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.userpage.view.ProgressBarView;

/**
 * Holds final references to views that already exist in one inflated tree; it creates no views of
 * its own and keeps no other state.
 */
public final class UserPageTwoCardBinding implements ViewBinding {
    /**
     * Same object as innerLayoutTwo, because bind passes the cast root into both constructor
     * parameters, so getRoot() == innerLayoutTwo for every instance.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout innerLayoutTwo;
    /**
     * Paired with progressBarRight; the left/right naming runs through every pair of fields below,
     * and bind fills each pair with two separate lookups.
     */
    @NonNull
    public final ProgressBarView progressBarLeft;
    @NonNull
    public final ProgressBarView progressBarRight;
    @NonNull
    public final SimpleDraweeView sdvIconPicUrlMiniLeft;
    @NonNull
    public final SimpleDraweeView sdvIconPicUrlMiniRight;
    @NonNull
    public final SimpleDraweeView sdvTitleUrlMiniLeft;
    @NonNull
    public final SimpleDraweeView sdvTitleUrlMiniRight;
    @NonNull
    public final TextView tvComplexContentMiniLeft;
    @NonNull
    public final TextView tvComplexContentMiniRight;
    @NonNull
    public final TextView tvContentLeft;
    @NonNull
    public final TextView tvContentRight;
    @NonNull
    public final TextView tvTitleLeft;
    @NonNull
    public final TextView tvTitleRight;
    /**
     * Looked up from the root, like twoCardLeftNormalContent and twoCardLeftRebateContent, so bind
     * does not check that those two sit inside this layout.
     */
    @NonNull
    public final LinearLayout twoCardLeftLl;
    @NonNull
    public final LinearLayout twoCardLeftNormalContent;
    @NonNull
    public final LinearLayout twoCardLeftRebateContent;
    @NonNull
    public final LinearLayout twoCardRightLl;
    @NonNull
    public final LinearLayout twoCardRightNormalContent;
    @NonNull
    public final LinearLayout twoCardRightRebateContent;

    /**
     * Private, so bind is the only path to an instance; every argument has passed a null check in
     * bind, and the constructor only stores the references.
     */
    private UserPageTwoCardBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout innerLayoutTwo, @NonNull ProgressBarView progressBarLeft,
            @NonNull ProgressBarView progressBarRight,
            @NonNull SimpleDraweeView sdvIconPicUrlMiniLeft,
            @NonNull SimpleDraweeView sdvIconPicUrlMiniRight,
            @NonNull SimpleDraweeView sdvTitleUrlMiniLeft,
            @NonNull SimpleDraweeView sdvTitleUrlMiniRight,
            @NonNull TextView tvComplexContentMiniLeft, @NonNull TextView tvComplexContentMiniRight,
            @NonNull TextView tvContentLeft, @NonNull TextView tvContentRight,
            @NonNull TextView tvTitleLeft, @NonNull TextView tvTitleRight,
            @NonNull LinearLayout twoCardLeftLl, @NonNull LinearLayout twoCardLeftNormalContent,
            @NonNull LinearLayout twoCardLeftRebateContent, @NonNull LinearLayout twoCardRightLl,
            @NonNull LinearLayout twoCardRightNormalContent,
            @NonNull LinearLayout twoCardRightRebateContent) {
        this.rootView = rootView;
        this.innerLayoutTwo = innerLayoutTwo;
        this.progressBarLeft = progressBarLeft;
        this.progressBarRight = progressBarRight;
        this.sdvIconPicUrlMiniLeft = sdvIconPicUrlMiniLeft;
        this.sdvIconPicUrlMiniRight = sdvIconPicUrlMiniRight;
        this.sdvTitleUrlMiniLeft = sdvTitleUrlMiniLeft;
        this.sdvTitleUrlMiniRight = sdvTitleUrlMiniRight;
        this.tvComplexContentMiniLeft = tvComplexContentMiniLeft;
        this.tvComplexContentMiniRight = tvComplexContentMiniRight;
        this.tvContentLeft = tvContentLeft;
        this.tvContentRight = tvContentRight;
        this.tvTitleLeft = tvTitleLeft;
        this.tvTitleRight = tvTitleRight;
        this.twoCardLeftLl = twoCardLeftLl;
        this.twoCardLeftNormalContent = twoCardLeftNormalContent;
        this.twoCardLeftRebateContent = twoCardLeftRebateContent;
        this.twoCardRightLl = twoCardRightLl;
        this.twoCardRightNormalContent = twoCardRightNormalContent;
        this.twoCardRightRebateContent = twoCardRightRebateContent;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
     * methods on the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and leaves the view detached; without a parent LayoutInflater
     * generates no layout params for the root, so the caller must supply them when adding it to a
     * container.
     */
    @NonNull
    public static UserPageTwoCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserPageTwoCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the parent only supplies layout params and attaching is
        // done separately below; with attachToParent true, parent must be non-null because addView
        // is called on it directly.
        View root = inflater.inflate(R.layout.user_page_two_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the new root whether or not it was attached, so a missing id surfaces here
        // as an exception rather than as a half-filled binding.
        return bind(root);
    }

    /**
     * Accepts any view whose tree came from this layout, such as one inflated elsewhere; the root
     * must be a LinearLayout and must contain all 18 ids, otherwise it throws.
     */
    @NonNull
    public static UserPageTwoCardBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        // The labelled block exits only by returning a binding or by break, and every break lands
        // on the throw below, so the code after the block runs only when a view is missing.
        missingId: {
            // The root layout itself serves as the inner layout.
            LinearLayout innerLayoutTwo = (LinearLayout) rootView;
            // The cast above runs before any lookup, so a root of another type fails with
            // ClassCastException before any id is checked. The fixed lookup order decides which id
            // is reported when several are missing: if both progress bars are absent, only
            // progress_bar_left is named.
            id = R.id.progress_bar_left;
            ProgressBarView progressBarLeft = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLeft == null) {
                break missingId;
            }
            id = R.id.progress_bar_right;
            ProgressBarView progressBarRight = ViewBindings.findChildViewById(rootView, id);
            if (progressBarRight == null) {
                break missingId;
            }
            id = R.id.sdv_icon_pic_url_mini_left;
            SimpleDraweeView sdvIconPicUrlMiniLeft = ViewBindings.findChildViewById(rootView, id);
            if (sdvIconPicUrlMiniLeft == null) {
                break missingId;
            }
            id = R.id.sdv_icon_pic_url_mini_right;
            SimpleDraweeView sdvIconPicUrlMiniRight = ViewBindings.findChildViewById(rootView, id);
            if (sdvIconPicUrlMiniRight == null) {
                break missingId;
            }
            id = R.id.sdv_title_url_mini_left;
            SimpleDraweeView sdvTitleUrlMiniLeft = ViewBindings.findChildViewById(rootView, id);
            if (sdvTitleUrlMiniLeft == null) {
                break missingId;
            }
            id = R.id.sdv_title_url_mini_right;
            SimpleDraweeView sdvTitleUrlMiniRight = ViewBindings.findChildViewById(rootView, id);
            if (sdvTitleUrlMiniRight == null) {
                break missingId;
            }
            id = R.id.tv_complex_content_mini_left;
            TextView tvComplexContentMiniLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvComplexContentMiniLeft == null) {
                break missingId;
            }
            id = R.id.tv_complex_content_mini_right;
            TextView tvComplexContentMiniRight = ViewBindings.findChildViewById(rootView, id);
            if (tvComplexContentMiniRight == null) {
                break missingId;
            }
            id = R.id.tv_content_left;
            TextView tvContentLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvContentLeft == null) {
                break missingId;
            }
            id = R.id.tv_content_right;
            TextView tvContentRight = ViewBindings.findChildViewById(rootView, id);
            if (tvContentRight == null) {
                break missingId;
            }
            id = R.id.tv_title_left;
            TextView tvTitleLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleLeft == null) {
                break missingId;
            }
            id = R.id.tv_title_right;
            TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleRight == null) {
                break missingId;
            }
            // The six layouts below are looked up the same way; an id that exists but names a view
            // of a different type fails at the assignment with ClassCastException, not with the
            // missing-id message.
            id = R.id.two_card_left_ll;
            LinearLayout twoCardLeftLl = ViewBindings.findChildViewById(rootView, id);
            if (twoCardLeftLl == null) {
                break missingId;
            }
            id = R.id.two_card_left_normal_content;
            LinearLayout twoCardLeftNormalContent = ViewBindings.findChildViewById(rootView, id);
            if (twoCardLeftNormalContent == null) {
                break missingId;
            }
            id = R.id.two_card_left_rebate_content;
            LinearLayout twoCardLeftRebateContent = ViewBindings.findChildViewById(rootView, id);
            if (twoCardLeftRebateContent == null) {
                break missingId;
            }
            id = R.id.two_card_right_ll;
            LinearLayout twoCardRightLl = ViewBindings.findChildViewById(rootView, id);
            if (twoCardRightLl == null) {
                break missingId;
            }
            id = R.id.two_card_right_normal_content;
            LinearLayout twoCardRightNormalContent = ViewBindings.findChildViewById(rootView, id);
            if (twoCardRightNormalContent == null) {
                break missingId;
            }
            id = R.id.two_card_right_rebate_content;
            LinearLayout twoCardRightRebateContent = ViewBindings.findChildViewById(rootView, id);
            if (twoCardRightRebateContent == null) {
                break missingId;
            }
            // rootView is passed twice, once as the root and once as innerLayoutTwo, both through
            // the same LinearLayout cast.
            return new UserPageTwoCardBinding((LinearLayout) rootView, innerLayoutTwo, progressBarLeft, progressBarRight, sdvIconPicUrlMiniLeft, sdvIconPicUrlMiniRight, sdvTitleUrlMiniLeft, sdvTitleUrlMiniRight, tvComplexContentMiniLeft, tvComplexContentMiniRight, tvContentLeft, tvContentRight, tvTitleLeft, tvTitleRight, twoCardLeftLl, twoCardLeftNormalContent, twoCardLeftRebateContent, twoCardRightLl, twoCardRightNormalContent, twoCardRightRebateContent);
        }
        // id still holds the id that failed, and getResourceName turns it into a readable name
        // such as com.netease.yanxuan:id/tv_title_left.
        String missingId = rootView.getResources().getResourceName(id);
        // The message then reads, for example, Missing required view with ID:
        // com.netease.yanxuan:id/tv_title_left, and the exception type is NullPointerException, so
        // callers matching on type must catch that.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
