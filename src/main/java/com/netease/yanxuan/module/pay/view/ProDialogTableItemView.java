/*
 * One row of a dialog table. The left text is set as plain text, and the right text is built with
 * ComplexTextHelper.buildTextWithClick and no click listener. setRowData looks up both text views
 * on each call instead of caching them.
 */
package com.netease.yanxuan.module.pay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.SaveMoneyTableRowVO;

import app.common.text.ComplexTextHelper;

public class ProDialogTableItemView extends FrameLayout {

    public ProDialogTableItemView(@NonNull Context context) {
        this(context, null);
    }

    public ProDialogTableItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProDialogTableItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.item_spmc_dialog_table_item, this);
    }

    public void setRowData(SaveMoneyTableRowVO rowVO) {
        TextView leftView = findViewById(R.id.left);
        TextView rightView = findViewById(R.id.right);

        leftView.setText(rowVO.leftDesc);
        // The null listener means any clickable spans in rightDesc get no handler here.
        rightView.setText(ComplexTextHelper.buildTextWithClick(rowVO.rightDesc, null));
    }
}
