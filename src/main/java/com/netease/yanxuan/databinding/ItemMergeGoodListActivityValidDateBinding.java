/*
 * Holds typed references to the views of the item_merge_good_list_activity_valid_date layout, a
 * LinearLayout root with seven required children, under the androidx ViewBinding contract. Either
 * inflate overload turns the layout resource into a view tree and hands it to bind, which looks up
 * each child by id and builds the instance through the private constructor. bind can also be
 * called on a tree inflated elsewhere, and on every path a missing child makes it throw instead of
 * returning a partial binding.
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

public final class ItemMergeGoodListActivityValidDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView conflictCouponDesc;

  @NonNull
  public final LinearLayout countDownLayout;

  @NonNull
  public final LinearLayout salesDescContainer;

  @NonNull
  public final TextView validDateDesc;

  @NonNull
  public final TextView validDateDescPrefix;

  @NonNull
  public final TextView validDateDescTime;

  @NonNull
  public final TextView validDateDescTimeMills;

  /**
   * Private, so bind is the only caller, and bind passes only views it has already checked for
   * null; every public field is therefore set once and non-null.
   */
  private ItemMergeGoodListActivityValidDateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView conflictCouponDesc, @NonNull LinearLayout countDownLayout,
      @NonNull LinearLayout salesDescContainer, @NonNull TextView validDateDesc,
      @NonNull TextView validDateDescPrefix, @NonNull TextView validDateDescTime,
      @NonNull TextView validDateDescTimeMills) {
    this.rootView = rootView;
    this.conflictCouponDesc = conflictCouponDesc;
    this.countDownLayout = countDownLayout;
    this.salesDescContainer = salesDescContainer;
    this.validDateDesc = validDateDesc;
    this.validDateDescPrefix = validDateDescPrefix;
    this.validDateDescTime = validDateDescTime;
    this.validDateDescTimeMills = validDateDescTimeMills;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMergeGoodListActivityValidDateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMergeGoodListActivityValidDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the root pick up layout params from
    // parent without being added yet; the add happens below only when asked.
    View root = inflater.inflate(R.layout.item_merge_good_list_activity_valid_date, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMergeGoodListActivityValidDateBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first view not found; if
    // conflict_coupon_desc and count_down_layout resolve but sales_desc_container does not, the
    // message names sales_desc_container and the later four are never searched.
    missingId: {
      id = R.id.conflict_coupon_desc;
      TextView conflictCouponDesc = ViewBindings.findChildViewById(rootView, id);
      if (conflictCouponDesc == null) {
        break missingId;
      }

      id = R.id.count_down_layout;
      LinearLayout countDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countDownLayout == null) {
        break missingId;
      }

      id = R.id.sales_desc_container;
      LinearLayout salesDescContainer = ViewBindings.findChildViewById(rootView, id);
      if (salesDescContainer == null) {
        break missingId;
      }

      id = R.id.valid_date_desc;
      TextView validDateDesc = ViewBindings.findChildViewById(rootView, id);
      if (validDateDesc == null) {
        break missingId;
      }

      id = R.id.valid_date_desc_prefix;
      TextView validDateDescPrefix = ViewBindings.findChildViewById(rootView, id);
      if (validDateDescPrefix == null) {
        break missingId;
      }

      id = R.id.valid_date_desc_time;
      TextView validDateDescTime = ViewBindings.findChildViewById(rootView, id);
      if (validDateDescTime == null) {
        break missingId;
      }

      id = R.id.valid_date_desc_time_mills;
      TextView validDateDescTimeMills = ViewBindings.findChildViewById(rootView, id);
      if (validDateDescTimeMills == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree with another root type fails here with
      // ClassCastException rather than the missing-view error.
      return new ItemMergeGoodListActivityValidDateBinding((LinearLayout) rootView,
          conflictCouponDesc, countDownLayout, salesDescContainer, validDateDesc,
          validDateDescPrefix, validDateDescTime, validDateDescTimeMills);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
