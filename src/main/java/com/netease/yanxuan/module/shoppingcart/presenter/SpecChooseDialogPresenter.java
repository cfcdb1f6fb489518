/*
 * Drives the spec-choosing dialog fragment. On creation it parses a goods detail model from a JSON
 * argument and builds a DataModel from it, together with the initial sku, extra service and count.
 * It registers itself as the model's observer and hands the model to the fragment. After that,
 * each model update refreshes the confirm button with the selected sku. Clicks and the back key
 * either close the dialog through its exit animation, open a help page, or confirm the selection.
 */
package com.netease.yanxuan.module.shoppingcart.presenter;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.yanxuan.module.base.presenter.BasePresenter;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.model.DataObserver;
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.CartExtraServiceVO;
import com.netease.yanxuan.module.shoppingcart.activity.GoodsSpecChooseDialogFragment;
import com.netease.yanxuan.module.userpage.helpcenter.TargetUrlActivity;

import ralrafen.GoodsPurchaseHelper;

import goods.GoodsSkuUtil;

public class SpecChooseDialogPresenter extends BasePresenter<GoodsSpecChooseDialogFragment> implements DialogInterface.OnKeyListener, DataObserver {

    private DataModel mDataModel;
    private long mInitialSkuId;

    public SpecChooseDialogPresenter(GoodsSpecChooseDialogFragment target) {
        super(target);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // mDataModel stays null until this runs, and update, confirmSku and getDataModel all
        // depend on it.
        preDealSkuData();
    }

    public void preDealSkuData() {

        // detailModel is dereferenced below (primaryPicUrl) without a null check, so the
        // "key_data" argument must hold a parsable detail model.
        GoodsDetailModel detailModel = JSON.parseObject(target.getArguments().getString("key_data"), GoodsDetailModel.class);
        // Defaults to 0 when the argument is absent. The value is kept so confirmSku can pass it
        // back alongside the newly selected sku.
        mInitialSkuId = target.getArguments().getLong("key_initial_sku", 0);
        CartExtraServiceVO extraServiceVO = (CartExtraServiceVO) target.getArguments().getSerializable("KEY_FOR_INITIAL_SERVICE");
        mDataModel = new DataModel(target.getLifecycle(), detailModel, mInitialSkuId, extraServiceVO);
        // Registering makes update() run on model changes, and update() in turn refreshes the
        // confirm button.
        mDataModel.register(this);
        mDataModel.setSelectSkuUrl(detailModel.primaryPicUrl);
        // Defaults to 0 when the caller passed no initial count.
        int cnt = target.getArguments().getInt("key_initial_cnt", 0);
        mDataModel.setCurrentCommodityAmount(cnt);

        target.updateSpecData(mDataModel);
    }

    @Override
    public void renderUi(DataModel dataModel) {

    }

    @Override
    public void update(DataModel dataModel, DataModel.Action action) {
        // Both the model and its detail must be present before the button is refreshed from the
        // selected sku.
        if (dataModel != null && dataModel.getDetailModel() != null) {
            target.updateConfirmButton(dataModel.getSelectSku());
        }
    }

    /**
     * There are three outcomes. Goods that are not buyable just close the dialog. When the helper
     * reports that a service choice is required, the result is sent to the fragment with the
     * initial sku id for comparison. Otherwise nothing happens.
     */
    private void confirmSku() {
        if (!GoodsSkuUtil.isBuyable(mDataModel.getDetailModel())) {
            target.playExitAnimation();
        } else if (GoodsPurchaseHelper.isServiceChoiceRequired(mDataModel)) {
            target.notifySelectConfirmed(new GoodsSpecChooseDialogFragment.SkuSelectResult(mDataModel, mDataModel.getSelectSku(), mInitialSkuId));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_btn:
                confirmSku();
                break;
            case R.id.fv_background:
            case R.id.ib_commodity_choose_cancel:
                target.playExitAnimation();
                break;
            case R.id.img_help_spec_choose:
                // The help page needs a live activity, so a detached fragment is skipped.
                if (target != null && target.getActivity() != null) {
                    TargetUrlActivity.startRefund(target.getActivity());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Reacting only to ACTION_UP closes the dialog once per key press. Returning true consumes
        // the back event, so the animation runs instead of the default dismissal.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
            target.playExitAnimation();
            return true;
        }
        return false;
    }

    public DataModel getDataModel() {
        return mDataModel;
    }
}
