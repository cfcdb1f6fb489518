/*
 * Inflates or wraps the glasses spec-picker dialog layout and exposes a container, a RecyclerView
 * and a title as typed fields. bind resolves the looked-up children by id in a fixed order and
 * throws, naming the first one missing. The top container field is not a separate child but the
 * root view cast to RelativeLayout, so it and getRoot return the same object.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class DialogGlassesSpecPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lvContaner;

  @NonNull
  public final RelativeLayout lvTopContainer;

  @NonNull
  public final RecyclerView rcvSpecPicker;

  @NonNull
  public final TextView tvTitle;

  private DialogGlassesSpecPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lvContaner, @NonNull RelativeLayout lvTopContainer,
      @NonNull RecyclerView rcvSpecPicker, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lvContaner = lvContaner;
    this.lvTopContainer = lvTopContainer;
    this.rcvSpecPicker = rcvSpecPicker;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGlassesSpecPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and no attaching, so the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGlassesSpecPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off in the inflater call so that the returned view is the inflated root,
    // not the parent.
    View root = inflater.inflate(R.layout.dialog_glasses_spec_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGlassesSpecPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lv_contaner;
      LinearLayout lvContaner = ViewBindings.findChildViewById(rootView, id);
      if (lvContaner == null) {
        break missingId;
      }

      // There is no lookup for this field, so it never triggers the missing-view error; a root
      // that is not a RelativeLayout throws ClassCastException here instead.
      RelativeLayout lvTopContainer = (RelativeLayout) rootView;

      id = R.id.rcv_spec_picker;
      RecyclerView rcvSpecPicker = ViewBindings.findChildViewById(rootView, id);
      if (rcvSpecPicker == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogGlassesSpecPickerBinding((RelativeLayout) rootView, lvContaner,
          lvTopContainer, rcvSpecPicker, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
