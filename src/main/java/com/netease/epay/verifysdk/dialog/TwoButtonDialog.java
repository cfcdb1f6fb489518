/*
 * Shows a dialog fragment with one message line and two buttons whose texts and click actions come
 * from a Listener. newInstance stores the listener both in a static field, which onCreateView and
 * onClick read, and in the instance, which onDestroy compares against so that a later dialog's
 * listener is not cleared. A click dismisses the dialog, runs the left or right callback, then
 * clears the static listener. A Listener subclass overrides only what it needs and otherwise keeps
 * the default texts and no-op clicks.
 */
package com.netease.epay.verifysdk.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.netease.epay.brick.stface.fragment.BaseDialogFragment;
import com.netease.epay.verifysdk.R;

/**
 * 带一句提示信息的Msg和两个按钮
 */

public class TwoButtonDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Static, so it survives the fragment being recreated through its no-argument constructor,
     * which loses instance fields. Every instance shares it, so the latest newInstance call
     * replaces it.
     */
    public static Listener listener;

    private Listener ownListener;

    public static TwoButtonDialog newInstance(Listener l) {
        listener = l;
        TwoButtonDialog dialog = new TwoButtonDialog();
        dialog.ownListener = l;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.epayverify_frag_twobtnmsg, null);
        TextView $message = root.findViewById(R.id.tv_twobtnmsg_msg);
        Button $leftBtn = root.findViewById(R.id.btn_twobtnmsg_dialog_left);
        Button $rightBtn = root.findViewById(R.id.btn_twobtnmsg_dialog_right);

        $leftBtn.setOnClickListener(this);
        $rightBtn.setOnClickListener(this);

        // Without a listener the views keep whatever the layout sets, and a click only dismisses.
        if (listener != null) {
            $message.setText(listener.getMessage());
            $leftBtn.setText(listener.getLeftText());
            $rightBtn.setText(listener.getRightText());
        }
        return root;
    }

    @Override
    public void onClick(View v) {
        dismissAllowingStateLoss();
        if (listener == null) return;
        // Any view other than the left button is handled as the right button.
        if (v.getId() == R.id.btn_twobtnmsg_dialog_left) {
            listener.onLeftClick();
        } else {
            listener.onRightClick();
        }
        // Cleared after one callback, so a second click before dismissal finishes returns at the
        // null check.
        listener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Gone without a click: the listener goes too, unless the dialog is only being recreated.
        if (listener == ownListener && (getActivity() == null || !getActivity().isChangingConfigurations())) {
            listener = null;
        }
        ownListener = null;
    }

    public static abstract class Listener {
        public String getMessage() {
            return null;
        }

        public String getLeftText() {
            return "取消";
        }

        public String getRightText() {
            return "确定";
        }

        public void onLeftClick() {
        }

        public void onRightClick() {
        }
    }
}
