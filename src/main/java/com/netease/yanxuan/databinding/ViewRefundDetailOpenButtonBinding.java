/*
 * Binds the view_refund_detail_open_button layout, whose image and text views are inflated
 * straight into a required parent. inflate adds them to the parent and then runs bind on the
 * parent, so the binding's root is that parent and both children must be found under it or bind
 * throws naming the missing id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewRefundDetailOpenButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivRefundDetail;

  @NonNull
  public final TextView tvRefundDetail;

  private ViewRefundDetailOpenButtonBinding(@NonNull View rootView,
      @NonNull ImageView ivRefundDetail, @NonNull TextView tvRefundDetail) {
    this.rootView = rootView;
    this.ivRefundDetail = ivRefundDetail;
    this.tvRefundDetail = tvRefundDetail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRefundDetailOpenButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The image view is checked first; if both views are absent, the error names
      // iv_refund_detail.
      id = R.id.iv_refund_detail;
      ImageView ivRefundDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivRefundDetail == null) {
        break missingId;
      }

      id = R.id.tv_refund_detail;
      TextView tvRefundDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundDetail == null) {
        break missingId;
      }

      return new ViewRefundDetailOpenButtonBinding(rootView, ivRefundDetail, tvRefundDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewRefundDetailOpenButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at run time despite the non-null annotation, so a null parent fails here with the
    // message "parent" rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_refund_detail_open_button, parent);
    // bind receives parent, not a freshly inflated root, because the views were added into parent
    // above.
    return bind(parent);
  }
}
