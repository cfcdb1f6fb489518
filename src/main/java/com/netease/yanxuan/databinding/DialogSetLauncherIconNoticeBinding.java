/*
 * Binds the launcher-icon notice dialog, whose root is a FrameLayout, to typed references for its
 * content container, text views, bottom row and several plain views. inflate produces the root
 * view and passes it to bind. bind finds each required descendant by id in a fixed order and fails
 * with the first id it cannot find. The root is exposed twice, through getRoot and through the
 * public root field, and both refer to the same object.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class DialogSetLauncherIconNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout clContent;

  /**
   * Same object as rootView; bind assigns it from the cast root rather than from a lookup.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvConfirmHint;

  @NonNull
  public final TextView tvSetHint;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final View vArrow;

  @NonNull
  public final View vCancel;

  @NonNull
  public final LinearLayout vContentBottom;

  @NonNull
  public final View vContentTop;

  @NonNull
  public final View vContentTopGrain;

  @NonNull
  public final View vIconPro;

  private DialogSetLauncherIconNoticeBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout clContent, @NonNull FrameLayout root, @NonNull TextView tvConfirm,
      @NonNull TextView tvConfirmHint, @NonNull TextView tvSetHint, @NonNull TextView tvWelcome,
      @NonNull View vArrow, @NonNull View vCancel, @NonNull LinearLayout vContentBottom,
      @NonNull View vContentTop, @NonNull View vContentTopGrain, @NonNull View vIconPro) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.root = root;
    this.tvConfirm = tvConfirm;
    this.tvConfirmHint = tvConfirmHint;
    this.tvSetHint = tvSetHint;
    this.tvWelcome = tvWelcome;
    this.vArrow = vArrow;
    this.vCancel = vCancel;
    this.vContentBottom = vContentBottom;
    this.vContentTop = vContentTop;
    this.vContentTopGrain = vContentTopGrain;
    this.vIconPro = vIconPro;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetLauncherIconNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view is created without container layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetLauncherIconNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below, so the inflater returns the layout root rather
    // than parent, and bind receives the view it expects.
    View root = inflater.inflate(R.layout.dialog_set_launcher_icon_notice, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetLauncherIconNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the id being sought, so a break leaves it identifying the
    // view that was not found. With clContent present and tvConfirm absent, the exception names
    // tvConfirm.
    missingId: {
      id = R.id.clContent;
      RelativeLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // root needs no search because it is rootView itself. The cast throws ClassCastException if
      // rootView is not a FrameLayout.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvConfirmHint;
      TextView tvConfirmHint = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmHint == null) {
        break missingId;
      }

      id = R.id.tvSetHint;
      TextView tvSetHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSetHint == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.vArrow;
      View vArrow = ViewBindings.findChildViewById(rootView, id);
      if (vArrow == null) {
        break missingId;
      }

      id = R.id.vCancel;
      View vCancel = ViewBindings.findChildViewById(rootView, id);
      if (vCancel == null) {
        break missingId;
      }

      id = R.id.vContentBottom;
      LinearLayout vContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (vContentBottom == null) {
        break missingId;
      }

      id = R.id.vContentTop;
      View vContentTop = ViewBindings.findChildViewById(rootView, id);
      if (vContentTop == null) {
        break missingId;
      }

      id = R.id.vContentTopGrain;
      View vContentTopGrain = ViewBindings.findChildViewById(rootView, id);
      if (vContentTopGrain == null) {
        break missingId;
      }

      // vIconPro is the last check; reaching the constructor means all eleven looked-up views were
      // found.
      id = R.id.vIconPro;
      View vIconPro = ViewBindings.findChildViewById(rootView, id);
      if (vIconPro == null) {
        break missingId;
      }

      return new DialogSetLauncherIconNoticeBinding((FrameLayout) rootView, clContent, root,
          tvConfirm, tvConfirmHint, tvSetHint, tvWelcome, vArrow, vCancel, vContentBottom,
          vContentTop, vContentTopGrain, vIconPro);
    }
    // getResourceName converts the stored integer id into its package:type/entry name, so the
    // message shows a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
