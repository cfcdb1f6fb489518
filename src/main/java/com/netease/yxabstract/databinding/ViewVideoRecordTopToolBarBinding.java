/*
 * Binds the record screen's top toolbar layout, whose root is a RelativeLayout, to seven required
 * children: four FrameLayout containers, a plain View, a TextView and a LinearLayout. Both inflate
 * overloads inflate the layout detached, add it to a parent if asked, then call bind; bind can
 * also be given a view inflated elsewhere. The lookups run in a fixed order, and the first missing
 * view ends the search with a NullPointerException naming its id, so bind never returns a partial
 * binding.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yxabstract.R;

public final class ViewVideoRecordTopToolBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout backIc;

  @NonNull
  public final FrameLayout cameraSwitchIc;

  @NonNull
  public final FrameLayout flashLightIc;

  @NonNull
  public final View flashLightView;

  @NonNull
  public final FrameLayout videoEditConfirm;

  @NonNull
  public final TextView videoPreviewMode;

  @NonNull
  public final LinearLayout videoRecord;

  private ViewVideoRecordTopToolBarBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout backIc, @NonNull FrameLayout cameraSwitchIc,
      @NonNull FrameLayout flashLightIc, @NonNull View flashLightView,
      @NonNull FrameLayout videoEditConfirm, @NonNull TextView videoPreviewMode,
      @NonNull LinearLayout videoRecord) {
    this.rootView = rootView;
    this.backIc = backIc;
    this.cameraSwitchIc = cameraSwitchIc;
    this.flashLightIc = flashLightIc;
    this.flashLightView = flashLightView;
    this.videoEditConfirm = videoEditConfirm;
    this.videoPreviewMode = videoPreviewMode;
    this.videoRecord = videoRecord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoRecordTopToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoRecordTopToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's root itself, while a non-null parent still supplies
    // its layout params.
    View root = inflater.inflate(R.layout.view_video_record_top_tool_bar, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoRecordTopToolBarBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id`, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back_ic;
      FrameLayout backIc = ViewBindings.findChildViewById(rootView, id);
      if (backIc == null) {
        break missingId;
      }

      id = R.id.camera_switch_ic;
      FrameLayout cameraSwitchIc = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitchIc == null) {
        break missingId;
      }

      id = R.id.flash_light_ic;
      FrameLayout flashLightIc = ViewBindings.findChildViewById(rootView, id);
      if (flashLightIc == null) {
        break missingId;
      }

      id = R.id.flash_light_view;
      View flashLightView = ViewBindings.findChildViewById(rootView, id);
      if (flashLightView == null) {
        break missingId;
      }

      id = R.id.video_edit_confirm;
      FrameLayout videoEditConfirm = ViewBindings.findChildViewById(rootView, id);
      if (videoEditConfirm == null) {
        break missingId;
      }

      id = R.id.video_preview_mode;
      TextView videoPreviewMode = ViewBindings.findChildViewById(rootView, id);
      if (videoPreviewMode == null) {
        break missingId;
      }

      // videoRecord is a LinearLayout nested inside the RelativeLayout root; the lookup searches
      // the root's descendants, so it need not be a direct child.
      id = R.id.video_record;
      LinearLayout videoRecord = ViewBindings.findChildViewById(rootView, id);
      if (videoRecord == null) {
        break missingId;
      }

      // The cast requires the bound view to be the RelativeLayout at the layout's root; any other
      // type throws ClassCastException.
      return new ViewVideoRecordTopToolBarBinding((RelativeLayout) rootView, backIc, cameraSwitchIc,
          flashLightIc, flashLightView, videoEditConfirm, videoPreviewMode, videoRecord);
    }
    // For example, if flash_light_view is absent while the back, camera switch and flash light
    // icons exist, id holds R.id.flash_light_view here and the three later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
