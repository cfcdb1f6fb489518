/*
 * Binds the item_submit_activity_list_info layout, exposing an image view and three text views
 * under a LinearLayout root as typed public fields. inflate builds the tree from the layout and
 * passes it to bind, which is also the entry point for a tree built elsewhere. bind checks the
 * four ids in declaration order and throws at the first missing one. A binding that is returned
 * therefore always has every field set.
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

public final class ItemSubmitActivityListInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSuperMemFlag;

  @NonNull
  public final TextView tvActivityListName;

  @NonNull
  public final TextView tvActivityListPrice;

  @NonNull
  public final TextView tvSubTip;

  private ItemSubmitActivityListInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgSuperMemFlag, @NonNull TextView tvActivityListName,
      @NonNull TextView tvActivityListPrice, @NonNull TextView tvSubTip) {
    this.rootView = rootView;
    this.imgSuperMemFlag = imgSuperMemFlag;
    this.tvActivityListName = tvActivityListName;
    this.tvActivityListPrice = tvActivityListPrice;
    this.tvSubTip = tvSubTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubmitActivityListInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubmitActivityListInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. When attachToParent is true, the addView
    // below attaches the root and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_submit_activity_list_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubmitActivityListInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // This label is the break target for every failed lookup below; the normal path never reaches
    // the code after the block.
    missingId: {
      id = R.id.img_super_mem_flag;
      ImageView imgSuperMemFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgSuperMemFlag == null) {
        break missingId;
      }

      id = R.id.tv_activity_list_name;
      TextView tvActivityListName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityListName == null) {
        break missingId;
      }

      id = R.id.tv_activity_list_price;
      TextView tvActivityListPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityListPrice == null) {
        break missingId;
      }

      id = R.id.tv_sub_tip;
      TextView tvSubTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTip == null) {
        // For example, if only tv_sub_tip is absent, the first three lookups pass and id ends as
        // tv_sub_tip, so the exception names that view.
        break missingId;
      }

      // Arguments follow the constructor's order. Three of them are TextViews, so swapping them
      // would still compile yet bind the wrong views.
      return new ItemSubmitActivityListInfoBinding((LinearLayout) rootView, imgSuperMemFlag,
          tvActivityListName, tvActivityListPrice, tvSubTip);
    }
    // Throws Resources.NotFoundException instead if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
