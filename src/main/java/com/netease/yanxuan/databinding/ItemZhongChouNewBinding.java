/*
 * Binds the item_zhong_chou_new layout to typed references for its ten required child views under
 * a ConstraintLayout root. Callers either use inflate, which inflates the layout, optionally adds
 * it to a parent and then calls bind, or call bind directly on a view tree already inflated from
 * that layout. bind looks up every child by id and throws a NullPointerException when any is
 * absent, so no partly filled binding is ever returned. All fields are final and set once in the
 * private constructor, so a binding keeps referring to the same views for its whole life.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

/**
 * Holds nothing beyond view references; the root kept here is the same object that bind received,
 * cast to ConstraintLayout.
 */
public final class ItemZhongChouNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both divider lines are typed as plain View, so only View members such as visibility are
   * reachable without a cast.
   */
  @NonNull
  public final View bottomDividerLine;

  @NonNull
  public final View topDividerLine;

  @NonNull
  public final YxTextView zhongChouItemName;

  @NonNull
  public final TextView zhongChouItemPrice;

  @NonNull
  public final SimpleDraweeView zhongChouMainImage;

  @NonNull
  public final ProgressBar zhongChouProgressBar;

  @NonNull
  public final TextView zhongChouSupportCount;

  @NonNull
  public final TextView zhongChouSupportNum;

  @NonNull
  public final ImageView zhongChouSupportPeopleIcon;

  @NonNull
  public final TextView zhongChouSupportTv;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private ItemZhongChouNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDividerLine, @NonNull View topDividerLine,
      @NonNull YxTextView zhongChouItemName, @NonNull TextView zhongChouItemPrice,
      @NonNull SimpleDraweeView zhongChouMainImage, @NonNull ProgressBar zhongChouProgressBar,
      @NonNull TextView zhongChouSupportCount, @NonNull TextView zhongChouSupportNum,
      @NonNull ImageView zhongChouSupportPeopleIcon, @NonNull TextView zhongChouSupportTv) {
    this.rootView = rootView;
    this.bottomDividerLine = bottomDividerLine;
    this.topDividerLine = topDividerLine;
    this.zhongChouItemName = zhongChouItemName;
    this.zhongChouItemPrice = zhongChouItemPrice;
    this.zhongChouMainImage = zhongChouMainImage;
    this.zhongChouProgressBar = zhongChouProgressBar;
    this.zhongChouSupportCount = zhongChouSupportCount;
    this.zhongChouSupportNum = zhongChouSupportNum;
    this.zhongChouSupportPeopleIcon = zhongChouSupportPeopleIcon;
    this.zhongChouSupportTv = zhongChouSupportTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The view passed in must be a ConstraintLayout whose descendants carry all ten ids; a wrong
   * root type fails at the cast on return with ClassCastException.
   */
  @NonNull
  public static ItemZhongChouNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step stores its id in the shared local before searching, so a break leaves id holding
    // exactly the lookup that failed; the steps run in a fixed order, so when several views are
    // missing only the first one checked is reported.
    missingId: {
      id = R.id.bottom_divider_line;
      View bottomDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomDividerLine == null) {
        break missingId;
      }

      id = R.id.top_divider_line;
      View topDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (topDividerLine == null) {
        break missingId;
      }

      id = R.id.zhong_chou_item_name;
      // findChildViewById is generic and the result is cast to the declared type on assignment, so
      // a view with this id that is not a YxTextView raises ClassCastException here rather than a
      // missing-view error.
      YxTextView zhongChouItemName = ViewBindings.findChildViewById(rootView, id);
      if (zhongChouItemName == null) {
        break missingId;
      }

      id = R.id.zhong_chou_item_price;
      TextView zhongChouItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (zhongChouItemPrice == null) {
        break missingId;
      }

      id = R.id.zhong_chou_main_image;
      SimpleDraweeView zhongChouMainImage = ViewBindings.findChildViewById(rootView, id);
      if (zhongChouMainImage == null) {
        break missingId;
      }

      id = R.id.zhong_chou_progress_bar;
      ProgressBar zhongChouProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (zhongChouProgressBar == null) {
        break missingId;
      }

      id = R.id.zhong_chou_support_count;
      TextView zhongChouSupportCount = ViewBindings.findChildViewById(rootView, id);
      if (zhongChouSupportCount == null) {
        break missingId;
      }

      id = R.id.zhong_chou_support_num;
      TextView zhongChouSupportNum = ViewBindings.findChildViewById(rootView, id);
      if (zhongChouSupportNum == null) {
        break missingId;
      }

      id = R.id.zhong_chou_support_people_icon;
      ImageView zhongChouSupportPeopleIcon = ViewBindings.findChildViewById(rootView, id);
      if (zhongChouSupportPeopleIcon == null) {
        break missingId;
      }

      id = R.id.zhong_chou_support_tv;
      TextView zhongChouSupportTv = ViewBindings.findChildViewById(rootView, id);
      if (zhongChouSupportTv == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded.
      return new ItemZhongChouNewBinding((ConstraintLayout) rootView, bottomDividerLine,
          topDividerLine, zhongChouItemName, zhongChouItemPrice, zhongChouMainImage,
          zhongChouProgressBar, zhongChouSupportCount, zhongChouSupportNum,
          zhongChouSupportPeopleIcon, zhongChouSupportTv);
    }
    // Example: if zhong_chou_progress_bar is absent, id still holds R.id.zhong_chou_progress_bar,
    // and getResourceName turns it into the package:id/name text appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate the view and get an object which can be used to access the children
   * with an id.
   *
   * @param layoutInflater used to inflate the view
   * @return ItemZhongChouNewBinding with views accessible via ids.
   */
  @NonNull
  public static ItemZhongChouNewBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // With a null parent the inflated root gets no parent layout params and is not attached
    // anywhere.
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflate the view into a ViewGroup.
   *
   * @param layoutInflater used to inflate the view
   * @param viewGroup to inflate the view into
   * @return ItemZhongChouNewBinding with views accessible via ids.
   */
  @NonNull
  public static ItemZhongChouNewBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    // The parent is given to the inflater only so it can build layout params; attaching is always
    // left to the explicit addView below.
    @NonNull
    View root = layoutInflater.inflate(R.layout.item_zhong_chou_new, viewGroup, false);
    // When attachToRoot is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToRoot) {
      viewGroup.addView(root);
    }
    // Binding after attaching means a missing child still throws, but only once the root has
    // already been added to the parent.
    return bind(root);
  }
}
