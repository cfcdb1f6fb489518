/*
 * Binds the item_order_commodity_contact layout, a LinearLayout root holding a CheckBox and a
 * TextView, to typed fields. inflate builds the tree, and bind looks up both ids in order and
 * builds the binding. A missing id ends in a NullPointerException that names it.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemOrderCommodityContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox agreeTalnolorContactCb;

  @NonNull
  public final TextView contactTv;

  /**
   * Private, so bind is the only way to obtain a binding, and both fields are non-null once it
   * returns.
   */
  private ItemOrderCommodityContactBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox agreeTalnolorContactCb, @NonNull TextView contactTv) {
    this.rootView = rootView;
    this.agreeTalnolorContactCb = agreeTalnolorContactCb;
    this.contactTv = contactTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCommodityContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCommodityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams, because attachToRoot is false, so inflate returns the
    // layout's own root; addView below attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_order_commodity_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCommodityContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With two lookups, a missing agree_talnolor_contact_cb leaves id at that value and contact_tv
    // is never searched. If only contact_tv is missing, id is R.id.contact_tv when the block is
    // left.
    missingId: {
      id = R.id.agree_talnolor_contact_cb;
      CheckBox agreeTalnolorContactCb = ViewBindings.findChildViewById(rootView, id);
      if (agreeTalnolorContactCb == null) {
        break missingId;
      }

      id = R.id.contact_tv;
      TextView contactTv = ViewBindings.findChildViewById(rootView, id);
      if (contactTv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException even though both
      // children were found.
      return new ItemOrderCommodityContactBinding((LinearLayout) rootView, agreeTalnolorContactCb,
          contactTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
