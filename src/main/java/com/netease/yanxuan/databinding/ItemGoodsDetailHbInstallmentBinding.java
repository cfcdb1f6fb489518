/*
 * Binds the installment row layout, a LinearLayout holding a title and a subtitle text view.
 * inflate loads the layout and optionally attaches it to a parent. bind then looks up both
 * children and builds the holder only when each one is found.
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

public final class ItemGoodsDetailHbInstallmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInstallmentSubtitle;

  @NonNull
  public final TextView tvInstallmentTitle;

  /**
   * Private, so holders come only from bind, after both text views have been found.
   */
  private ItemGoodsDetailHbInstallmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvInstallmentSubtitle, @NonNull TextView tvInstallmentTitle) {
    this.rootView = rootView;
    this.tvInstallmentSubtitle = tvInstallmentSubtitle;
    this.tvInstallmentTitle = tvInstallmentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsDetailHbInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDetailHbInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_detail_hb_installment, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsDetailHbInstallmentBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view, leaving its id in id.
    int id;
    missingId: {
      // The subtitle is looked up before the title, so if both are missing the exception names
      // tv_installment_subtitle.
      id = R.id.tv_installment_subtitle;
      TextView tvInstallmentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_installment_title;
      TextView tvInstallmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentTitle == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookups, so a root of another type that has both
      // children fails with ClassCastException, not the missing-view error.
      return new ItemGoodsDetailHbInstallmentBinding((LinearLayout) rootView,
          tvInstallmentSubtitle, tvInstallmentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
