/*
 * Builds ItemCollectSynolorBinding from the item_collect_synolor layout. bind searches the root
 * for eight child views by id, one after another, and constructs the object only when every search
 * succeeds; otherwise it throws with the name of the first id not found. The two inflate overloads
 * create the view tree without attaching it, optionally add it to a parent, and then delegate to
 * bind. Views inflated here and views handed in from elsewhere are therefore checked the same way.
 * The root is not exposed as a named field, only through getRoot.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

/**
 * Holds typed references to every view of the item_collect_synolor layout. All fields are
 * non-null once constructed.
 */
public final class ItemCollectSynolorBinding implements ViewBinding {
    @NonNull
    public final SimpleDraweeView collectSynolorGroupAvatar;

    @NonNull
    public final TextView collectSynolorGroupName;

    @NonNull
    public final SimpleDraweeView collectSynolorImg;

    @NonNull
    public final ImageView dividerHalf;

    @NonNull
    public final TextView favouriteSynolorDescription;

    @NonNull
    public final TextView favouriteSynolorName;

    @NonNull
    public final TextView favouriteSynolorTagTv;

    /**
     * The top-level LinearLayout; private, reachable only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout userpageCollectSynolorContainer;

    /**
     * Assigns the views as given without checks; only bind calls it, after every lookup has
     * returned non-null.
     */
    private ItemCollectSynolorBinding(@NonNull LinearLayout rootView,
            @NonNull SimpleDraweeView collectSynolorGroupAvatar,
            @NonNull TextView collectSynolorGroupName, @NonNull SimpleDraweeView collectSynolorImg,
            @NonNull ImageView dividerHalf, @NonNull TextView favouriteSynolorDescription,
            @NonNull TextView favouriteSynolorName, @NonNull TextView favouriteSynolorTagTv,
            @NonNull FrameLayout userpageCollectSynolorContainer) {
        this.rootView = rootView;
        this.collectSynolorGroupAvatar = collectSynolorGroupAvatar;
        this.collectSynolorGroupName = collectSynolorGroupName;
        this.collectSynolorImg = collectSynolorImg;
        this.dividerHalf = dividerHalf;
        this.favouriteSynolorDescription = favouriteSynolorDescription;
        this.favouriteSynolorName = favouriteSynolorName;
        this.favouriteSynolorTagTv = favouriteSynolorTagTv;
        this.userpageCollectSynolorContainer = userpageCollectSynolorContainer;
    }

    @NonNull
    public static ItemCollectSynolorBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, if a search returns null, the throw below names that
        // id; e.g. a missing favourite_synolor_tag_tv leaves id at R.id.favourite_synolor_tag_tv.
        int id = R.id.collect_synolor_group_avatar;
        // Each search returns null when the id is absent; the nested ifs stop at the first null,
        // so later ids are never searched.
        SimpleDraweeView collectSynolorGroupAvatar = ViewBindings.findChildViewById(rootView, R.id.collect_synolor_group_avatar);
        if (collectSynolorGroupAvatar != null) {
            id = R.id.collect_synolor_group_name;
            TextView collectSynolorGroupName = ViewBindings.findChildViewById(rootView, R.id.collect_synolor_group_name);
            if (collectSynolorGroupName != null) {
                id = R.id.collect_synolor_img;
                SimpleDraweeView collectSynolorImg = ViewBindings.findChildViewById(rootView, R.id.collect_synolor_img);
                if (collectSynolorImg != null) {
                    id = R.id.divider_half;
                    ImageView dividerHalf = ViewBindings.findChildViewById(rootView, R.id.divider_half);
                    if (dividerHalf != null) {
                        id = R.id.favourite_synolor_description;
                        TextView favouriteSynolorDescription = ViewBindings.findChildViewById(rootView, R.id.favourite_synolor_description);
                        if (favouriteSynolorDescription != null) {
                            id = R.id.favourite_synolor_name;
                            TextView favouriteSynolorName = ViewBindings.findChildViewById(rootView, R.id.favourite_synolor_name);
                            if (favouriteSynolorName != null) {
                                id = R.id.favourite_synolor_tag_tv;
                                TextView favouriteSynolorTagTv = ViewBindings.findChildViewById(rootView, R.id.favourite_synolor_tag_tv);
                                if (favouriteSynolorTagTv != null) {
                                    id = R.id.userpage_collect_synolor_container;
                                    FrameLayout userpageCollectSynolorContainer = ViewBindings.findChildViewById(rootView, R.id.userpage_collect_synolor_container);
                                    if (userpageCollectSynolorContainer != null) {
                                        // Reached only after all eight lookups succeed; the root
                                        // is cast to LinearLayout here, so a root of another type
                                        // fails with ClassCastException even though every child
                                        // was found.
                                        return new ItemCollectSynolorBinding((LinearLayout)rootView, collectSynolorGroupAvatar, collectSynolorGroupName, collectSynolorImg, dividerHalf, favouriteSynolorDescription, favouriteSynolorName, favouriteSynolorTagTv, userpageCollectSynolorContainer);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports only the first missing view; getResourceName converts the integer id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemCollectSynolorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCollectSynolorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached, since attaching through LayoutInflater would return the parent
        // instead of the item root that bind needs.
        View root = inflater.inflate(R.layout.item_collect_synolor, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null; the item is added as its
            // last child.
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
