/*
 * Binds one after-sale SKU row in the exchange goods selection list. inflate caches the child
 * views and wires click handling. refresh copies an AfterSaleSkuVO into those views and keeps it
 * in mModel, which onClick and enableNumArea read later. A click on the row container flips the
 * model's checked flag in place, so the choice survives rebinding. The count controls are enabled
 * only while the row is checked, within the bounds given by count and currentVolume. Clicks on the
 * count widgets only raise listener events and do not change count here.
 */
package com.netease.yanxuan.module.refund.select.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;
import com.netease.yanxuan.module.refund.select.viewholder.item.ExchangeSelectGoodsItem;
import com.netease.talnolor.neimodel.CustomInfoVO;
import com.netease.libs.neimodel.ItemTagVO;

import app.util.ResourceUtil;

import goods.GoodsSkuUtil;

import ui.image.ImageLoadHelper;

import ui.tag.TagDrawableResolver;

@ViewHolderParams(params = ExchangeSelectGoodsViewHolder.Params.class)
public class ExchangeSelectGoodsViewHolder extends TRecycleViewHolder<AfterSaleSkuVO> implements View.OnClickListener {
    /**
     * Quantity bubble, shown by refresh only for a checked row whose currentVolume is above 1.
     */
    private ImageView mBubbleView;

    /**
     * Names the row layout for this holder through the ViewHolderParams annotation above.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_exchange_select_goods;
        }
    }

    private CheckBox mCheckBox;
    private SimpleDraweeView mSdvGoods;
    private TextView mTvName;
    private TextView mTvSpec;
    private EditText mEtNum;
    private TextView mTvPrice;
    private View mDivider;
    private TextView mTvTag;
    private TextView mTvHint;
    private TextView mTvNotSupport;
    private View mViewNotSupport;
    private View mViewGlass;
    private TextView mTvUnderShelf;
    private TextView mTvGlass;
    private FrameLayout mFlContainer;
    private ImageButton mIbAdd;
    private ImageButton mIbSub;

    /**
     * Model from the latest refresh; it is null until the first bind, and the click and enable
     * logic read it.
     */
    private AfterSaleSkuVO mModel;

    public ExchangeSelectGoodsViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mTvName = view.findViewById(R.id.tv_name_exchange_select);
        mTvSpec = view.findViewById(R.id.tv_spec_exchange_select);
        mEtNum = view.findViewById(R.id.edit_commodity_count_et);
        // Made non-focusable so a tap cannot start keyboard editing; the tap falls through to the
        // generic click branch and reaches the listener with only the position.
        mEtNum.setFocusable(false);
        mEtNum.setOnClickListener(this);
        mCheckBox = view.findViewById(R.id.cb_goods_exchange_select);
        mSdvGoods = view.findViewById(R.id.sdv_goods_exchange_select);
        mTvPrice = view.findViewById(R.id.tv_price_exchange_select);
        mIbAdd = view.findViewById(R.id.add_commodity_count_btn);
        mIbSub = view.findViewById(R.id.subtract_commodity_count_btn);
        mIbAdd.setOnClickListener(this);
        mIbSub.setOnClickListener(this);
        mDivider = view.findViewById(R.id.view_divider_exchange_select);
        mTvTag = view.findViewById(R.id.tv_tag_exchange_select);
        mTvHint = view.findViewById(R.id.tv_hint_exchange_select);
        mFlContainer = view.findViewById(R.id.fl_exchange_select);
        mFlContainer.setOnClickListener(this);
        mTvUnderShelf = view.findViewById(R.id.tv_status_exchange_select);
        mTvNotSupport = view.findViewById(R.id.tv_refund_hint);
        mViewNotSupport = view.findViewById(R.id.ll_hint_exchange_select);
        mViewNotSupport.setOnClickListener(this);
        mViewGlass = view.findViewById(R.id.ll_glass_exchange_select);
        mViewGlass.setOnClickListener(this);
        // The lookup is scoped to the glass container, so this text view belongs to that block and
        // gets a fixed label once, at inflate time.
        mTvGlass = mViewGlass.findViewById(R.id.tv_refund_hint);
        mTvGlass.setText(R.string.oda_glass_customer_info);
        //气泡数量
        mBubbleView = view.findViewById(R.id.bubble_confirm_num);

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Only the row container changes state locally; every other registered view just forwards
        // a click event.
        if (i == R.id.fl_exchange_select) {
            // On a checkable row the new checked value is written to the model first, then to the
            // checkbox and count area, so the listener sees the updated state.
            if (mModel != null && mModel.canCheck) {
                mModel.checked = !mModel.checked;
                mCheckBox.setChecked(mModel.checked);
                enableNumArea(mModel.checked);
                if (listener != null) {
                    listener.onEventNotify("onClick", v, getAdapterPosition(), mModel.checked);
                }
            }
        } else if (i == R.id.ll_glass_exchange_select) {
            // The glass block passes the model's customInfo along with the position; refresh shows
            // this block only when customInfo is non-null.
            if (listener != null) {
                listener.onEventNotify("onClick", v, getAdapterPosition(), mModel.customInfo);
            }
        } else {
            // Add, subtract, the count field and the not-support hint all arrive here; the count
            // itself is not changed in this holder.
            if (listener != null) {
                listener.onEventNotify("onClick", v, getAdapterPosition());
            }
        }
    }

    /**
     * Enabling goes through updateButtonStatus so the bounds apply; disabling turns off both
     * buttons whatever the count.
     */
    private void enableNumArea(boolean enabled) {
        mEtNum.setEnabled(enabled);
        if (!enabled) {
            mIbAdd.setEnabled(false);
            mIbSub.setEnabled(false);
        } else {
            updateButtonStatus(mModel.count, mModel.currentVolume, mIbAdd, mIbSub);
        }
    }

    /**
     * Subtract needs count above 1, add needs count below currentVolume. For example, count 1 with
     * volume 3 enables only add, and count 3 with volume 3 enables only subtract. With volume 1
     * both stay off.
     */
    public void updateButtonStatus(int count, int currentVolume, ImageButton addButton, ImageButton subtractButton) {
        subtractButton.setEnabled(count > 1);
        addButton.setEnabled(count < currentVolume);
    }

    @Override
    public void refresh(ItemModel<AfterSaleSkuVO> data) {
        AfterSaleSkuVO model = data.getDataModel();
        mModel = model;
        // A row that cannot be checked ignores taps on both the checkbox and its container.
        mCheckBox.setEnabled(model.canCheck);
        mFlContainer.setEnabled(model.canCheck);
        mCheckBox.setChecked(model.checked);
        mEtNum.setText(String.valueOf(model.count));
        // Runs after the count text is set, so the button states match the shown count.
        enableNumArea(model.checked);
        mTvName.setText(model.name);
        mTvSpec.setText(GoodsSkuUtil.joinWithSemicolon(model.specValueList));
        // The same dimension serves as both width and height, so the thumbnail is requested square
        // at its display size.
        int width = ResourceUtil.getDimensionPixelSize2(R.dimen.esa_goods_photo_size);
        int height = ResourceUtil.getDimensionPixelSize2(R.dimen.esa_goods_photo_size);
        String url = UrlGenerator.thumbnailUrlX(model.picUrl, width, height, 75);
        ImageLoadHelper.loadRounded(mSdvGoods, url, width, height);
        // Falls back to retailPrice in the prefixed format when showActualPrice is null or empty.
        String showPrice = TextUtils.isEmpty(model.showActualPrice) ? ResourceUtil.getFormattedString(R.string.esa_price_format_three_prefix, model.retailPrice) : model.showActualPrice;
        mTvPrice.setText(showPrice);

        updateHint(data);

        // tag.prefix
        if (TextUtils.isEmpty(model.prefix)) {
            mTvTag.setVisibility(View.GONE);
        } else {
            mTvTag.setVisibility(View.VISIBLE);
            mTvTag.setText(model.prefix);
        }

        // tag
        updateTag(mTvUnderShelf, model.tag);

        if (model.checked && model.currentVolume > 1) {
            mBubbleView.setVisibility(View.VISIBLE);
        } else {
            mBubbleView.setVisibility(View.GONE);
        }

    }

    /**
     * Each optional text block is hidden when its text is empty, so a recycled row does not keep
     * stale hints.
     */
    private void updateHint(ItemModel<AfterSaleSkuVO> data) {
        AfterSaleSkuVO dataModel = data.getDataModel();
        // skuASDesc
        String skuAsDesc = dataModel.skuASDesc;
        if (TextUtils.isEmpty(skuAsDesc)) {
            mTvHint.setVisibility(View.GONE);
        } else {
            mTvHint.setVisibility(View.VISIBLE);
            mTvHint.setText(skuAsDesc);
        }

        // not support
        String notSupport = dataModel.warnDesc;
        if (TextUtils.isEmpty(notSupport)) {
            mViewNotSupport.setVisibility(View.GONE);
        } else {
            mViewNotSupport.setVisibility(View.VISIBLE);
            mTvNotSupport.setText(notSupport);
        }

        // divider
        if (data instanceof ExchangeSelectGoodsItem) {
            boolean last = ((ExchangeSelectGoodsItem) data).isLast();
            mDivider.setVisibility(last ? View.INVISIBLE : View.VISIBLE);
        }

        // glass info
        CustomInfoVO customInfo = dataModel.customInfo;
        mViewGlass.setVisibility(customInfo != null ? View.VISIBLE : View.GONE);
    }

    /**
     * The tag is hidden when it is null or has an empty name; otherwise its name and the
     * background chosen for that tag are applied.
     */
    private void updateTag(TextView view, ItemTagVO tag) {
        if (tag == null || TextUtils.isEmpty(tag.getName())) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(tag.getName());
            view.setBackgroundResource(TagDrawableResolver.drawableForTag(tag));
        }
    }

}
