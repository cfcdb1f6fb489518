/*
 * Exposes the two text views of the item_title_with_star layout, tvStar and tvTitleWithStarName,
 * through final fields over a LinearLayout root. inflate creates the view and optionally attaches
 * it, then bind looks up both children and throws on the first one that is absent.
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

public final class ItemTitleWithStarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvTitleWithStarName;

  private ItemTitleWithStarBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStar,
      @NonNull TextView tvTitleWithStarName) {
    this.rootView = rootView;
    this.tvStar = tvStar;
    this.tvTitleWithStarName = tvTitleWithStarName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleWithStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleWithStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_title_with_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleWithStarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.tvStar;
      // tvStar is checked first, so when both views are missing the message names tvStar.
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tvTitleWithStarName;
      TextView tvTitleWithStarName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWithStarName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups have
      // succeeded.
      return new ItemTitleWithStarBinding((LinearLayout) rootView, tvStar, tvTitleWithStarName);
    }
    // id still holds the last id looked up at this point, which is the one found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
