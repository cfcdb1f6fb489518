/*
 * Binds the additional-info row: a LinearLayout root holding an arrow image, a description text
 * and a YxTextView title. inflate loads R.layout.view_goods_detail_additional_info and passes the
 * root to bind, which looks up three child ids in order and throws on the first missing one. The
 * root also fills lvAdditionalDes, so that field and getRoot refer to one view.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

public final class ViewGoodsDetailAdditionalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgArrowIndicator;

  @NonNull
  public final LinearLayout lvAdditionalDes;

  @NonNull
  public final TextView tvAdditionalDes;

  /**
   * Typed as YxTextView, so the tv_title view in the layout must be that class or a subclass for
   * bind to assign it.
   */
  @NonNull
  public final YxTextView tvTitle;

  private ViewGoodsDetailAdditionalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgArrowIndicator, @NonNull LinearLayout lvAdditionalDes,
      @NonNull TextView tvAdditionalDes, @NonNull YxTextView tvTitle) {
    this.rootView = rootView;
    this.imgArrowIndicator = imgArrowIndicator;
    this.lvAdditionalDes = lvAdditionalDes;
    this.tvAdditionalDes = tvAdditionalDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodsDetailAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodsDetailAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the call returns the layout root. Attaching, when
    // requested, is done afterwards with addView.
    View root = inflater.inflate(R.layout.view_goods_detail_additional_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodsDetailAdditionalInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // The checks run in this order: img_arrow_indicator, tv_additional_des, tv_title. The first
    // null result sets id and breaks out.
    missingId: {
      id = R.id.img_arrow_indicator;
      ImageView imgArrowIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowIndicator == null) {
        break missingId;
      }

      // A root cast, not a lookup. It runs after the first check, so a missing arrow is reported
      // before a wrong root type would be.
      LinearLayout lvAdditionalDes = (LinearLayout) rootView;

      id = R.id.tv_additional_des;
      TextView tvAdditionalDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewGoodsDetailAdditionalInfoBinding((LinearLayout) rootView, imgArrowIndicator,
          lvAdditionalDes, tvAdditionalDes, tvTitle);
    }
    // Resolves id to its full resource name for the exception text. For example, a missing
    // tv_title gives a name ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
