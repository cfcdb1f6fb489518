/*
 * Wraps the inflated pro-credit item layout, whose FrameLayout root is also exposed as
 * proCreditLayout, and holds typed references to its image, decoration view and two text views so
 * callers skip repeated view searches. Both inflate overloads end in bind, which resolves each
 * child once and builds the immutable holder; after that the fields are plain reads. A required
 * child missing from the layout makes bind throw rather than return a partly filled object.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemUserpageProCreditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView creditPic;

  @NonNull
  public final View decoration;

  @NonNull
  public final FrameLayout proCreditLayout;

  @NonNull
  public final TextView tvBenefitName;

  @NonNull
  public final TextView tvTvBenefitDesc;

  /**
   * Private, so instances come only from bind, which has already checked that each view is
   * non-null.
   */
  private ItemUserpageProCreditBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView creditPic, @NonNull View decoration,
      @NonNull FrameLayout proCreditLayout, @NonNull TextView tvBenefitName,
      @NonNull TextView tvTvBenefitDesc) {
    this.rootView = rootView;
    this.creditPic = creditPic;
    this.decoration = decoration;
    this.proCreditLayout = proCreditLayout;
    this.tvBenefitName = tvBenefitName;
    this.tvTvBenefitDesc = tvTvBenefitDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserpageProCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserpageProCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it, and attaching is
    // left to the explicit addView below. This means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_userpage_pro_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserpageProCreditBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves the failing id behind. For
    // example, if credit_pic is found but decoration is not, id still equals R.id.decoration and
    // that name is reported.
    int id;
    missingId: {
      id = R.id.credit_pic;
      SimpleDraweeView creditPic = ViewBindings.findChildViewById(rootView, id);
      if (creditPic == null) {
        break missingId;
      }

      id = R.id.decoration;
      View decoration = ViewBindings.findChildViewById(rootView, id);
      if (decoration == null) {
        break missingId;
      }

      // The root itself becomes this field by a cast rather than a child search. A root that is
      // not a FrameLayout fails here with ClassCastException.
      FrameLayout proCreditLayout = (FrameLayout) rootView;

      id = R.id.tv_benefit_name;
      TextView tvBenefitName = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitName == null) {
        break missingId;
      }

      id = R.id.tv_tv_benefit_desc;
      TextView tvTvBenefitDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTvBenefitDesc == null) {
        break missingId;
      }

      return new ItemUserpageProCreditBinding((FrameLayout) rootView, creditPic, decoration,
          proCreditLayout, tvBenefitName, tvTvBenefitDesc);
    }
    // Reached only through a break; it turns the numeric id left by the failed lookup into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
