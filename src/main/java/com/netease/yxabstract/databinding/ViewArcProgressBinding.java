/*
 * Binds the view_arc_progress layout, a FrameLayout root with six required descendants: two
 * LinearLayouts, an EditText, an ArcProgressbar, a TextView and a SimpleDraweeView. inflate
 * produces the tree and calls bind. bind resolves the six ids one at a time and either returns a
 * holder with every view or stops at the first miss. loading_image and loading_text are the same R
 * ids that SubmitViewLoadingBinding looks up, so both bindings find those views under the same
 * ids.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;
import com.netease.yxabstract.R;

public final class ViewArcProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout arcProgressView;

  @NonNull
  public final EditText etKeyListener;

  @NonNull
  public final ArcProgressbar loadingImage;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final LinearLayout lvLoading;

  @NonNull
  public final SimpleDraweeView sdvLoading;

  private ViewArcProgressBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout arcProgressView, @NonNull EditText etKeyListener,
      @NonNull ArcProgressbar loadingImage, @NonNull TextView loadingText,
      @NonNull LinearLayout lvLoading, @NonNull SimpleDraweeView sdvLoading) {
    this.rootView = rootView;
    this.arcProgressView = arcProgressView;
    this.etKeyListener = etKeyListener;
    this.loadingImage = loadingImage;
    this.loadingText = loadingText;
    this.lvLoading = lvLoading;
    this.sdvLoading = sdvLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArcProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewArcProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root. The optional attach below is done
    // with addView.
    View root = inflater.inflate(R.layout.view_arc_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArcProgressBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // The lookups run in field order. The first null breaks out with id naming that view, so later
    // views are not searched. For example, if et_key_listener is missing, arc_progress_view has
    // already been found and the exception names et_key_listener.
    missingId: {
      id = R.id.arc_progress_view;
      LinearLayout arcProgressView = ViewBindings.findChildViewById(rootView, id);
      if (arcProgressView == null) {
        break missingId;
      }

      id = R.id.et_key_listener;
      EditText etKeyListener = ViewBindings.findChildViewById(rootView, id);
      if (etKeyListener == null) {
        break missingId;
      }

      id = R.id.loading_image;
      ArcProgressbar loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.lv_loading;
      LinearLayout lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      // sdv_loading is the last check. Passing it means all six views were found and the holder
      // can be built.
      id = R.id.sdv_loading;
      SimpleDraweeView sdvLoading = ViewBindings.findChildViewById(rootView, id);
      if (sdvLoading == null) {
        break missingId;
      }

      return new ViewArcProgressBinding((FrameLayout) rootView, arcProgressView, etKeyListener,
          loadingImage, loadingText, lvLoading, sdvLoading);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
