/*
 * Binds the item_view_order_first_comment layout to typed view references. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up 27 child views by ID and hands
 * them, with the root, to the private constructor. A binding exists only after every lookup has
 * succeeded, so each public field is a non-null view inside the tree that getRoot returns. The
 * binding keeps only these references; the views stay in the tree they were inflated into.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.flowlayout.FlowLayout;
import com.netease.yanxuan.common.talnolor.view.photochoser.media.MediaChooseLayout;
import com.netease.yanxuan.module.comment.view.ServiceReplyTextView;
import com.netease.yanxuan.module.orderform.view.CommentRatingView;

public final class ItemViewOrderFirstCommentBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot. It is typed LinearLayout because bind
   * casts the root it receives, so a root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and set once from a successful lookup in bind. Callers can
   * change a view's state through it but cannot replace the reference.
   */
  @NonNull
  public final RelativeLayout buCommentContainer;

  @NonNull
  public final LinearLayout buCommentHelpContainer;

  @NonNull
  public final ServiceReplyTextView buCommentReplay;

  @NonNull
  public final ComposeView composeCommentInspire;

  @NonNull
  public final EditText edtCommodityComment;

  @NonNull
  public final TextView firstFuncTipFirst;

  @NonNull
  public final TextView helpful;

  @NonNull
  public final LinearLayout helpfullContainer;

  @NonNull
  public final ImageView helpfullIcon;

  @NonNull
  public final TextView helpless;

  @NonNull
  public final LinearLayout helplessContainer;

  @NonNull
  public final ImageView helplessIcon;

  @NonNull
  public final LinearLayout llCommentedLayout;

  @NonNull
  public final TextView lowGradeGuidePrefix;

  @NonNull
  public final TextView lowGradeGuideTv;

  @NonNull
  public final LinearLayout lowGradeProblemContainer;

  @NonNull
  public final FlowLayout lowGradeProblems;

  @NonNull
  public final MediaChooseLayout prvPhotoCommodityComment;

  @NonNull
  public final CommentRatingView rbCommentGrade;

  @NonNull
  public final RelativeLayout relativeLayoutCommodityComment;

  @NonNull
  public final LinearLayout sellingPointContainer;

  @NonNull
  public final TextView sellingPointPrefix;

  @NonNull
  public final RecyclerView sellingPointRv;

  @NonNull
  public final LinearLayout starContainer;

  @NonNull
  public final TextView tvCommentDate;

  @NonNull
  public final TextView tvCommentGradeDesc;

  @NonNull
  public final TextView tvCommodityComment;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * constructor only stores the 28 references and does no lookups of its own.
   */
  private ItemViewOrderFirstCommentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buCommentContainer, @NonNull LinearLayout buCommentHelpContainer,
      @NonNull ServiceReplyTextView buCommentReplay, @NonNull ComposeView composeCommentInspire,
      @NonNull EditText edtCommodityComment, @NonNull TextView firstFuncTipFirst,
      @NonNull TextView helpful, @NonNull LinearLayout helpfullContainer,
      @NonNull ImageView helpfullIcon, @NonNull TextView helpless,
      @NonNull LinearLayout helplessContainer, @NonNull ImageView helplessIcon,
      @NonNull LinearLayout llCommentedLayout, @NonNull TextView lowGradeGuidePrefix,
      @NonNull TextView lowGradeGuideTv, @NonNull LinearLayout lowGradeProblemContainer,
      @NonNull FlowLayout lowGradeProblems, @NonNull MediaChooseLayout prvPhotoCommodityComment,
      @NonNull CommentRatingView rbCommentGrade, @NonNull RelativeLayout relativeLayoutCommodityComment,
      @NonNull LinearLayout sellingPointContainer, @NonNull TextView sellingPointPrefix,
      @NonNull RecyclerView sellingPointRv, @NonNull LinearLayout starContainer,
      @NonNull TextView tvCommentDate, @NonNull TextView tvCommentGradeDesc,
      @NonNull TextView tvCommodityComment) {
    this.rootView = rootView;
    this.buCommentContainer = buCommentContainer;
    this.buCommentHelpContainer = buCommentHelpContainer;
    this.buCommentReplay = buCommentReplay;
    this.composeCommentInspire = composeCommentInspire;
    this.edtCommodityComment = edtCommodityComment;
    this.firstFuncTipFirst = firstFuncTipFirst;
    this.helpful = helpful;
    this.helpfullContainer = helpfullContainer;
    this.helpfullIcon = helpfullIcon;
    this.helpless = helpless;
    this.helplessContainer = helplessContainer;
    this.helplessIcon = helplessIcon;
    this.llCommentedLayout = llCommentedLayout;
    this.lowGradeGuidePrefix = lowGradeGuidePrefix;
    this.lowGradeGuideTv = lowGradeGuideTv;
    this.lowGradeProblemContainer = lowGradeProblemContainer;
    this.lowGradeProblems = lowGradeProblems;
    this.prvPhotoCommodityComment = prvPhotoCommodityComment;
    this.rbCommentGrade = rbCommentGrade;
    this.relativeLayoutCommodityComment = relativeLayoutCommodityComment;
    this.sellingPointContainer = sellingPointContainer;
    this.sellingPointPrefix = sellingPointPrefix;
    this.sellingPointRv = sellingPointRv;
    this.starContainer = starContainer;
    this.tvCommentDate = tvCommentDate;
    this.tvCommentGradeDesc = tvCommentGradeDesc;
    this.tvCommodityComment = tvCommodityComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewOrderFirstCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent builds LayoutParams from the root's layout attributes.
    // The returned view is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewOrderFirstCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent build LayoutParams from the
    // root's layout attributes. The call still returns the new item view rather than parent, and
    // bind needs that view as its root.
    View root = inflater.inflate(R.layout.item_view_order_first_comment, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // When it is false, parent may be null and the view is left unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a lookup failure throws after the view has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemViewOrderFirstCommentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Each break missingId leaves the block at the first null lookup, skipping the remaining
    // lookups and the constructor. Only a full pass reaches the return. Lookups run in a fixed
    // order, so if both helpful and helpless are absent, the error names helpful because it is
    // checked first.
    missingId: {
      id = R.id.bu_comment_container;
      // findChildViewById searches the root's descendants for the ID and returns null when none
      // matches. The result is cast to the variable's type, so a view of another class under this
      // ID fails with ClassCastException instead of returning null.
      RelativeLayout buCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (buCommentContainer == null) {
        break missingId;
      }

      id = R.id.bu_comment_help_container;
      LinearLayout buCommentHelpContainer = ViewBindings.findChildViewById(rootView, id);
      if (buCommentHelpContainer == null) {
        break missingId;
      }

      id = R.id.bu_comment_replay;
      ServiceReplyTextView buCommentReplay = ViewBindings.findChildViewById(rootView, id);
      if (buCommentReplay == null) {
        break missingId;
      }

      id = R.id.compose_comment_inspire;
      ComposeView composeCommentInspire = ViewBindings.findChildViewById(rootView, id);
      if (composeCommentInspire == null) {
        break missingId;
      }

      id = R.id.edt_commodity_comment;
      EditText edtCommodityComment = ViewBindings.findChildViewById(rootView, id);
      if (edtCommodityComment == null) {
        break missingId;
      }

      id = R.id.first_func_tip_first;
      TextView firstFuncTipFirst = ViewBindings.findChildViewById(rootView, id);
      if (firstFuncTipFirst == null) {
        break missingId;
      }

      id = R.id.helpful;
      TextView helpful = ViewBindings.findChildViewById(rootView, id);
      if (helpful == null) {
        break missingId;
      }

      id = R.id.helpfull_container;
      LinearLayout helpfullContainer = ViewBindings.findChildViewById(rootView, id);
      if (helpfullContainer == null) {
        break missingId;
      }

      id = R.id.helpfull_icon;
      ImageView helpfullIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpfullIcon == null) {
        break missingId;
      }

      id = R.id.helpless;
      TextView helpless = ViewBindings.findChildViewById(rootView, id);
      if (helpless == null) {
        break missingId;
      }

      id = R.id.helpless_container;
      LinearLayout helplessContainer = ViewBindings.findChildViewById(rootView, id);
      if (helplessContainer == null) {
        break missingId;
      }

      id = R.id.helpless_icon;
      ImageView helplessIcon = ViewBindings.findChildViewById(rootView, id);
      if (helplessIcon == null) {
        break missingId;
      }

      id = R.id.ll_commented_layout;
      LinearLayout llCommentedLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCommentedLayout == null) {
        break missingId;
      }

      id = R.id.low_grade_guide_prefix;
      TextView lowGradeGuidePrefix = ViewBindings.findChildViewById(rootView, id);
      if (lowGradeGuidePrefix == null) {
        break missingId;
      }

      id = R.id.low_grade_guide_tv;
      TextView lowGradeGuideTv = ViewBindings.findChildViewById(rootView, id);
      if (lowGradeGuideTv == null) {
        break missingId;
      }

      id = R.id.low_grade_problem_container;
      LinearLayout lowGradeProblemContainer = ViewBindings.findChildViewById(rootView, id);
      if (lowGradeProblemContainer == null) {
        break missingId;
      }

      id = R.id.low_grade_problems;
      FlowLayout lowGradeProblems = ViewBindings.findChildViewById(rootView, id);
      if (lowGradeProblems == null) {
        break missingId;
      }

      id = R.id.prv_photo_commodity_comment;
      MediaChooseLayout prvPhotoCommodityComment = ViewBindings.findChildViewById(rootView, id);
      if (prvPhotoCommodityComment == null) {
        break missingId;
      }

      // The rating view and the other custom views are only located and typed here. Nothing in
      // this class configures them.
      id = R.id.rb_comment_grade;
      CommentRatingView rbCommentGrade = ViewBindings.findChildViewById(rootView, id);
      if (rbCommentGrade == null) {
        break missingId;
      }

      id = R.id.relativeLayout_commodity_comment;
      RelativeLayout relativeLayoutCommodityComment = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCommodityComment == null) {
        break missingId;
      }

      id = R.id.selling_point_container;
      LinearLayout sellingPointContainer = ViewBindings.findChildViewById(rootView, id);
      if (sellingPointContainer == null) {
        break missingId;
      }

      id = R.id.selling_point_prefix;
      TextView sellingPointPrefix = ViewBindings.findChildViewById(rootView, id);
      if (sellingPointPrefix == null) {
        break missingId;
      }

      id = R.id.selling_point_rv;
      RecyclerView sellingPointRv = ViewBindings.findChildViewById(rootView, id);
      if (sellingPointRv == null) {
        break missingId;
      }

      id = R.id.star_container;
      LinearLayout starContainer = ViewBindings.findChildViewById(rootView, id);
      if (starContainer == null) {
        break missingId;
      }

      id = R.id.tv_comment_date;
      TextView tvCommentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDate == null) {
        break missingId;
      }

      id = R.id.tv_comment_grade_desc;
      TextView tvCommentGradeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentGradeDesc == null) {
        break missingId;
      }

      id = R.id.tv_commodity_comment;
      TextView tvCommodityComment = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityComment == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned views. The cast additionally requires the root
      // itself to be a LinearLayout.
      return new ItemViewOrderFirstCommentBinding((LinearLayout) rootView, buCommentContainer,
          buCommentHelpContainer, buCommentReplay, composeCommentInspire, edtCommodityComment,
          firstFuncTipFirst, helpful, helpfullContainer, helpfullIcon, helpless, helplessContainer,
          helplessIcon, llCommentedLayout, lowGradeGuidePrefix, lowGradeGuideTv,
          lowGradeProblemContainer, lowGradeProblems, prvPhotoCommodityComment, rbCommentGrade,
          relativeLayoutCommodityComment, sellingPointContainer, sellingPointPrefix,
          sellingPointRv, starContainer, tvCommentDate, tvCommentGradeDesc, tvCommodityComment);
    }
    // id still holds the failed lookup's ID. getResourceName turns it into a package:type/entry
    // name, so a missing tv_comment_date is reported with a name ending in id/tv_comment_date.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned. A layout lacking any one of these IDs cannot be bound,
    // and the failure surfaces as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
