/*
 * Binds one product row inside a suit: snapshot, status tag, title, per-suit quantity, price and
 * the selected spec text. Taps on the spec text or its container go to the adapter listener as an
 * "onClick" event with the row's local model and the whole item. Taps on the row itself open the
 * goods detail page. Each refresh sends a "refresh" event to the listener when the SKU is
 * auto-selected. It then starts an arrival-info request for the selected SKU, whose success
 * callback can fill that SKU's extra-service list and add a service hint to the spec text.
 * mSuitItemVO holds the item bound last, which the click handler and the callback read.
 */
package com.netease.yanxuan.module.goods.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.volley.Request;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.yanxuan.httptask.goods.SuitItemVO;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.SkuExtraServiceVO;
import com.netease.libs.neimodel.ItemTagVO;

import app.util.ResourceUtil;

import text.StringUtils2;

import app.account.UserSession;

import app.arrival.ArrivalInfoRequest;

import app.util3.CollectionUtils;

import ui.image.ImageLoadHelper;

@ViewHolderParams(params = SuitItemViewHolder.Params.class)
public class SuitItemViewHolder extends TRecycleViewHolder<SuitItemVO> implements View.OnClickListener, HttpCallback {
    /**
     * Snapshot edge length in pixels, read once from a dimension resource. It sets both the image
     * view's size and the size requested in the thumbnail URL.
     */
    private static final int IMAGE_SIZE = ResourceUtil.getDimensionPixelSize2(R.dimen.suit_item_snapshot_size);
    private static final int PRESELL_PRESHELF_LIMITPURCHASE = 2;

    private View mItemContainer;
    private SimpleDraweeView mImgGoodsSnapshot;
    private TextView mTvGoodsStatusTag;
    private TextView mTvGoodsTitle;
    private TextView mTvGoodsAmount;
    private TextView mTvGoodsSpec;
    private TextView mTvGoodsPrice;
    private TextView mTvOriginalPrice;
    private View mDivisionLine;

    private View mSpecChooser;

    /**
     * Item bound by the latest refresh, or null when the adapter supplied no data, in which case
     * the row is hidden.
     */
    private SuitItemVO mSuitItemVO;

    /**
     * Result of the latest successful arrival-info response, written in onHttpSuccessResponse.
     */
    private SkuExtraServiceVO mSkuExtraServiceVO;

    /**
     * Pending arrival-info request, kept so the next call to getInitialServiceVO can cancel it
     * before issuing a new one for a newly bound item.
     */
    private Request mGetServiceRequest;

    @Override
    public void inflate() {
        mItemContainer = view.findViewById(R.id.commodity_real_item);
        mItemContainer.setOnClickListener(this);
        mImgGoodsSnapshot = view.findViewById(R.id.commodity_snapshot_iv);
        ViewGroup.LayoutParams layoutParams = mImgGoodsSnapshot.getLayoutParams();
        // Makes the snapshot view a square of IMAGE_SIZE, matching the square thumbnail that
        // getRealUrl requests.
        layoutParams.height = layoutParams.width = IMAGE_SIZE;
        mImgGoodsSnapshot.setLayoutParams(layoutParams);

        mTvGoodsStatusTag = view.findViewById(R.id.commodity_status_tag_tv);
        mTvGoodsTitle = view.findViewById(R.id.commodity_info_name_tv);
        mTvGoodsAmount = view.findViewById(R.id.commodity_purchase_info_amount_tv);
        mSpecChooser = view.findViewById(R.id.lv_choose_spec);
        mSpecChooser.setOnClickListener(this);
        mTvGoodsSpec = view.findViewById(R.id.commodity_info_spec_tv_lastline);
        mTvGoodsSpec.setOnClickListener(this);
        mTvGoodsPrice = view.findViewById(R.id.commodity_canbuy_purchase_info_price_tv);

        mTvOriginalPrice = view.findViewById(R.id.commodity_purchase_info_origin_price);
        // setFlags replaces the paint's flags, so only strike-through and anti-aliasing stay set
        // on the original-price text.
        mTvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mDivisionLine = view.findViewById(R.id.divider_half);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The spec text and its container both open spec selection through the listener, with the
        // adapter position, the local model and the whole item as arguments.
        if (id == R.id.commodity_info_spec_tv_lastline || id == R.id.lv_choose_spec) {
            if (listener != null) {
                listener.onEventNotify("onClick", v, getAdapterPosition(), mSuitItemVO.localModel, mSuitItemVO);
            }
        } else if (id == R.id.commodity_real_item) {
            if (mSuitItemVO == null) {
                return;
            }
            // The item id is cast to int for the detail-page starter.
            GoodsDetailActivity.start(context, (int) mSuitItemVO.itemVO.id);
        }
    }

    @Override
    public void onHttpErrorResponse(int requestId, String urlString, int errorCode, String message) {

    }

    @Override
    public void onHttpSuccessResponse(int requestId, String urlString, Object result) {
        // Only SkuExtraServiceVO results are handled; any other result type is ignored.
        if (result instanceof SkuExtraServiceVO) {
            mSkuExtraServiceVO = (SkuExtraServiceVO) result;
            if (mSuitItemVO != null && mSuitItemVO.localModel != null &&
                    mSuitItemVO.localModel.selectSkuVO != null) {
                // Services are copied onto the selected SKU only when it has none yet, so a list
                // already on that SKU is never overwritten.
                if (CollectionUtils.isEmpty(mSuitItemVO.localModel.selectSkuVO.localExtraServiceItemVOS)) {
                    mSuitItemVO.localModel.selectSkuVO.localExtraServiceItemVOS = mSkuExtraServiceVO.extraServiceItems;
                    // When the response carries no services either, the spec text is left as the
                    // plain default SKU text.
                    if (CollectionUtils.isEmpty(mSuitItemVO.localModel.selectSkuVO.localExtraServiceItemVOS)) {
                        return;
                    }
                    // Puts the service guide string right after the default SKU text, with no
                    // separator, as "<sku text><guide text>".
                    mTvGoodsSpec.setText(String.format("%s%s", mSuitItemVO.localModel.defaultSelectSku, ResourceUtil.getString2(R.string.service_purchase_guide)));
                }
            }
        }
    }

    /**
     * Requests arrival info for the selected SKU at the user's last address. It returns without a
     * request when the item, its local model or its selected SKU is null.
     */
    private void getInitialServiceVO(SuitItemVO suitItemVO) {
        if (suitItemVO == null || suitItemVO.localModel == null
                || suitItemVO.localModel.selectSkuVO == null) {
            return;
        }
        if (mGetServiceRequest != null) {
            mGetServiceRequest.cancel();
        }
        mGetServiceRequest = new ArrivalInfoRequest(suitItemVO.localModel.selectSkuVO.id, UserSession.getLastAddressId(), null).query(this);
    }

    @Override
    public void refresh(ItemModel<SuitItemVO> itemModel) {
        mSuitItemVO = itemModel.getDataModel();
        GoodsDetailModel item = mSuitItemVO == null ? null : mSuitItemVO.itemVO;
        // A row with no data or no goods item is collapsed to GONE. The VISIBLE set below is
        // needed because a reused holder may have been hidden before.
        if (mSuitItemVO == null || item == null) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        // Uses the selected SKU's image when it has a non-empty URL; otherwise it falls back to
        // the item's primary picture.
        String imgUrl = TextUtils.isEmpty(mSuitItemVO.localModel.selectSkuUrl)
                ? item.primaryPicUrl
                : mSuitItemVO.localModel.selectSkuUrl;
        ImageLoadHelper.loadRounded(mImgGoodsSnapshot, getRealUrl(imgUrl), IMAGE_SIZE, IMAGE_SIZE);
        mTvGoodsAmount.setText(StringUtils2.format(context.getString(R.string.gda_suit_item_purchase_info_amount), mSuitItemVO.eachCount));
        ItemTagVO tagVO = mSuitItemVO.localModel.tagVO;
        if (tagVO == null) {
            mTvGoodsStatusTag.setVisibility(View.GONE);
        } else {
            // Tag type 2 gets the yellow background; any other type gets the gray one.
            if (tagVO.getType() == 2) {
                mTvGoodsStatusTag.setBackgroundResource(R.drawable.shape_yellow_alpha80_bottomcorner2);
            } else {
                mTvGoodsStatusTag.setBackgroundResource(R.drawable.shape_tag_bg_style_gray);
            }
            mTvGoodsStatusTag.setVisibility(View.VISIBLE);
            mTvGoodsStatusTag.setText(mSuitItemVO.localModel.tagVO.getName());
        }
        mTvGoodsTitle.setText(mSuitItemVO.localModel.name);
        mTvGoodsPrice.setText(ResourceUtil.getFormattedString(R.string.gda_cb_suit_price_string_text, mSuitItemVO.localModel.price));
        // Only the last item in the suit hides its bottom divider.
        mDivisionLine.setVisibility(mSuitItemVO.isLast ? View.GONE : View.VISIBLE);
        // The spec text's maximum width depends on the chooser's measured width, which is known
        // only after layout. The text is therefore set in a one-shot layout listener that removes
        // itself. For example, a 300px chooser with a 30px margin gives a 270px limit.
        mSpecChooser.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int maxWidth = mSpecChooser.getMeasuredWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin);
                mTvGoodsSpec.setMaxWidth(maxWidth);
                mTvGoodsSpec.setText(mSuitItemVO.localModel.defaultSelectSku);
                mSpecChooser.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Sent only for auto-selected SKUs; unlike the "onClick" event, only the local model is
        // passed.
        if (listener != null && mSuitItemVO.localModel.isAutoSelectSku) {
            listener.onEventNotify("refresh", null, getAdapterPosition(), mSuitItemVO.localModel);
        }
        // Runs on every refresh with the newly bound item, cancelling any request left over from
        // the previous binding.
        getInitialServiceVO(mSuitItemVO);
    }

    private String getRealUrl(String url) {
        // Requests a square thumbnail at IMAGE_SIZE for the snapshot.
        return UrlGenerator.thumbnailUrlX(url, IMAGE_SIZE, IMAGE_SIZE, 75);
    }

    public SuitItemViewHolder(View itemView, Context context, RecyclerView hostView) {
        super(itemView, context, hostView);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_commodity_bundle_item;
        }
    }
}
