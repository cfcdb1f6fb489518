/*
 * Single-button message dialog. create stores the code, message and optional button label in the
 * arguments and the callback in a static field, and onCreateView reads them back. A click
 * dismisses the dialog and reports the code and message once. Because the callback is static,
 * creating another instance replaces the callback of any dialog that is still showing.
 */
package com.netease.epay.brick.stface.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.netease.epay.brick.stface.R;
import com.netease.epay.brick.stface.util.UiUtil;

public class OnlyMessageFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Shared by all instances; create sets it and the first click clears it.
     */
    public static OnlyMessageCallback listener;

    public String code;
    public String message;
    public String buttonText;

    public static OnlyMessageFragment create(String code, String message,String button, OnlyMessageCallback onlyMessageCallback) {
        listener = onlyMessageCallback;
        OnlyMessageFragment fragment = new OnlyMessageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        bundle.putString("MSG", message);
        bundle.putString("BTN_TEXT",button);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static OnlyMessageFragment createWithoutButton(String code, String message, OnlyMessageCallback onlyMessageCallback) {
        // Passes a null label, so the button shows the default label.
        return create(code,message,null,onlyMessageCallback);
    }

    @Override
    public void onClick(View v) {

        // The dialog is dismissed before the callback runs, and clearing listener afterwards makes
        // any second click only dismiss.
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.callback(code, message);
            listener = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.epaystface_frag_onlymsg, null);

        Button btnOK = view.findViewById(R.id.btn_onlymsg_confirm_c);
        btnOK.setOnClickListener(this);
        Bundle bundle = getArguments();

        // Arguments are set only by create, so a fragment built any other way has a null bundle
        // here.
        code = bundle.getString("code");
        message = bundle.getString("MSG");
        String button = bundle.getString("BTN_TEXT");

        // A null or empty label falls back to the epaystface_known string resource.
        if(TextUtils.isEmpty(button)) {
            button = getString(R.string.epaystface_known);
        }
        buttonText = button;

        btnOK.setText(button);
        TextView tv_msg = view.findViewById(R.id.tv_onlymsg_msg);
        tv_msg.setText(message);
        // Links inside the message get the module's link color.
        UiUtil.setLinkTextColor(tv_msg, getResources().getColor(R.color.epaystface_link));
        return view;
    }

    public interface OnlyMessageCallback {
        void callback(String code, String message);
    }
}
