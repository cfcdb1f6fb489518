/*
 * Binds the item_refund_info_multi_sku layout, a LinearLayout root with two nested LinearLayouts
 * and a TextView, to typed fields. The inflate overloads build the layout and forward its root to
 * bind. bind checks the three ids in order and either returns a binding whose fields are all
 * non-null or throws a NullPointerException naming the first id that was not found.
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
import com.netease.yanxuan.R;

public final class ItemRefundInfoMultiSkuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRefundInfoMultiSkuItem;

  @NonNull
  public final LinearLayout layoutSkuImg;

  @NonNull
  public final TextView tvRefundInfoMultiSkuCount;

  private ItemRefundInfoMultiSkuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRefundInfoMultiSkuItem, @NonNull LinearLayout layoutSkuImg,
      @NonNull TextView tvRefundInfoMultiSkuCount) {
    this.rootView = rootView;
    this.layoutRefundInfoMultiSkuItem = layoutRefundInfoMultiSkuItem;
    this.layoutSkuImg = layoutSkuImg;
    this.tvRefundInfoMultiSkuCount = tvRefundInfoMultiSkuCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundInfoMultiSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundInfoMultiSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root parent-derived layout params and
    // keeps the layout's own root as the value passed to bind; attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_refund_info_multi_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundInfoMultiSkuBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run layoutRefundInfoMultiSkuItem, then layoutSkuImg, then tvRefundInfoMultiSkuCount.
    // If only layoutSkuImg is missing, the break leaves id at R.id.layoutSkuImg, and that name
    // appears in the message.
    missingId: {
      id = R.id.layoutRefundInfoMultiSkuItem;
      LinearLayout layoutRefundInfoMultiSkuItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefundInfoMultiSkuItem == null) {
        break missingId;
      }

      id = R.id.layoutSkuImg;
      LinearLayout layoutSkuImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkuImg == null) {
        break missingId;
      }

      id = R.id.tvRefundInfoMultiSkuCount;
      TextView tvRefundInfoMultiSkuCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundInfoMultiSkuCount == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a LinearLayout for the
      // cast.
      return new ItemRefundInfoMultiSkuBinding((LinearLayout) rootView,
          layoutRefundInfoMultiSkuItem, layoutSkuImg, tvRefundInfoMultiSkuCount);
    }
    // Converts the failed numeric id to its resource name so the thrown message names the view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
