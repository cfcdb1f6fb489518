/*
 * Binds a choice row: a linear root with two radio buttons, a radio group and a description text
 * view. bind looks these up in that fixed order and builds the binding only when all four exist.
 * Otherwise it throws NullPointerException naming the first id that was not found.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemChooseDisassembleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbNeedDisassemble;

  @NonNull
  public final RadioButton rbNoNeedDisassemble;

  @NonNull
  public final RadioGroup rgChoose;

  @NonNull
  public final TextView tvDisassembleDesc;

  private ItemChooseDisassembleBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbNeedDisassemble, @NonNull RadioButton rbNoNeedDisassemble,
      @NonNull RadioGroup rgChoose, @NonNull TextView tvDisassembleDesc) {
    this.rootView = rootView;
    this.rbNeedDisassemble = rbNeedDisassemble;
    this.rbNoNeedDisassemble = rbNoNeedDisassemble;
    this.rgChoose = rgChoose;
    this.tvDisassembleDesc = tvDisassembleDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseDisassembleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseDisassembleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent for layout params but left unattached, so bind gets
    // the row root. It is attached afterwards only when asked.
    View root = inflater.inflate(R.layout.item_choose_disassemble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseDisassembleBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first child view that was not found.
    int id;
    missingId: {
      id = R.id.rb_need_disassemble;
      // The result is assigned to its declared type, so a view that has this id but another class
      // raises ClassCastException instead of a missing-id error.
      RadioButton rbNeedDisassemble = ViewBindings.findChildViewById(rootView, id);
      if (rbNeedDisassemble == null) {
        break missingId;
      }

      id = R.id.rb_no_need_disassemble;
      RadioButton rbNoNeedDisassemble = ViewBindings.findChildViewById(rootView, id);
      if (rbNoNeedDisassemble == null) {
        break missingId;
      }

      id = R.id.rg_choose;
      RadioGroup rgChoose = ViewBindings.findChildViewById(rootView, id);
      if (rgChoose == null) {
        break missingId;
      }

      id = R.id.tv_disassemble_desc;
      TextView tvDisassembleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDisassembleDesc == null) {
        break missingId;
      }

      return new ItemChooseDisassembleBinding((LinearLayout) rootView, rbNeedDisassemble,
          rbNoNeedDisassemble, rgChoose, tvDisassembleDesc);
    }
    // Suppose both buttons are present but rg_choose is absent. The third check breaks out with id
    // holding rg_choose, and tv_disassemble_desc is never searched. The message ends with a name
    // of the form package:id/rg_choose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
