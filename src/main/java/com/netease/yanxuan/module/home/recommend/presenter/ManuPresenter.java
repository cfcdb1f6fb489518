package com.netease.yanxuan.module.home.recommend.presenter;

import android.widget.CompoundButton;

import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.home.recommend.activity.ManuActivity;

/**
 * Presenter of the manufacturer list page. Its right button is a check box: checked shows the
 * sort tab, unchecked the recommendation tab.
 */
public class ManuPresenter extends BaseActivityPresenter<ManuActivity> implements CompoundButton.OnCheckedChangeListener {

    public ManuPresenter(ManuActivity activity) {
        super(activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.changeFragment(isChecked);
    }
}
