/*
 * Binds the popupwindow_view_center layout. inflate builds the view tree and hands it to bind,
 * which finds the one required child and wraps it with the root in a holder whose fields are
 * final. The root LinearLayout is exposed twice, as getRoot and as llMask. content is a
 * FrameLayout looked up under the platform's android.R.id.content id.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yxabstract.R;

public final class PopupwindowViewCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LinearLayout llMask;

  private PopupwindowViewCenterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout content, @NonNull LinearLayout llMask) {
    this.rootView = rootView;
    this.content = content;
    this.llMask = llMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowViewCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowViewCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so parent only supplies layout
    // params. The explicit addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.popupwindow_view_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowViewCenterBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = android.R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // llMask is the root view itself, so it is taken by a cast rather than by a lookup. A root
      // that is not a LinearLayout fails here with ClassCastException.
      LinearLayout llMask = (LinearLayout) rootView;

      return new PopupwindowViewCenterBinding((LinearLayout) rootView, content, llMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
