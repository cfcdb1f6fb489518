/*
 * Drives the screen for creating or editing one person's size profile. processIntent() reads any
 * size passed in under "size"; a non-null value puts the screen in edit mode, and it must run
 * before fillData(), which either shows that size or sets a default role name. Tapping save builds
 * a RoleSizeVO from the input fields and sends an upsert request. A successful reply returns the
 * saved id to the calling screen and closes it.
 */
package com.netease.yanxuan.module.userpage.personal.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import app.dialog.LoadingDialogHelper;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.userpage.userdetail.EditSizeModel;
import com.netease.talnolor.httptask.userpage.userdetail.RoleSizeVO;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.userpage.personal.activity.EditSizeActivity;

import app.util.ToastUtils;
import app.util.KeyboardUtil;
import app.util.ResourceUtil;

import intent.IntentUtils;

import app.network.ErrorHandler;

import http.user.UpsertSizeRequest;

import stats.mypage.MyPageTracker;

public class EditSizePresenter extends BaseActivityPresenter<EditSizeActivity> implements RadioGroup.OnCheckedChangeListener {
    private RoleSizeVO mToFlutter;
    private boolean mIsEdit;
    private RoleSizeVO mRoleSizeVO;

    public EditSizePresenter(EditSizeActivity target) {
        super(target);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The save click is tracked even when the input fails to parse or the role name is
            // empty and nothing is sent.
            case R.id.nav_right_container:
                if (getRoleSizeVO() != null) {
                    saveSize(getRoleSizeVO());
                } else {
                    ToastUtils.showToastByResId(R.string.save_fail);
                }
                MyPageTracker.clickSizeHelperSave();
                break;

            // Tapping the size area hides the keyboard and drops focus from the input fields.
            case R.id.cl_size:
                KeyboardUtil.hideKeyboard(target);
                target.clearFocus();
                break;
        }
    }

    /**
     * 根据输入构建尺码信息，输入不是数字时返回null
     */
    private RoleSizeVO getRoleSizeVO() {
        // Each empty field becomes -1. For example, weight "60" with an empty bust gives
        // bodyWeight 60 and bust -1. Text that Integer.valueOf cannot parse throws
        // NumberFormatException, and the method returns null so the caller shows the save-failed
        // toast.
        RoleSizeVO sizeVO = new RoleSizeVO();
        try {
            sizeVO.bodyWeight = TextUtils.isEmpty(target.getWeight()) ? -1 : Integer.valueOf(target.getWeight());
            sizeVO.bust = TextUtils.isEmpty(target.getBust()) ? -1 : Integer.valueOf(target.getBust());
            sizeVO.height = TextUtils.isEmpty(target.getHeight()) ? -1 : Integer.valueOf(target.getHeight());
            sizeVO.hipCircumference = TextUtils.isEmpty(target.getHipCircumference()) ? -1 : Integer.valueOf(target.getHipCircumference());
            sizeVO.shoulderBreadth = TextUtils.isEmpty(target.getShoulderBreadth()) ? -1 : Integer.valueOf(target.getShoulderBreadth());
            sizeVO.waistCircumference = TextUtils.isEmpty(target.getWaistCircumference()) ? -1 : Integer.valueOf(target.getWaistCircumference());
            sizeVO.footLength = TextUtils.isEmpty(target.getFootLength()) ? -1 : Integer.valueOf(target.getFootLength());
            sizeVO.footCircumference = TextUtils.isEmpty(target.getFootCircumference()) ? -1 : Integer.valueOf(target.getFootCircumference());
            sizeVO.underBust = TextUtils.isEmpty(target.getUnderBust()) ? -1 : Integer.valueOf(target.getUnderBust());
            sizeVO.gender = target.getRg();
        } catch (NumberFormatException e) {
            return null;
        }
        sizeVO.roleName = target.getRoleName();
        sizeVO.dft = target.isDefaultChecked();
        // Id 0 is sent for a new profile; in edit mode the id of the size passed in is reused, so
        // the request updates that entry.
        sizeVO.id = mRoleSizeVO == null ? 0 : mRoleSizeVO.id;
        return sizeVO;
    }

    private void saveSize(RoleSizeVO sizeVO) {
        // Role name is checked only here, after number parsing, so a screen with both problems
        // shows the save-failed toast rather than this one.
        if (TextUtils.isEmpty(target.getRoleName())) {
            ToastUtils.showToastByResId(R.string.please_fill_role_name);
            return;
        }
        mToFlutter = sizeVO;
        LoadingDialogHelper.show(target);
        new UpsertSizeRequest(sizeVO).query(this);
    }

    public void fillData() {
        if (mIsEdit) {
            target.updateView(mRoleSizeVO);
            return;
        }
        target.setRoleName(ResourceUtil.getString(R.string.my_size_default_role_name));
    }

    @Override
    public void onHttpErrorResponse(int tag, String urlTag, int code, String errorMsg) {
        // The loading dialog is hidden before the error is handled, so it never stays up after a
        // failed request.
        LoadingDialogHelper.hide(target);
        // Errors that ErrorHandler handles as phone errors skip the general error display.
        if (ErrorHandler.handlePhoneError(code, errorMsg)) {
            return;
        }
        ErrorHandler.showError(target, code, errorMsg, false, null);
    }

    @Override
    public void onHttpSuccessResponse(int tag, String urlTag, Object model) {
        LoadingDialogHelper.hide(target);
        // Only an EditSizeModel reply to the upsert request closes the screen. The new id goes
        // back to the caller under "size_id" with RESULT_OK. Any other reply just hides the
        // loading dialog.
        if (urlTag.equals(UpsertSizeRequest.class.getName())) {
            if (model instanceof EditSizeModel) {
                EditSizeModel model1 = (EditSizeModel) model;
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putLong("size_id", model1.id);
                intent.putExtras(bundle);
                target.setResult(Activity.RESULT_OK, intent);
                target.finish();
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the female option shows the under-bust field and the female size picture; any other
        // checked id hides the field and shows the other picture.
        switch (checkedId) {
            case R.id.rb_gender_female:
                target.setUnderBustVisible(true);
                target.updateSizePic(true);
                break;
            default:
                target.setUnderBustVisible(false);
                target.updateSizePic(false);
                break;
        }
    }

    public void processIntent() {
        mRoleSizeVO = IntentUtils.getExtra(target.getIntent(), "size", null, RoleSizeVO.class);
        mIsEdit = mRoleSizeVO != null;
    }
}
