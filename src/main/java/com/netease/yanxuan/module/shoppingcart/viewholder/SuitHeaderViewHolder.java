/*
 * Binds the header row of a suit group in the shopping cart list, showing its name, actual price,
 * struck-through total price, a select checkbox and a count stepper. inflate() looks each view up
 * once and registers this holder as the click listener. refresh() stores the CartGroupVO, fills
 * the texts, then calls setEditStatus to set enabled and visible states from localShoppingCartMode
 * and the invalid flag. onClick changes the same model object (count through applySelfLimit,
 * localChecked) and then reports the click to the listener, so refresh must have run before any
 * click is handled.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.shoppingcart.CartGroupVO;

import common.adapter.ViewHolderParams;
import common.adapter.ItemModel;

import app.util.ResourceUtil;

/**
 * The annotation ties this holder to the layout resource that Params returns.
 */
@ViewHolderParams(params = SuitHeaderViewHolder.Params.class)
public class SuitHeaderViewHolder extends TRecycleViewHolder<CartGroupVO> implements View.OnClickListener {

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_shoppingcart_suit_operation_header;
        }
    }

    /**
     * 商品数量减少按钮
     */
    private ImageButton btnSubCommodityAmount;
    /**
     * 商品数量增加按钮
     */
    private ImageButton btnAddCommodityAmount;
    /**
     * 商品数量编辑框
     */
    private EditText tvCommodityEditCount;
    /**
     * 全选按钮父按钮，用于扩大按钮的可点击区域范围
     */
    private View layoutCommoditySelect;
    /**
     * 商品全选按钮
     */
    private CheckBox mCheckBox;
    /**
     * Refers to the same view as layoutCommoditySelect, since both are found by
     * commodity_select_cb_container.
     */
    private View mCheckLayout;
    /**
     * Set by refresh and null until the first bind, so isInEditMode and onClick both depend on
     * refresh having run.
     */
    private CartGroupVO model;

    private TextView mPromotionContent;
    private TextView mPrice;
    private View mAmountEditLayout;
    private View mTopContainer;
    private View mTvLeftTag;
    private TextView mTvOriginPrice;

    public SuitHeaderViewHolder(final View itemView, final Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    /**
     * Only the value 1 means edit mode; any other value is treated as normal mode.
     */
    private boolean isInEditMode() {
        return model.localShoppingCartMode == 1;
    }

    /**
     * Does nothing for a group without suit data, so the views keep whatever state they had
     * before.
     */
    private void setEditStatus(@NonNull CartGroupVO model) {
        if (model.cartGroupSuit == null) {
            return;
        }

        // The count stepper shows only in edit mode for a group that is not invalid.
        mAmountEditLayout.setVisibility(isInEditMode() && !this.model.invalid ? View.VISIBLE : View.GONE);
        // The minus button stays disabled at count 1 so the count cannot go lower: suitCount 2
        // enables it, suitCount 1 disables it.
        btnSubCommodityAmount.setEnabled(!model.invalid && model.cartGroupSuit.suitCount > 1);
        tvCommodityEditCount.setEnabled(!model.invalid);
        btnAddCommodityAmount.setEnabled(!model.invalid);

        // In edit mode the checkbox always works, even when canCheck is false; in normal mode
        // canCheck decides.
        mCheckLayout.setClickable(isInEditMode() || model.cartGroupSuit.canCheck);
        mCheckBox.setEnabled(isInEditMode() || model.cartGroupSuit.canCheck);
        // Two separate checked states are kept: localChecked in edit mode and suitChecked in
        // normal mode.
        mCheckBox.setChecked(isInEditMode() ? model.cartGroupSuit.localChecked : model.cartGroupSuit.suitChecked);

        // INVISIBLE rather than GONE keeps the checkbox's space, and the left tag below appears in
        // its place for invalid groups.
        mCheckBox.setVisibility(model.invalid && !isInEditMode() ? View.INVISIBLE : View.VISIBLE);

        mTvLeftTag.setVisibility(model.invalid && !isInEditMode() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void inflate() {
        mPromotionContent = itemView.findViewById(R.id.tv_promotion_content);
        btnAddCommodityAmount = itemView.findViewById(R.id.add_commodity_count_btn);
        btnSubCommodityAmount = itemView.findViewById(R.id.subtract_commodity_count_btn);
        tvCommodityEditCount = itemView.findViewById(R.id.edit_commodity_count_et);
        mAmountEditLayout = itemView.findViewById(R.id.lv_amount_edit);
        layoutCommoditySelect = itemView.findViewById(R.id.commodity_select_cb_container);
        mCheckBox = itemView.findViewById(R.id.commodity_select_cb);
        mCheckLayout = itemView.findViewById(R.id.commodity_select_cb_container);
        mCheckLayout.setOnClickListener(this);
        mPrice = itemView.findViewById(R.id.tv_promotion_price);
        mTopContainer = itemView.findViewById(R.id.top_container);
        layoutCommoditySelect.setOnClickListener(this);
        // Not focusable, so a tap reaches onClick instead of starting text entry.
        tvCommodityEditCount.setFocusable(false);
        tvCommodityEditCount.setOnClickListener(this);
        btnAddCommodityAmount.setOnClickListener(this);
        btnSubCommodityAmount.setOnClickListener(this);

        mTvLeftTag = itemView.findViewById(R.id.tv_left_tag);

        mTvOriginPrice = itemView.findViewById(R.id.tv_origin_price);
        // Strike-through marks this as the original price beside the actual price.
        mTvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.subtract_commodity_count_btn) {
            // After applySelfLimit the button is re-enabled only while localEditCount stays above
            // 1.
            model.cartGroupSuit.applySelfLimit(model.cartGroupSuit.suitCount - 1, false);
            v.setEnabled(model.cartGroupSuit.localEditCount > 1);
        } else if (id == R.id.add_commodity_count_btn) {
            // A true result from applySelfLimit ends the click here, and the listener is not told.
            if (model.cartGroupSuit.applySelfLimit(model.cartGroupSuit.suitCount + 1, true)) {
                return;
            }
        } else if (id == R.id.commodity_select_cb_container) {
            // Stores the opposite of what the box shows. Only edit mode flips the box at once; in
            // normal mode the display waits for the next refresh, which reads suitChecked.
            model.cartGroupSuit.localChecked = !mCheckBox.isChecked();
            if (isInEditMode()) {
                mCheckBox.toggle();
            }
        }

        // Each click that was not stopped is passed on as "onClick" with the view and adapter
        // position, and the listener decides what follows.
        if (listener != null) {
            listener.onEventNotify("onClick", v, getAdapterPosition());
        }
    }

    @Override
    public void refresh(ItemModel itemModel) {
        // Items whose data is not a CartGroupVO are ignored, and model keeps its previous value.
        if (itemModel.getDataModel() instanceof CartGroupVO) {
            model = (CartGroupVO) itemModel.getDataModel();
            if (model.cartGroupSuit == null) {
                return;
            }

            mPromotionContent.setText(model.cartGroupSuit.suitName);
            mPromotionContent.setTextColor(ResourceUtil.getColor(R.color.gray_33));
            tvCommodityEditCount.setText(String.valueOf(model.cartGroupSuit.suitCount));
            mPrice.setText(model.cartGroupSuit.showActualPrice);
            mPrice.setTextColor(ResourceUtil.getColor(model.invalid ? R.color.gray_7f : R.color.gray_33));
            // The price is hidden in edit mode, where the stepper takes its place.
            mPrice.setVisibility(isInEditMode() ? View.GONE : View.VISIBLE);
            setEditStatus(model);

            mTopContainer.setEnabled(!model.invalid);

            mTvOriginPrice.setText(model.cartGroupSuit.showTotalPrice);
            // The original price shows only outside edit mode and only when showTotalPrice is
            // non-empty.
            mTvOriginPrice.setVisibility(isInEditMode() || TextUtils.isEmpty(model.cartGroupSuit.showTotalPrice) ? View.GONE : View.VISIBLE);
        }
    }

}
