/*
 * Binds an address row to typed fields: address, name and phone text views, a linear container,
 * and a descriptive text view. inflate builds the tree and defers to bind, which looks up the five
 * children in a fixed order and stops at the first absent one. A binding is therefore only created
 * when all five exist beneath a LinearLayout root.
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

public final class ItemOrderOldAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout namePhoneContainer;

  @NonNull
  public final TextView oldAddressDesc;

  @NonNull
  public final TextView phone;

  private ItemOrderOldAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView name, @NonNull LinearLayout namePhoneContainer,
      @NonNull TextView oldAddressDesc, @NonNull TextView phone) {
    this.rootView = rootView;
    this.address = address;
    this.name = name;
    this.namePhoneContainer = namePhoneContainer;
    this.oldAddressDesc = oldAddressDesc;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderOldAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderOldAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so parent only contributes layout params. The explicit addView below does
    // the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_order_old_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderOldAddressBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run address, name, container, description, phone. If both name and phone are
      // missing, the error names name because that check comes first.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // name and phone are searched from rootView, not from namePhoneContainer, so they only need
      // to sit somewhere below the root.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_phone_container;
      LinearLayout namePhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (namePhoneContainer == null) {
        break missingId;
      }

      id = R.id.old_address_desc;
      TextView oldAddressDesc = ViewBindings.findChildViewById(rootView, id);
      if (oldAddressDesc == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      return new ItemOrderOldAddressBinding((LinearLayout) rootView, address, name,
          namePhoneContainer, oldAddressDesc, phone);
    }
    // getResourceName returns a string of the form package:id/entry. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
