/*
 * Gives typed access to R.layout.item_size_cube_list, whose root is itself a SizeCubeListView.
 * Because of that, bind does no child lookup: it casts the root and stores it both as the root and
 * as cvList.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.assistant.SizeCubeListView;

public final class ItemSizeCubeListBinding implements ViewBinding {
  @NonNull
  private final SizeCubeListView rootView;

  /**
   * Refers to the same object as rootView; bind passes the root view for both arguments.
   */
  @NonNull
  public final SizeCubeListView cvList;

  private ItemSizeCubeListBinding(@NonNull SizeCubeListView rootView,
      @NonNull SizeCubeListView cvList) {
    this.rootView = rootView;
    this.cvList = cvList;
  }

  @Override
  @NonNull
  public SizeCubeListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSizeCubeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSizeCubeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_size_cube_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSizeCubeListBinding bind(@NonNull View rootView) {
    // Fails early with the message rootView; without this check, casting null succeeds and both
    // fields would be stored as null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a SizeCubeListView.
    SizeCubeListView cvList = (SizeCubeListView) rootView;

    return new ItemSizeCubeListBinding((SizeCubeListView) rootView, cvList);
  }
}
