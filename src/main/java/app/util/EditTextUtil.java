/*
 * Truncates an EditText's content to a maximum length and keeps the cursor in range.
 */
package app.util;

import android.text.Editable;
import android.text.Selection;
import android.widget.EditText;

public class EditTextUtil {
    /**
     * 长度限制
     */
    public static void limitTextLength(EditText editText, int length) {
        if (editText == null || length < 0) {
            return;
        }
        Editable editable = editText.getText();
        int len = editable.length();
        if (len <= length) {
            return;
        }

        // The cursor end is saved before setText, which replaces both the text and the selection,
        // and is then clamped. With length 5 and "abcdefg", a cursor at 7 moves to 5, while a
        // cursor at 3 stays at 3.
        int selEndIndex = Selection.getSelectionEnd(editable);
        String str = editable.toString();
        //截取新字符串
        String newStr = str.substring(0, length);
        editText.setText(newStr);
        editable = editText.getText();
        Selection.setSelection(editable, selEndIndex > editable.length() ? editable.length() : selEndIndex);
    }
}
