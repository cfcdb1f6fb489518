/*
 * Binds an action-list message: a label and one inflated button per action in the template's list.
 * A button whose action type is "url" opens its target through onClickUrl. Any other type sends a
 * custom text message made from the target, the params and the button name.
 */
package com.qiyukf.unicorn.ui.viewholder.bot;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.basesdk.utils.system.ScreenUtils;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.protocol.attach.bot.notification.ActionListTemplate;

public class TemplateHolderActionList extends TemplateHolderBase {

    private TextView tvLabel;

    private LinearLayout llActionList;

    @Override
    public void inflateContentView() {
        tvLabel = findViewById(R.id.ysf_tv_action_list_label);
        llActionList = findViewById(R.id.ysf_ll_action_list_action_container);
    }

    @Override
    public int getContentResId() {
        return R.layout.ysf_message_item_action_list;
    }

    @Override
    public void bindContent() {
        final ActionListTemplate attachment = (ActionListTemplate) message.getAttachment();

        tvLabel.setText(attachment.getLabel());

        // Clearing first means a second bind of this holder does not stack new buttons after those
        // from an earlier message.
        llActionList.removeAllViews();
        for (final ActionListTemplate.Action action : attachment.getActionList()) {
            // Inflating against the container without attaching gives the button
            // LinearLayout.LayoutParams, which the cast below depends on.
            TextView button = (TextView) LayoutInflater.from(context)
                    .inflate(R.layout.ysf_message_item_bot_button, llActionList, false);
            button.setText(action.getP_name());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.equals("url", action.getType())) {
                        onClickUrl(action.getTarget());
                    } else {
                        sendCustomTextMessage(action.getTarget(), action.getParams(), action.getP_name());
                    }
                }
            });
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) button.getLayoutParams();
            // Every button, the first included, gets a 15dp gap above it.
            params.topMargin = ScreenUtils.dp2px(15);
            llActionList.addView(button, params);
        }
    }
}
