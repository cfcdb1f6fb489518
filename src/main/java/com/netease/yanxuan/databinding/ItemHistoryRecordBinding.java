/*
 * Binds item_history_record: a RelativeLayout root with two ImageButtons, a plain View, a
 * FlowLayout and a TextView as required children. inflate and bind share one path: the layout is
 * inflated detached, optionally added to a parent, and then bind resolves all five children in
 * order. Construction succeeds only when every child is present; otherwise a NullPointerException
 * names the first missing id and no partial binding is returned.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.flowlayout.FlowLayout;

public final class ItemHistoryRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton collapseOrExpandBtn;

  /**
   * Typed as a plain View, so any view class carrying this id is accepted; callers needing a
   * specific type must cast it themselves.
   */
  @NonNull
  public final View collapseOrExpandBtnClickDelegate;

  @NonNull
  public final ImageButton historyRecordClear;

  @NonNull
  public final FlowLayout historyRecordFlow;

  @NonNull
  public final TextView historyRecordHead;

  private ItemHistoryRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton collapseOrExpandBtn, @NonNull View collapseOrExpandBtnClickDelegate,
      @NonNull ImageButton historyRecordClear, @NonNull FlowLayout historyRecordFlow,
      @NonNull TextView historyRecordHead) {
    this.rootView = rootView;
    this.collapseOrExpandBtn = collapseOrExpandBtn;
    this.collapseOrExpandBtnClickDelegate = collapseOrExpandBtnClickDelegate;
    this.historyRecordClear = historyRecordClear;
    this.historyRecordFlow = historyRecordFlow;
    this.historyRecordHead = historyRecordHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the RelativeLayout as the return value, with parent used only for
    // layout params. The addView call below needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_history_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported. If both history_record_clear and
    // history_record_head are missing, the break at history_record_clear fires first and only that
    // name appears in the message.
    missingId: {
      id = R.id.collapse_or_expand_btn;
      ImageButton collapseOrExpandBtn = ViewBindings.findChildViewById(rootView, id);
      if (collapseOrExpandBtn == null) {
        break missingId;
      }

      id = R.id.collapse_or_expand_btn_click_delegate;
      View collapseOrExpandBtnClickDelegate = ViewBindings.findChildViewById(rootView, id);
      if (collapseOrExpandBtnClickDelegate == null) {
        break missingId;
      }

      id = R.id.history_record_clear;
      ImageButton historyRecordClear = ViewBindings.findChildViewById(rootView, id);
      if (historyRecordClear == null) {
        break missingId;
      }

      id = R.id.history_record_flow;
      FlowLayout historyRecordFlow = ViewBindings.findChildViewById(rootView, id);
      if (historyRecordFlow == null) {
        break missingId;
      }

      id = R.id.history_record_head;
      TextView historyRecordHead = ViewBindings.findChildViewById(rootView, id);
      if (historyRecordHead == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this throws ClassCastException.
      return new ItemHistoryRecordBinding((RelativeLayout) rootView, collapseOrExpandBtn,
          collapseOrExpandBtnClickDelegate, historyRecordClear, historyRecordFlow,
          historyRecordHead);
    }
    // Converts the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
