/*
 * Shows one glasses spec as a clickable row and lets the user pick its value from a picker dialog.
 * bind takes a CommonKeyValueListVO: its type chooses the label and placeholder, and its
 * localCurrentValue holds the current choice. A click opens GlassedSpecPickerDialog with that same
 * list, and the dialog calls back onSpecSelected. The view then writes the choice into
 * localCurrentValue and keeps the prior one in previousValue, so restoreSelection can undo one
 * step. It also tells the OnSpecCheckedListener. bind must run before a click or any selection
 * method, because those read keyValueList.
 */
package com.netease.yanxuan.module.goods.glasses;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.netease.yanxuan.R;
import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.httptask.goods.glass.CommonKeyValueListVO;
import com.netease.talnolor.httptask.goods.glass.CommonKeyValueVO;

import app.util.ResourceUtil;

import text.StringUtils2;

public class GlassedSpecItemView extends FrameLayout implements GlassedSpecPickerDialog.SpecSelectListener, View.OnClickListener {
    /**
     * Keyed by spec type 1 to 7. Types 1, 4 and 6 share the left-eye string, and 2, 5 and 7 share
     * the right-eye string. The result prefixes the chosen value's name. All strings are resolved
     * once, when the class loads.
     */
    public static final SparseArray<String> eyeLabels;
    public static final SparseArray<String> specTitles;

    static {
        eyeLabels = new SparseArray<String>() {

            {
                put(1, ResourceUtil.getString(R.string.left_eye));
                put(2, ResourceUtil.getString(R.string.right_eye));
                put(3, ResourceUtil.getString(R.string.pd));
                put(4, ResourceUtil.getString(R.string.left_eye));
                put(5, ResourceUtil.getString(R.string.right_eye));
                put(6, ResourceUtil.getString(R.string.left_eye));
                put(7, ResourceUtil.getString(R.string.right_eye));
            }
        };

        // Placeholder text per spec type, which bind shows when nothing is chosen. A type outside
        // 1 to 7 gets null from both tables.
        specTitles = new SparseArray<String>() {
            {
                put(1, ResourceUtil.getString(R.string.left_sph));
                put(2, ResourceUtil.getString(R.string.right_sph));
                put(3, ResourceUtil.getString(R.string.please_select));
                put(4, ResourceUtil.getString(R.string.left_cyl));
                put(5, ResourceUtil.getString(R.string.right_cyl));
                put(6, ResourceUtil.getString(R.string.left_axis));
                put(7, ResourceUtil.getString(R.string.right_axis));
            }
        };

    }

    public CommonKeyValueListVO keyValueList;
    public CommonKeyValueVO previousValue;

    public TextView valueText;
    public int specType;

    public GlassedSpecPickerDialog pickerDialog;
    public OnSpecCheckedListener listener;

    public static interface OnSpecCheckedListener {
        /**
         * 规格选择回调
         */
        void onSpecChecked(CommonKeyValueVO keyValue, int specType);
    }

    public GlassedSpecItemView(Context context) {
        this(context, null);
    }

    public GlassedSpecItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GlassedSpecItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    @Override
    public void onSpecSelected(CommonKeyValueVO keyValue) {
        valueText.setText(StringUtils2.format(ResourceUtil.getString(R.string.glass_spec_name), eyeLabels.get(specType), keyValue.name));
        // previousValue is overwritten on every pick, so restoreSelection can only undo the most
        // recent one.
        previousValue = keyValueList.localCurrentValue;
        keyValueList.localCurrentValue = keyValue;

        // The listener fires only on a real change: either there was no prior value, or the
        // numeric value differs. For example, picking value 5 while 5 is already held updates the
        // text but sends no callback.
        if (listener != null && (previousValue == null || previousValue.value != keyValue.value)) {
            listener.onSpecChecked(keyValue, specType);
        }
    }

    public final void initView() {
        inflate(getContext(), R.layout.view_glass_spec_picker, this);
        valueText = findViewById(R.id.tv_spec);
        setOnClickListener(this);
    }

    public void bind(CommonKeyValueListVO keyValueList) {
        this.keyValueList = keyValueList;
        specType = keyValueList.type;
        valueText.setText(keyValueList.localCurrentValue != null ? StringUtils2.format(ResourceUtil.getString(R.string.glass_spec_name),
                eyeLabels.get(specType),
                keyValueList.localCurrentValue.name)
                : specTitles.get(specType));

    }


    /**
     * Clears both the current and the previous value, so a later restoreSelection also leaves
     * nothing chosen.
     */
    public void clearSelection() {
        keyValueList.localCurrentValue = null;
        previousValue = null;
        bind(keyValueList);
    }

    public void restoreSelection() {
        keyValueList.localCurrentValue = previousValue;
        bind(keyValueList);
    }

    /**
     * Returns early while a dialog from this view is on screen, so rapid clicks don't stack
     * dialogs. The top activity must be a FragmentActivity for the cast below to succeed.
     */
    public final void showPickerDialog() {
        if (pickerDialog != null
                && pickerDialog.getDialog() != null
                && pickerDialog.getDialog().isShowing()) {
            return;
        }

        pickerDialog = GlassedSpecPickerDialog.newInstance(keyValueList);
        pickerDialog.setSelectListener(this);

        FragmentActivity context = (FragmentActivity) AppContext.getTopActivity();
        pickerDialog.show(context.getSupportFragmentManager(), null);
    }

    /**
     * Returns 0 when the view is unbound or nothing is chosen, so a chosen item whose value is 0
     * reads the same as no choice.
     */
    public int getCurrentValue() {
        return (keyValueList != null && keyValueList.localCurrentValue != null) ? keyValueList.localCurrentValue.value : 0;
    }

    @Override
    public void onClick(View v) {
        showPickerDialog();
    }

    @Override
    public void setEnabled(boolean enabled) {
        valueText.setEnabled(enabled);
        valueText.setSelected(getCurrentValue() != 0);
        setOnClickListener(enabled ? this : null);
    }

    public void setOnSpecCheckedListener(OnSpecCheckedListener listener) {
        this.listener = listener;
    }

}
