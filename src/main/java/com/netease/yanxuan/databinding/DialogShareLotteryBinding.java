/*
 * Binds the share lottery dialog layout, exposing a close text view and a lottery text view under
 * a LinearLayout root. inflate delegates to bind, which requires both ids to be present and throws
 * naming the first missing one.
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

import com.netease.yanxuan.R;

/**
 * A view binding for {@link R.layout#dialog_share_lottery}.
 */
public final class DialogShareLotteryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnLottery;

  private DialogShareLotteryBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose,
      @NonNull TextView btnLottery) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnLottery = btnLottery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params; it is attached to only when attachToParent is true, and in
   * that case it must be non-null.
   */
  @NonNull
  public static DialogShareLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go btn_close first, then btn_lottery; the root must be a LinearLayout for the final
   * cast.
   */
  @NonNull
  public static DialogShareLotteryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_lottery;
      TextView btnLottery = ViewBindings.findChildViewById(rootView, id);
      if (btnLottery == null) {
        break missingId;
      }

      return new DialogShareLotteryBinding((LinearLayout) rootView, btnClose, btnLottery);
    }
    // If btn_close is found but btn_lottery is not, id holds R.id.btn_lottery and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
