/*
 * Binds the twelve named child views of the view_selector_price_content layout, among them two
 * price EditTexts, two Buttons, two FrameLayouts, two TextViews and two LinearLayouts. This layout
 * is not given its own detached root: it is inflated straight into a caller-supplied parent, and
 * that parent becomes the root of the binding. bind looks the ids up in a fixed order and throws
 * at the first missing one, so a returned instance has every field set.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewSelectorPriceContentBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the caller passed to inflate, or
   * whatever view was passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnPriceClear;

  @NonNull
  public final Button btnPriceConfirm;

  @NonNull
  public final EditText edtSelectorPriceMax;

  @NonNull
  public final EditText edtSelectorPriceMin;

  @NonNull
  public final FrameLayout flSelectorPriceAsc;

  @NonNull
  public final FrameLayout flSelectorPriceDesc;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llFilterContainer;

  @NonNull
  public final LinearLayout llSortContainer;

  @NonNull
  public final TextView tvSelectorPriceAsc;

  @NonNull
  public final TextView tvSelectorPriceDesc;

  @NonNull
  public final View vPriceFilterShadow;

  private ViewSelectorPriceContentBinding(@NonNull View rootView, @NonNull Button btnPriceClear,
      @NonNull Button btnPriceConfirm, @NonNull EditText edtSelectorPriceMax,
      @NonNull EditText edtSelectorPriceMin, @NonNull FrameLayout flSelectorPriceAsc,
      @NonNull FrameLayout flSelectorPriceDesc, @NonNull View line,
      @NonNull LinearLayout llFilterContainer, @NonNull LinearLayout llSortContainer,
      @NonNull TextView tvSelectorPriceAsc, @NonNull TextView tvSelectorPriceDesc,
      @NonNull View vPriceFilterShadow) {
    this.rootView = rootView;
    this.btnPriceClear = btnPriceClear;
    this.btnPriceConfirm = btnPriceConfirm;
    this.edtSelectorPriceMax = edtSelectorPriceMax;
    this.edtSelectorPriceMin = edtSelectorPriceMin;
    this.flSelectorPriceAsc = flSelectorPriceAsc;
    this.flSelectorPriceDesc = flSelectorPriceDesc;
    this.line = line;
    this.llFilterContainer = llFilterContainer;
    this.llSortContainer = llSortContainer;
    this.tvSelectorPriceAsc = tvSelectorPriceAsc;
    this.tvSelectorPriceDesc = tvSelectorPriceDesc;
    this.vPriceFilterShadow = vPriceFilterShadow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate here adds the layout's views to parent at once, so a null parent is rejected
   * up front with a NullPointerException whose message is the word parent.
   */
  @NonNull
  public static ViewSelectorPriceContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind is given parent
    // rather than a separate inflated root, and parent keeps any children it already had.
    inflater.inflate(R.layout.view_selector_price_content, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSelectorPriceContentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the first missing one.
    int id;
    // A failed lookup breaks out here with id still set to it. For example, with both buttons and
    // both price inputs present but fl_selector_price_asc absent, the message names
    // fl_selector_price_asc and no later id is checked.
    missingId: {
      id = R.id.btn_price_clear;
      Button btnPriceClear = ViewBindings.findChildViewById(rootView, id);
      if (btnPriceClear == null) {
        break missingId;
      }

      id = R.id.btn_price_confirm;
      Button btnPriceConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnPriceConfirm == null) {
        break missingId;
      }

      id = R.id.edt_selector_price_max;
      EditText edtSelectorPriceMax = ViewBindings.findChildViewById(rootView, id);
      if (edtSelectorPriceMax == null) {
        break missingId;
      }

      id = R.id.edt_selector_price_min;
      EditText edtSelectorPriceMin = ViewBindings.findChildViewById(rootView, id);
      if (edtSelectorPriceMin == null) {
        break missingId;
      }

      id = R.id.fl_selector_price_asc;
      FrameLayout flSelectorPriceAsc = ViewBindings.findChildViewById(rootView, id);
      if (flSelectorPriceAsc == null) {
        break missingId;
      }

      id = R.id.fl_selector_price_desc;
      FrameLayout flSelectorPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (flSelectorPriceDesc == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_filter_container;
      LinearLayout llFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFilterContainer == null) {
        break missingId;
      }

      id = R.id.ll_sort_container;
      LinearLayout llSortContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSortContainer == null) {
        break missingId;
      }

      id = R.id.tv_selector_price_asc;
      TextView tvSelectorPriceAsc = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectorPriceAsc == null) {
        break missingId;
      }

      id = R.id.tv_selector_price_desc;
      TextView tvSelectorPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectorPriceDesc == null) {
        break missingId;
      }

      id = R.id.v_price_filter_shadow;
      View vPriceFilterShadow = ViewBindings.findChildViewById(rootView, id);
      if (vPriceFilterShadow == null) {
        break missingId;
      }

      // No cast is applied, so any root under which all twelve ids are found can be bound.
      return new ViewSelectorPriceContentBinding(rootView, btnPriceClear, btnPriceConfirm,
          edtSelectorPriceMax, edtSelectorPriceMin, flSelectorPriceAsc, flSelectorPriceDesc, line,
          llFilterContainer, llSortContainer, tvSelectorPriceAsc, tvSelectorPriceDesc,
          vPriceFilterShadow);
    }
    // getResourceName yields the package-qualified entry name for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
