package input;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.util.EditTextUtil;

/**
 * Cuts the text to maxLength as it is typed; app.text2.EditTextFocusChangeListener does the same
 * when the field loses focus.
 */
public class EditTextWatcher implements TextWatcher {
    public int maxLength;
    public EditText editText;

    public EditTextWatcher(int maxLength, EditText editText) {
        this.maxLength = maxLength;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        EditTextUtil.limitTextLength(editText, maxLength);
    }
}
