/*
 * Binds the views of the dialog_list_custom_detention_style_old layout, whose root must be a
 * FrameLayout, and exposes four TextViews and a LinearLayout as final public fields. inflate
 * builds the view tree and hands it to bind. bind looks up the five children by id, one after
 * another, and creates the binding only if none is missing.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.R;

public final class DialogListCustomDetentionStyleOldBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView continuePay;

  @NonNull
  public final TextView giveUpPay;

  @NonNull
  public final TextView saveMoneyDesc;

  @NonNull
  public final TextView saveValue;

  @NonNull
  public final LinearLayout titleContainer;

  private DialogListCustomDetentionStyleOldBinding(@NonNull FrameLayout rootView,
      @NonNull TextView continuePay, @NonNull TextView giveUpPay, @NonNull TextView saveMoneyDesc,
      @NonNull TextView saveValue, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.continuePay = continuePay;
    this.giveUpPay = giveUpPay;
    this.saveMoneyDesc = saveMoneyDesc;
    this.saveValue = saveValue;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListCustomDetentionStyleOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to inflate only so the root gets matching layout parameters. Attaching is
   * done separately by addView, so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static DialogListCustomDetentionStyleOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_list_custom_detention_style_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that is a FrameLayout containing all five ids among its descendants. The
   * checks run in field order, so the reported id is always the first absent one in that order.
   */
  @NonNull
  public static DialogListCustomDetentionStyleOldBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.continue_pay;
      TextView continuePay = ViewBindings.findChildViewById(rootView, R.id.continue_pay);
      if (continuePay == null) {
        break missingId;
      }

      // id now holds R.id.give_up_pay. If this lookup fails, the exception names give_up_pay even
      // though continue_pay was already found.
      id = R.id.give_up_pay;
      TextView giveUpPay = ViewBindings.findChildViewById(rootView, R.id.give_up_pay);
      if (giveUpPay == null) {
        break missingId;
      }

      id = R.id.save_money_desc;
      TextView saveMoneyDesc = ViewBindings.findChildViewById(rootView, R.id.save_money_desc);
      if (saveMoneyDesc == null) {
        break missingId;
      }

      id = R.id.save_value;
      TextView saveValue = ViewBindings.findChildViewById(rootView, R.id.save_value);
      if (saveValue == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      // Constructed only after all five lookups succeed. If the root is not a FrameLayout, the
      // cast throws ClassCastException at this point.
      return new DialogListCustomDetentionStyleOldBinding((FrameLayout) rootView, continuePay,
          giveUpPay, saveMoneyDesc, saveValue, titleContainer);
    }
    // Builds the error text from the resource name of whichever id was being looked up when the
    // break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
