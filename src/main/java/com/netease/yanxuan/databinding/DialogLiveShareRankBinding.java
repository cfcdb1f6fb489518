/*
 * Binds the dialog_live_share_rank layout, whose ConstraintLayout root holds several text views,
 * an image view, an arc view, a loading indicator, a card, a Group helper and two included
 * layouts. Either inflate overload ends in bind. bind looks up fifteen children in a fixed order,
 * wraps the two included ones in their own bindings, and constructs the object only after every
 * lookup has succeeded. The first missing id aborts binding with a NullPointerException naming
 * that id, so a partly filled binding is never returned.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;
import com.netease.yanxuan.module.live.widget.lottery.LiveLotteryArcView;

public final class DialogLiveShareRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LiveLotteryArcView arcView;

  /**
   * Nested binding built from the root view of the included error layout. Fields for its children
   * live on that binding, not on this class.
   */
  @NonNull
  public final LiveErrorDialogBinding errorLayout;

  @NonNull
  public final CardView goodsCard;

  @NonNull
  public final RelativeLayout goodsLayout;

  @NonNull
  public final TextView joinLottery;

  @NonNull
  public final ArcProgressbar loading;

  @NonNull
  public final TextView lotteryLint;

  @NonNull
  public final TextView lotteryTime;

  @NonNull
  public final TextView prizeDes;

  /**
   * SimpleDraweeView is the Fresco image view, so images are loaded into it through that library
   * rather than set as plain bitmaps.
   */
  @NonNull
  public final SimpleDraweeView prizeImg;

  @NonNull
  public final TextView prizeName;

  @NonNull
  public final TextView prizeNameHint;

  /**
   * Nested binding built from the view with id rank_root_layout.
   */
  @NonNull
  public final DialogRankLayoutBinding rankRootLayout;

  /**
   * A ConstraintLayout Group is a helper, not a drawn view. Visibility set on it is applied to
   * each view it references in the layout.
   */
  @NonNull
  public final Group realViewGroup;

  @NonNull
  public final TextView showWinnerDialog;

  private DialogLiveShareRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiveLotteryArcView arcView, @NonNull LiveErrorDialogBinding errorLayout,
      @NonNull CardView goodsCard, @NonNull RelativeLayout goodsLayout,
      @NonNull TextView joinLottery, @NonNull ArcProgressbar loading,
      @NonNull TextView lotteryLint, @NonNull TextView lotteryTime, @NonNull TextView prizeDes,
      @NonNull SimpleDraweeView prizeImg, @NonNull TextView prizeName,
      @NonNull TextView prizeNameHint, @NonNull DialogRankLayoutBinding rankRootLayout,
      @NonNull Group realViewGroup, @NonNull TextView showWinnerDialog) {
    this.rootView = rootView;
    this.arcView = arcView;
    this.errorLayout = errorLayout;
    this.goodsCard = goodsCard;
    this.goodsLayout = goodsLayout;
    this.joinLottery = joinLottery;
    this.loading = loading;
    this.lotteryLint = lotteryLint;
    this.lotteryTime = lotteryTime;
    this.prizeDes = prizeDes;
    this.prizeImg = prizeImg;
    this.prizeName = prizeName;
    this.prizeNameHint = prizeNameHint;
    this.rankRootLayout = rankRootLayout;
    this.realViewGroup = realViewGroup;
    this.showWinnerDialog = showWinnerDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveShareRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies layout parameters during inflation. Attaching is done by the
   * explicit addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static DialogLiveShareRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_live_share_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root view, but succeeds only if it is a ConstraintLayout whose descendants carry
   * all fifteen ids. The root itself is never searched, because findChildViewById looks only among
   * the root's children and their subtrees.
   */
  @NonNull
  public static DialogLiveShareRankBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.arc_view;
      LiveLotteryArcView arcView = ViewBindings.findChildViewById(rootView, R.id.arc_view);
      if (arcView == null) {
        break missingId;
      }

      id = R.id.error_layout;
      View errorLayout = ViewBindings.findChildViewById(rootView, R.id.error_layout);
      if (errorLayout == null) {
        break missingId;
      }
      // The included view is found as a plain View for the null check, then wrapped. Any exception
      // from this nested bind call propagates out of this method before the later lookups run.
      LiveErrorDialogBinding binding_errorLayout = LiveErrorDialogBinding.bind(errorLayout);

      id = R.id.goods_card;
      CardView goodsCard = ViewBindings.findChildViewById(rootView, R.id.goods_card);
      if (goodsCard == null) {
        break missingId;
      }

      id = R.id.goods_layout;
      RelativeLayout goodsLayout = ViewBindings.findChildViewById(rootView, R.id.goods_layout);
      if (goodsLayout == null) {
        break missingId;
      }

      id = R.id.join_lottery;
      TextView joinLottery = ViewBindings.findChildViewById(rootView, R.id.join_lottery);
      if (joinLottery == null) {
        break missingId;
      }

      id = R.id.loading;
      ArcProgressbar loading = ViewBindings.findChildViewById(rootView, R.id.loading);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lottery_lint;
      TextView lotteryLint = ViewBindings.findChildViewById(rootView, R.id.lottery_lint);
      if (lotteryLint == null) {
        break missingId;
      }

      id = R.id.lottery_time;
      TextView lotteryTime = ViewBindings.findChildViewById(rootView, R.id.lottery_time);
      if (lotteryTime == null) {
        break missingId;
      }

      id = R.id.prize_des;
      TextView prizeDes = ViewBindings.findChildViewById(rootView, R.id.prize_des);
      if (prizeDes == null) {
        break missingId;
      }

      id = R.id.prize_img;
      SimpleDraweeView prizeImg = ViewBindings.findChildViewById(rootView, R.id.prize_img);
      if (prizeImg == null) {
        break missingId;
      }

      id = R.id.prize_name;
      TextView prizeName = ViewBindings.findChildViewById(rootView, R.id.prize_name);
      if (prizeName == null) {
        break missingId;
      }

      id = R.id.prize_name_hint;
      TextView prizeNameHint = ViewBindings.findChildViewById(rootView, R.id.prize_name_hint);
      if (prizeNameHint == null) {
        break missingId;
      }

      id = R.id.rank_root_layout;
      View rankRootLayout = ViewBindings.findChildViewById(rootView, R.id.rank_root_layout);
      if (rankRootLayout == null) {
        break missingId;
      }
      // Follows the same two steps as error_layout: a plain lookup for the null check, then
      // DialogRankLayoutBinding.bind on the view that was found.
      DialogRankLayoutBinding binding_rankRootLayout = DialogRankLayoutBinding.bind(rankRootLayout);

      id = R.id.real_view_group;
      Group realViewGroup = ViewBindings.findChildViewById(rootView, R.id.real_view_group);
      if (realViewGroup == null) {
        break missingId;
      }

      id = R.id.show_winner_dialog;
      TextView showWinnerDialog = ViewBindings.findChildViewById(rootView, R.id.show_winner_dialog);
      if (showWinnerDialog == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. Because the ConstraintLayout cast
      // comes after them, a wrong root type is reported as ClassCastException only once every
      // child has been found.
      return new DialogLiveShareRankBinding((ConstraintLayout) rootView, arcView,
          binding_errorLayout, goodsCard, goodsLayout, joinLottery, loading, lotteryLint, lotteryTime,
          prizeDes, prizeImg, prizeName, prizeNameHint, binding_rankRootLayout, realViewGroup,
          showWinnerDialog);
    }
    // For example, if arc_view and error_layout resolve but goods_card does not, id still holds
    // R.id.goods_card, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
