/*
 * Loads the size table list for the item named on the launching intent and drives CaldeNexActivity
 * with the result. Each load shows a loading dialog. A SizeTableListVO response hides the error
 * view, shows the pager and replaces the adapter with one built from the list, the item id and the
 * current role id. An error shows the error view with a retry that loads again. Login, logout and
 * a new role id each trigger a reload, and the right-side action opens size management, going
 * through login first when no user is signed in.
 */
package com.netease.yanxuan.module.goods.view.assistant;

import android.view.View;

import app.account.UserSession;

import app.util3.CollectionUtils;

import com.netease.talnolor.eventbus.LogInEvent;
import com.netease.talnolor.eventbus.LogoutEvent;
import com.netease.talnolor.httptask.goods.caldenex.SizeTableListVO;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.login.activity.LoginActivity;
import com.netease.yanxuan.module.userpage.personal.activity.MySizeManagementActivity;

import app.dialog.LoadingDialogHelper;

import ht.org.greenrobot.eventbus2.Subscribe;

import ht.org.greenrobot.eventbus2.ThreadMode;

import account.login.LoginCallback;

import login.callback.LoginCallbackManager;

import intent.IntentUtils;

import app.network.ErrorHandler;

import app.sizetable.request.SizeTableListRequest;

import app.tracking2.DetailEventTracker;

public class CaldeNexActivityPresenter extends BaseActivityPresenter<CaldeNexActivity> {

    private CaldeNexAdapter mAdapter;
    /**
     * Size id handed to every page; -1 until the size management screen returns one.
     */
    private long mRoleId = -1;
    private long mItemId;

    public CaldeNexActivityPresenter(CaldeNexActivity target) {
        super(target);
    }

    public void load() {
        // Re-read from the intent on every load, -1 if missing.
        mItemId = IntentUtils.getLongExtra(target.getIntent(), CaldeNexActivity.KEY_FOR_ITEMID, -1);
        LoadingDialogHelper.show(target, true);
        SizeTableListRequest request = new SizeTableListRequest(mItemId);
        putRequest(request.query(this));
    }

    @Override
    public void onHttpSuccessResponse(int type, String url, Object data) {
        LoadingDialogHelper.dismiss(target.getActivity());

        // Only a SizeTableListVO payload updates the screen; any other payload just closes the
        // dialog.
        if (data instanceof SizeTableListVO) {
            SizeTableListVO sizeTableList = (SizeTableListVO) data;
            target.showErrorView(false);
            boolean hasMultiSize = false;
            if (!CollectionUtils.isEmpty(sizeTableList.itemSizeTableList)) {
                // Navigation needs two or more tables, and a null or empty list leaves it hidden.
                if (sizeTableList.itemSizeTableList.size() > 1) {
                    hasMultiSize = true;
                }
            }
            target.renderView(hasMultiSize);

            // A new adapter is built for every response, so a reload after a role change creates
            // pages carrying the new role id.
            mAdapter = new CaldeNexAdapter(target.getSupportFragmentManager(), sizeTableList, mItemId, mRoleId);
            target.setAdapter(mAdapter);
            target.refreshRightRoleEntrance(sizeTableList);
        }
    }

    @Override
    public void onHttpErrorResponse(int type, String url, final int code, String msg) {
        LoadingDialogHelper.dismiss(target.getActivity());
        target.renderView(false);
        // Retry reloads from scratch, including a new loading dialog.
        ErrorHandler.showError(target, code, msg, true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                load();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogInEvent event) {
        load();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent event) {
        load();
    }

    /**
     * Stores the role id before reloading so the new adapter passes it to each page.
     */
    public void setRoleId(long roleId) {
        mRoleId = roleId;
        load();
    }

    @Override
    public void onClick(View view) {
        jumpToChangeRoleOrLogin();
    }

    private void jumpToChangeRoleOrLogin() {
        DetailEventTracker.clickSizeHelperChangeRole();
        if (UserSession.isLogin()) {
            openSizeManagePage();
        } else {
            // open the size management page once the login has succeeded
            LoginCallbackManager.getInstance().addListener(new LoginCallback() {
                @Override
                public void onLoginSuccess() {
                    openSizeManagePage();
                }

                @Override
                public void onLoginFailed() {
                }
            });
            // The login callback is registered before the login screen starts, and a failed login
            // does nothing.
            LoginActivity.start(target);
        }
    }

    private void openSizeManagePage() {
        // Started for result with REQUEST_CODE and the current role id, so
        // CaldeNexActivity.onActivityResult receives the choice.
        MySizeManagementActivity.startForResult(target, CaldeNexActivity.REQUEST_CODE, true, mRoleId);
    }
}
