/*
 * Binds the user address item layout, rooted in a LinearLayout, to eleven typed views: the name,
 * phone, detail and default-tag texts, an edit button, spacing and divider layouts, a container
 * frame, and the incomplete-address tip with its icon and text. inflate creates the tree
 * unattached, optionally adds it to the parent, and calls bind, which resolves the children in the
 * order the fields are declared. All fields are final and set once, so a binding stays tied to the
 * tree it was built from.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemUserAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressDefaultTagTv;

  @NonNull
  public final TextView addressDetailTv;

  @NonNull
  public final ImageView addressEditBtn;

  @NonNull
  public final TextView addressNameTv;

  @NonNull
  public final TextView addressPhoneNumberTv;

  @NonNull
  public final LinearLayout dividerLayout;

  @NonNull
  public final LinearLayout firstSpaceLayout;

  @NonNull
  public final FrameLayout flUserAddress;

  @NonNull
  public final ImageView ivIncompleted;

  @NonNull
  public final LinearLayout llAddressIncompleteTip;

  @NonNull
  public final TextView tvIncompleted;

  private ItemUserAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressDefaultTagTv, @NonNull TextView addressDetailTv,
      @NonNull ImageView addressEditBtn, @NonNull TextView addressNameTv,
      @NonNull TextView addressPhoneNumberTv, @NonNull LinearLayout dividerLayout,
      @NonNull LinearLayout firstSpaceLayout, @NonNull FrameLayout flUserAddress,
      @NonNull ImageView ivIncompleted, @NonNull LinearLayout llAddressIncompleteTip,
      @NonNull TextView tvIncompleted) {
    this.rootView = rootView;
    this.addressDefaultTagTv = addressDefaultTagTv;
    this.addressDetailTv = addressDetailTv;
    this.addressEditBtn = addressEditBtn;
    this.addressNameTv = addressNameTv;
    this.addressPhoneNumberTv = addressPhoneNumberTv;
    this.dividerLayout = dividerLayout;
    this.firstSpaceLayout = firstSpaceLayout;
    this.flUserAddress = flUserAddress;
    this.ivIncompleted = ivIncompleted;
    this.llAddressIncompleteTip = llAddressIncompleteTip;
    this.tvIncompleted = tvIncompleted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the root take layout params from it, while false leaves it
    // detached; the explicit addView is the only attach, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserAddressBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each lookup first stores its id, so a break leaves id naming exactly the view that was
    // absent.
    missingId: {
      id = R.id.address_default_tag_tv;
      TextView addressDefaultTagTv = ViewBindings.findChildViewById(rootView, id);
      if (addressDefaultTagTv == null) {
        break missingId;
      }

      id = R.id.address_detail_tv;
      TextView addressDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailTv == null) {
        break missingId;
      }

      id = R.id.address_edit_btn;
      // The result is cast to the declared type at this assignment, so an edit button that is not
      // an ImageView throws ClassCastException instead of giving null.
      ImageView addressEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (addressEditBtn == null) {
        break missingId;
      }

      id = R.id.address_name_tv;
      TextView addressNameTv = ViewBindings.findChildViewById(rootView, id);
      if (addressNameTv == null) {
        break missingId;
      }

      id = R.id.address_phone_number_tv;
      TextView addressPhoneNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (addressPhoneNumberTv == null) {
        break missingId;
      }

      id = R.id.divider_layout;
      LinearLayout dividerLayout = ViewBindings.findChildViewById(rootView, id);
      if (dividerLayout == null) {
        break missingId;
      }

      id = R.id.first_space_layout;
      LinearLayout firstSpaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstSpaceLayout == null) {
        break missingId;
      }

      id = R.id.fl_user_address;
      // Lookups run in field order, so if both fl_user_address and tv_incompleted are absent, only
      // fl_user_address is reported.
      FrameLayout flUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (flUserAddress == null) {
        break missingId;
      }

      id = R.id.iv_incompleted;
      ImageView ivIncompleted = ViewBindings.findChildViewById(rootView, id);
      if (ivIncompleted == null) {
        break missingId;
      }

      id = R.id.ll_address_incomplete_tip;
      LinearLayout llAddressIncompleteTip = ViewBindings.findChildViewById(rootView, id);
      if (llAddressIncompleteTip == null) {
        break missingId;
      }

      id = R.id.tv_incompleted;
      TextView tvIncompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvIncompleted == null) {
        break missingId;
      }

      // This is reached only after all eleven lookups returned non-null, so every field of the
      // binding holds a view; the root cast throws ClassCastException for a root that is not a
      // LinearLayout.
      return new ItemUserAddressBinding((LinearLayout) rootView, addressDefaultTagTv,
          addressDetailTv, addressEditBtn, addressNameTv, addressPhoneNumberTv, dividerLayout,
          firstSpaceLayout, flUserAddress, ivIncompleted, llAddressIncompleteTip, tvIncompleted);
    }
    // The message carries the full package:type/entry resource name, for example the
    // tv_incompleted entry when that view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a partial binding, makes a layout that lacks one of
    // these ids fail at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
