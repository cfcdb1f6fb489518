/*
 * Binds a typed code to a SKU. Each edit enables confirm while the field has text and stores that
 * text; confirm sends a bind request with the code and the skuid intent extra. Success returns
 * RESULT_OK and closes the screen; on error code 614 it also locks the screen.
 */
package com.netease.yanxuan.module.goods.presenter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.dialog.LoadingDialogHelper;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.goods.activity.PreemptionActivateActivity;

import intent.IntentUtils;

import app.network.ErrorHandler;

import http.preemption.BindPreemptionRequest;

public class PreemptionActivatePresenter extends BaseActivityPresenter<PreemptionActivateActivity> implements TextWatcher {

    private String mInputCode;

    public PreemptionActivatePresenter(PreemptionActivateActivity target) {
        super(target);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        target.setConfirmButton(s.length() > 0);
        // Runs after every edit, so mInputCode holds the field's full current text.
        mInputCode = s.toString();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            long skuId = IntentUtils.getLongExtra(target.getIntent(), "skuid", -1L);
            // A missing or non-positive skuid (the default is -1) makes the click do nothing.
            if (skuId > 0) {
                LoadingDialogHelper.showLoadingWithFlag(target, true);
                new BindPreemptionRequest(mInputCode, String.valueOf(skuId)).query(this);
            }
        }
    }

    @Override
    public void onHttpSuccessResponse(int id, String htmlUrl, Object targetModel) {
        LoadingDialogHelper.dismiss(target);
        target.setResult(Activity.RESULT_OK);
        target.finish();
    }

    @Override
    public void onHttpErrorResponse(int id, String url, int code, String errorMsg) {
        LoadingDialogHelper.dismiss(target);
        // 614：锁定输入并按 400 提示错误
        if (code == 614) {
            target.setPermissionLocked();
            ErrorHandler.showErrorCode(400, errorMsg);
        } else {
            ErrorHandler.showErrorCode(code, errorMsg);
        }
    }
}
