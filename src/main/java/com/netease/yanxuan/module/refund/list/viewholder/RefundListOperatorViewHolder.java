/*
 * Shows the apply button and the after-sale period hint for one refund list entry, and handles
 * taps on both. refresh stores the entry, labels the button for refund or exchange, enables it
 * from the package's after-sale flag, and shows the hint group only when an after-sale period
 * exists. A button tap goes to the list listener with event code 1. A hint tap opens a
 * contact-service dialog whose click callback builds a customer-service route from the same stored
 * model. onClick ignores taps while no model is stored, so refresh must have run first.
 */
package com.netease.yanxuan.module.refund.list.viewholder;

import common.adapter.ViewHolderParams;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.refund.list.AftersalePeriodDescVO;
import com.netease.yanxuan.module.refund.list.model.RefundListContentModel;
import com.qiyukf.unicorn.api.ProductDetail;
import com.netease.yanxuan.common.talnolor.util.yunshangfu.CRMDataVO;

import common.adapter.ItemModel;

import app.util.ResourceUtil;

import app.util3.CollectionUtils;

import app.ui.dialog2.DialogUtil;

import app.dialog2.DialogUtils;

import app.aftersale.AfterSaleTracker;

import app.refund.RefundInfoUtils;

import goods.GoodsSkuUtil;

import text.StringUtils2;

import router.SchemeRouter;

/**
 * 退款记录列表的申请按钮和hint的viewholder
 */
@ViewHolderParams(params = RefundListOperatorViewHolder.Params.class)
public class RefundListOperatorViewHolder extends TRecycleViewHolder<RefundListContentModel> implements View.OnClickListener {

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_refund_list_operate;
        }
    }

    private Button mButton;
    private TextView mTvHint;
    /**
     * Set only by refresh; onClick and the dialog callback read every value they send from it.
     */
    private RefundListContentModel mModel;
    private Group mGroupHint;

    public RefundListOperatorViewHolder(View view, Context context, RecyclerView parent) {
        super(view, context, parent);
    }

    @Override
    public void inflate() {
        mButton = view.findViewById(R.id.btn_apply_refund_list);
        mButton.setOnClickListener(this);
        mTvHint = view.findViewById(R.id.tv_refund_hint);
        mTvHint.setOnClickListener(this);
        // refresh toggles visibility on this Group, not directly on mTvHint.
        mGroupHint = view.findViewById(R.id.group_refund_list_operate);
    }

    @Override
    public void onClick(View v) {
        if (mModel != null && this.listener != null) {
            // One listener serves both clickable views, so the view id picks the action.
            int id = v.getId();
            if (id == R.id.btn_apply_refund_list) {
                this.listener.onEventNotify("onClick", v, getAdapterPosition(), 1, mModel);
            } else if (id == R.id.tv_refund_hint) {
                // The dialog text is the period's asPeriodDesc, not the asPeriodTag shown on the
                // row.
                DialogUtil.showContactServiceDialog(context, mModel.getPackageVO().getAsPeriod().asPeriodDesc,
                        new DialogUtils.DialogClickListener() {
                            @Override
                            public boolean onDialogClick(AlertDialog dialog, int which, int index) {
                                // Only the first picture goes into the product card; an empty list
                                // gives an empty picture url.
                                String picUrl = CollectionUtils.isEmpty(mModel.getPackageVO().getPicUrlList()) ?
                                        "" : mModel.getPackageVO().getPicUrlList().get(0);
                                int picCount = CollectionUtils.sizeOf(mModel.getPackageVO().getPicUrlList());

                                // The description naming the goods and their specs is filled only
                                // when the package has at most one picture; with three pictures,
                                // for example, it is left empty.
                                ProductDetail productDetail = new ProductDetail.Builder()
                                        .setUrl(mModel.getPackageVO().getKfReferenceUrl())
                                        .setTitle(ResourceUtil.getFormattedString(R.string.qiyu_order_consult_title,
                                                mModel.getNo()))
                                        .setDesc(picCount <= 1 ? ResourceUtil.getFormattedString(R.string.qiyu_order_consult_desc,
                                                mModel.getPackageVO().getName(),
                                                GoodsSkuUtil.joinWithSemicolon(mModel.getPackageVO().getSpecValueList())) : "")
                                        .setPicture(picUrl)
                                        .setShow(1)
                                        .setNote(StringUtils2.concat(ResourceUtil.getString(R.string.qiyu_order_consult_status),
                                                RefundInfoUtils.getStatusText(mModel.getPackageVO().getStatus())))
                                        .setAlwaysSend(true)
                                        .build();
                                // The model id becomes both the orderId and the busId query values
                                // below.
                                CRMDataVO crmDataVO = new CRMDataVO();
                                crmDataVO.orderid = String.valueOf(mModel.getId());

                                // Uri.Builder percent-encodes each query value, so the JSON text
                                // of the product card and the CRM data can travel as ordinary
                                // parameters.
                                String url = Uri.parse("talnolor://customerservice").buildUpon()
                                        .appendQueryParameter("title", ResourceUtil.getString(R.string.qiyu_kefu_title))
                                        .appendQueryParameter("entranceType", String.valueOf(3))
                                        .appendQueryParameter("orderId", String.valueOf(crmDataVO.orderid))
                                        .appendQueryParameter("busId", String.valueOf(crmDataVO.orderid))
                                        .appendQueryParameter("productDetail", JSON.toJSONString(productDetail))
                                        .appendQueryParameter("crmDataVO", JSON.toJSONString(crmDataVO))
                                        .toString();
                                // Routing runs before tracking, and both run only when the
                                // dialog's click callback fires.
                                SchemeRouter.route(context, url);
                                AfterSaleTracker.trackCustomerService();
                                return true;
                            }
                        });
                // Recorded as soon as the dialog is requested, whether or not the user goes on to
                // contact service.
                AfterSaleTracker.trackShowInfo();
            }
        }
    }

    @Override
    public void refresh(ItemModel<RefundListContentModel> model) {
        // Null input returns early and keeps the previously bound model and views.
        if (model == null || model.getDataModel() == null) {
            return;
        }
        mModel = model.getDataModel();

        // isRefund only picks the label; the button sends code 1 in both cases.
        mButton.setText(mModel.isRefund() ? ResourceUtil.getString(R.string.rea_apply_refund) :
                ResourceUtil.getString(R.string.rea_apply_exchange));

        // With no after-sale period the whole hint group is GONE, so it takes no space in the row.
        if (mModel.getPackageVO().getAsPeriod() != null) {
            mGroupHint.setVisibility(View.VISIBLE);
            AftersalePeriodDescVO asPeriod = mModel.getPackageVO().getAsPeriod();
            mTvHint.setText(asPeriod.asPeriodTag);
        } else {
            mGroupHint.setVisibility(View.GONE);
        }

        // A disabled button delivers no clicks, so code 1 is only sent for packages that allow
        // after-sale.
        mButton.setEnabled(mModel.getPackageVO().isCanAftersale());
    }


}
