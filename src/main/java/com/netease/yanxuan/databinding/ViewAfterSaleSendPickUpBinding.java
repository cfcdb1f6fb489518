/*
 * Binds the view_after_sale_send_pick_up layout, a ConstraintLayout root with 18 required
 * children, into final typed fields. inflate creates the view and passes it to bind. bind looks up
 * the children by id in the order listed and, at the first absent one, leaves its labeled block
 * and throws a NullPointerException with that id's resource name. Only a fully resolved binding is
 * ever constructed. Some fields are declared as plain View, so for those ids only presence is
 * checked, not class.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.refund.prompt.view.AddressLayout;

public final class ViewAfterSaleSendPickUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under back_freight_decoration is accepted without a
   * cast.
   */
  @NonNull
  public final View backFreightDecoration;

  @NonNull
  public final LinearLayout backFreightLayout;

  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView imgArrow1AfterSaleSend;

  @NonNull
  public final ImageView imgArrowAfterSaleSend;

  @NonNull
  public final ImageView ivIncompleted;

  /**
   * Holds an AddressLayout found under the linear_layout id. The field name does not reflect its
   * type.
   */
  @NonNull
  public final AddressLayout linearLayout;

  @NonNull
  public final TextView payAfterUsePrice;

  @NonNull
  public final TextView redStar;

  @NonNull
  public final View rlAddressAfterSaleSend;

  @NonNull
  public final View rlSendTimeAfterSaleSend;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView tvAddressAfterSaleSend;

  @NonNull
  public final TextView tvHintAfterSaleSend;

  @NonNull
  public final TextView tvIncompleted;

  @NonNull
  public final TextView tvMobileAfterSaleSend;

  @NonNull
  public final TextView tvNameAfterSaleSend;

  @NonNull
  public final TextView tvTimeAfterSaleSend;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ViewAfterSaleSendPickUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backFreightDecoration, @NonNull LinearLayout backFreightLayout,
      @NonNull View divider1, @NonNull ImageView imgArrow1AfterSaleSend,
      @NonNull ImageView imgArrowAfterSaleSend, @NonNull ImageView ivIncompleted,
      @NonNull AddressLayout linearLayout, @NonNull TextView payAfterUsePrice,
      @NonNull TextView redStar, @NonNull View rlAddressAfterSaleSend,
      @NonNull View rlSendTimeAfterSaleSend, @NonNull TextView textview1,
      @NonNull TextView tvAddressAfterSaleSend, @NonNull TextView tvHintAfterSaleSend,
      @NonNull TextView tvIncompleted, @NonNull TextView tvMobileAfterSaleSend,
      @NonNull TextView tvNameAfterSaleSend, @NonNull TextView tvTimeAfterSaleSend) {
    this.rootView = rootView;
    this.backFreightDecoration = backFreightDecoration;
    this.backFreightLayout = backFreightLayout;
    this.divider1 = divider1;
    this.imgArrow1AfterSaleSend = imgArrow1AfterSaleSend;
    this.imgArrowAfterSaleSend = imgArrowAfterSaleSend;
    this.ivIncompleted = ivIncompleted;
    this.linearLayout = linearLayout;
    this.payAfterUsePrice = payAfterUsePrice;
    this.redStar = redStar;
    this.rlAddressAfterSaleSend = rlAddressAfterSaleSend;
    this.rlSendTimeAfterSaleSend = rlSendTimeAfterSaleSend;
    this.textview1 = textview1;
    this.tvAddressAfterSaleSend = tvAddressAfterSaleSend;
    this.tvHintAfterSaleSend = tvHintAfterSaleSend;
    this.tvIncompleted = tvIncompleted;
    this.tvMobileAfterSaleSend = tvMobileAfterSaleSend;
    this.tvNameAfterSaleSend = tvNameAfterSaleSend;
    this.tvTimeAfterSaleSend = tvTimeAfterSaleSend;
  }

  /**
   * Returns the ConstraintLayout root, the same view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params from a container are not applied, then binds the
   * detached view.
   */
  @NonNull
  public static ViewAfterSaleSendPickUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAfterSaleSendPickUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated view, not parent, is returned. When
    // attachToParent is true, it is added manually, and parent must be non-null.
    View root = inflater.inflate(R.layout.view_after_sale_send_pick_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAfterSaleSendPickUpBinding bind(@NonNull View rootView) {
    // id is overwritten before each of the 18 lookups. After a break from missingId it names the
    // child that was not found, and the code after the block uses it for the message.
    int id;
    missingId: {
      // Lookups run in the order listed, which is alphabetical by id. If both
      // back_freight_decoration and red_star are absent, only back_freight_decoration is reported.
      id = R.id.back_freight_decoration;
      View backFreightDecoration = ViewBindings.findChildViewById(rootView, id);
      if (backFreightDecoration == null) {
        break missingId;
      }

      id = R.id.back_freight_layout;
      LinearLayout backFreightLayout = ViewBindings.findChildViewById(rootView, id);
      if (backFreightLayout == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.img_arrow1_after_sale_send;
      ImageView imgArrow1AfterSaleSend = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow1AfterSaleSend == null) {
        break missingId;
      }

      id = R.id.img_arrow_after_sale_send;
      ImageView imgArrowAfterSaleSend = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowAfterSaleSend == null) {
        break missingId;
      }

      id = R.id.iv_incompleted;
      ImageView ivIncompleted = ViewBindings.findChildViewById(rootView, id);
      if (ivIncompleted == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      // The generic lookup returns the variable's type, so a view under linear_layout that is not
      // an AddressLayout throws ClassCastException here rather than taking the missing-id path.
      AddressLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.pay_after_use_price;
      TextView payAfterUsePrice = ViewBindings.findChildViewById(rootView, id);
      if (payAfterUsePrice == null) {
        break missingId;
      }

      id = R.id.red_star;
      TextView redStar = ViewBindings.findChildViewById(rootView, id);
      if (redStar == null) {
        break missingId;
      }

      id = R.id.rl_address_after_sale_send;
      // The rl_ containers are stored as plain Views, so for them only presence is required.
      View rlAddressAfterSaleSend = ViewBindings.findChildViewById(rootView, id);
      if (rlAddressAfterSaleSend == null) {
        break missingId;
      }

      id = R.id.rl_send_time_after_sale_send;
      View rlSendTimeAfterSaleSend = ViewBindings.findChildViewById(rootView, id);
      if (rlSendTimeAfterSaleSend == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView textview1 = ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.tv_address_after_sale_send;
      TextView tvAddressAfterSaleSend = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressAfterSaleSend == null) {
        break missingId;
      }

      id = R.id.tv_hint_after_sale_send;
      TextView tvHintAfterSaleSend = ViewBindings.findChildViewById(rootView, id);
      if (tvHintAfterSaleSend == null) {
        break missingId;
      }

      // tv_incompleted and iv_incompleted are separate ids, and both must be present for binding
      // to succeed.
      id = R.id.tv_incompleted;
      TextView tvIncompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvIncompleted == null) {
        break missingId;
      }

      id = R.id.tv_mobile_after_sale_send;
      TextView tvMobileAfterSaleSend = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileAfterSaleSend == null) {
        break missingId;
      }

      id = R.id.tv_name_after_sale_send;
      TextView tvNameAfterSaleSend = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAfterSaleSend == null) {
        break missingId;
      }

      id = R.id.tv_time_after_sale_send;
      TextView tvTimeAfterSaleSend = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAfterSaleSend == null) {
        break missingId;
      }

      // Reached only after all 18 lookups return a view. Arguments follow the constructor's order,
      // and the root cast throws if the layout root is not a ConstraintLayout.
      return new ViewAfterSaleSendPickUpBinding((ConstraintLayout) rootView,
          backFreightDecoration, backFreightLayout, divider1, imgArrow1AfterSaleSend,
          imgArrowAfterSaleSend, ivIncompleted, linearLayout, payAfterUsePrice, redStar,
          rlAddressAfterSaleSend, rlSendTimeAfterSaleSend, textview1, tvAddressAfterSaleSend,
          tvHintAfterSaleSend, tvIncompleted, tvMobileAfterSaleSend, tvNameAfterSaleSend,
          tvTimeAfterSaleSend);
    }
    // Resolves the saved id to its resource name. For example, if only tv_time_after_sale_send is
    // absent, the message ends in id/tv_time_after_sale_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
