/*
 * Binds the views of the dialog_list_common_with_bg layout to typed fields so callers reach them
 * without their own findViewById calls. Either inflate overload loads the layout and passes its
 * root to bind, which looks up six required child views by id in a fixed order and builds the
 * instance from them. A layout lacking any of those ids fails inside bind with a
 * NullPointerException naming that id, not later at first use. All references are final and set
 * once by the constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class DialogListCommonWithBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final TextView dlgTitle;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvDialog;

  @NonNull
  public final SimpleDraweeView windowBg;

  private DialogListCommonWithBgBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelBtn, @NonNull Button confirmBtn, @NonNull TextView dlgTitle,
      @NonNull View line, @NonNull RecyclerView rvDialog, @NonNull SimpleDraweeView windowBg) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.dlgTitle = dlgTitle;
    this.line = line;
    this.rvDialog = rvDialog;
    this.windowBg = windowBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListCommonWithBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListCommonWithBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false whatever the caller asked, so the parent only supplies
    // layout params here and the addView below does the attaching; attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_list_common_with_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListCommonWithBgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.dlg_title;
      TextView dlgTitle = ViewBindings.findChildViewById(rootView, id);
      if (dlgTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv_dialog;
      RecyclerView rvDialog = ViewBindings.findChildViewById(rootView, id);
      if (rvDialog == null) {
        break missingId;
      }

      id = R.id.window_bg;
      SimpleDraweeView windowBg = ViewBindings.findChildViewById(rootView, id);
      if (windowBg == null) {
        break missingId;
      }

      return new DialogListCommonWithBgBinding((LinearLayout) rootView, cancelBtn, confirmBtn,
          dlgTitle, line, rvDialog, windowBg);
    }
    // Turns the numeric id into its full resource name for the message; if confirm_btn and line
    // are both missing, only confirm_btn is reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
