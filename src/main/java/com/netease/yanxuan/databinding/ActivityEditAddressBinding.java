/*
 * Wraps a view tree inflated from the activity_edit_address layout and exposes each required child
 * as a typed, final field. Callers either inflate the layout through one of the inflate overloads
 * or hand an existing root view to bind, and both paths end in bind. bind looks up every child by
 * resource id in a fixed order and stops at the first one that is absent. Separator children are
 * wrapped in their own nested bindings, so their inner views are reached through those objects
 * rather than through raw views here.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

/**
 * Instances come only from bind, because the constructor is private, so every field of a returned
 * object has already passed a null check.
 */
public final class ActivityEditAddressBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the supplied root to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox addressDefaultCb;

  /**
   * A nested binding built by passing the found separator view to that binding's own bind method,
   * rather than the raw view.
   */
  @NonNull
  public final ViewHorizontalLine1pxBlackAlpha15Binding addressDetailEditLine;

  @NonNull
  public final EditText addressDetailOverseaEdit;

  @NonNull
  public final ViewHorizontalLineBinding addressDetailOverseaLine;

  @NonNull
  public final EditText addressDetialEdit;

  @NonNull
  public final EditText addressEMailEdit;

  @NonNull
  public final EditText addressNameEdit;

  @NonNull
  public final ViewHorizontalLineBinding addressNameEditLine;

  @NonNull
  public final EditText addressNameOverseaEdit;

  @NonNull
  public final ViewHorizontalLineBinding addressNameOverseaEditLine;

  @NonNull
  public final EditText addressPhonenumberEdit;

  @NonNull
  public final EditText addressPhonenumberOverseaEdit;

  @NonNull
  public final ViewHorizontalLine1pxBlackAlpha15Binding addressPhonenumberOverseaEditLine;

  @NonNull
  public final EditText addressPostCodeEdit;

  @NonNull
  public final ViewHorizontalLine1pxBlackAlpha15Binding addressPostCodeLine;

  @NonNull
  public final TextView cityShowTextview;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvDistrictCodeEditAddress;

  @NonNull
  public final TextView tvDistrictCodeTips;

  /**
   * Stores the already-resolved views and nested bindings without any checks of its own; bind is
   * the only caller and has rejected nulls before reaching here.
   */
  private ActivityEditAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox addressDefaultCb,
      @NonNull ViewHorizontalLine1pxBlackAlpha15Binding addressDetailEditLine,
      @NonNull EditText addressDetailOverseaEdit, @NonNull ViewHorizontalLineBinding addressDetailOverseaLine,
      @NonNull EditText addressDetialEdit, @NonNull EditText addressEMailEdit,
      @NonNull EditText addressNameEdit, @NonNull ViewHorizontalLineBinding addressNameEditLine,
      @NonNull EditText addressNameOverseaEdit,
      @NonNull ViewHorizontalLineBinding addressNameOverseaEditLine,
      @NonNull EditText addressPhonenumberEdit, @NonNull EditText addressPhonenumberOverseaEdit,
      @NonNull ViewHorizontalLine1pxBlackAlpha15Binding addressPhonenumberOverseaEditLine,
      @NonNull EditText addressPostCodeEdit,
      @NonNull ViewHorizontalLine1pxBlackAlpha15Binding addressPostCodeLine,
      @NonNull TextView cityShowTextview, @NonNull LinearLayout linearLayout,
      @NonNull TextView tvDistrictCodeEditAddress, @NonNull TextView tvDistrictCodeTips) {
    this.rootView = rootView;
    this.addressDefaultCb = addressDefaultCb;
    this.addressDetailEditLine = addressDetailEditLine;
    this.addressDetailOverseaEdit = addressDetailOverseaEdit;
    this.addressDetailOverseaLine = addressDetailOverseaLine;
    this.addressDetialEdit = addressDetialEdit;
    this.addressEMailEdit = addressEMailEdit;
    this.addressNameEdit = addressNameEdit;
    this.addressNameEditLine = addressNameEditLine;
    this.addressNameOverseaEdit = addressNameOverseaEdit;
    this.addressNameOverseaEditLine = addressNameOverseaEditLine;
    this.addressPhonenumberEdit = addressPhonenumberEdit;
    this.addressPhonenumberOverseaEdit = addressPhonenumberOverseaEdit;
    this.addressPhonenumberOverseaEditLine = addressPhonenumberOverseaEditLine;
    this.addressPostCodeEdit = addressPostCodeEdit;
    this.addressPostCodeLine = addressPostCodeLine;
    this.cityShowTextview = cityShowTextview;
    this.linearLayout = linearLayout;
    this.tvDistrictCodeEditAddress = tvDistrictCodeEditAddress;
    this.tvDistrictCodeTips = tvDistrictCodeTips;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, so callers can supply it to
   * setContentView or add it to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and no attachment, so the root's layout params
   * are not resolved against any container.
   */
  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView directly and would throw on a null parent.
   */
  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment so that the returned View is the layout root
    // itself; with true, inflate would return the parent instead, and bind would search and cast
    // the wrong view.
    View root = inflater.inflate(R.layout.activity_edit_address, parent, false);
    // Attaching manually after inflation has the same effect as attaching during inflation, while
    // keeping the root reference available for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child of rootView and builds the binding, or throws
   * NullPointerException naming the first id it could not find; no partial binding is ever
   * returned.
   */
  @NonNull
  public static ActivityEditAddressBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the child that was
    // missing, which the error message needs.
    int id;
    // Each failed lookup breaks out of this labelled block instead of returning, so every failure
    // reaches the single throw at the end. For example, if address_default_cb resolves but
    // address_detail_edit_line does not, id still holds address_detail_edit_line and the exception
    // names that resource.
    missingId: {
      id = R.id.address_default_cb;
      // The lookup is generic, so the result type comes from the assignment target. A view found
      // under this id with a different class would fail the implicit cast here rather than
      // returning null.
      CheckBox addressDefaultCb = ViewBindings.findChildViewById(rootView, id);
      if (addressDefaultCb == null) {
        break missingId;
      }

      id = R.id.address_detail_edit_line;
      View addressDetailEditLine = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailEditLine == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the nested binding's bind is never handed a
      // null view.
      ViewHorizontalLine1pxBlackAlpha15Binding addressDetailEditLine1 = ViewHorizontalLine1pxBlackAlpha15Binding.bind(addressDetailEditLine);

      id = R.id.address_detail_oversea_edit;
      EditText addressDetailOverseaEdit = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailOverseaEdit == null) {
        break missingId;
      }

      id = R.id.address_detail_oversea_line;
      View addressDetailOverseaLine = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailOverseaLine == null) {
        break missingId;
      }
      ViewHorizontalLineBinding addressDetailOverseaLine1 = ViewHorizontalLineBinding.bind(addressDetailOverseaLine);

      id = R.id.address_detial_edit;
      EditText addressDetialEdit = ViewBindings.findChildViewById(rootView, id);
      if (addressDetialEdit == null) {
        break missingId;
      }

      id = R.id.address_e_mail_edit;
      EditText addressEMailEdit = ViewBindings.findChildViewById(rootView, id);
      if (addressEMailEdit == null) {
        break missingId;
      }

      id = R.id.address_name_edit;
      EditText addressNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (addressNameEdit == null) {
        break missingId;
      }

      id = R.id.address_name_edit_line;
      View addressNameEditLine = ViewBindings.findChildViewById(rootView, id);
      if (addressNameEditLine == null) {
        break missingId;
      }
      ViewHorizontalLineBinding addressNameEditLine1 = ViewHorizontalLineBinding.bind(addressNameEditLine);

      id = R.id.address_name_oversea_edit;
      EditText addressNameOverseaEdit = ViewBindings.findChildViewById(rootView, id);
      if (addressNameOverseaEdit == null) {
        break missingId;
      }

      id = R.id.address_name_oversea_edit_line;
      View addressNameOverseaEditLine = ViewBindings.findChildViewById(rootView, id);
      if (addressNameOverseaEditLine == null) {
        break missingId;
      }
      ViewHorizontalLineBinding addressNameOverseaEditLine1 = ViewHorizontalLineBinding.bind(addressNameOverseaEditLine);

      id = R.id.address_phonenumber_edit;
      EditText addressPhonenumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (addressPhonenumberEdit == null) {
        break missingId;
      }

      id = R.id.address_phonenumber_oversea_edit;
      EditText addressPhonenumberOverseaEdit = ViewBindings.findChildViewById(rootView, id);
      if (addressPhonenumberOverseaEdit == null) {
        break missingId;
      }

      id = R.id.address_phonenumber_oversea_edit_line;
      View addressPhonenumberOverseaEditLine = ViewBindings.findChildViewById(rootView, id);
      if (addressPhonenumberOverseaEditLine == null) {
        break missingId;
      }
      ViewHorizontalLine1pxBlackAlpha15Binding addressPhonenumberOverseaEditLine1 = ViewHorizontalLine1pxBlackAlpha15Binding.bind(addressPhonenumberOverseaEditLine);

      id = R.id.address_post_code_edit;
      EditText addressPostCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (addressPostCodeEdit == null) {
        break missingId;
      }

      id = R.id.address_post_code_line;
      View addressPostCodeLine = ViewBindings.findChildViewById(rootView, id);
      if (addressPostCodeLine == null) {
        break missingId;
      }
      ViewHorizontalLine1pxBlackAlpha15Binding addressPostCodeLine1 = ViewHorizontalLine1pxBlackAlpha15Binding.bind(addressPostCodeLine);

      id = R.id.city_show_textview;
      TextView cityShowTextview = ViewBindings.findChildViewById(rootView, id);
      if (cityShowTextview == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_district_code_edit_address;
      TextView tvDistrictCodeEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrictCodeEditAddress == null) {
        break missingId;
      }

      id = R.id.tv_district_code_tips;
      TextView tvDistrictCodeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrictCodeTips == null) {
        break missingId;
      }

      // All lookups succeeded at this point. The cast requires the root to be a RelativeLayout,
      // and any other root type throws ClassCastException here rather than the missing-view
      // exception.
      return new ActivityEditAddressBinding((RelativeLayout) rootView, addressDefaultCb,
          addressDetailEditLine1, addressDetailOverseaEdit, addressDetailOverseaLine1,
          addressDetialEdit, addressEMailEdit, addressNameEdit, addressNameEditLine1,
          addressNameOverseaEdit, addressNameOverseaEditLine1, addressPhonenumberEdit,
          addressPhonenumberOverseaEdit, addressPhonenumberOverseaEditLine1, addressPostCodeEdit,
          addressPostCodeLine1, cityShowTextview, linearLayout, tvDistrictCodeEditAddress,
          tvDistrictCodeTips);
    }
    // Reached only by a break, and id is the id of the child that was absent. It is converted to
    // its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the failure type the binding reports for a missing required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
