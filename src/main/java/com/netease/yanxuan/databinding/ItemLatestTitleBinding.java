/*
 * Gives typed access to the title, more-text and divider views of the item_latest_title layout,
 * whose root must be a ConstraintLayout. Both inflate overloads lead into bind. Bind looks up each
 * required child and builds the object only when all of them are found, so every instance holds
 * non-null views. If a child is missing, bind throws and names the first missing id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

public final class ItemLatestTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final YxTextView tvMore;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewDivider;

    private ItemLatestTitleBinding(@NonNull ConstraintLayout rootView, @NonNull YxTextView tvMore,
            @NonNull TextView tvTitle, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.tvMore = tvMore;
        this.tvTitle = tvTitle;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLatestTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so no parent applies the root's XML layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLatestTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the root itself afterwards. When attachToParent is
        // true, parent must not be null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_latest_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLatestTitleBinding bind(@NonNull View rootView) {
        // On the first missing child, break out with its id and report it below.
        int id;
        missingId: {
            id = R.id.tv_more;
            YxTextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other root fails with
            // ClassCastException even when all three children exist.
            return new ItemLatestTitleBinding((ConstraintLayout) rootView, tvMore, tvTitle,
                    viewDivider);
        }
        // id still holds the lookup that failed; for example, a root without the divider reports
        // the resource name of view_divider.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
