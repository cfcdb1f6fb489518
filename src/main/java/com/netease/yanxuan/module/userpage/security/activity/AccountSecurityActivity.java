/*
 * Shows the account-security menu and hands its rows to AccountSecurityPresenter, which is the
 * click listener for the login-password, bind-mobile, set-pay-password and forget-pay-password
 * rows. onCreate sets the layout and then runs initView, so contentView exists before any row
 * lookup. The presenter fills the rows back through setCommonItem and setSpaceLine, which take a
 * row id plus a visibility and change only the views they find.
 */
package com.netease.yanxuan.module.userpage.security.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.userpage.security.presenter.AccountSecurityPresenter;

import router.SchemeRouter;

import app.track.TrackEvents;

@HTRouter(url = AccountSecurityActivity.ROUTER_URL)
public class AccountSecurityActivity extends BaseActionBarActivity<AccountSecurityPresenter> {

    public static final String ROUTER_URL = "talnolor://security";

    /**
     * The listeners are attached before presenter.initData runs. The bind-mobile row is hidden
     * after initData, so a visibility that initData sets on that row synchronously is replaced by
     * GONE here.
     */
    private void initView() {
        setRightTextVisible(false);
        setTitle(R.string.personal_center_account_safety);
        contentView.findViewById(R.id.item_change_login_pwd).setOnClickListener(presenter);
        contentView.findViewById(R.id.item_bind_mobile).setOnClickListener(presenter);
        contentView.findViewById(R.id.item_set_pay_pwd).setOnClickListener(presenter);
        contentView.findViewById(R.id.item_forget_pay_pwd).setOnClickListener(presenter);
        presenter.initData();
        setCommonItem(R.id.item_bind_mobile, View.GONE, R.string.account_security_bind_mobile, null);
    }

    /**
     * Opens this screen through the scheme router with no query parameters, rather than with an
     * explicit Intent.
     */
    public static void start(@NonNull Context context) {
        SchemeRouter.open(context, ROUTER_URL);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_account_security);
        initView();
    }

    /**
     * Returns quietly if the id is not in contentView, and changes visibility only when it
     * differs. The name and extra-info text are written only for VISIBLE. For example,
     * (item_bind_mobile, VISIBLE, nameId, "masked number") shows the extra-info view with that
     * text, while an empty info hides it.
     */
    public void setCommonItem(@IdRes int itemLayoutId, int visibility, @StringRes int nameId, String info) {
        View itemView = contentView.findViewById(itemLayoutId);
        if (itemView == null) {
            return;
        }
        if (itemView.getVisibility() != visibility) {
            itemView.setVisibility(visibility);
        }
        if (visibility == View.VISIBLE) {
            TextView itemNameView = itemView.findViewById(R.id.item_name);
            itemNameView.setText(nameId);
            if (!TextUtils.isEmpty(info)) {
                TextView itemDescribeView = itemView.findViewById(R.id.item_extra_info);
                itemDescribeView.setVisibility(View.VISIBLE);
                itemDescribeView.setText(info);
            } else {
                itemView.findViewById(R.id.item_extra_info).setVisibility(View.GONE);
            }
        }

        if (itemLayoutId == R.id.item_bind_mobile) {
            if (TextUtils.isEmpty(info)) {
                itemView.findViewById(R.id.tv_extra_middlr_tips).setVisibility(View.VISIBLE);
            } else {
                itemView.findViewById(R.id.tv_extra_middlr_tips).setVisibility(View.GONE);
            }
        }
    }

    /**
     * A missing view is ignored, and visibility is written only when it changes, so repeated calls
     * with the same value do nothing.
     */
    public void setSpaceLine(@IdRes int id, int visibility) {
        View spaceView = contentView.findViewById(id);
        if (spaceView != null && spaceView.getVisibility() != visibility) {
            spaceView.setVisibility(visibility);
        }
    }

    @Override
    public void initPresenter() {
        presenter = new AccountSecurityPresenter(this);
    }

    @Override
    public void onPageStatistics() {
        TrackEvents.viewSecurity();
    }

}
