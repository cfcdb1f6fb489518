/*
 * Gives typed access to the single title text view of the item_left_tag_title layout, whose root
 * is a LinearLayout. The inflate overloads lead to bind. Bind builds the object only if tv_title
 * is found; otherwise it throws a NullPointerException naming that id.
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

import com.netease.yanxuan.R;

public final class ItemLeftTagTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    private ItemLeftTagTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLeftTagTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLeftTagTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never lets the inflater attach. It adds the root itself when asked, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_left_tag_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLeftTagTitleBinding bind(@NonNull View rootView) {
        // On a missing child, break out with its id and report it below.
        int id;
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Needs a LinearLayout root; otherwise this cast throws ClassCastException.
            return new ItemLeftTagTitleBinding((LinearLayout) rootView, tvTitle);
        }
        // Only tv_title can be missing here, so at this point id always names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
