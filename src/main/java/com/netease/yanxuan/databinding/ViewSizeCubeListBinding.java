/*
 * Gives typed access to the view_size_cube_list layout, whose root is itself a RecyclerView. Both
 * inflate overloads build the layout and pass it to bind. bind casts the root and stores it twice,
 * as rootView and as rcvItem, so both fields refer to one object.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ViewSizeCubeListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rcvItem;

  private ViewSizeCubeListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rcvItem) {
    this.rootView = rootView;
    this.rcvItem = rcvItem;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSizeCubeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSizeCubeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and adding happens below. So attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_size_cube_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSizeCubeListBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check gives a null root a named exception
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView rcvItem = (RecyclerView) rootView;

    return new ViewSizeCubeListBinding((RecyclerView) rootView, rcvItem);
  }
}
