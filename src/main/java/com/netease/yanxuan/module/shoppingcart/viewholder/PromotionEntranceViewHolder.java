/*
 * Binds a promotion group header in the shopping cart: a promotion tag, the promotion tip with its
 * price tail in bold, a guide tip, a divider, an arrow and a select checkbox for the group.
 * refresh stores the CartGroupVO in mModel, which onClick later reads, so refresh must run before
 * any click. Tapping the checkbox container flips the group's selection onto its eligible items.
 * Every click is tracked through CartTrackHandler, may record a promotion statistic, and is then
 * forwarded to the listener with the adapter position. Show statistics are guarded by
 * shouldIgnoreShow and followed by markShowInvoked.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.shoppingcart.CartGroupVO;
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO;
import com.netease.yanxuan.module.shoppingcart.viewholder.item.PromotionEntranceItem;

import common.adapter.ViewHolderParams;
import common.adapter.ItemModel;

import event.EventNotifyListener;

import app.util.ResourceUtil;
import util.ScreenUtils2;

import nw.b;

import aspect.CartTrackHandler;

import statistics.CartStatistics;

import app.util3.CollectionUtils;

@ViewHolderParams(params = PromotionEntranceViewHolder.Params.class)
public class PromotionEntranceViewHolder extends TRecycleViewHolder<CartGroupVO> implements View.OnClickListener {
    private static kw.a_2.a_3 ajc$tjp_0;
    private ImageView mArrow;
    private CheckBox mCheckBox;
    /**
     * Holds the last bound group. Only refresh writes it, and onClick and recordClickEvent read
     * it.
     */
    private CartGroupVO mModel;
    private View mOutFlCheckBox;
    private TextView mPromotionContent;
    private View mPromotionDivideLine;
    private TextView mPromotionType;
    private View mTopContainer;
    private TextView mTvGuideTips;

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_shoppingcart_promotion_entrance;
        }
    }

    private static void ajc$preClinit() {
        b factory = new b("PromotionEntranceViewHolder.java", PromotionEntranceViewHolder.class);
        ajc$tjp_0 = factory.g("method-execution", factory.f("1", "onClick", "com.netease.yanxuan.module.shoppingcart.viewholder.PromotionEntranceViewHolder", "android.view.View", "v", "", "void"), 112);
    }

    public PromotionEntranceViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    /**
     * Bolds each ASCII digit one character at a time, so "Save 20 on 199" gets five one-character
     * spans, over 2, 0, 1, 9 and 9. StyleSpan(1) is Typeface.BOLD, and flag 33 is
     * SPAN_INCLUSIVE_INCLUSIVE.
     */
    private SpannableString getBoldNumString(String text) {
        SpannableString spannableString = new SpannableString(text);
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) >= '0' && text.charAt(i) <= '9') {
                spannableString.setSpan(new StyleSpan(1), i, i + 1, 33);
            }
        }
        return spannableString;
    }

    /**
     * Appends tail to text and bolds only the tail. For text "Save " (5 chars) and tail "¥20", the
     * span covers indices 5 to 8. An empty or null tail returns the text alone, unstyled. Flag 17
     * is SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    private SpannableString getTailBoldString(String text, String tail) {
        if (TextUtils.isEmpty(tail)) {
            return new SpannableString(text);
        }
        SpannableString spannableString = new SpannableString(text + tail);
        spannableString.setSpan(new StyleSpan(1), text.length(), text.length() + tail.length(), 17);
        return spannableString;
    }

    /**
     * Only clicks on the promotion container, with a model bound, are reported. Checkbox clicks
     * record nothing here.
     */
    private void recordClickEvent(int viewId) {
        CartGroupVO cartGroupVO = this.mModel;
        if (cartGroupVO != null && viewId == R.id.lv_promotion_container) {
            CartStatistics.clickPromotion(cartGroupVO.promId, cartGroupVO.promType, cartGroupVO.promotionTip);
        }
    }

    @Override
    public void inflate() {
        this.mPromotionType = (TextView) this.itemView.findViewById(R.id.tv_promotion_type);
        this.mPromotionContent = (TextView) this.itemView.findViewById(R.id.tv_promotion_content);
        this.mTopContainer = this.itemView.findViewById(R.id.top_container);
        this.mOutFlCheckBox = this.itemView.findViewById(R.id.fl_commodity_select_container);
        this.mCheckBox = (CheckBox) this.itemView.findViewById(R.id.commodity_select_cb);
        this.mTvGuideTips = (TextView) this.itemView.findViewById(R.id.tv_guide_tips);
        this.mPromotionDivideLine = this.itemView.findViewById(R.id.tv_divide_line);
        this.mArrow = (ImageView) this.itemView.findViewById(R.id.icon_arrow);
    }

    @Override
    public void onClick(View view) {
        try {
            kw.a_2 makeJP = b.b(ajc$tjp_0, this, this, view);
            CartTrackHandler.getInstance().track(makeJP);
            // The toggle is applied to the data before the listener is notified, so the listener
            // sees the items already updated. Only the items' localChecked changes here, not the
            // group's own.
            if (view.getId() == R.id.fl_commodity_select_container) {
                CartGroupVO cartGroupVO = this.mModel;
                // The new state is the inverse of the group's current state, so a checked group
                // unchecks all of its eligible items.
                boolean checked = !cartGroupVO.localChecked;
                if (!CollectionUtils.isEmpty(cartGroupVO.cartItemList)) {
                    for (CartItemVO cartItemVO : this.mModel.cartItemList) {
                        CartGroupVO cartGroupVO2 = this.mModel;
                        // Mode 1 selects deletable items, other modes select checkable items.
                        if (cartGroupVO2.localShoppingCartMode == 1 && cartItemVO.deleteOption
                                || cartGroupVO2.localShoppingCartMode != 1 && cartItemVO.canCheck) {
                            cartItemVO.localChecked = checked;
                        }
                    }
                }
            }
            recordClickEvent(view.getId());
            EventNotifyListener eventNotifyListener = this.listener;
            if (eventNotifyListener != null) {
                eventNotifyListener.onEventNotify("onClick", view, getAdapterPosition());
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void refresh(ItemModel itemModel) {
        if (itemModel != null && (itemModel.getDataModel() instanceof CartGroupVO)) {
            this.mModel = (CartGroupVO) itemModel.getDataModel();
            // Free-try groups show an image tag instead of text, sized 52dp by 13dp. They record
            // their free-try show statistic while shouldIgnoreShow is false, then call
            // markShowInvoked.
            if (this.mModel.freeTryGroup) {
                this.mPromotionType.setText((CharSequence) null);
                this.mPromotionType.setBackgroundResource(R.mipmap.ic_free_try_pro);
                this.mPromotionType.getLayoutParams().width = ScreenUtils2.dp2px(52.0f);
                this.mPromotionType.getLayoutParams().height = ScreenUtils2.dp2px(13.0f);
                if (!this.mModel.shouldIgnoreShow()) {
                    CartStatistics.recordFreeTryShow();
                    this.mModel.markShowInvoked();
                }
            } else {
                this.mPromotionType.setText(this.mModel.promTitle);
                this.mPromotionType.setBackgroundResource(R.drawable.shape_bg_shoppingcart_tag_gradient);
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, which undoes the fixed size a
                // recycled free-try binding may have left.
                this.mPromotionType.getLayoutParams().width = -2;
                this.mPromotionType.getLayoutParams().height = -2;
            }
            this.mPromotionType.invalidate();
            TextView textView = this.mPromotionContent;
            CartGroupVO cartGroupVO = this.mModel;
            textView.setText(getTailBoldString(cartGroupVO.promTip, cartGroupVO.showPromotionPrice));
            CartGroupVO cartGroupVO2 = this.mModel;
            boolean checkEnabled = true;
            boolean isEditMode = cartGroupVO2.localShoppingCartMode == 1;
            // Once the coupon has been sent out, the container gets no listener and the arrow is
            // hidden (8 is View.GONE), so the row cannot be tapped. Otherwise both are active.
            this.itemView.findViewById(R.id.lv_promotion_container).setOnClickListener(!this.mModel.couponSendOut ? this : null);
            // The cast assumes the item model is a PromotionEntranceItem. Its showDivider chooses
            // View.VISIBLE (0) or View.GONE (8).
            this.mPromotionDivideLine.setVisibility(((PromotionEntranceItem) itemModel).showDivider ? 0 : 8);
            this.mArrow.setVisibility(this.mModel.couponSendOut ? 8 : 0);
            this.mTopContainer.setEnabled(!cartGroupVO2.invalid);
            // In edit mode (localShoppingCartMode 1) the checkbox can be tapped even when the
            // group cannot be checked. Outside edit mode, canCheck decides. The same rule enables
            // the CheckBox below.
            this.mOutFlCheckBox.setOnClickListener(isEditMode || this.mModel.canCheck ? this : null);
            this.mOutFlCheckBox.setVisibility(this.mModel.showCheck ? 0 : 8);
            CheckBox checkBox = this.mCheckBox;
            if (!cartGroupVO2.canCheck && !isEditMode) {
                checkEnabled = false;
            }
            checkBox.setEnabled(checkEnabled);
            this.mCheckBox.setChecked(this.mModel.localChecked);
            this.mTvGuideTips.setText(this.mModel.promotionTip);
            // The guide tip is gray once the coupon has been sent out, and red otherwise.
            this.mTvGuideTips.setTextColor(ResourceUtil.getColor(this.mModel.couponSendOut ? R.color.gray_7f : R.color.yx_red));
            // Reports the promotion show only while shouldIgnoreShow is false, calling
            // markShowInvoked first. The price show is also reported when a price tail exists.
            if (!this.mModel.shouldIgnoreShow()) {
                this.mModel.markShowInvoked();
                CartGroupVO cartGroupVO3 = this.mModel;
                CartStatistics.recordPromotionShow(cartGroupVO3.promId, cartGroupVO3.promType, cartGroupVO3.promotionTip);
                if (!TextUtils.isEmpty(this.mModel.showPromotionPrice)) {
                    CartGroupVO cartGroupVO4 = this.mModel;
                    CartStatistics.recordPromotionPriceShow(cartGroupVO4.promId, cartGroupVO4.showPromotionPrice);
                }
            }
        }
    }

    // Rethrows any throwable unchanged, bypassing checked-exception declarations.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        ajc$preClinit();
    }
}
