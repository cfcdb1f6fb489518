/*
 * Binds the view_search_result_notice layout. It holds its ConstraintLayout root and one
 * SimpleDraweeView found by ID. inflate creates the layout and delegates to bind, which throws a
 * NullPointerException naming notice_image_view if that child is absent.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ViewSearchResultNoticeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The only child view bound here; non-null whenever an instance exists.
     */
    @NonNull
    public final SimpleDraweeView noticeImageView;

    private ViewSearchResultNoticeBinding(@NonNull ConstraintLayout rootView,
            @NonNull SimpleDraweeView noticeImageView) {
        this.rootView = rootView;
        this.noticeImageView = noticeImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSearchResultNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSearchResultNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root; an attachToParent of true then
        // adds it to parent, which must not be null.
        View root = inflater.inflate(R.layout.view_search_result_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSearchResultNoticeBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the labeled block only routes the null case to the shared error
        // code below, and id can only name notice_image_view.
        missingId: {
            id = R.id.notice_image_view;
            SimpleDraweeView noticeImageView = ViewBindings.findChildViewById(rootView, id);
            if (noticeImageView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new ViewSearchResultNoticeBinding((ConstraintLayout) rootView, noticeImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
