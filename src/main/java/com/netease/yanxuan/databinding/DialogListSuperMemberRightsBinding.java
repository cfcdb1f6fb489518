/*
 * Binds the views of the dialog_list_super_member_rights layout to typed fields, including a
 * nested LinearLayout named table as well as the root. The inflate overloads load the layout and
 * pass the root to bind, which checks seven required child ids one after another and constructs
 * the binding only when all of them resolve. The first id that finds no view ends the search and
 * becomes the subject of a NullPointerException, so a broken layout is caught as soon as it is
 * bound. Fields are final and hold the same view objects that the layout tree holds.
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

import com.netease.yanxuan.R;

public final class DialogListSuperMemberRightsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dlgGroupDesc;

  @NonNull
  public final TextView dlgGroupName;

  @NonNull
  public final TextView dlgSubTitle;

  @NonNull
  public final TextView dlgTitle;

  @NonNull
  public final RecyclerView rvDialog;

  @NonNull
  public final Button superMemSingleBtn;

  /**
   * A LinearLayout found by id inside the root; it is a separate view from rootView, even though
   * both share the type.
   */
  @NonNull
  public final LinearLayout table;

  private DialogListSuperMemberRightsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dlgGroupDesc, @NonNull TextView dlgGroupName, @NonNull TextView dlgSubTitle,
      @NonNull TextView dlgTitle, @NonNull RecyclerView rvDialog,
      @NonNull Button superMemSingleBtn, @NonNull LinearLayout table) {
    this.rootView = rootView;
    this.dlgGroupDesc = dlgGroupDesc;
    this.dlgGroupName = dlgGroupName;
    this.dlgSubTitle = dlgSubTitle;
    this.dlgTitle = dlgTitle;
    this.rvDialog = rvDialog;
    this.superMemSingleBtn = superMemSingleBtn;
    this.table = table;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListSuperMemberRightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListSuperMemberRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself; attaching happens through addView
    // below, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_list_super_member_rights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListSuperMemberRightsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order of the fields; if dlg_title is missing, the search stops at the
    // fourth id, so rv_dialog, super_mem_single_btn and table are never looked up and the error
    // names dlg_title.
    missingId: {
      id = R.id.dlg_group_desc;
      TextView dlgGroupDesc = ViewBindings.findChildViewById(rootView, id);
      if (dlgGroupDesc == null) {
        break missingId;
      }

      id = R.id.dlg_group_name;
      TextView dlgGroupName = ViewBindings.findChildViewById(rootView, id);
      if (dlgGroupName == null) {
        break missingId;
      }

      id = R.id.dlg_sub_title;
      TextView dlgSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (dlgSubTitle == null) {
        break missingId;
      }

      id = R.id.dlg_title;
      TextView dlgTitle = ViewBindings.findChildViewById(rootView, id);
      if (dlgTitle == null) {
        break missingId;
      }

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

      id = R.id.table;
      LinearLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      return new DialogListSuperMemberRightsBinding((LinearLayout) rootView, dlgGroupDesc,
          dlgGroupName, dlgSubTitle, dlgTitle, rvDialog, superMemSingleBtn, table);
    }
    // getResourceName yields the full resource name of the id that failed, which makes the message
    // readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
