/*
 * Presenter for the FragmentItemImagePreview fragment that adds nothing beyond passing its target
 * to BaseFragmentPresenter.
 */
package com.netease.yanxuan.module.image.preview.presenter;

import com.netease.yanxuan.module.base.presenter.BaseFragmentPresenter;
import com.netease.yanxuan.module.image.preview.activity.FragmentItemImagePreview;

public class FragmentItemImagePreviewPresenter extends BaseFragmentPresenter<FragmentItemImagePreview> {
    public FragmentItemImagePreviewPresenter(FragmentItemImagePreview target) {
        super(target);
    }
}
