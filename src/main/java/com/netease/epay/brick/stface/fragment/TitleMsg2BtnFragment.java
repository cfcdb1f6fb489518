/*
 * Two-button dialog whose message, title, labels and click actions all come from a
 * TitleMsg2BtnContent that create holds in a static field. onCreateView fills the view from it.
 * onClick dismisses the dialog, calls leftClick or rightClick, and then clears the field.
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

public class TitleMsg2BtnFragment extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Shared across instances; a newer call to create replaces it and a click clears it.
     */
    public static TitleMsg2BtnContent listener;

    public static TitleMsg2BtnFragment create(TitleMsg2BtnContent titleMsg2BtnContent) {
        listener = titleMsg2BtnContent;
        return new TitleMsg2BtnFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.epaystface_frag_titlemsg2btn, null);
        TextView tv_msg = view.findViewById(R.id.tv_titlemsg_msg);
        TextView tv_title = view.findViewById(R.id.tv_titlemsg_title);
        // With no content, the dialog dismisses itself and returns the unfilled layout.
        if (listener == null) {
            dismissAllowingStateLoss();
            return view;
        }
        tv_msg.setText(listener.getMsg());
        // An empty title hides the title view instead of leaving a blank line.
        if (TextUtils.isEmpty(listener.getTitle())) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setText(listener.getTitle());
        }

        Button btnLeft = view.findViewById(R.id.btn_twobtnmsg_dialog_left);
        Button btnRight = view.findViewById(R.id.btn_twobtnmsg_dialog_right);
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        btnLeft.setText(listener.getLeft());
        btnRight.setText(listener.getRight());
        return view;
    }

    @Override
    public void onClick(View v) {
        dismissAllowingStateLoss();
        // If an earlier click already cleared the field, a repeat click only dismisses.
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.btn_twobtnmsg_dialog_left) {
            listener.leftClick();
        } else {
            listener.rightClick();
        }
        listener = null;
    }


    /**
     * Default content with no message or title, fixed Chinese cancel and confirm labels, and click
     * handlers that do nothing; subclasses override only the parts they need.
     */
    public static class TitleMsg2BtnContent {
        public String getMsg() {
            return null;
        }

        public String getTitle() {
            return null;
        }

        public String getLeft() {
            return "取消";
        }

        public String getRight() {
            return "确定";
        }

        public void leftClick() {
        }

        public void rightClick() {
        }
    }
}
