/*
 * Binds the item_order_form_track_empty layout, a LinearLayout root with a single required
 * TextView. inflate produces the tree and passes it to bind, which looks up that one child and
 * throws if it is missing. Any instance therefore holds a non-null tvEmptyTrackInfo.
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
import com.netease.yanxuan.R;

public final class ItemOrderFormTrackEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEmptyTrackInfo;

  private ItemOrderFormTrackEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEmptyTrackInfo) {
    this.rootView = rootView;
    this.tvEmptyTrackInfo = tvEmptyTrackInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderFormTrackEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderFormTrackEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root that bind expects. When
    // attachToParent is true, the later addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_form_track_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderFormTrackEmptyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_empty_track_info;
      TextView tvEmptyTrackInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTrackInfo == null) {
        break missingId;
      }

      // The root cast happens only after the child is found. A wrong root type combined with a
      // missing child therefore reports the missing id rather than a ClassCastException.
      return new ItemOrderFormTrackEmptyBinding((LinearLayout) rootView, tvEmptyTrackInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
