/*
 * Two-button retry dialog. create puts an optional title in the arguments and the callback in a
 * static field. onCreateView sets the title, tints three tip texts and labels the buttons, and
 * onClick dismisses the dialog and routes the click to the callback once. With no callback, the
 * buttons show the default cancel and confirm strings and clicking only dismisses. Because the
 * field is static, a newer dialog replaces the callback of an older one still on screen.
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
import com.netease.epay.sdk.base.theme.LightDarkSupport;

import java.lang.reflect.Method;

public class RetryFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Shared by all instances; each call to create replaces it and any click clears it.
     */
    public static RetryCallback listener;

    public static RetryFragment create(String title, RetryCallback listener) {
        final Bundle bundle = new Bundle();
        bundle.putString("title", title);
        final RetryFragment fragment = new RetryFragment();
        RetryFragment.listener = listener;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.epaystface_frag_retry, null);

        String title = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("title");
        }
        //如果传入了另一个标题，则变更
        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            tvTitle.setText(title);
        }

        Button btnLeft = view.findViewById(R.id.btn_twobtnmsg_dialog_left);
        Button btnRight = view.findViewById(R.id.btn_twobtnmsg_dialog_right);
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);

        TextView lightTipView = view.findViewById(R.id.tvLightTip);
        TextView directionTipView = view.findViewById(R.id.tvDirectionTip);
        TextView slowTipView = view.findViewById(R.id.tvSlowTip);
        try {
            // Tint color for the three tip texts, applied through a LightDarkSupport method found
            // by reflection.
            int color = getResources().getColor(R.color.epaysdk_high_primary);
            String prefix = LightDarkSupport.EPAYSDK_PREFIX;
            Method method = LightDarkSupport.class.getMethod("handleSuffixTint", View.class, int.class);
            if(method != null) {
                method.invoke(LightDarkSupport.class, lightTipView, color);
                method.invoke(LightDarkSupport.class, directionTipView, color);
                method.invoke(LightDarkSupport.class, slowTipView, color);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Labels come from the callback when there is one, otherwise from the cancel and confirm
        // string resources.
        if (listener != null) {
            btnLeft.setText(listener.getLeft());
            btnRight.setText(listener.getRight());
        } else {
            btnLeft.setText(R.string.epaystface_cancel);
            btnRight.setText(R.string.epaystface_confirm);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        dismissAllowingStateLoss();
        // Only the left button's id is checked; any other clicked view is treated as the right
        // button.
        if (v.getId() == R.id.btn_twobtnmsg_dialog_left) {
            if (listener != null) {
                listener.leftClick();
            }
        } else {
            if (listener != null) {
                listener.rightClick();
            }
        }
        // Cleared so that the callback runs at most once per call to create.
        listener = null;
    }

    public interface RetryCallback {
        String getLeft();

        String getRight();

        void leftClick();

        void rightClick();
    }
}
