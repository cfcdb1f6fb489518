/*
 * Binds the item_comment_default_good_comment layout, a LinearLayout holding one required
 * TextView, default_good_comment_desc. With a single child to find, bind checks it directly and
 * throws with that id's resource name if it is absent. The inflate overloads inflate detached,
 * optionally attach to a parent, and pass the root to bind.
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

public final class ItemCommentDefaultGoodCommentBinding implements ViewBinding {
    @NonNull
    public final TextView defaultGoodCommentDesc;

    @NonNull
    private final LinearLayout rootView;

    private ItemCommentDefaultGoodCommentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView defaultGoodCommentDesc) {
        this.rootView = rootView;
        this.defaultGoodCommentDesc = defaultGoodCommentDesc;
    }

    @NonNull
    public static ItemCommentDefaultGoodCommentBinding bind(@NonNull View rootView) {
        TextView defaultGoodCommentDesc = ViewBindings.findChildViewById(rootView, R.id.default_good_comment_desc);
        if (defaultGoodCommentDesc == null) {
            // getResourceName turns the integer id into its resource name so the message names the
            // missing view.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.default_good_comment_desc)));
        }
        // The cast requires the layout root to be a LinearLayout.
        return new ItemCommentDefaultGoodCommentBinding((LinearLayout)rootView, defaultGoodCommentDesc);
    }

    @NonNull
    public static ItemCommentDefaultGoodCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentDefaultGoodCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind receives the item root, not the parent.
        View root = inflater.inflate(R.layout.item_comment_default_good_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
