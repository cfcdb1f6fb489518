/*
 * Binds the dialog_debug_info_row layout, a LinearLayout root holding a category name TextView and
 * a RecyclerView, to typed fields. inflate builds the tree and hands its root to bind. bind finds
 * both children and constructs the binding, or throws a NullPointerException naming the first
 * child it cannot find.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class DialogDebugInfoRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cateName;

  @NonNull
  public final RecyclerView rowRv;

  private DialogDebugInfoRowBinding(@NonNull LinearLayout rootView, @NonNull TextView cateName,
      @NonNull RecyclerView rowRv) {
    this.rootView = rootView;
    this.cateName = cateName;
    this.rowRv = rowRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDebugInfoRowBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // cate_name is looked up before row_rv. When both are missing, the exception names cate_name
    // because the block is left at the first miss.
    missingId: {
      id = R.id.cate_name;
      TextView cateName = ViewBindings.findChildViewById(rootView, id);
      if (cateName == null) {
        break missingId;
      }

      id = R.id.row_rv;
      RecyclerView rowRv = ViewBindings.findChildViewById(rootView, id);
      if (rowRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogDebugInfoRowBinding((LinearLayout) rootView, cateName, rowRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogDebugInfoRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDebugInfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation. It is added below only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_debug_info_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
