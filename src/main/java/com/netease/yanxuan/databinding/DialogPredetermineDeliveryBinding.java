/*
 * Binds the predetermine delivery dialog layout to typed fields: two CheckBoxes, two ImageViews, a
 * close FrameLayout, a confirm TextView, a DeliveryMethodChooseView, a plain View and several
 * container layouts, all under a LinearLayout root. inflate builds the tree and passes it to bind.
 * bind looks up eleven children by ID in a fixed order, takes flContainer from the root itself,
 * and throws on the first absent child. Only bind calls the private constructor, so every field of
 * an instance is non-null, and flContainer and getRoot are the same object.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.pay.viewholder.view.DeliveryMethodChooseView;

public final class DialogPredetermineDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox book;

  @NonNull
  public final ImageView bookChecked;

  @NonNull
  public final FrameLayout close;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final DeliveryMethodChooseView deliveryMethodChooseView;

  /**
   * Typed as plain View, so a widget of any class under this ID passes the lookup, but callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View fakeView;

  /**
   * Not a child: bind assigns the root LinearLayout here, so it aliases rootView.
   */
  @NonNull
  public final LinearLayout flContainer;

  @NonNull
  public final LinearLayout layoutChoosers;

  @NonNull
  public final RelativeLayout realContainer;

  @NonNull
  public final CheckBox soon;

  @NonNull
  public final ImageView soonChecked;

  @NonNull
  public final TextView soonDesc;

  /**
   * flContainer and layoutChoosers share a type, as do book and soon and the two ImageViews, so
   * arguments swapped between them still compile; the call in bind must keep this exact order.
   */
  private DialogPredetermineDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox book, @NonNull ImageView bookChecked, @NonNull FrameLayout close,
      @NonNull TextView confirmBtn, @NonNull DeliveryMethodChooseView deliveryMethodChooseView,
      @NonNull View fakeView, @NonNull LinearLayout flContainer,
      @NonNull LinearLayout layoutChoosers, @NonNull RelativeLayout realContainer,
      @NonNull CheckBox soon, @NonNull ImageView soonChecked, @NonNull TextView soonDesc) {
    this.rootView = rootView;
    this.book = book;
    this.bookChecked = bookChecked;
    this.close = close;
    this.confirmBtn = confirmBtn;
    this.deliveryMethodChooseView = deliveryMethodChooseView;
    this.fakeView = fakeView;
    this.flContainer = flContainer;
    this.layoutChoosers = layoutChoosers;
    this.realContainer = realContainer;
    this.soon = soon;
    this.soonChecked = soonChecked;
    this.soonDesc = soonDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPredetermineDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPredetermineDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape layout params; the add below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_predetermine_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPredetermineDeliveryBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, on a break from the labeled block, it names the
    // missing view for the error message.
    int id;
    missingId: {
      id = R.id.book;
      CheckBox book = ViewBindings.findChildViewById(rootView, id);
      if (book == null) {
        break missingId;
      }

      id = R.id.book_checked;
      ImageView bookChecked = ViewBindings.findChildViewById(rootView, id);
      if (bookChecked == null) {
        break missingId;
      }

      id = R.id.close;
      FrameLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.delivery_method_choose_view;
      // Finds the instance already present in the given tree; if a view of another class sits
      // under this ID, the assignment throws ClassCastException.
      DeliveryMethodChooseView deliveryMethodChooseView =
          ViewBindings.findChildViewById(rootView, id);
      if (deliveryMethodChooseView == null) {
        break missingId;
      }

      id = R.id.fake_view;
      View fakeView = ViewBindings.findChildViewById(rootView, id);
      if (fakeView == null) {
        break missingId;
      }

      // The root view itself serves as the container.
      LinearLayout flContainer = (LinearLayout) rootView;

      // The root has already been cast for flContainer by this point; a root that is not a
      // LinearLayout would have thrown ClassCastException there, after the first six lookups
      // passed, not the missing-ID error.
      id = R.id.layout_choosers;
      LinearLayout layoutChoosers = ViewBindings.findChildViewById(rootView, id);
      if (layoutChoosers == null) {
        break missingId;
      }

      id = R.id.real_container;
      RelativeLayout realContainer = ViewBindings.findChildViewById(rootView, id);
      if (realContainer == null) {
        break missingId;
      }

      id = R.id.soon;
      CheckBox soon = ViewBindings.findChildViewById(rootView, id);
      if (soon == null) {
        break missingId;
      }

      id = R.id.soon_checked;
      ImageView soonChecked = ViewBindings.findChildViewById(rootView, id);
      if (soonChecked == null) {
        break missingId;
      }

      id = R.id.soon_desc;
      TextView soonDesc = ViewBindings.findChildViewById(rootView, id);
      if (soonDesc == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root is passed twice, as rootView and as
      // flContainer.
      return new DialogPredetermineDeliveryBinding((LinearLayout) rootView, book, bookChecked,
          close, confirmBtn, deliveryMethodChooseView, fakeView, flContainer, layoutChoosers,
          realContainer, soon, soonChecked, soonDesc);
    }
    // For example, if only soon_desc is absent, the ten lookups before it pass, id equals
    // R.id.soon_desc, and the message ends with id/soon_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
