/*
 * Holds typed references into a view tree inflated from the view_good_detail_subsidy_banner
 * layout, whose root must be a SubsidyBannerView. inflate builds the tree from that layout and
 * hands it to bind. bind can also receive a tree built elsewhere, and in both cases it resolves
 * six children by id and fails fast if any is absent. All fields are final and set only in the
 * private constructor, so a binding stays tied to the tree it was built from.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.talnolor.module.goods.view.commidityinfo.SubsidyBannerView;

/**
 * 商品详情补贴Banner View绑定类
 */
public final class ViewGoodDetailSubsidyBannerBinding implements ViewBinding {
    /**
     * Same object as categoryFreshmanGiftContainer, since both come from casting the root in bind.
     */
    @NonNull
    private final SubsidyBannerView rootView;

    @NonNull
    public final View bound;

    @NonNull
    public final SubsidyBannerView categoryFreshmanGiftContainer;

    @NonNull
    public final ImageView infoIcon;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTypeFreshmanBannerDesc;

    @NonNull
    public final TextView tvTypeFreshmanBannerTitle;

    private ViewGoodDetailSubsidyBannerBinding(@NonNull SubsidyBannerView rootView, @NonNull View bound,
            @NonNull SubsidyBannerView categoryFreshmanGiftContainer, @NonNull ImageView infoIcon,
            @NonNull ImageView logo, @NonNull TextView tvPrice, @NonNull TextView tvTypeFreshmanBannerDesc,
            @NonNull TextView tvTypeFreshmanBannerTitle) {
        this.rootView = rootView;
        this.bound = bound;
        this.categoryFreshmanGiftContainer = categoryFreshmanGiftContainer;
        this.infoIcon = infoIcon;
        this.logo = logo;
        this.tvPrice = tvPrice;
        this.tvTypeFreshmanBannerDesc = tvTypeFreshmanBannerDesc;
        this.tvTypeFreshmanBannerTitle = tvTypeFreshmanBannerTitle;
    }

    @Override
    @NonNull
    public SubsidyBannerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGoodDetailSubsidyBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false makes the inflater return the new root rather than parent,
     * which bind needs, while parent still supplies layout params. When attachToParent is true the
     * root is then added by hand, so parent must be non-null.
     */
    @NonNull
    public static ViewGoodDetailSubsidyBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_good_detail_subsidy_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run bound, info_icon, logo, tv_price, tv_type_freshman_banner_desc,
     * tv_type_freshman_banner_title in that order, so only the first absent one is reported: if
     * logo and tv_price are both missing, id still holds R.id.logo at the break. A found view of
     * the wrong class throws ClassCastException instead.
     */
    @NonNull
    public static ViewGoodDetailSubsidyBannerBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        missingId:
        {
            id = R.id.bound;
            View bound = ViewBindings.findChildViewById(rootView, id);
            if (bound == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a root that is not a SubsidyBannerView throws
            // ClassCastException here, after bound has already been found.
            SubsidyBannerView categoryFreshmanGiftContainer = (SubsidyBannerView) rootView;

            id = R.id.info_icon;
            ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
            if (infoIcon == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_type_freshman_banner_desc;
            TextView tvTypeFreshmanBannerDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeFreshmanBannerDesc == null) {
                break missingId;
            }

            id = R.id.tv_type_freshman_banner_title;
            TextView tvTypeFreshmanBannerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeFreshmanBannerTitle == null) {
                break missingId;
            }

            return new ViewGoodDetailSubsidyBannerBinding((SubsidyBannerView) rootView, bound,
                    categoryFreshmanGiftContainer, infoIcon, logo, tvPrice, tvTypeFreshmanBannerDesc,
                    tvTypeFreshmanBannerTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
