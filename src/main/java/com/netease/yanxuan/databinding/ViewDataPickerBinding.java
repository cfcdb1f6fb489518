/*
 * Binds the view_data_picker layout: a LinearLayout root holding a confirm button, a RecyclerView
 * and a DataPickTabView. inflate builds the root without attaching it, adds it to the parent only
 * on request, then calls bind. bind looks up the three children in a fixed order and throws,
 * naming the first missing id, if any lookup returns null.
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
import com.netease.yanxuan.common.view.datapickview.DataPickTabView;

public final class ViewDataPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirmDataManage;

  @NonNull
  public final RecyclerView rvDataManage;

  /**
   * Typed as the project's DataPickTabView, so a view with this id of another class fails the
   * lookup with ClassCastException.
   */
  @NonNull
  public final DataPickTabView tabViewDataManage;

  private ViewDataPickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirmDataManage, @NonNull RecyclerView rvDataManage,
      @NonNull DataPickTabView tabViewDataManage) {
    this.rootView = rootView;
    this.btnConfirmDataManage = btnConfirmDataManage;
    this.rvDataManage = rvDataManage;
    this.tabViewDataManage = tabViewDataManage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDataPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDataPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams; with attachToParent true
    // and a null parent, addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.view_data_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDataPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookup order decides which id is reported when more than one child is missing;
    // btn_confirm_data_manage is checked first.
    missingId: {
      id = R.id.btn_confirm_data_manage;
      TextView btnConfirmDataManage = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmDataManage == null) {
        break missingId;
      }

      id = R.id.rv_data_manage;
      RecyclerView rvDataManage = ViewBindings.findChildViewById(rootView, id);
      if (rvDataManage == null) {
        break missingId;
      }

      id = R.id.tab_view_data_manage;
      DataPickTabView tabViewDataManage = ViewBindings.findChildViewById(rootView, id);
      if (tabViewDataManage == null) {
        break missingId;
      }

      // Casting a root that is not a LinearLayout throws ClassCastException after all three
      // lookups have succeeded.
      return new ViewDataPickerBinding((LinearLayout) rootView, btnConfirmDataManage, rvDataManage,
          tabViewDataManage);
    }
    // id still holds the value from the failed lookup, so a missing rv_data_manage yields a
    // message ending in id/rv_data_manage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
