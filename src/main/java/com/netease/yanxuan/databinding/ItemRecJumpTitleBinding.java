/*
 * Binds the item_rec_jump_title layout and exposes its LinearLayout root plus an icon ImageView
 * and a name TextView found by id. The inflate overloads create the tree and hand it to bind. bind
 * checks the two ids in a fixed order and returns a binding only if both views exist. Otherwise it
 * throws, naming the first id it could not find.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemRecJumpTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivImageTitleIcon;

    @NonNull
    public final TextView tvImageTitleName;

    private ItemRecJumpTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImageTitleIcon,
            @NonNull TextView tvImageTitleName) {
        this.rootView = rootView;
        this.ivImageTitleIcon = ivImageTitleIcon;
        this.tvImageTitleName = tvImageTitleName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecJumpTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecJumpTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching is a separate step, so bind
        // always receives the layout's own root.
        View root = inflater.inflate(R.layout.item_rec_jump_title, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecJumpTitleBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The lookups run icon first, then name. If both views are absent, the error names
            // iv_image_title_icon, because the block breaks at the first failure.
            id = R.id.iv_image_title_icon;
            // findChildViewById is generic, so a view with this id but of another type throws
            // ClassCastException at this assignment instead of returning null.
            ImageView ivImageTitleIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivImageTitleIcon == null) {
                break missingId;
            }

            id = R.id.tv_image_title_name;
            TextView tvImageTitleName = ViewBindings.findChildViewById(rootView, id);
            if (tvImageTitleName == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout.
            return new ItemRecJumpTitleBinding((LinearLayout) rootView, ivImageTitleIcon, tvImageTitleName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
