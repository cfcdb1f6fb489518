/*
 * Binds one category tab view: a RelativeLayout root holding the category_img image and the
 * category_name text. bind resolves the image first, then the name, and reports the first one
 * missing. tabView is the root itself rather than a looked-up child.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ViewCategoryTabViewLayoutV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView categoryImg;

  @NonNull
  public final TextView categoryName;

  /**
   * Points at the same RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout tabView;

  private ViewCategoryTabViewLayoutV2Binding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView categoryImg, @NonNull TextView categoryName,
      @NonNull RelativeLayout tabView) {
    this.rootView = rootView;
    this.categoryImg = categoryImg;
    this.categoryName = categoryName;
    this.tabView = tabView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCategoryTabViewLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCategoryTabViewLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is forwarded only for layout params. When attachToParent is true, this method calls
    // addView itself, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_category_tab_view_layout_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCategoryTabViewLayoutV2Binding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides the error. If both children are missing, id still holds
    // R.id.category_img when the block is left, so only category_img is named.
    missingId: {
      id = R.id.category_img;
      SimpleDraweeView categoryImg = ViewBindings.findChildViewById(rootView, id);
      if (categoryImg == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a RelativeLayout. This cast
      // and the one in the constructor call below use the same view, so tabView and rootView end
      // up identical.
      RelativeLayout tabView = (RelativeLayout) rootView;

      return new ViewCategoryTabViewLayoutV2Binding((RelativeLayout) rootView, categoryImg,
          categoryName, tabView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
