/*
 * Wraps the item_message_center_content layout, a LinearLayout root holding an ImageView and three
 * TextViews, in typed fields under the androidx ViewBinding contract. Callers either inflate the
 * layout, optionally into a parent, or pass an existing tree to bind; both paths end in bind,
 * which requires all four children and otherwise throws.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemMessageCenterContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMsgCenter;

  @NonNull
  public final TextView tvCountMsgCenter;

  @NonNull
  public final TextView tvRecentMsgCenter;

  @NonNull
  public final TextView tvTitleMsgCenter;

  /**
   * Reached only from bind after all four lookups succeed, so no field is ever null.
   */
  private ItemMessageCenterContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMsgCenter, @NonNull TextView tvCountMsgCenter,
      @NonNull TextView tvRecentMsgCenter, @NonNull TextView tvTitleMsgCenter) {
    this.rootView = rootView;
    this.ivMsgCenter = ivMsgCenter;
    this.tvCountMsgCenter = tvCountMsgCenter;
    this.tvRecentMsgCenter = tvRecentMsgCenter;
    this.tvTitleMsgCenter = tvTitleMsgCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageCenterContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the returned root carries no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageCenterContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_center_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageCenterContentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in the order iv_msg_center, tv_count_msg_center, tv_recent_msg_center,
    // tv_title_msg_center, and id holds the one just tried; with the image present but
    // tv_count_msg_center absent, the break leaves id on tv_count_msg_center and the exception
    // reports it.
    missingId: {
      id = R.id.iv_msg_center;
      ImageView ivMsgCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgCenter == null) {
        break missingId;
      }

      id = R.id.tv_count_msg_center;
      TextView tvCountMsgCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCountMsgCenter == null) {
        break missingId;
      }

      id = R.id.tv_recent_msg_center;
      TextView tvRecentMsgCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentMsgCenter == null) {
        break missingId;
      }

      id = R.id.tv_title_msg_center;
      TextView tvTitleMsgCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMsgCenter == null) {
        break missingId;
      }

      return new ItemMessageCenterContentBinding((LinearLayout) rootView, ivMsgCenter,
          tvCountMsgCenter, tvRecentMsgCenter, tvTitleMsgCenter);
    }
    // Reached only through a break; the id is turned into its package:type/entry name so a layout
    // mismatch shows up at bind time, naming the view, rather than on first use of a field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
