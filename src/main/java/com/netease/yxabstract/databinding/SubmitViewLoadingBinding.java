/*
 * Binds the submit_view_loading layout: a FrameLayout root holding an ArcProgressbar and a
 * TextView. inflate builds the tree and defers to bind. bind looks up both children in a fixed
 * order and either returns a holder with all three views or throws an exception naming the first
 * id it could not find.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;
import com.netease.yxabstract.R;

public final class SubmitViewLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ArcProgressbar loadingImage;

  @NonNull
  public final TextView loadingText;

  private SubmitViewLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull ArcProgressbar loadingImage, @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.loadingImage = loadingImage;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmitViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmitViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself, which bind needs.
    // Attaching happens separately.
    View root = inflater.inflate(R.layout.submit_view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmitViewLoadingBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // loading_image is checked before loading_text, so if both are missing the error names
      // loading_image.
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

      return new SubmitViewLoadingBinding((FrameLayout) rootView, loadingImage, loadingText);
    }
    // This is reached only through a break. id still holds the id of the failed lookup, for
    // example R.id.loading_text when only the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
