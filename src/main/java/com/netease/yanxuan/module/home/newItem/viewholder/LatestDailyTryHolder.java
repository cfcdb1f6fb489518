/*
 * Binds one daily-try product row: image, name, short description, retail price, and an original
 * price that is shown only when one is present. The last row hides its divider and gains bottom
 * padding. Each refresh reports an exposure to the listener as event 103. A click reports event
 * 106 and then opens the product detail screen. The model stored by refresh is what onClick later
 * reads.
 */
package com.netease.yanxuan.module.home.newItem.viewholder;

import common.adapter.ItemModel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolderAnnotation;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import com.netease.yanxuan.common.util.TimeUtils.PriceFormatter;
import com.netease.yanxuan.common.yanxuan.util.image.ImageLoader;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.home.newItem.model.LatestDailyTryModel;

@TRecycleViewHolderAnnotation(params = LatestDailyTryHolder.Params.class)
public class LatestDailyTryHolder extends TRecycleViewHolder<LatestDailyTryModel> implements View.OnClickListener {
    private SimpleDraweeView mSdvGoods;
    private TextView mTvName;
    private TextView mTvDesc;
    private TextView mTvActualPrice;
    private TextView mTvOriginPrice;
    private View mDividerView;
    /**
     * Set by refresh. It stays null until the first bind, and onClick checks for that.
     */
    private LatestDailyTryModel mModel;

    public LatestDailyTryHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        mSdvGoods = view.findViewById(R.id.sdv_goods);
        mTvName = view.findViewById(R.id.tv_name);
        mTvDesc = view.findViewById(R.id.tv_desc);
        mTvActualPrice = view.findViewById(R.id.tv_actual_price);
        mTvOriginPrice = view.findViewById(R.id.original_price);
        mDividerView = view.findViewById(R.id.view_divider);
        view.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<LatestDailyTryModel> dataModel) {
        mModel = dataModel.getDataModel();
        // INVISIBLE rather than GONE, so the last row keeps the divider's space.
        mDividerView.setVisibility(mModel.isLast ? View.INVISIBLE : View.VISIBLE);
        // The same dimension is used for width and height, so the image is requested as a square.
        int size = ResourceUtil.getDimensionPixelSize(R.dimen.latest_daily_try_goods_size);
        ImageLoader.loadImage(mSdvGoods, mModel.itemVO.primaryPicUrl, size, size);
        mTvName.setText(mModel.itemVO.name);
        mTvDesc.setText(mModel.itemVO.simpleDesc);
        String actualPriceStr = PriceFormatter.formatPrice(mModel.itemVO.primaryRetailPrice);
        // The formatted retail price is inserted into a string resource template.
        mTvActualPrice.setText(ResourceUtil.getString(R.string.gda_commodity_price_format, actualPriceStr));
        // Bottom padding is set on every bind, including back to 0. A recycled view that was last
        // used for the final row would otherwise keep its extra padding.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), mModel.isLast ? ResourceUtil.getDimensionPixelSize(R.dimen.yx_content_padding) : 0);

        // An empty or null originPrice hides the view entirely (GONE), so no blank slot is left.
        if (TextUtils.isEmpty(mModel.itemVO.originPrice)) {
            mTvOriginPrice.setVisibility(View.GONE);
        } else {
            mTvOriginPrice.setVisibility(View.VISIBLE);
            mTvOriginPrice.setText(mModel.itemVO.originPrice);
        }

        if (listener != null) {
            // Fires on every bind, so a row that scrolls back into view reports again.
            listener.onEventNotify("", view, getAdapterPosition(), 103, mModel);
        }
    }

    @Override
    public void onClick(View v) {
        // Guards against a click that arrives before the first refresh.
        if (mModel == null) {
            return;
        }
        if (listener != null) {
            listener.onEventNotify("onClick", v, getAdapterPosition(), 106, mModel);
        }
        // The click event is sent before navigation starts.
        GoodsDetailActivity.start(context, mModel.itemVO.id);
    }

    public static class Params extends TBaseRecycleViewHolder.ViewHolderParams {
        @Override
        public int resId() {
            return R.layout.item_latest_daily_try;
        }
    }
}
