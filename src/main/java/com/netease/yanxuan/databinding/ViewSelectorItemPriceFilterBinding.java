/*
 * Holds typed references to the two price EditTexts, the LinearLayout container and the title text
 * of the view_selector_item_price_filter layout. inflate creates the layout and hands its root to
 * bind, while bind also accepts a root built elsewhere. The four lookups run in a fixed order, and
 * the first one that finds nothing ends binding with a NullPointerException naming that id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

public final class ViewSelectorItemPriceFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edtSelectorPriceMax;

  @NonNull
  public final EditText edtSelectorPriceMin;

  @NonNull
  public final LinearLayout llFilterContainer;

  @NonNull
  public final YxTextView tvFilterTitleName;

  private ViewSelectorItemPriceFilterBinding(@NonNull FrameLayout rootView,
      @NonNull EditText edtSelectorPriceMax, @NonNull EditText edtSelectorPriceMin,
      @NonNull LinearLayout llFilterContainer, @NonNull YxTextView tvFilterTitleName) {
    this.rootView = rootView;
    this.edtSelectorPriceMax = edtSelectorPriceMax;
    this.edtSelectorPriceMin = edtSelectorPriceMin;
    this.llFilterContainer = llFilterContainer;
    this.tvFilterTitleName = tvFilterTitleName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectorItemPriceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectorItemPriceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still lets parent supply the root's layout parameters. The
    // explicit addView below attaches the root, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_selector_item_price_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectorItemPriceFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the first missing one.
    int id;
    // On any failed lookup, control leaves this block with id set to that lookup. If both price
    // fields exist but ll_filter_container does not, the message reports ll_filter_container and
    // tv_filter_title_name is never looked up.
    missingId: {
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

      id = R.id.ll_filter_container;
      LinearLayout llFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFilterContainer == null) {
        break missingId;
      }

      id = R.id.tv_filter_title_name;
      YxTextView tvFilterTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitleName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another class throws ClassCastException even
      // when all four children exist.
      return new ViewSelectorItemPriceFilterBinding((FrameLayout) rootView, edtSelectorPriceMax,
          edtSelectorPriceMin, llFilterContainer, tvFilterTitleName);
    }
    // getResourceName returns the package-qualified name, so the message points at the exact
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
