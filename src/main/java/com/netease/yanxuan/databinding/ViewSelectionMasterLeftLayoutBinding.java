/*
 * Binds the view_selection_master_left_layout layout, whose RelativeLayout root holds six
 * looked-up children: two LinearLayouts, a SimpleDraweeView and three YxTextViews. inflate builds
 * the layout and passes its root to bind. bind checks each child in a fixed order and builds the
 * immutable holder only when all are found; otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

public final class ViewSelectionMasterLeftLayoutBinding implements ViewBinding {
    /**
     * Kept private; getRoot returns it typed as RelativeLayout, and bind's cast fails with
     * ClassCastException if the layout root has another type.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Both LinearLayout fields, this one and titleContainer, come from their own IDs in bind;
     * neither is the root.
     */
    @NonNull
    public final LinearLayout avatarNickNameContainer;

    @NonNull
    public final SimpleDraweeView imgRcmdAvatar;

    /**
     * The three text fields share the YxTextView type, so their order in the constructor call
     * matters: swapping two would compile but bind the wrong views.
     */
    @NonNull
    public final YxTextView rcmdSecondarySubTitle;

    @NonNull
    public final YxTextView rcmdSecondaryTitle;

    @NonNull
    public final LinearLayout titleContainer;

    @NonNull
    public final YxTextView tvRcmdName;

    /**
     * Private; bind calls it only after all six lookups have returned non-null views, and it
     * stores the references as given.
     */
    private ViewSelectionMasterLeftLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout avatarNickNameContainer, @NonNull SimpleDraweeView imgRcmdAvatar,
            @NonNull YxTextView rcmdSecondarySubTitle, @NonNull YxTextView rcmdSecondaryTitle,
            @NonNull LinearLayout titleContainer, @NonNull YxTextView tvRcmdName) {
        this.rootView = rootView;
        this.avatarNickNameContainer = avatarNickNameContainer;
        this.imgRcmdAvatar = imgRcmdAvatar;
        this.rcmdSecondarySubTitle = rcmdSecondarySubTitle;
        this.rcmdSecondaryTitle = rcmdSecondaryTitle;
        this.titleContainer = titleContainer;
        this.tvRcmdName = tvRcmdName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSelectionMasterLeftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSelectionMasterLeftLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the result is the layout root that bind expects;
        // attachToParent true relies on parent being non-null for addView.
        View root = inflater.inflate(R.layout.view_selection_master_left_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSelectionMasterLeftLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so when one returns null the break carries that ID out;
        // if rcmd_secondary_title is missing, the first three lookups succeed, and title_container
        // and tv_rcmd_name are never searched.
        missingId: {
            id = R.id.avatar_nick_name_container;
            LinearLayout avatarNickNameContainer = ViewBindings.findChildViewById(rootView, id);
            if (avatarNickNameContainer == null) {
                break missingId;
            }

            id = R.id.img_rcmd_avatar;
            SimpleDraweeView imgRcmdAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgRcmdAvatar == null) {
                break missingId;
            }

            id = R.id.rcmd_secondary_sub_title;
            YxTextView rcmdSecondarySubTitle = ViewBindings.findChildViewById(rootView, id);
            if (rcmdSecondarySubTitle == null) {
                break missingId;
            }

            id = R.id.rcmd_secondary_title;
            YxTextView rcmdSecondaryTitle = ViewBindings.findChildViewById(rootView, id);
            if (rcmdSecondaryTitle == null) {
                break missingId;
            }

            id = R.id.title_container;
            LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            id = R.id.tv_rcmd_name;
            YxTextView tvRcmdName = ViewBindings.findChildViewById(rootView, id);
            if (tvRcmdName == null) {
                break missingId;
            }

            // Runs only when all six children were found; the only failure left here is the cast
            // of the root.
            return new ViewSelectionMasterLeftLayoutBinding((RelativeLayout) rootView,
                    avatarNickNameContainer, imgRcmdAvatar, rcmdSecondarySubTitle,
                    rcmdSecondaryTitle, titleContainer, tvRcmdName);
        }
        // Reached only through a break; getResourceName converts the ID of the first missing view
        // into a readable name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
