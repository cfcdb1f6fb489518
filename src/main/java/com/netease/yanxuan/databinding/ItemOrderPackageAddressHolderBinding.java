/*
 * Binds an order package address block in a LinearLayout root: a title, name and phone texts, an
 * address detail, a tvChangeAddressIng text, an arrow image, a LinearLayout, and a divider. The
 * divider is an included layout, so bind finds its root view and hands it to
 * ViewHorizontalLine1pxBlackAlpha15Binding.bind, storing that nested binding instead of a plain
 * view. As in the other bindings here, inflate delegates to bind, and bind either fills every
 * field or throws.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

public final class ItemOrderPackageAddressHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWriteOrderArrow;

  /**
   * Held as a LinearLayout; bind checks only that each id exists under the root, not how these
   * views are nested.
   */
  @NonNull
  public final LinearLayout llOrderPackageAddressNamePhone;

  @NonNull
  public final YxTextView tvChangeAddressIng;

  @NonNull
  public final YxTextView tvOrderPackageAddressDetail;

  @NonNull
  public final YxTextView tvOrderPackageAddressName;

  @NonNull
  public final YxTextView tvOrderPackageAddressPhone;

  @NonNull
  public final YxTextView tvOrderPackageAddressTitle;

  /**
   * Not a view but the nested binding for the divider; its view is reached through getRoot().
   */
  @NonNull
  public final ViewHorizontalLine1pxBlackAlpha15Binding viewOrderPackageSplit;

  private ItemOrderPackageAddressHolderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWriteOrderArrow, @NonNull LinearLayout llOrderPackageAddressNamePhone,
      @NonNull YxTextView tvChangeAddressIng, @NonNull YxTextView tvOrderPackageAddressDetail,
      @NonNull YxTextView tvOrderPackageAddressName,
      @NonNull YxTextView tvOrderPackageAddressPhone,
      @NonNull YxTextView tvOrderPackageAddressTitle,
      @NonNull ViewHorizontalLine1pxBlackAlpha15Binding viewOrderPackageSplit) {
    this.rootView = rootView;
    this.ivWriteOrderArrow = ivWriteOrderArrow;
    this.llOrderPackageAddressNamePhone = llOrderPackageAddressNamePhone;
    this.tvChangeAddressIng = tvChangeAddressIng;
    this.tvOrderPackageAddressDetail = tvOrderPackageAddressDetail;
    this.tvOrderPackageAddressName = tvOrderPackageAddressName;
    this.tvOrderPackageAddressPhone = tvOrderPackageAddressPhone;
    this.tvOrderPackageAddressTitle = tvOrderPackageAddressTitle;
    this.viewOrderPackageSplit = viewOrderPackageSplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPackageAddressHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderPackageAddressHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_package_address_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderPackageAddressHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_write_order_arrow;
      ImageView ivWriteOrderArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivWriteOrderArrow == null) {
        break missingId;
      }

      id = R.id.ll_order_package_address_name_phone;
      // findChildViewById is generic, so the declared LinearLayout type is the cast target, and a
      // different view type with this id throws ClassCastException.
      LinearLayout llOrderPackageAddressNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (llOrderPackageAddressNamePhone == null) {
        break missingId;
      }

      id = R.id.tv_change_address_ing;
      YxTextView tvChangeAddressIng = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAddressIng == null) {
        break missingId;
      }

      id = R.id.tv_order_package_address_detail;
      YxTextView tvOrderPackageAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPackageAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_order_package_address_name;
      YxTextView tvOrderPackageAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPackageAddressName == null) {
        break missingId;
      }

      id = R.id.tv_order_package_address_phone;
      YxTextView tvOrderPackageAddressPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPackageAddressPhone == null) {
        break missingId;
      }

      id = R.id.tv_order_package_address_title;
      YxTextView tvOrderPackageAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPackageAddressTitle == null) {
        break missingId;
      }

      // The divider is found as a plain View because only its id is checked here; its own type and
      // children are resolved by the nested bind call.
      id = R.id.view_order_package_split;
      View viewOrderPackageSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderPackageSplit == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a non-null view, and
      // any exception it raises comes from this call rather than through the missingId path.
      ViewHorizontalLine1pxBlackAlpha15Binding binding_viewOrderPackageSplit = ViewHorizontalLine1pxBlackAlpha15Binding.bind(viewOrderPackageSplit);

      return new ItemOrderPackageAddressHolderBinding((LinearLayout) rootView, ivWriteOrderArrow,
          llOrderPackageAddressNamePhone, tvChangeAddressIng, tvOrderPackageAddressDetail,
          tvOrderPackageAddressName, tvOrderPackageAddressPhone, tvOrderPackageAddressTitle,
          binding_viewOrderPackageSplit);
    }
    // Reached only by a break, with id set to whichever of the eight lookups failed first. For
    // example, a layout lacking only the title yields a message for tv_order_package_address_title
    // after six successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
