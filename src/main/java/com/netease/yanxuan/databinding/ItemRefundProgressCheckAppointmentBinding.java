/*
 * Gives typed access to the views of the refund-progress check-appointment item: two buttons and
 * their container, a time section with its frame, a message text and two hint panels. inflate
 * builds R.layout.item_refund_progress_check_appointment and passes the root to bind. bind checks
 * eight child ids in sequence, wraps the included time section and both hint panels in their own
 * bindings, and returns a holder only when all of them are present. An absent id ends the lookup
 * at once with a NullPointerException that names it.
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

public final class ItemRefundProgressCheckAppointmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAppointRefundProgress;

  @NonNull
  public final Button btnSendRefundProgress;

  @NonNull
  public final ViewTimeRefundProgressBinding layoutTimeRefundProgress;

  /**
   * Row found under ll_buttons_refund_progress; it is looked up separately from the two buttons,
   * so all three ids must resolve.
   */
  @NonNull
  public final LinearLayout llButtonsRefundProgress;

  @NonNull
  public final LinearLayout llRefundProgress;

  /**
   * FrameLayout found under refund_time_ll; bind requires it in addition to
   * layout_time_refund_progress, so both ids must be in the layout.
   */
  @NonNull
  public final FrameLayout refundTimeLl;

  @NonNull
  public final TextView tvMsgOneRefundProgress;

  /**
   * One of two hint panels bound from separate ids, view_check_refund_progress and
   * view_check_refund_progress2; both use ViewRefundHintBinding but are distinct instances.
   */
  @NonNull
  public final ViewRefundHintBinding viewCheckRefundProgress;

  @NonNull
  public final ViewRefundHintBinding viewCheckRefundProgress2;

  private ItemRefundProgressCheckAppointmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAppointRefundProgress, @NonNull Button btnSendRefundProgress,
      @NonNull ViewTimeRefundProgressBinding layoutTimeRefundProgress,
      @NonNull LinearLayout llButtonsRefundProgress, @NonNull LinearLayout llRefundProgress,
      @NonNull FrameLayout refundTimeLl, @NonNull TextView tvMsgOneRefundProgress,
      @NonNull ViewRefundHintBinding viewCheckRefundProgress,
      @NonNull ViewRefundHintBinding viewCheckRefundProgress2) {
    this.rootView = rootView;
    this.btnAppointRefundProgress = btnAppointRefundProgress;
    this.btnSendRefundProgress = btnSendRefundProgress;
    this.layoutTimeRefundProgress = layoutTimeRefundProgress;
    this.llButtonsRefundProgress = llButtonsRefundProgress;
    this.llRefundProgress = llRefundProgress;
    this.refundTimeLl = refundTimeLl;
    this.tvMsgOneRefundProgress = tvMsgOneRefundProgress;
    this.viewCheckRefundProgress = viewCheckRefundProgress;
    this.viewCheckRefundProgress2 = viewCheckRefundProgress2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundProgressCheckAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation; attaching happens afterwards
   * through addView, so attachToParent set to true with a null parent ends in a
   * NullPointerException.
   */
  @NonNull
  public static ItemRefundProgressCheckAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_refund_progress_check_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundProgressCheckAppointmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The two buttons are checked first, so a layout missing both a button and a hint panel
    // reports the button's id, not the panel's.
    missingId: {
      id = R.id.btn_appoint_refund_progress;
      Button btnAppointRefundProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnAppointRefundProgress == null) {
        break missingId;
      }

      id = R.id.btn_send_refund_progress;
      Button btnSendRefundProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnSendRefundProgress == null) {
        break missingId;
      }

      id = R.id.layout_time_refund_progress;
      View layoutTimeRefundProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeRefundProgress == null) {
        break missingId;
      }
      // The included view is wrapped only after its null check passes, so
      // ViewTimeRefundProgressBinding.bind never receives null from this method.
      ViewTimeRefundProgressBinding binding_layoutTimeRefundProgress = ViewTimeRefundProgressBinding.bind(layoutTimeRefundProgress);

      id = R.id.ll_buttons_refund_progress;
      LinearLayout llButtonsRefundProgress = ViewBindings.findChildViewById(rootView, id);
      if (llButtonsRefundProgress == null) {
        break missingId;
      }

      // The root doubles as llRefundProgress without a lookup; a root that is not a LinearLayout
      // fails this cast with ClassCastException.
      LinearLayout llRefundProgress = (LinearLayout) rootView;

      id = R.id.refund_time_ll;
      FrameLayout refundTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (refundTimeLl == null) {
        break missingId;
      }

      id = R.id.tv_msg_one_refund_progress;
      TextView tvMsgOneRefundProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgOneRefundProgress == null) {
        break missingId;
      }

      id = R.id.view_check_refund_progress;
      View viewCheckRefundProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckRefundProgress == null) {
        break missingId;
      }
      ViewRefundHintBinding binding_viewCheckRefundProgress = ViewRefundHintBinding.bind(viewCheckRefundProgress);

      id = R.id.view_check_refund_progress2;
      View viewCheckRefundProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckRefundProgress2 == null) {
        break missingId;
      }
      // The second panel gets its own binding object even though it uses the same binding class as
      // the first.
      ViewRefundHintBinding binding_viewCheckRefundProgress2 = ViewRefundHintBinding.bind(viewCheckRefundProgress2);

      return new ItemRefundProgressCheckAppointmentBinding((LinearLayout) rootView,
          btnAppointRefundProgress, btnSendRefundProgress, binding_layoutTimeRefundProgress,
          llButtonsRefundProgress, llRefundProgress, refundTimeLl, tvMsgOneRefundProgress,
          binding_viewCheckRefundProgress, binding_viewCheckRefundProgress2);
    }
    // Example: if only view_check_refund_progress2 is missing, the seven earlier lookups succeed
    // and the first hint panel is already bound, yet the method still throws, and the message
    // names view_check_refund_progress2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
