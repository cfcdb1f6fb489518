/*
 * Holds typed references to the views of the item_order_detail_address_holder layout, so callers
 * read them as fields instead of searching the view tree. Callers get an instance either from
 * inflate, which builds the layout and passes its root to bind, or by calling bind on a root they
 * already have. bind looks up each of the twelve required children by id in a fixed order. It then
 * either returns an instance with every field set, or throws naming the first id it could not
 * find.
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

public final class ItemOrderDetailAddressHolderBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the view it receives to LinearLayout, so a
   * root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnModifyAddress;

  @NonNull
  public final TextView consigneeAddressValue;

  @NonNull
  public final TextView consigneeEmail;

  @NonNull
  public final TextView consigneeNameValue;

  @NonNull
  public final TextView consigneePhoneNumberValue;

  @NonNull
  public final TextView consigneePostcode;

  @NonNull
  public final LinearLayout nameContainer;

  @NonNull
  public final LinearLayout rechargeNumberContainer;

  @NonNull
  public final TextView rechargeNumberKey;

  @NonNull
  public final TextView rechargeNumberOperator;

  @NonNull
  public final TextView rechargeNumberValue;

  @NonNull
  public final TextView tvChangeAddressIng;

  /**
   * Private so that bind is the only way to build an instance, and bind calls it only after every
   * lookup succeeded; each final field is therefore set once, here, and never null.
   */
  private ItemOrderDetailAddressHolderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnModifyAddress, @NonNull TextView consigneeAddressValue,
      @NonNull TextView consigneeEmail, @NonNull TextView consigneeNameValue,
      @NonNull TextView consigneePhoneNumberValue, @NonNull TextView consigneePostcode,
      @NonNull LinearLayout nameContainer, @NonNull LinearLayout rechargeNumberContainer,
      @NonNull TextView rechargeNumberKey, @NonNull TextView rechargeNumberOperator,
      @NonNull TextView rechargeNumberValue, @NonNull TextView tvChangeAddressIng) {
    this.rootView = rootView;
    this.btnModifyAddress = btnModifyAddress;
    this.consigneeAddressValue = consigneeAddressValue;
    this.consigneeEmail = consigneeEmail;
    this.consigneeNameValue = consigneeNameValue;
    this.consigneePhoneNumberValue = consigneePhoneNumberValue;
    this.consigneePostcode = consigneePostcode;
    this.nameContainer = nameContainer;
    this.rechargeNumberContainer = rechargeNumberContainer;
    this.rechargeNumberKey = rechargeNumberKey;
    this.rechargeNumberOperator = rechargeNumberOperator;
    this.rechargeNumberValue = rechargeNumberValue;
    this.tvChangeAddressIng = tvChangeAddressIng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailAddressHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until some caller adds the root to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailAddressHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it uses parent only to build layout params, and attaching
    // happens explicitly below; parent must be non-null whenever attachToParent is true, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_order_detail_address_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so if a required view is absent, bind throws while
    // the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailAddressHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after any break it still holds the id that failed.
      // The checks run top to bottom, so if both consignee_email and recharge_number_key are
      // absent, the error names consignee_email.
      id = R.id.btn_modify_address;
      // findChildViewById searches the root's descendants. Its generic result is cast to the
      // declared type on assignment, so a view with this id but of another class throws
      // ClassCastException instead of breaking out.
      TextView btnModifyAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnModifyAddress == null) {
        break missingId;
      }

      id = R.id.consignee_address_value;
      TextView consigneeAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (consigneeAddressValue == null) {
        break missingId;
      }

      id = R.id.consignee_email;
      TextView consigneeEmail = ViewBindings.findChildViewById(rootView, id);
      if (consigneeEmail == null) {
        break missingId;
      }

      id = R.id.consignee_name_value;
      TextView consigneeNameValue = ViewBindings.findChildViewById(rootView, id);
      if (consigneeNameValue == null) {
        break missingId;
      }

      id = R.id.consignee_phone_number_value;
      TextView consigneePhoneNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (consigneePhoneNumberValue == null) {
        break missingId;
      }

      id = R.id.consignee_postcode;
      TextView consigneePostcode = ViewBindings.findChildViewById(rootView, id);
      if (consigneePostcode == null) {
        break missingId;
      }

      id = R.id.name_container;
      LinearLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.recharge_number_container;
      LinearLayout rechargeNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (rechargeNumberContainer == null) {
        break missingId;
      }

      id = R.id.recharge_number_key;
      TextView rechargeNumberKey = ViewBindings.findChildViewById(rootView, id);
      if (rechargeNumberKey == null) {
        break missingId;
      }

      id = R.id.recharge_number_operator;
      TextView rechargeNumberOperator = ViewBindings.findChildViewById(rootView, id);
      if (rechargeNumberOperator == null) {
        break missingId;
      }

      id = R.id.recharge_number_value;
      TextView rechargeNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (rechargeNumberValue == null) {
        break missingId;
      }

      id = R.id.tv_change_address_ing;
      TextView tvChangeAddressIng = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAddressIng == null) {
        break missingId;
      }

      return new ItemOrderDetailAddressHolderBinding((LinearLayout) rootView, btnModifyAddress,
          consigneeAddressValue, consigneeEmail, consigneeNameValue, consigneePhoneNumberValue,
          consigneePostcode, nameContainer, rechargeNumberContainer, rechargeNumberKey,
          rechargeNumberOperator, rechargeNumberValue, tvChangeAddressIng);
    }
    // getResourceName turns the int id into its package:type/entry name; for example, an absent
    // tv_change_address_ing gives a name ending in id/tv_change_address_ing, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
