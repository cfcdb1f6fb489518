/*
 * Binds a LinearLayout-rooted layout made of two ImageButtons around an EditText, with ids for
 * add, edit and subtract. bind finds the three by id under the root and returns a binding only
 * when all are present; otherwise it throws naming the first id not found. The binding itself only
 * hands out the views.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewEditCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton addCommodityCountBtn;

  /**
   * The id edit_commodity_count_et is also used by ViewEditCountDialogBinding. Each binding
   * searches only its own root, so the two lookups do not interfere.
   */
  @NonNull
  public final EditText editCommodityCountEt;

  @NonNull
  public final ImageButton subtractCommodityCountBtn;

  private ViewEditCountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton addCommodityCountBtn, @NonNull EditText editCommodityCountEt,
      @NonNull ImageButton subtractCommodityCountBtn) {
    this.rootView = rootView;
    this.addCommodityCountBtn = addCommodityCountBtn;
    this.editCommodityCountEt = editCommodityCountEt;
    this.subtractCommodityCountBtn = subtractCommodityCountBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView rather than the inflater, so a null parent is
    // allowed only when it is false, as in the one-argument overload.
    View root = inflater.inflate(R.layout.view_edit_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditCountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookup order add, edit, subtract decides which id the exception names when several are
    // absent.
    missingId: {
      ImageButton addCommodityCountBtn = ViewBindings.findChildViewById(rootView, id = R.id.add_commodity_count_btn);
      if (addCommodityCountBtn == null) {
        break missingId;
      }

      EditText editCommodityCountEt = ViewBindings.findChildViewById(rootView, id = R.id.edit_commodity_count_et);
      if (editCommodityCountEt == null) {
        break missingId;
      }

      ImageButton subtractCommodityCountBtn = ViewBindings.findChildViewById(rootView, id = R.id.subtract_commodity_count_btn);
      if (subtractCommodityCountBtn == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise ClassCastException is thrown
      // here.
      return new ViewEditCountBinding((LinearLayout) rootView, addCommodityCountBtn,
          editCommodityCountEt, subtractCommodityCountBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
