/*
 * Cuts an EditText's content down to a maximum length and keeps the cursor within the shorter
 * text.
 */
package app.util3;

import android.text.Editable;
import android.text.Selection;
import android.widget.EditText;

public class EditTextUtil {
    /**
     * setText resets the selection, so the old end is read first and then clamped: maxLength 5
     * with the cursor at 8 leaves it at 5. Null views and negative limits are ignored. The cut
     * keeps plain text only, so spans are dropped.
     */
    public static void limitTextLength(EditText editText, int maxLength) {
        if (editText == null || maxLength < 0) {
            return;
        }
        Editable text = editText.getText();
        if (text.length() > maxLength) {
            int selectionEnd = Selection.getSelectionEnd(text);
            editText.setText(text.toString().substring(0, maxLength));
            Editable truncatedText = editText.getText();
            if (selectionEnd > truncatedText.length()) {
                selectionEnd = truncatedText.length();
            }
            Selection.setSelection(truncatedText, selectionEnd);
        }
    }
}
