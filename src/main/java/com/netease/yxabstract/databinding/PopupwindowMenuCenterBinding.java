/*
 * Binds the centered popup menu layout. Its root, exposed as llMask, holds a ListView for the
 * content. bind casts the root first and then looks up lv_content, throwing with the id's name if
 * it is absent. Both inflate overloads end in that same bind.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yxabstract.R;

public final class PopupwindowMenuCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMask;

  /**
   * Found by id below the root; it cannot be the root, because the lookup skips rootView itself.
   */
  @NonNull
  public final ListView lvContent;

  private PopupwindowMenuCenterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMask, @NonNull ListView lvContent) {
    this.rootView = rootView;
    this.llMask = llMask;
    this.lvContent = lvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowMenuCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowMenuCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; when attachToParent is true the view is added
    // afterward, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popupwindow_menu_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowMenuCenterBinding bind(@NonNull View rootView) {
    // The root layout itself serves as the mask view.
    LinearLayout llMask = (LinearLayout) rootView;

    // The cast above runs before this lookup, so a root that is not a LinearLayout throws
    // ClassCastException before lv_content is checked.
    int id;
    missingId: {
      id = R.id.lv_content;
      ListView lvContent = ViewBindings.findChildViewById(rootView, id);
      if (lvContent == null) {
        break missingId;
      }

      // Both the root and llMask are the same LinearLayout.
      return new PopupwindowMenuCenterBinding((LinearLayout) rootView, llMask, lvContent);
    }
    // Only lv_content can be missing, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
