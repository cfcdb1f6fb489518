/*
 * Binds the view_size_scan_panel layout, a LinearLayout root with twenty child views, to typed
 * public fields. The inflate overloads create the layout and pass it to bind. bind looks up every
 * child by id in a fixed order inside a labeled block. The first null result jumps out of the
 * block, and the id left in the local variable becomes the resource name in the thrown exception.
 * The binding is constructed only when all twenty lookups succeed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.assistant.SizeCubeListView;

public final class ViewSizeScanPanelBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is typed LinearLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLogin;

  /**
   * A custom view class from the goods assistant module, found by id like the standard widgets.
   */
  @NonNull
  public final SizeCubeListView cvFirstLine;

  @NonNull
  public final FrameLayout flLogin;

  @NonNull
  public final FrameLayout flMySize;

  @NonNull
  public final FrameLayout flName;

  @NonNull
  public final FrameLayout flSize;

  @NonNull
  public final LinearLayout llBelowMySize;

  @NonNull
  public final LinearLayout llMeasureMethodGuide;

  @NonNull
  public final LinearLayout lvMySize;

  @NonNull
  public final TextView onePxBottomLine;

  @NonNull
  public final RecyclerView rcvMySize;

  @NonNull
  public final RecyclerView rcvMySizeTitle;

  @NonNull
  public final RecyclerView rcvSizePanel;

  @NonNull
  public final TextView tvChartName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPopToast;

  @NonNull
  public final TextView tvReferenceOnly;

  @NonNull
  public final TextView tvSize;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private ViewSizeScanPanelBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLogin,
      @NonNull SizeCubeListView cvFirstLine, @NonNull FrameLayout flLogin,
      @NonNull FrameLayout flMySize, @NonNull FrameLayout flName, @NonNull FrameLayout flSize,
      @NonNull LinearLayout llBelowMySize, @NonNull LinearLayout llMeasureMethodGuide,
      @NonNull LinearLayout lvMySize, @NonNull TextView onePxBottomLine,
      @NonNull RecyclerView rcvMySize, @NonNull RecyclerView rcvMySizeTitle,
      @NonNull RecyclerView rcvSizePanel, @NonNull TextView tvChartName, @NonNull TextView tvDesc,
      @NonNull TextView tvGuide, @NonNull TextView tvName, @NonNull TextView tvPopToast,
      @NonNull TextView tvReferenceOnly, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cvFirstLine = cvFirstLine;
    this.flLogin = flLogin;
    this.flMySize = flMySize;
    this.flName = flName;
    this.flSize = flSize;
    this.llBelowMySize = llBelowMySize;
    this.llMeasureMethodGuide = llMeasureMethodGuide;
    this.lvMySize = lvMySize;
    this.onePxBottomLine = onePxBottomLine;
    this.rcvMySize = rcvMySize;
    this.rcvMySizeTitle = rcvMySizeTitle;
    this.rcvSizePanel = rcvSizePanel;
    this.tvChartName = tvChartName;
    this.tvDesc = tvDesc;
    this.tvGuide = tvGuide;
    this.tvName = tvName;
    this.tvPopToast = tvPopToast;
    this.tvReferenceOnly = tvReferenceOnly;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSizeScanPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSizeScanPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view.
    View root = inflater.inflate(R.layout.view_size_scan_panel, parent, false);
    // A true flag with a null parent throws here, so callers must pair attachToParent true with a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSizeScanPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the single error path after it, skipping the
    // constructor call.
    missingId: {
      // Lookups run in this order, so when several views are absent only the first one is
      // reported. For example, if both btn_login and tv_size are missing, btn_login is named.
      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cv_first_line;
      // findChildViewById is generic, so the cast to the variable's type happens here. A view with
      // this id but a different class throws ClassCastException instead of taking the null path.
      SizeCubeListView cvFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (cvFirstLine == null) {
        break missingId;
      }

      id = R.id.fl_login;
      FrameLayout flLogin = ViewBindings.findChildViewById(rootView, id);
      if (flLogin == null) {
        break missingId;
      }

      id = R.id.fl_my_size;
      FrameLayout flMySize = ViewBindings.findChildViewById(rootView, id);
      if (flMySize == null) {
        break missingId;
      }

      id = R.id.fl_name;
      FrameLayout flName = ViewBindings.findChildViewById(rootView, id);
      if (flName == null) {
        break missingId;
      }

      id = R.id.fl_size;
      FrameLayout flSize = ViewBindings.findChildViewById(rootView, id);
      if (flSize == null) {
        break missingId;
      }

      id = R.id.ll_below_my_size;
      LinearLayout llBelowMySize = ViewBindings.findChildViewById(rootView, id);
      if (llBelowMySize == null) {
        break missingId;
      }

      id = R.id.ll_measure_method_guide;
      LinearLayout llMeasureMethodGuide = ViewBindings.findChildViewById(rootView, id);
      if (llMeasureMethodGuide == null) {
        break missingId;
      }

      id = R.id.lv_my_size;
      LinearLayout lvMySize = ViewBindings.findChildViewById(rootView, id);
      if (lvMySize == null) {
        break missingId;
      }

      id = R.id.one_px_bottom_line;
      TextView onePxBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (onePxBottomLine == null) {
        break missingId;
      }

      id = R.id.rcv_my_size;
      RecyclerView rcvMySize = ViewBindings.findChildViewById(rootView, id);
      if (rcvMySize == null) {
        break missingId;
      }

      id = R.id.rcv_my_size_title;
      RecyclerView rcvMySizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rcvMySizeTitle == null) {
        break missingId;
      }

      id = R.id.rcv_size_panel;
      RecyclerView rcvSizePanel = ViewBindings.findChildViewById(rootView, id);
      if (rcvSizePanel == null) {
        break missingId;
      }

      id = R.id.tv_chart_name;
      TextView tvChartName = ViewBindings.findChildViewById(rootView, id);
      if (tvChartName == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pop_toast;
      TextView tvPopToast = ViewBindings.findChildViewById(rootView, id);
      if (tvPopToast == null) {
        break missingId;
      }

      id = R.id.tv_reference_only;
      TextView tvReferenceOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceOnly == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root class
      // throws ClassCastException here.
      return new ViewSizeScanPanelBinding((LinearLayout) rootView, btnLogin, cvFirstLine, flLogin,
          flMySize, flName, flSize, llBelowMySize, llMeasureMethodGuide, lvMySize, onePxBottomLine,
          rcvMySize, rcvMySizeTitle, rcvSizePanel, tvChartName, tvDesc, tvGuide, tvName, tvPopToast,
          tvReferenceOnly, tvSize);
    }
    // Reached only by a break, so id still holds the failed lookup. If tv_desc were absent,
    // getResourceName would return a name of the form package:id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing id is reported as NullPointerException, so callers see the same exception type as
    // for the null root in the other bindings.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
