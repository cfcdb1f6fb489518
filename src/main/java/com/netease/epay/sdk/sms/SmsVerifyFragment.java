/*
 * Fragment that collects an SMS or voice verification code. onCreate reads the phone number and
 * voice flag from its arguments and picks SmsCodeSender or VoiceSmsCodeSender as smsActions; the
 * title bar and view setup read that sender's label, so onCreate must run first. The send button
 * calls back into sendSms, and the done button submits the typed code through smsActions. The
 * inherited validation callback sends results to onValidateSuccess and onValidateFailed, and the
 * close listener reports a user abort. Analytics are recorded only for the full-page subclass.
 */
package com.netease.epay.sdk.sms;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.netease.epay.sdk.ExitUtil;
import com.netease.epay.sdk.base.datacoll.DataCollect;
import com.netease.epay.sdk.base.event.BaseEvent;
import com.netease.epay.sdk.base.network.NewBaseResponse;
import com.netease.epay.sdk.base.util.EditBindButtonUtil;
import com.netease.epay.sdk.base.util.ErrorCode;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.base.util.ToastUtil;
import com.netease.epay.sdk.base.view.SendSmsButton;
import com.netease.epay.sdk.base.view.SmsErrorTextView;
import com.netease.epay.sdk.base.view.TitleBar;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.base.datacoll.DataPointWrapper;
import com.netease.epay.sdk.psw.R;

import java.util.HashMap;
import java.util.Map;

public class SmsVerifyFragment extends SmsValidateFragment implements View.OnClickListener, SendSmsButton.ISendSmsListener {
    public TextView tipsView;
    public TextView hintView;
    public EditText smsInput;
    public SendSmsButton sendButton;
    public SmsErrorTextView errorView;
    public SmsVerifyActions smsActions;
    public String mobile;
    public boolean voice;


    /**
     * fullPage picks the subclass. All four values go into the arguments bundle, where onCreate
     * and the sender's constructor read them back.
     */
    public static SmsVerifyFragment newInstance(boolean fullPage, String mobile, String uuid, String tips, boolean isVoice) {
        SmsVerifyFragment fragment = fullPage ? new FullPageSmsVerifyFragment() : new SmsVerifyFragment();
        Bundle args = new Bundle();
        args.putString("mobile", mobile);
        args.putString("uuid", uuid);
        args.putString("tips", tips);
        args.putBoolean("isVoice", isVoice);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mobile = getArguments().getString("mobile");
            voice = getArguments().getBoolean("isVoice");
        }
        // Without arguments, voice stays false and the plain SMS sender is used.
        if (voice) {
            smsActions = new VoiceSmsCodeSender(this);
        } else {
            smsActions = new SmsCodeSender(this);
        }
        trackEvent("enter");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. The title bar is set up here, after onCreate has set
        // smsActions, because it needs the sender's label.
        View view = inflater.inflate(getLayoutId(),
                null);
        initTitleBar(view);//为了方便子类重写
        return view;
    }

    public int getTitleBarId() {
        return R.id.ftb;
    }

    public int getLayoutId() {
        return R.layout.epaysdk_frag_verify_sms;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        smsInput = (EditText) view.findViewById(R.id.et_input_sms);
        sendButton = (SendSmsButton) view.findViewById(R.id.btn_send_sms);
        tipsView = (TextView) view.findViewById(R.id.tv);//输入验证码提示
        hintView = (TextView) view.findViewById(R.id.tv_hint);//填写短信提示之类
        Button doneButton = (Button) view.findViewById(R.id.btn_done);

        // Initial hint shown before any code is requested; updateInputHint replaces it after a
        // send succeeds or fails.
        smsInput.setHint(Html.fromHtml("<small>\u8bf7\u5148\u83b7\u53d6\u9a8c\u8bc1\u7801<small>"));
        hintView.setText(getString(R.string.epaysdk_xx_will_send2_xx, smsActions.getLabel(), mobile));
        tipsView.setText(getString(R.string.epaysdk_input_xx_2verify_id, smsActions.getLabel()));
        doneButton.setText(R.string.epaysdk_ok);

        sendButton.setListener(this);
        hintView.setVisibility(View.VISIBLE);
        doneButton.setOnClickListener(this);

        EditBindButtonUtil buttonUtil = new EditBindButtonUtil(doneButton);
        buttonUtil.addEditText(smsInput);

        // A non-empty "tips" argument replaces the default prompt set above; a null or empty value
        // keeps that default.
        if (getArguments() != null && getArguments().containsKey("tips")) {
            String tips = getArguments().getString("tips");
            if (!TextUtils.isEmpty(tips)) {
                tipsView.setText(tips);
            }
        }

        errorView = (SmsErrorTextView) view.findViewById(R.id.tv_receiving_sms_error);
        // Voice mode shows the free-call hint, hides the no-SMS helper and never sends on its own.
        // SMS mode sends at once unless shouldSendOnStart returns false.
        if (voice) {
            hintView.setText(getString(R.string.epaysdk_ne_freephone_call_xx, mobile));
            errorView.setVisibility(View.GONE);
        } else {
            if (shouldSendOnStart()) {
                sendButton.sendSms(true);
            }
            errorView.setNoSmsType(1);
            errorView.setPhoneNum(mobile);
        }
        // Set in both modes, so taps on the error view reach onClick.
        errorView.setOuterOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_done) { //完成
            String inputCode = smsInput.getText().toString();
            // Submitting is refused with a toast until the send button reports isClick, whatever
            // was typed.
            if (!sendButton.isClick) {
                ToastUtil.show(getActivity(), R.string.epaysdk_verify_code_empty_warning);
                return;
            }
            if (smsActions != null) {
                smsActions.submitCode(inputCode);
            } else {
                ToastUtil.show(getActivity(), "出错了");
            }
        } else if (v == errorView) { //收不到短信
            trackEvent("canNotReceiveVerificationCodeButtonClicked");
        }
    }

    @Override
    public void sendSms() {
        trackEvent("getVerificationCodeButtonClicked");
        if (smsActions != null) {
            smsActions.sendCode();
        } else {
            ToastUtil.show(getActivity(), "出错了");
        }
    }

    /**
     * Contract between this fragment and its senders: sendCode starts delivery, submitCode turns
     * typed text into validation items, and getLabel names the code type for titles and hints.
     */
    public interface SmsVerifyActions {
        void sendCode();

        void submitCode(String code);

        String getLabel();
    }

    /**
     * Overridable so the full-page subclass can add a back listener. The title uses the sender's
     * label, so smsActions must already be set.
     */
    public TitleBar initTitleBar(View view) {
        TitleBar titleBar = ((TitleBar) view.findViewById(getTitleBarId()));
        if (titleBar != null) {
            titleBar.setTitle(getString(R.string.epaysdk_input_xx, smsActions.getLabel()));
            titleBar.setCloseListener(closeListener);
        }
        return titleBar;
    }


    /**
     * Shared by the title bar close button, the full-page back button and VerifySmsActivity's back
     * handling, which passes a null view. It tracks the event, dismisses, then reports USER_ABORT
     * to the controller, or "-100" to the exit callback when there is none.
     */
    public View.OnClickListener closeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            trackEvent("backButtonClicked");
            dismissAllowingStateLoss();
            VerifySmsController controller = (VerifySmsController) ControllerRouter.getController("verifySms");
            if (controller != null) {
                controller.deal(new BaseEvent(ErrorCode.CUSTOM_CODE.USER_ABORT, getActivity()));
            } else {
                ExitUtil.failCallback("-100", "\u7528\u6237\u624b\u52a8\u9000\u51fa\u8be5\u4e1a\u52a1");
            }
        }
    };

    /**
     * manner becomes the small-text input hint and sentTip the line above it. hasSent moves focus
     * to the input and opens the keyboard. keepColdTime false resets the send countdown; for
     * example, the failure path passes (label, willSendTip, false, false).
     */
    public void updateInputHint(String manner, CharSequence sentTip, boolean hasSent, boolean keepColdTime) {
        smsInput.setHint(Html.fromHtml("<small>" + manner + "<small>"));
        hintView.setText(sentTip);
        if (hasSent) {
            smsInput.requestFocus();
            LogicUtil.showSoftInput(smsInput);
        }
        if (!keepColdTime) {
            if (sendButton != null) {
                sendButton.resetColdTime();
            }
        }
    }

    @Override
    public void onValidateFailed(NewBaseResponse response) {
        // Clears the rejected code so the user types a fresh one, then records the failure with
        // the response text, or an empty string when there is no response.
        smsInput.setText("");
        Map<String, String> attrs = new HashMap<>(4);
        attrs.put("result", "fail");
        attrs.put("resultdesc", response != null ? response.toString() : "");
        trackEventWithAttrs("confirmButtonClicked", attrs);
    }

    @Override
    public void onValidateSuccess() {
        super.onValidateSuccess();
        Map<String, String> attrs = new HashMap<>(4);
        attrs.put("result", "success");
        trackEventWithAttrs("confirmButtonClicked", attrs);
    }

    public void trackEventWithAttrs(String eventId, Map attrs) {
        // Records only for FullPageSmsVerifyFragment instances, so every tracking call is a no-op
        // in the non-full-page mode.
        if (this instanceof FullPageSmsVerifyFragment) {
            DataPointWrapper wrapper = new DataPointWrapper();
            wrapper.category("protectMobileVerify").label("inputVerificationCode").eventId(eventId);
            if (attrs != null) {
                wrapper.attrs(attrs);
            }
            DataCollect.append(wrapper.build());
        }
    }

    public void trackEvent(String eventId) {
        trackEventWithAttrs(eventId, null);
    }

    /**
     * The default true sends a code as soon as the SMS view is created; the full-page subclass
     * returns false.
     */
    public boolean shouldSendOnStart() {
        return true;
    }
}
