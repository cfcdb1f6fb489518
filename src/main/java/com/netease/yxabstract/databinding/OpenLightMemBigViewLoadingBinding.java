/*
 * Binds the loading layout to its progress indicator and its text. Inflation goes through bind,
 * which finds loading_image and then loading_text and throws on the first one missing. A returned
 * binding therefore always holds both views.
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

public final class OpenLightMemBigViewLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as ArcProgressbar, so a loading_image of any other class fails in bind with
   * ClassCastException rather than as a missing view.
   */
  @NonNull
  public final ArcProgressbar loadingImage;

  @NonNull
  public final TextView loadingText;

  private OpenLightMemBigViewLoadingBinding(@NonNull FrameLayout rootView,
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
  public static OpenLightMemBigViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenLightMemBigViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is attached only by the following step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.open_light_mem_big_view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenLightMemBigViewLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child is reported by name.
    int id;
    missingId: {
      // The lookup searches rootView's descendants and not rootView itself; loading_image is
      // checked before loading_text.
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

      // Both children exist here; the root must be a FrameLayout, or this cast throws.
      return new OpenLightMemBigViewLoadingBinding((FrameLayout) rootView, loadingImage,
          loadingText);
    }
    // If loading_image exists but loading_text does not, id still holds R.id.loading_text, and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
