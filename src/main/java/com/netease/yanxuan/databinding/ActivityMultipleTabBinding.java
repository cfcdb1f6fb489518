/*
 * Binds the activity_multiple_tab layout, a ConstraintLayout whose one required child is a
 * ViewPager2, to typed fields. The inflate overloads inflate it and pass the root to bind, which
 * throws if that pager is missing.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.netease.yanxuan.R;

public final class ActivityMultipleTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 multipleTabViewpager;

  private ActivityMultipleTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 multipleTabViewpager) {
    this.rootView = rootView;
    this.multipleTabViewpager = multipleTabViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultipleTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultipleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's own root, which bind
    // expects. A true attachToParent then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_multiple_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultipleTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With a single lookup, the only way out other than the return is a break with id equal to
    // R.id.multiple_tab_viewpager, so that is the only name the error can carry.
    missingId: {
      id = R.id.multiple_tab_viewpager;
      ViewPager2 multipleTabViewpager = ViewBindings.findChildViewById(rootView, id);
      if (multipleTabViewpager == null) {
        break missingId;
      }

      return new ActivityMultipleTabBinding((ConstraintLayout) rootView, multipleTabViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
