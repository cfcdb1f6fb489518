/*
 * Shows a refund step that was rejected. The message stacks the title, the rejection reason and a
 * support phone number, and the number is blue and dials when tapped. Without reject data it shows
 * only the title. A long press on the row copies the same lines as plain text. refresh stores the
 * step that onLongClick reads and also sets the background, time visibility and message margins
 * from noProgressPage; inflate must run first because refresh writes to the views it looks up.
 */
package com.netease.yanxuan.module.refund.progress.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.text.ClickableSpanMovementMethod;
import text.StringUtils2;
import app.util.ClipboardUtils;
import app.util.DialUtil;
import app.util.ResourceUtil;
import app.util.ToastUtils;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.refund.progress.RefundStepVO;

/**
 * 退换货驳回消息，含驳回原因与客服电话
 */

@SuppressWarnings({"rawtypes", "unchecked"})
@ViewHolderParams(params = RefundProgressRejectMsgViewHolder.Params.class)
public class RefundProgressRejectMsgViewHolder extends TRecycleViewHolder<RefundStepVO> implements View.OnLongClickListener {
    private TextView tvTime;
    private TextView tvMsg;

    // The step last bound by refresh; onLongClick builds its clipboard text from it.
    private RefundStepVO model;
    private View mStepRootView;
    private View mTime;

    public RefundProgressRejectMsgViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    // Dials the number as given, without trimming; a null or empty number does nothing.
    private void callService(String mobile) {
        if (!TextUtils.isEmpty(mobile)) {
            DialUtil.dialNumber(context,mobile);
        }
    }

    @Override
    public void inflate() {
        mTime = view.findViewById(R.id.layout_time_refund_progress);
        tvTime = mTime.findViewById(R.id.tv_time_refund_progress);
        tvMsg = view.findViewById(R.id.tv_msg_one_refund_progress);
        mStepRootView = view.findViewById(R.id.ll_refund_progress);
        mStepRootView.setOnLongClickListener(this);
    }

    @Override
    public boolean onLongClick(View v) {
        // Returns false before the first refresh so that the press is not consumed.
        if (model == null) return false;
        StringBuilder sb = new StringBuilder();
        // Builds the same lines as the display, minus styling. For title "T", reason "R" and phone
        // "P", the text is "T", newline, "R", newline, then the mobile prefix and "P". Empty parts
        // are skipped together with their newline. Without reject data only the title is copied.
        if (model.getReject() != null) {
            if (!TextUtils.isEmpty(model.getTitle())) {
                sb.append(model.getTitle());
                sb.append("\n");
            }
            if (!TextUtils.isEmpty(model.getReject().getRejectReason())) {
                sb.append(model.getReject().getRejectReason());
                sb.append("\n");
            }
            if (!TextUtils.isEmpty(model.getReject().getKfMobile())) {
                sb.append(ResourceUtil.getString(R.string.rpa_verify_fail_mobile_prefix));
                sb.append(model.getReject().getKfMobile());
            }
        } else {
            sb.append(model.getTitle());
        }
        ClipboardUtils.setClipboardText(context,sb.toString());
        ToastUtils.showToast(R.string.text_copied);
        return true;
    }

    @Override
    public void refresh(ItemModel<RefundStepVO> arg) {
        if (null != arg && null != arg.getDataModel()) {
            model = arg.getDataModel();
            String text = StringUtils2.format(ResourceUtil.getString(R.string.refund_time_format),
                    model.getCreateTime());
            tvTime.setText(text);
            // The rich layout is used only when reject data exists; otherwise the title is shown
            // as plain text.
            if (model.getReject() != null) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                // Each part after the title follows a newline, so a missing title makes the reason
                // the first line, and a missing reason puts the phone line right after the title.
                if (!TextUtils.isEmpty(model.getTitle())) {
                    spannableStringBuilder.append(model.getTitle());
                    spannableStringBuilder.append("\n");
                }
                if (!TextUtils.isEmpty(model.getReject().getRejectReason())) {
                    spannableStringBuilder.append(model.getReject().getRejectReason());
                    spannableStringBuilder.append("\n");
                }
                if (!TextUtils.isEmpty(model.getReject().getKfMobile())) {
                    spannableStringBuilder.append(ResourceUtil.getString(R.string.rpa_verify_fail_mobile_prefix));
                    final String mobile = model.getReject().getKfMobile();
                    // Both spans cover only the number, at offsets 0 to its length within this
                    // string. Appending it to the builder moves them along, so only the digits are
                    // blue and tappable, not the prefix.
                    SpannableString spannableString = new SpannableString(mobile);
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            // Keeps the link colour from the span but drops the default underline.
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(View widget) {
                            callService(mobile);
                        }
                    }, 0, mobile.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.yx_blue)), 0, mobile.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append(spannableString);
                }
                tvMsg.setText(spannableStringBuilder);
                // Setting a movement method turns on focusable, clickable and long-clickable on
                // the TextView, so they are turned off again to leave long presses to the row
                // root.
                tvMsg.setMovementMethod(ClickableSpanMovementMethod.getInstance());
                tvMsg.setFocusable(false);
                tvMsg.setClickable(false);
                tvMsg.setLongClickable(false);
            } else {
                tvMsg.setText(model.getTitle());
            }

            // false uses the progress background, a visible time and rpa side margins; true uses
            // the second background, a hidden time and yx_margin on both sides. The top and bottom
            // margins of the message are kept, and it must sit in a LinearLayout.
            if(!model.noProgressPage){
                mStepRootView.setBackground(ResourceUtil.getDrawable(R.drawable.selector_refund_item_bg_progress));
                mTime.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvMsg.getLayoutParams();
                layoutParams.setMargins(ResourceUtil.getDimensionPixelSize(R.dimen.rpa_item_tv_margin_left), layoutParams.topMargin, ResourceUtil.getDimensionPixelSize(R.dimen.rpa_item_delivery_tv_margin_right), layoutParams.bottomMargin);
                tvMsg.setLayoutParams(layoutParams);
            }else {
                mStepRootView.setBackground(ResourceUtil.getDrawable(R.drawable.selector_refund_item_bg_progress2));
                mTime.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvMsg.getLayoutParams();
                layoutParams.setMargins(ResourceUtil.getDimensionPixelSize(R.dimen.yx_margin), layoutParams.topMargin, ResourceUtil.getDimensionPixelSize(R.dimen.yx_margin), layoutParams.bottomMargin);
                tvMsg.setLayoutParams(layoutParams);
            }
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_refund_progress_reject_msg;
        }
    }
}
