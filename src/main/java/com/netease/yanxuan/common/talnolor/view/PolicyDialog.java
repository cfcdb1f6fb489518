/*
 * Shows a modal built from a CartPolicyDialogVO passed at construction. onCreate inflates
 * dialog_policy and copies the title, subtitle, content and button text into its TextViews. It
 * then makes both the action button and the close button dismiss the dialog. The VO is read when
 * onCreate runs, so later changes to it are not shown.
 */
package com.netease.yanxuan.common.talnolor.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.dialog.BaseDialog;

import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.shoppingcart.CartPolicyDialogVO;

public class PolicyDialog extends BaseDialog {
    @NonNull
    public final CartPolicyDialogVO dialogData;

    public PolicyDialog(@NonNull Context context, @NonNull CartPolicyDialogVO dialog) {
        super(context);
        dialogData = dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before the findViewById calls below, which would otherwise find
        // nothing.
        setContentView(R.layout.dialog_policy);
        TextView tvTitle = findViewById(R.id.title);
        tvTitle.setText(dialogData.title);
        TextView tvSubtitle = findViewById(R.id.subtitle);
        tvSubtitle.setText(dialogData.subtitle);
        TextView tvContent = findViewById(R.id.content);
        tvContent.setText(dialogData.content);

        TextView button = findViewById(R.id.button);
        button.setText(dialogData.button);
        // One listener is shared by both buttons, so either one only dismisses and does nothing
        // else.
        View.OnClickListener buttonClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        button.setOnClickListener(buttonClickListener);
        findViewById(R.id.btn_close).setOnClickListener(buttonClickListener);
    }
}
