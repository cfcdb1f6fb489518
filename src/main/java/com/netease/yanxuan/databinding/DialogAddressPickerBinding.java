/*
 * Wraps the views of the address-picker dialog layout in one object, whose public final fields
 * give callers each view directly. The inflate overloads build the tree from
 * R.layout.dialog_address_picker and pass its root to bind. bind looks up every required child by
 * ID and throws on the first one it cannot find. bind can also be called on its own with a root
 * inflated elsewhere, provided that root is a ConstraintLayout.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.address.view.AddressPicker;

public final class DialogAddressPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddressPicker addressPick;

  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final TextView btnSelectOther;

  @NonNull
  public final LinearLayout lvAddressList;

  @NonNull
  public final ConstraintLayout lvContainer;

  @NonNull
  public final RecyclerView rcList;

  /**
   * Private, so instances come only from bind, and only after every looked-up view has been found
   * non-null.
   */
  private DialogAddressPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddressPicker addressPick, @NonNull ImageButton btnCancel,
      @NonNull TextView btnSelectOther, @NonNull LinearLayout lvAddressList,
      @NonNull ConstraintLayout lvContainer, @NonNull RecyclerView rcList) {
    this.rootView = rootView;
    this.addressPick = addressPick;
    this.btnCancel = btnCancel;
    this.btnSelectOther = btnSelectOther;
    this.lvAddressList = lvAddressList;
    this.lvContainer = lvContainer;
    this.rcList = rcList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddressPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddressPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the parent only supplies layout
    // params and bind always receives the inflated root itself. When attachToParent is true,
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.dialog_address_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddressPickerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, which is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.address_pick;
      // findChildViewById returns a generic View type, so a view with this ID but a different
      // class fails with ClassCastException, not a null.
      AddressPicker addressPick = ViewBindings.findChildViewById(rootView, id);
      if (addressPick == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      ImageButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_select_other;
      TextView btnSelectOther = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectOther == null) {
        break missingId;
      }

      id = R.id.lv_address_list;
      LinearLayout lvAddressList = ViewBindings.findChildViewById(rootView, id);
      if (lvAddressList == null) {
        break missingId;
      }

      // lvContainer is the root itself rather than a looked-up child, so this step never breaks
      // out, and getRoot returns the same object.
      ConstraintLayout lvContainer = (ConstraintLayout) rootView;

      id = R.id.rc_list;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      return new DialogAddressPickerBinding((ConstraintLayout) rootView, addressPick, btnCancel,
          btnSelectOther, lvAddressList, lvContainer, rcList);
    }
    // Example: if btn_cancel is absent, address_pick has already been found, and the message ends
    // in btn_cancel's full resource name. select_other, address_list and rc_list are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
