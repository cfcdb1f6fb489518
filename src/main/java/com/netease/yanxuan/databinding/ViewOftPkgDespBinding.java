/*
 * Binds view_oft_pkg_desp, a LinearLayout root with one required TextView,
 * tv_sub_order_track_desc. Both inflate overloads end in bind, which returns only when that child
 * is found.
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

public final class ViewOftPkgDespBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSubOrderTrackDesc;

  private ViewOftPkgDespBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSubOrderTrackDesc) {
    this.rootView = rootView;
    this.tvSubOrderTrackDesc = tvSubOrderTrackDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOftPkgDespBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOftPkgDespBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView attaches when asked and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_oft_pkg_desp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOftPkgDespBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a break always leaves id at R.id.tv_sub_order_track_desc, so that is
      // the only name the thrown message can carry.
      id = R.id.tv_sub_order_track_desc;
      TextView tvSubOrderTrackDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSubOrderTrackDesc == null) {
        break missingId;
      }

      // The LinearLayout cast happens after the lookup, so a wrong root type surfaces only once
      // the child has been found.
      return new ViewOftPkgDespBinding((LinearLayout) rootView, tvSubOrderTrackDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
