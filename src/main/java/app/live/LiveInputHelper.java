package app.live;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

/**
 * Sets up the live room's comment box: one line of text whose keyboard action is Send, which the
 * room's editor-action listener turns into a comment.
 */
public class LiveInputHelper {

    public static void init(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEND);
    }
}
