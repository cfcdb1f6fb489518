/*
 * Binds a FrameLayout holding a title TextView and a separator view. inflate builds the layout and
 * passes the root to bind. bind finds the title first and the separator second and returns both in
 * a binding, or throws a NullPointerException naming the id that was missing first.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class DialogItemUnbindCardTitleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView unbindTitle;
    @NonNull
    public final View unbindTitleSepLine;

    private DialogItemUnbindCardTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView unbindTitle,
            @NonNull View unbindTitleSepLine) {
        this.rootView = rootView;
        this.unbindTitle = unbindTitle;
        this.unbindTitleSepLine = unbindTitleSepLine;
    }

    @NonNull
    public static DialogItemUnbindCardTitleBinding bind(@NonNull View view) {
        // id of the view currently being looked up, reported if it is missing
        int id = R.id.unbindTitle;
        // The order matters only for the error: if unbindTitle is found but unbindTitleSepLine is
        // not, id has already moved on, so the message names the separator.
        TextView unbindTitle = ViewBindings.findChildViewById(view, R.id.unbindTitle);
        if (unbindTitle != null) {
            id = R.id.unbindTitleSepLine;
            View unbindTitleSepLine = ViewBindings.findChildViewById(view, R.id.unbindTitleSepLine);
            if (unbindTitleSepLine != null) {
                // The root is cast to FrameLayout only after both children are found, matching the
                // type getRoot returns.
                return new DialogItemUnbindCardTitleBinding((FrameLayout) view, unbindTitle, unbindTitleSepLine);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogItemUnbindCardTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return DialogItemUnbindCardTitleBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DialogItemUnbindCardTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so the FrameLayout root, not the parent, reaches bind;
        // attaching afterwards needs a non-null parent.
        final View root = inflater.inflate(R.layout.dialog_item_unbind_card_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return DialogItemUnbindCardTitleBinding.bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
