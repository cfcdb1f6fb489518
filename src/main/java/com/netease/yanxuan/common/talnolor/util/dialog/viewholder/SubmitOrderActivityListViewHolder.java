/*
 * Fills one promotion line of the order-submit list from an ActivityDescVO: the name text, an
 * optional member badge image, a signed price and the first sub-tip. inflate caches the four
 * views, and refresh sets each of them from the bean, returning early when the bean is null. The
 * price sign combines two sources, and the sub-tip uses only the first list entry.
 */
package com.netease.yanxuan.common.talnolor.util.dialog.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.ActivityDescVO;

import app.util.ResourceUtil;
import app.util3.CollectionUtils;

/**
 * 下单页促销活动明细项
 */
@ViewHolderParams(params = SubmitOrderActivityListViewHolder.Params.class)
public class SubmitOrderActivityListViewHolder extends TRecycleViewHolder<ActivityDescVO> {

    private TextView mTvName;
    private ImageView mImgSuperMemFlag;
    private TextView mTvPrice;
    private TextView mTvSubTip;

    @Override
    public void inflate() {
        mTvName = (TextView)view.findViewById(R.id.tv_activity_list_name);
        mImgSuperMemFlag = (ImageView)view.findViewById(R.id.img_super_mem_flag);
        mTvPrice = (TextView)view.findViewById(R.id.tv_activity_list_price);
        mTvSubTip = (TextView)view.findViewById(R.id.tv_sub_tip);
    }

    @Override
    public void refresh(ItemModel<ActivityDescVO> item) {
        ActivityDescVO data = item.getDataModel();
        if (data == null) {
            return;
        }
        mTvName.setText(data.getTip());
        // The badge shows when type 203 is paired with promLimitType 8, or whenever isShowSpmcIcon
        // is set, whatever the type.
        if ((data.getType() == 203 && data.getPromLimitType() == 8) || data.isShowSpmcIcon()) {   // 超级卡会员专享活动
            mImgSuperMemFlag.setVisibility(View.VISIBLE);
        } else {
            mImgSuperMemFlag.setVisibility(View.GONE);
        }

        // A minus sign is used when the price is negative or isMinusMoney is set. The absolute
        // value is formatted in either case, so -12.5, and 12.5 with isMinusMoney, both print 12.5
        // through the minus formatter, and the sign is never doubled.
        boolean minusMark = data.getPrice() < 0 || data.isMinusMoney();
        double price = Math.abs(data.getPrice());
        mTvPrice.setText(minusMark ? ResourceUtil.getFormattedString(R.string.chinese_money_formatter_with_minus, price) :
                ResourceUtil.getFormattedString(R.string.chinese_money_formatter, price));
        // Only the first sub-tip is shown. A non-empty list whose first entry is empty hides the
        // line even if later entries have text.
        if (!CollectionUtils.isEmpty(data.getSubTips()) && !TextUtils.isEmpty(data.getSubTips().get(0))) {
            mTvSubTip.setVisibility(View.VISIBLE);
            mTvSubTip.setText(data.getSubTips().get(0));
        } else {
            mTvSubTip.setVisibility(View.GONE);
        }
    }

    public SubmitOrderActivityListViewHolder(View itemView, Context context, RecyclerView bindingAdapter) {
        super(itemView, context, bindingAdapter);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_submit_activity_list_info;
        }
    }
}
