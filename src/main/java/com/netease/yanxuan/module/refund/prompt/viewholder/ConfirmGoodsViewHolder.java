/*
 * Binds one ExchangeItemSimpleVO into an exchange-confirmation row: thumbnail, name, count, price,
 * original and chosen spec, an optional prefix label, a status tag, an optional service reminder
 * and an optional glass-customisation entry. inflate looks up the child views and registers this
 * holder as the click listener on the spec area and the glass entry. refresh fills the views from
 * the data, and when the model is a ConfirmGoodsViewHolderItem it also uses that item's last-row
 * and open state. refresh stores customInfo in mGlassVO, so a later tap on the glass entry can
 * hand it to the listener.
 */
package com.netease.yanxuan.module.refund.prompt.viewholder;

import common.adapter.BindView;
import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.refund.prompt.ExchangeItemSimpleVO;
import com.netease.yanxuan.module.refund.prompt.viewholder.item.ConfirmGoodsViewHolderItem;
import com.netease.talnolor.neimodel.CustomInfoVO;
import com.netease.libs.neimodel.ItemTagVO;

import app.common.text.ComplexTextHelper;
import app.util.ResourceUtil;
import ui.image.ImageLoadHelper;
import ui.tag.TagDrawableResolver;

/**
 * 换货商品展示
 */
@ViewHolderParams(params = ConfirmGoodsViewHolder.Params.class)
public class ConfirmGoodsViewHolder extends TRecycleViewHolder<ExchangeItemSimpleVO>
        implements View.OnClickListener {

    /**
     * Edge length in pixels, read once when the class loads. It is used for both the requested
     * thumbnail size and the drawn image size.
     */
    private static final int SIZE = ResourceUtil.getDimensionPixelSize2(R.dimen.esa_goods_photo_size);
    private static final int SERVICE_REMIND_NONE = 0;
    private static final int SERVICE_REMIND_AVAILABLE = 1;

    /**
     * mServiceRemind is not looked up in inflate; it carries the BindView annotation with its id
     * instead.
     */
    @SuppressWarnings("WeakerAccess")
    @BindView(id = R.id.tv_service_remind)
    private TextView mServiceRemind;
    private TextView mTvCount;
    private SimpleDraweeView mSdvGoods;
    private TextView mTvName;
    private TextView mTvSpec;
    private TextView mTvSpecInner;
    private TextView mTvPrice;
    private ImageView mImageArrow;
    private View mRlSpec;
    private TextView mTvSoldOut;
    private TextView mTvPrefix;
    private View mViewGlass;
    /**
     * Written by each refresh and read by onClick. It is null when the bound item has no
     * customInfo, and in that case the glass entry is hidden.
     */
    private CustomInfoVO mGlassVO;
    private View mDivider;

    public ConfirmGoodsViewHolder(View itemView, Context context, RecyclerView recycleView) {
        super(itemView, context, recycleView);
    }

    @Override
    public void inflate() {
        mTvCount = view.findViewById(R.id.tv_count_confirm_goods);
        mSdvGoods = view.findViewById(R.id.sdv_goods_confirm_goods);
        mTvName = view.findViewById(R.id.tv_name_confirm_goods);
        mTvSpec = view.findViewById(R.id.tv_spec_confirm_goods);
        mTvSpecInner = view.findViewById(R.id.tv_spec_inner_confirm_goods);
        mTvPrice = view.findViewById(R.id.tv_price_confirm_goods);
        mImageArrow = view.findViewById(R.id.iv_arrow_confirm_goods);
        mRlSpec = view.findViewById(R.id.rl_spec_confirm_goods);
        mTvSoldOut = view.findViewById(R.id.tv_status_confirm_goods);
        mTvPrefix = view.findViewById(R.id.tv_tag_confirm_goods);
        mRlSpec.setOnClickListener(this);
        mDivider = view.findViewById(R.id.view_divider_confirm_goods);

        mViewGlass = view.findViewById(R.id.ll_glass_confirm_goods);
        mViewGlass.setOnClickListener(this);

        // The glass entry's hint text never changes, so it is set once here rather than on every
        // refresh.
        TextView mTvReason = mViewGlass.findViewById(R.id.tv_refund_hint);
        mTvReason.setText(R.string.oda_glass_customer_info);
    }

    @Override
    public void refresh(ItemModel<ExchangeItemSimpleVO> model) {
        if (model == null) {
            return;
        }
        final ExchangeItemSimpleVO data = model.getDataModel();
        mTvCount.setText(ResourceUtil.getFormattedString(R.string.oda_commodity_count_formatter, data.count));
        // A non-empty showPrice from the data is shown as it is; otherwise price is formatted
        // through the price format string.
        mTvPrice.setText(TextUtils.isEmpty(data.showPrice) ?
                ResourceUtil.getFormattedString(R.string.esa_price_format_four_prefix, data.price) :
                data.showPrice);
        mTvName.setText(data.name);
        // The same SIZE is passed for width and height both in the URL and in the rounded load, so
        // the fetched image matches the drawn size.
        final String url = UrlGenerator.legacyThumbnailUrl(data.picUrl, SIZE, SIZE, 75);
        ImageLoadHelper.loadRounded(mSdvGoods, url, SIZE, SIZE);
        if (TextUtils.isEmpty(data.prefix)) {
            mTvPrefix.setVisibility(View.GONE);
        } else {
            mTvPrefix.setVisibility(View.VISIBLE);
            mTvPrefix.setText(data.prefix);
        }
        // INVISIBLE rather than GONE keeps the spec area's space, so rows that cannot be exchanged
        // keep the same layout as rows that can.
        mRlSpec.setVisibility(data.canExchange ? View.VISIBLE : View.INVISIBLE);
        mTvSpecInner.setText(data.skuSpecDesc);
        mTvSpec.setText(data.originSkuSpecDesc);
        // The divider, service reminder and arrow are updated only for this model type; any other
        // model leaves those views as they were.
        if (model instanceof ConfirmGoodsViewHolderItem) {
            final ConfirmGoodsViewHolderItem item = (ConfirmGoodsViewHolderItem) model;
            // The last row hides its divider but keeps its space.
            mDivider.setVisibility(!item.isLast() ? View.VISIBLE : View.INVISIBLE);
            SpannableStringBuilder spannableStringBuilder = ComplexTextHelper.buildTextWithClick(data.exchangeServiceTip, null);
            // The reminder is shown only when the flag equals 1 and the tip produced non-null
            // text; any other flag value hides it.
            if (data.extraServiceFlag == SERVICE_REMIND_AVAILABLE && spannableStringBuilder != null) {
                mServiceRemind.setVisibility(View.VISIBLE);
                mServiceRemind.setText(spannableStringBuilder);
            } else {
                mServiceRemind.setVisibility(View.GONE);
            }
            // The arrow turns 180 degrees when the item is opened and returns to 0 when it is
            // closed.
            mImageArrow.setRotation(item.isOpened() ? 180f : 0f);
        }
        updateTag(mTvSoldOut, data.tag);
        mGlassVO = data.customInfo;
        mViewGlass.setVisibility(mGlassVO == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        // A tap on the glass entry sends code 8 together with mGlassVO, a tap on the spec area
        // sends code 7, and any other view is ignored.
        switch (v.getId()) {
            case R.id.ll_glass_confirm_goods:
                listener.onEventNotify("onClick", v, getAdapterPosition(), 8, mGlassVO);
                break;
            case R.id.rl_spec_confirm_goods:
                listener.onEventNotify("onClick", v, getAdapterPosition(), 7);
                break;
            default:
        }
    }

    private void updateTag(TextView tagTextView, ItemTagVO tagVO) {
        // A tag counts only when it is non-null and has a non-empty name; otherwise the view is
        // hidden.
        if (isTagValid(tagVO)) {
            tagTextView.setVisibility(View.VISIBLE);
            tagTextView.setText(tagVO.getName());
            // The background resource is chosen from the tag by TagDrawableResolver.
            final int tagBackground = TagDrawableResolver.drawableForTag(tagVO);
            tagTextView.setBackgroundResource(tagBackground);
        } else {
            tagTextView.setVisibility(View.GONE);
        }
    }

    private boolean isTagValid(ItemTagVO tagVO) {
        return tagVO != null && !TextUtils.isEmpty(tagVO.getName());
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_exchange_confirm_goods;
        }
    }
}
