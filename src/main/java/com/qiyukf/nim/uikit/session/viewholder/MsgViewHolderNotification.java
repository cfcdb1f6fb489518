/*
 * Shows a message's text content as a middle item without an avatar, parsed for emoticons and tag
 * links and made clickable. Inflation applies any tips text size and color from the UI
 * customization options. Binding hides the label when the content is empty.
 */
package com.qiyukf.nim.uikit.session.viewholder;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.qiyukf.nim.uikit.session.emoji.MoonUtil;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornImpl;
import com.qiyukf.unicorn.api.UICustomization;

public class MsgViewHolderNotification extends MsgViewHolderBase {
    public TextView notificationTextView;

    /**
     * Links are only tappable once LinkMovementMethod is installed; without it the parsed spans
     * render but ignore clicks.
     */
    private void handleTextNotification(String text) {
        MoonUtil.matchEmoticonAndATags(this.context, this.notificationTextView, text, this.message.getSessionId());
        this.notificationTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public String getDisplayText() {
        return this.message.getContent();
    }

    @Override
    public int getContentResId() {
        return R.layout.ysf_message_item_notification;
    }

    @Override
    public void inflateContentView() {
        this.notificationTextView = (TextView) this.view.findViewById(R.id.ysf_message_item_notification_label);
        UICustomization customization = UnicornImpl.getOptions().uiCustomization;
        if (customization != null) {
            // A size of zero or less and a color of 0 are treated as unset, which leaves the
            // layout's own values; a null customization skips both.
            if (customization.tipsTextSize > 0.0f) {
                this.notificationTextView.setTextSize(customization.tipsTextSize);
            }
            if (customization.tipsTextColor != 0) {
                this.notificationTextView.setTextColor(customization.tipsTextColor);
            }
        }
    }

    @Override
    public void bindContentView() {
        String text = getDisplayText();
        // TextUtils.isEmpty treats null and empty content alike.
        if (TextUtils.isEmpty(text)) {
            this.notificationTextView.setVisibility(View.GONE);
            return;
        }
        // Visibility is set in both branches, so if this holder is bound again after an empty
        // message, its label shows.
        this.notificationTextView.setVisibility(View.VISIBLE);
        handleTextNotification(text);
    }

    @Override
    public boolean isMiddleItem() {
        return true;
    }

    @Override
    public boolean showAvatar() {
        return false;
    }
}
