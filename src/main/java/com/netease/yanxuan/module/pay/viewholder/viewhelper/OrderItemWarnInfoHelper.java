/*
 * Fills an order item's warning area: presell text, a warehouse icon with description, a
 * red-envelope tag, and a warning line with an optional details dialog. inflate(View) must run
 * before refresh, which binds each part from the model. The container is then shown when there is
 * warning text, warehouse info or presell text. Unlike the bottom-info helper, it holds no
 * listener and raises no events.
 */
package com.netease.yanxuan.module.pay.viewholder.viewhelper;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialog.DialogFactory;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.OrderCartItemVO;
import com.netease.talnolor.httptask.orderpay.SkuWarehouseInfoVO;
import com.netease.talnolor.httptask.refund.prompt.ItemServiceWarnToastVO;
import com.netease.yanxuan.module.goods.view.commidityinfo.GoodsIconDescTagView;

import app.util.ResourceUtil;

import app.util3.CollectionUtils;

public class OrderItemWarnInfoHelper {

    private View mWarnContainer;

    private ImageView mWareHouseIcon;

    private TextView mWareHouseDesc;

    private GoodsIconDescTagView mRedEnvelopeTag;

    private TextView mTvWarn;

    private ImageView mImgWarn;

    private TextView mTvCommodityPurchasePreSaleInfo;

    private OrderCartItemVO mModel;

    public void inflate(View root) {
        mWarnContainer = root.findViewById(R.id.warn_info_container);
        mTvCommodityPurchasePreSaleInfo = (TextView) root.findViewById(R.id.commodity_purchase_info_pre_sale_info);
        mWareHouseIcon = (ImageView) root.findViewById(R.id.ware_house_icon);
        mWareHouseDesc = (TextView) root.findViewById(R.id.ware_house_desc);
        mRedEnvelopeTag = (GoodsIconDescTagView) root.findViewById(R.id.redEnvelopeTagView);
        mTvWarn = (TextView) root.findViewById(R.id.tv_commodity_warn);
        mImgWarn = (ImageView) root.findViewById(R.id.img_commodity_warn);
    }


    /**
     * A null model is stored but returns early, leaving the views from the previous bind
     * unchanged.
     */
    public void refresh(OrderCartItemVO model) {
        this.mModel = model;
        if (mModel == null) {
            return;
        }
        boolean hasPreSale = isShowPresell();
        if (hasPreSale) {
            mTvCommodityPurchasePreSaleInfo.setVisibility(View.VISIBLE);
            mTvCommodityPurchasePreSaleInfo.setText(mModel.getPresellDesc());
            //支付的时候给预售的tv添加padding
            int bottomPadding = 0;
            // The gap below the presell text is added only when the warning line is shown for
            // this model. Otherwise the bottom padding is 0.
            if (mTvWarn != null && !TextUtils.isEmpty(mModel.getWarnDesc())) {//如果没有警告提示没有加预售文字底部padding
                bottomPadding = ResourceUtil.getDimensionPixelSize2(R.dimen.oca_goods_presell_warn_desc_gap);
            }
            // setPadding replaces all four sides, so any left, top or right padding from the
            // layout becomes 0. For example, presell with empty warning text ends with padding
            // 0,0,0,0.
            mTvCommodityPurchasePreSaleInfo.setPadding(0, 0, 0, bottomPadding);
        } else {
            mTvCommodityPurchasePreSaleInfo.setVisibility(View.GONE);
        }
        refreshWareHouseInfo(mModel);
        //红包
        if (mModel.getItemRedPackageInfo() == null || TextUtils.isEmpty(mModel.getItemRedPackageInfo().getIconUrl()) || TextUtils.isEmpty(mModel.getItemRedPackageInfo().getTagName())) {
            // The tag shows only when the red-envelope info exists and has both an icon URL and a
            // tag name.
            mRedEnvelopeTag.setVisibility(View.GONE);
        } else {
            mRedEnvelopeTag.setVisibility(View.VISIBLE);
            mRedEnvelopeTag.bindTag(null, ResourceUtil.getColor2(R.color.gray_7f), mModel.getItemRedPackageInfo(), false);
        }
        if (!TextUtils.isEmpty(mModel.getWarnDesc())) {
            mTvWarn.setVisibility(View.VISIBLE);
            mTvWarn.setText(mModel.getWarnDesc());
            final ItemServiceWarnToastVO warnDlg = mModel.getWarnDlg();
            // The warning icon shows, and its click opens the dialog, only when the dialog content
            // is non-empty.
            if (warnDlg != null && !CollectionUtils.isEmpty(warnDlg.content)) {
                mImgWarn.setVisibility(View.VISIBLE);
                mImgWarn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogFactory.buildItemServiceWarnDialog(mImgWarn.getContext(), warnDlg, 0);
                    }
                });
            } else {
                mImgWarn.setVisibility(View.GONE);
            }
        } else {
            mTvWarn.setVisibility(View.GONE);
            mImgWarn.setVisibility(View.GONE);
        }
        // Non-null warehouse info keeps the container visible even when an unknown type has hidden
        // the icon and text in refreshWareHouseInfo.
        boolean showWarnInfo = !TextUtils.isEmpty(mModel.getWarnDesc()) || mModel.getWarehouseInfo() != null;
        mWarnContainer.setVisibility(showWarnInfo || hasPreSale ? View.VISIBLE : View.GONE);
    }

    /**
     * Requires a non-null model. Types 0, 1, 2 and 4 each pick an icon. Any other type, for
     * example 3, hides both views, though the description text is still set on the hidden view.
     */
    public void refreshWareHouseInfo(OrderCartItemVO model) {
        if (model.getWarehouseInfo() != null) {
            mWareHouseIcon.setVisibility(View.VISIBLE);
            mWareHouseDesc.setVisibility(View.VISIBLE);
            SkuWarehouseInfoVO wareHouseInfo = model.getWarehouseInfo();
            if (wareHouseInfo.type == 0) {
                mWareHouseIcon.setImageResource(R.mipmap.cart_package_golden);
            } else if (wareHouseInfo.type == 1) {
                mWareHouseIcon.setImageResource(R.mipmap.cart_package_blue);
            } else if (wareHouseInfo.type == 2) {
                mWareHouseIcon.setImageResource(R.mipmap.cart_package_black);
            } else if (wareHouseInfo.type == 4) {
                mWareHouseIcon.setImageResource(R.mipmap.cart_package_snow);
            } else {
                mWareHouseIcon.setVisibility(View.GONE);
                mWareHouseDesc.setVisibility(View.GONE);
            }
            mWareHouseDesc.setText(wareHouseInfo.desc);
        } else {
            mWareHouseIcon.setVisibility(View.GONE);
            mWareHouseDesc.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null until inflate has run.
     */
    public View getContainer() {
        return mWarnContainer;
    }

    /**
     * Requires non-empty presell text, so an empty description hides the presell line here.
     */
    public boolean isShowPresell() {
        return mModel != null && mModel.isPresell() && mModel.getPresellDesc() != null && !TextUtils.isEmpty(mModel.getPresellDesc());
    }
}
