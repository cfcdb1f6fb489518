/*
 * Subclasses keep BaseBlankFragment's behaviour and get a no-op initPresenter they may override.
 */
package com.netease.talnolor.module.base.activity;

import com.netease.yanxuan.module.base.activity.BaseBlankFragment;

/**
 * 不需要Presenter的BlankFragment基类，initPresenter为空实现
 */
public class BaseCommonFragment extends BaseBlankFragment {

    @Override
    public void initPresenter() {
    }

}
