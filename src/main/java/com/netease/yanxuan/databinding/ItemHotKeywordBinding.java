/*
 * Binds the item_hot_keyword layout, exposing its FlowLayout child under a LinearLayout root.
 * inflate creates the view and delegates to bind. bind requires the flow child and otherwise
 * throws a NullPointerException that carries the resource name of the missing ID.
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
import com.netease.yanxuan.common.view.flowlayout.FlowLayout;

public final class ItemHotKeywordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout hotKeywordFlow;

  private ItemHotKeywordBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout hotKeywordFlow) {
    this.rootView = rootView;
    this.hotKeywordFlow = hotKeywordFlow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the returned view is the layout root itself, which
    // bind needs. Attaching follows and requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_hot_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotKeywordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hot_keyword_flow;
      FlowLayout hotKeywordFlow = ViewBindings.findChildViewById(rootView, id);
      if (hotKeywordFlow == null) {
        break missingId;
      }

      return new ItemHotKeywordBinding((LinearLayout) rootView, hotKeywordFlow);
    }
    // Reached only through the break, with id still set to hot_keyword_flow. getResourceName turns
    // that id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
