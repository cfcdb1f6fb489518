/*
 * Keeps a button enabled only while every bound field has text. Each added field gets a watcher
 * that re-checks all fields on every change. The check stops at the first empty field.
 */
package com.netease.epay.sdk.base.util;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.netease.epay.sdk.base.simpleimpl.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Enables a button only while every field bound to it has text.
 */
public class EditBindButtonUtil {
    private final View button;
    private final List<EditText> editTexts = new ArrayList<>();

    public EditBindButtonUtil(View button) {
        this.button = button;
        // The button is disabled at once, since with no fields bound update would enable it.
        button.setEnabled(false);
    }

    public void addEditText(EditText editText) {
        editTexts.add(editText);
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                update();
            }
        });
        // Re-checks now, so a field added with text already in it doesn't leave the button
        // disabled, and an empty one disables it.
        update();
    }

    private void update() {
        boolean allFilled = true;
        for (EditText editText : editTexts) {
            if (TextUtils.isEmpty(editText.getText())) {
                allFilled = false;
                break;
            }
        }
        button.setEnabled(allFilled);
    }
}
