/*
 * Binds the single required tv_jump_tag text view of the bottom-remind item layout, together with
 * its LinearLayout root. Both inflate overloads feed the new root to bind, which either returns a
 * binding with that view set or throws with the missing ID's name.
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

public final class ItemAftersaleEntranceBottomRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvJumpTag;

  private ItemAftersaleEntranceBottomRemindBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvJumpTag) {
    this.rootView = rootView;
    this.tvJumpTag = tvJumpTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAftersaleEntranceBottomRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAftersaleEntranceBottomRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind gets the layout's root rather than the parent; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_aftersale_entrance_bottom_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAftersaleEntranceBottomRemindBinding bind(@NonNull View rootView) {
    // Leaves the block if the view is missing; id then holds that view's ID.
    int id;
    // With one lookup, a break can only mean tv_jump_tag was not found among the root's
    // descendants.
    missingId: {
      id = R.id.tv_jump_tag;
      TextView tvJumpTag = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpTag == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after the
      // lookup has succeeded.
      return new ItemAftersaleEntranceBottomRemindBinding((LinearLayout) rootView, tvJumpTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, for example one ending in id/tv_jump_tag.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
