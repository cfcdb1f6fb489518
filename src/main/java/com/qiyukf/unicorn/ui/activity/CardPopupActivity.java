/*
 * Opens a screen for one bot card, asks the bot for the card's details and draws the answer. start
 * packs the session, label and target into the intent. onCreate builds the title and a scrolling
 * column of rows, registers the notification observer, then sends a RequestNotificationAttachment
 * for the target. When a NotifyNotificationAttachment carrying a CardPopupTemplate arrives, show
 * replaces the rows, and onDestroy unregisters the observer.
 */
package com.qiyukf.unicorn.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qiyukf.basesdk.utils.system.ScreenUtils;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.msg.MsgServiceObserve;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.unicorn.api2.session.SessionHelper;
import com.qiyukf.unicorn.protocol.attach.bot.NotifyNotificationAttachment;
import com.qiyukf.unicorn.protocol.attach.bot.RequestNotificationAttachment;
import com.qiyukf.unicorn.protocol.attach.bot.notification.CardDetailTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.CardPopupTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.CardTemplate;
import com.qiyukf.unicorn.ui.viewholder.bot.CardRender;

import java.util.List;

/**
 * The details of a bot card: asks the bot for the card's target and shows the rows it answers
 * with (a CardPopupTemplate), under the card's label.
 */
public class CardPopupActivity extends Activity {

    private static final String EXTRA_SESSION = "session_id";
    private static final String EXTRA_LABEL = "label";
    private static final String EXTRA_TARGET = "target";

    private LinearLayout rows;
    private TextView title;

    /**
     * Receives every custom notification while the screen is open. Anything that is not a notify
     * attachment with a card-popup template is ignored, so notifications meant for other screens
     * pass by.
     */
    private final Observer<CustomNotification> observer = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification notification) {
            if (notification.getAttachment() instanceof NotifyNotificationAttachment
                    && ((NotifyNotificationAttachment) notification.getAttachment()).getTemplate() instanceof CardPopupTemplate) {
                show((CardPopupTemplate) ((NotifyNotificationAttachment) notification.getAttachment()).getTemplate());
            }
        }
    };

    public static void start(Context context, String sessionId, String label, String target) {
        Intent intent = new Intent(context, CardPopupActivity.class);
        intent.putExtra(EXTRA_SESSION, sessionId);
        intent.putExtra(EXTRA_LABEL, label);
        intent.putExtra(EXTRA_TARGET, target);
        // A context that is not an Activity, such as the application, has no task to join, so
        // Android needs FLAG_ACTIVITY_NEW_TASK to start the screen from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = ScreenUtils.dp2px(15);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        title = new TextView(this);
        title.setText(getIntent().getStringExtra(EXTRA_LABEL));
        root.addView(title);
        rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(rows);
        root.addView(scroll);
        setContentView(root);

        // The observer is registered before the request is sent, so an answer that arrives at once
        // is not missed.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(observer, true);
        RequestNotificationAttachment request = new RequestNotificationAttachment();
        request.setTarget(getIntent().getStringExtra(EXTRA_TARGET));
        // The request names the card's target and goes to the session id that was passed to start.
        SessionHelper.sendCustomNotification(request, getIntent().getStringExtra(EXTRA_SESSION), false);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the same observer instance, so the service no longer calls into this
        // finished activity.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(observer, false);
        super.onDestroy();
    }

    private void show(CardPopupTemplate template) {
        // A template without a label keeps the label that came in the intent.
        if (template.getLabel() != null) {
            title.setText(template.getLabel());
        }
        // The old rows are cleared first, so a second answer replaces the rows instead of adding
        // to them.
        rows.removeAllViews();
        if (template.getList() == null) {
            return;
        }
        // Each group is a list of detail items, and each item becomes one horizontal row. For
        // example, two groups of three items give six rows, in order.
        for (List<CardDetailTemplate.Detail.DetailItem> group : template.getList()) {
            for (CardDetailTemplate.Detail.DetailItem item : group) {
                LinearLayout row = new LinearLayout(this);
                row.setOrientation(LinearLayout.HORIZONTAL);
                CardTemplate.CardItem[] cells = item.getCardItems();
                for (CardTemplate.CardItem cell : cells) {
                    if (cell != null) {
                        // Each non-null cell is drawn into the same row and is given the item's
                        // full cell count, with null cells included in that count.
                        CardRender.render(cell, row, cells.length, false);
                    }
                }
                rows.addView(row);
            }
        }
    }
}
