/*
 * Binds the dialog_pay_result_save_money_detail layout and exposes a list, a single button and a
 * warning title under a FrameLayout root. inflate hands the new root to bind, which resolves the
 * three ids in order and builds the binding only if none is missing.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class DialogPayResultSaveMoneyDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nothing here sets an adapter or layout manager on this list.
   */
  @NonNull
  public final RecyclerView rvDialog;

  @NonNull
  public final Button superMemSingleBtn;

  @NonNull
  public final TextView warnTitle;

  private DialogPayResultSaveMoneyDetailBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvDialog, @NonNull Button superMemSingleBtn,
      @NonNull TextView warnTitle) {
    this.rootView = rootView;
    this.rvDialog = rvDialog;
    this.superMemSingleBtn = superMemSingleBtn;
    this.warnTitle = warnTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayResultSaveMoneyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayResultSaveMoneyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, which bind needs, rather than
    // parent.
    View root = inflater.inflate(R.layout.dialog_pay_result_save_money_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayResultSaveMoneyDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If rv_dialog is present but super_mem_single_btn is not, id holds super_mem_single_btn when
    // the block is left, so warn_title is never looked up.
    missingId: {
      id = R.id.rv_dialog;
      RecyclerView rvDialog = ViewBindings.findChildViewById(rootView, id);
      if (rvDialog == null) {
        break missingId;
      }

      id = R.id.super_mem_single_btn;
      Button superMemSingleBtn = ViewBindings.findChildViewById(rootView, id);
      if (superMemSingleBtn == null) {
        break missingId;
      }

      id = R.id.warn_title;
      TextView warnTitle = ViewBindings.findChildViewById(rootView, id);
      if (warnTitle == null) {
        break missingId;
      }

      return new DialogPayResultSaveMoneyDetailBinding((FrameLayout) rootView, rvDialog,
          superMemSingleBtn, warnTitle);
    }
    // Reached only by a break; the message names the view that was missing, for example
    // <package>:id/warn_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
