/*
 * Binds the dialog_treasure_chest layout: a LinearLayout root holding two TextViews with the ids
 * pay_complete_box_close and pay_complete_box_open. The inflate overloads inflate the layout and
 * pass its root to bind, which looks both views up in that order and builds the binding only when
 * both exist; otherwise it throws with the name of the id that failed.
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

public final class DialogTreasureChestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView payCompleteBoxClose;

  @NonNull
  public final TextView payCompleteBoxOpen;

  private DialogTreasureChestBinding(@NonNull LinearLayout rootView,
      @NonNull TextView payCompleteBoxClose, @NonNull TextView payCompleteBoxOpen) {
    this.rootView = rootView;
    this.payCompleteBoxClose = payCompleteBoxClose;
    this.payCompleteBoxOpen = payCompleteBoxOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTreasureChestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTreasureChestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; with attachToParent true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.dialog_treasure_chest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTreasureChestBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    // If pay_complete_box_close is missing, the block exits with id still set to it, so the open
    // view is never looked up and only the close id appears in the message.
    missingId: {
      id = R.id.pay_complete_box_close;
      TextView payCompleteBoxClose = ViewBindings.findChildViewById(rootView, id);
      if (payCompleteBoxClose == null) {
        break missingId;
      }

      id = R.id.pay_complete_box_open;
      TextView payCompleteBoxOpen = ViewBindings.findChildViewById(rootView, id);
      if (payCompleteBoxOpen == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed, so a wrong root type surfaces
      // as ClassCastException here.
      return new DialogTreasureChestBinding((LinearLayout) rootView, payCompleteBoxClose,
          payCompleteBoxOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
