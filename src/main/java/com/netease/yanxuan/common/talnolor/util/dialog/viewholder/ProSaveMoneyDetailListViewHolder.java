/*
 * Shows one line of the Pro savings detail as a name text and an amount text. refresh needs a
 * ProSaveMoneyDetailListViewHolderItem, whose type chooses the style, and a non-null data bean. If
 * either is missing, it returns without touching the views.
 */
package com.netease.yanxuan.common.talnolor.util.dialog.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.talnolor.util.dialog.viewholder.items.ProSaveMoneyDetailListViewHolderItem;
import com.netease.talnolor.httptask.orderform.SpmcMoneySaveDetailVO;

import app.util.ResourceUtil;

/**
 * pro省钱详情项
 */
@ViewHolderParams(params = ProSaveMoneyDetailListViewHolder.Params.class)
public class ProSaveMoneyDetailListViewHolder extends TRecycleViewHolder<SpmcMoneySaveDetailVO> {


    private TextView mTvName;
    private TextView mTvPrice;

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_save_money_calc_item_info;
        }
    }

    @Override
    public void inflate() {
        mTvName = (TextView) view.findViewById(R.id.tv_activity_list_name);
        mTvPrice = (TextView) view.findViewById(R.id.tv_activity_list_price);
    }

    @Override
    public void refresh(ItemModel<SpmcMoneySaveDetailVO> model) {

        // Plain ItemModel instances carry no type, so they are ignored.
        if (!(model instanceof ProSaveMoneyDetailListViewHolderItem)) {
            return;
        }

        int type = ((ProSaveMoneyDetailListViewHolderItem)model).getType();

        SpmcMoneySaveDetailVO moneySaveDetailBean = model.getDataModel();

        if (moneySaveDetailBean == null) {
            return;
        }

        // Type 1 highlights the amount with the golden_policy colour and the text_size_14 size.
        // COMPLEX_UNIT_PX is used because that dimension is read as a pixel size. Other types set
        // only the two texts and leave colour and size as they already are.
        if (type == 1) {
            mTvName.setText(moneySaveDetailBean.title);
            mTvPrice.setText(moneySaveDetailBean.desc);
            mTvPrice.setTextColor(ResourceUtil.getColor2(R.color.golden_policy));
            mTvPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize2(R.dimen.text_size_14));
        } else {
            mTvName.setText(moneySaveDetailBean.title);
            mTvPrice.setText(moneySaveDetailBean.desc);
        }
    }

    public ProSaveMoneyDetailListViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }
}
