/*
 * Binds a layout whose ConstraintLayout root holds one SimpleDraweeView found by id. inflate
 * builds the tree and passes it to bind, which returns an instance only if that child exists, so
 * the field is never null.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemShareGoodThumbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView commoditySnapshotIv;

  private ItemShareGoodThumbBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView commoditySnapshotIv) {
    this.rootView = rootView;
    this.commoditySnapshotIv = commoditySnapshotIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareGoodThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation, but the root is attached only through
   * addView below, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemShareGoodThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_share_good_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareGoodThumbBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // With a single lookup, the only id the error can name is commodity_snapshot_iv. The root must
    // also be a ConstraintLayout, or the cast on return throws ClassCastException.
    missingId: {
      id = R.id.commodity_snapshot_iv;
      SimpleDraweeView commoditySnapshotIv = ViewBindings.findChildViewById(rootView, id);
      if (commoditySnapshotIv == null) {
        break missingId;
      }

      return new ItemShareGoodThumbBinding((ConstraintLayout) rootView, commoditySnapshotIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
