/*
 * Shows one login button whose background, label and optional icon come from the static
 * loginStyles table, keyed by the same index values the login-option row reports. initView
 * inflates the layout, applies entry 4, then observes LoginViewModel.mode on the hosting activity.
 * Each non-null mode is stored in loginType, passed to LoginConfig.INSTANCE.setLoginSource and
 * rewrites the label. The context must be a FragmentActivity, because both the ViewModelProvider
 * and the observer owner are cast from it.
 */
package com.netease.yanxuan.module.login.view.loginwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.login.accountlogin.LoginViewModel;

import app.home.model.IconTextItem;
import app.util.ResourceUtil;

import login4.LoginConfig;

/**
 * @description 一键登录按钮
 */
public class OneStepLoginButton extends LinearLayout {
    public int loginType;
    public TextView contentText;
    public ImageView iconView;
    /**
     * Entries 4 and -1 hold -1 as their third value, so setLoginButtonStyle hides the icon for
     * them.
     */
    public static SparseArray<IconTextItem> loginStyles = new SparseArray<IconTextItem>() {{
        put(4, new IconTextItem(R.drawable.selector_bg_red_redwithblack15_red, ResourceUtil.getString(R.string.login_with_mobile), -1));
        put(-1, new IconTextItem(R.drawable.selector_bg_red_redwithblack15_red, ResourceUtil.getString(R.string.login_with_mail), -1));
        put(13, new IconTextItem(R.drawable.selector_login_btn_wx, ResourceUtil.getString(R.string.login_with_third_party_wx),R.mipmap.login_wechat_white_ic));
        put(1, new IconTextItem(R.drawable.selector_login_btn_qq, ResourceUtil.getString(R.string.login_with_third_party_qq),R.mipmap.login_qq_white_ic));
        put(3, new IconTextItem(R.drawable.selector_login_btn_wb, ResourceUtil.getString(R.string.login_with_third_party_wb),R.mipmap.login_wb_white_ic));
    }};

    public OneStepLoginButton(Context context) {
        this(context,null);
    }

    public OneStepLoginButton(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public OneStepLoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        View view = View.inflate(getContext(), R.layout.view_one_step_login_btn, this);
        contentText = view.findViewById(R.id.btn_login_content);
        iconView = view.findViewById(R.id.icon_login);
        // Applied before the observer is registered, while loginType is still 0, so the label
        // comes from entry 4.
        setLoginButtonStyle(4);
        LoginViewModel loginViewModel = new ViewModelProvider((FragmentActivity) getContext()).get(LoginViewModel.class);
        // The observer is tied to the activity's lifecycle, and LiveData delivers an already-set
        // value once the activity is at least started.
        loginViewModel.mode.observe((FragmentActivity) getContext(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Only the label changes here; the background and icon keep whatever
                // setLoginButtonStyle last set. Mode 3 uses login_with_self_mobile, 0 uses
                // login_with_mail, and any other value uses login_with_mobile.
                if(integer!=null){
                    loginType = integer;
                    LoginConfig.INSTANCE.setLoginSource(loginType);

                    if (loginType == 3){
                        contentText.setText(R.string.login_with_self_mobile);
                    }else if (loginType == 0){
                        contentText.setText(ResourceUtil.getString(R.string.login_with_mail));
                    }else {
                        contentText.setText(ResourceUtil.getString(R.string.login_with_mobile));
                    }
                }

            }
        });
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Keeps the label's enabled state in step with the container's.
        contentText.setEnabled(enabled);
    }

    /**
     * Keys missing from loginStyles leave the button unchanged. A loginType of 3 from the view
     * model overrides the table's text. The icon appears only when the entry's selectedIconResId
     * is positive.
     */
    public void setLoginButtonStyle(int loginButtonType){
        if(loginStyles.get(loginButtonType)!=null){
            setBackground(ResourceUtil.getDrawable(loginStyles.get(loginButtonType).iconResId));
            if (loginType == 3){
                contentText.setText(R.string.login_with_self_mobile);
            }else {
                contentText.setText(loginStyles.get(loginButtonType).text);
            }

            if (loginStyles.get(loginButtonType).selectedIconResId > 0){
                iconView.setImageDrawable(ResourceUtil.getDrawable(loginStyles.get(loginButtonType).selectedIconResId));
                iconView.setVisibility(VISIBLE);
            }else {
                iconView.setVisibility(GONE);
            }
        }

    }
}
