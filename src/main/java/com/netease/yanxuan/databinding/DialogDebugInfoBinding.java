/*
 * Binds the dialog_debug_info layout to typed fields. The LinearLayout root also serves as
 * debugContainer, alongside a close ImageView, a content RecyclerView and a title TextView.
 * inflate builds the tree and passes its root to bind. bind finds the three children by id,
 * reusing the root for the container, and builds the binding. A missing child stops bind with a
 * NullPointerException naming that id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class DialogDebugInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RecyclerView contentList;

  /**
   * Holds the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout debugContainer;

  @NonNull
  public final TextView debugTitle;

  private DialogDebugInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull RecyclerView contentList, @NonNull LinearLayout debugContainer,
      @NonNull TextView debugTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.contentList = contentList;
    this.debugContainer = debugContainer;
    this.debugTitle = debugTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDebugInfoBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // Only three lookups can fail, in the order btn_close, content_list, debug_title. The
    // container step between them does no lookup and cannot break. If content_list is missing, id
    // is R.id.content_list at the break and debug_title is not searched for.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.content_list;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      // The root view itself is the debug container.
      LinearLayout debugContainer = (LinearLayout) rootView;

      id = R.id.debug_title;
      TextView debugTitle = ViewBindings.findChildViewById(rootView, id);
      if (debugTitle == null) {
        break missingId;
      }

      // Both casts of rootView throw ClassCastException if the root is not a LinearLayout.
      return new DialogDebugInfoBinding((LinearLayout) rootView, btnClose, contentList,
          debugContainer, debugTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogDebugInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDebugInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so bind always gets the inflated root. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_debug_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
