/*
 * Renders a logistics notification: bindContent reads the LogisticTemplate from the message, fills
 * the label and title, and calls showItems to build one row per tracking entry inside
 * llLogisticInfo. When there are more than MAX_SHOW_ITEM entries and the template is not flagged
 * as complete, only the first few rows show and vMore is visible. Clicking vMore sets that flag on
 * the attachment itself, so a later bind of the same message shows the full list. An optional
 * footer action opens its target through onClickUrl. inflateContentView has to run before
 * bindContent, because it resolves every view field and registers the vMore listener.
 */
package com.qiyukf.unicorn.ui.viewholder.bot;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.basesdk.utils.system.ScreenUtils;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.protocol.attach.bot.notification.LogisticTemplate;

import java.util.List;

/**
 * 物流
 */
public class TemplateHolderLogistic extends TemplateHolderBase implements View.OnClickListener {

    public TextView tvLabel;
    public TextView tvTitle;
    public LinearLayout llLogisticInfo;
    public View vMore;

    public View actionContainer;
    public TextView tvAction;

    /**
     * Row cap while the list is collapsed, tested with a strict greater-than: 5 entries show rows
     * 0 to 2 plus vMore, while exactly 3 entries show all rows and keep vMore hidden.
     */
    public static final int MAX_SHOW_ITEM = 3;

    @Override
    public int getContentResId() {
        return R.layout.ysf_message_item_logistic;
    }

    @Override
    public void inflateContentView() {
        this.tvLabel = findViewById(R.id.ysf_tv_logistic_label);
        this.tvTitle = findViewById(R.id.ysf_tv_logistic_title);
        this.llLogisticInfo = findViewById(R.id.ysf_logistic_transport_info);
        this.vMore = findViewById(R.id.ysf_logistic_more_layout);
        this.actionContainer = findViewById(R.id.ysf_bot_footer_layout);
        this.tvAction = findViewById(R.id.ysf_bot_footer_text);

        // Only vMore is routed to this holder's onClick; the footer text gets its own listener in
        // bindContent.
        vMore.setOnClickListener(this);
    }

    @Override
    public void bindContent() {
        final LogisticTemplate template = (LogisticTemplate) message.getAttachment();
        tvLabel.setText(template.getLabel());
        tvTitle.setText(template.getTitle().getLabel());

        if (template.getLogisticList().size() > MAX_SHOW_ITEM && !template.isShowComplete()) {
            // 显示物流信息和查看全部
            vMore.setVisibility(View.VISIBLE);
            showItems(template.getLogisticList(), MAX_SHOW_ITEM);
        } else {
            // 显示全部物流信息
            vMore.setVisibility(View.GONE);
            showItems(template.getLogisticList(), template.getLogisticList().size());
        }

        // 底部链接
        if (template.getAction() != null) {
            actionContainer.setVisibility(View.VISIBLE);
            tvAction.setText(template.getAction().getP_name());
            // A fresh listener is set on each bind and replaces the old one, so the footer always
            // opens the target of the template bound most recently.
            tvAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickUrl(template.getAction().getTarget());
                }
            });
        } else {
            actionContainer.setVisibility(View.GONE);
        }
    }

    private void showItems(List<LogisticTemplate.Logistic> logisticList, int showCount) {
        // Existing rows are cleared first so that rebinding or expanding redraws the list instead
        // of appending to rows from an earlier call.
        llLogisticInfo.removeAllViews();

        // The two lines clamp showCount to the range 0 to size: a request for 3 with only 2
        // entries gives 2, and a negative request gives 0.
        showCount = Math.max(0, showCount);
        showCount = Math.min(logisticList.size(), showCount);

        for (int i = 0; i < showCount; i++) {
            LogisticTemplate.Logistic item = logisticList.get(i);
            View itemView = LayoutInflater.from(context).inflate(R.layout.ysf_message_item_logistic_item, llLogisticInfo, false);
            View vIcon = itemView.findViewById(R.id.ysf_iv_logistic_icon);
            View vLine = itemView.findViewById(R.id.ysf_logistic_line);
            TextView tvTransportMsg = itemView.findViewById(R.id.ysf_tv_logistic_transport_message);
            TextView tvTransportTime = itemView.findViewById(R.id.ysf_tv_logistic_transport_time);

            tvTransportMsg.setText(item.getLogistic());
            tvTransportTime.setText(item.getTimestamp());

            // 以下是UI样式
            boolean isHead = i == 0;
            // Only the first row (i == 0) is marked selected, so it can be styled apart from the
            // rest; its line also gets 20dp top padding, while every other row gets none.
            vIcon.setSelected(isHead);
            vLine.setPadding(0, isHead ? ScreenUtils.dp2px(20) : 0, 0, 0);
            tvTransportMsg.setSelected(isHead);
            tvTransportTime.setSelected(isHead);

            llLogisticInfo.addView(itemView);
        }
    }

    @Override
    public void onClick(View v) {
        // Expanding writes the flag into the attachment so the choice survives later binds, then
        // hides vMore and redraws every entry in place.
        if (v == vMore) {
            final LogisticTemplate template = (LogisticTemplate) message.getAttachment();
            template.setShowComplete(true);
            vMore.setVisibility(View.GONE);
            showItems(template.getLogisticList(), template.getLogisticList().size());
        }
    }
}
