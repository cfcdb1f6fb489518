/*
 * Renders a self-service card message as a row of tappable cards. inflateContentView sets the
 * padding, computes the card width and finds the container. bindContentView then rebuilds one item
 * view per SelfCardEntry and reports exposure last. Clicks go to the optional statistic listener
 * and then to onEntryClick with the entry's type, url, text and faq id.
 */
package com.qiyukf.unicorn.ui.viewholder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.nim.uikit.ImageLoaderKit;
import com.qiyukf.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornImpl;
import com.qiyukf.unicorn.api.OnStatisticListener;
import com.qiyukf.unicorn.api2.attachment.SelfServiceCardAttachment;
import com.qiyukf.unicorn.api2.model.SelfCardEntry;
import com.qiyukf.unicorn.api2.session.SessionManager;
import com.qiyukf.unicorn.util.DisplayUtils;

import java.util.List;

public class MsgViewHolderSelfServiceCard extends MsgViewHolderBase {

    private LinearLayout cardContainer;
    private int cardDividerWidth;
    private int cardWidth;
    private OnStatisticListener onStatisticListener;

    /**
     * The listener is read only once, at construction.
     */
    public MsgViewHolderSelfServiceCard() {
        onStatisticListener = UnicornImpl.getOptions().onStatisticListener;
    }

    /**
     * Precondition: the bound message's attachment must be a SelfServiceCardAttachment, or this
     * cast throws ClassCastException.
     */
    private List<SelfCardEntry> getCardList() {
        SelfServiceCardAttachment attachment = (SelfServiceCardAttachment) message.getAttachment();
        return attachment.getCardList();
    }

    private void onCardClick(SelfCardEntry entry) {
        if (onStatisticListener != null) {
            // A null url is reported as an empty string.
            onStatisticListener.onStatisticNotify("click_autohelp_selfservice", entry.getType(),
                    entry.getText(), entry.getUrl() == null ? "" : entry.getUrl());
        }
        onEntryClick(entry.getType(), entry.getUrl(), entry.getText(), entry.getFaqId());
    }

    /**
     * Reports each entry at most once. hasShown lives on the entry objects the attachment keeps,
     * so rebinding the same message skips entries already reported.
     */
    private void showSelfCard() {
        int staffType = SessionManager.getInstance().getStaffType(message.getSessionId());
        // Only staff type 1 produces exposure reports.
        if (staffType != 1) {
            return;
        }
        List<SelfCardEntry> cardList = getCardList();
        if (cardList == null || cardList.size() == 0 || onStatisticListener == null) {
            return;
        }

        for (int i = 0; i < cardList.size(); i++) {
            SelfCardEntry entry = cardList.get(i);
            if (!entry.isHasShown()) {
                entry.setHasShown(true);
                onStatisticListener.onStatisticNotify("show_autohelp_selfservice", entry.getType(),
                        entry.getText());
            }
        }
    }

    @Override
    public int getContentResId() {
        return R.layout.ysf_item_self_service_card;
    }

    @Override
    public void inflateContentView() {
        view.setPadding(DisplayUtils.dipToPx(context, 10), DisplayUtils.dipToPx(context, 6),
                0, DisplayUtils.dipToPx(context, 6));
        cardDividerWidth = DisplayUtils.dipToPx(context, 6);
        // Fits about 5.3 cards into the screen width after five gaps and the left padding. Example
        // on a 1080px screen where 6dp is 18px and 10dp is 30px: (1080 - 90 - 30) / 5.3 = 181px.
        // That leaves room for five full cards plus part of a sixth.
        cardWidth = (int) ((context.getResources().getDisplayMetrics().widthPixels - cardDividerWidth * 5
                - DisplayUtils.dipToPx(context, 10)) / 5.3);
        cardContainer = findViewById(R.id.ysf_card_list);
    }

    @Override
    public void bindContentView() {
        List<SelfCardEntry> cardList = getCardList();
        if (cardList != null && !cardList.isEmpty()) {
            // Clears the items from an earlier bind so that rebinding does not append duplicates.
            cardContainer.removeAllViews();
            for (final SelfCardEntry entry : cardList) {
                // Giving a parent with attachToRoot false keeps the XML layout params, which the
                // MarginLayoutParams cast below relies on.
                View itemView = LayoutInflater.from(context).inflate(R.layout.ysf_message_item_self_service_card,
                        contentContainer, false);
                ImageView imageView = itemView.findViewById(R.id.card_icon);
                ImageLoaderKit.displayImage(entry.getIcon(), imageView, DisplayUtils.dipToPx(context, 27),
                        DisplayUtils.dipToPx(context, 27));
                TextView textView = itemView.findViewById(R.id.card_name);
                textView.setText(entry.getText());
                // The item background must be a GradientDrawable. Color.parseColor throws if
                // backgroundColor is not a valid color string.
                GradientDrawable drawable = (GradientDrawable) itemView.getBackground();
                drawable.setColor(Color.parseColor(entry.getBackgroundColor()));
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCardClick(entry);
                    }
                });
                cardContainer.addView(itemView);
                // Width and margin are changed on the params the container already holds, and they
                // take effect on its next layout pass.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
                layoutParams.width = cardWidth;
                layoutParams.rightMargin = cardDividerWidth;
            }
        }
        showSelfCard();
    }

    /**
     * Zero bubble backgrounds and no avatar leave the row to draw only its own item backgrounds.
     */
    @Override
    public int leftBackground() {
        return 0;
    }

    @Override
    public int rightBackground() {
        return 0;
    }

    @Override
    public boolean showAvatar() {
        return false;
    }
}
