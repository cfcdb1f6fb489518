/*
 * Binds one time-limited purchase row: the product picture, a sold-out mark, name, description,
 * today's price, up to two extra price columns, and an action button whose text and style follow
 * the sold-out state. inflate collects the views and registers this holder as the click listener
 * for both the button and the whole row. refresh stores the bound TimePurchaseItemVO in
 * mTimePurchaseItemVO, which onClick and jumpToGoodsDetail read. A click either opens the goods
 * detail page or is passed to the inherited listener with an event code and the item id.
 */
package com.netease.yanxuan.module.home.recommend.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.home.TimePurchaseItemVO;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;

import ui.image.ImageLoadHelper;
import app.util.ResourceUtil;

@ViewHolderParams(params = NewGoodsTimePurchaseViewHolder.Params.class)
public class NewGoodsTimePurchaseViewHolder extends TRecycleViewHolder<TimePurchaseItemVO> implements View.OnClickListener {

    /**
     * This must match the lengths of mTvDescList, mTvPriceList and mVSpaceList, which refresh
     * indexes up to this value.
     */
    private static final int MAX_FLEXIBLE_VIEW_LEN = 2;
    private static final int PIC_SIZE = ResourceUtil.getDimensionPixelSize(R.dimen.size_148dp);

    private SimpleDraweeView mSdvItemPic;
    private TextView mTvSoldOut;
    private TextView mTvTitle;
    private TextView mTvDesc;
    private TextView mTvTodayValue;
    private TextView[] mTvDescList;
    private TextView[] mTvPriceList;
    private View[] mVSpaceList;
    private TextView mTvTimePurchaseAction;
    private TimePurchaseItemVO mTimePurchaseItemVO;

    @Override
    public void inflate() {
        mSdvItemPic = view.findViewById(R.id.sdv_time_purchase_item_pic);

        mTvSoldOut = view.findViewById(R.id.tv_time_purchase_sold_out);

        mTvTitle = view.findViewById(R.id.tv_time_purchase_title);
        mTvDesc = view.findViewById(R.id.tv_time_purchase_desc);
        mTvTodayValue = view.findViewById(R.id.tv_time_purchase_price_today_value);

        // In all three arrays, index 0 is the middle column and index 1 the right one, so a price
        // filled at an index uses the matching label, value and gap.
        mTvDescList = new TextView[]{
                (TextView) view.findViewById(R.id.tv_time_purchase_price_middle),
                (TextView) view.findViewById(R.id.tv_time_purchase_price_right),
        };

        mTvPriceList = new TextView[]{
                (TextView) view.findViewById(R.id.tv_time_purchase_price_middle_value),
                (TextView) view.findViewById(R.id.tv_time_purchase_price_right_value),
        };

        mVSpaceList = new View[]{
                view.findViewById(R.id.v_middle_gap),
                view.findViewById(R.id.v_right_gap)
        };

        mTvTimePurchaseAction = view.findViewById(R.id.tv_time_purchase);
        mTvTimePurchaseAction.setOnClickListener(this);

        view.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<TimePurchaseItemVO> model) {
        // The ItemModel itself is read without a check, so callers must pass a non-null one; a
        // null data model keeps the earlier binding.
        if (model.getDataModel() == null) {
            return;
        }
        mTimePurchaseItemVO = model.getDataModel();
        String url = UrlGenerator.cropUrl(mTimePurchaseItemVO.primaryPicUrl, PIC_SIZE, PIC_SIZE, 75);
        // The URL is cropped to a PIC_SIZE square while the loader is given zero sizes, and the
        // transparent watermark drawable is the fallback.
        ImageLoadHelper.loadRoundedCornersWithFallback(mSdvItemPic, url, 0, 0, 0f, 0f, 0f, 0f, ResourceUtil.getDrawable(R.mipmap.all_water_mark_transparent_ic));

        mTvSoldOut.setVisibility(mTimePurchaseItemVO.soldOut ? View.VISIBLE : View.GONE);

        //load texts
        mTvTitle.setText(mTimePurchaseItemVO.name);
        mTvDesc.setText(mTimePurchaseItemVO.simpleDesc);
        mTvTodayValue.setText(mTimePurchaseItemVO.todayPrice);

        // Prices fill columns from the left, tomorrow's price first and then the original price.
        // For example, if tomorrow's price is empty and the original price is set, the original
        // price goes in column 0 and the loop below clears column 1. There are at most two
        // increments, so index never passes the array length.
        int index = 0;
        if (!TextUtils.isEmpty(mTimePurchaseItemVO.tomorrowPrice)) {
            mTvDescList[index].setText(R.string.recommend_time_purchase_tomorrow);
            mTvPriceList[index].setText(mTimePurchaseItemVO.tomorrowPrice);
            mVSpaceList[index].setVisibility(View.VISIBLE);
            index++;
        }
        if (!TextUtils.isEmpty(mTimePurchaseItemVO.originalPrice)) {
            mTvDescList[index].setText(R.string.recommend_time_purchase_origin);
            mTvPriceList[index].setText(mTimePurchaseItemVO.originalPrice);
            mVSpaceList[index].setVisibility(View.VISIBLE);
            index++;
        }

        for (; index < MAX_FLEXIBLE_VIEW_LEN; index++) {
            mTvDescList[index].setText(null);
            mTvPriceList[index].setText(null);
            // INVISIBLE keeps the gap's space in the layout while the column is emptied, and it
            // resets a column that a recycled row filled earlier.
            mVSpaceList[index].setVisibility(View.INVISIBLE);
        }

        // The button's text, colour and background switch on soldOut, which is the same flag
        // onClick checks for the button.
        if (mTimePurchaseItemVO.soldOut) {
            mTvTimePurchaseAction.setText(R.string.recommend_tip_when_on_sale);
            mTvTimePurchaseAction.setTextColor(ResourceUtil.getColorStateList(R.color.selector_txt_white_yellow));
            mTvTimePurchaseAction.setBackgroundResource(R.drawable.selector_bg_border_yellow_yellow);
        } else {
            mTvTimePurchaseAction.setText(R.string.recommend_buy_now);
            mTvTimePurchaseAction.setTextColor(ResourceUtil.getColor(R.color.white));
            mTvTimePurchaseAction.setBackgroundResource(R.drawable.selector_bg_yellow_dark_yellow);
        }
    }

    @Override
    public void onClick(View v) {
        if (mTimePurchaseItemVO == null) {
            return;
        }
        // Only the button on a sold-out item behaves differently: it sends event code 201 to the
        // listener instead of opening the detail page. A row click, or the button on an item still
        // on sale, opens the page.
        if (v.getId() == R.id.tv_time_purchase) {
            if (mTimePurchaseItemVO.soldOut) {
                if (listener != null) {
                    listener.onEventNotify("onClick", view, getAdapterPosition(), 201, mTimePurchaseItemVO.id);
                }
            } else {
                jumpToGoodsDetail();
            }
        } else {
            jumpToGoodsDetail();
        }
    }

    /**
     * Opens the detail page for the stored item id, then reports code 203 with that id to the
     * listener if one is set; callers must first make sure mTimePurchaseItemVO is non-null.
     */
    private void jumpToGoodsDetail() {
        GoodsDetailActivity.start(context, mTimePurchaseItemVO.id);
        if (listener != null) {
            listener.onEventNotify("onClick", view, getAdapterPosition(), 203, mTimePurchaseItemVO.id);
        }
    }

    public NewGoodsTimePurchaseViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_new_goods_time_purchase;
        }
    }
}
