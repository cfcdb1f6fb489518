/*
 * Binds the item_userpage_my_service layout, whose LinearLayout root is itself the itemOrder view
 * and holds one RecyclerView, rv_userpage_icon. inflate builds the tree and passes it to bind,
 * which either returns the binding or throws NullPointerException naming rv_userpage_icon when
 * that child is absent.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemUserpageMyServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemOrder;

  @NonNull
  public final RecyclerView rvUserpageIcon;

  private ItemUserpageMyServiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemOrder, @NonNull RecyclerView rvUserpageIcon) {
    this.rootView = rootView;
    this.itemOrder = itemOrder;
    this.rvUserpageIcon = rvUserpageIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserpageMyServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserpageMyServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. Attaching by hand keeps the item root as the view passed to bind,
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_userpage_my_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserpageMyServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as itemOrder, so only one child lookup follows. A root that is not a
      // LinearLayout fails here with ClassCastException before any ID is checked.
      LinearLayout itemOrder = (LinearLayout) rootView;

      id = R.id.rv_userpage_icon;
      RecyclerView rvUserpageIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvUserpageIcon == null) {
        break missingId;
      }

      return new ItemUserpageMyServiceBinding((LinearLayout) rootView, itemOrder, rvUserpageIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
