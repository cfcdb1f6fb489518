/*
 * Binds the view tree of dialog_fragment_activity_entrance, keeping the ConstraintLayout root, a
 * FrameLayout, a LinearLayout, a RecyclerView and two TextViews. inflate builds the tree and
 * passes it to bind, which fills every field before the private constructor runs. rvContainer is
 * not looked up: bind assigns the root itself to it, so rvContainer and getRoot refer to the same
 * object.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class DialogFragmentActivityEntranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout lvActivityEntrance;

  @NonNull
  public final LinearLayout lvActivityEntranceContent;

  @NonNull
  public final RecyclerView rcyActivityList;

  /**
   * Same object as the root; changes made through rvContainer and through getRoot act on one
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rvContainer;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTips;

  private DialogFragmentActivityEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout lvActivityEntrance, @NonNull LinearLayout lvActivityEntranceContent,
      @NonNull RecyclerView rcyActivityList, @NonNull ConstraintLayout rvContainer,
      @NonNull TextView tvDes, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.lvActivityEntrance = lvActivityEntrance;
    this.lvActivityEntranceContent = lvActivityEntranceContent;
    this.rcyActivityList = rcyActivityList;
    this.rvContainer = rvContainer;
    this.tvDes = tvDes;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentActivityEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here, so bind gets the layout's own ConstraintLayout root; the
   * manual addView needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static DialogFragmentActivityEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_activity_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Five of the six views are searched by id in order, and the first null breaks out with id still
   * set. Example: if rcy_activity_list is absent, the two lookups before it succeed, id holds
   * R.id.rcy_activity_list at the break, and the message names it.
   */
  @NonNull
  public static DialogFragmentActivityEntranceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.lv_activity_entrance;
      FrameLayout lvActivityEntrance = ViewBindings.findChildViewById(rootView, id);
      if (lvActivityEntrance == null) {
        break missingId;
      }

      id = R.id.lv_activity_entrance_content;
      LinearLayout lvActivityEntranceContent = ViewBindings.findChildViewById(rootView, id);
      if (lvActivityEntranceContent == null) {
        break missingId;
      }

      id = R.id.rcy_activity_list;
      RecyclerView rcyActivityList = ViewBindings.findChildViewById(rootView, id);
      if (rcyActivityList == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so it needs no id or null check; a root
      // that is not a ConstraintLayout throws ClassCastException here, before tv_des is looked up.
      ConstraintLayout rvContainer = (ConstraintLayout) rootView;

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Casts rootView again for the root field; the result is the same object already held in
      // rvContainer.
      return new DialogFragmentActivityEntranceBinding((ConstraintLayout) rootView,
          lvActivityEntrance, lvActivityEntranceContent, rcyActivityList, rvContainer, tvDes,
          tvTips);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
