/*
 * Runs the exchange confirmation screen. bindData fills the shared item list with the goods rows,
 * an address row and a rules row. A picked address returned under request code 1 overwrites the
 * shared address object in place. Tapping next copies that address and the generateSkuList result
 * into mRequestVO and sends an ExchangeCheckRequest. Its success opens the disassembly or
 * send-back screen, whose OK result is passed on to this screen's caller before this screen
 * closes.
 */
package com.netease.yanxuan.module.refund.prompt.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.dialog.LoadingDialogHelper;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.address.ShipAddressVO;
import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;
import com.netease.talnolor.httptask.refund.ExchangeSkuVO;
import com.netease.talnolor.httptask.refund.info.RefundContactVO;
import com.netease.talnolor.httptask.refund.progress.ReturnStepAddressVO;
import com.netease.talnolor.httptask.refund.prompt.ExchangeItemSimpleVO;
import com.netease.talnolor.httptask.refund.prompt.ExchangeItemVOList;
import com.netease.yanxuan.module.refund.info.activity.AfterSaleSendActivity;
import com.netease.yanxuan.module.refund.info.activity.QueryDisassembleActivity;
import com.netease.yanxuan.module.refund.info.model.GoodsSupportInfo;
import com.netease.yanxuan.module.refund.info.model.RefundInfoDividerModel;
import com.netease.yanxuan.module.refund.info.viewholder.item.RefundInfoDividerViewHolderItem;
import com.netease.yanxuan.module.refund.info.viewholder.item.RefundInfoRulesViewHolderItem;
import com.netease.yanxuan.module.refund.prompt.activity.ConfirmExchangeActivity;
import com.netease.yanxuan.module.refund.prompt.viewholder.item.ConfirmAddressViewHolderItem;
import com.netease.yanxuan.module.refund.prompt.viewholder.item.ConfirmGoodsViewHolderItem;

import app.util.ResourceUtil;

import refund.ExchangeCheckRequest;

import intent.IntentUtils;

import java.util.List;

import app.util3.CollectionUtils;

public class ConfirmExchangePresenterSupport extends ConfirmExchangePresenter {
    /**
     * Both follow-up screens use this code, so onActivityResult treats an OK result from either
     * one the same way; it must differ from 1, which the address result uses.
     */
    private final int REQUEST_CODE_NEXT = 2;

    public ConfirmExchangePresenterSupport(ConfirmExchangeActivity target) {
        super(target);
    }

    /**
     * Returns true at the first applied SKU whose disassembleInfo is present and allows
     * disassembly; an empty list gives false.
     */
    private boolean getExistNeedDisassembleGoods() {
        for (AfterSaleSkuVO applySku : mRequestVO.applySkuList) {
            if (applySku.disassembleInfo != null && applySku.disassembleInfo.canDisassemble) {
                return true;
            }
        }
        return false;
    }

    private void jumpToChooseDisassemble() {
        // Support info comes from this screen's own launch intent under goods_support_info; a
        // fresh GoodsSupportInfo is passed on when that extra is missing.
        GoodsSupportInfo supportInfo = IntentUtils.getObjectExtra(target.getIntent(), "goods_support_info", new GoodsSupportInfo(), GoodsSupportInfo.class);
        QueryDisassembleActivity.startForResult(target, mRequestVO, supportInfo, REQUEST_CODE_NEXT);
    }

    private void jumpToSendBack() {
        GoodsSupportInfo supportInfo = IntentUtils.getObjectExtra(target.getIntent(), "goods_support_info", new GoodsSupportInfo(), GoodsSupportInfo.class);
        AfterSaleSendActivity.startForResult(target, mRequestVO, supportInfo, REQUEST_CODE_NEXT);
    }

    @Override
    public void bindData(ExchangeItemVOList data) {
        // Clearing first makes a repeat call rebuild the list rather than append; with no goods
        // the list stays empty, but the adapter is still refreshed and loading is ended.
        this.mItems.clear();
        List<ExchangeItemSimpleVO> skuList = data.list;
        if (CollectionUtils.isEmpty(skuList)) {
            this.mAdapter.notifyDataSetChanged();
            target.onLoadEnd();
            return;
        }
        // Row order is a 10dp untitled spacer, one goods row per SKU, a 30dp spacer titled for the
        // address, the address row, then the rules text.
        this.mItems.add(new RefundInfoDividerViewHolderItem(new RefundInfoDividerModel(ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp), "")));
        for (int i = 0; i < skuList.size(); ++i) {
            ExchangeItemSimpleVO editSimpleVO = skuList.get(i);
            // For three SKUs, i runs 0 to 2 and only i == 2 passes true as the last-row flag.
            this.mItems.add(new ConfirmGoodsViewHolderItem(editSimpleVO, i == skuList.size() - 1));
        }
        this.mItems.add(new RefundInfoDividerViewHolderItem(new RefundInfoDividerModel(ResourceUtil.getDimensionPixelSize2(R.dimen.size_30dp), ResourceUtil.getString2(R.string.cga_address_title))));
        // The address row holds the same object that onActivityResult later edits, so
        // notifyDataSetChanged alone shows the new address.
        this.mAddressVO = data.address;
        this.mItems.add(new ConfirmAddressViewHolderItem(mAddressVO));
        this.mItems.add(new RefundInfoRulesViewHolderItem(ResourceUtil.getString2(R.string.eia_rule_text)));
        this.mAdapter.notifyDataSetChanged();
        target.onLoadEnd();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any missing piece (intent, extras, key, value, or no address bound yet) leaves the
        // current address untouched.
        if (requestCode == 1) {
            if (data == null || mAddressVO == null) {
                return;
            }

            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (!bundle.containsKey("address")) {
                return;
            }
            ShipAddressVO addressItem = (ShipAddressVO) bundle.getSerializable("address");
            if (addressItem == null) {
                return;
            }
            String province = addressItem.getProvinceName();
            String city = addressItem.getCityName();
            String district = addressItem.getDistrictName();
            String addressDetail = addressItem.getAddress();
            // Parts are joined with no separator: province A, city B, district C and detail D give
            // ABCD.
            mAddressVO.setAddress(province + city + district + addressDetail);
            mAddressVO.setMobile(addressItem.getMobile());
            mAddressVO.setName(addressItem.getName());

            mAddressVO.setShipAddressId(addressItem.getId());

            mAddressVO.setCompleted(addressItem.isCompleted());
            mAddressVO.setIncompleteDesc(addressItem.getIncompleteDesc());

            mAdapter.notifyDataSetChanged();
            onAddressChanged();
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_NEXT) {
            // Forwards the next screen's result intent unchanged to whoever started this screen.
            target.setResult(Activity.RESULT_OK, data);
            target.finish();
        }
    }

    @Override
    public void onHttpSuccessResponse(final int event, String taskKey, Object result) {
        super.onHttpSuccessResponse(event, taskKey, result);
        // Only the exchange check's reply moves the flow on. The next screen is chosen from the
        // SKUs in mRequestVO at the time of the reply.
        if (TextUtils.equals(taskKey, ExchangeCheckRequest.class.getName())) {
            if (getExistNeedDisassembleGoods()) {
                jumpToChooseDisassemble();
            } else {
                jumpToSendBack();
            }
        }
    }

    @Override
    public void onHttpErrorResponse(int event, String taskKey, int errorCode, String msg) {
        super.onHttpErrorResponse(event, taskKey, errorCode, msg);
    }

    @Override
    public void onNextClick() {
        // Nothing is sent until an address is bound and generateSkuList returns a list.
        if (mAddressVO == null) {
            return;
        }
        final List<ExchangeSkuVO> sendSkuList = generateSkuList();
        if (sendSkuList == null) {
            return;
        }

        // New address and contact objects replace any left from an earlier tap. Only the name,
        // mobile, address text and ship address id are copied.
        mRequestVO.address = new ReturnStepAddressVO();
        mRequestVO.userContactInfo = new RefundContactVO();
        mRequestVO.address.setName(mAddressVO.getName());
        mRequestVO.address.setMobile(mAddressVO.getMobile());
        mRequestVO.address.setAddress(mAddressVO.getAddress());
        mRequestVO.address.setShipAddressId(mAddressVO.getShipAddressId());
        mRequestVO.sendBackSkuList = sendSkuList;

        LoadingDialogHelper.showLoading(target, false);
        // The reply arrives in onHttpSuccessResponse, which opens the next screen.
        new ExchangeCheckRequest(mRequestVO).query(this);
    }

    @Override
    public int getRightText() {
        return R.string.cea_choose_send_type;
    }
}
