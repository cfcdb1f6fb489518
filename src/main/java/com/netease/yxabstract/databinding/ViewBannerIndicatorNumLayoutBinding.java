/*
 * Binds the view_banner_indicator_num_layout layout: a LinearLayout root with a single TextView
 * under bt_view_banner_indicator_num. inflate builds the tree and hands it to bind. bind returns a
 * holder with the root and that text view, or throws if the text view cannot be found.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yxabstract.R;

public final class ViewBannerIndicatorNumLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btViewBannerIndicatorNum;

  private ViewBannerIndicatorNumLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btViewBannerIndicatorNum) {
    this.rootView = rootView;
    this.btViewBannerIndicatorNum = btViewBannerIndicatorNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerIndicatorNumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerIndicatorNumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root. Attaching, when asked, is
    // done by addView afterwards.
    View root = inflater.inflate(R.layout.view_banner_indicator_num_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerIndicatorNumLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bt_view_banner_indicator_num;
      TextView btViewBannerIndicatorNum = ViewBindings.findChildViewById(rootView, id);
      if (btViewBannerIndicatorNum == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ViewBannerIndicatorNumLayoutBinding((LinearLayout) rootView,
          btViewBannerIndicatorNum);
    }
    // Only reached when the text view is missing, so the message always names
    // bt_view_banner_indicator_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
