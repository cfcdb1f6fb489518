/*
 * Binds a LinearLayout holding a title text and a description text. inflate creates the layout and
 * passes its root to bind. bind finds both texts by id and returns them together, or throws a
 * NullPointerException naming whichever id was missing first.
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

public final class DialogItemChooseCardTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView chooseCardTitle;
    @NonNull
    public final TextView chooseCardTitleDesc;

    private DialogItemChooseCardTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView chooseCardTitle,
            @NonNull TextView chooseCardTitleDesc) {
        this.rootView = rootView;
        this.chooseCardTitle = chooseCardTitle;
        this.chooseCardTitleDesc = chooseCardTitleDesc;
    }

    @NonNull
    public static DialogItemChooseCardTitleBinding bind(@NonNull View view) {
        // id of the view currently being looked up, reported if it is missing
        int id = R.id.chooseCardTitle;
        // chooseCardTitle is checked before chooseCardTitleDesc, so when both are absent the
        // message names only chooseCardTitle.
        TextView chooseCardTitle = ViewBindings.findChildViewById(view, R.id.chooseCardTitle);
        if (chooseCardTitle != null) {
            id = R.id.chooseCardTitleDesc;
            TextView chooseCardTitleDesc = ViewBindings.findChildViewById(view,
                    R.id.chooseCardTitleDesc);
            if (chooseCardTitleDesc != null) {
                // Both texts exist; the root is cast to LinearLayout, so a layout with another
                // root type throws ClassCastException here.
                return new DialogItemChooseCardTitleBinding((LinearLayout) view, chooseCardTitle,
                        chooseCardTitleDesc);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogItemChooseCardTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return DialogItemChooseCardTitleBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DialogItemChooseCardTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is left false so inflate returns the layout root itself; attaching is done below
        // and needs parent to be non-null.
        final View root = inflater.inflate(R.layout.dialog_item_choose_card_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return DialogItemChooseCardTitleBinding.bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
