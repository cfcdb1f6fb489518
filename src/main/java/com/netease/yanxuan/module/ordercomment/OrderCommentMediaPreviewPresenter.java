/*
 * Presenter for the media preview activity that only hands that activity to BasePresenter and adds
 * no logic of its own.
 */
package com.netease.yanxuan.module.ordercomment;

import androidx.compose.runtime.internal.StabilityInferred;

import com.netease.yanxuan.module.base.presenter.BasePresenter;

@StabilityInferred(parameters = 0)
public final class OrderCommentMediaPreviewPresenter extends BasePresenter<OrderCommentMediaPreviewActivity> {


    public OrderCommentMediaPreviewPresenter(OrderCommentMediaPreviewActivity view) {
        super(view);
    }
}
