/*
 * Wraps the item_my_order_form_number layout, a LinearLayout root holding five required children:
 * a Button, a SelectableTextView, two TextViews and a FrameLayout. inflate creates the layout and
 * defers to bind. bind resolves the five ids in order and throws a NullPointerException naming the
 * first absent one, so a returned binding has no null fields.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.SelectableTextView;

public final class ItemMyOrderFormNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOrderFormOperatorModifyAddress;

  @NonNull
  public final SelectableTextView tvOrderFormNumber;

  @NonNull
  public final TextView tvStatusAction;

  @NonNull
  public final TextView tvTitleTag;

  @NonNull
  public final FrameLayout vDeleteIcon;

  /**
   * Private so that instances exist only after bind has found every child.
   */
  private ItemMyOrderFormNumberBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOrderFormOperatorModifyAddress,
      @NonNull SelectableTextView tvOrderFormNumber, @NonNull TextView tvStatusAction,
      @NonNull TextView tvTitleTag, @NonNull FrameLayout vDeleteIcon) {
    this.rootView = rootView;
    this.btnOrderFormOperatorModifyAddress = btnOrderFormOperatorModifyAddress;
    this.tvOrderFormNumber = tvOrderFormNumber;
    this.tvStatusAction = tvStatusAction;
    this.tvTitleTag = tvTitleTag;
    this.vDeleteIcon = vDeleteIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrderFormNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the view stays detached and its root layout_
    // attributes go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrderFormNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from it while
    // still returning the layout root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.item_my_order_form_number, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrderFormNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_order_form_operator_modify_address;
      Button btnOrderFormOperatorModifyAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderFormOperatorModifyAddress == null) {
        break missingId;
      }

      id = R.id.tv_order_form_number;
      // The generic lookup casts to SelectableTextView, so the view with this id must be that
      // class or a subclass, else ClassCastException.
      SelectableTextView tvOrderFormNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderFormNumber == null) {
        break missingId;
      }

      id = R.id.tv_status_action;
      TextView tvStatusAction = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusAction == null) {
        break missingId;
      }

      id = R.id.tv_title_tag;
      TextView tvTitleTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTag == null) {
        break missingId;
      }

      id = R.id.v_delete_icon;
      FrameLayout vDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (vDeleteIcon == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ItemMyOrderFormNumberBinding((LinearLayout) rootView,
          btnOrderFormOperatorModifyAddress, tvOrderFormNumber, tvStatusAction, tvTitleTag,
          vDeleteIcon);
    }
    // Reached only by a break, when id holds the missing child's id, e.g. R.id.tv_status_action
    // when the first two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
