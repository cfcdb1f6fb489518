/*
 * Binds a ConstraintLayout tab item from item_tab_view to its seven children: an image and an
 * extra ImageView, two containers, a YxTextView title and two TextViews. Both inflate overloads
 * lead to bind, which looks the children up in a fixed order and builds the binding only when all
 * seven are found. The first child not found stops the lookups and throws a NullPointerException
 * naming its id. The fields are final, so one binding keeps the same seven views.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

public final class ItemTabViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SimpleDraweeView imgMainpageTabIcon;

    @NonNull
    public final ImageView ivExtraIcon;

    /**
     * Typed as FrameLayout; the lookup result is assigned to that type, so a child of another
     * class under mainpage_icon_container fails with ClassCastException in bind.
     */
    @NonNull
    public final FrameLayout mainpageIconContainer;

    @NonNull
    public final RelativeLayout rlTabIconMain;

    @NonNull
    public final YxTextView txtMainpageTabTitle;

    @NonNull
    public final TextView txtTabMsgPopo;

    @NonNull
    public final TextView txtTabSubscribePopo;

    private ItemTabViewBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView imgMainpageTabIcon,
                               @NonNull ImageView ivExtraIcon, @NonNull FrameLayout mainpageIconContainer,
                               @NonNull RelativeLayout rlTabIconMain, @NonNull YxTextView txtMainpageTabTitle,
                               @NonNull TextView txtTabMsgPopo, @NonNull TextView txtTabSubscribePopo) {
        this.rootView = rootView;
        this.imgMainpageTabIcon = imgMainpageTabIcon;
        this.ivExtraIcon = ivExtraIcon;
        this.mainpageIconContainer = mainpageIconContainer;
        this.rlTabIconMain = rlTabIconMain;
        this.txtMainpageTabTitle = txtMainpageTabTitle;
        this.txtTabMsgPopo = txtTabMsgPopo;
        this.txtTabSubscribePopo = txtTabSubscribePopo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTabViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tab item with no parent layout params; the caller attaches getRoot()
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTabViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflating with attach false returns the tab item itself rather than the parent, with
        // layout params taken from parent; attaching is done by the addView below only when asked.
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_tab_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTabViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The seven lookups run in the order img_mainpage_tab_icon, iv_extra_icon,
        // mainpage_icon_container, rl_tab_icon_main, txt_mainpage_tab_title, txt_tab_msg_popo,
        // txt_tab_subscribe_popo. id is set before each one, so a break leaves it on the failing
        // child. For example, if the first four are found but txt_mainpage_tab_title is not, id
        // holds R.id.txt_mainpage_tab_title and the two later lookups never run.
        missingId:
        {
            id = R.id.img_mainpage_tab_icon;
            SimpleDraweeView imgMainpageTabIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgMainpageTabIcon == null) {
                break missingId;
            }

            id = R.id.iv_extra_icon;
            ImageView ivExtraIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivExtraIcon == null) {
                break missingId;
            }

            id = R.id.mainpage_icon_container;
            FrameLayout mainpageIconContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainpageIconContainer == null) {
                break missingId;
            }

            id = R.id.rl_tab_icon_main;
            RelativeLayout rlTabIconMain = ViewBindings.findChildViewById(rootView, id);
            if (rlTabIconMain == null) {
                break missingId;
            }

            id = R.id.txt_mainpage_tab_title;
            YxTextView txtMainpageTabTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtMainpageTabTitle == null) {
                break missingId;
            }

            // Two plain TextViews follow the YxTextView title; each has its own null check and
            // break, like the lookups before them.
            id = R.id.txt_tab_msg_popo;
            TextView txtTabMsgPopo = ViewBindings.findChildViewById(rootView, id);
            if (txtTabMsgPopo == null) {
                break missingId;
            }

            id = R.id.txt_tab_subscribe_popo;
            TextView txtTabSubscribePopo = ViewBindings.findChildViewById(rootView, id);
            if (txtTabSubscribePopo == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null, which matches the @NonNull
            // fields the constructor fills.
            return new ItemTabViewBinding((ConstraintLayout) rootView, imgMainpageTabIcon, ivExtraIcon,
                    mainpageIconContainer, rlTabIconMain, txtMainpageTabTitle, txtTabMsgPopo, txtTabSubscribePopo);
        }
        // When several children are absent, only the earliest in lookup order appears in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
