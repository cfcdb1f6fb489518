/*
 * Shows an agreement checkbox next to text made of gray, non-underlined links, each of which opens
 * a web view with a matching title. initView inflates the layout and builds the text with no
 * operator item. setPrivacyType can rebuild the text to put an operator's agreement link first.
 * checkPrivacyAgreed returns the checkbox state; when it is unchecked, it also shows a toast and
 * shakes the whole bar. Other callers can read, set or observe the checkbox through isChecked,
 * setPrivacyChecked and setCheckedListener.
 */
package com.netease.yanxuan.module.login.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.login.mobile.MobileDialogUtil;
import com.netease.yanxuan.module.login.presenter.OneStepLoginUtil;

import app.util.ResourceUtil;
import app.util.ToastUtils;

public class RegisterPrivacyBar extends FrameLayout implements View.OnClickListener {
    public TextView privacyText;
    public CheckBox checkBox;

    public RegisterPrivacyBar(@NonNull Context context) {
        this(context, null);
    }

    public RegisterPrivacyBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RegisterPrivacyBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        View.inflate(getContext(), R.layout.view_register_privacy_bar, this);
        privacyText = findViewById(R.id.btn_onestep_service);
        checkBox = findViewById(R.id.check_box);
        // Passing null builds the default text without the operator link and its trailing
        // separator.
        setPrivacyType(null);
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    /**
     * Passing null removes any listener that was set earlier.
     */
    public void setCheckedListener(@Nullable CompoundButton.OnCheckedChangeListener listener) {
        checkBox.setOnCheckedChangeListener(listener);
    }

    public void setPrivacyChecked(boolean flag) {
        // As with any CompoundButton, the checked-change listener fires only when this call
        // actually changes the state.
        checkBox.setChecked(flag);
    }

    /**
     * 检查是否勾选了隐私协议
     */
    public boolean checkPrivacyAgreed() {
        // The toast and shake happen only when the box is unchecked. The returned state is read
        // again afterwards, but neither step changes it.
        if (!checkBox.isChecked()) {
            ToastUtils.show(ResourceUtil.getString(R.string.please_chekc_mobile_privacy));
            shakeCheckBox();
        }
        return checkBox.isChecked();
    }

    /**
     * 左右抖动整个协议栏
     */
    public final void shakeCheckBox() {
        // leftAnim plays first, then rightAnim. Each runs 4 passes (1 + 3 repeats, reversing each
        // time), so the bar moves 0 → −8dp → 0 → −8dp → 0 and then the same to +8dp.
        AnimatorSet checkAnim = new AnimatorSet();
        ValueAnimator rightAnim = ObjectAnimator.
                ofFloat(this, "translationX", 0f, ResourceUtil.getDimension(R.dimen.size_8dp));
        rightAnim.setRepeatMode(ValueAnimator.REVERSE);
        rightAnim.setRepeatCount(3);
        ValueAnimator leftAnim = ObjectAnimator.
                ofFloat(this, "translationX", 0f, -ResourceUtil.getDimension(R.dimen.size_8dp));
        leftAnim.setRepeatMode(ValueAnimator.REVERSE);
        leftAnim.setRepeatCount(3);
        checkAnim.play(rightAnim).after(leftAnim);
        // Setting the duration on the set applies 50 ms to each pass of both children, so each
        // side takes 200 ms and the whole shake takes 400 ms.
        checkAnim.setDuration(50);
        checkAnim.start();
    }

    @Override
    public void onClick(View v) {
        // Opens two web views one after the other: first the page titled service_tips, then the
        // page titled privacy_tips.
        MobileDialogUtil.openWebView(getContext(), "https://reg.account.example/agreement_mobile_wap.shtml", ResourceUtil.getString(R.string.service_tips));
        MobileDialogUtil.openWebView(getContext(), "https://m.shop.example/help/new#/37/73", ResourceUtil.getString(R.string.privacy_tips));
    }

    /**
     * Builds the text in this order: prefix, optional operator link plus "、", service link, plain
     * protocol_3 text, privacy link, contact link. It replaces any earlier text, so it can be
     * called again.
     */
    public void setPrivacyType(OneStepLoginUtil.OperatorVO operatorVO) {
        // 根据运营商设置相应运营商协议文字
        final String mobilePrefix = ResourceUtil.getString(R.string.private_dialog_agree);
        final String register_protocol_2 = ResourceUtil.getString(R.string.mobile_register_protocol_2);
        final String register_protocol_3 = ResourceUtil.getString(R.string.mobile_register_protocol_3);
        final String talnolor_protocol = ResourceUtil.getString(R.string.mobile_register_protocol_4);
        final String contact_text = ResourceUtil.getString(R.string.mobile_register_protocol_5);

        SpannableStringBuilder concat = new SpannableStringBuilder();
        concat.append(mobilePrefix);

        // operatorVO.content must be non-null, because its length sets the span's end.
        if (operatorVO != null) {
            SpannableStringBuilder operatorSpan = new SpannableStringBuilder(operatorVO.content);
            operatorSpan.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    // Each link is drawn in gray_7f without an underline. This is set on every
                    // span, because ClickableSpan would otherwise use the default link style.
                    ds.setColor(getResources().getColor(R.color.gray_7f));
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    // Uses the operator's own link, with its content as the page title.
                    MobileDialogUtil.openWebView(getContext(), operatorVO.link, operatorVO.content);
                }
            }, 0, operatorVO.content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            concat.append(operatorSpan);
            concat.append("、");
        }

        SpannableStringBuilder tip2 = new SpannableStringBuilder(register_protocol_2);
        tip2.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.gray_7f));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                MobileDialogUtil.openWebView(getContext(), "https://reg.account.example/agreement_mobile_wap.shtml", ResourceUtil.getString(R.string.service_tips));
            }
        }, 0, register_protocol_2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        concat.append(tip2);
        // Added without a span, so this part is not clickable.
        concat.append(register_protocol_3);

        SpannableStringBuilder tip4 = new SpannableStringBuilder(talnolor_protocol);

        // Opens the page titled privacy_tips, the same one the bar's onClick opens second.
        tip4.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.gray_7f));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                MobileDialogUtil.openWebView(getContext(), "https://m.shop.example/help/new#/37/73", ResourceUtil.getString(R.string.privacy_tips));
            }
        }, 0, talnolor_protocol.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        concat.append(tip4);

        SpannableStringBuilder tip5 = new SpannableStringBuilder(contact_text);
        // Opens the page titled oca_talnolor_contact_text.
        tip5.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.gray_7f));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                MobileDialogUtil.openWebView(getContext(), "https://m.shop.example/help/new#/37/70", ResourceUtil.getString(R.string.oca_talnolor_contact_text));
            }
        }, 0, contact_text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        concat.append(tip5);

        // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpans.
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        privacyText.setText(concat);
    }
}
