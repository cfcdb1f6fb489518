/*
 * Watches the delivery remark field and, after each edit made while the field has focus, copies
 * the trimmed text into the order item's remark info and reports it through the event notifier.
 * The constructor takes every view and model it needs. Only afterTextChanged does any work; the
 * other two callbacks are empty.
 */
package com.netease.yanxuan.module.pay.viewholder.listener;

import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.util.EditTextUtil;
import app.util.ResourceUtil;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.OrderCartItemVO;
import com.netease.talnolor.neimodel.SkuOrderRemarkInfo;

import events.EventNotifier;

public class DeliveryMessageTextChangedListener implements TextWatcher {
    private View mParent;
    private EditText mEditText;
    private ImageView mEditIcon;
    private OrderCartItemVO mModel;
    private EventNotifier mListener;
    private Paint mEditLengthPaint;

    public DeliveryMessageTextChangedListener(View mParent, EditText mEditText, ImageView editIcon, OrderCartItemVO mModel, EventNotifier mListener) {
        this.mParent = mParent;
        this.mEditText = mEditText;
        this.mEditIcon = editIcon;
        this.mModel = mModel;
        this.mListener = mListener;
        mEditLengthPaint = new Paint();
        mEditLengthPaint.setTextSize(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_text_size_s));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        SkuOrderRemarkInfo remarkInfo = mModel.getRemarkInfo();

        // Text that changes while the field has no focus, such as a setText from code, is neither
        // written to the model nor reported.
        if (mEditText.hasFocus() && s != null) {
            if (!TextUtils.isEmpty(s.toString())) {
                // The icon is hidden only once text is present; clearing the field does not bring
                // it back here.
                mEditIcon.setVisibility(View.GONE);
            }

            EditTextUtil.limitTextLength(mEditText, remarkInfo.maxLength);
            // The model gets the trimmed text, so "  ab " is stored as "ab" while the field itself
            // keeps the spaces.
            remarkInfo.content = s.toString().trim();
            if (mListener != null) {
                // The remark is sent under the "date_selected" key, with null and 0 in the other
                // arguments.
                mListener.onEventNotify("date_selected", null, 0, remarkInfo);
            }
        }
    }

}
