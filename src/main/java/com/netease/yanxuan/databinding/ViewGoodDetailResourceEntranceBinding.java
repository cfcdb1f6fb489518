/*
 * Wraps the resource-entrance layout, whose root is a ConstraintLayout holding one
 * SimpleDraweeView. Both inflate overloads funnel into bind, which checks the one required child
 * and builds the holder, so a layout lacking welfare_card fails at bind time rather than later in
 * use.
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

public final class ViewGoodDetailResourceEntranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind casts the root itself instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout resourceEntranceContainer;

  @NonNull
  public final SimpleDraweeView welfareCard;

  private ViewGoodDetailResourceEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout resourceEntranceContainer, @NonNull SimpleDraweeView welfareCard) {
    this.rootView = rootView;
    this.resourceEntranceContainer = resourceEntranceContainer;
    this.welfareCard = welfareCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodDetailResourceEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodDetailResourceEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent is still passed so the inflater can build layout
    // params from it, and attaching happens below only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_good_detail_resource_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodDetailResourceEntranceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      ConstraintLayout resourceEntranceContainer = (ConstraintLayout) rootView;

      id = R.id.welfare_card;
      // findChildViewById searches below the root, not the root itself, which is why the container
      // above comes from a cast rather than a lookup.
      SimpleDraweeView welfareCard = ViewBindings.findChildViewById(rootView, id);
      if (welfareCard == null) {
        break missingId;
      }

      return new ViewGoodDetailResourceEntranceBinding((ConstraintLayout) rootView,
          resourceEntranceContainer, welfareCard);
    }
    // Reached only by the break, with id still holding welfare_card's id, which getResourceName
    // turns into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
