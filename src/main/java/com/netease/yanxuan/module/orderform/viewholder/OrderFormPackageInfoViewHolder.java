/*
 * Binds one package of an order to a row in a recycler list. inflate looks up the views once and
 * records two layout defaults: the split view's right margin and the commodity name's max line
 * count. refresh then takes the package at the item's index and fills in its name, pictures,
 * status text and color. It also either overrides those two defaults or puts them back, depending
 * on flags on the order. Clicks on the row go to the adapter listener with the order and the
 * package index.
 */
package com.netease.yanxuan.module.orderform.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.order.OrderDetailLayoutUtils;
import app.util.ResourceUtil;
import app.util3.CollectionUtils;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.orderform.viewholder.item.OrderFormPackageInfoViewHolderItem;
import com.netease.talnolor.neimodel.OrderPackageSimpleVO;
import com.netease.talnolor.neimodel.OrderSimpleInfoVO;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表item中的包裹信息
 */
@ViewHolderParams(params = OrderFormPackageInfoViewHolder.Params.class)
public class OrderFormPackageInfoViewHolder extends TRecycleViewHolder<OrderSimpleInfoVO> {

    private TextView mTvPackageName;
    private TextView mTvPackageStatus;

    private TextView mTvCommodityName;
    private View mllCommodityContainer;
    /**
     * Three icon slots, in layout order 1 to 3, passed together with the commodity container to
     * bindCommodityPics.
     */
    private List<View> mflSkuList;

    private View mViewSplit;
    /**
     * Read in inflate, before any refresh changes it, so a recycled row that got the wider margin
     * can be given the layout's value again.
     */
    private int mDefaultSplitMarginRight;
    /**
     * Captured before refresh can set it to 2, so rows without the two-line flag go back to the
     * layout's own limit.
     */
    private int mDefaultCommodityNameMaxLines;

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_my_order_package_info;
        }

    }

    public OrderFormPackageInfoViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mTvPackageName = (TextView) view.findViewById(R.id.tv_package_name);
        mTvCommodityName = (TextView) view.findViewById(R.id.tv_commodity_name);
        mTvPackageStatus = (TextView) view.findViewById(R.id.tv_package_status);
        mllCommodityContainer = view.findViewById(R.id.ll_commodity_info_container);
        mViewSplit = view.findViewById(R.id.v_order_package_info_space);
        mDefaultSplitMarginRight = ((LinearLayout.LayoutParams) mViewSplit.getLayoutParams()).rightMargin;
        mDefaultCommodityNameMaxLines = mTvCommodityName.getMaxLines();
        mflSkuList = new ArrayList<>();
        mflSkuList.add(view.findViewById(R.id.fl_sku_icon_1));
        mflSkuList.add(view.findViewById(R.id.fl_sku_icon_2));
        mflSkuList.add(view.findViewById(R.id.fl_sku_icon_3));
    }

    @Override
    public void refresh(ItemModel<OrderSimpleInfoVO> item) {
        final OrderFormPackageInfoViewHolderItem holderItem = (OrderFormPackageInfoViewHolderItem) item;
        // Casting a null item gives null; the row is hidden with INVISIBLE, so it still keeps its
        // space in the list.
        if (holderItem == null) {
            view.setVisibility(View.INVISIBLE);
            return;
        }

        final OrderSimpleInfoVO orderInfo = holderItem.getDataModel();
        // Guards the get below: for example, with a package list of size 2 and index 2, the row is
        // hidden instead of throwing IndexOutOfBoundsException.
        if (CollectionUtils.isEmpty(orderInfo.getPackageList()) || orderInfo.getPackageList().size() <= holderItem.getIndex()) {
            view.setVisibility(View.INVISIBLE);
            return;
        }

        view.setVisibility(View.VISIBLE);
        final OrderPackageSimpleVO packageVO = orderInfo.getPackageList().get(holderItem.getIndex());
        // Writes the order's type onto the package object itself, so the shared data model is
        // changed, not a copy.
        packageVO.setType(orderInfo.getType());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Sends the event name, adapter position, the fixed code 194, the order id,
                    // the whole order and the package index, read when the click happens.
                    listener.onEventNotify("onClick", v, getAdapterPosition(), 194, orderInfo.getId(),
                            orderInfo, holderItem.getIndex());
                }
            }
        });
        // The sequence number is turned into a string first; for example, sequence 2 fills the
        // formatter with "2".
        mTvPackageName.setText(ResourceUtil.getFormattedString(R.string.oda_package_name_formatter, String.valueOf(packageVO.getSequence())));
        OrderDetailLayoutUtils.bindCommodityPics(packageVO, mflSkuList, mllCommodityContainer);

        if (orderInfo.isSplitMarginRight()) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mViewSplit.getLayoutParams();
            // setMargins also sets left, top and bottom to 0, while the else branch changes only
            // the right margin.
            layoutParams.setMargins(0, 0, ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin), 0);
            mViewSplit.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mViewSplit.getLayoutParams();
            layoutParams.rightMargin = mDefaultSplitMarginRight;
            mViewSplit.setLayoutParams(layoutParams);
        }
        // Both branches set the limit because rows are recycled and would otherwise keep the
        // previous package's setting.
        if (orderInfo.isTitleTwoLine()) {
            mTvCommodityName.setMaxLines(2);
        } else {
            mTvCommodityName.setMaxLines(mDefaultCommodityNameMaxLines);
        }

        mTvPackageStatus.setText(packageVO.getStatusDesc());
        // status codes decide the text color; unlisted codes keep the current color
        switch (packageVO.getStatus()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 7:
            case 9:
                mTvPackageStatus.setTextColor(ResourceUtil.getColor2(R.color.package_status_text_color));
                break;
            // Statuses 5 and 6 use green; the other listed codes share the package status color.
            case 5:
            case 6:
                mTvPackageStatus.setTextColor(ResourceUtil.getColor2(R.color.yx_green));
                break;
        }
    }
}
