/*
 * Wraps the item_search_history_keyword layout, whose root is itself a single TextView, so there
 * are no child lookups; inflate creates the layout and hands the root to bind, which only checks
 * for null and casts.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ItemSearchHistoryKeywordBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemSearchHistoryKeywordBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_history_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryKeywordBinding bind(@NonNull View rootView) {
    // The check is explicit because the parameter annotation does not stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a TextView; getRoot then returns
    // that same view.
    return new ItemSearchHistoryKeywordBinding((TextView) rootView);
  }
}
