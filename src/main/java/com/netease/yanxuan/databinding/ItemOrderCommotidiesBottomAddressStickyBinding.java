/*
 * Binds the item_order_commotidies_bottom_address_sticky layout, a LinearLayout root with one
 * TextView, to typed fields. It follows the same path as the bindings beside it: inflate, attach
 * if asked, then bind resolves address_desc or throws.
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

public final class ItemOrderCommotidiesBottomAddressStickyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressDesc;

  private ItemOrderCommotidiesBottomAddressStickyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressDesc) {
    this.rootView = rootView;
    this.addressDesc = addressDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCommotidiesBottomAddressStickyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCommotidiesBottomAddressStickyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take LayoutParams from the parent while
    // inflate still returns the root itself.
    View root = inflater.inflate(R.layout.item_order_commotidies_bottom_address_sticky, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCommotidiesBottomAddressStickyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With a single lookup, id can only be R.id.address_desc when the block is left, so that is
    // the only name the message can report.
    missingId: {
      id = R.id.address_desc;
      TextView addressDesc = ViewBindings.findChildViewById(rootView, id);
      if (addressDesc == null) {
        break missingId;
      }

      // The root is cast without a check, so a non-LinearLayout root passed to bind fails here
      // with a ClassCastException.
      return new ItemOrderCommotidiesBottomAddressStickyBinding((LinearLayout) rootView,
          addressDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
