/*
 * Binds the policy-entrance layout: a LinearLayout root holding a PlatFormPanel and an inner
 * LinearLayout. inflate hands the new tree to bind, which looks up the two children, then takes
 * the root itself as lvPolicyPart, and throws naming the first missing id if a lookup fails. The
 * three public fields are fixed at construction.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.PlatFormPanel;

public final class ViewGoodsDetailPolicyEntranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlatFormPanel lvPlatformContainer;

  @NonNull
  public final LinearLayout lvPolicyContainer;

  /**
   * Same object as rootView; assigned from a cast in bind, not found by id.
   */
  @NonNull
  public final LinearLayout lvPolicyPart;

  private ViewGoodsDetailPolicyEntranceBinding(@NonNull LinearLayout rootView,
      @NonNull PlatFormPanel lvPlatformContainer, @NonNull LinearLayout lvPolicyContainer,
      @NonNull LinearLayout lvPolicyPart) {
    this.rootView = rootView;
    this.lvPlatformContainer = lvPlatformContainer;
    this.lvPolicyContainer = lvPolicyContainer;
    this.lvPolicyPart = lvPolicyPart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodsDetailPolicyEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodsDetailPolicyEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; parent gives layout params, and the addView below attaches when
    // asked, which needs parent non-null.
    View root = inflater.inflate(R.layout.view_goods_detail_policy_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodsDetailPolicyEntranceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.lv_platform_container;
      PlatFormPanel lvPlatformContainer = ViewBindings.findChildViewById(rootView, id);
      if (lvPlatformContainer == null) {
        break missingId;
      }

      id = R.id.lv_policy_container;
      LinearLayout lvPolicyContainer = ViewBindings.findChildViewById(rootView, id);
      if (lvPolicyContainer == null) {
        break missingId;
      }

      // Cast only after both lookups succeed; throws ClassCastException if the bound view is not a
      // LinearLayout.
      LinearLayout lvPolicyPart = (LinearLayout) rootView;

      return new ViewGoodsDetailPolicyEntranceBinding((LinearLayout) rootView, lvPlatformContainer,
          lvPolicyContainer, lvPolicyPart);
    }
    // id is R.id.lv_platform_container if the first lookup failed, or R.id.lv_policy_container if
    // only the second did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
