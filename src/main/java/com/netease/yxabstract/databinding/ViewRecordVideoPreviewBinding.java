/*
 * Wraps an inflated view_record_video_preview layout, giving typed access to its RelativeLayout
 * root and its single SimpleDraweeView child. bind finds the child by id, and a binding exists
 * only if that child is present.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yxabstract.R;

public final class ViewRecordVideoPreviewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView recordPreviewThumb;

  /**
   * Private, and reached only from bind after the thumbnail lookup returned a non-null view.
   */
  private ViewRecordVideoPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView recordPreviewThumb) {
    this.rootView = rootView;
    this.recordPreviewThumb = recordPreviewThumb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecordVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, which leaves placement of the root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecordVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets a parent lend layout params while the returned view stays the layout
    // root. Attaching, when asked, is done by the addView below.
    View root = inflater.inflate(R.layout.view_record_video_preview, parent, false);
    // A true flag with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecordVideoPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    missingId: {
      id = R.id.record_preview_thumb;
      SimpleDraweeView recordPreviewThumb = ViewBindings.findChildViewById(rootView, id);
      if (recordPreviewThumb == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ViewRecordVideoPreviewBinding((RelativeLayout) rootView, recordPreviewThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
