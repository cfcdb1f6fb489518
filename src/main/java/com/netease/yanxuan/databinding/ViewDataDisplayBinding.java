/*
 * Binds the view_data_display layout to typed fields, so callers can reach its search bar, title
 * bar, content area, list and action controls without repeated lookups. Either inflate overload
 * inflates the layout without attaching it, optionally adds it to the parent, and hands the root
 * to bind. bind looks up each required child by id in a fixed order and builds the binding only
 * when every one is found. The root must itself be a LinearLayout, because bind casts it. A
 * missing child stops the build with a NullPointerException naming the first id that was not
 * found.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewDataDisplayBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearchContent;

  @NonNull
  public final FrameLayout flTitleBar;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMini;

  @NonNull
  public final ImageView ivSearchEntry;

  @NonNull
  public final ImageView ivSearchNext;

  @NonNull
  public final ImageView ivSearchPrev;

  @NonNull
  public final LinearLayout llSearchBar;

  @NonNull
  public final RecyclerView rvUriList;

  @NonNull
  public final ScrollView scrollDataContent;

  /**
   * Declared as EditText, so callers get EditText methods on this field without a cast.
   */
  @NonNull
  public final EditText tvDataContent;

  /**
   * Declared as ToggleButton, so callers get its checked state without a cast.
   */
  @NonNull
  public final ToggleButton tvDataMock;

  @NonNull
  public final TextView tvDataSaveFile;

  @NonNull
  public final TextView tvDataShareFile;

  @NonNull
  public final TextView tvStatusHint;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final TextView viewDragTitle;

  /**
   * Private, so bind is the only way to create an instance, and each field it receives has already
   * passed a null check.
   */
  private ViewDataDisplayBinding(@NonNull LinearLayout rootView, @NonNull EditText edtSearchContent,
      @NonNull FrameLayout flTitleBar, @NonNull ImageView ivClear, @NonNull ImageView ivClose,
      @NonNull ImageView ivMini, @NonNull ImageView ivSearchEntry, @NonNull ImageView ivSearchNext,
      @NonNull ImageView ivSearchPrev, @NonNull LinearLayout llSearchBar,
      @NonNull RecyclerView rvUriList, @NonNull ScrollView scrollDataContent,
      @NonNull EditText tvDataContent, @NonNull ToggleButton tvDataMock,
      @NonNull TextView tvDataSaveFile, @NonNull TextView tvDataShareFile,
      @NonNull TextView tvStatusHint, @NonNull View viewDivider, @NonNull TextView viewDragTitle) {
    this.rootView = rootView;
    this.edtSearchContent = edtSearchContent;
    this.flTitleBar = flTitleBar;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.ivMini = ivMini;
    this.ivSearchEntry = ivSearchEntry;
    this.ivSearchNext = ivSearchNext;
    this.ivSearchPrev = ivSearchPrev;
    this.llSearchBar = llSearchBar;
    this.rvUriList = rvUriList;
    this.scrollDataContent = scrollDataContent;
    this.tvDataContent = tvDataContent;
    this.tvDataMock = tvDataMock;
    this.tvDataSaveFile = tvDataSaveFile;
    this.tvDataShareFile = tvDataShareFile;
    this.tvStatusHint = tvStatusHint;
    this.viewDivider = viewDivider;
    this.viewDragTitle = viewDragTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance that bind received; calling it again does not inflate
    // anything.
    return rootView;
  }

  @NonNull
  public static ViewDataDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes get no LayoutParams from a parent, so the
    // caller must supply them when adding the view to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDataDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the root gets LayoutParams built by that parent, while
    // inflate still returns the root itself rather than the parent.
    View root = inflater.inflate(R.layout.view_data_display, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDataDisplayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the error path below, with id still holding the id of the
    // lookup that failed.
    missingId: {
      id = R.id.edt_search_content;
      // The result type is inferred from the variable, so a view with this id but of another class
      // fails with ClassCastException rather than reaching the null check.
      EditText edtSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchContent == null) {
        break missingId;
      }

      id = R.id.fl_title_bar;
      FrameLayout flTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (flTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_mini;
      ImageView ivMini = ViewBindings.findChildViewById(rootView, id);
      if (ivMini == null) {
        break missingId;
      }

      id = R.id.iv_search_entry;
      ImageView ivSearchEntry = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchEntry == null) {
        break missingId;
      }

      id = R.id.iv_search_next;
      ImageView ivSearchNext = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchNext == null) {
        break missingId;
      }

      id = R.id.iv_search_prev;
      ImageView ivSearchPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchPrev == null) {
        break missingId;
      }

      id = R.id.ll_search_bar;
      LinearLayout llSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBar == null) {
        break missingId;
      }

      id = R.id.rv_uri_list;
      RecyclerView rvUriList = ViewBindings.findChildViewById(rootView, id);
      if (rvUriList == null) {
        break missingId;
      }

      id = R.id.scroll_data_content;
      ScrollView scrollDataContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollDataContent == null) {
        break missingId;
      }

      id = R.id.tv_data_content;
      EditText tvDataContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDataContent == null) {
        break missingId;
      }

      id = R.id.tv_data_mock;
      ToggleButton tvDataMock = ViewBindings.findChildViewById(rootView, id);
      if (tvDataMock == null) {
        break missingId;
      }

      id = R.id.tv_data_save_file;
      TextView tvDataSaveFile = ViewBindings.findChildViewById(rootView, id);
      if (tvDataSaveFile == null) {
        break missingId;
      }

      id = R.id.tv_data_share_file;
      TextView tvDataShareFile = ViewBindings.findChildViewById(rootView, id);
      if (tvDataShareFile == null) {
        break missingId;
      }

      id = R.id.tv_status_hint;
      TextView tvStatusHint = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusHint == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_drag_title;
      TextView viewDragTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewDragTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException for a root that is not a LinearLayout, even when every
      // child was found.
      return new ViewDataDisplayBinding((LinearLayout) rootView, edtSearchContent, flTitleBar,
          ivClear, ivClose, ivMini, ivSearchEntry, ivSearchNext, ivSearchPrev, llSearchBar,
          rvUriList, scrollDataContent, tvDataContent, tvDataMock, tvDataSaveFile, tvDataShareFile,
          tvStatusHint, viewDivider, viewDragTitle);
    }
    // getResourceName turns the numeric id into its package:id/entry form; for iv_clear the
    // message ends in id/iv_clear.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull promise on bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
