/*
 * Binds view_home_latest_content, a FrameLayout root holding a header, a RecyclerView and a
 * background view. The header is not kept as a plain view: bind hands it to
 * ViewHomeLatestEntranceHeaderBinding.bind, so this binding nests that one along with its checks.
 * The first absent view, searched in the order below, ends bind with an exception.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewHomeLatestContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding for the cl_header child; its own fields give the header's close, date and title
   * views.
   */
  @NonNull
  public final ViewHomeLatestEntranceHeaderBinding clHeader;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final View viewBackground;

  private ViewHomeLatestContentBinding(@NonNull FrameLayout rootView,
      @NonNull ViewHomeLatestEntranceHeaderBinding clHeader, @NonNull RecyclerView rvContent,
      @NonNull View viewBackground) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.rvContent = rvContent;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeLatestContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeLatestContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_home_latest_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeLatestContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_header;
      View clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }
      // This runs before rv_content is searched, so a header missing iv_close throws from the
      // nested bind naming iv_close, even if rv_content is also absent. The header child must also
      // be a ConstraintLayout, or the nested cast fails.
      ViewHomeLatestEntranceHeaderBinding binding_clHeader = ViewHomeLatestEntranceHeaderBinding.bind(clHeader);

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all lookups, so a missing child is reported before a
      // wrong root type.
      return new ViewHomeLatestContentBinding((FrameLayout) rootView, binding_clHeader, rvContent,
          viewBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
