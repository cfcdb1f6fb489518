/*
 * Gives typed access to the views of the activity_single_item_image_preview layout, whose root is
 * a FrameLayout. The children are a PreviewPhotoView, a SimpleDraweeView and a wrapper
 * FrameLayout. inflate inflates the layout unattached, attaches it only on request, then delegates
 * to bind. bind finds the three children by ID, uses the root itself as the root field, and throws
 * naming the first absent ID.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.module.image.preview.view.PreviewPhotoView;
import com.netease.yxabstract.R;

public final class ActivitySingleItemImagePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PreviewPhotoView previewImageView;

  @NonNull
  public final SimpleDraweeView previewImageViewGif;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout singleImageWrapper;

  /**
   * rootView and root are given the same FrameLayout by bind, so getRoot and the public root field
   * are the same view.
   */
  private ActivitySingleItemImagePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull PreviewPhotoView previewImageView, @NonNull SimpleDraweeView previewImageViewGif,
      @NonNull FrameLayout root, @NonNull FrameLayout singleImageWrapper) {
    this.rootView = rootView;
    this.previewImageView = previewImageView;
    this.previewImageViewGif = previewImageViewGif;
    this.root = root;
    this.singleImageWrapper = singleImageWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleItemImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the layout root is inflated without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleItemImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false guarantees the return value is the new root for bind. Attaching happens
    // afterwards via addView, which fails if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_single_item_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleItemImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id holding the ID it was searching for.
    // Success returns from inside the block.
    missingId: {
      id = R.id.preview_image_view;
      PreviewPhotoView previewImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewImageView == null) {
        break missingId;
      }

      id = R.id.preview_image_view_gif;
      SimpleDraweeView previewImageViewGif = ViewBindings.findChildViewById(rootView, id);
      if (previewImageViewGif == null) {
        break missingId;
      }

      // The root stands in as the root field without a lookup, so the only check is this cast,
      // which throws if the root is not a FrameLayout.
      FrameLayout root = (FrameLayout) rootView;

      // Lookups continue after the cast, so a missing wrapper is still reported by its own ID.
      id = R.id.single_image_wrapper;
      FrameLayout singleImageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (singleImageWrapper == null) {
        break missingId;
      }

      // The root is cast again for the private root field, producing the same object as the root
      // local.
      return new ActivitySingleItemImagePreviewBinding((FrameLayout) rootView, previewImageView,
          previewImageViewGif, root, singleImageWrapper);
    }
    // Reached only through a break. The ID's resource name goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
