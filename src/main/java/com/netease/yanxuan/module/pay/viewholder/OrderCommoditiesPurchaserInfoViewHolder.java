/*
 * Binds one shipping address into a row of the order confirmation list, or shows an empty-address
 * prompt when the bound model is null. refresh picks between the empty and the filled layout and
 * records that choice in addressEmptyFlag. onClick later passes the flag to the listener, so the
 * receiver can tell which state was tapped. renderAddress fills the name, formatted phone, address
 * text, default tag and incomplete-address tip. When the model is an
 * OrderCommoditiesPuchaserInfoItem, it also sets the row's corner shape and whether the row can be
 * clicked, replacing or removing the listener that inflate set.
 */
package com.netease.yanxuan.module.pay.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import text.StringUtils2;
import app.location.permission.RegionManager;
import app.home.widget.RoundRectDrawable;
import com.netease.talnolor.httptask.address.ShipAddressVO;
import com.netease.yanxuan.module.pay.viewholder.item.OrderCommoditiesPuchaserInfoItem;

@ViewHolderParams(params = OrderCommoditiesPurchaserInfoViewHolder.Params.class)
public class OrderCommoditiesPurchaserInfoViewHolder extends TRecycleViewHolder<ShipAddressVO> implements View.OnClickListener {
    /**
     * realAddressContainer and emptyAddressContainer are toggled as a pair: after each refresh
     * exactly one of them is VISIBLE.
     */
    private View realAddressContainer;
    private TextView tagAddressDefaultIcon;

    private TextView tvAddressBeforeDetail;
    private TextView tvAddressDetail;
    private TextView tvAddressName;
    private TextView tvAddressPhoneNumber;

    private ViewGroup llIncompleteAddressTip;
    private ImageView imgArrow;

    /**
     * Rewritten on every refresh: true for a null model, false otherwise; onClick sends it as the
     * event payload.
     */
    private boolean addressEmptyFlag;

    //地址为空时，提示语
    private View emptyAddressContainer;
    private TextView emptyAddressWarn;
    private View emptyAddressArrow;

    public OrderCommoditiesPurchaserInfoViewHolder(View parent, Context context, RecyclerView recyclerView) {
        super(parent, context, recyclerView);
    }

    @Override
    public void inflate() {
        realAddressContainer = view.findViewById(R.id.real_address);
        tagAddressDefaultIcon = (TextView) view.findViewById(R.id.address_default_tag_tv);
        tvAddressDetail = (TextView) view.findViewById(R.id.address_detail);
        tvAddressName = (TextView) view.findViewById(R.id.address_name_tv);
        tvAddressPhoneNumber = (TextView) view.findViewById(R.id.address_phone_number_tv);
        llIncompleteAddressTip = view.findViewById(R.id.ll_address_incomplete_tip);

        imgArrow = (ImageView) view.findViewById(R.id.address_edit_btn);

        // The listener goes on the whole address row, not only the arrow; renderAddress may later
        // set it again or clear it.
        view.findViewById(R.id.item_user_address).setOnClickListener(this);

        emptyAddressContainer = view.findViewById(R.id.empty_address);
        emptyAddressWarn = (TextView) view.findViewById(R.id.empty_address_warn);
        emptyAddressArrow = view.findViewById(R.id.empty_address_arrow);
    }


    @Override
    public void refresh(ItemModel<ShipAddressVO> data) {
        ShipAddressVO address = data.getDataModel();
        if (address == null) {
            // Empty state: all four corners use the 8dp radius, matching the non-overseas case in
            // renderAddress.
            float addressRadius = ResourceUtil.getDimensionPixelSize2(R.dimen.size_8dp);
            // 设置整个背景全圆角
            view.findViewById(R.id.item_user_address).setBackground(new RoundRectDrawable(addressRadius, addressRadius, addressRadius, addressRadius));
            emptyAddressContainer.setVisibility(View.VISIBLE);
            realAddressContainer.setVisibility(View.GONE);
            // Set after the views are switched so the next click reports the empty state.
            addressEmptyFlag = true;
        } else {
            renderAddress(data, address);
            addressEmptyFlag = false;
        }
    }

    @SuppressWarnings("unchecked")
    private void renderAddress(ItemModel<ShipAddressVO> data, ShipAddressVO addressVO) {
        // Both containers are set again here because a recycled holder may still show the empty
        // prompt from an earlier bind.
        emptyAddressContainer.setVisibility(View.GONE);
        realAddressContainer.setVisibility(View.VISIBLE);
        // All four text views follow the same isEnabled flag, so they always share one enabled
        // state.
        tagAddressDefaultIcon.setEnabled(addressVO.isEnabled());
        tvAddressName.setEnabled(addressVO.isEnabled());
        tvAddressPhoneNumber.setEnabled(addressVO.isEnabled());
        tvAddressDetail.setEnabled(addressVO.isEnabled());
        tagAddressDefaultIcon.setVisibility(addressVO.isDft() ? View.VISIBLE : View.GONE);
        // The two address parts are joined with no separator into the single detail TextView.
        tvAddressDetail.setText(ShipAddressUtil.toAddressBeforeDetail(addressVO) + ShipAddressUtil.toAddressDetail(addressVO));
        tvAddressName.setText(addressVO.getName());
        tvAddressPhoneNumber.setText(StringUtils2.formatMobile(addressVO.getMobile()));

        // The tip shows only when all three hold: the address is not completed, its description is
        // non-empty and overseas is enabled. Otherwise it is hidden, so a recycled row does not
        // keep an old tip.
        if (!addressVO.isCompleted() && !TextUtils.isEmpty(addressVO.getIncompleteDesc()) && RegionManager.isOverseasEnabled()) {
            llIncompleteAddressTip.setVisibility(View.VISIBLE);
            TextView toast = llIncompleteAddressTip.findViewById(R.id.tv_incompleted);
            toast.setText(addressVO.getIncompleteDesc());
        } else {
            llIncompleteAddressTip.setVisibility(View.GONE);
        }

        // Only this item subtype carries corner and editability data; any other ItemModel leaves
        // the background and click listener as the previous bind set them.
        if (data instanceof OrderCommoditiesPuchaserInfoItem) {
            OrderCommoditiesPuchaserInfoItem item = (OrderCommoditiesPuchaserInfoItem) data;
            float addressRadius = ResourceUtil.getDimensionPixelSize2(R.dimen.size_8dp);
            if (item.isHasOversea()) {
                // 存在海淘商品，则地址item的背景图是只有两个顶部全圆角，底部直角
                view.findViewById(R.id.item_user_address).setBackground(new RoundRectDrawable(addressRadius, addressRadius, 0, 0));
            } else {
                // Without overseas goods all four corners get the 8dp radius.
                view.findViewById(R.id.item_user_address).setBackground(new RoundRectDrawable(addressRadius, addressRadius, addressRadius, addressRadius));
            }

            // 判断当前地址是否可以修改
            if (item.canAddressChange()) {
                // The listener is set again because an earlier bind of this recycled holder may
                // have cleared it.
                view.findViewById(R.id.item_user_address).setOnClickListener(this);
                imgArrow.setVisibility(View.VISIBLE);
            } else {
                // A null listener makes the row not clickable; the arrow is hidden to match.
                view.findViewById(R.id.item_user_address).setOnClickListener(null);
                imgArrow.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The payload is addressEmptyFlag; the position comes from the binding adapter.
            listener.onEventNotify("onClick", v, getBindingAdapterPosition(), addressEmptyFlag);
        }
    }


    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_order_commodities_purchaser_info;
        }
    }

}
