/*
 * Renders a group header in the card extract list: a time, a description and a "more" button text
 * from an ExtractCardTabModel, plus an arrow and a background color that depend on the model.
 * refresh caches schemeUrl in mMoreUrl and wires up the button, and onClick opens that URL through
 * SchemeRouter.
 */
package com.netease.yanxuan.module.giftcards.viewholder;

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
import com.netease.talnolor.httptask.giftcards.ExtractCardTabModel;

import app.util.ResourceUtil;

import router.SchemeRouter;

/**
 * 提货tab视图
 */
@ViewHolderParams(params = ExtractCardTabViewHolder.Params.class)
public class ExtractCardTabViewHolder extends TRecycleViewHolder<ExtractCardTabModel> implements View.OnClickListener {
    private TextView mTvTime;
    private TextView mTvStatus;
    private TextView mTabMore;
    private String mMoreUrl;
    private ImageView mIvExtractCard;
    private View mViewBg;

    public ExtractCardTabViewHolder(View itemView, Context context, RecyclerView parentRecyclerView) {
        super(itemView, context, parentRecyclerView);
    }

    @Override
    public void inflate() {
        mTvTime = view.findViewById(R.id.tv_tab_time);
        mTvStatus = view.findViewById(R.id.tv_tab_status);
        mTabMore = view.findViewById(R.id.tv_tab_more);
        mIvExtractCard = view.findViewById(R.id.iv_tab_arrow);
        mViewBg = view.findViewById(R.id.cl_gift_card_tab);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_tab_more) {
            SchemeRouter.open(context, mMoreUrl);
        }
    }


    @Override
    public void refresh(ItemModel<ExtractCardTabModel> model) {
        // There is no null check here: the model must carry data, or the field reads below throw.
        ExtractCardTabModel tabModel = model.getDataModel();
        mMoreUrl = tabModel.schemeUrl;
        mTvTime.setText(tabModel.groupTimeString);
        mTvStatus.setText(tabModel.groupDesc);
        mTabMore.setText(tabModel.btnText);
        // The listener is set on every refresh, so the button stays wired even when schemeUrl is
        // empty; only the arrow reflects that case.
        mTabMore.setOnClickListener(this);
        // For an empty URL the arrow becomes INVISIBLE rather than GONE, keeping its space in the
        // layout.
        if (TextUtils.isEmpty(tabModel.schemeUrl)) {
            mIvExtractCard.setVisibility(View.INVISIBLE);
        } else {
            mIvExtractCard.setVisibility(View.VISIBLE);
        }
        // grayFlag picks gray_f9, otherwise white; both cases set a color so a recycled view does
        // not keep the previous one.
        mViewBg.setBackgroundColor(tabModel.grayFlag ?
                ResourceUtil.getColor2(R.color.gray_f9) : ResourceUtil.getColor2(R.color.white));
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_extract_card_tab_viewholder;
        }
    }
}
