/*
 * Wraps the inflated delivery-tag layout as a set of typed view references. inflate loads
 * R.layout.view_good_detail_tags and passes its root to bind, which looks up seven child ids and
 * casts the root itself to LinearLayout. The root is used twice: as rootView, which getRoot
 * returns, and as lvGoodsDetailDeliveryTag, so both fields point to the same view. Bindings are
 * built only through inflate or bind. bind either returns a binding with every field set or
 * throws, so callers never see a partly filled binding.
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

public final class ViewGoodDetailTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView brandTypeIv;

  @NonNull
  public final LinearLayout llGoodsDetailDeliveryTagRight;

  /**
   * This is the same object as rootView, because bind assigns it by casting the root rather than
   * by looking up a child. Changing its visibility or layout params affects the whole inflated
   * view.
   */
  @NonNull
  public final LinearLayout lvGoodsDetailDeliveryTag;

  @NonNull
  public final TextView tvDesc;

  /**
   * Declared as LinearLayout, so the view with this id in the layout must be a LinearLayout or a
   * subclass. Otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout tvGoodsDetailSubBrand;

  @NonNull
  public final SimpleDraweeView tvGoodsDetailSubBrandLogo;

  @NonNull
  public final TextView tvGoodsDetailSubBrandName;

  @NonNull
  public final TextView tvQualification;

  private ViewGoodDetailTagsBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView brandTypeIv, @NonNull LinearLayout llGoodsDetailDeliveryTagRight,
      @NonNull LinearLayout lvGoodsDetailDeliveryTag, @NonNull TextView tvDesc,
      @NonNull LinearLayout tvGoodsDetailSubBrand,
      @NonNull SimpleDraweeView tvGoodsDetailSubBrandLogo,
      @NonNull TextView tvGoodsDetailSubBrandName, @NonNull TextView tvQualification) {
    this.rootView = rootView;
    this.brandTypeIv = brandTypeIv;
    this.llGoodsDetailDeliveryTagRight = llGoodsDetailDeliveryTagRight;
    this.lvGoodsDetailDeliveryTag = lvGoodsDetailDeliveryTag;
    this.tvDesc = tvDesc;
    this.tvGoodsDetailSubBrand = tvGoodsDetailSubBrand;
    this.tvGoodsDetailSubBrandLogo = tvGoodsDetailSubBrandLogo;
    this.tvGoodsDetailSubBrandName = tvGoodsDetailSubBrandName;
    this.tvQualification = tvQualification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodDetailTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodDetailTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply only layout params. The inflater
    // then returns the layout root itself rather than the parent, and that root is what bind
    // needs.
    View root = inflater.inflate(R.layout.view_good_detail_tags, parent, false);
    if (attachToParent) {
      // Attaching is done here, after inflation, so the view passed to bind is the layout's own
      // root whether or not it was attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodDetailTagsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Each null lookup leaves this labeled block with break. At that point id still holds the id
    // just tried, and the code after the block reads it to build the error message.
    missingId: {
      id = R.id.brand_type_iv;
      SimpleDraweeView brandTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (brandTypeIv == null) {
        break missingId;
      }

      id = R.id.ll_goods_detail_delivery_tag_right;
      LinearLayout llGoodsDetailDeliveryTagRight = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsDetailDeliveryTagRight == null) {
        break missingId;
      }

      // No lookup is done here because this field is the root itself. A root that is not a
      // LinearLayout fails with ClassCastException instead of the missing-view error, and only
      // once the first two lookups have succeeded.
      LinearLayout lvGoodsDetailDeliveryTag = (LinearLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_goods_detail_sub_brand;
      LinearLayout tvGoodsDetailSubBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDetailSubBrand == null) {
        break missingId;
      }

      id = R.id.tv_goods_detail_sub_brand_logo;
      SimpleDraweeView tvGoodsDetailSubBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDetailSubBrandLogo == null) {
        break missingId;
      }

      id = R.id.tv_goods_detail_sub_brand_name;
      TextView tvGoodsDetailSubBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDetailSubBrandName == null) {
        break missingId;
      }

      id = R.id.tv_qualification;
      TextView tvQualification = ViewBindings.findChildViewById(rootView, id);
      if (tvQualification == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new ViewGoodDetailTagsBinding((LinearLayout) rootView, brandTypeIv,
          llGoodsDetailDeliveryTagRight, lvGoodsDetailDeliveryTag, tvDesc, tvGoodsDetailSubBrand,
          tvGoodsDetailSubBrandLogo, tvGoodsDetailSubBrandName, tvQualification);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, a
    // missing tv_desc gives a message ending in id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
