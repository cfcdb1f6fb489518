/*
 * Binds the view_address_picker layout: a LinearLayout root holding a confirm TextView, a
 * RecyclerView and a TabView. inflate creates the view and delegates to bind. bind finds all three
 * children by id and throws a NullPointerException naming the first one that is missing. The
 * fields are final and set once, so they stay fixed for the binding's lifetime.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.address.view.TabView;

public final class ViewAddressPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirmAddressManage;

  @NonNull
  public final RecyclerView rvAddressManage;

  @NonNull
  public final TabView tabViewAddressManage;

  private ViewAddressPickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirmAddressManage, @NonNull RecyclerView rvAddressManage,
      @NonNull TabView tabViewAddressManage) {
    this.rootView = rootView;
    this.btnConfirmAddressManage = btnConfirmAddressManage;
    this.rvAddressManage = rvAddressManage;
    this.tabViewAddressManage = tabViewAddressManage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddressPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddressPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so that the inflated view itself comes back, then attaches it
    // manually if requested. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.view_address_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddressPickerBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id, so a break from missingId leaves the failing id in place
    // for the message below. Checks run top to bottom, and only the first absence is reported.
    int id;
    missingId: {
      id = R.id.btn_confirm_address_manage;
      TextView btnConfirmAddressManage = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmAddressManage == null) {
        break missingId;
      }

      id = R.id.rv_address_manage;
      RecyclerView rvAddressManage = ViewBindings.findChildViewById(rootView, id);
      if (rvAddressManage == null) {
        break missingId;
      }

      id = R.id.tab_view_address_manage;
      TabView tabViewAddressManage = ViewBindings.findChildViewById(rootView, id);
      if (tabViewAddressManage == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root must be a LinearLayout or the cast
      // throws.
      return new ViewAddressPickerBinding((LinearLayout) rootView, btnConfirmAddressManage,
          rvAddressManage, tabViewAddressManage);
    }
    // Turns the failing numeric id into its resource name, so the exception reads like Missing
    // required view with ID: package:id/tab_view_address_manage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
