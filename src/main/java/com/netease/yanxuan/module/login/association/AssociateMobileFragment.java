/*
 * Builds the mobile-linking form inside AssociateMobileActivity and hands button clicks to
 * AssociateMobilePresenter. On view creation it tries a one-tap number fetch from the carrier; the
 * outcome is written to the activity-scoped LoginViewModel mode, either 3 for the one-tap number
 * or 1 for manual entry. The mode observer then reshapes the form through applyLoginMode and
 * forwards the mode to LoginConfig and the hosting activity. Text watchers keep the SMS and submit
 * buttons enabled only while the inputs they depend on hold text.
 */
package com.netease.yanxuan.module.login.association;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.account.UserPrefs;
import app.dialog.LoadingDialogHelper;
import app.gallery.ImageHelper;
import app.util.ResourceUtil;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.epay.sdk.base.simpleimpl.SimpleTextWatcher;
import com.netease.urs.android.sfl.callback.Callback;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseFragment;
import com.netease.yanxuan.module.login.accountlogin.LoginViewModel;
import com.netease.yanxuan.module.login.activity.AccountInputLayout;
import com.netease.yanxuan.module.login.activity.PwdSmsInputLayout;
import com.netease.yanxuan.module.login.mobile.SmsFetchCountDownButton;
import com.netease.yanxuan.module.login.presenter.OneStepLoginUtil;
import com.netease.yanxuan.module.login.view.RegisterPrivacyBar;

import login4.LoginConfig;

import ui.image.ImageLoadHelper;

public class AssociateMobileFragment extends BaseFragment<AssociateMobilePresenter> {
    public SimpleDraweeView avatarView;
    public TextView nameView;
    /**
     * Size in pixels used as both width and height of the avatar; half of it is the corner radius,
     * which makes the image round.
     */
    public static int avatarSize = ResourceUtil.getDimensionPixelSize(R.dimen.size_70dp);

    public SmsFetchCountDownButton smsButton;
    public RegisterPrivacyBar privacyBar;
    public TextView tipsView;

    public View rootContainer;

    public AccountInputLayout accountInput;
    public PwdSmsInputLayout pwdSmsInput;
    public Button submitButton;
    /**
     * Launch source read from the activity intent in onCreate; 5 prefills the stored mobile and
     * skips the one-tap fetch, and 1 keeps the submit button's layout text.
     */
    public int source;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_associate_mobile, container, false);
        return view;
    }

    /**
     * Mode 3 hides the password/SMS field and enables submit at once; any other mode shows that
     * field and disables submit until the text watchers see both inputs filled.
     */
    public void applyLoginMode(int mode) {
        if (mode == 3) {
            pwdSmsInput.setVisibility(View.GONE);
            submitButton.setEnabled(true);
        } else {
            pwdSmsInput.setVisibility(View.VISIBLE);
            submitButton.setEnabled(false);
            if (source == 5) {
                accountInput.setInputContent(UserPrefs.getUcMobile());
            } else {
                accountInput.setInputContent("");
            }
        }
        privacyBar.setPrivacyType(null);
    }

    public void showAssociationState(AssociationStateModel state) {
        // Falls back to the default avatar resource when the state or its avatar is empty; with a
        // 140px avatar each corner radius is 70px, which draws a circle.
        ImageLoadHelper.loadRoundedWithDrawables(avatarView,
                state == null || TextUtils.isEmpty(state.avatar) ? ImageHelper.getResourceUri(R.mipmap.all_default_avatar) : state.avatar, avatarSize, avatarSize,
                avatarSize * 0.5F, avatarSize * 0.5F, avatarSize * 0.5F, avatarSize * 0.5F,
                null, ResourceUtil.getDrawable(R.mipmap.all_default_avatar), ResourceUtil.getDrawable(R.mipmap.all_default_avatar));

        nameView.setText(state == null ? "" : state.nickName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model and observer are scoped to the activity, so mode updates posted in
        // tryOneStepLogin reach this observer and the activity alike.
        ViewModelProvider viewModelProvider = new ViewModelProvider(getActivity());
        viewModelProvider.get(LoginViewModel.class).mode.observe(getActivity(), new androidx.lifecycle.Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (integer != null) {
                    applyLoginMode(integer);
                    LoginConfig.INSTANCE.setLoginSource(integer);
                    if (getActivity() instanceof AssociateMobileActivity) {
                        ((AssociateMobileActivity) getActivity()).setAccountLoginMode(integer);
                    }
                }
            }
        });

        // Read after the observer is registered but before onViewCreated, so tryOneStepLogin and
        // applyLoginMode always see the launch source.
        source = getActivity().getIntent().getIntExtra(AssociateMobileActivity.KEY_FOR_SOURCE, 0);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        smsButton = view.findViewById(R.id.btn_get_sms);
        smsButton.setOnClickListener(presenter);
        privacyBar = view.findViewById(R.id.clv_privacy_bar);
        accountInput = view.findViewById(R.id.lv_account_input);
        pwdSmsInput = view.findViewById(R.id.lv_pwd_input);

        accountInput.setCurrentMode(1);
        pwdSmsInput.setCurrentLoginMode(1);

        submitButton = view.findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(presenter);


        // The SMS button depends only on the account field, while submit needs both fields
        // non-empty.
        accountInput.setOutTextWatcher(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                pwdSmsInput.setSmsEnabled(!TextUtils.isEmpty(accountInput.getInputContent()));
                submitButton.setEnabled(!TextUtils.isEmpty(accountInput.getInputContent()) && !TextUtils.isEmpty(pwdSmsInput.getInputContent()));

            }
        });

        pwdSmsInput.setTextWatcher(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                submitButton.setEnabled(!TextUtils.isEmpty(accountInput.getInputContent()) && !TextUtils.isEmpty(pwdSmsInput.getInputContent()));
            }
        });
        tipsView = view.findViewById(R.id.tv_tips);
        avatarView = view.findViewById(R.id.sdv_avatar);
        nameView = view.findViewById(R.id.tv_name);
        accountInput.clearInput();
        rootContainer = view.findViewById(R.id.lv_root_container);
        super.onViewCreated(view, savedInstanceState);

        // Runs only after the views are bound, because the callbacks below touch rootContainer,
        // accountInput and submitButton.
        tryOneStepLogin();
    }

    /**
     * When the carrier supports one-tap login and the source is not 5, the form is hidden behind a
     * loading dialog until the number fetch answers; otherwise manual mode 1 is set at once.
     */
    public final void tryOneStepLogin() {
        if (OneStepLoginUtil.create().isOperatorSupported() && source != 5) {
            rootContainer.setVisibility(View.INVISIBLE);
            LoadingDialogHelper.showLoading(getActivity(), true);
            OneStepLoginUtil.create().fetchPhoneNumber(new Callback<String>() {
                @Override
                public void onSuccess(String obj) {
                    // The callback can arrive after the fragment has left its activity, so it does
                    // nothing then.
                    if (getActivity() == null) {
                        return;
                    }
                    accountInput.setOneStepPreNumContent(obj);
                    // Setting mode 3 fires the observer, which hides the SMS field and enables
                    // submit before the form is shown again.
                    new ViewModelProvider(getActivity()).get(LoginViewModel.class).mode.setValue(3);
                    LoadingDialogHelper.dismissLoading(getActivity());
                    privacyBar.setPrivacyType(OneStepLoginUtil.create().getOperatorVO());
                    rootContainer.setVisibility(View.VISIBLE);
                    updateSubmitText(3);
                }

                @Override
                public void onError(int code, String error) {
                    if (getActivity() == null) {
                        return;
                    }
                    LoadingDialogHelper.dismissLoading(getActivity());
                    // A failed fetch falls back to manual mode 1 and reveals the form.
                    new ViewModelProvider(getActivity()).get(LoginViewModel.class).mode.setValue(1);
                    rootContainer.setVisibility(View.VISIBLE);
                    updateSubmitText(1);
                }
            });
        } else {
            new ViewModelProvider(getActivity()).get(LoginViewModel.class).mode.setValue(1);
            updateSubmitText(1);
        }

    }

    /**
     * Source 1 leaves the button text untouched; only modes 1 and 3 set a label, so other modes
     * keep the current one.
     */
    public final void updateSubmitText(int mode) {
        if (source == 1) {
            return;
        }
        if (mode == 1) {
            submitButton.setText("确认绑定");
        } else if (mode == 3) {
            submitButton.setText("本机号码一键绑定");
        }
    }

    /**
     * Mode 1 gets the first tip; every other mode gets the second.
     */
    public void updateTipsText(int mode) {
        if (mode == 1) {
            tipsView.setText("关联后可用手机号码登录严选");
        } else {
            tipsView.setText("为了你的账号安全，推荐关联手机号");
        }
    }

    public String getAccountInputContent() {
        return accountInput.getInputContent();
    }

    public String getPwdSmsInputContent() {
        return pwdSmsInput.getInputContent();
    }


    @Override
    public void initPresenter() {
        presenter = new AssociateMobilePresenter(this);
    }

    public boolean isPrivacyChecked() {
        return privacyBar.checkPrivacyAgreed();
    }

    public void startCountDown() {
        smsButton.startCountDown();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the SMS countdown so it does not keep running after the fragment is destroyed.
        smsButton.resetCountDown();
    }
}
