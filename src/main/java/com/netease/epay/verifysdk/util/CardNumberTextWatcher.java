/*
 * Formats an EditText's content as a card number with a space after every four characters, using
 * the three TextWatcher callbacks in order. beforeTextChanged records the old length and space
 * count and empties the buffer. onTextChanged copies the new text into the buffer and decides
 * whether to reformat. afterTextChanged rebuilds the spacing, writes the text back and moves the
 * cursor past any spaces it added. Constructing the watcher registers it on the field.
 */
package com.netease.epay.verifysdk.util;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

public class CardNumberTextWatcher implements TextWatcher {
    private EditText editText;
    private int maxLength = 31;
    private int previousLength = 0;
    /**
     * Set while a reformat is under way, so that the callbacks fired by setText inside
     * afterTextChanged do not start a second format.
     */
    private boolean pendingFormat = false;
    private int previousSpaceCount = 0;
    private StringBuffer digits = new StringBuffer();

    public CardNumberTextWatcher(EditText mtext, int maxLength) {
        this.editText = mtext;
        this.maxLength = maxLength;
        mtext.addTextChangedListener(this);
    }

    public static void attach(EditText editText) {
        new CardNumberTextWatcher(editText, 31);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousLength = s.length();
        if (digits.length() > 0) {
            digits.delete(0, digits.length());
        }
        previousSpaceCount = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == ' ') {
                previousSpaceCount++;
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int length = s.length();
        // 将原输入内容及新增的字符串添加到数字数组里
        digits.append(s.toString());
        // 分析数组，来判断现在需不需要进行格式化
        pendingFormat = (length != previousLength) && (length > 3) && !pendingFormat;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (pendingFormat) {
            int newCursorLocation = editText.getSelectionEnd();
            int currentSpaceCount = 0;
            // 删除所有空格字符
            for (int i = 0; i < digits.length(); ) {
                if (digits.charAt(i) == ' ')
                    digits.deleteCharAt(i);
                else
                    i++;
            }
            // 重新添加空格字符
            for (int i = 0; i < digits.length(); ) {
                // Spaces go at indexes 4, 9, 14, 19 and 24 of the growing buffer, which is after
                // each group of four characters. For example, "12345678" becomes "1234 5678". No
                // spaces are added after index 24.
                if (i == 4 || i == 9 || i == 14 || i == 19 || i == 24) {
                    digits.insert(i, ' ');
                    currentSpaceCount++;
                }
                i++;
            }
            // The cursor moves right by the number of spaces added since the edit. For example,
            // typing a fifth digit into "1234" gives selection end 5 and one new space, so the
            // cursor lands at 6.
            if (currentSpaceCount > previousSpaceCount) {
                newCursorLocation = newCursorLocation + (currentSpaceCount - previousSpaceCount);
            }
            char[] finalStr = new char[digits.length()];
            digits.getChars(0, digits.length(), finalStr, 0);
            String text = digits.toString();
            if (newCursorLocation > text.length()) {
                newCursorLocation = text.length();
            } else if (newCursorLocation < 0) {
                newCursorLocation = 0;
            }
            editText.setText(text);
            Editable etable = editText.getText();
            // After being clamped to the text bounds, the cursor is also capped at maxLength,
            // which attach sets to 31.
            Selection.setSelection(etable, newCursorLocation >= maxLength ? maxLength : newCursorLocation);
            // Reset our pending format flag
            pendingFormat = false;
        }
    }

}
