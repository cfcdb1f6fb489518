/*
 * Binds the scratch card dialog layout, exposing a close text view, a ScratchCard view and a title
 * under a LinearLayout root. inflate creates the tree detached, adds it to parent only on request,
 * and hands it to bind, which resolves btn_close, scratch_card and title in that order. If any of
 * them is missing, bind throws with that id's resource name rather than returning a partial
 * binding.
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
import com.netease.yanxuan.common.view.scratchcard.ScratchCard;

/**
 * A view binding for {@link R.layout#dialog_scratch_card}.
 */
public final class DialogScratchCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ScratchCard scratchCard;

  @NonNull
  public final TextView title;

  private DialogScratchCardBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose,
      @NonNull ScratchCard scratchCard, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.scratchCard = scratchCard;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScratchCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static DialogScratchCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_scratch_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root to LinearLayout only after all three lookups succeed, so a missing child is
   * reported before a wrong root type would be.
   */
  @NonNull
  public static DialogScratchCardBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the block leaves id on the failing lookup, which the exception uses to name
    // the view.
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.scratch_card;
      ScratchCard scratchCard = ViewBindings.findChildViewById(rootView, id);
      if (scratchCard == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogScratchCardBinding((LinearLayout) rootView, btnClose, scratchCard, title);
    }
    // For example, with btn_close present but scratch_card absent, id is R.id.scratch_card and the
    // title lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
