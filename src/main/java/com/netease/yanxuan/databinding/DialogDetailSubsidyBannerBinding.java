/*
 * Wraps the subsidy banner dialog layout so callers get typed references to its title, content
 * text, button, cancel image button and activity entrance row instead of looking each one up by
 * id. The inflate methods build the layout and hand its root to bind. bind resolves every child
 * view once and either returns a fully populated binding or throws, naming the first id it could
 * not find. The root ConstraintLayout is held twice, as the private root and as the public
 * container field.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class DialogDetailSubsidyBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView button;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView content;
    @NonNull
    public final ImageButton ivCancel;
    @NonNull
    public final LinearLayout lvActivityEntrance;
    @NonNull
    public final TextView tvTitle;

    private DialogDetailSubsidyBannerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView button,
            @NonNull ConstraintLayout container, @NonNull TextView content, @NonNull ImageButton ivCancel,
            @NonNull LinearLayout lvActivityEntrance, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.button = button;
        this.container = container;
        this.content = content;
        this.ivCancel = ivCancel;
        this.lvActivityEntrance = lvActivityEntrance;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogDetailSubsidyBannerBinding bind(@NonNull View view) {
        // id of the view currently being looked up, reported if it is missing
        int id = R.id.button;
        // Each lookup searches below the root in a fixed order, and id is updated before each one,
        // so the thrown message names the first missing view; for example, if button and content
        // are found but iv_cancel is not, the message ends with the iv_cancel resource name.
        TextView button = ViewBindings.findChildViewById(view, R.id.button);
        if (button != null) {
            // The root itself is the container, so it is cast rather than searched for; a root
            // that is not a ConstraintLayout fails here with ClassCastException.
            ConstraintLayout container = (ConstraintLayout) view;
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(view, R.id.content);
            if (content != null) {
                id = R.id.iv_cancel;
                ImageButton ivCancel = ViewBindings.findChildViewById(view, R.id.iv_cancel);
                if (ivCancel != null) {
                    id = R.id.lv_activity_entrance;
                    LinearLayout lvActivityEntrance = ViewBindings.findChildViewById(view,
                            R.id.lv_activity_entrance);
                    if (lvActivityEntrance != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
                        if (tvTitle != null) {
                            return new DialogDetailSubsidyBannerBinding(container, button, container, content,
                                    ivCancel, lvActivityEntrance, tvTitle);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that lookup's id, which is
        // turned into its resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogDetailSubsidyBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached.
        return DialogDetailSubsidyBannerBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDetailSubsidyBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater derive the root's layout
        // params from parent without adding it; adding is done just below, only when requested.
        final View root = inflater.inflate(R.layout.dialog_detail_subsidy_banner, parent, false);
        // attachToParent set to true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return DialogDetailSubsidyBannerBinding.bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
