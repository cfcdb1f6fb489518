/*
 * Wraps the item_personal_info_avatar row: a relative-layout root with a hint text and a
 * SimpleDraweeView image from the Fresco library. inflate builds the row and passes the tree to
 * bind, which looks up both children by id. bind returns a binding only when both are present;
 * otherwise it throws with the first missing id's resource name.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemPersonalInfoAvatarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView personalInfoAvatarHint;

    @NonNull
    public final SimpleDraweeView personalInfoAvatarImg;

    private ItemPersonalInfoAvatarBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView personalInfoAvatarHint,
            @NonNull SimpleDraweeView personalInfoAvatarImg) {
        this.rootView = rootView;
        this.personalInfoAvatarHint = personalInfoAvatarHint;
        this.personalInfoAvatarImg = personalInfoAvatarImg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPersonalInfoAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPersonalInfoAvatarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added to parent before bind runs, so if bind throws, the row stays attached.
        View root = inflater.inflate(R.layout.item_personal_info_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPersonalInfoAvatarBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id left in `id`.
        int id;
        missingId: {
            id = R.id.personal_info_avatar_hint;
            TextView personalInfoAvatarHint = ViewBindings.findChildViewById(rootView, id);
            if (personalInfoAvatarHint == null) {
                break missingId;
            }

            id = R.id.personal_info_avatar_img;
            // The image must be a SimpleDraweeView or a subclass, since the generic result is cast
            // to that type on assignment.
            SimpleDraweeView personalInfoAvatarImg = ViewBindings.findChildViewById(rootView, id);
            if (personalInfoAvatarImg == null) {
                break missingId;
            }

            // The cast makes a RelativeLayout root a precondition of bind.
            return new ItemPersonalInfoAvatarBinding((RelativeLayout) rootView,
                    personalInfoAvatarHint, personalInfoAvatarImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
