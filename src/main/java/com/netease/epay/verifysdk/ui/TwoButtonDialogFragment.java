/*
 * Shows a message with two buttons, taking its text and click actions from a ButtonCallback.
 * newInstance stores the callback twice: in a static field, which onCreateView and onClick read,
 * and in the instance, which onDestroy compares against the static field to decide whether the
 * shared callback still belongs to this dialog. A dialog the system rebuilds through the
 * no-argument constructor has no instance copy and reaches the callback only through the static
 * field.
 */
package com.netease.epay.verifysdk.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.netease.epay.brick.stface.fragment.BaseDialogFragment;
import com.netease.epay.verifysdk.R;

public class TwoButtonDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Shared by every instance, so a second newInstance replaces the callback of any dialog still
     * showing.
     */
    public static ButtonCallback listener;

    /**
     * Null on a rebuilt fragment, because only newInstance sets it.
     */
    private ButtonCallback ownListener;

    public TwoButtonDialogFragment() {
    }

    public static TwoButtonDialogFragment newInstance(ButtonCallback listener1) {
        listener = listener1;
        TwoButtonDialogFragment fragment = new TwoButtonDialogFragment();
        fragment.ownListener = listener1;
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A recreated dialog keeps the callback.
        if (listener == ownListener && (getActivity() == null || !getActivity().isChangingConfigurations())) listener = null;
        ownListener = null;
    }

    @Override
    public void onClick(View view) {
        // Dismisses first, then runs at most one callback; clearing the static field afterwards
        // makes later clicks do nothing.
        dismissAllowingStateLoss();
        if (listener == null) return;
        // Any view other than the left button counts as the right one.
        if (view.getId() == R.id.btn_twobtnmsg_dialog_left)
            listener.onLeftClick();
        else
            listener.onRightClick();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.epayverify_frag_twobtnmsg, null);

        TextView msg = view.findViewById(R.id.tv_twobtnmsg_msg);
        Button leftBtn = view.findViewById(R.id.btn_twobtnmsg_dialog_left);
        Button rightBtn = view.findViewById(R.id.btn_twobtnmsg_dialog_right);

        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        // Without a callback the layout's own texts stay; a null message from getMessage shows
        // empty text.
        if (listener != null) {
            msg.setText(listener.getMessage());
            leftBtn.setText(listener.getLeftText());
            rightBtn.setText(listener.getRightText());
        }
        return view;
    }

    /**
     * Each method has a default, so subclasses override only what they need; the default left and
     * right labels read "Cancel" and "OK".
     */
    public static abstract class ButtonCallback {
        public void onLeftClick() {

        }

        public void onRightClick() {

        }

        public String getMessage() {
            return null;
        }

        public String getLeftText() {
            return "取消";
        }

        public String getRightText() {
            return "确定";
        }
    }
}
