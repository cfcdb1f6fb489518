/*
 * Binds the glasses customization layout to typed fields. These are a next-step button, a feature
 * panel, a spec list panel, two text views, and the root exposed as `topContentContainer`.
 * `inflate` creates the tree, and `bind` resolves the children by id in a fixed order, throwing on
 * the first one missing.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.glasses.GlassFeaturePanel;
import com.netease.yanxuan.module.goods.glasses.GlassesSpecListPanel;

public final class ActivityGlassedCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final GlassFeaturePanel glpFeaturePanel;

  @NonNull
  public final GlassesSpecListPanel glpSpecList;

  @NonNull
  public final LinearLayout topContentContainer;

  @NonNull
  public final TextView tvAdditionInfo;

  @NonNull
  public final TextView tvPrice;

  /**
   * Called only from `bind`, once all five child lookups have succeeded.
   */
  private ActivityGlassedCustomBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNextStep, @NonNull GlassFeaturePanel glpFeaturePanel,
      @NonNull GlassesSpecListPanel glpSpecList, @NonNull LinearLayout topContentContainer,
      @NonNull TextView tvAdditionInfo, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.glpFeaturePanel = glpFeaturePanel;
    this.glpSpecList = glpSpecList;
    this.topContentContainer = topContentContainer;
    this.tvAdditionInfo = tvAdditionInfo;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlassedCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlassedCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is false so the call returns the layout root, which `bind` needs. The parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.activity_glassed_custom, parent, false);
    // Passing true with a null `parent` makes `addView` throw `NullPointerException`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlassedCustomBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets `id` first, so a break leaves it naming the earliest absent view. For
    // example, if `glp_spec_list` is missing, `id` holds `R.id.glp_spec_list` and
    // `tv_addition_info` and `tv_price` are never searched.
    missingId: {
      id = R.id.btn_next_step;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.glp_feature_panel;
      GlassFeaturePanel glpFeaturePanel = ViewBindings.findChildViewById(rootView, id);
      if (glpFeaturePanel == null) {
        break missingId;
      }

      id = R.id.glp_spec_list;
      GlassesSpecListPanel glpSpecList = ViewBindings.findChildViewById(rootView, id);
      if (glpSpecList == null) {
        break missingId;
      }

      // `topContentContainer` is the root itself, so this step involves no lookup, cannot fail and
      // leaves `id` unchanged. `getRoot()` returns the same object.
      LinearLayout topContentContainer = (LinearLayout) rootView;

      id = R.id.tv_addition_info;
      TextView tvAdditionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionInfo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // This cast throws `ClassCastException` if the layout root is not a `LinearLayout`.
      return new ActivityGlassedCustomBinding((LinearLayout) rootView, btnNextStep, glpFeaturePanel,
          glpSpecList, topContentContainer, tvAdditionInfo, tvPrice);
    }
    // Only reached by a break. The resource name of the failed id becomes part of the
    // `NullPointerException` message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
