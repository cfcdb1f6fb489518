/*
 * Reformats its text on every change. afterTextChanged runs format, counts the digits before the
 * cursor with digitsBefore, and puts the cursor back behind the same digit with cursorFor. The
 * formatting flag blocks re-entry, because s.replace fires the watcher again.
 */
package com.netease.epay.sdk.base.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A number field that shows its digits in groups of four ("6222 0201 2345 6789"), as bank card
 * numbers are written; getTextWithoutSpace gives the digits alone.
 */
public class ContentWithSpaceEditText extends EditText {
    private static final int GROUP = 4;
    /**
     * With one space after every four digits, 23 digits need 5 spaces, so the length filter below
     * allows 28 characters.
     */
    private static final int MAX_DIGITS = 23;

    private boolean formatting;

    public ContentWithSpaceEditText(Context context) {
        super(context);
        init();
    }

    public ContentWithSpaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContentWithSpaceEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Only digits and spaces can be keyed in; format then drops the spaces and adds its own.
        setKeyListener(android.text.method.DigitsKeyListener.getInstance("0123456789 "));
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_DIGITS + MAX_DIGITS / GROUP)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                String formatted = format(s.toString());
                // Replacing only when the text differs is what stops the watcher from looping.
                if (!formatted.contentEquals(s)) {
                    formatting = true;
                    // The digit count is taken before the replace, because replacing the text
                    // moves the selection.
                    int digitsBeforeCursor = digitsBefore(s.toString(), getSelectionEnd());
                    s.replace(0, s.length(), formatted);
                    // Typing a fifth digit: "12345" with the cursor at 5 counts 5 digits, the text
                    // becomes "1234 5", and the cursor goes to 6.
                    setSelection(cursorFor(formatted, digitsBeforeCursor));
                    formatting = false;
                }
            }
        });
    }

    /**
     * The digits of text in groups of four, one space between groups.
     */
    public static String format(String text) {
        StringBuilder out = new StringBuilder();
        int digits = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Any other character, such as a pasted dash or space, is dropped.
            if (c < '0' || c > '9') {
                continue;
            }
            // A space goes in before the 5th, 9th, 13th and later group-starting digits.
            if (digits > 0 && digits % GROUP == 0) {
                out.append(' ');
            }
            out.append(c);
            digits++;
        }
        return out.toString();
    }

    private static int digitsBefore(String text, int end) {
        int count = 0;
        // The min keeps an end past the text in range, and a negative end counts nothing.
        for (int i = 0; i < Math.min(end, text.length()); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                count++;
            }
        }
        return count;
    }

    private static int cursorFor(String formatted, int digits) {
        if (digits <= 0) {
            return 0;
        }
        int seen = 0;
        for (int i = 0; i < formatted.length(); i++) {
            if (formatted.charAt(i) != ' ') {
                seen++;
                if (seen == digits) {
                    return i + 1;
                }
            }
        }
        // When there are fewer digits than asked for, the cursor goes to the end.
        return formatted.length();
    }

    /**
     * The field's digits without the spaces.
     */
    public String getTextWithoutSpace() {
        return getText() == null ? "" : getText().toString().replace(" ", "");
    }
}
