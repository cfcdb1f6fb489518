/*
 * Binds the dialog_live_lottery_record layout to typed fields, one of which is itself a binding
 * for the nested error layout. inflate loads the layout and passes the root to bind, which checks
 * eight required ids in order and, for error_layout, hands the found view on to
 * LiveErrorDialogBinding.bind. Several views are exposed under two field names each, set from the
 * same constructor argument, so either name reaches the same object. Any missing id raises a
 * NullPointerException that names it, and the root must be a ConstraintLayout.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;
import com.netease.yanxuan.module.live.widget.lottery.LiveLotteryArcView;

public final class DialogLiveLotteryRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LiveLotteryArcView arcView;

  /** The same view as arcView. */
  @NonNull
  public final LiveLotteryArcView contentView;

  @NonNull
  public final LiveErrorDialogBinding errorLayout;

  /** The same view as errorLayout. */
  @NonNull
  public final LiveErrorDialogBinding errorView;

  @NonNull
  public final ArcProgressbar loading;

  /** The same view as loading. */
  @NonNull
  public final ArcProgressbar loadingView;

  @NonNull
  public final LinearLayout losingLotteryLayout;

  /** The same view as losingLotteryLayout. */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView losingLotteryText;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLayout;

  /** The same view as titleLayout. */
  @NonNull
  public final LinearLayout recordPanel;

  @NonNull
  public final RecyclerView winnerRecordRv;

  /** The same view as winnerRecordRv. */
  @NonNull
  public final RecyclerView recyclerView;

  private DialogLiveLotteryRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiveLotteryArcView arcView, @NonNull LiveErrorDialogBinding errorLayout,
      @NonNull ArcProgressbar loading, @NonNull LinearLayout losingLotteryLayout,
      @NonNull TextView losingLotteryText, @NonNull TextView title,
      @NonNull LinearLayout titleLayout, @NonNull RecyclerView winnerRecordRv) {
    this.rootView = rootView;
    this.arcView = arcView;
    this.contentView = arcView;
    this.errorLayout = errorLayout;
    this.errorView = errorLayout;
    this.loading = loading;
    this.loadingView = loading;
    this.losingLotteryLayout = losingLotteryLayout;
    this.emptyView = losingLotteryLayout;
    this.losingLotteryText = losingLotteryText;
    this.title = title;
    this.titleLayout = titleLayout;
    this.recordPanel = titleLayout;
    this.winnerRecordRv = winnerRecordRv;
    this.recyclerView = winnerRecordRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveLotteryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveLotteryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches through addView below, so a null parent with attachToParent
    // true fails at that call.
    View root = inflater.inflate(R.layout.dialog_live_lottery_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveLotteryRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arc_view;
      LiveLotteryArcView arcView = ViewBindings.findChildViewById(rootView, id);
      if (arcView == null) {
        break missingId;
      }

      id = R.id.error_layout;
      // Found as a plain View because it is only passed on to the nested binding, not stored
      // directly.
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // The nested bind runs at this point, before loading is looked up, so any failure it raises
      // comes ahead of checks on the remaining ids.
      LiveErrorDialogBinding binding_errorLayout = LiveErrorDialogBinding.bind(errorLayout);

      id = R.id.loading;
      ArcProgressbar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.losing_lottery_layout;
      LinearLayout losingLotteryLayout = ViewBindings.findChildViewById(rootView, id);
      if (losingLotteryLayout == null) {
        break missingId;
      }

      id = R.id.losing_lottery_text;
      TextView losingLotteryText = ViewBindings.findChildViewById(rootView, id);
      if (losingLotteryText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.winner_record_rv;
      RecyclerView winnerRecordRv = ViewBindings.findChildViewById(rootView, id);
      if (winnerRecordRv == null) {
        break missingId;
      }

      // The nested binding is passed instead of the raw error_layout view; the constructor stores
      // it under both errorLayout and errorView.
      return new DialogLiveLotteryRecordBinding((ConstraintLayout) rootView, arcView,
          binding_errorLayout, loading, losingLotteryLayout, losingLotteryText, title, titleLayout,
          winnerRecordRv);
    }
    // Only ids checked in this method reach this message; for example, if losing_lottery_layout is
    // absent, the message names it and the title lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
