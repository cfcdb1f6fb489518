/*
 * Gives typed access to the views of the activity_video_edit layout, whose root is a LinearLayout.
 * The children are a TextureVideoView preview, a duration TextView, a RecyclerView, a seek bar
 * LinearLayout, a VideoEditTopToolBar and a vertical indicator ImageView. inflate inflates the
 * layout without attaching it, adds it to the parent if asked, and calls bind. bind looks up the
 * six children by ID in order and throws NullPointerException naming the first one not found. A
 * returned binding therefore never holds a null field.
 */
package com.netease.yxabstract.databinding;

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

import com.netease.yanxuan.module.image.video.view.VideoEditTopToolBar;
import com.netease.yanxuan.module.video.widget.TextureVideoView;
import com.netease.yxabstract.R;

public final class ActivityVideoEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextureVideoView editVideoPreview;

  @NonNull
  public final TextView editVideoSelectDuration;

  @NonNull
  public final RecyclerView idRvId;

  @NonNull
  public final LinearLayout seekBarLayout;

  @NonNull
  public final VideoEditTopToolBar videoEditTopBar;

  @NonNull
  public final ImageView videoPreviewVerticalIndicator;

  /**
   * Private: the only caller is bind, which null-checks every argument before constructing.
   */
  private ActivityVideoEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextureVideoView editVideoPreview, @NonNull TextView editVideoSelectDuration,
      @NonNull RecyclerView idRvId, @NonNull LinearLayout seekBarLayout,
      @NonNull VideoEditTopToolBar videoEditTopBar,
      @NonNull ImageView videoPreviewVerticalIndicator) {
    this.rootView = rootView;
    this.editVideoPreview = editVideoPreview;
    this.editVideoSelectDuration = editVideoSelectDuration;
    this.idRvId = idRvId;
    this.seekBarLayout = seekBarLayout;
    this.videoEditTopBar = videoEditTopBar;
    this.videoPreviewVerticalIndicator = videoPreviewVerticalIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Variant for a detached layout: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's result equal to this layout's root, which bind requires. Any
    // attachment is done afterwards with addView, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_video_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoEditBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block as an early exit: each step stores its ID in id before searching, so a break
    // leaves id naming the view that was not found.
    missingId: {
      // The order of the six lookups decides which ID is reported when several are missing: the
      // first in this sequence.
      id = R.id.edit_video_preview;
      TextureVideoView editVideoPreview = ViewBindings.findChildViewById(rootView, id);
      if (editVideoPreview == null) {
        break missingId;
      }

      id = R.id.edit_video_select_duration;
      TextView editVideoSelectDuration = ViewBindings.findChildViewById(rootView, id);
      if (editVideoSelectDuration == null) {
        break missingId;
      }

      id = R.id.id_rv_id;
      RecyclerView idRvId = ViewBindings.findChildViewById(rootView, id);
      if (idRvId == null) {
        break missingId;
      }

      id = R.id.seek_bar_layout;
      LinearLayout seekBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLayout == null) {
        break missingId;
      }

      id = R.id.video_edit_top_bar;
      VideoEditTopToolBar videoEditTopBar = ViewBindings.findChildViewById(rootView, id);
      if (videoEditTopBar == null) {
        break missingId;
      }

      // This is the final required child. Once it is found, only the root cast below can still
      // fail.
      id = R.id.video_preview_vertical_indicator;
      ImageView videoPreviewVerticalIndicator = ViewBindings.findChildViewById(rootView, id);
      if (videoPreviewVerticalIndicator == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException after all children
      // have already been found.
      return new ActivityVideoEditBinding((LinearLayout) rootView, editVideoPreview,
          editVideoSelectDuration, idRvId, seekBarLayout, videoEditTopBar,
          videoPreviewVerticalIndicator);
    }
    // Only reached by a break. The numeric ID is turned into its resource name so the error names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
