/*
 * Reformats the text of a clearable edit field on every change. It strips the gap string,
 * reinserts it after every segmentationNum characters, optionally caps the length and upper-cases,
 * then writes the result back with setText and moves the cursor to the matching spot. Settings
 * come from layout attributes through readAttributes, or from the setters. SegTextListener objects
 * registered with addListener receive each formatted string, and with contextMenuDisabled set,
 * long-press selection and context-menu actions are switched off.
 */
package com.netease.yanxuan.common.view.clearedittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.netease.yanxuan.R;

import java.util.ArrayList;
import java.util.Locale;

public class AutoSegEditText extends ClearEditText {
    public int segmentationNum;                            // 自动分隔数字串（如：手机号），填写0为不分隔
    public String segGapString;                            // 分隔符
    /**
     * Created lazily by addListener and stays null until the first listener is added, which
     * notifyListeners tolerates.
     */
    public ArrayList<SegTextListener> segListeners;
    public int maxLength;                                 // 限制文本最大长度, 填写小于等于0时不限制长度
    /**
     * Last text this view wrote back; onTextChanged compares incoming text against it to recognise
     * its own setText call.
     */
    public String formattedText;                           // 格式化后的EditText文本
    public boolean upperCase;                              // 输入框字母是否转为大写
    public boolean contextMenuDisabled;

    public AutoSegEditText(Context context) {
        super(context);
        readAttributes(context, null);
        // Must follow readAttributes, which sets contextMenuDisabled; with null attrs the flag
        // stays false and nothing is disabled.
        disableSelection();
    }

    public AutoSegEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        disableSelection();
    }

    public AutoSegEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        disableSelection();
    }

    private void disableSelection() {
        if (contextMenuDisabled) {
            setLongClickable(false);
            setTextIsSelectable(false);
            this.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                public void onDestroyActionMode(ActionMode mode) {

                }
            });
        }
    }

    public void readAttributes(Context context, AttributeSet attrs) {
        if (context != null && attrs != null) {
            TypedArray a = context
                    .obtainStyledAttributes(attrs, R.styleable.AutoSegEditText);
            try {
                // Styleable indices: 4 is the segment size, 3 the gap, 0 the maximum length
                // (default -1, unlimited), 1 upper-casing and 2 the context-menu switch.
                this.segmentationNum = a.getInt(4, 0);
                this.segGapString = a.getString(3);
                this.maxLength = a.getInt(0, -1);
                this.upperCase = a.getBoolean(1, false);
                this.contextMenuDisabled = a.getBoolean(2, false);
            } finally {
                a.recycle(); // 注意回收
            }
            // Passes the gap through the setter so a gap longer than one character is cut to its
            // first character.
            setSegGapString(segGapString);
        }
    }

    public void addListener(SegTextListener listener) {
        if (segListeners == null) {
            segListeners = new ArrayList<>();
        }
        this.segListeners.add(listener);
    }

    public final void notifyListeners() {
        if (segListeners != null) {
            for (SegTextListener listener : segListeners) {
                listener.onFormattedTextChanged(formattedText);
            }
        }
    }

    /**
     * 获取真实文本，即去掉所有的分隔符
     */
    public String getRealText() {
        if (getText() != null) {
            // Example: with gap " ", the text "138 0013" returns "1380013".
            return segGapString == null ? getText().toString() : getText().toString().replace(segGapString, "");
        }
        return "";
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Returning true reports every menu action as handled, so cut, copy and paste never reach
        // EditText.
        if (contextMenuDisabled) {
            return true;
        }
        return super.onTextContextMenuItem(id);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        // The setText call at the end re-enters this method with the formatted string; this check
        // ends that second pass, so formatting and listeners run once per edit.
        if (TextUtils.equals(s, formattedText)) {
            return;
        }
        int selectionStart = getSelectionStart();
        // 在这里要判断是否需要加分隔符
        if (segmentationNum > 0 && segGapString != null && segGapString.length() > 0) {
            // Counts the gaps that lie before the cursor at the fixed gap slots segmentationNum,
            // 2*segmentationNum+1 and so on, so the cursor can be mapped into the gap-free text.
            int specialCharacter = 0;
            int enCounter = segmentationNum;
            while (enCounter < s.length() && selectionStart > enCounter && enCounter + segGapString.length() <= s.length()) {
                String enChar = segGapString.equals(s.subSequence(enCounter, enCounter + segGapString.length())
                        .toString()) ? segGapString : "";
                if (enChar != null && enChar.length() > 0) {
                    specialCharacter++;
                }
                enCounter += segmentationNum + 1;
            }
            // 这个是光标的实际位置
            selectionStart = selectionStart - specialCharacter;
            String sStr = s.toString().replace(segGapString, "");
            StringBuilder newString = new StringBuilder(sStr);

            // Handles backspace over a gap: start sits on a gap slot, exactly one gap's length
            // vanished, and the old text had the gap at start, so the character before it is
            // removed too. Example with segmentationNum 3: deleting the space in "123 456" gives
            // start 3 and begin 2, so "3" goes, the result is "124 56" and the cursor lands at 2.
            if (start % segmentationNum == 0 || (start - segmentationNum) % (segmentationNum + 1) == 0) {
                int begin = start - specialCharacter - segGapString.length();
                if ((before - count) == segGapString.length() && begin >= 0 && begin < newString.length()
                        && start + segGapString.length() <= formattedText.length()) {
                    if (segGapString.equals(formattedText.substring(start, start + +segGapString.length()))) {
                        newString.deleteCharAt(begin);
                        selectionStart--;
                    }
                }
            }
            // Inserts a gap every segmentationNum characters; index jumps segmentationNum+1 to
            // step over the gap just added, and the bound length+counter grows with each insert,
            // so no gap follows the last character. Example: "123456" with 3 becomes "123 456".
            int length = newString.length();
            int index = segmentationNum;
            int counter = 0;
            while (index < (length + counter)) {
                newString.insert(index, segGapString);
                counter++;
                // 不需要在最后加一个间隔符
                if (selectionStart >= index) {
                    selectionStart++;
                }
                index += segmentationNum + 1;
            }
            // The length cap is applied after the gaps are inserted, so gap characters count
            // towards maxLength.
            if (maxLength > 0 && newString.length() > maxLength) {
                formattedText = newString.substring(0, maxLength);
            } else {
                formattedText = newString.toString();
            }
        } else {
            // Without segmentation the text passes through unchanged, apart from upper-casing.
            formattedText = s == null ? null : s.toString();
        }
        if (formattedText != null && upperCase) {
            formattedText = formattedText.toUpperCase(Locale.getDefault());
        }
        setText(formattedText);
        // Clamps the cursor into 0..length, since the mapped position can fall outside that range
        // after truncation or deletions.
        if (selectionStart < 0) {
            setSelection(0);
        } else if (selectionStart > formattedText.length()) {
            setSelection(formattedText.length());
        } else {
            setSelection(selectionStart);
        }

        // Listeners see the formatted string with its gaps; getRealText gives the gap-free form.
        notifyListeners();
    }

    /**
     * Watchers passed here and to removeTextChangedListener are dropped, so outside code learns of
     * changes only through SegTextListener.
     */
    @Override
    public void addTextChangedListener(TextWatcher watcher) {

    }

    @Override
    public void removeTextChangedListener(TextWatcher watcher) {

    }

    /**
     * 设置自动分隔数字串（如：手机号），0：不分隔
     */
    public void setSegmentationNum(int segmentationNum) {
        this.segmentationNum = segmentationNum;
    }

    /**
     * 设置分隔符，长度大于1时只取第一个字符
     */
    public void setSegGapString(String separator) {
        if (separator != null && separator.length() > 1) {
            this.segGapString = separator.substring(0, 1);
        } else {
            this.segGapString = separator;
        }
    }

    /**
     * Callback registered through addListener; notifyListeners calls it with the text after each
     * reformat.
     */
    public interface SegTextListener {
        void onFormattedTextChanged(String newText);
    }
}
