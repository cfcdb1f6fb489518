/*
 * Binds the view_search_result layout under a FrameLayout root. bind looks up seven child views by
 * ID and reuses the root itself as searchResultFl. The results go into an immutable holder whose
 * fields are all non-null. inflate builds the layout and delegates to bind. A missing child aborts
 * binding with a NullPointerException that names the first ID not found, in the order bind checks
 * them.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;
import com.netease.yanxuan.module.selector.view.SelectorsView;

public final class ViewSearchResultBinding implements ViewBinding {
    /**
     * Private, and returned by getRoot typed as FrameLayout; it is the same object as
     * searchResultFl.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout btnShowGoods;

    @NonNull
    public final ImageView cartEntry;

    @NonNull
    public final ImageView image;

    /**
     * Not a child lookup: bind assigns the root view here, so searchResultFl == getRoot() for
     * every instance.
     */
    @NonNull
    public final FrameLayout searchResultFl;

    /**
     * Typed as plain View, so whatever view class carries search_result_progress in the layout
     * binds here.
     */
    @NonNull
    public final View searchResultProgress;

    @NonNull
    public final HTRefreshRecyclerView searchResultRv;

    @NonNull
    public final SelectorsView searchResultSv;

    @NonNull
    public final YxTextView tvSearchBonusButton;

    /**
     * Private, so bind is the only path to an instance; it has already verified every child view
     * it passes in.
     */
    private ViewSearchResultBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout btnShowGoods, @NonNull ImageView cartEntry,
            @NonNull ImageView image, @NonNull FrameLayout searchResultFl,
            @NonNull View searchResultProgress, @NonNull HTRefreshRecyclerView searchResultRv,
            @NonNull SelectorsView searchResultSv, @NonNull YxTextView tvSearchBonusButton) {
        this.rootView = rootView;
        this.btnShowGoods = btnShowGoods;
        this.cartEntry = cartEntry;
        this.image = image;
        this.searchResultFl = searchResultFl;
        this.searchResultProgress = searchResultProgress;
        this.searchResultRv = searchResultRv;
        this.searchResultSv = searchResultSv;
        this.tvSearchBonusButton = tvSearchBonusButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that root is the layout root rather than parent, which bind needs;
        // when attachToParent is true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.view_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSearchResultBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before looking it up, so a break leaves id naming the
        // failed view; if cart_entry is missing, id is R.id.cart_entry and image is never looked
        // up.
        missingId: {
            id = R.id.btn_show_goods;
            ConstraintLayout btnShowGoods = ViewBindings.findChildViewById(rootView, id);
            if (btnShowGoods == null) {
                break missingId;
            }

            id = R.id.cart_entry;
            ImageView cartEntry = ViewBindings.findChildViewById(rootView, id);
            if (cartEntry == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // Needs no lookup or null check, since the root is this field; the cast throws
            // ClassCastException if the layout root is not a FrameLayout.
            FrameLayout searchResultFl = (FrameLayout) rootView;

            id = R.id.search_result_progress;
            View searchResultProgress = ViewBindings.findChildViewById(rootView, id);
            if (searchResultProgress == null) {
                break missingId;
            }

            id = R.id.search_result_rv;
            HTRefreshRecyclerView searchResultRv = ViewBindings.findChildViewById(rootView, id);
            if (searchResultRv == null) {
                break missingId;
            }

            id = R.id.search_result_sv;
            SelectorsView searchResultSv = ViewBindings.findChildViewById(rootView, id);
            if (searchResultSv == null) {
                break missingId;
            }

            id = R.id.tv_search_bonus_button;
            YxTextView tvSearchBonusButton = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchBonusButton == null) {
                break missingId;
            }

            return new ViewSearchResultBinding((FrameLayout) rootView, btnShowGoods, cartEntry,
                    image, searchResultFl, searchResultProgress, searchResultRv, searchResultSv,
                    tvSearchBonusButton);
        }
        // Only a break reaches this line; the resource name of the saved id makes up the end of
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
