/*
 * Binds the dialog_live_lottery_winner layout to typed fields for an arc view, three text views, a
 * prize image and a winner view. inflate loads the layout and passes the root to bind, which looks
 * up six required ids in a fixed order and builds the binding only when all are present. The prize
 * image and the winner view each appear under two field names that refer to one object. A missing
 * id ends bind with a NullPointerException carrying its resource name.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.live.widget.lottery.LiveLotteryArcView;
import com.netease.yanxuan.module.live.widget.lottery.LiveLotteryWinnerView;

public final class DialogLiveLotteryWinnerBinding implements ViewBinding {
  /**
   * Root view, reached by casting the bound view to ConstraintLayout once every child lookup has
   * succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Arc view found by the arc_view id, the first lookup in bind.
   */
  @NonNull
  public final LiveLotteryArcView arcView;

  @NonNull
  public final TextView prizeExplain;

  @NonNull
  public final TextView lotteryState;

  @NonNull
  public final SimpleDraweeView prizeImg;

  /** The same view as prizeImg. */
  @NonNull
  public final SimpleDraweeView prizePic;

  @NonNull
  public final TextView prizeName;

  @NonNull
  public final LiveLotteryWinnerView winnerList;

  /** The same view as winnerList. */
  @NonNull
  public final LiveLotteryWinnerView winnerView;

  private DialogLiveLotteryWinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiveLotteryArcView arcView, @NonNull TextView prizeExplain,
      @NonNull TextView lotteryState, @NonNull SimpleDraweeView prizeImg,
      @NonNull TextView prizeName, @NonNull LiveLotteryWinnerView winnerList) {
    this.rootView = rootView;
    this.arcView = arcView;
    this.prizeExplain = prizeExplain;
    this.lotteryState = lotteryState;
    this.prizeImg = prizeImg;
    this.prizePic = prizeImg;
    this.prizeName = prizeName;
    this.winnerList = winnerList;
    this.winnerView = winnerList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveLotteryWinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveLotteryWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the parent, if given, only shapes layout params until
    // addView below attaches it, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_live_lottery_winner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveLotteryWinnerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow the field order; if prize_explain and prize_name are both missing, the search
    // stops at prize_explain, the second id, and later ids are not tried.
    missingId: {
      id = R.id.arc_view;
      LiveLotteryArcView arcView = ViewBindings.findChildViewById(rootView, id);
      if (arcView == null) {
        break missingId;
      }

      id = R.id.prize_explain;
      TextView prizeExplain = ViewBindings.findChildViewById(rootView, id);
      if (prizeExplain == null) {
        break missingId;
      }

      id = R.id.lottery_state;
      TextView lotteryState = ViewBindings.findChildViewById(rootView, id);
      if (lotteryState == null) {
        break missingId;
      }

      id = R.id.prize_img;
      SimpleDraweeView prizeImg = ViewBindings.findChildViewById(rootView, id);
      if (prizeImg == null) {
        break missingId;
      }

      id = R.id.prize_name;
      TextView prizeName = ViewBindings.findChildViewById(rootView, id);
      if (prizeName == null) {
        break missingId;
      }

      id = R.id.winner_list;
      LiveLotteryWinnerView winnerList = ViewBindings.findChildViewById(rootView, id);
      if (winnerList == null) {
        break missingId;
      }

      return new DialogLiveLotteryWinnerBinding((ConstraintLayout) rootView, arcView, prizeExplain,
          lotteryState, prizeImg, prizeName, winnerList);
    }
    // Builds the error text from the full resource name of the id that failed, rather than its
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
