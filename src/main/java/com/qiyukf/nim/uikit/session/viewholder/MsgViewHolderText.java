/*
 * Shows a text message in a padded TextView built in code. SpanUtil turns web addresses into
 * spans, and LinkMovementMethod makes them tappable. The text colour for each direction comes from
 * the host's UI customization, and the view's original colours are restored when no colour is set.
 */
package com.qiyukf.nim.uikit.session.viewholder;

import android.content.res.ColorStateList;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.qiyukf.basesdk.utils.system.ScreenUtils;
import com.qiyukf.nim.uikit.session.helper.SpanUtil;
import com.qiyukf.unicorn.UnicornImpl;
import com.qiyukf.unicorn.api.UICustomization;

/**
 * A text message, its web addresses linked, in the host app's text colours.
 */
public class MsgViewHolderText extends MsgViewHolderBase {

    protected TextView textView;

    private ColorStateList defaultTextColors;

    @Override
    public int getContentResId() {
        return 0;
    }

    @Override
    public void addContentLayout() {
        textView = new TextView(context);
        // Saved before any custom colour is applied, so a reused cell can go back to the default
        // colours.
        defaultTextColors = textView.getTextColors();
        int padding = ScreenUtils.dp2px(10);
        textView.setPadding(padding, padding, padding, padding);
        // Without a movement method the link spans would show but would not respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        contentContainer.addView(textView);
        thumbUpLayout = textView;
    }

    @Override
    public void inflateContentView() {
    }

    @Override
    public void bindContentView() {
        // A null content is bound as an empty string.
        textView.setText(SpanUtil.replaceWebLinks(context, message.getContent() == null ? "" : message.getContent()));
        UICustomization customization = UnicornImpl.getOptions() == null ? null : UnicornImpl.getOptions().uiCustomization;
        if (customization != null) {
            int color = isReceivedMessage() ? customization.textMsgColorLeft : customization.textMsgColorRight;
            // A colour of 0 means no custom colour is set for this direction.
            if (color != 0) {
                textView.setTextColor(color);
            } else {
                textView.setTextColor(defaultTextColors);
            }
        }
    }
}
