/*
 * Binds the order search layout to typed references for its four required children: a FrameLayout
 * content container, an HTRefreshRecyclerView for results, a YXBaseSearchViewBar and a
 * HistoryRecordView. Both inflate overloads lead into bind. bind looks up each child by id below
 * the root and stops at the first one that is absent, throwing an exception. Otherwise it passes
 * the root and the four children to the private constructor. The object holds only final
 * references, so it keeps pointing at the views found at bind time even if the tree changes later.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.searchview.HistoryRecordView;
import com.netease.yanxuan.common.talnolor.view.searchview.YXBaseSearchViewBar;

public final class ActivityOrderSearchBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, cast to LinearLayout, and is returned unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final HTRefreshRecyclerView hsvOrderSearchResult;

    @NonNull
    public final YXBaseSearchViewBar searchBar;

    @NonNull
    public final HistoryRecordView vHistoryRecord;

    private ActivityOrderSearchBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentContainer,
            @NonNull HTRefreshRecyclerView hsvOrderSearchResult, @NonNull YXBaseSearchViewBar searchBar,
            @NonNull HistoryRecordView vHistoryRecord) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.hsvOrderSearchResult = hsvOrderSearchResult;
        this.searchBar = searchBar;
        this.vHistoryRecord = vHistoryRecord;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no container builds layout params for the root, so its layout_
        // attributes from the XML are not applied until something else adds it with params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root. With
        // attachToRoot false the inflater returns the inflated root rather than the parent, and
        // bind needs that root. When attachToParent is true, parent must not be null, since
        // addView is then called on it.
        View root = inflater.inflate(R.layout.activity_order_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderSearchBinding bind(@NonNull View rootView) {
        // Remembers the id of the first missing child so it can be reported.
        int id;
        // Every lookup sets id before searching, so a break leaves id on the failing child. Checks
        // run in field order: if both search_bar and v_history_record are absent, only search_bar
        // is named.
        missingId: {
            id = R.id.content_container;
            FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.hsv_order_search_result;
            HTRefreshRecyclerView hsvOrderSearchResult = ViewBindings.findChildViewById(rootView, id);
            if (hsvOrderSearchResult == null) {
                break missingId;
            }

            id = R.id.search_bar;
            YXBaseSearchViewBar searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.v_history_record;
            HistoryRecordView vHistoryRecord = ViewBindings.findChildViewById(rootView, id);
            if (vHistoryRecord == null) {
                break missingId;
            }

            // Throws ClassCastException if the view given to bind is not a LinearLayout.
            return new ActivityOrderSearchBinding((LinearLayout) rootView, contentContainer, hsvOrderSearchResult, searchBar, vHistoryRecord);
        }
        // getResourceName turns the int into the full package:type/entry name, for example one
        // ending in id/content_container, which becomes the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
