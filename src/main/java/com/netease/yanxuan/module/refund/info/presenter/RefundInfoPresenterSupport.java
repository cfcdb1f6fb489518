/*
 * Builds and drives the refund-info screen for one after-sale request. bindData fills the adapter
 * with a SKU row (single or multi), one content row and a rules row, and validateInformation
 * checks that content row. Once photos finish uploading, the listener either submits directly or
 * opens the disassemble-query or send-back screen, both launched with REQUEST_CODE. A RESULT_OK
 * from either screen is handed back through the activity, which then finishes. Request code 5 is
 * the photo-delete page returning, and it removes that photo from the row at mPosition.
 */
package com.netease.yanxuan.module.refund.info.presenter;

import common.adapter.ItemModel;

import app.refund.RefundInfoUtils;

import android.app.Activity;
import android.content.Intent;

import app.dialog.LoadingDialogHelper;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;
import com.netease.talnolor.httptask.refund.info.RefundRequestVO;
import com.netease.talnolor.httptask.refund.select.DisassembleInfoVO;
import com.netease.yanxuan.module.refund.info.activity.AfterSaleSendActivity;
import com.netease.yanxuan.module.refund.info.activity.QueryDisassembleActivity;
import com.netease.yanxuan.module.refund.info.activity.RefundInfoActivity;
import com.netease.yanxuan.module.refund.info.model.GoodsSupportInfo;
import com.netease.talnolor.module.refund.info.model.RefundInfoContentModel;
import com.netease.talnolor.module.refund.info.model.RefundInfoModel;
import com.netease.yanxuan.module.refund.info.viewholder.item.RefundInfoContentViewHolderItem;
import com.netease.yanxuan.module.refund.info.viewholder.item.RefundInfoMultiSkuViewHolderItem;
import com.netease.yanxuan.module.refund.info.viewholder.item.RefundInfoRulesViewHolderItem;

import app.util.ToastUtils;
import app.util.ResourceUtil;

import intent.IntentUtils;

import java.util.List;

import app.photoupload.PhotoUploadManager;

public class RefundInfoPresenterSupport extends RefundInfoPresenter {

    /**
     * Shared by both follow-up screens, so onActivityResult cannot tell which of them returned and
     * treats them alike.
     */
    private static final int REQUEST_CODE = 100;

    private boolean mGoodsSupport;

    public RefundInfoPresenterSupport(RefundInfoActivity activity) {
        super(activity);
    }

    @Override
    public void initUploader() {
        mUploader = new PhotoUploadManager(1);
        mUploader.setListener(new PhotoUploadManager.PhotoUploadListener() {
            @Override
            public void onPhotoUploadComplete(List<List<String>> data) {
                // Runs only after a successful upload, with the uploaded photo data. The
                // disassemble check is nested inside the send-back check, so the disassemble
                // screen comes first whenever goods must be sent back and any SKU can be
                // disassembled.
                updatePhotoStatus();
                LoadingDialogHelper.dismiss((Activity) target);
                if (isNeedSendBack()) {// 是否需要寄回商品
                    if (getExistNeedDisassembleGoods()) {// 是否存在需要拆包的商品
                        jumpToChooseDisassemble(data); // 跳转去拆包选择
                    } else {
                        jumpToChooseSendBack(data); // 跳转去了寄回选择
                    }
                } else {
                    submitRequest(data);
                }
            }

            @Override
            public void onPhotoUploadError() {
                // No navigation happens on failure, so the user stays on this screen and can
                // submit again.
                LoadingDialogHelper.dismiss((Activity) target);
                ToastUtils.show(R.string.photo_upload_fail_toast);
                updatePhotoStatus();
            }
        });
    }

    @Override
    public void initData() {
        bindData();
        target.showContent();
    }

    @Override
    public void bindData() {
        // Clearing first lets bindData be called repeatedly without duplicating rows.
        mAdapterItems.clear();
        int skuSize = mInfoModel.getSkuList().size();
        // With zero SKUs no SKU row is added, but the content and rules rows still are. For
        // example, three SKUs give the rows multi-SKU, content, rules.
        if (skuSize == 1) {
            addRefundSkuItem(mInfoModel.getSkuList().get(0));
        } else if (skuSize > 1) {
            mAdapterItems.add(new RefundInfoMultiSkuViewHolderItem(mInfoModel.getSkuList()));
        }
        RefundInfoContentModel refundInfoContentModel = new RefundInfoContentModel();
        refundInfoContentModel.setModel(mInfoModel);
        refundInfoContentModel.setPicInitList(mPicInitList);
        refundInfoContentModel.setAfterSaleFirstLevelReasonVOList(mInfoModel.getFirstLevelReasonVOList());
        mAdapterItems.add(new RefundInfoContentViewHolderItem(refundInfoContentModel));
        mAdapterItems.add(new RefundInfoRulesViewHolderItem(ResourceUtil.getString2(R.string.ria_btn_check_refund_rules)));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public int validateInformation() {
        // Returns the adapter position of the first content row that fails
        // RefundInfoUtils.validateRefundInfo, or -1 when every content row passes. With one SKU
        // the content row sits at position 1, so a failure returns 1.
        for (int i = 0; i < mAdapterItems.size(); ++i) {
            if (mAdapterItems.get(i) instanceof RefundInfoContentViewHolderItem) {
                if (!RefundInfoUtils.validateRefundInfo(((RefundInfoContentModel) mAdapterItems.get(i).getDataModel()))) {
                    return i;
                }
            }
        }
        return -1;
    }

    private boolean isNeedSendBack() {
        // Guards against mInfoModel not being loaded yet; in that case no send-back is assumed and
        // the request is submitted directly.
        return mInfoModel != null && mInfoModel.isNeedSendBack();
    }

    /**
     * 是否存在需要进行拆包的商品
     *
     * @return 需要拆包--true  不需要拆包--false
     */
    private boolean getExistNeedDisassembleGoods() {

        List<AfterSaleSkuVO> skuList = mInfoModel.getSkuList();

        // Stops at the first SKU whose disassembleInfo is present and marked canDisassemble. An
        // empty SKU list gives false.
        for (AfterSaleSkuVO afterSaleSkuVO : skuList) {
            DisassembleInfoVO disassembleInfoVO = afterSaleSkuVO.disassembleInfo;

            if (disassembleInfoVO != null && disassembleInfoVO.canDisassemble) {
                return true;
            }
        }
        return false;
    }

    /**
     * 跳转去询问是否存在需要拆包的商品
     */
    private void jumpToChooseDisassemble(List<List<String>> data) {
        RefundRequestVO refundRequest = RefundInfoUtils.buildRefundRequest(mInfoModel, data);
        // The goods support info comes from the launching intent's "goods_support_info" extra,
        // with a fresh GoodsSupportInfo used when the extra is absent.
        GoodsSupportInfo goodsSupportInfo = IntentUtils.getObjectExtra(target.getIntent(), "goods_support_info", new GoodsSupportInfo(), GoodsSupportInfo.class);
        QueryDisassembleActivity.startForResult(target, refundRequest, goodsSupportInfo, REQUEST_CODE);
    }

    /**
     * 跳转去选择寄回方式
     */
    private void jumpToChooseSendBack(List<List<String>> data) {
        RefundRequestVO refundRequest = RefundInfoUtils.buildRefundRequest(mInfoModel, data);
        GoodsSupportInfo goodsSupportInfo = IntentUtils.getObjectExtra(target.getIntent(), "goods_support_info", new GoodsSupportInfo(), GoodsSupportInfo.class);
        AfterSaleSendActivity.startForResult(target, refundRequest, goodsSupportInfo, REQUEST_CODE);
    }

    @Override
    public int getRightText() {
        return mNeedChooseSendBack ? R.string.assa_title : super.getRightText();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 5: 图片删除页返回
        if (requestCode == 5) {
            // Only a confirmed delete removes the photo. Both outcomes return early so that code 5
            // never reaches the REQUEST_CODE branch.
            if (resultCode == Activity.RESULT_OK) {
                String photoPath = data.getStringExtra("photo_file_path");
                removePicture(photoPath);
            }

            return;
        }

        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Forwards the follow-up screen's result unchanged to whoever started
            // RefundInfoActivity, then closes it.
            target.setResult(resultCode, data);
            target.finish();
        }
    }

    /**
     * 进行图片的删除动作
     */
    private void removePicture(String photoPath) {
        // mPosition is the adapter row that opened the delete page. Out-of-range values and
        // non-content rows are ignored. Resetting it to -1 afterwards means a repeated result
        // matches no row.
        if (mPosition >= 0 && mPosition < mAdapterItems.size()) {
            ItemModel itemModel = mAdapterItems.get(mPosition);
            if (!(itemModel instanceof RefundInfoContentViewHolderItem)) {
                return;
            }
            RefundInfoContentModel dataModel = (RefundInfoContentModel) itemModel.getDataModel();
            dataModel.removePhotoAt(photoPath);
            mAdapter.notifyItemChanged(mPosition);
            mPosition = -1;
        }
    }
}
