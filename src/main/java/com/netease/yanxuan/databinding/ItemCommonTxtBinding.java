/*
 * Binds the common text item layout, exposing its two required TextViews and its LinearLayout
 * root. The one-argument inflate delegates to the three-argument inflate, which inflates the
 * layout and passes the root to bind; bind looks up tv_dot and then tv_title, and either returns
 * the holder or throws naming the first id it could not find.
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

public final class ItemCommonTxtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvTitle;

  private ItemCommonTxtBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDot,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvDot = tvDot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated root rather than the parent; with
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_common_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonTxtBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Worked example: if both tv_dot and tv_title are absent, tv_dot is checked first and is the
      // one named in the exception.
      id = R.id.tv_dot;
      // The result is cast to TextView on assignment, so a view of another class under this id
      // throws ClassCastException instead of breaking out.
      TextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root that is not a LinearLayout fails only
      // once both children were found.
      return new ItemCommonTxtBinding((LinearLayout) rootView, tvDot, tvTitle);
    }
    // getResourceName gives the full package:type/entry form, so the message ends with something
    // like :id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
