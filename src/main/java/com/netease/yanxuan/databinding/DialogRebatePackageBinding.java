/*
 * Binds the rebate package dialog layout, a LinearLayout root holding seven TextViews, to typed
 * fields. inflate builds the tree from the layout and passes it to bind. bind finds each TextView
 * by ID in order, throws on the first one missing, and otherwise builds the instance through the
 * private constructor, so every field is non-null. payCompleteBoxClose and shareToFriends use the
 * same IDs as in the rebate share binding, but each lookup searches only the root it is given.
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

public final class DialogRebatePackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mainContent;

  @NonNull
  public final TextView mainContentDesc;

  @NonNull
  public final TextView payCompleteBoxClose;

  @NonNull
  public final TextView shareToFriends;

  @NonNull
  public final TextView slogan;

  @NonNull
  public final TextView sloganDesc;

  @NonNull
  public final TextView title;

  /**
   * All seven views are TextViews, so arguments swapped in the call from bind would still compile;
   * that call must keep this declared order.
   */
  private DialogRebatePackageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mainContent, @NonNull TextView mainContentDesc,
      @NonNull TextView payCompleteBoxClose, @NonNull TextView shareToFriends,
      @NonNull TextView slogan, @NonNull TextView sloganDesc, @NonNull TextView title) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.mainContentDesc = mainContentDesc;
    this.payCompleteBoxClose = payCompleteBoxClose;
    this.shareToFriends = shareToFriends;
    this.slogan = slogan;
    this.sloganDesc = sloganDesc;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRebatePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRebatePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; adding it below requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rebate_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRebatePackageBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so a break out of the labeled block reports the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.main_content;
      // If the view under this ID is not a TextView, the inferred cast throws ClassCastException
      // at this assignment instead of reaching the null check.
      TextView mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.main_content_desc;
      TextView mainContentDesc = ViewBindings.findChildViewById(rootView, id);
      if (mainContentDesc == null) {
        break missingId;
      }

      id = R.id.pay_complete_box_close;
      TextView payCompleteBoxClose = ViewBindings.findChildViewById(rootView, id);
      if (payCompleteBoxClose == null) {
        break missingId;
      }

      id = R.id.share_to_friends;
      TextView shareToFriends = ViewBindings.findChildViewById(rootView, id);
      if (shareToFriends == null) {
        break missingId;
      }

      id = R.id.slogan;
      TextView slogan = ViewBindings.findChildViewById(rootView, id);
      if (slogan == null) {
        break missingId;
      }

      id = R.id.slogan_desc;
      TextView sloganDesc = ViewBindings.findChildViewById(rootView, id);
      if (sloganDesc == null) {
        break missingId;
      }

      // R.id.title is the same constant the policy dialog binding uses; IDs are shared across
      // layouts, and this lookup only searches this root's children.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new DialogRebatePackageBinding((LinearLayout) rootView, mainContent, mainContentDesc,
          payCompleteBoxClose, shareToFriends, slogan, sloganDesc, title);
    }
    // For example, if only slogan is absent, the four lookups before it pass, id equals
    // R.id.slogan here, and the message ends with id/slogan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
