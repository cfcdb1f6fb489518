/*
 * Shows the customer-service card in an order detail list and turns its two taps into actions: one
 * opens an in-app chat route, the other dials a phone number. refresh stores the order, takes the
 * phone number and card content from the order's service info, fills a CRM record with the order
 * id and builds a product card describing the order. onClickCard later reads those fields, so chat
 * taps carry whatever the last refresh left there, and a tap before any refresh finds the order
 * and card fields still null.
 */
package com.netease.yanxuan.module.orderform.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderform.KefuVO;
import com.netease.talnolor.httptask.orderform.OrderDetailInfoVO;
import com.netease.yanxuan.module.orderform.view.OrderDetailCustomServiceView;
import com.netease.talnolor.neimodel.LayawayOrderSimpleVO;
import com.netease.talnolor.neimodel.OrderSkuVO;
import com.qiyukf.unicorn.api.ProductDetail;
import com.netease.yanxuan.common.talnolor.util.yunshangfu.CRMDataVO;

import app.util.DialUtil;
import app.util.ResourceUtil;

import router.SchemeRouter;

import app.track.TrackEvents;

import goods.GoodsSkuUtil;

@ViewHolderParams(params = OrderDetailCustomServiceViewHolder.Params.class)
public class OrderDetailCustomServiceViewHolder extends TRecycleViewHolder<OrderDetailInfoVO> implements View.OnClickListener {
    /**
     * Service phone number, set only when the order carries service info, so an order without it
     * keeps the number from an earlier bind.
     */
    private String mPhoneNum;
    private OrderDetailCustomServiceView mCustomView;
    /**
     * Card describing the order, passed to the chat route as JSON and rebuilt by setProductDetail.
     */
    private ProductDetail mProductDetail;
    private OrderDetailInfoVO mDataModel;

    /**
     * Created on the first refresh and reused afterwards; only its order id is rewritten on each
     * bind.
     */
    private CRMDataVO mCrmDataVO;

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_order_detail_custom_service_holder;
        }
    }

    public OrderDetailCustomServiceViewHolder(final View itemView, final Context context, final RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mCustomView = (OrderDetailCustomServiceView) view.findViewById(R.id.custom_view);
        // Card type 1 is the chat entry and 2 the phone entry; the lambdas return null to satisfy
        // the callback's return type.
        mCustomView.setOnClickCustom(() -> {
            onClickCard(1);
            return null;
        });

        mCustomView.setOnClickPhone(() -> {
            onClickCard(2);
            return null;
        });
    }

    @Override
    public void onClick(View v) {
    }

    private void onClickCard(int cardType) {
        String phone;
        switch (cardType) {
            case 1:
                // Packs the title, entrance type 1, order number, numeric order id and the JSON
                // forms of the card and CRM record into query parameters, so the chat screen
                // receives everything through the URL.
                String url = Uri.parse("talnolor://customerservice")
                        .buildUpon()
                        .appendQueryParameter("title", ResourceUtil.getString2(R.string.qiyu_kefu_title))
                        .appendQueryParameter("entranceType", String.valueOf(1))
                        .appendQueryParameter("orderId", mDataModel != null ? mDataModel.getNo() : null)
                        .appendQueryParameter("busId", mDataModel != null ? Long.toString(mDataModel.getId()) : null)
                        .appendQueryParameter("productDetail", JSON.toJSONString(mProductDetail))
                        .appendQueryParameter("crmDataVO", JSON.toJSONString(mCrmDataVO))
                        .toString();
                SchemeRouter.open(context, url);
                // The tracking event needs the order id, so it is skipped when no order has been
                // bound.
                if (mDataModel != null) {
                    TrackEvents.clickOrderDetailCs(mDataModel.getId());
                }
                break;
            case 2:
                // With no number the tap does nothing, rather than dialing an empty string.
                if (TextUtils.isEmpty(mPhoneNum)) {
                    return;
                }
                DialUtil.dialNumber(context, mPhoneNum);
                break;
            default:
        }
    }

    @Override
    public void refresh(ItemModel<OrderDetailInfoVO> model) {
        // A null model leaves every field as it was, so the card keeps showing the previous order.
        if (model.getDataModel() == null) {
            return;
        }

        mDataModel = model.getDataModel();

        KefuVO kefu = mDataModel.getKefu();
        if (kefu != null) {
            mPhoneNum = kefu.tel;
            mCustomView.setViewModel(kefu);
        }
        if (mCrmDataVO == null) {
            mCrmDataVO = new CRMDataVO();
        }
        // Holds the numeric id as text, while the chat URL's orderId parameter carries the order
        // number.
        mCrmDataVO.orderid = String.valueOf(mDataModel.getId());
        setProductDetail(mDataModel);
    }

    /**
     * Picks the card source: layaway info for type 5 orders that have it, otherwise the first item
     * of the first package; an order with no packages or an empty first package matches neither
     * branch and leaves mProductDetail as it was.
     */
    private void setProductDetail(OrderDetailInfoVO orderObj) {
        if (orderObj == null) {
            return;
        }

        // type 5 is a layaway order
        if (orderObj.getType() == 5 && orderObj.getLayawayOrderSimpleInfo() != null) {
            LayawayOrderSimpleVO order = orderObj.getLayawayOrderSimpleInfo();
            mProductDetail = new ProductDetail.Builder()
                    .setUrl(orderObj.getKfReferenceUrl())
                    .setTitle(ResourceUtil.getFormattedString(R.string.qiyu_order_consult_title, orderObj.getNo()))
                    .setDesc(ResourceUtil.getFormattedString(
                            R.string.qiyu_order_consult_desc,
                            order.name, order.phaseNum))
                    .setNote(" ")
                    .setPicture(order.picUrl)
                    .setShow(1)
                    .setAlwaysSend(true)
                    .setOrderIdNew(orderObj.getId())
                    .setEntranceType(1)
                    .setNeedSendCard(true)
                    .build();
        } else if (orderObj.getPackageList().size() >= 1
                && orderObj.getPackageList().get(0).getSkuList().size() >= 1) {
            // Only the first item supplies the picture. The description is filled only when the
            // order has exactly one package holding exactly one item, so two packages give an
            // empty description; a type 5 order without layaway info also lands here and gets an
            // empty description.
            OrderSkuVO sku = orderObj.getPackageList().get(0).getSkuList().get(0);
            mProductDetail = new ProductDetail.Builder()
                    .setUrl(orderObj.getKfReferenceUrl())
                    .setTitle(ResourceUtil.getFormattedString(R.string.qiyu_order_consult_title, orderObj.getNo()))
                    .setDesc(
                            (orderObj.getType() != 5 && orderObj.getPackageList().size() == 1
                                    && orderObj.getPackageList().get(0).getSkuList().size() == 1)
                                    ? ResourceUtil.getFormattedString(R.string.qiyu_order_consult_desc, sku.getName(),
                                    GoodsSkuUtil.joinWithSemicolon(sku.getSpecValueList())) : "")
                    .setPicture(sku.getPicUrl())
                    .setShow(1)
                    .setNote(" ")
                    .setAlwaysSend(true)
                    .setOrderIdNew(orderObj.getId())
                    .setEntranceType(1)
                    .setNeedSendCard(true)
                    .build();
        }
    }

}
