/*
 * Binds the view_address_management layout: a LinearLayout root with an add-button include, an
 * HTRefreshRecyclerView and a YXBlankView. bind looks up each child by id and wraps the include in
 * its own ViewCommonAddButtonBinding. If a child cannot be found, bind throws with the resource
 * name of the first missing one. inflate only creates the view and hands it to bind.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.view.YXBlankView;

public final class ViewAddressManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewCommonAddButtonBinding addressAddNewBtn;

  @NonNull
  public final HTRefreshRecyclerView addressRv;

  @NonNull
  public final YXBlankView noAddressView;

  private ViewAddressManagementBinding(@NonNull LinearLayout rootView,
      @NonNull ViewCommonAddButtonBinding addressAddNewBtn,
      @NonNull HTRefreshRecyclerView addressRv, @NonNull YXBlankView noAddressView) {
    this.rootView = rootView;
    this.addressAddNewBtn = addressAddNewBtn;
    this.addressRv = addressRv;
    this.noAddressView = noAddressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddressManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddressManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that it is returned itself, then added by hand. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_address_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddressManagementBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup. A break from missingId leaves it pointing at the child
    // that was not found, and the code after the block reports it.
    int id;
    missingId: {
      id = R.id.address_add_new_btn;
      View addressAddNewBtn = ViewBindings.findChildViewById(rootView, id);
      if (addressAddNewBtn == null) {
        break missingId;
      }
      // The include is checked for null first and only then bound. The field stores this nested
      // binding, not the raw button view.
      ViewCommonAddButtonBinding binding_addressAddNewBtn = ViewCommonAddButtonBinding.bind(addressAddNewBtn);

      id = R.id.address_rv;
      HTRefreshRecyclerView addressRv = ViewBindings.findChildViewById(rootView, id);
      if (addressRv == null) {
        break missingId;
      }

      id = R.id.no_address_view;
      YXBlankView noAddressView = ViewBindings.findChildViewById(rootView, id);
      if (noAddressView == null) {
        break missingId;
      }

      // The constructor gets the nested binding for the button. The root cast throws if the layout
      // root is not a LinearLayout.
      return new ViewAddressManagementBinding((LinearLayout) rootView, binding_addressAddNewBtn,
          addressRv, noAddressView);
    }
    // Builds the error text from the resource name of the missing id, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
