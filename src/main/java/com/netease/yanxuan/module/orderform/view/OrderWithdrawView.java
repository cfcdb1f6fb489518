/*
 * Renders a withdrawal banner for an order from an OrderWithdrawVO. The banner has a headline, a
 * description with the amount coloured red, an optional promotional icon, and a button whose label
 * and colour depend on a status code from 1 to 6. bindData drives renderStatus with the VO's own
 * status and then stores actionType. The container's click handler reads actionType when clicked
 * to choose which tracker event follows opening the VO's scheme URL. The binding is inflated once
 * and reused, so each render overwrites only the views it touches and leaves the rest as the
 * previous render set them.
 */
package com.netease.yanxuan.module.orderform.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ViewOrderWithdrawBinding;
import com.netease.talnolor.httptask.orderpay.paycomplete.OrderWithdrawVO;

import app.util.ResourceUtil;

import app.imagepipeline.ImageLoader2;

import router.SchemeRouter;

import app.tracking3.OrderTracker;

import app.track.order.OrderDetailTracker;

import color.ColorResources;

public class OrderWithdrawView extends FrameLayout {

    public ViewOrderWithdrawBinding binding;
    /**
     * A value of 1 or 2 selects a tracking call on click; any other value opens the scheme without
     * tracking.
     */
    public int actionType;

    public OrderWithdrawView(Context context) {
        this(context, null);
    }

    public OrderWithdrawView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderWithdrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor ends here, so binding is non-null before bindData can run.
        inflateBinding();
    }

    public final void inflateBinding() {
        binding = ViewOrderWithdrawBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void bindData(final OrderWithdrawVO vo, int actionType) {
        // Storing actionType after rendering still takes effect, because the click lambda reads
        // the field at click time rather than when it is created.
        renderStatus(vo, vo.orderWithdrawStatus);
        this.actionType = actionType;
    }

    /**
     * Most branches build the description the same way: optional prefix, then the amount, then an
     * optional suffix, with the colour span covering only the amount characters.
     */
    public final void renderStatus(final OrderWithdrawVO vo, int orderWithdrawStatus) {
        //设置背景
        binding.getRoot().setBackgroundResource(R.mipmap.order_packet_bnner_bg);
        // A new builder on each render keeps text from an earlier status from carrying over.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        String moneyCountStr = vo.moneyCount + "";
        // This default label stays for any status outside 1 to 6; such a status also leaves desc
        // and prefixDesc as the previous render set them.
        String btnName = ResourceUtil.getString(R.string.pca_order_withdraw_get_money);
        if (orderWithdrawStatus == 1) {//待开红包
            String prefix = ResourceUtil.getString(R.string.pca_order_withdraw_waiting_open_prefix);
            String suffix = ResourceUtil.getString(R.string.pca_order_withdraw_waiting_open_suffix);
            btnName = ResourceUtil.getString(R.string.pca_order_withdraw_get_money);
            //设置顶部文案
            binding.prefixDesc.setVisibility(View.VISIBLE);
            binding.prefixDesc.setText(ResourceUtil.getString(R.string.pca_order_withdraw_waiting_open_congratulation));

            spannableStringBuilder.append(prefix);
            // The span starts at the prefix length. Example: with a 4-character prefix and amount
            // "8.8", start is 4 and end is 7, so only those three characters turn red.
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the suffix appended at the end from taking on the
            // colour.
            int start = spannableStringBuilder.length();
            spannableStringBuilder.append(moneyCountStr);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ColorResources.yxRed), start, start + moneyCountStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(suffix);

            binding.desc.setText(spannableStringBuilder);
            binding.withdrawContainer.setBackgroundResource(R.mipmap.order_packet_bnner_bg);
        } else if (orderWithdrawStatus == 2) {//开红包中
            String prefix = ResourceUtil.getString(R.string.pca_order_withdraw_opening_prefix);
            String suffix = ResourceUtil.getString(R.string.pca_order_withdraw_opening_suffix);
            btnName = ResourceUtil.getString(R.string.pca_order_withdraw_get_money);
            //设置顶部文案 隐藏
            binding.prefixDesc.setVisibility(View.GONE);
            spannableStringBuilder.append(prefix);
            int start = spannableStringBuilder.length();
            spannableStringBuilder.append(moneyCountStr);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ColorResources.yxRed), start, start + moneyCountStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(suffix);
            binding.desc.setText(spannableStringBuilder);
            binding.withdrawContainer.setBackgroundResource(R.mipmap.order_packet_bnner_bg);
        } else if (orderWithdrawStatus == 3) {//已拆开
            String prefix = ResourceUtil.getString(R.string.pca_order_withdraw_done_prefix);
            // From status 3 on, the button shows the check-detail label instead of the default.
            btnName = ResourceUtil.getString(R.string.pca_order_withdraw_check_detail);
            //隐藏标签
            binding.prefixDesc.setVisibility(View.GONE);

            // Status 3 ends the description with the amount and appends no suffix.
            spannableStringBuilder.append(prefix);
            int start = spannableStringBuilder.length();
            spannableStringBuilder.append(moneyCountStr);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ColorResources.yxRed), start, start + moneyCountStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.desc.setText(spannableStringBuilder);
            binding.withdrawContainer.setBackgroundResource(R.mipmap.order_packet_bnner_bg);
        } else if (orderWithdrawStatus == 4) {//提现失败
            String suffix = ResourceUtil.getString(R.string.pca_order_withdraw_fail_suffix);
            btnName = ResourceUtil.getString(R.string.pca_order_withdraw_check_detail);
            binding.prefixDesc.setVisibility(View.VISIBLE);
            //设置顶部文案
            binding.prefixDesc.setText(ResourceUtil.getString(R.string.pca_order_withdraw_fail_prefix));

            // No prefix is appended here, so start is 0 and the amount opens the description,
            // while the headline carries the failure text.
            int start = spannableStringBuilder.length();
            spannableStringBuilder.append(moneyCountStr);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ColorResources.yxRed), start, start + moneyCountStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(suffix);
            binding.desc.setText(spannableStringBuilder);
            // Statuses 4 and 5 use the disabled banner background and, further down, the black
            // button.
            binding.withdrawContainer.setBackgroundResource(R.mipmap.order_packet_bnner_disable_bg);
        } else if (orderWithdrawStatus == 5) {
            btnName = ResourceUtil.getString(R.string.pca_order_withdraw_check_detail);
            binding.prefixDesc.setVisibility(View.GONE);
            // Status 5 shows a fixed string with no amount and no colour span.
            binding.desc.setText(ResourceUtil.getString(R.string.pca_order_withdraw_finish));
            binding.withdrawContainer.setBackgroundResource(R.mipmap.order_packet_bnner_disable_bg);
        } else if (orderWithdrawStatus == 6) {
            btnName = ResourceUtil.getString(R.string.pca_order_withdraw_check_detail);
            String prefix = ResourceUtil.getString(R.string.pca_order_withdraw_money_done_activity_running);

            binding.prefixDesc.setVisibility(View.VISIBLE);
            binding.prefixDesc.setText(ResourceUtil.getString(R.string.pca_order_withdraw_status6_prefix));

            spannableStringBuilder.append(prefix);
            int start = spannableStringBuilder.length();
            spannableStringBuilder.append(moneyCountStr);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ColorResources.yxRed), start, start + moneyCountStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Status 6 sets no withdrawContainer background, so that view keeps the one from the
            // previous render.
            spannableStringBuilder.append("待提取进账");
            binding.desc.setText(spannableStringBuilder);
        }
        //设置推广标签
        if (TextUtils.isEmpty(vo.iconUrl)) {
            binding.orderWithdrawFlag.setVisibility(View.GONE);
        } else {
            binding.orderWithdrawFlag.setVisibility(View.VISIBLE);
            ImageLoader2.with(getContext()).load(vo.iconUrl).into(binding.orderWithdrawFlag);
        }

        // Only the two statuses with the disabled banner get the black button; every other status,
        // including unknown ones, gets the red button.
        if (orderWithdrawStatus == 4 || orderWithdrawStatus == 5) {
            binding.withdrawBtn.setBackground(ResourceUtil.getDrawable(R.drawable.shape_order_withdraw_btn_black_round));
        } else {//红色按钮
            binding.withdrawBtn.setBackground(ResourceUtil.getDrawable(R.drawable.shape_order_withdraw_btn_red_round));
        }
        binding.withdrawBtn.setText(btnName);
        // The text colour is set on every render, whatever the status.
        binding.withdrawBtn.setTextColor(ResourceUtil.getColor(R.color.white));

        // Each render replaces the listener. The lambda captures this call's vo and status, so a
        // click reports the last rendered status, while actionType comes from the field.
        binding.withdrawContainer.setOnClickListener(v -> {
            // The scheme opens first, whatever the actionType.
            SchemeRouter.openScheme(getContext(), vo.schemeUrl);
            if (actionType == 1) {
                OrderTracker.clickCashOut(vo.extra);
            } else if (actionType == 2) {
                // actionType 2 sends two events: one carrying the status and extra data, then one
                // with no arguments.
                OrderDetailTracker.clickCashout(orderWithdrawStatus, vo.extra);
                OrderDetailTracker.clickDingdanTixianNew();
            }
        });
    }
}
