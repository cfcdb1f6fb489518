/*
 * Binds the views of the item_userpage_my_order layout into final fields so callers can reach them
 * without repeated lookups. The layout has a LinearLayout root holding delivery, guide and
 * evaluate views plus five order entries. The inflate overloads build the view tree and pass it to
 * bind. bind looks up each required child by ID, wraps each order entry in an
 * ItemUserpageOrderIndividualBinding, and throws NullPointerException naming the first ID it fails
 * to find. All fields are set once in the private constructor.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemUserpageMyOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deliveryTime;

  @NonNull
  public final TextView guideDesc;

  @NonNull
  public final LinearLayout guideLl;

  @NonNull
  public final SimpleDraweeView guidePic;

  @NonNull
  public final TextView guideTitle;

  /**
   * Not a child view: bind fills this with the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout itemOrder;

  /**
   * Held as a nested ItemUserpageOrderIndividualBinding, so the view behind it must contain
   * order_icon, order_number and order_tag like the four order entries.
   */
  @NonNull
  public final ItemUserpageOrderIndividualBinding showAllOrderTextView;

  @NonNull
  public final TextView toEvaluate;

  @NonNull
  public final ItemUserpageOrderIndividualBinding userpageOrderDeliveredLayout;

  @NonNull
  public final ItemUserpageOrderIndividualBinding userpageOrderWaitCommentLayout;

  @NonNull
  public final ItemUserpageOrderIndividualBinding userpageOrderWaitDeliverLayout;

  @NonNull
  public final ItemUserpageOrderIndividualBinding userpageOrderWaitPayLayout;

  private ItemUserpageMyOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView deliveryTime,
      @NonNull TextView guideDesc, @NonNull LinearLayout guideLl, @NonNull SimpleDraweeView guidePic,
      @NonNull TextView guideTitle, @NonNull LinearLayout itemOrder,
      @NonNull ItemUserpageOrderIndividualBinding showAllOrderTextView, @NonNull TextView toEvaluate,
      @NonNull ItemUserpageOrderIndividualBinding userpageOrderDeliveredLayout,
      @NonNull ItemUserpageOrderIndividualBinding userpageOrderWaitCommentLayout,
      @NonNull ItemUserpageOrderIndividualBinding userpageOrderWaitDeliverLayout,
      @NonNull ItemUserpageOrderIndividualBinding userpageOrderWaitPayLayout) {
    this.rootView = rootView;
    this.deliveryTime = deliveryTime;
    this.guideDesc = guideDesc;
    this.guideLl = guideLl;
    this.guidePic = guidePic;
    this.guideTitle = guideTitle;
    this.itemOrder = itemOrder;
    this.showAllOrderTextView = showAllOrderTextView;
    this.toEvaluate = toEvaluate;
    this.userpageOrderDeliveredLayout = userpageOrderDeliveredLayout;
    this.userpageOrderWaitCommentLayout = userpageOrderWaitCommentLayout;
    this.userpageOrderWaitDeliverLayout = userpageOrderWaitDeliverLayout;
    this.userpageOrderWaitPayLayout = userpageOrderWaitPayLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes are not resolved against any container
   * and the view stays detached.
   */
  @NonNull
  public static ItemUserpageMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserpageMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are generated for it, and
    // attachToRoot is always false. Attaching by hand below keeps the inflated root as the value
    // handed to bind, whereas inflate would return the parent if it attached the view itself.
    View root = inflater.inflate(R.layout.item_userpage_my_order, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserpageMyOrderBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the view that was missing.
    int id;
    // Lookups run in this fixed order and leave the block at the first null. For example, if
    // delivery_time is found but guide_desc is not, id still holds R.id.guide_desc, so the message
    // names it and the later IDs are never checked.
    missingId: {
      id = R.id.delivery_time;
      TextView deliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTime == null) {
        break missingId;
      }

      id = R.id.guide_desc;
      TextView guideDesc = ViewBindings.findChildViewById(rootView, id);
      if (guideDesc == null) {
        break missingId;
      }

      id = R.id.guide_ll;
      LinearLayout guideLl = ViewBindings.findChildViewById(rootView, id);
      if (guideLl == null) {
        break missingId;
      }

      id = R.id.guide_pic;
      SimpleDraweeView guidePic = ViewBindings.findChildViewById(rootView, id);
      if (guidePic == null) {
        break missingId;
      }

      id = R.id.guide_title;
      TextView guideTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle == null) {
        break missingId;
      }

      // No lookup happens here because the root itself serves as itemOrder. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout itemOrder = (LinearLayout) rootView;

      id = R.id.show_all_order_textView;
      View showAllOrderTextView = ViewBindings.findChildViewById(rootView, id);
      if (showAllOrderTextView == null) {
        break missingId;
      }
      // The nested bind checks the entry's own three children and throws its own
      // NullPointerException, naming that child's ID, if one is absent.
      ItemUserpageOrderIndividualBinding binding_showAllOrderTextView = ItemUserpageOrderIndividualBinding.bind(showAllOrderTextView);

      id = R.id.to_evaluate;
      TextView toEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (toEvaluate == null) {
        break missingId;
      }

      id = R.id.userpage_order_delivered_layout;
      View userpageOrderDeliveredLayout = ViewBindings.findChildViewById(rootView, id);
      if (userpageOrderDeliveredLayout == null) {
        break missingId;
      }
      ItemUserpageOrderIndividualBinding binding_userpageOrderDeliveredLayout = ItemUserpageOrderIndividualBinding.bind(userpageOrderDeliveredLayout);

      id = R.id.userpage_order_wait_comment_layout;
      View userpageOrderWaitCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (userpageOrderWaitCommentLayout == null) {
        break missingId;
      }
      ItemUserpageOrderIndividualBinding binding_userpageOrderWaitCommentLayout = ItemUserpageOrderIndividualBinding.bind(userpageOrderWaitCommentLayout);

      id = R.id.userpage_order_wait_deliver_layout;
      View userpageOrderWaitDeliverLayout = ViewBindings.findChildViewById(rootView, id);
      if (userpageOrderWaitDeliverLayout == null) {
        break missingId;
      }
      ItemUserpageOrderIndividualBinding binding_userpageOrderWaitDeliverLayout = ItemUserpageOrderIndividualBinding.bind(userpageOrderWaitDeliverLayout);

      id = R.id.userpage_order_wait_pay_layout;
      View userpageOrderWaitPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (userpageOrderWaitPayLayout == null) {
        break missingId;
      }
      ItemUserpageOrderIndividualBinding binding_userpageOrderWaitPayLayout = ItemUserpageOrderIndividualBinding.bind(userpageOrderWaitPayLayout);

      return new ItemUserpageMyOrderBinding((LinearLayout) rootView, deliveryTime, guideDesc,
          guideLl, guidePic, guideTitle, itemOrder, binding_showAllOrderTextView, toEvaluate,
          binding_userpageOrderDeliveredLayout, binding_userpageOrderWaitCommentLayout,
          binding_userpageOrderWaitDeliverLayout, binding_userpageOrderWaitPayLayout);
    }
    // Reached only through a break. getResourceName gives the full resource name (package, type
    // and entry) for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
