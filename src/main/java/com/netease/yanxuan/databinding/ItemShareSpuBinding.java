/*
 * Binds a layout with a FrameLayout root and three children found by id: a CheckBox, a
 * SimpleDraweeView and a TextView. inflate creates the tree and delegates to bind. bind is the
 * only caller of the private constructor and builds the object only after all three lookups
 * succeed.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemShareSpuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkIcon;

  @NonNull
  public final SimpleDraweeView commoditySnapshotIv;

  @NonNull
  public final TextView tvStatus;

  private ItemShareSpuBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkIcon,
      @NonNull SimpleDraweeView commoditySnapshotIv, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.commoditySnapshotIv = commoditySnapshotIv;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareSpuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against the parent for its layout params with attachToRoot false. It is
   * then added here only when attachToParent is true, so that case needs a non-null parent.
   */
  @NonNull
  public static ItemShareSpuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_share_spu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareSpuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups go check_icon, commodity_snapshot_iv, then tv_status. If only tv_status is missing,
    // the first two succeed and id is left at tv_status when the block exits.
    missingId: {
      id = R.id.check_icon;
      CheckBox checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.commodity_snapshot_iv;
      SimpleDraweeView commoditySnapshotIv = ViewBindings.findChildViewById(rootView, id);
      if (commoditySnapshotIv == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new ItemShareSpuBinding((FrameLayout) rootView, checkIcon, commoditySnapshotIv,
          tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
