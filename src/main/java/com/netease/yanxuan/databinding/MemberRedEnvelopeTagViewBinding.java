/*
 * Binds a small tag view layout, a FrameLayout whose single required child is a TextView holding
 * the tag text. Inflation goes through the inflate overloads and ends in bind. bind checks for
 * item_tag and throws with its resource name when it is absent.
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

public final class MemberRedEnvelopeTagViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView itemTag;

    private MemberRedEnvelopeTagViewBinding(@NonNull FrameLayout rootView, @NonNull TextView itemTag) {
        this.rootView = rootView;
        this.itemTag = itemTag;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberRedEnvelopeTagViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root carries no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MemberRedEnvelopeTagViewBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attachment happens through addView so that
        // the layout root, not the parent, is bound.
        View root = inflater.inflate(R.layout.member_red_envelope_tag_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MemberRedEnvelopeTagViewBinding bind(@NonNull View rootView) {
        // Only one id is required, so the check and the error are written inline without a labeled
        // block.
        TextView itemTag = ViewBindings.findChildViewById(rootView, R.id.item_tag);
        if (itemTag == null) {
            String missingId = rootView.getResources().getResourceName(R.id.item_tag);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a FrameLayout, or the cast throws.
        return new MemberRedEnvelopeTagViewBinding((FrameLayout) rootView, itemTag);
    }
}
