/*
 * Gives typed access to the views of the activity_multi_item_images_preview layout, whose root is
 * a FrameLayout. inflate creates the layout unattached, optionally adds it to a parent, and passes
 * the root to bind. bind looks up seven child views by ID in a fixed order, with the root itself
 * serving as previewContainer. It throws NullPointerException naming the first ID it cannot find,
 * so a returned binding has every field non-null.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.netease.talnolor.common.view.bannerindicator.BannerIndicatorLayout;
import com.netease.yxabstract.R;

public final class ActivityMultiItemImagesPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerIndicatorLayout commaIndicator;

  @NonNull
  public final ViewPager imageFullscreenPager;

  @NonNull
  public final FrameLayout previewBottomIndicator;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final ImageButton previewDelete;

  @NonNull
  public final TextView previewTvIndicator;

  @NonNull
  public final TextView skuPreviewTvIndicator;

  @NonNull
  public final TextView skuTagIndicator;

  /**
   * rootView and previewContainer receive the same root FrameLayout from bind, so getRoot and
   * previewContainer refer to one view.
   */
  private ActivityMultiItemImagesPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull BannerIndicatorLayout commaIndicator, @NonNull ViewPager imageFullscreenPager,
      @NonNull FrameLayout previewBottomIndicator, @NonNull FrameLayout previewContainer,
      @NonNull ImageButton previewDelete, @NonNull TextView previewTvIndicator,
      @NonNull TextView skuPreviewTvIndicator, @NonNull TextView skuTagIndicator) {
    this.rootView = rootView;
    this.commaIndicator = commaIndicator;
    this.imageFullscreenPager = imageFullscreenPager;
    this.previewBottomIndicator = previewBottomIndicator;
    this.previewContainer = previewContainer;
    this.previewDelete = previewDelete;
    this.previewTvIndicator = previewTvIndicator;
    this.skuPreviewTvIndicator = skuPreviewTvIndicator;
    this.skuTagIndicator = skuTagIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiItemImagesPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiItemImagesPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false always returns the layout's own root, which is what bind expects.
    // Attaching is done afterwards, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_multi_item_images_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiItemImagesPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as an early exit: each failed lookup breaks out with id set to that
    // view's ID. A successful run ends in the return inside the block.
    missingId: {
      // The order of these lookups decides which ID is reported when several views are missing:
      // the earliest in this sequence wins.
      id = R.id.comma_indicator;
      BannerIndicatorLayout commaIndicator = ViewBindings.findChildViewById(rootView, id);
      if (commaIndicator == null) {
        break missingId;
      }

      id = R.id.image_fullscreen_pager;
      ViewPager imageFullscreenPager = ViewBindings.findChildViewById(rootView, id);
      if (imageFullscreenPager == null) {
        break missingId;
      }

      id = R.id.preview_bottom_indicator;
      FrameLayout previewBottomIndicator = ViewBindings.findChildViewById(rootView, id);
      if (previewBottomIndicator == null) {
        break missingId;
      }

      // previewContainer is the root itself, so it is cast rather than looked up and has no null
      // check. A root of any other type throws ClassCastException here.
      FrameLayout previewContainer = (FrameLayout) rootView;

      // The lookups resume after the cast, and id is updated before each one so the error message
      // stays accurate.
      id = R.id.preview_delete;
      ImageButton previewDelete = ViewBindings.findChildViewById(rootView, id);
      if (previewDelete == null) {
        break missingId;
      }

      id = R.id.preview_tv_indicator;
      TextView previewTvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (previewTvIndicator == null) {
        break missingId;
      }

      id = R.id.sku_preview_tv_indicator;
      TextView skuPreviewTvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (skuPreviewTvIndicator == null) {
        break missingId;
      }

      // This is the last required view. If all seven lookups and the cast succeed, the binding is
      // returned below.
      id = R.id.sku_tag_indicator;
      TextView skuTagIndicator = ViewBindings.findChildViewById(rootView, id);
      if (skuTagIndicator == null) {
        break missingId;
      }

      // The root is cast again for the private root field, giving the same object that was bound
      // to previewContainer.
      return new ActivityMultiItemImagesPreviewBinding((FrameLayout) rootView, commaIndicator,
          imageFullscreenPager, previewBottomIndicator, previewContainer, previewDelete,
          previewTvIndicator, skuPreviewTvIndicator, skuTagIndicator);
    }
    // Only reached via a break. The failing ID becomes its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
