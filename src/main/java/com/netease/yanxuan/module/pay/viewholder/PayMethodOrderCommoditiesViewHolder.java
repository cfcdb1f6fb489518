/*
 * Binds one payment-method row in an order-commodities list, on top of the base item holder. It
 * adds up to two description lines, a rounded background, a one-time exposure report and an
 * embedded e-pay cashier list. refresh runs the base refresh first and then fills the
 * descriptions, background, tracking and cashier visibility from mModel. onClick handles three
 * kinds of click. The info button opens a detail dialog. An installment period view moves the
 * selection among its siblings and writes it to the model. Any other tap on an unchosen method
 * notifies the listener.
 */
package com.netease.yanxuan.module.pay.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DialogUtil;

import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.pay.PayUtil;
import com.netease.talnolor.httptask.orderpay.PayMethodSimpleVO;
import com.netease.yanxuan.module.goods.view.specpanel.hb.task.HbFqPeriodDetailInfo;
import com.netease.yanxuan.module.pay.statistics.PayMethodEventModel;
import com.netease.yanxuan.module.pay.view.HbPeriodView;
import com.netease.yanxuan.module.pay.viewholder.view.EpayCashierPayList;

import util.ScreenUtils2;
import app.util.ResourceUtil;

import app.home.widget.RoundRectDrawable;

import color.ColorResources;

import app.tracking3.OrderTracker;

@ViewHolderParams(params = PayMethodOrderCommoditiesViewHolder.Params.class)
public class PayMethodOrderCommoditiesViewHolder extends BasePayMethodItemViewHolder {

    private LinearLayout descContainer;
    private TextView descOne;
    private TextView descTwo;
    private EpayCashierPayList epayCashierPayList;

    public PayMethodOrderCommoditiesViewHolder(View v, Context context, RecyclerView recyclerView) {
        super(v, context, recyclerView);
    }

    @Override
    public void inflate() {
        descContainer = (LinearLayout) view.findViewById(R.id.desc_container);
        descOne = (TextView) view.findViewById(R.id.pm_desc_one);
        descTwo = (TextView) view.findViewById(R.id.pm_desc_two);
        // The cashier list is looked up after the base inflate; both refresh and onClick use it
        // without a null check.
        super.inflate();
        epayCashierPayList = (EpayCashierPayList) view.findViewById(R.id.pm_epay_cashier);
    }

    @Override
    public void refresh(ItemModel<PayMethodSimpleVO> model) {
        // Runs before the steps below, all of which read mModel.
        super.refresh(model);
        // 双行显示逻辑
        renderTextLines();
        // The four radii are passed in order to RoundRectDrawable, so a non-null array needs at
        // least four entries; null gives square corners.
        float[] radii = mModel.getRadii();
        if (radii != null) {
            view.setBackground(new RoundRectDrawable(radii[0], radii[1], radii[2], radii[3]));
        } else {
            // 使用 0 切角
            view.setBackground(new RoundRectDrawable(0, 0, 0, 0));
        }
        //开通/未开通 事件上报
        if (!mModel.isItemShownFlag()) {
            // The shown flag is kept on the model, so the report fires once per model rather than
            // on each rebind. Method 121 reports "1" when isToOpen holds, else "2". Method 150
            // reports "2" when creditCardInfo exists, else "1". Other methods only set the flag.
            if (mModel.getPayMethod() == 121) {
                OrderTracker.showPay(mModel.getPayMethod(), mModel.isToOpen() ? "1" : "2");
            } else if (mModel.getPayMethod() == 150) {
                OrderTracker.showPay(mModel.getPayMethod(), mModel.creditCardInfo != null ? "2" : "1");
            }
            mModel.setItemShownFlag(true);
        }
        //易票付数据展示
        if (mModel.getEpayCashier() != null && mModel.isChosen()) {
            // The cashier data is rendered only for a chosen method that has it; the next line
            // hides the list in every other case, so a recycled row never shows stale cashier
            // data.
            epayCashierPayList.renderViews(mModel.getEpayCashier());
        }
        epayCashierPayList.setVisibility(!mModel.isChosen() || mModel.getEpayCashier() == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setDescLeftMargin() {
        // The left padding adds 10dp, yx_margin and the checkbox drawable's intrinsic width, and
        // below that 27dp and 6dp. This lines the description text up past the checkbox and icon.
        int leftMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp) + ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin) + ResourceUtil.getDrawable2(R.drawable.selector_scf_commodity_select_cb).getIntrinsicWidth();
        int rightMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp);
        leftMargin += ResourceUtil.getDimensionPixelSize2(R.dimen.size_27dp) + ResourceUtil.getDimensionPixelSize2(R.dimen.size_6dp);
        descContainer.setPadding(leftMargin, 0, rightMargin, 0);
        // 分期数为商品的图标左侧对齐，右侧距离屏幕 10dp
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mInstallmentContainer.getLayoutParams();
        final int iconMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp);
        final int padding = ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin);
        // The installment container uses the same left margin as the description text, plus a 10dp
        // right margin.
        params.leftMargin = leftMargin;
        params.rightMargin = iconMargin;
        mInstallmentContainer.setLayoutParams(params);
        // 两个一行
        mFqItemWidth = (ScreenUtils2.getScreenWidth() - leftMargin - iconMargin * 3 - padding) / 2;
        // Padding and layout-param changes take effect only after a new layout pass.
        view.requestLayout();
    }

    @Override
    public void showDisable() {
        // A disabled method greys the name and both description lines, disables the checkbox and
        // the more button, and swaps to the disabled icon when one is set. The union-pay badge is
        // visible for codes 20 or 18 in both states but is enabled only when not disabled.
        if (null != mModel && mModel.isDisable()) {
            mCbChosen.setEnabled(false);
            if (mModel.getIconResIdDisabled() != 0) {
                mIvIcon.setImageResource(mModel.getIconResIdDisabled());
            }
            mTvName.setTextColor(ColorResources.gray99);
            boolean isShow = PayUtil.isCode20(mModel.getPayMethod()) || PayUtil.isCode18(mModel.getPayMethod());
            mUnionPay.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
            mUnionPay.setEnabled(false);
            mVMore.setEnabled(false);
            mVMoreContainer.setEnabled(false);
            descOne.setTextColor(ColorResources.gray99);
            descTwo.setTextColor(ColorResources.gray99);
        } else {
            // Enabled state restores the normal icon, colours and enabled flags, undoing a
            // previous disabled bind on a recycled row.
            if (null != mModel && mModel.getIconResId() != 0) {
                mIvIcon.setImageResource(mModel.getIconResId());
            }
            mCbChosen.setEnabled(true);
            mTvName.setTextColor(ResourceUtil.getColor2(R.color.gray_33));
            boolean isShow = PayUtil.isCode20(mModel.getPayMethod()) || PayUtil.isCode18(mModel.getPayMethod());
            mUnionPay.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
            mUnionPay.setEnabled(true);
            mVMore.setEnabled(true);
            mVMoreContainer.setEnabled(true);
            descOne.setTextColor(ResourceUtil.getColor2(R.color.yx_text_desc));
            descTwo.setTextColor(ResourceUtil.getColor2(R.color.yx_text_desc));
        }
    }

    /**
     * 最多两行
     */
    private void renderTextLines() {
        // An empty activity description hides the whole description block.
        if (!TextUtils.isEmpty(mModel.getActivityDesc())) {
            // When PayUtil.isCode150 holds, credit-card info is present and the method is chosen,
            // the block is hidden even though text exists.
            if ((PayUtil.isCode150(mModel.getPayMethod())) && mModel.creditCardInfo != null && mModel.isChosen()) {
                descContainer.setVisibility(View.GONE);
                return;
            }
            // Text without a newline shows as a single line, and the second line is hidden.
            if (!mModel.getActivityDesc().contains("\n")) {
                descContainer.setVisibility(View.VISIBLE);
                descOne.setVisibility(View.VISIBLE);
                descOne.setText(mModel.getActivityDesc());
                descTwo.setVisibility(View.GONE);
            } else {
                // 保留末尾空行，保证总有第二行
                String[] descs = mModel.getActivityDesc().split("\n", -1);
                // The -1 limit keeps trailing empty strings, so "A\n" splits to ["A", ""] and
                // descs[1] always exists. A second line that is blank after trim is hidden. Text
                // after a second newline is dropped: "A\nB\nC" shows only A and B.
                String descLineOne = descs[0];
                String decsLineTwo = descs[1];
                descContainer.setVisibility(View.VISIBLE);
                descOne.setText(descLineOne);
                descTwo.setText(decsLineTwo);
                descTwo.setVisibility(TextUtils.isEmpty(decsLineTwo.trim()) ? View.GONE : View.VISIBLE);
            }
        } else {
            descContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Disabled methods ignore every click, including the info button.
        if (null != mModel && mModel.isDisable()) {
            return;
        }
        // The info button opens the detail dialog only when detail text exists.
        if (v.getId() == R.id.pm_more) {
            if (!TextUtils.isEmpty(mModel.getActivityDescDetail())) {
                DialogUtil.showConfirmDialog(context, mModel.getActivityDescDetailTitle(), mModel.getActivityDescDetail());
            }
        } else if (v instanceof HbPeriodView) {
            //分期
            for (int i = 0, n = mInstallmentRender.getFqContainer().getChildCount(); i < n; i++) {
                // Each child of the period container is cast to HbPeriodView and its tag to
                // HbFqPeriodDetailInfo. The clicked view is selected, and its number and merchant
                // rate are written to the model. Every other child is unselected, so exactly one
                // period stays checked. Only the clicked one fires a statistics event.
                HbPeriodView hbPeriodView = (HbPeriodView) mInstallmentRender.getFqContainer().getChildAt(i);
                HbFqPeriodDetailInfo fqInfo = (HbFqPeriodDetailInfo) hbPeriodView.getTag();
                if (hbPeriodView == v) {
                    hbPeriodView.setPartsSelected(true);
                    mModel.setSelectedFqNum(fqInfo.number);
                    mModel.setSelectedMerRate(fqInfo.merRate);
                    fqInfo.checked = true;
                    PayMethodEventModel eventModel = new PayMethodEventModel();
                    eventModel.clickModel = mModel;
                    eventModel.type = PayMethodEventModel.PayMethodType.ITEM;
                    eventModel.methodId = mModel.getPayMethod();
                    if (null != listener) {
                        listener.onEventNotify("onStatistics", view, getBindingAdapterPosition(), eventModel, "pay_method_click");
                    }
                } else {
                    hbPeriodView.setPartsSelected(false);
                    fqInfo.checked = false;
                }
            }
        } else {
            //支付方式
            if (mModel.isChosen()) {
                // Tapping an already chosen method sends no event.
                return;
            }
            // The event carries the clicked model and its method id, so the listener can tell
            // which method was picked.
            PayMethodEventModel eventModel = new PayMethodEventModel();
            eventModel.clickModel = mModel;
            eventModel.type = PayMethodEventModel.PayMethodType.ITEM;
            eventModel.methodId = mModel.getPayMethod();
            if (null != listener) {
                listener.onEventNotify("onStatistics", view, getBindingAdapterPosition(), eventModel, "pay_method_click");
            }
        }
        //易票付数据展示
        epayCashierPayList.setVisibility(!mModel.isChosen() || mModel.getEpayCashier() == null ? View.GONE : View.VISIBLE);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            // The adapter inflates this layout for every row of this holder type.
            return R.layout.item_order_commodities_pay_method_item;
        }
    }
}
