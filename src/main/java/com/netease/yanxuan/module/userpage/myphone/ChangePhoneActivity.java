/*
 * An action-bar page declared with ChangePhonePresenter as its presenter type, whose initPresenter
 * body is empty.
 */
package com.netease.yanxuan.module.userpage.myphone;

import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.userpage.myphone.presenter.ChangePhonePresenter;

public final class ChangePhoneActivity extends BaseActionBarActivity<ChangePhonePresenter> {
    @Override
    public void initPresenter() {
    }
}
