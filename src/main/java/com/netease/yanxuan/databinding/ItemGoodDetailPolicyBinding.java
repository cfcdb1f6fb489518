/*
 * Wraps the item_good_detail_policy layout, whose root is itself the single TextView exposed as
 * tvDes. bind needs no child lookups, only a cast of the root.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ItemGoodDetailPolicyBinding implements ViewBinding {

  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView; there are no other views to bind.
   */
  @NonNull
  public final TextView tvDes;

  private ItemGoodDetailPolicyBinding(@NonNull TextView rootView, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.tvDes = tvDes;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodDetailPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodDetailPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_good_detail_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodDetailPolicyBinding bind(@NonNull View rootView) {
    // An explicit check, because no lookup follows that would surface a null root. A root that is
    // not a TextView instead fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvDes = (TextView) rootView;

    return new ItemGoodDetailPolicyBinding((TextView) rootView, tvDes);
  }
}
