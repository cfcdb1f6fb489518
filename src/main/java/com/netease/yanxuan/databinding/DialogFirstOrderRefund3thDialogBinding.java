/*
 * Binds the view tree of dialog_first_order_refund_3th_dialog, holding the LinearLayout root, a
 * Button, TextViews, two FrameLayouts and two nested ItemOperatorPayCompleteSaveMoneyCardBinding
 * objects. bind finds each view by id in a fixed order. For the two nested entries it finds a
 * plain View and passes it to the nested class's bind, then keeps the result instead of the view.
 * A missing view ends binding with a NullPointerException naming the first absent id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class DialogFirstOrderRefund3thDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDesc;

  @NonNull
  public final TextView envelopeCount;

  @NonNull
  public final TextView firstOrderRefundBoxClose;

  @NonNull
  public final TextView fullRefundTitle;

  @NonNull
  public final TextView goAround;

  @NonNull
  public final FrameLayout multiRedEnvelope;

  /**
   * Holds a binding, not a View: the view found by id red_envelope_left is passed to the nested
   * class's bind and the result is stored here.
   */
  @NonNull
  public final ItemOperatorPayCompleteSaveMoneyCardBinding redEnvelopeLeft;

  /**
   * Built the same way from the view with id red_envelope_right.
   */
  @NonNull
  public final ItemOperatorPayCompleteSaveMoneyCardBinding redEnvelopeRight;

  @NonNull
  public final FrameLayout singleRedEnvelope;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private so bind, which has checked every view and built both nested bindings, is the only
   * caller.
   */
  private DialogFirstOrderRefund3thDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDesc, @NonNull TextView envelopeCount,
      @NonNull TextView firstOrderRefundBoxClose, @NonNull TextView fullRefundTitle,
      @NonNull TextView goAround, @NonNull FrameLayout multiRedEnvelope,
      @NonNull ItemOperatorPayCompleteSaveMoneyCardBinding redEnvelopeLeft,
      @NonNull ItemOperatorPayCompleteSaveMoneyCardBinding redEnvelopeRight,
      @NonNull FrameLayout singleRedEnvelope, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnDesc = btnDesc;
    this.envelopeCount = envelopeCount;
    this.firstOrderRefundBoxClose = firstOrderRefundBoxClose;
    this.fullRefundTitle = fullRefundTitle;
    this.goAround = goAround;
    this.multiRedEnvelope = multiRedEnvelope;
    this.redEnvelopeLeft = redEnvelopeLeft;
    this.redEnvelopeRight = redEnvelopeRight;
    this.singleRedEnvelope = singleRedEnvelope;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstOrderRefund3thDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches manually, so bind receives the layout's own
   * root; attachToParent true needs a non-null parent or addView throws NullPointerException.
   */
  @NonNull
  public static DialogFirstOrderRefund3thDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_first_order_refund_3th_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in a fixed order and breaks out on the first null lookup with id still set to
   * that view's id. Example: if subtitle is missing, the nine lookups before it succeed, both
   * nested bindings are already built, and the exception names subtitle.
   */
  @NonNull
  public static DialogFirstOrderRefund3thDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_desc;
      Button btnDesc = ViewBindings.findChildViewById(rootView, id);
      if (btnDesc == null) {
        break missingId;
      }

      id = R.id.envelope_count;
      TextView envelopeCount = ViewBindings.findChildViewById(rootView, id);
      if (envelopeCount == null) {
        break missingId;
      }

      id = R.id.first_order_refund_box_close;
      TextView firstOrderRefundBoxClose = ViewBindings.findChildViewById(rootView, id);
      if (firstOrderRefundBoxClose == null) {
        break missingId;
      }

      id = R.id.full_refund_title;
      TextView fullRefundTitle = ViewBindings.findChildViewById(rootView, id);
      if (fullRefundTitle == null) {
        break missingId;
      }

      id = R.id.go_around;
      TextView goAround = ViewBindings.findChildViewById(rootView, id);
      if (goAround == null) {
        break missingId;
      }

      id = R.id.multi_red_envelope;
      FrameLayout multiRedEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (multiRedEnvelope == null) {
        break missingId;
      }

      id = R.id.red_envelope_left;
      // Fetched as a plain View with no type check here, since it is only passed on to the nested
      // class's bind.
      View redEnvelopeLeft = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeLeft == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found, before the later lookups; any
      // exception it throws propagates directly and skips this method's missingId message.
      ItemOperatorPayCompleteSaveMoneyCardBinding binding_redEnvelopeLeft = ItemOperatorPayCompleteSaveMoneyCardBinding.bind(redEnvelopeLeft);

      id = R.id.red_envelope_right;
      View redEnvelopeRight = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeRight == null) {
        break missingId;
      }
      ItemOperatorPayCompleteSaveMoneyCardBinding binding_redEnvelopeRight = ItemOperatorPayCompleteSaveMoneyCardBinding.bind(redEnvelopeRight);

      id = R.id.single_red_envelope;
      FrameLayout singleRedEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (singleRedEnvelope == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Passes the nested bindings, not the raw views, to the constructor; the root cast requires
      // a LinearLayout root or throws ClassCastException.
      return new DialogFirstOrderRefund3thDialogBinding((LinearLayout) rootView, btnDesc,
          envelopeCount, firstOrderRefundBoxClose, fullRefundTitle, goAround, multiRedEnvelope,
          binding_redEnvelopeLeft, binding_redEnvelopeRight, singleRedEnvelope, subtitle, title);
    }
    // Turns the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
