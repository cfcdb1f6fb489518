/*
 * Builds a message bubble in code from three parts that subclasses supply: a header string, a list
 * of entries and a footer string. addContentLayout creates the column once and adds it to the
 * container. bindContentView fills it for each message, hides an empty header or footer, rebuilds
 * one tappable TextView per entry and passes each tap to onItemClick with that entry.
 */
package com.qiyukf.unicorn.ui.viewholder;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.basesdk.utils.system.ScreenUtils;
import com.qiyukf.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.qiyukf.unicorn.util.HtmlEx;

import java.util.List;

/**
 * A bubble with a header text, a list of tappable entries and a footer text (plain or rich).
 */
public abstract class MsgViewHolderClickableList<T> extends MsgViewHolderBase {

    /**
     * The bubble's column: header, entries, footer, and what subclasses add below.
     */
    protected LinearLayout content;
    private TextView header;
    private LinearLayout entries;
    private TextView footer;

    public abstract List<T> getEntryList();

    public abstract void setItemText(TextView tv, T item);

    public abstract void onItemClick(T entry);

    public abstract String getHeaderString();

    public abstract String getFooterString();

    public boolean isHeaderRichText() {
        return false;
    }

    public boolean isFooterRichText() {
        return false;
    }

    public boolean isRobotNewStyle() {
        return false;
    }

    @Override
    public int getContentResId() {
        // The bubble is built in code by addContentLayout, so no layout resource id is given.
        return 0;
    }

    @Override
    public void addContentLayout() {
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = ScreenUtils.dp2px(10);
        content.setPadding(padding, padding, padding, padding);
        header = new TextView(context);
        entries = new LinearLayout(context);
        entries.setOrientation(LinearLayout.VERTICAL);
        footer = new TextView(context);
        content.addView(header);
        content.addView(entries);
        content.addView(footer);
        contentContainer.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The same column is also handed to the base class as thumbUpLayout.
        thumbUpLayout = content;
    }

    @Override
    public void inflateContentView() {
    }

    @Override
    public void bindContentView() {
        setText(header, getHeaderString(), isHeaderRichText());
        setText(footer, getFooterString(), isFooterRichText());
        // Entry views are rebuilt on every bind because a reused holder may have shown another
        // message. A null list leaves the entries empty.
        entries.removeAllViews();
        List<T> list = getEntryList();
        if (list == null) {
            return;
        }
        for (final T entry : list) {
            TextView item = new TextView(context);
            item.setPadding(0, ScreenUtils.dp2px(5), 0, ScreenUtils.dp2px(5));
            // Subclasses decide each entry's text and style through setItemText.
            setItemText(item, entry);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each listener holds its own final entry, so a tap reports the entry that was
                    // tapped.
                    onItemClick(entry);
                }
            });
            entries.addView(item);
        }
    }

    private void setText(TextView view, String text, boolean rich) {
        // Null or empty text hides the view, and View.GONE gives its space to the other parts.
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        if (rich) {
            // Rich text is drawn by HtmlEx with the message's session id. Plain text gets
            // LinkMovementMethod, which lets clickable spans in it respond to taps.
            HtmlEx.displayHtmlText(view, text, 0, message.getSessionId());
        } else {
            view.setText(text);
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
