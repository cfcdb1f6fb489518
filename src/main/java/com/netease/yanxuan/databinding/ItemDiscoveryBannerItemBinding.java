/*
 * Binds one banner page whose root is a BannerViewGroup. It holds a full background image, title,
 * subtitle and description text views in two sets (plain and center), and the LinearLayout
 * containers around them. inflate creates the tree from item_discovery_banner_item, and bind
 * resolves nine children by ID in the same order as the fields before building the binding. All
 * nine are required: the first absent one stops bind with a NullPointerException naming it. A
 * layout that drops any of them, such as the center set, cannot be bound by this class.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.synolor.view.BannerViewGroup;

public final class ItemDiscoveryBannerItemBinding implements ViewBinding {
    @NonNull
    private final BannerViewGroup rootView;

    @NonNull
    public final TextView bannerDesc;

    @NonNull
    public final LinearLayout bannerDescContainer;

    @NonNull
    public final LinearLayout bannerDescContainerCenter;

    @NonNull
    public final TextView bannerSubTitle;

    @NonNull
    public final TextView bannerSubTitleCenter;

    @NonNull
    public final TextView bannerTitle;

    @NonNull
    public final TextView bannerTitleCenter;

    @NonNull
    public final LinearLayout subTitleContainer;

    @NonNull
    public final SimpleDraweeView wholeBg;

    /**
     * The constructor only stores references. Being private, it can be reached only through bind,
     * after every view has been checked for null.
     */
    private ItemDiscoveryBannerItemBinding(@NonNull BannerViewGroup rootView,
            @NonNull TextView bannerDesc, @NonNull LinearLayout bannerDescContainer,
            @NonNull LinearLayout bannerDescContainerCenter, @NonNull TextView bannerSubTitle,
            @NonNull TextView bannerSubTitleCenter, @NonNull TextView bannerTitle,
            @NonNull TextView bannerTitleCenter, @NonNull LinearLayout subTitleContainer,
            @NonNull SimpleDraweeView wholeBg) {
        this.rootView = rootView;
        this.bannerDesc = bannerDesc;
        this.bannerDescContainer = bannerDescContainer;
        this.bannerDescContainerCenter = bannerDescContainerCenter;
        this.bannerSubTitle = bannerSubTitle;
        this.bannerSubTitleCenter = bannerSubTitleCenter;
        this.bannerTitle = bannerTitle;
        this.bannerTitleCenter = bannerTitleCenter;
        this.subTitleContainer = subTitleContainer;
        this.wholeBg = wholeBg;
    }

    @Override
    @NonNull
    public BannerViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiscoveryBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiscoveryBannerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params and returns the inflated root rather
        // than parent. The manual addView that follows needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_discovery_banner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiscoveryBannerItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing child view.
        int id;
        // Each step overwrites id before its lookup, so a break reports the view just missed. If
        // banner_desc through banner_title are found but banner_title_center is not, the seventh
        // assignment leaves id at banner_title_center and the message names it.
        missingId: {
            id = R.id.banner_desc;
            TextView bannerDesc = ViewBindings.findChildViewById(rootView, id);
            if (bannerDesc == null) {
                break missingId;
            }

            id = R.id.banner_desc_container;
            // The containers are typed LinearLayout. A different kind of view under this ID throws
            // ClassCastException instead of breaking out to the missing-ID message.
            LinearLayout bannerDescContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerDescContainer == null) {
                break missingId;
            }

            id = R.id.banner_desc_container_center;
            LinearLayout bannerDescContainerCenter = ViewBindings.findChildViewById(rootView, id);
            if (bannerDescContainerCenter == null) {
                break missingId;
            }

            id = R.id.banner_sub_title;
            TextView bannerSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (bannerSubTitle == null) {
                break missingId;
            }

            id = R.id.banner_sub_title_center;
            TextView bannerSubTitleCenter = ViewBindings.findChildViewById(rootView, id);
            if (bannerSubTitleCenter == null) {
                break missingId;
            }

            id = R.id.banner_title;
            TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
            if (bannerTitle == null) {
                break missingId;
            }

            id = R.id.banner_title_center;
            TextView bannerTitleCenter = ViewBindings.findChildViewById(rootView, id);
            if (bannerTitleCenter == null) {
                break missingId;
            }

            id = R.id.sub_title_container;
            LinearLayout subTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (subTitleContainer == null) {
                break missingId;
            }

            id = R.id.whole_bg;
            // The final lookup; once whole_bg is found, every field the constructor needs is
            // non-null.
            SimpleDraweeView wholeBg = ViewBindings.findChildViewById(rootView, id);
            if (wholeBg == null) {
                break missingId;
            }

            // The cast requires the layout root to be a BannerViewGroup; any other root type
            // throws ClassCastException.
            return new ItemDiscoveryBannerItemBinding((BannerViewGroup) rootView, bannerDesc,
                    bannerDescContainer, bannerDescContainerCenter, bannerSubTitle,
                    bannerSubTitleCenter, bannerTitle, bannerTitleCenter, subTitleContainer,
                    wholeBg);
        }
        // Resolves the ID of the first missing view into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
