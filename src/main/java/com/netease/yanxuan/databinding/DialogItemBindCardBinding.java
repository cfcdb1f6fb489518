/*
 * View binding for a bank card row rooted in a ConstraintLayout: a check box, an icon
 * (SimpleDraweeView), name and description texts, and a bottom separator view. inflate builds the
 * view detached, optionally adds it to a parent, and hands it to bind. bind looks up the five
 * children by id in order and either builds the binding or throws NullPointerException naming the
 * first missing id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class DialogItemBindCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox bankCheckStatus;

  @NonNull
  public final TextView bankDesc;

  @NonNull
  public final SimpleDraweeView bankIcon;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final View bottomSepLine;

  private DialogItemBindCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox bankCheckStatus, @NonNull TextView bankDesc,
      @NonNull SimpleDraweeView bankIcon, @NonNull TextView bankName,
      @NonNull View bottomSepLine) {
    this.rootView = rootView;
    this.bankCheckStatus = bankCheckStatus;
    this.bankDesc = bankDesc;
    this.bankIcon = bankIcon;
    this.bankName = bankName;
    this.bottomSepLine = bottomSepLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemBindCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemBindCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attaching happens only through addView
    // below, so parent may be null when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_item_bind_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemBindCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: every null lookup breaks out with id still set to the failed id; falling
    // through the whole block means success and returns.
    missingId: {
      id = R.id.bankCheckStatus;
      CheckBox bankCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (bankCheckStatus == null) {
        break missingId;
      }

      id = R.id.bankDesc;
      TextView bankDesc = ViewBindings.findChildViewById(rootView, id);
      if (bankDesc == null) {
        break missingId;
      }

      id = R.id.bankIcon;
      SimpleDraweeView bankIcon = ViewBindings.findChildViewById(rootView, id);
      if (bankIcon == null) {
        break missingId;
      }

      id = R.id.bankName;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      // bottomSepLine is typed as plain View, so a view of any class with this id satisfies the
      // lookup.
      id = R.id.bottomSepLine;
      View bottomSepLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomSepLine == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-id error.
      return new DialogItemBindCardBinding((ConstraintLayout) rootView, bankCheckStatus, bankDesc,
          bankIcon, bankName, bottomSepLine);
    }
    // getResourceName turns the numeric id into its package:type/entry form; a missing bankName
    // gives a message ending in id/bankName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
