/*
 * Shows one entry of the order's layaway sub-order list and opens that sub-order's detail page on
 * tap. Each holder is bound through an OrderDetailLayawaySubItemViewHolderItem, whose index picks
 * the entry from the order's list. refresh stores the picked entry, and onClick uses its sub-order
 * id. The status text can be struck through, and a delay tag shows only when there is delay text.
 */
package com.netease.yanxuan.module.orderform.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;
import app.util.ResourceUtil;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderform.LayawaySubOrderSimpleVO;
import com.netease.talnolor.httptask.orderform.OrderDetailInfoVO;
import com.netease.yanxuan.module.orderform.activity.OrderDetailActivity;
import com.netease.talnolor.module.orderform.viewholder.item.OrderDetailLayawaySubItemViewHolderItem;

@ViewHolderParams(params = OrderDetailLayawaySubItemViewHolder.Params.class)
public class OrderDetailLayawaySubItemViewHolder extends TRecycleViewHolder<OrderDetailInfoVO> implements View.OnClickListener {

    private TextView mTvListName;
    private TextView mTvListStatus;
    private TextView mTvTag;
    private LayawaySubOrderSimpleVO mData;

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_order_detail_layaway_sub_item;
        }
    }

    @Override
    public void inflate() {
        mTvListName = (TextView) view.findViewById(R.id.od_layaway_list_name);
        mTvListStatus = (TextView) view.findViewById(R.id.od_layaway_list_status);
        mTvTag = (TextView) view.findViewById(R.id.od_layaway_list_tag);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // mData stays null until refresh has bound an entry, so taps before that are ignored.
        if (mData == null) {
            return;
        }
        //进入小分期订单详情
        OrderDetailActivity.start(context, (int) mData.subOrderId, -1);
    }

    @Override
    public void refresh(ItemModel<OrderDetailInfoVO> itemModel) {
        // Binding is skipped unless the item carries an index and that index is inside the list.
        // With a list of 3 entries, index 3 is rejected because 3 <= 3.
        if (!(itemModel instanceof OrderDetailLayawaySubItemViewHolderItem) || itemModel.getDataModel() == null || itemModel.getDataModel().getLayawaySubOrderSimpleList() == null ||
                itemModel.getDataModel().getLayawaySubOrderSimpleList().size() <= ((OrderDetailLayawaySubItemViewHolderItem) itemModel).getIndex()) {
            return;
        }
        mData = itemModel.getDataModel().getLayawaySubOrderSimpleList().get(((OrderDetailLayawaySubItemViewHolderItem) itemModel).getIndex());
        mTvListName.setText(mData.prefixName);
        mTvListStatus.setText(mData.statusDesc);
        if (mData.crossOutFlag) {
            // For crossed-out entries, replaces the paint's flags with strikethrough plus
            // anti-aliasing and switches to the description colour.
            mTvListStatus.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            mTvListStatus.setTextColor(ResourceUtil.getColor(R.color.yx_text_desc));
        } else {
            // Clears only the strikethrough bit and keeps every other flag. A recycled holder may
            // still carry strikethrough from an earlier entry. For example, flags 0x11 (anti-alias
            // 0x01 plus strikethrough 0x10) become 0x01.
            mTvListStatus.getPaint().setFlags(mTvListStatus.getPaint().getFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            mTvListStatus.setTextColor(ResourceUtil.getColor(R.color.yx_text_common));
        }
        mTvTag.setText(mData.delayDesc);
        // The tag is hidden when delayDesc is null or empty.
        mTvTag.setVisibility(TextUtils.isEmpty(mData.delayDesc) ? View.GONE : View.VISIBLE);
    }

    public OrderDetailLayawaySubItemViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }
}
