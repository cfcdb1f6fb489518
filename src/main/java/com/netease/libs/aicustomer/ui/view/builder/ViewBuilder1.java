package com.netease.libs.aicustomer.ui.view.builder;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import router.SchemeRouter;
import com.netease.libs.aicustomer.ui.viewholder.ViewFactory;
import com.netease.libs.neimodel.ComplexTextVO;

import java.util.List;

/**
 * Type 1, rich text: the element's ComplexTextVO list becomes one text view. Text segments (type 1)
 * are joined in order with their own bold, underline, strike-through and font size (dp); a segment
 * with newParagraph ends its line; a segment with a schemeUrl is drawn blue and opens the URL
 * through SchemeRouter when tapped. Picture segments (type 2) are not drawn.
 */
public class ViewBuilder1 extends ViewBuilder {

    @Override
    protected void buildViews(List<View> out) {
        List<ComplexTextVO> items = contentList(ComplexTextVO.class);
        SpannableStringBuilder text = new SpannableStringBuilder();
        boolean clickable = false;
        final int linkColor = blueColor();
        for (final ComplexTextVO item : items) {
            if (item.type == 2 || item.value == null) {
                continue;
            }
            int start = text.length();
            text.append(item.value);
            int end = text.length();
            if (end > start) {
                if (item.bold) {
                    text.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (item.underLine) {
                    text.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (item.crossLine) {
                    text.setSpan(new StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (item.fontSize > 0) {
                    text.setSpan(new AbsoluteSizeSpan(item.fontSize, true), start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (!isEmpty(item.schemeUrl)) {
                    clickable = true;
                    text.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            SchemeRouter.route(widget.getContext(), item.schemeUrl);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(linkColor);
                            ds.setUnderlineText(item.underLine);
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            if (item.newParagraph) {
                text.append('\n');
            }
        }
        // A trailing paragraph break would leave an empty last line in the bubble.
        while (text.length() > 0 && text.charAt(text.length() - 1) == '\n') {
            text.delete(text.length() - 1, text.length());
        }
        if (text.length() == 0) {
            return;
        }
        TextView textView = obtainTextView(ViewFactory.TEXT_CONTAINER_POOL, textColor());
        textView.setText(text);
        textView.setMovementMethod(clickable ? LinkMovementMethod.getInstance() : null);
        out.add(textView);
    }
}
