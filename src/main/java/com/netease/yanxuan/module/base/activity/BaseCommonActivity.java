/*
 * Concrete action-bar page with no presenter: the empty initPresenter leaves it null.
 */
package com.netease.yanxuan.module.base.activity;

public class BaseCommonActivity extends BaseActionBarActivity {

    @Override
    public void initPresenter() {
    }
}
