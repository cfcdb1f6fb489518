/*
 * Binds the item_refund_info_contact layout, a LinearLayout root holding two EditTexts, to typed
 * fields. inflate creates the layout and forwards its root to bind, which finds both fields by id.
 * It then either builds the binding or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.R;

public final class ItemRefundInfoContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNameRefund;

  @NonNull
  public final EditText etPhoneRefund;

  private ItemRefundInfoContactBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etNameRefund, @NonNull EditText etPhoneRefund) {
    this.rootView = rootView;
    this.etNameRefund = etNameRefund;
    this.etPhoneRefund = etPhoneRefund;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundInfoContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundInfoContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from parent
    // while still returning the layout's own root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_refund_info_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundInfoContactBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The name field is looked up before the phone field; a miss breaks here with id set to the
    // missing view's id.
    missingId: {
      id = R.id.et_name_refund;
      EditText etNameRefund = ViewBindings.findChildViewById(rootView, id);
      if (etNameRefund == null) {
        break missingId;
      }

      id = R.id.et_phone_refund;
      EditText etPhoneRefund = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneRefund == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new ItemRefundInfoContactBinding((LinearLayout) rootView, etNameRefund,
          etPhoneRefund);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
