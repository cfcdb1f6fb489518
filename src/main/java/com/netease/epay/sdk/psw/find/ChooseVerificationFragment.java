/*
 * Shows the two identity-verification choices for password reset and hands the tapped one to the
 * hosting ForgetPwdActivity, which must be the host because every handler casts getActivity() to
 * it. newInstance stores the order in the arguments, onCreate reads it back into firstType,
 * onCreateView labels the two rows to match, and onClick turns the tapped row into an SMS or face
 * route.
 */
package com.netease.epay.sdk.psw.find;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.netease.epay.sdk.base.event.BaseEvent;
import com.netease.epay.sdk.base.ui.FullSdkFragment;
import com.netease.epay.sdk.base.util.ErrorCode;
import com.netease.epay.sdk.controller.ControllerResult;
import com.netease.epay.sdk.psw.R;

public class ChooseVerificationFragment extends FullSdkFragment implements View.OnClickListener {

    // 1 = SMS / card verification first, 2 = face verification first
    public int firstType = 1;
    /**
     * Both rows are assigned in onCreateView and registered with this listener there, so onClick
     * can only fire after firstOption is set.
     */
    public View firstOption;
    public View secondOption;

    /**
     * The order goes into the arguments Bundle rather than straight into the field, so it can be
     * read back in onCreate after the fragment is recreated.
     */
    public static ChooseVerificationFragment newInstance(int first) {
        ChooseVerificationFragment fragment = new ChooseVerificationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("firstType", first);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void back(View view) {
        super.back(view);
        // After the base back handling, the step reports USER_ABORT, which the activity passes to
        // the reset controller.
        ControllerResult result = new ControllerResult(new BaseEvent(ErrorCode.CUSTOM_CODE.USER_ABORT, getActivity()));
        ((ForgetPwdActivity) getActivity()).dealControllerResult(result);
    }

    @Override
    public void onClick(View v) {
        // Any view other than firstOption counts as the second row; with firstType 2, the first
        // row routes to face and the second row to SMS.
        if (firstOption.equals(v)) {
            if (firstType == 1) {
                ((ForgetPwdActivity) getActivity()).routeSmsVerify();
            } else {
                ((ForgetPwdActivity) getActivity()).routeFaceVerify();
            }
        } else {
            if (firstType == 2) {
                ((ForgetPwdActivity) getActivity()).routeSmsVerify();
            } else {
                ((ForgetPwdActivity) getActivity()).routeFaceVerify();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // newInstance always sets the arguments; if the key is missing, the order falls back to
        // SMS first.
        firstType = arguments.getInt("firstType", 1);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.epaysdk_frag_choose_verification, null);
        firstOption = view.findViewById(R.id.rlFirst);
        secondOption = view.findViewById(R.id.rlSecond);
        firstOption.setOnClickListener(this);
        secondOption.setOnClickListener(this);
        TextView tvFirst = (TextView) view.findViewById(R.id.tvFirstTitle);
        TextView tvSecond = (TextView) view.findViewById(R.id.tvSecondTitle);

        // These ternaries mirror the branches in onClick, so each row's title names the route its
        // tap takes.
        tvFirst.setText(firstType == 1 ? R.string.epaysdk_psw_verify_sms_card : R.string.epaysdk_psw_swipe_face);
        tvSecond.setText(firstType == 2 ? R.string.epaysdk_psw_verify_sms_card : R.string.epaysdk_psw_swipe_face);
        return view;
    }
}
