/*
 * Binds one row of an album list, rooted in a LinearLayout, that holds an image view, two text
 * views and an included divider layout. Both inflate overloads end in bind, which looks up four
 * children by ID in order and throws, naming the first missing ID, if any is absent. The divider
 * is not exposed as a View. It is exposed as its own ViewHorizontalLine1pxBlackAlpha15Binding
 * built from the found view, so code reaches the divider through that nested binding.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yxabstract.R;

public final class ItemAlbumPickImageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvAlbumPickImage;

  @NonNull
  public final TextView tvAlbumPicCountPickImage;

  @NonNull
  public final TextView tvTitleAlbumPickImage;

  /**
   * A nested binding whose root is the view found under R.id.view_divider_album_pick_image.
   */
  @NonNull
  public final ViewHorizontalLine1pxBlackAlpha15Binding viewDividerAlbumPickImage;

  private ItemAlbumPickImageListBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView sdvAlbumPickImage, @NonNull TextView tvAlbumPicCountPickImage,
      @NonNull TextView tvTitleAlbumPickImage,
      @NonNull ViewHorizontalLine1pxBlackAlpha15Binding viewDividerAlbumPickImage) {
    this.rootView = rootView;
    this.sdvAlbumPickImage = sdvAlbumPickImage;
    this.tvAlbumPicCountPickImage = tvAlbumPicCountPickImage;
    this.tvTitleAlbumPickImage = tvTitleAlbumPickImage;
    this.viewDividerAlbumPickImage = viewDividerAlbumPickImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumPickImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumPickImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so bind sees the row root itself. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_album_pick_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumPickImageListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id first, so a break leaves id naming the first absent view.
    // For example, if the image and count text exist but tv_title_album_pick_image does not, the
    // message names that title ID.
    missingId: {
      id = R.id.sdv_album_pick_image;
      SimpleDraweeView sdvAlbumPickImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvAlbumPickImage == null) {
        break missingId;
      }

      id = R.id.tv_album_pic_count_pick_image;
      TextView tvAlbumPicCountPickImage = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumPicCountPickImage == null) {
        break missingId;
      }

      id = R.id.tv_title_album_pick_image;
      TextView tvTitleAlbumPickImage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAlbumPickImage == null) {
        break missingId;
      }

      id = R.id.view_divider_album_pick_image;
      // Fetched as a plain View because it is the root of an included layout, which the nested
      // binding wraps next.
      View viewDividerAlbumPickImage = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerAlbumPickImage == null) {
        break missingId;
      }
      // The nested bind runs only after the divider root is confirmed present; a missing divider
      // is therefore reported under view_divider_album_pick_image.
      ViewHorizontalLine1pxBlackAlpha15Binding binding_viewDividerAlbumPickImage = ViewHorizontalLine1pxBlackAlpha15Binding.bind(viewDividerAlbumPickImage);

      return new ItemAlbumPickImageListBinding((LinearLayout) rootView, sdvAlbumPickImage,
          tvAlbumPicCountPickImage, tvTitleAlbumPickImage, binding_viewDividerAlbumPickImage);
    }
    // getResourceName converts the failing numeric id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
