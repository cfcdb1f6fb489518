/*
 * Shows the help-choosing guide card taken from the detail model's helpChoose: its title, its
 * content, an exposure event on each bind, and a click that routes to its scheme URL and logs a
 * click event. Only renderUi binds the card. update ignores every action, so the card keeps the
 * detail model it had when it was rendered.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.databinding.ViewGoodsDetailShoppingGuideServiceBinding;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.yanxuan.module.goods.model.DataModel;

import router.SchemeRouter;

import app.tracking2.DetailEventTracker;

/**
 * 购物指南服务
 */
class ShoppingGuideServiceWrapper extends BaseGooDetailModuleViewWrapper<View> {
    public final ViewGoodsDetailShoppingGuideServiceBinding binding;


    public ShoppingGuideServiceWrapper(View itemView) {
        super(itemView);
        binding = ViewGoodsDetailShoppingGuideServiceBinding.bind(itemView);
    }

    /**
     * The whole root is shown only when both the model and its helpChoose are non-null; otherwise
     * the root is GONE and no exposure event is sent.
     */
    public final void bindGuide(@Nullable GoodsDetailModel detailModel) {
        if (detailModel != null && detailModel.helpChoose != null) {
            DetailEventTracker.showMattressSelect(detailModel.id);
            binding.getRoot().setVisibility(View.VISIBLE);
            binding.title.setText(detailModel.helpChoose.title);
            binding.desc.setText(detailModel.helpChoose.content);
            // The lambda captures this detailModel, so a click routes with the model from the most
            // recent bind.
            binding.getRoot().setOnClickListener((v) -> onGuideClick(detailModel, v));
        } else {
            binding.getRoot().setVisibility(View.GONE);
        }

    }

    private void onGuideClick(GoodsDetailModel detailModel, View v) {
        SchemeRouter.route(getContext(), detailModel.helpChoose.schemeUrl);
        DetailEventTracker.clickMattressSelect(detailModel.id);
    }


    @Override
    public void renderUi(@NonNull DataModel dataModel) {
        bindGuide(dataModel.getDetailModel());
    }

    @Override
    public void update(@NonNull DataModel dataModel, DataModel.Action action) {
    }
}
