/*
 * Binds the banner-labels layout, whose root is a BannerLabelsView containing a RadioGroup and
 * four RadioButtons. Both inflate overloads go through bind, which finds the five children in
 * declaration order and fails fast with the first absent id, so a returned binding has every field
 * set. bannerLabelsContainer and the root are the same view, so either can be used.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.banner.BannerLabelsView;

public final class ViewGoodsDetailBannerLabelsBinding implements ViewBinding {
  @NonNull
  private final BannerLabelsView rootView;

  @NonNull
  public final RadioGroup bannerLabels;

  /**
   * Not looked up; bind assigns the root cast to BannerLabelsView.
   */
  @NonNull
  public final BannerLabelsView bannerLabelsContainer;

  @NonNull
  public final RadioButton comment;

  @NonNull
  public final RadioButton gif;

  @NonNull
  public final RadioButton model;

  @NonNull
  public final RadioButton normal;

  private ViewGoodsDetailBannerLabelsBinding(@NonNull BannerLabelsView rootView,
      @NonNull RadioGroup bannerLabels, @NonNull BannerLabelsView bannerLabelsContainer,
      @NonNull RadioButton comment, @NonNull RadioButton gif, @NonNull RadioButton model,
      @NonNull RadioButton normal) {
    this.rootView = rootView;
    this.bannerLabels = bannerLabels;
    this.bannerLabelsContainer = bannerLabelsContainer;
    this.comment = comment;
    this.gif = gif;
    this.model = model;
    this.normal = normal;
  }

  @Override
  @NonNull
  public BannerLabelsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodsDetailBannerLabelsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodsDetailBannerLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always passed as false; parent only supplies layout params, and addView below
    // attaches when the flag is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_goods_detail_banner_labels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodsDetailBannerLabelsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.banner_labels;
      RadioGroup bannerLabels = ViewBindings.findChildViewById(rootView, id);
      if (bannerLabels == null) {
        break missingId;
      }

      // The root is cast rather than searched because findChildViewById looks only beneath the
      // root; this cast throws ClassCastException if the bound view is not a BannerLabelsView.
      BannerLabelsView bannerLabelsContainer = (BannerLabelsView) rootView;

      id = R.id.comment;
      RadioButton comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.gif;
      RadioButton gif = ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
        break missingId;
      }

      id = R.id.model;
      RadioButton model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      id = R.id.normal;
      RadioButton normal = ViewBindings.findChildViewById(rootView, id);
      if (normal == null) {
        break missingId;
      }

      return new ViewGoodsDetailBannerLabelsBinding((BannerLabelsView) rootView, bannerLabels,
          bannerLabelsContainer, comment, gif, model, normal);
    }
    // id still holds the last id assigned before the break, e.g. R.id.gif when comment was found
    // but gif was not; getResourceName gives its full name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
