/*
 * Binds the item_message_check_promotion layout, a LinearLayout root with a Fresco
 * SimpleDraweeView and three TextViews, to typed fields. inflate builds the tree and passes it to
 * bind; bind looks up the four children in order and either returns a binding whose fields are all
 * non-null or throws naming the first missing id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemMessageCheckPromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvYxActivity;

  @NonNull
  public final TextView tvDescYxActivity;

  @NonNull
  public final TextView tvDueFlagYxActivity;

  /**
   * Looked up only under this binding's root, so the same id name in another layout has no effect
   * here.
   */
  @NonNull
  public final TextView tvTitleMessageCheck;

  private ItemMessageCheckPromotionBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView sdvYxActivity, @NonNull TextView tvDescYxActivity,
      @NonNull TextView tvDueFlagYxActivity, @NonNull TextView tvTitleMessageCheck) {
    this.rootView = rootView;
    this.sdvYxActivity = sdvYxActivity;
    this.tvDescYxActivity = tvDescYxActivity;
    this.tvDueFlagYxActivity = tvDueFlagYxActivity;
    this.tvTitleMessageCheck = tvTitleMessageCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageCheckPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageCheckPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root parent's layout params while
    // leaving attachment to the step below.
    View root = inflater.inflate(R.layout.item_message_check_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageCheckPromotionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run sdv_yx_activity, tv_desc_yx_activity, tv_due_flag_yx_activity,
    // tv_title_message_check; if the first two resolve but tv_due_flag_yx_activity is missing, the
    // break leaves id on it and the title is never searched.
    missingId: {
      id = R.id.sdv_yx_activity;
      SimpleDraweeView sdvYxActivity = ViewBindings.findChildViewById(rootView, id);
      if (sdvYxActivity == null) {
        break missingId;
      }

      id = R.id.tv_desc_yx_activity;
      TextView tvDescYxActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvDescYxActivity == null) {
        break missingId;
      }

      id = R.id.tv_due_flag_yx_activity;
      TextView tvDueFlagYxActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvDueFlagYxActivity == null) {
        break missingId;
      }

      id = R.id.tv_title_message_check;
      TextView tvTitleMessageCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMessageCheck == null) {
        break missingId;
      }

      // Cast needs a LinearLayout root; any other root type throws ClassCastException.
      return new ItemMessageCheckPromotionBinding((LinearLayout) rootView, sdvYxActivity,
          tvDescYxActivity, tvDueFlagYxActivity, tvTitleMessageCheck);
    }
    // Reached only by a break, with id still holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
