/*
 * Binds the item_push_notification_guidance layout, a LinearLayout root with a single text view,
 * tv_notification_go_to_set, exposed as a field. inflate produces the view tree and hands the root
 * to bind. bind looks up that one child and throws a NullPointerException naming it if the layout
 * lacks it.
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

import com.netease.yanxuan.R;

public final class ItemPushNotificationGuidanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNotificationGoToSet;

  private ItemPushNotificationGuidanceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNotificationGoToSet) {
    this.rootView = rootView;
    this.tvNotificationGoToSet = tvNotificationGoToSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPushNotificationGuidanceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.tv_notification_go_to_set;
      // The search covers only views below rootView, so this id set on the root itself would not
      // be found here.
      TextView tvNotificationGoToSet = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationGoToSet == null) {
        break missingId;
      }

      return new ItemPushNotificationGuidanceBinding((LinearLayout) rootView, tvNotificationGoToSet
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPushNotificationGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPushNotificationGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as in the one-argument overload, the root's layout_ attributes are not
    // turned into layout params.
    View root = inflater.inflate(R.layout.item_push_notification_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
