/*
 * Binds a popup menu row layout to its title text and divider view. Inflation and direct binding
 * both end in bind. bind checks tv_title and then v_divider, and it throws on the first one
 * missing, so no partially filled binding is ever returned.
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

public final class ItemPopupwindowMenuBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, and the cast in bind enforces that.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  private ItemPopupwindowMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupwindowMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupwindowMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true it is attached by the
    // next step, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_popupwindow_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupwindowMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child is reported by name.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Both children are present at this point; a root of any type other than LinearLayout fails
      // the cast with ClassCastException.
      return new ItemPopupwindowMenuBinding((LinearLayout) rootView, tvTitle, vDivider);
    }
    // id is whichever lookup broke out, so a layout missing only v_divider yields a message naming
    // v_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
