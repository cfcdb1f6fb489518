/*
 * Attaches itself to an EditText and rewrites each edit so that digits appear in groups of four
 * separated by single spaces, with the cursor kept in step. beforeTextChanged counts the old
 * spaces, onTextChanged copies the new text and decides whether to format, and afterTextChanged
 * rebuilds the text. setText re-enters the watcher while formatPending is true, so the nested
 * onTextChanged clears the flag and the nested pass does nothing.
 */
package com.netease.epay.verifysdk.util;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

public class CardNumberFormatter implements TextWatcher {
    public EditText editText;
    public int maxLength = 31;
    public int previousLength = 0;
    public boolean formatPending = false;
    public int spaceCount = 0;
    public StringBuffer digits = new StringBuffer();

    public CardNumberFormatter(EditText editText, int maxLength) {
        this.editText = editText;
        this.maxLength = maxLength;
        editText.addTextChangedListener(this);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousLength = s.length();
        if (digits.length() > 0)
            digits.delete(0, digits.length());
        spaceCount = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == ' ')
                ++spaceCount;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int currentLength = s.length();
        digits.append(s.toString());
        // The flag toggles: an edit that changes the length and leaves more than three characters
        // sets it, and the re-entrant call from setText finds it set and clears it.
        if (currentLength != previousLength && currentLength > 3 && !formatPending) {
            formatPending = true;
        } else {
            formatPending = false;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatPending) {
            int userPos = editText.getSelectionEnd();

            int i = 0;
            while (i < digits.length()) {
                if (digits.charAt(i) == ' ')
                    digits.deleteCharAt(i);
                else
                    i++;
            }

            int spaceIncrement = 0;

            // Each insertion lengthens the buffer, so indices 4, 9, 14, 19 and 24 fall after every
            // fourth digit; 123456789 becomes 1234 5678 9.
            for (i = 0; i < digits.length(); i++) {
                if (i == 4
                        || i == 9
                        || i == 14
                        || i == 19
                        || i == 24) {
                    digits.insert(i, ' ');
                    ++spaceIncrement;
                }
            }
            // Moves the cursor past newly added spaces. Typing 5 after 1234 gives 1234 5, one
            // space more than before, so the cursor moves from 5 to 6.
            if (spaceIncrement > spaceCount)
                userPos += (spaceIncrement - spaceCount);

            char[] content = new char[digits.length()];
            digits.getChars(0, digits.length(), content, 0);

            String newStr = digits.toString();
            if (userPos > newStr.length()) {
                userPos = newStr.length();
            }else if (userPos < 0){
                userPos = 0;
            }
            editText.setText(newStr);
            Editable editable = editText.getText();
            // maxLength only caps the cursor position here; the text itself is not shortened.
            Selection.setSelection(editable, userPos >= maxLength ? maxLength : userPos);

            formatPending = false;
        }
    }

    public static void attach(EditText editText) {
        new CardNumberFormatter(editText, 31);
    }
}
