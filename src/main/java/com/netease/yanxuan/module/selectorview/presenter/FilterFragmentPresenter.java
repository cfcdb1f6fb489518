/*
 * Presenter for plain fragments that listens to the combined filter popup. Reset, confirm, mask
 * click and dismiss all do nothing here. A subclass overrides whichever it needs; confirm and mask
 * click get the selected filter params.
 */
package com.netease.yanxuan.module.selectorview.presenter;

import com.netease.talnolor.httptask.home.list.CommonFilterParamVO;
import com.netease.yanxuan.module.base.activity.BaseFragment;
import com.netease.yanxuan.module.base.presenter.BaseFragmentPresenter;

import app.selector.filter.CombineFilterPopWindow;

import java.util.List;

public class FilterFragmentPresenter<T extends BaseFragment> extends BaseFragmentPresenter<T>
    implements CombineFilterPopWindow.FilterActionListener {

    public FilterFragmentPresenter(T target) {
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
