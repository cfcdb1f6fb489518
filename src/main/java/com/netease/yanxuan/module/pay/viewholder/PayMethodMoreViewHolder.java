/*
 * Renders the "more" payment-methods row in a recycler list. refresh switches the text colour and
 * the down arrow between a disabled and an enabled look, based on the item's actual price. It
 * stores that state in a field that onClick reads. When enabled, a tap sends a statistics event of
 * type MORE to the adapter's listener. inflate must run before refresh, because refresh writes to
 * the text view that inflate looks up.
 */
package com.netease.yanxuan.module.pay.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.pay.statistics.PayMethodEventModel;
import com.netease.talnolor.module.pay.viewholder.item.PayMethodMoreItem;

import app.util.NumberUtil;
import app.util.ResourceUtil;

import app.home.widget.RoundRectDrawable;

import color.ColorResources;

/**
 * “更多”付款方式
 */
@ViewHolderParams(params = PayMethodMoreViewHolder.Params.class)
public class PayMethodMoreViewHolder extends TRecycleViewHolder implements View.OnClickListener {

    private TextView mTvMoreDesc;
    /**
     * Set on each refresh of a PayMethodMoreItem and read by onClick to swallow taps while the row
     * looks disabled.
     */
    private boolean mIsDisable;

    public PayMethodMoreViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void refresh(ItemModel itemModel) {
        // The first two radii are 0 and the last two are 8dp; this background is applied even when
        // the model is not a PayMethodMoreItem.
        view.setBackground(new RoundRectDrawable(0, 0,
                ResourceUtil.getDimensionPixelSize2(R.dimen.size_8dp),
                ResourceUtil.getDimensionPixelSize2(R.dimen.size_8dp)));
        if (itemModel instanceof PayMethodMoreItem) {
            PayMethodMoreItem moreItem = (PayMethodMoreItem) itemModel;
            // The row is disabled when NumberUtil.doubleLessThanEpsilon(actualPrice, 0) holds;
            // otherwise both the enabled colour and the enabled arrow are restored, so a recycled
            // row does not keep the old look.
            if (NumberUtil.doubleLessThanEpsilon(moreItem.getActualPrice(), 0)) {
                mIsDisable = true;
                mTvMoreDesc.setTextColor(ColorResources.textDisabled);
                Drawable drawable = ResourceUtil.getDrawable2(R.mipmap.pay_pay_arrows_disable_down);
                // setCompoundDrawables draws using the drawable's existing bounds, so they are set
                // to its minimum size first; without this the arrow would not show.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvMoreDesc.setCompoundDrawables(null, null, drawable, null);
                mTvMoreDesc.setCompoundDrawablePadding(ResourceUtil.getDimensionPixelSize2(R.dimen.size_3dp));
            } else {
                mIsDisable = false;
                mTvMoreDesc.setTextColor(ResourceUtil.getColor2(R.color.gray_33));
                Drawable drawable = ResourceUtil.getDrawable2(R.mipmap.pay_pay_arrows_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvMoreDesc.setCompoundDrawables(null, null, drawable, null);
                mTvMoreDesc.setCompoundDrawablePadding(ResourceUtil.getDimensionPixelSize2(R.dimen.size_3dp));
            }
            // The click listener is attached only when the model is a PayMethodMoreItem.
            view.setOnClickListener(this);
        }
    }

    @Override
    public void inflate() {
        mTvMoreDesc = (TextView) view.findViewById(R.id.more_desc);
    }

    @Override
    public void onClick(View v) {
        // A disabled row consumes the tap without notifying anyone.
        if (mIsDisable) {
            return;
        }
        PayMethodEventModel eventModel = new PayMethodEventModel();
        eventModel.type = PayMethodEventModel.PayMethodType.MORE;
        if (null != listener) {
            // The event carries only the MORE type, with no clicked model or method id.
            listener.onEventNotify("onStatistics", v, getAdapterPosition(), eventModel, "pay_method_click");
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            // The adapter inflates this layout for every row of this holder type.
            return R.layout.item_pay_method_more;
        }
    }
}
