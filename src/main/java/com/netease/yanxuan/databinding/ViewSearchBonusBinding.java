/*
 * Binds the view_search_bonus layout. bind looks up thirteen child views under a ConstraintLayout
 * root, in a fixed order, and stores them in an immutable holder. Two of them are
 * SimpleDraweeViews, six are YxTextViews, one is an ImageButton and four are typed only as View.
 * inflate creates the layout and then delegates to bind, so both entry points end in the same
 * checks. Every field is non-null after construction, and the first ID that is missing aborts with
 * a NullPointerException that names it.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

public final class ViewSearchBonusBinding implements ViewBinding {
    /**
     * Held privately; getRoot returns it typed as ConstraintLayout, and bind casts the root to
     * that type, so a layout whose root is another class fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as plain View, so any view class the layout places under btn_search_bonus_get binds
     * here, and callers get only View methods without a cast; shadow, viewDown and viewUp are
     * typed the same way.
     */
    @NonNull
    public final View btnSearchBonusGet;

    @NonNull
    public final ImageButton ibCloseSearchBonus;

    /**
     * Both avatar fields are SimpleDraweeViews, Fresco's image view, looked up under separate IDs
     * in bind, first sdv_search_avatar1 and then sdv_search_avatar2.
     */
    @NonNull
    public final SimpleDraweeView sdvSearchAvatar1;

    @NonNull
    public final SimpleDraweeView sdvSearchAvatar2;

    @NonNull
    public final View shadow;

    /**
     * Bound from R.id.text_view; like the other text fields it is a YxTextView and cannot be null
     * once the binding exists.
     */
    @NonNull
    public final YxTextView textView;

    @NonNull
    public final YxTextView tvDescSearchBonus;

    @NonNull
    public final YxTextView tvSearchBonus;

    @NonNull
    public final YxTextView tvSearchCouponDesc;

    @NonNull
    public final YxTextView tvSearchCouponTime;

    @NonNull
    public final YxTextView tvSearchCouponTitle;

    @NonNull
    public final View viewDown;

    @NonNull
    public final View viewUp;

    /**
     * Callable only from bind, after all thirteen lookups have returned non-null; the argument
     * order must match the field list, because several parameters share a type and a swap would
     * still compile.
     */
    private ViewSearchBonusBinding(@NonNull ConstraintLayout rootView,
            @NonNull View btnSearchBonusGet, @NonNull ImageButton ibCloseSearchBonus,
            @NonNull SimpleDraweeView sdvSearchAvatar1,
            @NonNull SimpleDraweeView sdvSearchAvatar2, @NonNull View shadow,
            @NonNull YxTextView textView, @NonNull YxTextView tvDescSearchBonus,
            @NonNull YxTextView tvSearchBonus, @NonNull YxTextView tvSearchCouponDesc,
            @NonNull YxTextView tvSearchCouponTime, @NonNull YxTextView tvSearchCouponTitle,
            @NonNull View viewDown, @NonNull View viewUp) {
        this.rootView = rootView;
        this.btnSearchBonusGet = btnSearchBonusGet;
        this.ibCloseSearchBonus = ibCloseSearchBonus;
        this.sdvSearchAvatar1 = sdvSearchAvatar1;
        this.sdvSearchAvatar2 = sdvSearchAvatar2;
        this.shadow = shadow;
        this.textView = textView;
        this.tvDescSearchBonus = tvDescSearchBonus;
        this.tvSearchBonus = tvSearchBonus;
        this.tvSearchCouponDesc = tvSearchCouponDesc;
        this.tvSearchCouponTime = tvSearchCouponTime;
        this.tvSearchCouponTitle = tvSearchCouponTitle;
        this.viewDown = viewDown;
        this.viewUp = viewUp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSearchBonusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSearchBonusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that root is the layout root and not parent; attaching is
        // done afterwards with addView, which requires parent to be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_search_bonus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSearchBonusBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump to one shared error path; id always holds
        // the ID being checked, so it names the first missing view. If sdv_search_avatar2 is
        // absent, the three earlier lookups succeed, the fourth breaks, and the nine after it
        // never run.
        missingId: {
            id = R.id.btn_search_bonus_get;
            View btnSearchBonusGet = ViewBindings.findChildViewById(rootView, id);
            if (btnSearchBonusGet == null) {
                break missingId;
            }

            id = R.id.ib_close_search_bonus;
            ImageButton ibCloseSearchBonus = ViewBindings.findChildViewById(rootView, id);
            if (ibCloseSearchBonus == null) {
                break missingId;
            }

            id = R.id.sdv_search_avatar1;
            SimpleDraweeView sdvSearchAvatar1 = ViewBindings.findChildViewById(rootView, id);
            if (sdvSearchAvatar1 == null) {
                break missingId;
            }

            id = R.id.sdv_search_avatar2;
            SimpleDraweeView sdvSearchAvatar2 = ViewBindings.findChildViewById(rootView, id);
            if (sdvSearchAvatar2 == null) {
                break missingId;
            }

            id = R.id.shadow;
            View shadow = ViewBindings.findChildViewById(rootView, id);
            if (shadow == null) {
                break missingId;
            }

            id = R.id.text_view;
            YxTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.tv_desc_search_bonus;
            YxTextView tvDescSearchBonus = ViewBindings.findChildViewById(rootView, id);
            if (tvDescSearchBonus == null) {
                break missingId;
            }

            id = R.id.tv_search_bonus;
            YxTextView tvSearchBonus = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchBonus == null) {
                break missingId;
            }

            id = R.id.tv_search_coupon_desc;
            YxTextView tvSearchCouponDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchCouponDesc == null) {
                break missingId;
            }

            id = R.id.tv_search_coupon_time;
            YxTextView tvSearchCouponTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchCouponTime == null) {
                break missingId;
            }

            id = R.id.tv_search_coupon_title;
            YxTextView tvSearchCouponTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchCouponTitle == null) {
                break missingId;
            }

            id = R.id.view_down;
            View viewDown = ViewBindings.findChildViewById(rootView, id);
            if (viewDown == null) {
                break missingId;
            }

            id = R.id.view_up;
            View viewUp = ViewBindings.findChildViewById(rootView, id);
            if (viewUp == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups have found a view; the cast of rootView is
            // the last step that can fail here.
            return new ViewSearchBonusBinding((ConstraintLayout) rootView, btnSearchBonusGet,
                    ibCloseSearchBonus, sdvSearchAvatar1, sdvSearchAvatar2, shadow, textView,
                    tvDescSearchBonus, tvSearchBonus, tvSearchCouponDesc, tvSearchCouponTime,
                    tvSearchCouponTitle, viewDown, viewUp);
        }
        // Turns the saved numeric ID into its full resource name so that the exception message
        // shows which view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
