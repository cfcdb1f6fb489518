/*
 * Binds one after-sale record card. inflate collects the views and hands the shared parts (status,
 * images, apply number, time and type tag) to a RefundRecordHolder. refresh stores the record's
 * sequence and applyId, then sets the evaluate button, the long-press option, the money line, the
 * holder, the quick tag, the progress text and the single- or multi-SKU layout. Clicks go through
 * the adapter's listener: a tap on the card sends the sequence, the comment button sends the
 * applyId, and a long press sends only the position.
 */
package com.netease.yanxuan.module.refund.record.viewholder;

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
import com.netease.talnolor.httptask.refund.record.AfterSaleNewGoods;
import com.netease.talnolor.httptask.refund.record.AfterSaleSimpleVO;
import com.netease.talnolor.httptask.refund.record.EvaluateVO;

import app.util.NumberUtil;
import app.util.ResourceUtil;
import app.util3.CollectionUtils;
import app.common.text.ComplexTextHelper;

/**
 * <p>处理退单业务Goods列表对应viewHolder</p>
 */
@ViewHolderParams(params = RefundRecordGoodsViewHolder.Params.class)
public class RefundRecordGoodsViewHolder extends TRecycleViewHolder<AfterSaleNewGoods>
        implements View.OnClickListener, View.OnLongClickListener {

    /**
     * 删除按钮宽度
     */
    private static final int DELETE_BTN_WIDTH = ResourceUtil.getDimensionPixelSize2(R.dimen.rra_item_trash_btn_width);

    private TextView mCommentBt;
    private TextView mManySkuMoney;
    private TextView mOneSkuMoney;
    /**
     * 多SKU
     */
    private View mManySkuCount;
    private TextView mSkuCount;
    /**
     * 单SKU
     */
    private View mOneSkuLayout;
    private TextView mTvSkuSpec;
    private TextView mTvSkuTitle;
    /**
     * 退款描述
     */
    private TextView mTvRefundDesc;

    private EvaluateVO mEvaluateVO;

    /**
     * Copied from the last bound record so that clicks report the card's current data. applyId
     * stays empty until the first refresh.
     */
    private int sequence;
    private String applyId = "";
    private boolean mEvaluateIsShow;
    private View mDividerComment;
    private ImageView mViewQuickTag;

    public RefundRecordGoodsViewHolder(View itemView, Context context, RecyclerView parentView) {
        super(itemView, context, parentView);
    }

    private RefundRecordHolder mHolder;

    @Override
    public void inflate() {
        mHolder = new RefundRecordHolder(itemView);
        mCommentBt = itemView.findViewById(R.id.comment_btn);
        itemView.findViewById(R.id.person_refund_goods_root_view).setOnClickListener(this);
        // applyId is read when the button is tapped, not when the listener is registered, so it
        // reports whichever record was bound last.
        mCommentBt.setOnClickListener(v -> listener.onEventNotify("onClick", v, RefundRecordGoodsViewHolder.this.getAdapterPosition(), applyId));
        mManySkuMoney = itemView.findViewById(R.id.tv_money_refund_record);
        mManySkuCount = itemView.findViewById(R.id.sku_count_ll);
        mSkuCount = itemView.findViewById(R.id.sku_count);
        mOneSkuMoney = itemView.findViewById(R.id.sku_refund_money);
        mTvSkuSpec = itemView.findViewById(R.id.sku_desc);
        mTvSkuTitle = itemView.findViewById(R.id.sku_title);
        mOneSkuLayout = itemView.findViewById(R.id.sku_info_ll);
        mTvRefundDesc = itemView.findViewById(R.id.tv_status_refund_record_desc);
        mDividerComment = itemView.findViewById(R.id.divider_comment_entrance);
        mViewQuickTag = itemView.findViewById(R.id.iv_quick_refund_record);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onEventNotify("onClick", v, getAdapterPosition(), sequence);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (listener != null) {
            listener.onEventNotify("onLongClick", v, getAdapterPosition());
        }
        // Returning true consumes the long press, so the card's click does not also fire.
        return true;
    }

    @Override
    public void refresh(ItemModel<AfterSaleNewGoods> itemModel) {
        // If any of these levels is missing, the previous binding stays on screen.
        if (itemModel == null || itemModel.getDataModel() == null || itemModel.getDataModel().afterSaleSimpleVO == null) {
            return;
        }
        AfterSaleSimpleVO simpleVO = itemModel.getDataModel().afterSaleSimpleVO;
        sequence = itemModel.getDataModel().sequence;
        applyId = simpleVO.applyId;
        mEvaluateVO = simpleVO.evaluateVO;
        // 去评价
        mEvaluateIsShow = mEvaluateVO != null && !TextUtils.isEmpty(mEvaluateVO.evaluateUrl) && !TextUtils.isEmpty(mEvaluateVO.evaluateName) && mEvaluateVO.evaluateOption;
        // The button shows only when the evaluate object exists, its URL and name are non-empty,
        // and evaluateOption is true. Otherwise it is removed from the layout.
        if (mEvaluateIsShow) {
            mCommentBt.setVisibility(View.VISIBLE);
            mCommentBt.setText(mEvaluateVO.evaluateName);
        } else {
            mCommentBt.setVisibility(View.GONE);
        }

        // INVISIBLE rather than GONE, so the divider keeps its space when the button is hidden.
        mDividerComment.setVisibility(mEvaluateIsShow ? View.VISIBLE : View.INVISIBLE);

        // Long press is enabled only for deletable records. Passing null clears a listener that a
        // recycled card may still carry.
        itemView.findViewById(R.id.person_refund_goods_root_view).setOnLongClickListener(simpleVO.deleteOption ? this : null);

        updateMoney(simpleVO);
        mHolder.refresh(simpleVO);
        setQuickMarkImage(simpleVO);
        mTvRefundDesc.setText(ComplexTextHelper.buildTextWithClick(simpleVO.progressDesc, null));
        updateSkuType(simpleVO);
    }

    private void updateMoney(AfterSaleSimpleVO simpleVO) {
        // With two or more images the price goes to the multi-SKU money view, otherwise to the
        // single-SKU one.
        TextView textView = simpleVO.picUrlList.size() > 1 ? mManySkuMoney : mOneSkuMoney;
        String priceTitle = simpleVO.priceTitle;
        int applyType = simpleVO.applyType;
        if (TextUtils.isEmpty(priceTitle)) {
            priceTitle = "";
        }
        textView.setVisibility(View.VISIBLE);
        // For applyType 2 or 5, an actual-refund text wins over the should-refund text, and both
        // are formatted without a symbol. With neither, or with no price title, the line is
        // hidden. Example: an empty showActualRefundSum and a showShouldRefundSum of "12.00" show
        // 12.00.
        if (applyType == 2 || applyType == 5) {
            if (TextUtils.isEmpty(priceTitle)) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(simpleVO.showActualRefundSum)) {
                    textView.setText(
                            ResourceUtil.getFormattedString(R.string.rra_money_formatter_no_symbol, priceTitle, simpleVO.showActualRefundSum));
                } else if (!TextUtils.isEmpty(simpleVO.showShouldRefundSum)) {
                    textView.setText(
                            ResourceUtil.getFormattedString(R.string.rra_money_formatter_no_symbol, priceTitle, simpleVO.showShouldRefundSum));
                } else {
                    textView.setVisibility(View.GONE);
                }
            }
        } else {
            // Other types hide the line when there is no price title, or when there is no display
            // text and actualRefundSum is zero. Otherwise the display text is used without a
            // symbol, falling back to the numeric actualRefundSum with rra_money_formatter, e.g.
            // 12.5.
            if ((TextUtils.isEmpty(simpleVO.showActualRefundSum) && NumberUtil.isZeroDouble(simpleVO.actualRefundSum))
                    || TextUtils.isEmpty(priceTitle)) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setText(TextUtils.isEmpty(simpleVO.showActualRefundSum)
                        ? ResourceUtil.getFormattedString(R.string.rra_money_formatter, priceTitle, simpleVO.actualRefundSum)
                        : ResourceUtil.getFormattedString(R.string.rra_money_formatter_no_symbol, priceTitle, simpleVO.showActualRefundSum));
            }
        }

    }

    private void updateSkuType(AfterSaleSimpleVO simpleVO) {
        // Uses the same two-or-more-images test as updateMoney.
        boolean isManySku = simpleVO.picUrlList.size() > 1;

        mOneSkuLayout.setVisibility(isManySku ? View.GONE : View.VISIBLE);
        mManySkuCount.setVisibility(isManySku ? View.VISIBLE : View.GONE);

        if (isManySku) {
            mSkuCount.setText(TextUtils.isEmpty(simpleVO.countDesc) ? "" : simpleVO.countDesc);
        } else {
            // updateMoney never touches this view for a single SKU, so it is hidden here to clear
            // anything left from a multi-SKU record.
            mManySkuMoney.setVisibility(View.GONE);
            mTvSkuTitle.setText(simpleVO.name);
            if (!CollectionUtils.isEmpty(simpleVO.specValueList)) {
                // Spec values are joined with single spaces, so two values "A" and "B" give "A B".
                // An empty or missing list clears the text.
                mTvSkuSpec.setText(CollectionUtils.join(simpleVO.specValueList, " "));
            } else {
                mTvSkuSpec.setText("");
            }
        }

    }

    /**
     * 售后快速标记图标
     */
    private void setQuickMarkImage(AfterSaleSimpleVO simpleVO) {
        // A zero or negative speedType hides the tag. A value of 1 uses refund_aftersale, and any
        // larger value uses refund_svipaftersale.
        if (simpleVO.speedType <= 0) {
            mViewQuickTag.setVisibility(View.GONE);
            return;
        }
        mViewQuickTag.setVisibility(View.VISIBLE);
        mViewQuickTag.setImageResource(simpleVO.speedType == 1 ? R.mipmap.refund_aftersale : R.mipmap.refund_svipaftersale);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_after_sale_record;
        }
    }

}
