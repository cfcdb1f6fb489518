/*
 * Binds the item_order_detail_withdraw layout: a resource banner view, an OrderWithdrawView, and a
 * prompt banner made of a container, a content text and a button, all under a LinearLayout root.
 * bind resolves five ids, and the constructor stores four of the results twice under a second
 * field name, so nine public fields point at five distinct views. Code may use either name of a
 * pair, since both are final and are set from the same argument. A missing view aborts binding
 * with a NullPointerException naming its id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.orderform.view.CommonResourceBannerView;
import com.netease.yanxuan.module.orderform.view.OrderWithdrawView;

public final class ItemOrderDetailWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonResourceBannerView orderDetailResourceBanner;

  @NonNull
  public final OrderWithdrawView orderDetailWithdraw;

  /** The same view as orderDetailWithdraw. */
  @NonNull
  public final OrderWithdrawView withdrawView;

  @NonNull
  public final TextView promptBannerBtn;

  /** The same view as promptBannerBtn. */
  @NonNull
  public final TextView promptButton;

  @NonNull
  public final FrameLayout promtBannerContainer;

  /** The same view as promtBannerContainer. */
  @NonNull
  public final FrameLayout promptCardLayout;

  @NonNull
  public final TextView promtBannerContent;

  /** The same view as promtBannerContent. */
  @NonNull
  public final TextView promptContent;

  /**
   * Takes one argument per view that was looked up. The alias fields have no parameters of their
   * own and copy the reference of their partner.
   */
  private ItemOrderDetailWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull CommonResourceBannerView orderDetailResourceBanner,
      @NonNull OrderWithdrawView orderDetailWithdraw, @NonNull TextView promptBannerBtn,
      @NonNull FrameLayout promtBannerContainer, @NonNull TextView promtBannerContent) {
    this.rootView = rootView;
    this.orderDetailResourceBanner = orderDetailResourceBanner;
    this.orderDetailWithdraw = orderDetailWithdraw;
    // withdrawView and orderDetailWithdraw always hold the same object, so a change made through
    // one is visible through the other; the same holds for each alias pair below.
    this.withdrawView = orderDetailWithdraw;
    this.promptBannerBtn = promptBannerBtn;
    this.promptButton = promptBannerBtn;
    this.promtBannerContainer = promtBannerContainer;
    this.promptCardLayout = promtBannerContainer;
    this.promtBannerContent = promtBannerContent;
    this.promptContent = promtBannerContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and gets no container layout params.
   */
  @NonNull
  public static ItemOrderDetailWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. addView does so when attachToParent is true and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_order_detail_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailWithdrawBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Five lookups run in the order banner, withdraw view, button, container, content. For
    // example, with the first two found and prompt_banner_btn missing, id is
    // R.id.prompt_banner_btn when the block exits.
    missingId: {
      id = R.id.orderDetailResourceBanner;
      CommonResourceBannerView orderDetailResourceBanner = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailResourceBanner == null) {
        break missingId;
      }

      id = R.id.order_detail_withdraw;
      OrderWithdrawView orderDetailWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailWithdraw == null) {
        break missingId;
      }

      id = R.id.prompt_banner_btn;
      TextView promptBannerBtn = ViewBindings.findChildViewById(rootView, id);
      if (promptBannerBtn == null) {
        break missingId;
      }

      id = R.id.promt_banner_container;
      FrameLayout promtBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (promtBannerContainer == null) {
        break missingId;
      }

      id = R.id.promt_banner_content;
      TextView promtBannerContent = ViewBindings.findChildViewById(rootView, id);
      if (promtBannerContent == null) {
        break missingId;
      }

      // Only five views are passed; the constructor fills the four alias fields from them. The
      // cast assumes the LinearLayout root.
      return new ItemOrderDetailWithdrawBinding((LinearLayout) rootView, orderDetailResourceBanner,
          orderDetailWithdraw, promptBannerBtn, promtBannerContainer, promtBannerContent);
    }
    // The resource name of the failed id makes the message identify which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
