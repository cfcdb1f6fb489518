/*
 * Holds the item_pro_rights_info_group layout's LinearLayout root together with its item_name text
 * view and its pic image view. Both inflate overloads funnel into bind, which checks item_name
 * before pic and throws naming the first one that is absent. A returned binding therefore always
 * has both fields set.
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

public final class ItemProRightsInfoGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final SimpleDraweeView pic;

  private ItemProRightsInfoGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView itemName,
      @NonNull SimpleDraweeView pic) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.pic = pic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProRightsInfoGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.pic;
      SimpleDraweeView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      // This line is reached only when both lookups succeeded; the root must be a LinearLayout or
      // the cast throws.
      return new ItemProRightsInfoGroupBinding((LinearLayout) rootView, itemName, pic);
    }
    // The id left by the break is turned into its resource name, such as one ending in id/pic, for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemProRightsInfoGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProRightsInfoGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pro_rights_info_group, parent, false);
    // Attaching with a null parent throws at addView, so a caller asking for attachToParent must
    // supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
