/*
 * Binds the fragment_category_l1_page layout, whose root is a PullToTranslateLayout holding a
 * RecyclerView, to typed fields. inflate builds the view tree and passes it to bind; bind casts
 * the root, then looks up the one child and throws if rc_category_l1_page is absent.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.talnolor.common.view.pulltotranslatelayout.PullToTranslateLayout;

public final class FragmentCategoryL1PageBinding implements ViewBinding {
  @NonNull
  private final PullToTranslateLayout rootView;

  /**
   * Same object as the private rootView; bind fills both from one cast.
   */
  @NonNull
  public final PullToTranslateLayout plCategoryL1Page;

  @NonNull
  public final RecyclerView rcCategoryL1Page;

  private FragmentCategoryL1PageBinding(@NonNull PullToTranslateLayout rootView,
      @NonNull PullToTranslateLayout plCategoryL1Page, @NonNull RecyclerView rcCategoryL1Page) {
    this.rootView = rootView;
    this.plCategoryL1Page = plCategoryL1Page;
    this.rcCategoryL1Page = rcCategoryL1Page;
  }

  @Override
  @NonNull
  public PullToTranslateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryL1PageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryL1PageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, or addView below throws.
    View root = inflater.inflate(R.layout.fragment_category_l1_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryL1PageBinding bind(@NonNull View rootView) {
    // This cast runs before the labeled block, so a root of the wrong type fails with
    // ClassCastException before any id is checked.
    PullToTranslateLayout plCategoryL1Page = (PullToTranslateLayout) rootView;

    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      id = R.id.rc_category_l1_page;
      RecyclerView rcCategoryL1Page = ViewBindings.findChildViewById(rootView, id);
      if (rcCategoryL1Page == null) {
        break missingId;
      }

      return new FragmentCategoryL1PageBinding((PullToTranslateLayout) rootView, plCategoryL1Page, rcCategoryL1Page);
    }
    // Only one id is looked up, so the message can only name rc_category_l1_page.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
