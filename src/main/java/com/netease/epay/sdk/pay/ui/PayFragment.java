/*
 * Base screen for one payment-verification step in the cashier; subclasses supply the layout and
 * the verification itself. It fills the view from a PayTableShowConfig and from shared static
 * PayData (current pay chooser, passwordless-pay info, biometrics info, current verify item), and
 * looks up the "pay" PayController for the passwordless checkbox state. A presenter created in
 * onAttach receives close, method-selector and view-setup calls, so attachment must come before
 * initView(View) and clicks. onPay sends the collected data to the hosting PayingActivity, and the
 * trackData overloads add screen-specific fields to each analytics event.
 */
package com.netease.epay.sdk.pay.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.NetCallback;
import com.netease.epay.sdk.base.core.CoreData;
import com.netease.epay.sdk.base.model.BiometricsDisplayInfo;
import com.netease.epay.sdk.base.model.EpayBiz;
import com.netease.epay.sdk.base.model.IPayChooser;
import com.netease.epay.sdk.base.model.SignAgreementInfo;
import com.netease.epay.sdk.base.network.HttpClient;
import com.netease.epay.sdk.base.network.NewBaseResponse;
import com.netease.epay.sdk.base.ui.SdkFragment;
import com.netease.epay.sdk.base.ui.TitleMessageFragment;
import com.netease.epay.sdk.base.ui.WebViewActivity;
import com.netease.epay.sdk.base.util.ExceptionUtil;
import com.netease.epay.sdk.base.util.FrameworkActivityManager;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.base.util.ToastUtil;
import com.netease.epay.sdk.base.util.UiUtil;
import com.netease.epay.sdk.base.view.FragmentTitleBar;
import com.netease.epay.sdk.base.view.NetLoadImageView;
import com.netease.epay.sdk.base_pay.PayData;
import com.netease.epay.sdk.base_pay.biz.EnterCashierTrackEventBiz;
import com.netease.epay.sdk.base_pay.biz.EpayAmountBiz;
import com.netease.epay.sdk.base_pay.model.GetPayAmount;
import com.netease.epay.sdk.base_pay.model.PayTableShowConfig;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.datac.DATrackUtil;
import com.netease.epay.sdk.model.JsonBuilder;
import com.netease.epay.sdk.pay.PayController;
import com.netease.epay.sdk.pay.R;
import com.netease.epay.sdk.pay.biz.EpayCashierDaTrackUtil;
import com.netease.epay.sdk.pay.listener.BackPressedListener;
import com.netease.epay.sdk.pay.presenter.EpayPayActvPresenter;
import com.netease.epay.sdk.pay.presenter.EpayPayFragPresenter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class PayFragment extends SdkFragment implements View.OnClickListener, BackPressedListener {

    /**
     * Integer codes stored in the method field; initView(View) picks the title bar text from them
     * and trackData(element, into, action, data) turns them into a verify name.
     */
    public static class Method {
        public final static int PayShorty = 1;
        public final static int PayPwd = 2;
        public final static int PaySms = 3;
        public final static int PayFinger = 4;
        public final static int PayEbank = 5;
        public final static int PayValidateFree = 6;
        public final static int PayPasswdFree = 7;
    }

    /**
     * Ends with refreshPayBtn, which changes the button text only if btnPay was already assigned
     * by initView(View); otherwise only the protocol text visibility changes.
     */
    public void initView(View rootView, PayTableShowConfig showConfig) {
        PayUiHelper.initOrderInfoView(this, rootView, showConfig);
        PayUiHelper.initSwitchAccountView(this, rootView, showConfig);
        TextView tvPaymethod = (TextView) UiUtil.findById(rootView, R.id.tv_paymethod);
        tvPaymethod.setText(showConfig.bankCardDesc);
        ImageView ivPayMethodTips = (ImageView) UiUtil.findById(rootView, R.id.iv_pay_method_tips);
        // The tip icon appears only when showPayTips has text; tapping it opens a message dialog
        // with that text.
        if (!TextUtils.isEmpty(showConfig.showPayTips)) {
            ivPayMethodTips.setVisibility(View.VISIBLE);
            ivPayMethodTips.setOnClickListener(v -> new TitleMessageFragment.Builder().setMsg(showConfig.showPayTips).show(getActivity()));
        } else {
            ivPayMethodTips.setVisibility(View.GONE);
        }
        TextView tvPayMethodDiscount = rootView.findViewById(R.id.tv_pay_method_discount);
        TextView tvCouponInfo = rootView.findViewById(R.id.tvCouponInfo);
        // Coupon text comes from the current pay chooser; with no chooser or empty coupon text
        // both coupon views are hidden.
        if (PayData.nowPayChooser != null && !TextUtils.isEmpty(PayData.nowPayChooser.getCouponInfo())) {
            // 支付方式描述过长时，优惠信息另起一行展示
            if (tvPaymethod.getText().length() > 16) {
                tvCouponInfo.setVisibility(View.VISIBLE);
                tvCouponInfo.setText(PayData.nowPayChooser.getCouponInfo());
                tvPayMethodDiscount.setVisibility(View.GONE);
            } else {
                tvPayMethodDiscount.setVisibility(View.VISIBLE);
                tvPayMethodDiscount.setText(PayData.nowPayChooser.getCouponInfo());
                tvCouponInfo.setVisibility(View.GONE);
            }
        } else {
            tvCouponInfo.setVisibility(View.GONE);
            tvPayMethodDiscount.setVisibility(View.GONE);
        }
        // There is no else branch, so with an empty label tvLabel keeps whatever visibility the
        // layout gives it.
        if (!TextUtils.isEmpty(showConfig.ebankCardLabel)) {
            TextView tvLabel = (TextView) UiUtil.findById(rootView, R.id.tvLabel);
            tvLabel.setVisibility(View.VISIBLE);
            tvLabel.setText(showConfig.ebankCardLabel);
        }
        View rlPaymethodExpand = rootView.findViewById(R.id.rl_paymethod_expand);
        rlPaymethodExpand.setOnClickListener(this);
        View rlPayInstallment = rootView.findViewById(R.id.rl_pay_installment);
        TextView tvPayInstallmentInfo = rootView.findViewById(R.id.tv_pay_installment_info);
        View ivPayInstallmentTips = rootView.findViewById(R.id.iv_pay_installment_tips);
        View ivPaymethodSelector = rootView.findViewById(R.id.iv_paymethod_selector);
        // Installment mode hides the selector and the expand row, so the rl_paymethod_expand click
        // path in onClick cannot be reached; the installment row and its agreement link are shown
        // instead.
        if (showConfig.showInstallmentInfo) {
            ivPaymethodSelector.setVisibility(View.GONE);
            rlPaymethodExpand.setVisibility(View.GONE);
            rlPayInstallment.setVisibility(View.VISIBLE);
            tvPayInstallmentInfo.setText(showConfig.installmentInfo);
            ivPayInstallmentTips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty installmentDetail makes the tip icon do nothing when tapped.
                    if (!TextUtils.isEmpty(showConfig.installmentDetail)) {
                        new TitleMessageFragment.Builder().setMsg(showConfig.installmentDetail).show(getActivity());
                    }
                }
            });
            initAgreementView(rootView, showConfig);
        } else {
            ivPaymethodSelector.setVisibility(View.VISIBLE);
            rlPaymethodExpand.setVisibility(View.VISIBLE);
            rlPayInstallment.setVisibility(View.GONE);
        }
        refreshPayBtn(rootView);
    }

    /**
     * True whenever the server sent passwordless-payment opening info; refreshPasswdFreePayView
     * uses the same test.
     */
    public boolean hasPasswdFreePayView() {
        return PayData.openPasswordFreeInfo != null;
    }

    /**
     * Default hook that reports it did not show a result; subclasses can override it.
     */
    public boolean showPayResult(String code, String message) {
        return false;
    }

    /**
     * Default runs the listener at once and ignores target; onViewCreated wraps verify-item
     * switching in this hook so subclasses can show something first.
     */
    public void showTargetFragment(View target, Runnable listener) {
        listener.run();
    }

    /**
     * Holds one of the Method codes; the default value 0 falls into the default title branch,
     * "支付密码验证".
     */
    public int method;

    /**
     * Stays null for layouts without btn_done, which is why payResponse and refreshPayBtn check
     * it.
     */
    Button btnPay;
    /**
     * Created in onAttach; onClick, onPay and initView(View) report an error and show a toast
     * instead of using it when it is null.
     */
    private IPayPresenter presenter;
    /**
     * Set only while the passwordless checkbox is being reset after a failed request, so its
     * change listener returns without sending another request.
     */
    private boolean revertingFreePayCheck;

    void initView(View rootView) {
        // 初始化一部分component
        String title;
        // PayShorty, PayPwd and any unknown code share the default title; PayValidateFree gets an
        // empty title.
        switch (method) {
            case Method.PaySms:
                title = "输入短信验证码";
                break;
            case Method.PayFinger:
                title = "网易支付";
                break;
            case Method.PayEbank:
                title = "确认支付";
                break;
            case Method.PayValidateFree:
                title = "";
                break;
            case Method.PayPasswdFree:
                title = "免密支付";
                break;
            default:
                title = "支付密码验证";
        }
        FragmentTitleBar ftb = rootView.findViewById(R.id.ftb);
        ftb.setTitle(title);
        ftb.setSubtitleShow(false);
        ftb.setLogoVisibility(false);
        PayController payController = (PayController) ControllerRouter.getController("pay");
        // When the pay controller is binding an account, a back arrow replaces the close icon;
        // both listeners end in closeCurrentFragment.
        if (payController != null && payController.bindAccount) {
            ftb.setBackShow(true);
            ftb.setCloseShow(false);
        } else {
            ftb.setBackShow(false);
            ftb.setCloseShow(true);
        }
        ftb.setCloseListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeCurrentFragment();
            }
        });
        ftb.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeCurrentFragment();
            }
        });

        // 初始化一部分component
        View vIcon = rootView.findViewById(R.id.ivIcon);
        // Only layouts whose ivIcon is a NetLoadImageView get the chooser's icon URL, with the
        // chooser's default resource shown until it loads.
        if (vIcon instanceof NetLoadImageView) {
            NetLoadImageView ivIcon = (NetLoadImageView) vIcon;
            if (PayData.nowPayChooser != null) {
                ivIcon.defaultRes(PayData.nowPayChooser.getIconDefaultRes()).setImageUrl(PayData.nowPayChooser.getIconUrl());
            }
        }
        if (rootView.findViewById(R.id.btn_done) != null) {
            btnPay = rootView.findViewById(R.id.btn_done);
            btnPay.setOnClickListener(this);
            btnPay.setText("确认支付");
        }

        // Presenter setup runs last, after the title, icon, button and passwordless views are in
        // place.
        refreshPasswdFreePayView(rootView);

        if (presenter != null) {
            presenter.initView(rootView);
        } else {
            ExceptionUtil.uploadSentry("EP1938_P", "PayFragment presenter is null");
            ToastUtil.show(getActivity(), "出错了");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Every view setup and click after attachment therefore finds a non-null presenter.
        presenter = new EpayPayFragPresenter(this);
    }

    @Override
    public void onClick(View v) {
        if (presenter != null) {
            //新版收银台点击打点
            if (v.getId() == R.id.rl_paymethod_expand) {
                Map<String, String> data = new HashMap<>();
                if (PayData.nowPayChooser != null) {
                    data.put("resourceBitText", PayData.nowPayChooser.getTitle());
                }
                trackData("switchPayMethod", "otherPayMethod", "click", data);
                presenter.selectorClick();
            } else if (v.getId() == R.id.btn_done) {
                // The base pay() only records a tracking event; the verification itself is left to
                // subclasses.
                pay();
            }
        } else {
            ExceptionUtil.uploadSentry("EP1939_P", "PayFragment presenter is null");
            ToastUtil.show(getActivity(), "出错了");
        }
    }

    private void closeCurrentFragment() {
        // Only the short-password screen records a close-button event; every screen then lets the
        // presenter handle closing.
        if (this instanceof PayShortyFragment) {
            trackData("closeButtonClicked", null);
        }
        presenter.closeClick();
    }


    /**
     * Any server-side passwordless offer is declined first unless the user ticked it. With no
     * current verify item or "SMS", the data is marked as front-switched to SMS and sent as a new
     * pay request; otherwise it goes back as a verify result. For example, "PAY_PASSWORD" with the
     * fingerprint switcher visible also gets operateBiometrics added. Nothing is sent unless the
     * host is a PayingActivity.
     */
    public void onPay(JSONObject data) {
        if (presenter != null) {
            rejectFreePay();
            if (getActivity() instanceof PayingActivity) {
                if (TextUtils.isEmpty(PayData.nowBaseVerifyItem) || "SMS".equals(PayData.nowBaseVerifyItem)) {
                    LogicUtil.jsonPut(data, "frontSwitchedVerifyItem", true);
                    LogicUtil.jsonPut(data, "baseVerifyItemList", new JSONArray().put("SMS"));
                    ((PayingActivity) getActivity()).sendPayRequest(data);
                } else {
                    if (shouldAddBiometricInfo(PayData.nowBaseVerifyItem)) {
                        addBiometricsInfo(data);
                    }

                    ((PayingActivity) getActivity()).baseVerifyResult(data, null);
                }
            }
        } else {
            ExceptionUtil.uploadSentry("EP1940_P", "PayFragment presenter is null");
            ToastUtil.show(getActivity(), "出错了");
        }
    }

    /**
     * The request is sent only when the pay controller exists, the passwordless checkbox is not
     * selected and passwordless info is present; no callback is given, so its outcome is not
     * handled.
     */
    private void rejectFreePay() {
        PayController payController = (PayController) ControllerRouter.getController("pay");
        if (payController != null && !payController.selectedOpenPasswordFreeButton) {
            if (PayData.openPasswordFreeInfo == null) {
                return;
            }
            HttpClient.startRequest("reject_free_pay.htm", new JsonBuilder().build(), false, getActivity(), null, false);
        }
    }

    /**
     * True only when the view exists, the fingerprint switcher is on screen and the verify item is
     * "PAY_PASSWORD" or "SHORT_PAY_PASSWORD".
     */
    private boolean shouldAddBiometricInfo(String baseVerifyItem) {
        View rootView = getView();
        if (rootView == null) {
            return false;
        }
        View biometricView = rootView.findViewById(R.id.rl_passwd_fingerprint_switcher);
        return biometricView != null && biometricView.getVisibility() == View.VISIBLE
                && (TextUtils.equals("PAY_PASSWORD", baseVerifyItem) || TextUtils.equals("SHORT_PAY_PASSWORD", baseVerifyItem));
    }

    /**
     * Adds operateBiometrics carrying the "open" or "close" value that the fingerprint checkbox
     * wrote into PayData, with type FINGER_PRINT.
     */
    private void addBiometricsInfo(JSONObject params) {
        if (params == null || PayData.biometricsDisplayInfo == null) {
            return;
        }
        JSONObject jsonBio = new JSONObject();
        LogicUtil.jsonPut(jsonBio, "biometricsSwitch", PayData.biometricsDisplayInfo.defaultStatus);
        LogicUtil.jsonPut(jsonBio, "biometricsType", "FINGER_PRINT");
        LogicUtil.jsonPut(params, "operateBiometrics", jsonBio);
    }

    /**
     * Only visibility and the click target change here; the link text comes from the layout.
     */
    private static void initAgreementView(View rootView, final PayTableShowConfig data) {
        TextView agreement = rootView.findViewById(R.id.tv_pay_installment_agreement);
        View verticalLine = rootView.findViewById(R.id.v_pay_installment_agreement);
        if (TextUtils.isEmpty(data.agreementUrl)) {
            // 无agreement
            verticalLine.setVisibility(View.GONE);
            agreement.setVisibility(View.GONE);
            return;
        }
        verticalLine.setVisibility(View.VISIBLE);
        agreement.setVisibility(View.VISIBLE);
        agreement.setOnClickListener(v -> WebViewActivity.launch(rootView.getContext(), data.agreementUrl));

    }

    /**
     * Adds verifyName derived from method; a caller-supplied map is changed in place.
     */
    public void trackData(String element, String into, String action, Map<String, String> data) {
        if (data == null) {
            data = new HashMap<>();
        }

        data.put("verifyName", EpayCashierDaTrackUtil.getTrackDataPayVerifyName(method));
        EpayCashierDaTrackUtil.trackData(element, into, action, data);
    }

    /**
     * Sends to DATrackUtil under "pay"/"payInfo" with cardStatus fixed at "4" and state taken from
     * the concrete subclass; subclasses other than the four listed send a null state.
     */
    public void trackData(String element, Map<String, String> data) {
        if (data == null) {
            data = new HashMap<>();
        }

        data.put("isNewUser", EpayCashierDaTrackUtil.getPayMethodByPayChooser(PayData.nowPayChooser));
        data.put("cardStatus", "4");

        String state = null;
        if (this instanceof PayShortyFragment) {
            state = "shortpsd";
        } else if (this instanceof PayPwdFragment) {
            state = "longpsd";
        } else if (this instanceof PaySmsFragment) {
            state = "smscode";
        } else if (this instanceof PayFingerFragment) {
            state = "fingerprint";
        }

        data.put("state", state);

        DATrackUtil.trackEvent(element, "pay", "payInfo", data);
    }


    /**
     * Records a "finish" event for the verifyNameInput step.
     */
    void pay() {
        trackData(null, "verifyNameInput", "finish", null);
    }

    /**
     * The button is re-enabled whatever the result, so the user can try again.
     */
    public void payResponse(Boolean result) {
        if (btnPay != null) {
            btnPay.setEnabled(true);
        }
    }

    /**
     * Runs from initView(View), so the passwordless rows show or hide before the presenter sets up
     * the rest.
     */
    public void refreshPasswdFreePayView(View rootView) {
        if (PayData.openPasswordFreeInfo != null) {
            rootView.findViewById(R.id.ll_passwd_free_pay_agreement).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.rl_passwd_free_pay_switcher).setVisibility(View.VISIBLE);
            // The linked agreement text is built only when at least one agreement exists;
            // otherwise tv_protocol keeps its layout text.
            if (PayData.openPasswordFreeInfo.passFreePayAgreements != null && PayData.openPasswordFreeInfo.passFreePayAgreements.size() > 0) {
                TextView tv = rootView.findViewById(R.id.tv_protocol);
                tv.setText(SignAgreementInfo.toLinkableText(PayFragment.this.getContext(),
                        getString(R.string.epaysdk_read_and_agree), PayData.openPasswordFreeInfo.passFreePayAgreements, R.color.epaysdk_v3_Text_Secondary));
                tv.setMovementMethod(LinkMovementMethod.getInstance());
                tv.setHighlightColor(Color.TRANSPARENT);
            }
            CheckBox cbFreePay = rootView.findViewById(R.id.cb_addcard_agree_pact);
            final PayController payController = (PayController) ControllerRouter.getController("pay");
            if (payController != null) {
                cbFreePay.setClickable(true);
                cbFreePay.setFocusable(true);
                // The checkbox starts from the controller's stored choice, so recreating the view
                // keeps the user's selection.
                cbFreePay.setChecked(payController.selectedOpenPasswordFreeButton);
                // Each user toggle stores the choice, then asks the server to recalculate the
                // amount with passwordless info added to the request. Example: ticking sets true;
                // if the request fails, the flag and box go back to false without sending a second
                // request.
                cbFreePay.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (revertingFreePayCheck) {
                        return;
                    }
                    payController.setSelectedOpenPasswordFreeButton(isChecked);
                    EpayAmountBiz epayAmountBiz = new EpayAmountBiz() {
                        @Override
                        public JSONObject prepareParams(IPayChooser nowPayChooser) {
                            JSONObject params = super.prepareParams(nowPayChooser);
                            PayController.addPasswordFreePayInfo(params);
                            return params;
                        }
                    };
                    epayAmountBiz.execute(getActivity(), PayData.nowPayChooser, new NetCallback<GetPayAmount>() {
                        @Override
                        public void success(FragmentActivity activity, GetPayAmount data) {
                            // Null data leaves the new checkbox state in place without refreshing
                            // the amount views.
                            if (data != null) {
                                data.initAmountData();
                                if (presenter != null) {
                                    presenter.initView(rootView);
                                }
                            }
                        }

                        @Override
                        public void onUnhandledFail(FragmentActivity activity, NewBaseResponse response) {
                            super.onUnhandledFail(activity, response);
                            payController.setSelectedOpenPasswordFreeButton(!isChecked);
                            // setChecked fires this listener straight away, so the guard flag must
                            // be set before it and cleared after it.
                            revertingFreePayCheck = true;
                            cbFreePay.setChecked(!isChecked);
                            revertingFreePayCheck = false;
                        }
                    });
                });
            }

            // openTitle replaces the layout title only when it has text.
            if (!TextUtils.isEmpty(PayData.openPasswordFreeInfo.openTitle)) {
                ((TextView) rootView.findViewById(R.id.tv_passwd_free_pay_open_title)).setText(PayData.openPasswordFreeInfo.openTitle);
            }
            // The fast-refund image is shown only when its URL has text, with a bundled drawable
            // until it loads.
            NetLoadImageView fastrefundView = rootView.findViewById(R.id.iv_passwd_free_pay_open_tip);
            if (!TextUtils.isEmpty(PayData.openPasswordFreeInfo.canFastRefundImg)) {
                fastrefundView.setVisibility(View.VISIBLE);
                fastrefundView.defaultRes(R.drawable.epaysdk_icon_free_pay_open_tip).setImageUrl(PayData.openPasswordFreeInfo.canFastRefundImg);
            } else {
                fastrefundView.setVisibility(View.GONE);
            }
        } else {
            rootView.findViewById(R.id.ll_passwd_free_pay_agreement).setVisibility(View.GONE);
            rootView.findViewById(R.id.rl_passwd_free_pay_switcher).setVisibility(View.GONE);
        }
    }


    /**
     * A ticked passwordless box turns the button into "agree and pay" and shows the protocol text;
     * otherwise both go back to plain confirm.
     */
    private void refreshPayBtn(View v) {
        PayController payController = (PayController) ControllerRouter.getController("pay");
        if (payController != null && payController.selectedOpenPasswordFreeButton) {
            if (btnPay != null) {
                btnPay.setText("同意协议并支付");
            }
            v.findViewById(R.id.tv_protocol).setVisibility(View.VISIBLE);
        } else {
            if (btnPay != null) {
                btnPay.setText("确认支付");
            }
            v.findViewById(R.id.tv_protocol).setVisibility(View.GONE);
        }
    }

    /**
     * Returns early when there is no biometrics info or the layout has no fingerprint switcher,
     * leaving the switcher as the layout has it.
     */
    public void refreshFingerprintPayView(View rootView) {
        BiometricsDisplayInfo displayInfo = PayData.biometricsDisplayInfo;
        if (displayInfo == null) {
            return;
        }
        View flPayFingerprintSwitcher = rootView.findViewById(R.id.rl_passwd_fingerprint_switcher);
        if (flPayFingerprintSwitcher == null) {
            return;
        }
        flPayFingerprintSwitcher.setVisibility(View.VISIBLE);

        TextView tvPayFingerprintOpenTitle = rootView.findViewById(R.id.tv_passwd_fingerprint_open_title);
        if (!TextUtils.isEmpty(displayInfo.displayDesc)) {
            tvPayFingerprintOpenTitle.setText(displayInfo.displayDesc);
        } else {
            tvPayFingerprintOpenTitle.setText("开启指纹支付");
        }

        CheckBox cbAddcardAgreePact = rootView.findViewById(R.id.cb_fingerprint_pact);

        // The box starts ticked only when defaultStatus is exactly "open".
        cbAddcardAgreePact.setChecked(PayData.biometricsDisplayInfo != null && TextUtils.equals("open", PayData.biometricsDisplayInfo.defaultStatus));

        // Toggling writes "open" or "close" back into shared PayData, which addBiometricsInfo
        // later sends with the payment.
        cbAddcardAgreePact.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (PayData.biometricsDisplayInfo != null) {
                PayData.biometricsDisplayInfo.defaultStatus = isChecked?"open":"close";
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on each resume, not only at creation.
        checkDataLost();
    }

    /**
     * An empty payment-method text is taken to mean the screen came back without its payment data;
     * the business type is reset, the pay flow ends and all activities but one are closed.
     */
    private void checkDataLost() {
        View rootView = getView();
        if (rootView != null) {
            TextView tvPaymethod = (TextView) UiUtil.findById(rootView, R.id.tv_paymethod);
            if (TextUtils.isEmpty(tvPaymethod.getText())) {
                CoreData.biz= EpayBiz.ORIGINAL_BIZ;
                LogicUtil.finishPay();
                FrameworkActivityManager.getInstance().popAndFinishAllActivityExceptOne(null);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTitleBar ftb = view.findViewById(R.id.ftb);
        // Only a PayingActivity host gets the verify-change entry in the title bar; a switch
        // passes through showTargetFragment before the activity changes the verify item.
        if (getActivity() instanceof PayingActivity) {
            ((PayingActivity) getActivity()).setVerifyChangeVisible(ftb, new EpayPayActvPresenter.VerifyChangeListener() {
                @Override
                public void onVerifyChange(String switchedVerifyItem) {
                    showTargetFragment(ftb, new Runnable() {
                        @Override
                        public void run() {
                            ((PayingActivity) getActivity()).switchVerifyItem(switchedVerifyItem);
                        }
                    });

                }
            });
        }
        // Records an "enter" event for this screen, then the cashier-entry event.
        trackData(null, null, "enter", null);
        new EnterCashierTrackEventBiz().execute(getActivity(), "epaySdkCashier");
    }

    /**
     * 回退键的监听
     */
    @Override
    public boolean handleBackPressed() {
        // Back press does what the close and back buttons do and always reports the event as
        // handled.
        closeCurrentFragment();
        return true;
    }

    /**
     * Callbacks this fragment hands to its presenter: close, open the method selector, and finish
     * view setup; onAttach supplies EpayPayFragPresenter.
     */
    public interface IPayPresenter {
        public void closeClick();

        public void selectorClick();

        public void initView(View rootView);
    }
}
