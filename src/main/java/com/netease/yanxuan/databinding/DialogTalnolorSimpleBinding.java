/*
 * Wraps the dialog_talnolor_simple layout so callers reach its two buttons, separator view, scroll
 * container and content text through typed fields instead of repeated id lookups. Callers either
 * call inflate, which builds the view tree and hands it to bind, or call bind directly on a tree
 * they already have. bind resolves each id in a fixed order and builds the binding only when every
 * lookup succeeds. Apart from those views, the binding keeps no state: neither the inflater nor
 * the parent is stored.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.MaxHeightScrollView;

/**
 * Binding for dialog_talnolor_simple with a LinearLayout root. Its five views are final and
 * non-null because bind throws on the first one it cannot find.
 */
public final class DialogTalnolorSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAlertNegative;

  @NonNull
  public final Button btnAlertPositive;

  @NonNull
  public final View line;

  @NonNull
  public final MaxHeightScrollView svAlertContent;

  @NonNull
  public final TextView tvAlertContent;

  private DialogTalnolorSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAlertNegative, @NonNull Button btnAlertPositive, @NonNull View line,
      @NonNull MaxHeightScrollView svAlertContent, @NonNull TextView tvAlertContent) {
    this.rootView = rootView;
    this.btnAlertNegative = btnAlertNegative;
    this.btnAlertPositive = btnAlertPositive;
    this.line = line;
    this.svAlertContent = svAlertContent;
    this.tvAlertContent = tvAlertContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTalnolorSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTalnolorSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params suited to the
    // parent's type, yet returns the layout root itself rather than parent; attaching is then done
    // by hand. A true attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_talnolor_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTalnolorSimpleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.btn_alert_negative;
      // findChildViewById is generic, so a view found under this id but of another type fails here
      // with ClassCastException at the assignment, not with a null.
      Button btnAlertNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnAlertNegative == null) {
        break missingId;
      }

      id = R.id.btn_alert_positive;
      Button btnAlertPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnAlertPositive == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.sv_alert_content;
      MaxHeightScrollView svAlertContent = ViewBindings.findChildViewById(rootView, id);
      if (svAlertContent == null) {
        break missingId;
      }

      id = R.id.tv_alert_content;
      TextView tvAlertContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertContent == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, which is also the type
      // getRoot returns.
      return new DialogTalnolorSimpleBinding((LinearLayout) rootView, btnAlertNegative,
          btnAlertPositive, line, svAlertContent, tvAlertContent);
    }
    // Only the first missing id in lookup order is reported. With both line and tv_alert_content
    // absent, id still holds R.id.line, and since getResourceName yields the package:type/entry
    // form, the message ends in id/line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
