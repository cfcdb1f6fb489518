/*
 * Holds direct references to the views of the item_user_expert_material_reward layout. inflate
 * builds the layout and hands it to bind, which looks up the single required picture view and
 * wraps it together with the root. Callers keep the returned object and read picBg instead of
 * searching the view tree again.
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

public final class ItemUserExpertMaterialRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView picBg;

  private ItemUserExpertMaterialRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView picBg) {
    this.rootView = rootView;
    this.picBg = picBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserExpertMaterialRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserExpertMaterialRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attaching happens
    // separately below, and only when asked.
    View root = inflater.inflate(R.layout.item_user_expert_material_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserExpertMaterialRewardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pic_bg;
      SimpleDraweeView picBg = ViewBindings.findChildViewById(rootView, id);
      // A null here means the id is absent under rootView, so control jumps to the shared error
      // path.
      if (picBg == null) {
        break missingId;
      }

      return new ItemUserExpertMaterialRewardBinding((ConstraintLayout) rootView, picBg);
    }
    // Reached only after a failed lookup; id still holds the id that was being searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
