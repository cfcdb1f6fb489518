/*
 * Wraps the item_refund_info_rules layout, a FrameLayout root holding one required Button, so
 * callers reach that button through a typed field instead of repeated lookups. Both inflate
 * overloads funnel into bind, which checks that the child exists before the object is built, so a
 * constructed instance holds non-null views.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemRefundInfoRulesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button tvCheckRulesRefundInfo;

  private ItemRefundInfoRulesBinding(@NonNull FrameLayout rootView,
      @NonNull Button tvCheckRulesRefundInfo) {
    this.rootView = rootView;
    this.tvCheckRulesRefundInfo = tvCheckRulesRefundInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundInfoRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundInfoRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params for the root
    // without adding it. The add happens below only on request, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_refund_info_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundInfoRulesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_check_rules_refund_info;
      Button tvCheckRulesRefundInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckRulesRefundInfo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view message.
      return new ItemRefundInfoRulesBinding((FrameLayout) rootView, tvCheckRulesRefundInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
