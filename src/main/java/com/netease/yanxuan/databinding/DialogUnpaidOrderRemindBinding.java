/*
 * Turns the dialog_unpaid_order_remind layout into one object with a typed field per view. These
 * cover a title with an ok/cancel pair, a 3th-order variant of that pair, envelope texts, a
 * full-refund block with two buttons, and a goods row with an image. Callers get a binding from
 * inflate, which builds the tree and calls bind, or from bind on an existing tree. bind resolves
 * all 23 ids one after another and throws on the first gap, so any binding that exists has every
 * field filled. The fields are final, so a binding keeps referring to the same views for its whole
 * life.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

/**
 * Every view here is required: a layout variant that drops any one of these ids makes both inflate
 * and bind throw, rather than return a partial binding.
 */
public final class DialogUnpaidOrderRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The plain dialog fields and their 3th-order twins are separate views with separate ids.
   * Setting text or listeners on dialogOk, for example, leaves dialogOk3thOrder untouched.
   */
  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogCancel3thOrder;

  @NonNull
  public final TextView dialogOk;

  @NonNull
  public final TextView dialogOk3thOrder;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView dialogTitle3thOrder;

  @NonNull
  public final TextView envelopeCondition;

  @NonNull
  public final TextView envelopePrice;

  @NonNull
  public final TextView envelopeTitle;

  /**
   * firstOrder3thWindow, fullRefundContainer and order3thGiftWindow are typed as LinearLayout, so
   * callers can change their visibility or children through ViewGroup methods without a cast.
   */
  @NonNull
  public final LinearLayout firstOrder3thWindow;

  @NonNull
  public final LinearLayout fullRefundContainer;

  @NonNull
  public final TextView fullRefundEnvelopeCount;

  @NonNull
  public final Button fullRefundLeftBtn;

  @NonNull
  public final TextView fullRefundRedEnvelopeUseDesc;

  @NonNull
  public final Button fullRefundRightBtn;

  @NonNull
  public final TextView fullRefundTitle;

  @NonNull
  public final TextView goodsDesc;

  @NonNull
  public final TextView goodsLabel;

  /**
   * goodsPic is the one SimpleDraweeView in the binding. The lookup in bind assigns to that type,
   * so the layout must declare a SimpleDraweeView, or a subclass of it, under goods_pic.
   */
  @NonNull
  public final SimpleDraweeView goodsPic;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final TextView goodsTitle;

  @NonNull
  public final LinearLayout order3thGiftWindow;

  @NonNull
  public final TextView topTitle;

  /**
   * Most parameters are TextViews. Swapping two of them at the call in bind would still compile
   * and silently wire one field to the wrong view, so the argument order must follow the field
   * order.
   */
  private DialogUnpaidOrderRemindBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCancel, @NonNull TextView dialogCancel3thOrder,
      @NonNull TextView dialogOk, @NonNull TextView dialogOk3thOrder,
      @NonNull TextView dialogTitle, @NonNull TextView dialogTitle3thOrder,
      @NonNull TextView envelopeCondition, @NonNull TextView envelopePrice,
      @NonNull TextView envelopeTitle, @NonNull LinearLayout firstOrder3thWindow,
      @NonNull LinearLayout fullRefundContainer, @NonNull TextView fullRefundEnvelopeCount,
      @NonNull Button fullRefundLeftBtn, @NonNull TextView fullRefundRedEnvelopeUseDesc,
      @NonNull Button fullRefundRightBtn, @NonNull TextView fullRefundTitle,
      @NonNull TextView goodsDesc, @NonNull TextView goodsLabel, @NonNull SimpleDraweeView goodsPic,
      @NonNull TextView goodsPrice, @NonNull TextView goodsTitle,
      @NonNull LinearLayout order3thGiftWindow, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogCancel3thOrder = dialogCancel3thOrder;
    this.dialogOk = dialogOk;
    this.dialogOk3thOrder = dialogOk3thOrder;
    this.dialogTitle = dialogTitle;
    this.dialogTitle3thOrder = dialogTitle3thOrder;
    this.envelopeCondition = envelopeCondition;
    this.envelopePrice = envelopePrice;
    this.envelopeTitle = envelopeTitle;
    this.firstOrder3thWindow = firstOrder3thWindow;
    this.fullRefundContainer = fullRefundContainer;
    this.fullRefundEnvelopeCount = fullRefundEnvelopeCount;
    this.fullRefundLeftBtn = fullRefundLeftBtn;
    this.fullRefundRedEnvelopeUseDesc = fullRefundRedEnvelopeUseDesc;
    this.fullRefundRightBtn = fullRefundRightBtn;
    this.fullRefundTitle = fullRefundTitle;
    this.goodsDesc = goodsDesc;
    this.goodsLabel = goodsLabel;
    this.goodsPic = goodsPic;
    this.goodsPrice = goodsPrice;
    this.goodsTitle = goodsTitle;
    this.order3thGiftWindow = order3thGiftWindow;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnpaidOrderRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without a parent to build layout params from, so
    // its layout attributes take effect only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnpaidOrderRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false keeps the parent-derived layout params on the root, while
    // the returned view stays the layout root. Attaching is done by hand afterwards, and only when
    // asked; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_unpaid_order_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnpaidOrderRemindBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // Lookups run in alphabetical id order. That order also decides which id the error names
      // when several are missing.
      id = R.id.dialog_cancel;
      TextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_cancel_3th_order;
      TextView dialogCancel3thOrder = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel3thOrder == null) {
        break missingId;
      }

      id = R.id.dialog_ok;
      TextView dialogOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogOk == null) {
        break missingId;
      }

      id = R.id.dialog_ok_3th_order;
      TextView dialogOk3thOrder = ViewBindings.findChildViewById(rootView, id);
      if (dialogOk3thOrder == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_title_3th_order;
      TextView dialogTitle3thOrder = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle3thOrder == null) {
        break missingId;
      }

      id = R.id.envelope_condition;
      TextView envelopeCondition = ViewBindings.findChildViewById(rootView, id);
      if (envelopeCondition == null) {
        break missingId;
      }

      id = R.id.envelope_price;
      TextView envelopePrice = ViewBindings.findChildViewById(rootView, id);
      if (envelopePrice == null) {
        break missingId;
      }

      id = R.id.envelope_title;
      TextView envelopeTitle = ViewBindings.findChildViewById(rootView, id);
      if (envelopeTitle == null) {
        break missingId;
      }

      id = R.id.first_order_3th_window;
      // A view found under this id that is not a LinearLayout fails here with ClassCastException
      // rather than the missing-view message, because the generic lookup casts on assignment.
      LinearLayout firstOrder3thWindow = ViewBindings.findChildViewById(rootView, id);
      if (firstOrder3thWindow == null) {
        break missingId;
      }

      id = R.id.full_refund_container;
      LinearLayout fullRefundContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullRefundContainer == null) {
        break missingId;
      }

      id = R.id.full_refund_envelope_count;
      TextView fullRefundEnvelopeCount = ViewBindings.findChildViewById(rootView, id);
      if (fullRefundEnvelopeCount == null) {
        break missingId;
      }

      id = R.id.full_refund_left_btn;
      // The two full-refund controls are assigned as Button, while the dialog ok and cancel
      // controls are only TextView. The layout must therefore declare buttons, or Button
      // subclasses, under these two ids.
      Button fullRefundLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (fullRefundLeftBtn == null) {
        break missingId;
      }

      id = R.id.full_refund_red_envelope_use_desc;
      TextView fullRefundRedEnvelopeUseDesc = ViewBindings.findChildViewById(rootView, id);
      if (fullRefundRedEnvelopeUseDesc == null) {
        break missingId;
      }

      id = R.id.full_refund_right_btn;
      Button fullRefundRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (fullRefundRightBtn == null) {
        break missingId;
      }

      id = R.id.full_refund_title;
      TextView fullRefundTitle = ViewBindings.findChildViewById(rootView, id);
      if (fullRefundTitle == null) {
        break missingId;
      }

      id = R.id.goods_desc;
      TextView goodsDesc = ViewBindings.findChildViewById(rootView, id);
      if (goodsDesc == null) {
        break missingId;
      }

      id = R.id.goods_label;
      TextView goodsLabel = ViewBindings.findChildViewById(rootView, id);
      if (goodsLabel == null) {
        break missingId;
      }

      id = R.id.goods_pic;
      SimpleDraweeView goodsPic = ViewBindings.findChildViewById(rootView, id);
      if (goodsPic == null) {
        break missingId;
      }

      id = R.id.goods_price;
      TextView goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.goods_title;
      TextView goodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitle == null) {
        break missingId;
      }

      id = R.id.order_3th_gift_window;
      LinearLayout order3thGiftWindow = ViewBindings.findChildViewById(rootView, id);
      if (order3thGiftWindow == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // Every one of the 23 locals is assigned and non-null by this point. The root cast requires
      // the layout's top element to be a LinearLayout, matching getRoot.
      return new DialogUnpaidOrderRemindBinding((LinearLayout) rootView, dialogCancel,
          dialogCancel3thOrder, dialogOk, dialogOk3thOrder, dialogTitle, dialogTitle3thOrder,
          envelopeCondition, envelopePrice, envelopeTitle, firstOrder3thWindow, fullRefundContainer,
          fullRefundEnvelopeCount, fullRefundLeftBtn, fullRefundRedEnvelopeUseDesc,
          fullRefundRightBtn, fullRefundTitle, goodsDesc, goodsLabel, goodsPic, goodsPrice,
          goodsTitle, order3thGiftWindow, topTitle);
    }
    // id keeps the last value set before the break. With goods_pic and top_title both absent, the
    // message names goods_pic and, in getResourceName's package:type/entry form, ends in
    // id/goods_pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
