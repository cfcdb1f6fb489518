/*
 * Binds the dialog_live_lottery resource: a ConstraintLayout root with text views, a prize image,
 * an arc view, a progress bar, a constraint Group and a nested error layout. The nested layout is
 * not stored as a view; bind wraps the view it finds under error_layout in its own
 * LiveErrorDialogBinding. inflate creates the root, optionally attaches it, and then passes it to
 * bind. bind either returns a fully resolved binding or throws an exception that names the first
 * id it could not find.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;
import com.netease.yanxuan.module.live.widget.lottery.LiveLotteryArcView;

public final class DialogLiveLotteryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LiveLotteryArcView arcView;

  /**
   * Holds the nested binding, not the raw view; the root of that binding is the view found under
   * error_layout.
   */
  @NonNull
  public final LiveErrorDialogBinding errorLayout;

  @NonNull
  public final TextView joinLottery;

  @NonNull
  public final ArcProgressbar loadingProgress;

  @NonNull
  public final TextView lotteryLint;

  @NonNull
  public final TextView lotteryState;

  @NonNull
  public final TextView lotteryTime;

  @NonNull
  public final SimpleDraweeView prizeImage;

  @NonNull
  public final TextView prizeName;

  /**
   * A ConstraintLayout Group, which applies visibility and elevation changes to all the views it
   * references as one set.
   */
  @NonNull
  public final Group realViewGroup;

  private DialogLiveLotteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiveLotteryArcView arcView, @NonNull LiveErrorDialogBinding errorLayout,
      @NonNull TextView joinLottery, @NonNull ArcProgressbar loadingProgress,
      @NonNull TextView lotteryLint,
      @NonNull TextView lotteryState, @NonNull TextView lotteryTime,
      @NonNull SimpleDraweeView prizeImage, @NonNull TextView prizeName,
      @NonNull Group realViewGroup) {
    this.rootView = rootView;
    this.arcView = arcView;
    this.errorLayout = errorLayout;
    this.joinLottery = joinLottery;
    this.loadingProgress = loadingProgress;
    this.lotteryLint = lotteryLint;
    this.lotteryState = lotteryState;
    this.lotteryTime = lotteryTime;
    this.prizeImage = prizeImage;
    this.prizeName = prizeName;
    this.realViewGroup = realViewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the dialog content is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root instead of the parent; when a
    // parent is given, it only shapes the layout parameters until addView attaches the root.
    View root = inflater.inflate(R.layout.dialog_live_lottery, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveLotteryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.arc_view;
      LiveLotteryArcView arcView = rootView.findViewById(id);
      if (arcView == null) {
        break missingId;
      }

      id = R.id.error_layout;
      View errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }
      // Because the nested layout is bound right after its lookup, any exception from
      // LiveErrorDialogBinding.bind escapes here and the later lookups are skipped.
      LiveErrorDialogBinding binding_errorLayout = LiveErrorDialogBinding.bind(errorLayout);

      id = R.id.join_lottery;
      TextView joinLottery = rootView.findViewById(id);
      if (joinLottery == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ArcProgressbar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.lottery_lint;
      TextView lotteryLint = rootView.findViewById(id);
      if (lotteryLint == null) {
        break missingId;
      }

      id = R.id.lottery_state;
      TextView lotteryState = rootView.findViewById(id);
      if (lotteryState == null) {
        break missingId;
      }

      id = R.id.lottery_time;
      TextView lotteryTime = rootView.findViewById(id);
      if (lotteryTime == null) {
        break missingId;
      }

      id = R.id.prize_image;
      SimpleDraweeView prizeImage = rootView.findViewById(id);
      if (prizeImage == null) {
        break missingId;
      }

      id = R.id.prize_name;
      TextView prizeName = rootView.findViewById(id);
      if (prizeName == null) {
        break missingId;
      }

      id = R.id.real_view_group;
      Group realViewGroup = rootView.findViewById(id);
      if (realViewGroup == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; the nested binding is passed
      // in place of the error_layout view.
      return new DialogLiveLotteryBinding((ConstraintLayout) rootView, arcView,
          binding_errorLayout, joinLottery, loadingProgress, lotteryLint, lotteryState, lotteryTime,
          prizeImage, prizeName, realViewGroup);
    }
    // id still holds the first lookup that came back null; for example, it is lottery_time if
    // every earlier view resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
