/*
 * Presenter for float-button fragments that registers as the combined filter popup's action
 * listener. It gives all four callbacks (reset, confirm, mask click, dismiss) empty bodies, so a
 * subclass overrides the ones it needs. Confirm and mask click receive the list of selected filter
 * params.
 */
package com.netease.yanxuan.module.selectorview.presenter;

import com.netease.talnolor.httptask.home.list.CommonFilterParamVO;
import com.netease.yanxuan.module.base.activity.BaseFloatButtonBlankFragment;
import com.netease.yanxuan.module.base.presenter.BaseFloatButtonFragmentPresenter;

import app.selector.filter.CombineFilterPopWindow;

import java.util.List;

public class FilterFBFragmentPresenter<T extends BaseFloatButtonBlankFragment> extends
    BaseFloatButtonFragmentPresenter<T> implements CombineFilterPopWindow.FilterActionListener {

    public FilterFBFragmentPresenter(T target) {
        super(target);
    }

    @Override
    public void onFilterReset() {
    }

    @Override
    public void onFilterConfirm(List<CommonFilterParamVO> selectedFilter) {
    }

    @Override
    public void onMaskClick(List<CommonFilterParamVO> selectedFilter) {
    }

    @Override
    public void onFilterDismiss() {
    }
}
