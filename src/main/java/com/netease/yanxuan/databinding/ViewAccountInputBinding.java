/*
 * Binds the view_account_input layout into one object of typed fields: a FrameLayout root holding
 * an ImageButton, an AutoCompleteTextView, a TextView, two LinearLayouts and a YxTextView. inflate
 * builds the view and delegates to bind. bind resolves the six required children by id in a fixed
 * order and throws a NullPointerException naming the first one that is absent. As a result, a
 * returned binding never holds a null field.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

public final class ViewAccountInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton accountClearBtn;

  @NonNull
  public final AutoCompleteTextView accountEdit;

  @NonNull
  public final TextView bntChangeNum;

  @NonNull
  public final LinearLayout lvInput;

  @NonNull
  public final LinearLayout lvPreNum;

  @NonNull
  public final YxTextView tvPreNum;

  private ViewAccountInputBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton accountClearBtn, @NonNull AutoCompleteTextView accountEdit,
      @NonNull TextView bntChangeNum, @NonNull LinearLayout lvInput,
      @NonNull LinearLayout lvPreNum, @NonNull YxTextView tvPreNum) {
    this.rootView = rootView;
    this.accountClearBtn = accountClearBtn;
    this.accountEdit = accountEdit;
    this.bntChangeNum = bntChangeNum;
    this.lvInput = lvInput;
    this.lvPreNum = lvPreNum;
    this.tvPreNum = tvPreNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the new view, not parent, is returned, then attaches it
    // manually. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.view_account_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountInputBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress. When a lookup breaks out of missingId, the
    // code after the block reports exactly that id.
    int id;
    missingId: {
      // findChildViewById is generic and returns the type of the receiving variable. A child of a
      // different class therefore fails as ClassCastException at this assignment, not through the
      // missing-id path.
      id = R.id.account_clear_btn;
      ImageButton accountClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (accountClearBtn == null) {
        break missingId;
      }

      id = R.id.account_edit;
      AutoCompleteTextView accountEdit = ViewBindings.findChildViewById(rootView, id);
      if (accountEdit == null) {
        break missingId;
      }

      id = R.id.bnt_change_num;
      TextView bntChangeNum = ViewBindings.findChildViewById(rootView, id);
      if (bntChangeNum == null) {
        break missingId;
      }

      id = R.id.lv_input;
      LinearLayout lvInput = ViewBindings.findChildViewById(rootView, id);
      if (lvInput == null) {
        break missingId;
      }

      id = R.id.lv_pre_num;
      LinearLayout lvPreNum = ViewBindings.findChildViewById(rootView, id);
      if (lvPreNum == null) {
        break missingId;
      }

      id = R.id.tv_pre_num;
      YxTextView tvPreNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPreNum == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. The root must be a FrameLayout or the cast
      // throws.
      return new ViewAccountInputBinding((FrameLayout) rootView, accountClearBtn, accountEdit,
          bntChangeNum, lvInput, lvPreNum, tvPreNum);
    }
    // The message carries the full resource name of the first missing child, e.g. ending in
    // id/lv_pre_num when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
