/*
 * Binds the labels layout, rooted at a FlowLayout, into a holder of its tag and text views. Either
 * inflate overload inflates the layout and passes the root to bind. bind checks five children in
 * turn and throws, naming the first absent id. The container field is the root itself rather than
 * a child found by lookup.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.flowlayout.FlowLayout;
import com.netease.yanxuan.module.goods.view.commidityinfo.GoodsIconDescTagView;

/**
 * A view binding class for the `view_good_detail_labels.xml` layout file.
 *
 * <p>Provides direct access to the views in the layout.
 */
public final class ViewGoodDetailLabelsBinding implements ViewBinding {
  /**
   * Top view of the layout. tvGoodsDetailLabelsContainer refers to the same FlowLayout.
   */
  @NonNull
  private final FlowLayout rootView;

  @NonNull
  public final GoodsIconDescTagView creditFeeTag;

  @NonNull
  public final TextView labelPayafteruse;

  /**
   * Despite the tv prefix, this is the root FlowLayout, not a TextView.
   */
  @NonNull
  public final FlowLayout tvGoodsDetailLabelsContainer;

  @NonNull
  public final TextView tvGoodsDetailManualTag;

  @NonNull
  public final TextView tvHuabeiDesc;

  @NonNull
  public final TextView tvProDiscount;

  private ViewGoodDetailLabelsBinding(@NonNull FlowLayout rootView,
      @NonNull GoodsIconDescTagView creditFeeTag, @NonNull TextView labelPayafteruse,
      @NonNull FlowLayout tvGoodsDetailLabelsContainer,
      @NonNull TextView tvGoodsDetailManualTag, @NonNull TextView tvHuabeiDesc,
      @NonNull TextView tvProDiscount) {
    this.rootView = rootView;
    this.creditFeeTag = creditFeeTag;
    this.labelPayafteruse = labelPayafteruse;
    this.tvGoodsDetailLabelsContainer = tvGoodsDetailLabelsContainer;
    this.tvGoodsDetailManualTag = tvGoodsDetailManualTag;
    this.tvHuabeiDesc = tvHuabeiDesc;
    this.tvProDiscount = tvProDiscount;
  }

  @Override
  @NonNull
  public FlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodDetailLabelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodDetailLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; parent only supplies layout params, and attaching
    // happens below. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.view_good_detail_labels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodDetailLabelsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id holding the failed lookup, and later lookups are skipped. For example, if
    // tv_huabei_desc is absent, the first three lookups succeed, the fourth breaks, and
    // tv_pro_discount is never checked.
    missingId: {
      id = R.id.creditFeeTag;
      GoodsIconDescTagView creditFeeTag = ViewBindings.findChildViewById(rootView, id);
      if (creditFeeTag == null) {
        break missingId;
      }

      id = R.id.label_payafteruse;
      TextView labelPayafteruse = ViewBindings.findChildViewById(rootView, id);
      if (labelPayafteruse == null) {
        break missingId;
      }

      // The cast sits between lookups, so it is reached only if creditFeeTag and label_payafteruse
      // were found. A non-FlowLayout root then throws ClassCastException instead of reporting any
      // later absent view.
      FlowLayout tvGoodsDetailLabelsContainer = (FlowLayout) rootView;

      id = R.id.tv_goods_detail_manual_tag;
      TextView tvGoodsDetailManualTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDetailManualTag == null) {
        break missingId;
      }

      id = R.id.tv_huabei_desc;
      TextView tvHuabeiDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHuabeiDesc == null) {
        break missingId;
      }

      id = R.id.tv_pro_discount;
      TextView tvProDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvProDiscount == null) {
        break missingId;
      }

      return new ViewGoodDetailLabelsBinding((FlowLayout) rootView, creditFeeTag, labelPayafteruse,
          tvGoodsDetailLabelsContainer, tvGoodsDetailManualTag, tvHuabeiDesc, tvProDiscount);
    }
    // Turns the numeric id into its resource name so the thrown message names the view that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
