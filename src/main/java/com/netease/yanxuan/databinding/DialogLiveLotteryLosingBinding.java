/*
 * Binds the dialog_live_lottery_losing layout, whose only required child is a
 * LiveLotteryWinnerView. inflate loads the layout and bind looks up winner_list, throwing a
 * NullPointerException with the resource name if it is absent. The one view is exposed under two
 * field names.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.live.widget.lottery.LiveLotteryWinnerView;

public final class DialogLiveLotteryLosingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LiveLotteryWinnerView winnerList;

  /** The same view as winnerList. */
  @NonNull
  public final LiveLotteryWinnerView winnerView;

  private DialogLiveLotteryLosingBinding(@NonNull LinearLayout rootView,
      @NonNull LiveLotteryWinnerView winnerList) {
    this.rootView = rootView;
    this.winnerList = winnerList;
    this.winnerView = winnerList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveLotteryLosingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveLotteryLosingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_live_lottery_losing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveLotteryLosingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.winner_list;
      LiveLotteryWinnerView winnerList = ViewBindings.findChildViewById(rootView, id);
      if (winnerList == null) {
        break missingId;
      }

      // Runs only after winner_list is found; the cast requires the layout root to be a
      // LinearLayout.
      return new DialogLiveLotteryLosingBinding((LinearLayout) rootView, winnerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
