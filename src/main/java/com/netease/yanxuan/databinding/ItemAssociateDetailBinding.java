/*
 * Holds typed references to the views of the item_associate_detail layout, a LinearLayout root
 * with a Fresco SimpleDraweeView, four text views and an inner LinearLayout. Both inflate
 * overloads produce the tree and delegate to bind. bind looks up six ids under the root in a fixed
 * order, fills llContainer from the root itself, and throws naming the first id it cannot find.
 * Nothing changes after construction.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemAssociateDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAssociateAccount;

  /**
   * Same view as rootView: bind sets it by casting the root, not by id.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final SimpleDraweeView sdvIcon;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvUnbindTip;

  /**
   * Private; only bind creates instances, after every view has been found.
   */
  private ItemAssociateDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAssociateAccount, @NonNull LinearLayout llContainer,
      @NonNull SimpleDraweeView sdvIcon, @NonNull TextView tvBind, @NonNull TextView tvName,
      @NonNull TextView tvState, @NonNull TextView tvUnbindTip) {
    this.rootView = rootView;
    this.llAssociateAccount = llAssociateAccount;
    this.llContainer = llContainer;
    this.sdvIcon = sdvIcon;
    this.tvBind = tvBind;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvUnbindTip = tvUnbindTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssociateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates using the parent's layout parameters without attaching, then adds the root only when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ItemAssociateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_associate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssociateDetailBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Lookup order decides the message: if both sdv_icon and tv_state are absent, sdv_icon is
    // reported because it is searched first.
    missingId: {
      id = R.id.ll_associate_account;
      LinearLayout llAssociateAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAssociateAccount == null) {
        break missingId;
      }

      // The root serves as this container, so no id can be missing here; a root that is not a
      // LinearLayout throws ClassCastException at this cast.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.sdv_icon;
      SimpleDraweeView sdvIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdvIcon == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_unbind_tip;
      TextView tvUnbindTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindTip == null) {
        break missingId;
      }

      return new ItemAssociateDetailBinding((LinearLayout) rootView, llAssociateAccount,
          llContainer, sdvIcon, tvBind, tvName, tvState, tvUnbindTip);
    }
    // id still holds the value assigned just before the failed lookup, so getResourceName yields
    // that view's readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
