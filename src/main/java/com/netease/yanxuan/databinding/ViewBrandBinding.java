/*
 * Binds the views of the view_brand layout, whose root is a BrandView, into typed fields. The
 * inflate overloads build the tree and pass its root to bind. bind looks up fourteen required
 * children in a fixed order and only then casts the root to BrandView for the private constructor.
 * A null lookup makes bind throw with the resource name of the first missing id, so the root type
 * is checked only after every id has been found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.imageloader.YxImageView;
import com.netease.yanxuan.module.goods.view.commidityinfo.BrandView;
import com.netease.yanxuan.module.goods.view.commidityinfo.view.BrandLogoDecorLayout;

public final class ViewBrandBinding implements ViewBinding {
    /**
     * Typed as BrandView, so getRoot() hands callers the custom root without a cast.
     */
    @NonNull
    private final BrandView rootView;
    @NonNull
    public final ImageButton brandArrow;
    @NonNull
    public final YxImageView brandBanner;
    @NonNull
    public final TextView brandDesc;
    @NonNull
    public final YxImageView brandLogo;
    @NonNull
    public final BrandLogoDecorLayout brandLogoContainer;
    @NonNull
    public final TextView brandNameTv;
    @NonNull
    public final TextView brandProvider;
    @NonNull
    public final LinearLayout llBrandProvider;
    @NonNull
    public final TextView saleDesc;

    /**
     * kolAvatar, kolContainer, kolNameTv, kolRecommendTv and tagContainer are required by bind
     * exactly as the brand fields are, so a tree missing any of them cannot be bound.
     */
    @NonNull
    public final YxImageView kolAvatar;

    @NonNull
    public final LinearLayout kolContainer;

    @NonNull
    public final TextView kolNameTv;

    @NonNull
    public final TextView kolRecommendTv;

    @NonNull
    public final LinearLayout tagContainer;

    /**
     * Private; bind is its only caller and passes only non-null views.
     */
    private ViewBrandBinding(@NonNull BrandView rootView, @NonNull ImageButton brandArrow,
            @NonNull YxImageView brandBanner, @NonNull TextView brandDesc,
            @NonNull YxImageView brandLogo, @NonNull BrandLogoDecorLayout brandLogoContainer,
            @NonNull TextView brandNameTv, @NonNull TextView brandProvider,
            @NonNull LinearLayout llBrandProvider, @NonNull TextView saleDesc,
            @NonNull YxImageView kolAvatar, @NonNull LinearLayout kolContainer,
            @NonNull TextView kolNameTv, @NonNull TextView kolRecommendTv,
            @NonNull LinearLayout tagContainer) {
        this.rootView = rootView;
        this.brandArrow = brandArrow;
        this.brandBanner = brandBanner;
        this.brandDesc = brandDesc;
        this.brandLogo = brandLogo;
        this.brandLogoContainer = brandLogoContainer;
        this.brandNameTv = brandNameTv;
        this.brandProvider = brandProvider;
        this.llBrandProvider = llBrandProvider;
        this.saleDesc = saleDesc;
        this.kolAvatar = kolAvatar;
        this.kolContainer = kolContainer;
        this.kolNameTv = kolNameTv;
        this.kolRecommendTv = kolRecommendTv;
        this.tagContainer = tagContainer;
    }

    @Override
    @NonNull
    public BrandView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBrandBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent, so no layout params are generated for the BrandView
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBrandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent supplies only layout params; with attachToParent
        // true, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.view_brand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBrandBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        // Only a break leaves this block without returning, and each break comes from a null
        // lookup, so the code after it runs only for a missing view.
        missingId: {
            id = R.id.brand_arrow;
            ImageButton brandArrow = ViewBindings.findChildViewById(rootView, id);
            if (brandArrow == null) {
                break missingId;
            }
            id = R.id.brand_banner;
            // YxImageView, BrandLogoDecorLayout and the other typed lookups rely on the generic
            // return type of findChildViewById, so a view of the wrong class under a matching id
            // throws ClassCastException at the assignment.
            YxImageView brandBanner = ViewBindings.findChildViewById(rootView, id);
            if (brandBanner == null) {
                break missingId;
            }
            id = R.id.brand_desc;
            TextView brandDesc = ViewBindings.findChildViewById(rootView, id);
            if (brandDesc == null) {
                break missingId;
            }
            id = R.id.brand_logo;
            YxImageView brandLogo = ViewBindings.findChildViewById(rootView, id);
            if (brandLogo == null) {
                break missingId;
            }
            id = R.id.brand_logo_container;
            BrandLogoDecorLayout brandLogoContainer = ViewBindings.findChildViewById(rootView, id);
            if (brandLogoContainer == null) {
                break missingId;
            }
            id = R.id.brand_name_tv;
            TextView brandNameTv = ViewBindings.findChildViewById(rootView, id);
            if (brandNameTv == null) {
                break missingId;
            }
            id = R.id.brand_provider;
            TextView brandProvider = ViewBindings.findChildViewById(rootView, id);
            if (brandProvider == null) {
                break missingId;
            }
            id = R.id.ll_brand_provider;
            LinearLayout llBrandProvider = ViewBindings.findChildViewById(rootView, id);
            if (llBrandProvider == null) {
                break missingId;
            }
            id = R.id.sale_desc;
            TextView saleDesc = ViewBindings.findChildViewById(rootView, id);
            if (saleDesc == null) {
                break missingId;
            }

            // The lookups for kol_avatar through tag_container follow sale_desc rather than
            // alphabetical order. This order decides which id is named when several are missing: a
            // tree lacking both sale_desc and kol_avatar reports sale_desc.
            id = R.id.kol_avatar;
            YxImageView kolAvatar = ViewBindings.findChildViewById(rootView, id);
            if (kolAvatar == null) {
                break missingId;
            }

            id = R.id.kol_container;
            LinearLayout kolContainer = ViewBindings.findChildViewById(rootView, id);
            if (kolContainer == null) {
                break missingId;
            }

            id = R.id.kol_name_tv;
            TextView kolNameTv = ViewBindings.findChildViewById(rootView, id);
            if (kolNameTv == null) {
                break missingId;
            }

            id = R.id.kol_recommend_tv;
            TextView kolRecommendTv = ViewBindings.findChildViewById(rootView, id);
            if (kolRecommendTv == null) {
                break missingId;
            }

            id = R.id.tag_container;
            LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
            if (tagContainer == null) {
                break missingId;
            }

            // The cast to BrandView happens last, so a root of another type that has all fourteen
            // ids fails here with ClassCastException, while one missing an id fails earlier with
            // the missing-id message.
            return new ViewBrandBinding((BrandView) rootView, brandArrow, brandBanner, brandDesc,
                    brandLogo, brandLogoContainer, brandNameTv, brandProvider, llBrandProvider,
                    saleDesc, kolAvatar, kolContainer, kolNameTv, kolRecommendTv, tagContainer);
        }
        // id is the lookup that broke out; getResourceName gives a name such as
        // com.netease.yanxuan:id/brand_arrow, so the message reads Missing required view with ID:
        // com.netease.yanxuan:id/brand_arrow.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
