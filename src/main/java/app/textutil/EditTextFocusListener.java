/*
 * Trims the stored EditText to maxLength through EditTextUtil.limitTextLength when focus leaves;
 * gaining focus does nothing, and the view passed in is ignored in favour of the stored field.
 */
package app.textutil;

import android.view.View;
import android.widget.EditText;

import app.util3.EditTextUtil;

public class EditTextFocusListener implements View.OnFocusChangeListener {
    public int maxLength = 0;
    public EditText editText = null;
    public EditTextFocusListener(int max, EditText editText) {
        maxLength = max;
        this.editText = editText;
    }

    @Override public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            EditTextUtil.limitTextLength(editText, maxLength);
        }

    }
}
