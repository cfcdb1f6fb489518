/*
 * Focus listener that trims the watched EditText to maxLength through EditTextUtil.limitTextLength
 * each time focus leaves the field; gaining focus does nothing.
 */
package app.text2;

import android.view.View;
import android.widget.EditText;

import app.util.EditTextUtil;

public class EditTextFocusChangeListener implements View.OnFocusChangeListener {
    public int maxLength;
    public EditText editText;
    /**
     * @param maxLength 最大输入的字符量
     */
    public EditTextFocusChangeListener(int maxLength, EditText editText) {
        this.maxLength = maxLength;
        this.editText = editText;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            EditTextUtil.limitTextLength(editText, maxLength);
        }
    }
}
