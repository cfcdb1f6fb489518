/*
 * Shows one pay-method choice for the commodities pay screen, building on the base pay-method row.
 * It adds a two-line description, rounded corners redrawn on each refresh, an installment period
 * picker and an embedded e-pay cashier list. refresh lets the base bind first, then lays out the
 * description lines, redraws the background, logs the model's first display, and shows the cashier
 * list only for a chosen method that has cashier data. onClick handles the more-info link, period
 * selection and choosing the method, reporting choices to the listener as pay_method_click
 * statistics events. setDescLeftMargin aligns the description and installment area and sets each
 * period item's width.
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
import app.tracking3.OrderTracker;
import app.home.widget.RoundRectDrawable;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import color.ColorResources;

import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.pay.PayUtil;
import com.netease.talnolor.httptask.orderpay.PayMethodSimpleVO;
import com.netease.yanxuan.module.goods.view.specpanel.hb.task.HbFqPeriodDetailInfo;
import com.netease.yanxuan.module.pay.statistics.PayMethodEventModel;
import com.netease.yanxuan.module.pay.view.HbPeriodView;
import com.netease.yanxuan.module.pay.viewholder.view.EpayCashierPayList;

@ViewHolderParams(params = PayMethodCommitOrderCommoditiesViewHolder.Params.class)
public class PayMethodCommitOrderCommoditiesViewHolder extends BasePayMethodItemViewHolder {

    private TextView descOne;
    private TextView descTwo;

    /**
     * Holds descOne and descTwo, and is hidden as a whole when there is nothing to show.
     */
    private LinearLayout descContainer;
    private EpayCashierPayList epayCashierPayList;

    public PayMethodCommitOrderCommoditiesViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public void inflate() {
        descContainer = view.findViewById(R.id.desc_container);
        descOne = view.findViewById(R.id.pm_desc_one);
        descTwo = view.findViewById(R.id.pm_desc_two);
        // The description views are looked up before super.inflate(). That way they are already
        // set if the base inflate calls overridden methods that use them, such as
        // setDescLeftMargin or showDisable.
        super.inflate();
        epayCashierPayList = view.findViewById(R.id.pm_epay_cashier);

    }

    /**
     * Disabled methods ignore every tap. After any branch that does not return early, the cashier
     * list's visibility is resynced with the chosen state.
     */
    @Override
    public void onClick(View v) {
        if (mModel != null && mModel.isDisable()) {
            return;
        }
        int vId = v.getId();
        if (vId == R.id.pm_more) {          // more desc content
            // The dialog opens only when detail text exists.
            if (!TextUtils.isEmpty(mModel.getActivityDescDetail())) {
                DialogUtil.showConfirmDialog(context, mModel.getActivityDescDetailTitle(), mModel.getActivityDescDetail());
            }
        } else if (v instanceof HbPeriodView) {      // fq item container
            // Walks every period view in the installment container; each child must be an
            // HbPeriodView whose tag is its HbFqPeriodDetailInfo. The tapped one is selected, its
            // number and merRate go into the model, and a statistics event is sent. All others are
            // cleared, so exactly one stays checked.
            View fqCheckedView = v;
            int count = mInstallmentRender.getFqContainer().getChildCount();
            for (int i = 0; i < count; i++) {
                HbPeriodView hbPeriodView = (HbPeriodView) mInstallmentRender.getFqContainer().getChildAt(i);
                HbFqPeriodDetailInfo hbFqPeriodDetailView = (HbFqPeriodDetailInfo) hbPeriodView.getTag();
                if (hbPeriodView == fqCheckedView) {
                    hbPeriodView.setPartsSelected(true);
                    mModel.setSelectedFqNum(hbFqPeriodDetailView.number);
                    mModel.setSelectedMerRate(hbFqPeriodDetailView.merRate);
                    hbFqPeriodDetailView.checked = true;

                    PayMethodEventModel methodEventModel = new PayMethodEventModel();
                    methodEventModel.clickModel = mModel;
                    methodEventModel.type = PayMethodEventModel.PayMethodType.ITEM;
                    methodEventModel.methodId = mModel.getPayMethod();
                    if (listener != null) {
                        listener.onEventNotify("onStatistics", view, getBindingAdapterPosition(), methodEventModel, "pay_method_click");
                    }
                } else {
                    hbPeriodView.setPartsSelected(false);
                    hbFqPeriodDetailView.checked = false;
                }
            }
        } else {
            // Tapping a method that is already chosen does nothing, so no repeated event is sent.
            // Otherwise the listener gets the same event shape as a period tap.
            if (mModel.isChosen()) {
                return;
            }

            PayMethodEventModel methodEventModel = new PayMethodEventModel();
            methodEventModel.clickModel = mModel;
            methodEventModel.type = PayMethodEventModel.PayMethodType.ITEM;
            methodEventModel.methodId = mModel.getPayMethod();
            if (listener != null) {
                listener.onEventNotify("onStatistics", view, getBindingAdapterPosition(), methodEventModel, "pay_method_click");
            }
        }
        epayCashierPayList.setVisibility((mModel.isChosen() && mModel.getEpayCashier() != null) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(ItemModel<PayMethodSimpleVO> model) {
        super.refresh(model);
        renderTextLines();
        // 每次刷新后重新绘制背景圆角
        float[] radii = mModel.getRadii();
        // radii holds four corner values, passed in order. Without it the corners are reset to
        // square, so a recycled holder never keeps a previous row's rounding.
        if (radii != null) {
            view.setBackground(new RoundRectDrawable(radii[0], radii[1], radii[2], radii[3]));
        } else {
            view.setBackground(new RoundRectDrawable(0, 0, 0, 0));
        }
        // The shown flag lives on the model, so each model is logged once however often it is
        // rebound. Only methods 121 and 150 are logged. Method 121 sends "2" when isToOpen is
        // false, and method 150 sends "2" when credit card info is present; both send "1"
        // otherwise.
        if (!mModel.isItemShownFlag()) {
            // 统计代码
            if (mModel.getPayMethod() == 121) {
                OrderTracker.showPay(mModel.getPayMethod(), !mModel.isToOpen() ? "2" : "1");
            } else if (mModel.getPayMethod() == 150) {
                OrderTracker.showPay(mModel.getPayMethod(), mModel.creditCardInfo != null ? "2" : "1");
            }
            mModel.setItemShownFlag(true);
        }
        // Cashier entries are rendered only for a chosen method that has cashier data. Visibility
        // is then set from the same test, so an unchosen recycled row hides the list.
        if ((mModel.getEpayCashier() != null) && mModel.isChosen()) {
            epayCashierPayList.renderViews(mModel.getEpayCashier());
        }
        epayCashierPayList.setVisibility((mModel.isChosen() && mModel.getEpayCashier() != null) ? View.VISIBLE : View.GONE);
    }

    /**
     * The left offset is 10dp + yx_margin + checkbox drawable width + 27dp + 6dp. It serves as
     * both descContainer's left padding and the installment container's left margin, so the two
     * line up; the right side is 10dp. Each period item gets half of what remains after that
     * offset, three 10dp gaps and one yx_margin. With a 1080px screen, 10dp = 30, yx_margin = 45,
     * checkbox 60, 27dp = 81 and 6dp = 18, the offset is 234 and the item width is (1080 - 234 -
     * 90 - 45) / 2 = 355 after integer division.
     */
    @Override
    public void setDescLeftMargin() {
        int paddingLeft = ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp)
                + ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin)
                + ResourceUtil.getDrawable2(R.drawable.selector_scf_commodity_select_cb).getIntrinsicWidth();

        int paddingRight = ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp);

        paddingLeft = paddingLeft
                + ResourceUtil.getDimensionPixelSize2(R.dimen.size_27dp)
                + ResourceUtil.getDimensionPixelSize2(R.dimen.size_6dp);
        descContainer.setPadding(paddingLeft, 0, paddingRight, 0);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mInstallmentContainer.getLayoutParams();
        paddingRight = ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp);
        int paddingHorizon = ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin);
        layoutParams.leftMargin = paddingLeft;
        layoutParams.rightMargin = paddingRight;
        mInstallmentContainer.setLayoutParams(layoutParams);
        mFqItemWidth = (ScreenUtils2.getScreenWidth()
                // desc layout padding
                - paddingLeft
                // horizontal space inside the fq container
                - ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp) * 3
                - paddingHorizon) / 2;
        // Requests a new layout so the changed padding and margins take effect.
        view.requestLayout();
    }

    /**
     * Chooses how the activity description appears. It is hidden when empty, or when
     * PayUtil.isCode150 accepts the method and the method is chosen and has credit card info. It
     * shows as one line when it has no newline, and is split in two otherwise.
     */
    private void renderTextLines() {
        if (TextUtils.isEmpty(mModel.getActivityDesc())) {
            descContainer.setVisibility(View.GONE);
        } else {
            if (PayUtil.isCode150(mModel.getPayMethod()) && mModel.creditCardInfo != null && mModel.isChosen()) {
                descContainer.setVisibility(View.GONE);
            } else if (!mModel.getActivityDesc().contains("\n")) {
                descContainer.setVisibility(View.VISIBLE);
                descOne.setVisibility(View.VISIBLE);
                descOne.setText(mModel.getActivityDesc());
                descTwo.setVisibility(View.GONE);
            } else {
                // keep a trailing empty second line so split[1] always exists
                String[] split = mModel.getActivityDesc().split("\n", -1);
                // Only the first two lines are used, so "a\nb\nc" shows "a" and "b". With "a\n"
                // the second part is empty and descTwo is hidden, as it is for a whitespace-only
                // second line.
                String descOneContent = split[0];
                String descTwoContent = split[1];
                descContainer.setVisibility(View.VISIBLE);
                descOne.setText(descOneContent);
                descTwo.setText(descTwoContent);
                descTwo.setVisibility(TextUtils.isEmpty(descTwoContent.trim()) ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * Applies the enabled or disabled look. Both branches set every control and color, because a
     * recycled holder may carry the other state. In both, mUnionPay is visible only when
     * PayUtil.isCode18 or isCode20 accepts the method; otherwise it is INVISIBLE rather than GONE,
     * so it keeps its space.
     */
    @Override
    public void showDisable() {
        if (mModel != null && mModel.isDisable()) {
            mCbChosen.setEnabled(false);
            // The disabled icon replaces the normal one only when a nonzero resource id is given.
            if (mModel.getIconResIdDisabled() != 0) {
                mIvIcon.setImageResource(mModel.getIconResIdDisabled());
            }

            mTvName.setTextColor(ColorResources.gray99);
            mUnionPay.setVisibility((PayUtil.isCode18(mModel.getPayMethod()) || PayUtil.isCode20(mModel.getPayMethod())) ? View.VISIBLE : View.INVISIBLE);
            mUnionPay.setEnabled(false);
            mVMore.setEnabled(false);
            mVMoreContainer.setEnabled(false);
            descOne.setTextColor(ColorResources.gray99);
            descTwo.setTextColor(ColorResources.gray99);

        } else {
            if (mModel != null && mModel.getIconResId() != 0) {
                mIvIcon.setImageResource(mModel.getIconResId());
            }
            mCbChosen.setEnabled(true);

            mTvName.setTextColor(ResourceUtil.getColor2(R.color.gray_33));
            mUnionPay.setVisibility((PayUtil.isCode18(mModel.getPayMethod()) || PayUtil.isCode20(mModel.getPayMethod())) ? View.VISIBLE : View.INVISIBLE);
            mUnionPay.setEnabled(true);
            mVMore.setEnabled(true);
            mVMoreContainer.setEnabled(true);
            descOne.setTextColor(ResourceUtil.getColor2(R.color.yx_text_desc));
            descTwo.setTextColor(ResourceUtil.getColor2(R.color.yx_text_desc));

        }
    }

    /**
     * Supplies the layout inflated for this holder.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_order_commodities_pay_method_item;
        }
    }
}
