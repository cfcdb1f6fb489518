/*
 * Binds the activity_set_launcher_icon layout, a RelativeLayout root with sixteen public view
 * fields. These are a confirm Button, two CheckBoxes, four RelativeLayouts, a TextView, an
 * ImageView and seven plain Views. inflate produces the tree and always finishes in bind. bind
 * resolves fifteen of the fields by id in a fixed order, then returns a fully populated instance
 * or throws naming the first absent id. The root field is not looked up: it is the root view
 * itself, so root and getRoot() return the same object.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ActivitySetLauncherIconBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object as the public root field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final CheckBox cbDefault;

  @NonNull
  public final CheckBox cbPro;

  @NonNull
  public final RelativeLayout rlCardContent;

  @NonNull
  public final RelativeLayout rlDefault;

  @NonNull
  public final RelativeLayout rlPro;

  /**
   * Refers to the layout's top-level RelativeLayout, set from rootView in bind rather than found
   * by id.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvProHint;

  @NonNull
  public final View vBack;

  @NonNull
  public final View vBottomBg;

  @NonNull
  public final View vBottomDivider;

  @NonNull
  public final View vLauncherIcon;

  @NonNull
  public final View vLauncherIconDefault;

  @NonNull
  public final View vLauncherIconPro;

  @NonNull
  public final ImageView vStatusBg;

  @NonNull
  public final View vTopBg;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The arguments map
   * one to one onto the fields.
   */
  private ActivitySetLauncherIconBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btConfirm, @NonNull CheckBox cbDefault, @NonNull CheckBox cbPro,
      @NonNull RelativeLayout rlCardContent, @NonNull RelativeLayout rlDefault,
      @NonNull RelativeLayout rlPro, @NonNull RelativeLayout root, @NonNull TextView tvProHint,
      @NonNull View vBack, @NonNull View vBottomBg, @NonNull View vBottomDivider,
      @NonNull View vLauncherIcon, @NonNull View vLauncherIconDefault,
      @NonNull View vLauncherIconPro, @NonNull ImageView vStatusBg, @NonNull View vTopBg) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.cbDefault = cbDefault;
    this.cbPro = cbPro;
    this.rlCardContent = rlCardContent;
    this.rlDefault = rlDefault;
    this.rlPro = rlPro;
    this.root = root;
    this.tvProHint = tvProHint;
    this.vBack = vBack;
    this.vBottomBg = vBottomBg;
    this.vBottomDivider = vBottomDivider;
    this.vLauncherIcon = vLauncherIcon;
    this.vLauncherIconDefault = vLauncherIconDefault;
    this.vLauncherIconPro = vLauncherIconPro;
    this.vStatusBg = vStatusBg;
    this.vTopBg = vTopBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetLauncherIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetLauncherIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is detached here. The optional addView below is the only attach step, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_set_launcher_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetLauncherIconBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so on a break it holds the id of the view just found
    // missing. With cbDefault present and cbPro absent, the exception names cbPro and no later
    // view is searched.
    missingId: {
      id = R.id.btConfirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.cbDefault;
      CheckBox cbDefault = ViewBindings.findChildViewById(rootView, id);
      if (cbDefault == null) {
        break missingId;
      }

      id = R.id.cbPro;
      CheckBox cbPro = ViewBindings.findChildViewById(rootView, id);
      if (cbPro == null) {
        break missingId;
      }

      id = R.id.rlCardContent;
      RelativeLayout rlCardContent = ViewBindings.findChildViewById(rootView, id);
      if (rlCardContent == null) {
        break missingId;
      }

      id = R.id.rlDefault;
      RelativeLayout rlDefault = ViewBindings.findChildViewById(rootView, id);
      if (rlDefault == null) {
        break missingId;
      }

      id = R.id.rlPro;
      RelativeLayout rlPro = ViewBindings.findChildViewById(rootView, id);
      if (rlPro == null) {
        break missingId;
      }

      // No lookup and no null check here: root is the view passed in. The cast throws
      // ClassCastException if that view is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tvProHint;
      TextView tvProHint = ViewBindings.findChildViewById(rootView, id);
      if (tvProHint == null) {
        break missingId;
      }

      id = R.id.vBack;
      View vBack = ViewBindings.findChildViewById(rootView, id);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.vBottomBg;
      View vBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (vBottomBg == null) {
        break missingId;
      }

      id = R.id.vBottomDivider;
      View vBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (vBottomDivider == null) {
        break missingId;
      }

      id = R.id.vLauncherIcon;
      View vLauncherIcon = ViewBindings.findChildViewById(rootView, id);
      if (vLauncherIcon == null) {
        break missingId;
      }

      id = R.id.vLauncherIconDefault;
      View vLauncherIconDefault = ViewBindings.findChildViewById(rootView, id);
      if (vLauncherIconDefault == null) {
        break missingId;
      }

      id = R.id.vLauncherIconPro;
      View vLauncherIconPro = ViewBindings.findChildViewById(rootView, id);
      if (vLauncherIconPro == null) {
        break missingId;
      }

      // vStatusBg is the one lookup typed as ImageView. If the view under this id is of another
      // type, the assignment throws ClassCastException.
      id = R.id.vStatusBg;
      ImageView vStatusBg = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBg == null) {
        break missingId;
      }

      id = R.id.vTopBg;
      View vTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vTopBg == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded, so every field of the new instance is
      // non-null.
      return new ActivitySetLauncherIconBinding((RelativeLayout) rootView, btConfirm, cbDefault,
          cbPro, rlCardContent, rlDefault, rlPro, root, tvProHint, vBack, vBottomBg, vBottomDivider,
          vLauncherIcon, vLauncherIconDefault, vLauncherIconPro, vStatusBg, vTopBg);
    }
    // getResourceName yields the full package:type/entry name for the failed id, and that name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
