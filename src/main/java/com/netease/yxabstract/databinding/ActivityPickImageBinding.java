/*
 * Gives typed access to the views of the activity_pick_image layout, whose root is a LinearLayout.
 * The children are a complete button, a FrameLayout bottom bar, an HTRefreshRecyclerView and a
 * count TextView. inflate inflates the layout without attaching it, adds it to the parent when
 * asked, and calls bind. bind resolves the four children by ID in order and throws naming the
 * first missing one, so any binding returned has all fields non-null.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yxabstract.R;

public final class ActivityPickImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCompletePickImage;

  @NonNull
  public final FrameLayout pickImageBottom;

  @NonNull
  public final HTRefreshRecyclerView rvPhotoPickImage;

  @NonNull
  public final TextView tvCountPickImage;

  /**
   * Private: instances come only from bind, which has already null-checked every argument.
   */
  private ActivityPickImageBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCompletePickImage, @NonNull FrameLayout pickImageBottom,
      @NonNull HTRefreshRecyclerView rvPhotoPickImage, @NonNull TextView tvCountPickImage) {
    this.rootView = rootView;
    this.btnCompletePickImage = btnCompletePickImage;
    this.pickImageBottom = pickImageBottom;
    this.rvPhotoPickImage = rvPhotoPickImage;
    this.tvCountPickImage = tvCountPickImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached layout: null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns this layout's root instead of the parent. The root
    // is added separately, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pick_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickImageBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block as an exit path: each lookup first stores its ID in id, and a null result
    // breaks out so that ID can be reported.
    missingId: {
      // Lookup order fixes which ID appears in the error when more than one view is absent.
      id = R.id.btn_complete_pick_image;
      Button btnCompletePickImage = ViewBindings.findChildViewById(rootView, id);
      if (btnCompletePickImage == null) {
        break missingId;
      }

      id = R.id.pick_image_bottom;
      FrameLayout pickImageBottom = ViewBindings.findChildViewById(rootView, id);
      if (pickImageBottom == null) {
        break missingId;
      }

      id = R.id.rv_photo_pick_image;
      HTRefreshRecyclerView rvPhotoPickImage = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotoPickImage == null) {
        break missingId;
      }

      id = R.id.tv_count_pick_image;
      TextView tvCountPickImage = ViewBindings.findChildViewById(rootView, id);
      if (tvCountPickImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new ActivityPickImageBinding((LinearLayout) rootView, btnCompletePickImage,
          pickImageBottom, rvPhotoPickImage, tvCountPickImage);
    }
    // Runs only after a break. The numeric ID is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
