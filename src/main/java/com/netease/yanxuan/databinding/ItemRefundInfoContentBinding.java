/*
 * Binds the item_refund_info_content layout, a LinearLayout root, to twenty typed child views: an
 * EditText, a RefundSecondReasonFlowLayout, three LinearLayouts, two RadioButtons, a RadioGroup, a
 * PhotoLayout, three YxTextViews, three TextViews and five ItemTitleWithStarViews. The inflate
 * overloads create the layout and pass the root to bind, and bind can also be called on a root
 * that already exists. bind resolves the twenty children one at a time in a fixed order and
 * returns a binding only when every one is present. As a result, each public field is non-null for
 * the binding's whole life, while a missing child stops the lookup and raises a
 * NullPointerException naming that id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.photochoser.photo.PhotoLayout;
import com.netease.yanxuan.comp.font.YxTextView;
import com.netease.yanxuan.module.refund.info.view.ItemTitleWithStarView;
import com.netease.yanxuan.module.refund.info.view.RefundSecondReasonFlowLayout;

public final class ItemRefundInfoContentBinding implements ViewBinding {
  /**
   * Kept private; callers get it through getRoot, which returns it with its concrete LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDescriptionRefundInfo;

  @NonNull
  public final RefundSecondReasonFlowLayout layoutSecondLevelReason;

  @NonNull
  public final LinearLayout layoutSkuState;

  @NonNull
  public final LinearLayout llPhoto1RefundInfo;

  @NonNull
  public final LinearLayout llPhoto2RefundInfo;

  @NonNull
  public final RadioButton rbNegative;

  @NonNull
  public final RadioButton rbPositive;

  @NonNull
  public final ItemTitleWithStarView reasonTitle;

  @NonNull
  public final RadioGroup rgSkuState;

  @NonNull
  public final PhotoLayout rvPhotosRefundInfo;

  @NonNull
  public final YxTextView tv1ExampleRefundInfo;

  @NonNull
  public final YxTextView tv2ExampleRefundInfo;

  @NonNull
  public final YxTextView tvContentPhotoRefundInfo;

  @NonNull
  public final TextView tvCountRefundInfo;

  @NonNull
  public final TextView tvReasonRefundInfo;

  @NonNull
  public final TextView tvTextList;

  @NonNull
  public final ItemTitleWithStarView tvTitle1PhotoRefundInfo;

  @NonNull
  public final ItemTitleWithStarView tvTitle2PhotoRefundInfo;

  @NonNull
  public final ItemTitleWithStarView viewDescriptionTitle;

  @NonNull
  public final ItemTitleWithStarView viewSkuState;

  /**
   * Only bind calls this constructor, after all twenty lookups have returned non-null views.
   */
  private ItemRefundInfoContentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDescriptionRefundInfo,
      @NonNull RefundSecondReasonFlowLayout layoutSecondLevelReason,
      @NonNull LinearLayout layoutSkuState, @NonNull LinearLayout llPhoto1RefundInfo,
      @NonNull LinearLayout llPhoto2RefundInfo, @NonNull RadioButton rbNegative,
      @NonNull RadioButton rbPositive, @NonNull ItemTitleWithStarView reasonTitle,
      @NonNull RadioGroup rgSkuState, @NonNull PhotoLayout rvPhotosRefundInfo,
      @NonNull YxTextView tv1ExampleRefundInfo, @NonNull YxTextView tv2ExampleRefundInfo,
      @NonNull YxTextView tvContentPhotoRefundInfo, @NonNull TextView tvCountRefundInfo,
      @NonNull TextView tvReasonRefundInfo, @NonNull TextView tvTextList,
      @NonNull ItemTitleWithStarView tvTitle1PhotoRefundInfo,
      @NonNull ItemTitleWithStarView tvTitle2PhotoRefundInfo,
      @NonNull ItemTitleWithStarView viewDescriptionTitle, @NonNull ItemTitleWithStarView viewSkuState) {
    this.rootView = rootView;
    this.etDescriptionRefundInfo = etDescriptionRefundInfo;
    this.layoutSecondLevelReason = layoutSecondLevelReason;
    this.layoutSkuState = layoutSkuState;
    this.llPhoto1RefundInfo = llPhoto1RefundInfo;
    this.llPhoto2RefundInfo = llPhoto2RefundInfo;
    this.rbNegative = rbNegative;
    this.rbPositive = rbPositive;
    this.reasonTitle = reasonTitle;
    this.rgSkuState = rgSkuState;
    this.rvPhotosRefundInfo = rvPhotosRefundInfo;
    this.tv1ExampleRefundInfo = tv1ExampleRefundInfo;
    this.tv2ExampleRefundInfo = tv2ExampleRefundInfo;
    this.tvContentPhotoRefundInfo = tvContentPhotoRefundInfo;
    this.tvCountRefundInfo = tvCountRefundInfo;
    this.tvReasonRefundInfo = tvReasonRefundInfo;
    this.tvTextList = tvTextList;
    this.tvTitle1PhotoRefundInfo = tvTitle1PhotoRefundInfo;
    this.tvTitle2PhotoRefundInfo = tvTitle2PhotoRefundInfo;
    this.viewDescriptionTitle = viewDescriptionTitle;
    this.viewSkuState = viewSkuState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundInfoContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundInfoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only so it can build layout params, with attachToRoot fixed at
    // false; attaching happens below so that the layout's own root is what bind receives.
    View root = inflater.inflate(R.layout.item_refund_info_content, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundInfoContentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A break from any lookup jumps past the return to the error code, with id left at the failed
    // lookup. For example, if et_description_refund_info is found but layoutSecondLevelReason is
    // missing, id is R.id.layoutSecondLevelReason, and none of the later eighteen lookups run.
    missingId: {
      id = R.id.et_description_refund_info;
      EditText etDescriptionRefundInfo = ViewBindings.findChildViewById(rootView, id);
      if (etDescriptionRefundInfo == null) {
        break missingId;
      }

      id = R.id.layoutSecondLevelReason;
      // findChildViewById returns a generic type that is cast on assignment, so a view of another
      // class under this id throws ClassCastException here rather than reaching the missing-id
      // path.
      RefundSecondReasonFlowLayout layoutSecondLevelReason = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecondLevelReason == null) {
        break missingId;
      }

      id = R.id.layoutSkuState;
      LinearLayout layoutSkuState = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkuState == null) {
        break missingId;
      }

      id = R.id.ll_photo1_refund_info;
      LinearLayout llPhoto1RefundInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto1RefundInfo == null) {
        break missingId;
      }

      id = R.id.ll_photo2_refund_info;
      LinearLayout llPhoto2RefundInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto2RefundInfo == null) {
        break missingId;
      }

      id = R.id.rbNegative;
      RadioButton rbNegative = ViewBindings.findChildViewById(rootView, id);
      if (rbNegative == null) {
        break missingId;
      }

      id = R.id.rbPositive;
      RadioButton rbPositive = ViewBindings.findChildViewById(rootView, id);
      if (rbPositive == null) {
        break missingId;
      }

      id = R.id.reasonTitle;
      // The same typed assignment applies: the view with id reasonTitle must be an
      // ItemTitleWithStarView, like the four other fields of that type.
      ItemTitleWithStarView reasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (reasonTitle == null) {
        break missingId;
      }

      id = R.id.rgSkuState;
      RadioGroup rgSkuState = ViewBindings.findChildViewById(rootView, id);
      if (rgSkuState == null) {
        break missingId;
      }

      id = R.id.rv_photos_refund_info;
      // The view under rv_photos_refund_info is assigned to a PhotoLayout, so the layout must
      // declare that class for this id.
      PhotoLayout rvPhotosRefundInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotosRefundInfo == null) {
        break missingId;
      }

      id = R.id.tv1_example_refund_info;
      // The three YxTextView fields are looked up by separate ids, and each must be that class or
      // a subclass of it.
      YxTextView tv1ExampleRefundInfo = ViewBindings.findChildViewById(rootView, id);
      if (tv1ExampleRefundInfo == null) {
        break missingId;
      }

      id = R.id.tv2_example_refund_info;
      YxTextView tv2ExampleRefundInfo = ViewBindings.findChildViewById(rootView, id);
      if (tv2ExampleRefundInfo == null) {
        break missingId;
      }

      id = R.id.tv_content_photo_refund_info;
      YxTextView tvContentPhotoRefundInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvContentPhotoRefundInfo == null) {
        break missingId;
      }

      id = R.id.tv_count_refund_info;
      TextView tvCountRefundInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCountRefundInfo == null) {
        break missingId;
      }

      id = R.id.tv_reason_refund_info;
      TextView tvReasonRefundInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonRefundInfo == null) {
        break missingId;
      }

      id = R.id.tvTextList;
      TextView tvTextList = ViewBindings.findChildViewById(rootView, id);
      if (tvTextList == null) {
        break missingId;
      }

      id = R.id.tv_title1_photo_refund_info;
      ItemTitleWithStarView tvTitle1PhotoRefundInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1PhotoRefundInfo == null) {
        break missingId;
      }

      id = R.id.tv_title2_photo_refund_info;
      ItemTitleWithStarView tvTitle2PhotoRefundInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2PhotoRefundInfo == null) {
        break missingId;
      }

      id = R.id.viewDescriptionTitle;
      ItemTitleWithStarView viewDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.viewSkuState;
      ItemTitleWithStarView viewSkuState = ViewBindings.findChildViewById(rootView, id);
      if (viewSkuState == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new ItemRefundInfoContentBinding((LinearLayout) rootView, etDescriptionRefundInfo,
          layoutSecondLevelReason, layoutSkuState, llPhoto1RefundInfo, llPhoto2RefundInfo,
          rbNegative, rbPositive, reasonTitle, rgSkuState, rvPhotosRefundInfo, tv1ExampleRefundInfo,
          tv2ExampleRefundInfo, tvContentPhotoRefundInfo, tvCountRefundInfo, tvReasonRefundInfo,
          tvTextList, tvTitle1PhotoRefundInfo, tvTitle2PhotoRefundInfo, viewDescriptionTitle,
          viewSkuState);
    }
    // The numeric id from the failed lookup is turned into its full resource name, so the
    // exception message identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
