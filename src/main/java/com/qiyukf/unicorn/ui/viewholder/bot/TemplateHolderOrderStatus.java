/*
 * Renders a bot order-status message as a label above a column that holds a grey title and then
 * one button per action from the attachment. Each bind rebuilds that column from scratch. A button
 * whose type is "url" and whose target is non-empty passes the target to the app's URL listener.
 * Every other button sends a custom text message built from its target, params and label.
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
import com.qiyukf.unicorn.protocol.attach.bot.notification.OrderStatusTemplate;

/**
 * 订单状态
 */
public class TemplateHolderOrderStatus extends TemplateHolderBase {

    private TextView tvLabel;
    private LinearLayout actionContainer;

    @Override
    public int getContentResId() {
        return R.layout.ysf_message_item_order_status;
    }

    @Override
    public void inflateContentView() {
        tvLabel = findViewById(R.id.ysf_tv_order_status_label);
        actionContainer = findViewById(R.id.ysf_order_status_action_container);
    }

    @Override
    public void bindContent() {
        OrderStatusTemplate template = (OrderStatusTemplate) message.getAttachment();
        tvLabel.setText(template.getLabel());
        // The holder can be bound again for another message, so old views are removed first.
        // Without this, titles and buttons would pile up.
        actionContainer.removeAllViews();

        // Inflating with the container as parent but not attaching yields
        // LinearLayout.LayoutParams, which the cast further down relies on.
        TextView tvTitle = (TextView) LayoutInflater.from(context).inflate(R.layout.ysf_message_item_bot_text, actionContainer, false);
        // Size is in sp, the unit of TextView.setTextSize(float).
        tvTitle.setTextSize(14);
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.ysf_grey_666666));
        tvTitle.setText(template.getTitle());
        actionContainer.addView(tvTitle);

        for (OrderStatusTemplate.Action action : template.getActionList()) {
            TextView tvAction = (TextView) LayoutInflater.from(context).inflate(R.layout.ysf_message_item_bot_button, actionContainer, false);
            tvAction.setText(action.getValid_operation());
            tvAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A "url" action with an empty target falls through to sending a message. When
                    // no URL listener is set, a valid URL tap does nothing.
                    if ("url".equals(action.getType()) && !TextUtils.isEmpty(action.getTarget())) {
                        OnMessageItemClickListener listener = UnicornImpl.getOptions().onMessageItemClickListener;
                        if (listener != null) {
                            listener.onURLClicked(context, action.getTarget());
                        }
                    } else {
                        // Passes the action's target and params to sendCustomTextMessage, with the
                        // button label as the third argument.
                        sendCustomTextMessage(action.getTarget(), action.getParams(), action.getValid_operation());
                    }
                }
            });
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvAction.getLayoutParams();
            // A 10 dp top margin separates each button from the row above it.
            lp.topMargin = ScreenUtils.dp2px(10);
            actionContainer.addView(tvAction, lp);
        }
    }
}
