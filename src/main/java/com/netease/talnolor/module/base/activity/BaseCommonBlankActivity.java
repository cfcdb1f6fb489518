/*
 * Subclasses keep all of BaseBlankActivity's behaviour and get a no-op initPresenter.
 */
package com.netease.talnolor.module.base.activity;

import com.netease.yanxuan.module.base.activity.BaseBlankActivity;

/**
 * 不需要Presenter的BlankActivity基类，initPresenter为空实现
 */

public class BaseCommonBlankActivity extends BaseBlankActivity {

    @Override
    public void initPresenter() {
    }

}
