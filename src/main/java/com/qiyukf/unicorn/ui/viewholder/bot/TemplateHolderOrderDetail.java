/*
 * Shows an order detail card with a label, status, recipient name and address. When an order
 * number is present, it also shows that number and one grey 14sp line for each entry in the date
 * list. The whole card is clickable: a tap passes the template URL to the host's
 * OnMessageItemClickListener from UnicornImpl options. Nothing happens when the URL is empty or no
 * listener is set. A null attachment returns early and leaves the views as an earlier bind set
 * them.
 */
package com.qiyukf.unicorn.ui.viewholder.bot;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qiyukf.basesdk.utils.system.ScreenUtils;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornImpl;
import com.qiyukf.unicorn.api.OnMessageItemClickListener;
import com.qiyukf.unicorn.protocol.attach.bot.notification.OrderDetailTemplate;

/**
 * 订单详情
 */
public class TemplateHolderOrderDetail extends TemplateHolderBase {

    public TextView tvLabel;
    public TextView tvState;
    public TextView tvPerson;
    public TextView tvAddress;

    public View orderContainer;
    public TextView tvOrder;
    public LinearLayout llOrder;
    public LinearLayout llMessageItemDetailParent;

    @Override
    public int getContentResId() {
        return R.layout.ysf_message_item_order_detail;
    }

    @Override
    public void inflateContentView() {
        this.tvLabel = findViewById(R.id.ysf_tv_order_detail_label);
        this.tvState = findViewById(R.id.ysf_tv_order_detail_status);
        this.tvPerson = findViewById(R.id.ysf_tv_order_detail_person);
        this.tvAddress = findViewById(R.id.ysf_tv_order_detail_address);
        this.orderContainer = findViewById(R.id.ysf_ll_order_detail_order_container);
        this.tvOrder = findViewById(R.id.ysf_tv_order_detail_order);
        this.llOrder = findViewById(R.id.ysf_ll_order_detail_order_item_container);
        this.llMessageItemDetailParent = findViewById(R.id.ll_message_item_detail_parent);
    }

    @Override
    public void bindContent() {
        final OrderDetailTemplate template = (OrderDetailTemplate) message.getAttachment();
        // An early return here leaves the text, visibility and click listener from any previous
        // bind in place.
        if (template == null) {
            return;
        }

        tvLabel.setText(template.getLabel());
        tvState.setText(template.getStatus());
        tvPerson.setText(template.getUser_name());
        tvAddress.setText(template.getAddress());

        if (!TextUtils.isEmpty(template.getOrderNo())) {
            orderContainer.setVisibility(View.VISIBLE);
            tvOrder.setText(template.getOrderNo());
            // The date rows are cleared before adding new ones so a rebind does not duplicate
            // them; in the other branch the stale rows stay, but their container is hidden.
            llOrder.removeAllViews();

            for (String date : template.getDateList()) {
                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.ysf_message_item_bot_text, llOrder, false);
                // The single-argument setTextSize treats 14 as scaled pixels.
                textView.setTextSize(14);
                textView.setTextColor(ContextCompat.getColor(context, R.color.ysf_grey_666666));
                textView.setText(date);
                // These are LinearLayout params because the view was inflated against llOrder; the
                // 2dp top margin spaces out consecutive date lines.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView
                        .getLayoutParams();
                layoutParams.topMargin = ScreenUtils.dp2px(2);
                llOrder.addView(textView, layoutParams);
            }

        } else {
            orderContainer.setVisibility(View.GONE);
        }

        llMessageItemDetailParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is checked at click time rather than bind time, so the card always takes
                // clicks but ignores them when the URL is empty.
                if (!TextUtils.isEmpty(template.getUrl())) {
                    // The listener is read from the options on each click, so one registered after
                    // this bind still receives the URL.
                    OnMessageItemClickListener onMessageItemClickListener = UnicornImpl
                            .getOptions().onMessageItemClickListener;
                    if (onMessageItemClickListener != null) {
                        onMessageItemClickListener.onURLClicked(context, template.getUrl());
                    }
                }
            }
        });
    }
}
