/*
 * Shows a single refund-progress message with a time line and either rich text built from the
 * step's text list or the plain title. Links in the text go through onSchemeClick, which dials a
 * number for "call" links and routes every other scheme. A long press on the row copies the
 * message text to the clipboard. refresh stores the step and calls initMargin, which reads it, so
 * the step is set before the layout is styled; inflate must run first because both write to views
 * it looks up.
 */
package com.netease.yanxuan.module.refund.progress.viewholder;

import common.adapter.ViewHolderParams;
import common.adapter.ItemModel;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util3.CollectionUtils;
import app.common.text.ClickableSpanMovementMethod;
import app.common.text.ComplexTextHelper;
import router.SchemeRouter;
import text.StringUtils2;
import app.util.ClipboardUtils;
import app.util.DialUtil;
import app.util.ResourceUtil;
import app.util.ToastUtils;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.refund.progress.RefundStepVO;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

/**
 * 退换货进度列表，单条消息
 */

@ViewHolderParams(params = RefundProgressOneMsgViewHolder.Params.class)
public class RefundProgressOneMsgViewHolder extends TRecycleViewHolder<RefundStepVO> implements View.OnLongClickListener{
    private TextView tvTime;
    private TextView tvMsg;

    /**
     * The step last bound by refresh. onLongClick reads it, and initMargin relies on refresh
     * having set it first.
     */
    private RefundStepVO model;
    private View mStepRootView;
    private View mTime;

    public RefundProgressOneMsgViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    /**
     * Trims the number before dialling, so " 12345 " dials "12345". A null or empty number does
     * nothing.
     */
    private void callService(String mobile) {
        if (!TextUtils.isEmpty(mobile)) {
            DialUtil.dialNumber(context,mobile.trim());
        }
    }

    @Override
    public void inflate() {
        mTime = view.findViewById(R.id.layout_time_refund_progress);
        tvTime = mTime.findViewById(R.id.tv_time_refund_progress);
        tvMsg = view.findViewById(R.id.tv_msg_one_refund_progress);
        mStepRootView = view.findViewById(R.id.ll_refund_progress);
        // Only the row root listens for long presses; the message view has long clicks turned off
        // in refresh so that it does not take them.
        mStepRootView.setOnLongClickListener(this);
    }

    @Override
    public boolean onLongClick(View v) {
        // Before any refresh there is nothing to copy, so the press is not consumed.
        if (model == null) return false;
        StringBuilder sb = new StringBuilder();
        // With a text list, the segment values are joined with no separator: "A" and "B" copy as
        // "AB". With no list, the title is copied, or an empty string if the title is null.
        if (CollectionUtils.isEmpty(model.getTextList())) {
            if (model.getTitle() != null) {
                sb.append(model.getTitle());
            }
        } else {
            for (ComplexTextVO textVO : model.getTextList()) {
                sb.append(textVO.value);
            }
        }
        ClipboardUtils.setClipboardText(context,sb.toString());
        ToastUtils.showToast(R.string.text_copied);
        // Returning true consumes the long press, so no further click handling follows it.
        return true;
    }

    @Override
    public void refresh(ItemModel<RefundStepVO> arg) {
        if (null != arg && null != arg.getDataModel()) {
            model = arg.getDataModel();
            initMargin();
            String text = StringUtils2.format(ResourceUtil.getString(R.string.refund_time_format),
                    model.getCreateTime());
            tvTime.setText(text);
            List<ComplexTextVO> textList = model.getTextList();
            // A null or empty text list falls back to the plain title, with no link handling.
            if (CollectionUtils.isEmpty(textList)) {
                tvMsg.setText(model.getTitle());
            } else {
                SpannableStringBuilder spannableStringBuilder = ComplexTextHelper.buildTextWithClick(textList, new ComplexTextHelper.OnTextClickListener() {
                    @Override
                    public void onTextClick(String schemeUrl, String text) {
                        onSchemeClick(schemeUrl);
                    }
                });
                // If the helper returns null for a non-empty list, the title is shown instead.
                if (spannableStringBuilder != null) {
                    tvMsg.setText(spannableStringBuilder);
                } else {
                    tvMsg.setText(model.getTitle());
                }
                // Setting a movement method makes a TextView focusable, clickable and
                // long-clickable. Those flags are turned off again afterwards so that the message
                // does not take focus or long presses away from the row.
                tvMsg.setMovementMethod(ClickableSpanMovementMethod.getInstance());
                tvMsg.setFocusable(false);
                tvMsg.setClickable(false);
                tvMsg.setLongClickable(false);
            }
        }
    }

    private void onSchemeClick(String schemeUrl) {
        if (TextUtils.isEmpty(schemeUrl)) {
            return;
        }
        Uri uri = Uri.parse(schemeUrl);
        if (TextUtils.equals(uri.getHost(), "call")) {
            callService(uri.getQueryParameter("number"));
        } else {
            SchemeRouter.open(context, schemeUrl);
        }
    }

    /**
     * Picks the background, time visibility and message side margins from noProgressPage: false
     * uses the progress background, a visible time and rpa margins; true uses the second
     * background, a hidden time and yx_margin on both sides. Top and bottom margins are kept, and
     * the message must sit in a LinearLayout for the cast to work.
     */
    private void initMargin(){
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

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_refund_progress_one_msg;
        }
    }
}
