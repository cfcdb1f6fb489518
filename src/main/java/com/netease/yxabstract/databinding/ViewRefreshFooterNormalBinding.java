/*
 * Wraps an inflated view_refresh_footer_normal layout and exposes its FrameLayout root plus seven
 * child views as typed final fields, including an ArcProgressbar. Callers get an instance only
 * from inflate or bind, and both end in bind. bind looks up all seven ids and throws, naming the
 * first missing one, rather than return a partly filled binding. The fields never change after
 * construction.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;
import com.netease.yxabstract.R;

public final class ViewRefreshFooterNormalBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linerLoading;

  @NonNull
  public final LinearLayout linerNoMore;

  @NonNull
  public final ArcProgressbar loadProgressBar;

  @NonNull
  public final TextView tvNormalRefreshFooterLoading;

  @NonNull
  public final TextView tvNormalRefreshFooterNoMore;

  @NonNull
  public final View viewLineLeft;

  @NonNull
  public final View viewLineRight;

  /**
   * Private, and called only from bind after every lookup has succeeded, so none of the stored
   * views is null.
   */
  private ViewRefreshFooterNormalBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linerLoading, @NonNull LinearLayout linerNoMore,
      @NonNull ArcProgressbar loadProgressBar,
      @NonNull TextView tvNormalRefreshFooterLoading,
      @NonNull TextView tvNormalRefreshFooterNoMore, @NonNull View viewLineLeft,
      @NonNull View viewLineRight) {
    this.rootView = rootView;
    this.linerLoading = linerLoading;
    this.linerNoMore = linerNoMore;
    this.loadProgressBar = loadProgressBar;
    this.tvNormalRefreshFooterLoading = tvNormalRefreshFooterLoading;
    this.tvNormalRefreshFooterNoMore = tvNormalRefreshFooterNoMore;
    this.viewLineLeft = viewLineLeft;
    this.viewLineRight = viewLineRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRefreshFooterNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params, so the
    // caller must supply params when adding the footer.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRefreshFooterNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the call returns the footer root itself. Any
    // attaching follows as a separate step.
    View root = inflater.inflate(R.layout.view_refresh_footer_normal, parent, false);
    // A true flag needs a non-null parent; with a null parent, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below. If load_progress_bar and view_line_right were both absent, the
   * load_progress_bar check fails first and only that name appears in the error.
   */
  @NonNull
  public static ViewRefreshFooterNormalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    missingId: {
      id = R.id.liner_loading;
      LinearLayout linerLoading = ViewBindings.findChildViewById(rootView, id);
      if (linerLoading == null) {
        break missingId;
      }

      id = R.id.liner_no_more;
      LinearLayout linerNoMore = ViewBindings.findChildViewById(rootView, id);
      if (linerNoMore == null) {
        break missingId;
      }

      id = R.id.load_progress_bar;
      // findChildViewById is generic, so the view found under this id is assigned as
      // ArcProgressbar with no explicit cast. A view of another type under this id would throw a
      // ClassCastException here instead of being reported as missing.
      ArcProgressbar loadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_normal_refresh_footer_loading;
      TextView tvNormalRefreshFooterLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalRefreshFooterLoading == null) {
        break missingId;
      }

      id = R.id.tv_normal_refresh_footer_no_more;
      TextView tvNormalRefreshFooterNoMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalRefreshFooterNoMore == null) {
        break missingId;
      }

      id = R.id.view_line_left;
      View viewLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLineLeft == null) {
        break missingId;
      }

      id = R.id.view_line_right;
      View viewLineRight = ViewBindings.findChildViewById(rootView, id);
      if (viewLineRight == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ViewRefreshFooterNormalBinding((FrameLayout) rootView, linerLoading, linerNoMore,
          loadProgressBar, tvNormalRefreshFooterLoading, tvNormalRefreshFooterNoMore, viewLineLeft,
          viewLineRight);
    }
    // Resolves the id that failed into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
