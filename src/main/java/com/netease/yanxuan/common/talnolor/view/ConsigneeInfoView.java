/*
 * Turns one OrderDetailInfoVO into the price rows of an order detail page: pay method, goods or
 * services total, service fee, card fees, freight, exclusive prices, activities, coupons, red
 * envelope, member discount, bonus, staff discount, rebates, payment discount, points, common
 * prices and the payable total. bindOrderDetail calls one setter per row. Each setter shows or
 * hides its container depending on whether its value is null, empty or zero, then fills the texts.
 * The left-hand key views are gathered into four sets so that setContentWidth, run last, can give
 * them one shared width and line up the value column.
 */
package com.netease.yanxuan.common.talnolor.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ItemOrderDetailConsigneeInfoBinding;
import com.netease.talnolor.httptask.orderform.OrderDetailInfoVO;
import com.netease.talnolor.httptask.orderform.OrderDetailRedEnvelopeVO;
import com.netease.talnolor.httptask.orderform.OverseaFreightDetailVO;
import com.netease.talnolor.httptask.orderform.UserExpensePointVO;
import com.netease.talnolor.httptask.orderpay.ActivityDescVO;
import com.netease.talnolor.httptask.orderpay.FreightDescVO;
import com.netease.talnolor.httptask.orderpay.OrderCommonPriceVO;
import com.netease.talnolor.httptask.orderpay.ProMemberDiscountVO;

import app.dialog.DialogUtil;
import app.order.OrderDetailLayoutUtils;
import app.util.NumberUtil;
import app.util.ResourceUtil;
import app.util3.CollectionUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConsigneeInfoView extends LinearLayout {
    public ItemOrderDetailConsigneeInfoBinding binding;
    public Context context;
    /**
     * Fixed labels that setContentWidth always sets to exactly the measured key width, whatever
     * their text.
     */
    public Set<View> keyViews;
    /**
     * Labels whose width depends on their own text. setContentWidth measures each one and lets it
     * wrap content when the text plus the key-to-value gap would not fit the key width.
     */
    public Set<TextView> keyTextViews;
    /**
     * Left key cells of the rows inflated by setSpecialPriceCollection. The set is cleared and
     * refilled together with those rows each time a non-empty list is bound.
     */
    public HashSet<View> specialPriceViews;
    /**
     * Passed to OrderPriceListView.bindPriceItems in setCommonPrice. Whatever views it holds when
     * setContentWidth runs are given the key width.
     */
    public Set<View> widthViews;
    /**
     * Last amount passed to setCouponPrice; the coupon row is hidden when it is zero.
     */
    public double couponPrice;

    public ConsigneeInfoView(Context context) {
        this(context, null);
    }

    public ConsigneeInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflating with attachToRoot true makes the layout's views children of this LinearLayout,
        // and it fills the binding that the key sets below read.
        binding = ItemOrderDetailConsigneeInfoBinding.inflate(LayoutInflater.from(context), this, true);
        this.context = context;
        // Double-brace initialisation builds anonymous HashSet subclasses. If a binding field is
        // null it is stored as null, and setContentWidth skips null entries in both of these sets.
        keyViews = new HashSet<View>() {{
            add(binding.payMethodKey);
            add(binding.serviceKey);
            add(binding.commoditiesSumpriceKey);
            add(binding.freightPriceKey);
            add(binding.cardFeeKey);
            add(binding.cardConsumedKey);
            add(binding.spmcFreightPriceKey);
            add(binding.realPaymentKey);
            add(binding.shoppingBonusKey);
            add(binding.couponPriceKey);
            add(binding.activityPriceKey);
            add(binding.paymentDiscountKey);
            add(binding.rebateDiscountKey);
            add(binding.rebateGainKey);
            add(binding.superMemCardSpendKey);
            add(binding.proMemberKey);
        }};

        keyTextViews = new HashSet<TextView>() {{
            add(binding.staffDiscountKey);
            add(binding.redEnvelopPriceKey);
            add(binding.pointsKey);
            add(binding.pointsExchangeKey);
        }};

        this.specialPriceViews = new HashSet<>();
        this.widthViews = new HashSet<>();

    }

    /**
     * orderDetailInfoVO must not be null, because its fields are read at once. The rows are filled
     * first and setContentWidth runs last, so the width also reaches the rows rebuilt by
     * setSpecialPriceCollection and setCommonPrice in this call.
     */
    public void bindOrderDetail(OrderDetailInfoVO orderDetailInfoVO) {

        setPayMethod(orderDetailInfoVO);

        setCommoditySumPrice(orderDetailInfoVO);

        if (!TextUtils.isEmpty(orderDetailInfoVO.getShowServicePrice())) {
            binding.serviceContainer.setVisibility(VISIBLE);
            binding.serviceValue.setText(orderDetailInfoVO.getShowServicePrice());
        } else {
            binding.serviceContainer.setVisibility(GONE);
        }

        setSuperMemberCardFee(orderDetailInfoVO.getSpmcCardPrice(), orderDetailInfoVO.getSpmcCardPriceStatusTip());

        setFreightPrice(orderDetailInfoVO.getFreightPrice(), orderDetailInfoVO.isFreightPriceHidden());

        setFreightList(orderDetailInfoVO.getFreightList(), orderDetailInfoVO.getFreightPriceDetail());

        setEconomicalCardInfoPrice(orderDetailInfoVO.getEconomicalCardFeeDesc(), orderDetailInfoVO.getEconomicalCardFee(), orderDetailInfoVO.getEconomicalCardConsumedDesc(), orderDetailInfoVO.getEconomicalCardConsumed());

        setSpmcFreightPrice(orderDetailInfoVO.getSpmcFreightPrice());

        setSpecialPriceCollection(orderDetailInfoVO.getExclusivePriceList());

        setActivityPrice(orderDetailInfoVO.getActivityCouponPrice(), orderDetailInfoVO.getActivityList());

        setActivityList(orderDetailInfoVO.getActivityList());

        setCouponPrice(orderDetailInfoVO.getCouponPrice());

        setRedEnvelopePrice(orderDetailInfoVO.getRedEnvelope());

        setPro95(orderDetailInfoVO.getProMemberDiscountVO());

        setShoppingBonus(orderDetailInfoVO.getBonusPrice());

        setStaffDiscount(orderDetailInfoVO);

        setRebate(orderDetailInfoVO.getRewardExpenseAmount(), orderDetailInfoVO.getRewardAwardAmount(), orderDetailInfoVO.getRewardName());

        setPaymentDiscount(orderDetailInfoVO.getPayFavorPrice());

        setUserPointsExpenseInfo(orderDetailInfoVO.userExpensePoint);

        setCommonPrice(orderDetailInfoVO.commonPriceList);

        setRealPayment(orderDetailInfoVO);

        // The pixel width returned by OrderDetailLayoutUtils.measureKeyWidth for this order
        // becomes the shared key width.
        setContentWidth(OrderDetailLayoutUtils.measureKeyWidth(orderDetailInfoVO));
    }

    private void setUserPointsExpenseInfo(UserExpensePointVO userExpensePointVO) {
        // With no points object both points rows are hidden. Otherwise each row decides on its
        // own, based on whether its string is empty.
        if (userExpensePointVO == null) {
            binding.pointsContainer.setVisibility(View.GONE);
            binding.pointsExchangeContainer.setVisibility(View.GONE);
        } else {
            setPointsDeduction(userExpensePointVO.pointDeductCash);
            setPointsExchange(userExpensePointVO.pointExchange);
        }
    }

    private void setCommonPrice(List<OrderCommonPriceVO> commonPriceList) {
        // The new OrderPriceListView is never added to this layout. Only its bindPriceItems is
        // used, to fill commoditiesCommonPriceCollection and to add views to widthViews.
        OrderPriceListView orderPriceListView = new OrderPriceListView(context);
        orderPriceListView.bindPriceItems(commonPriceList, binding.commoditiesCommonPriceCollection, widthViews);
    }

    private void setPayMethod(OrderDetailInfoVO orderDetailInfoVO) {
        int type = orderDetailInfoVO.getType();
        // 类型 7 不显示支付方式
        boolean isPayMethodVisible = true;
        switch (type) {
            case 7:
                isPayMethodVisible = false;
                break;
            default:
                isPayMethodVisible = true;
                break;
        }
        // The key and the value are hidden together so that no orphan label remains.
        binding.payMethodKey.setVisibility(isPayMethodVisible ? View.VISIBLE : View.GONE);
        binding.payMethodValue.setVisibility(isPayMethodVisible ? View.VISIBLE : View.GONE);
        String payMethod = orderDetailInfoVO.getPayDesc();
        String remark = orderDetailInfoVO.getPayDescRemark();
        // The remark is appended to the pay description and coloured gray. For example, a
        // description "ABC" with a remark "xy" gives "ABCxy", with the gray span covering
        // characters 3 to 5.
        if (TextUtils.isEmpty(remark)) {
            binding.payMethodValue.setText(payMethod);
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(payMethod + remark);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ResourceUtil.getColor2(R.color.gray_7f));
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge of the span from
            // turning gray.
            spannableStringBuilder.setSpan(foregroundColorSpan, payMethod.length(), spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.payMethodValue.setText(spannableStringBuilder);
        }

    }

    /**
     * Returns the displayed value as plain text, including any appended remark, with its colour
     * span dropped.
     */
    public String getPayMethod() {
        return binding.payMethodValue.getText().toString();
    }

    public void setContentWidth(int keyLength) {
        for (View keyView : keyViews) {
            if (keyView == null) continue;
            ViewGroup.LayoutParams layoutParams = keyView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = keyLength;
                keyView.setLayoutParams(layoutParams);
            }

        }
        // Label text is measured at the yx_text_size_m dimension, not with each TextView's own
        // paint.
        Paint paint = new Paint();
        paint.setTextSize(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_text_size_m));

        for (TextView keyTextView : keyTextViews) {
            if (keyTextView == null) continue;
            ViewGroup.LayoutParams layoutParams = keyTextView.getLayoutParams();
            if (layoutParams != null) {
                int textSize = (int) paint.measureText(keyTextView.getText().toString());
                // Example with keyLength 200 and a gap of 24: text measuring 170 gives 194, which
                // fits, so the label gets width 200 and right padding 0. Text measuring 180 gives
                // 204, so the label wraps content and gets right padding 24 to keep the gap.
                if (textSize + ResourceUtil.getDimensionPixelSize2(R.dimen.oda_key_to_value_gap) <= keyLength) {
                    layoutParams.width = keyLength;
                    keyTextView.setPadding(keyTextView.getPaddingLeft(), keyTextView.getPaddingTop(), 0, keyTextView.getPaddingBottom());
                    keyTextView.setLayoutParams(layoutParams);
                } else {
                    int padding = ResourceUtil.getDimensionPixelSize2(R.dimen.oda_key_to_value_gap);
                    // In this branch the params object is changed in place without
                    // setLayoutParams, and the requestLayout call at the end applies it.
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    keyTextView.setPadding(keyTextView.getPaddingLeft(), keyTextView.getPaddingTop(), padding, keyTextView.getPaddingBottom());
                }
            }
        }

        // No null check is needed here, because setSpecialPriceCollection only adds views it has
        // just found in an inflated row.
        for (View specialPrice : specialPriceViews) {
            ViewGroup.LayoutParams layoutParams = specialPrice.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = keyLength;
                specialPrice.setLayoutParams(layoutParams);
            }
        }

        for (View view : widthViews) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = keyLength;
                view.setLayoutParams(layoutParams);
            }
        }
        requestLayout();

    }

    /**
     * 设置商品总价
     */
    public void setCommoditySumPrice(OrderDetailInfoVO orderDetailInfoVO) {
        // A non-null service item switches the label from goods total to services total.
        final String key = (orderDetailInfoVO.getServiceItem() == null) ?
                ResourceUtil.getString2(R.string.oda_amount_of_commodities) :
                ResourceUtil.getString2(R.string.oda_amount_of_services);
        binding.commoditiesSumpriceKey.setText(key);
        String price = orderDetailInfoVO.getShowItemPrice();
        double priceDouble = orderDetailInfoVO.getItemPrice();
        // A preformatted server string wins. Only when it is empty is the raw itemPrice formatted
        // with chinese_money_formatter.
        if (!TextUtils.isEmpty(price)) {
            binding.commoditiesSumpriceValue.setText(price);
        } else {
            String priceFormat = ResourceUtil.getFormattedString(R.string.chinese_money_formatter, priceDouble);
            binding.commoditiesSumpriceValue.setText(priceFormat);
        }
    }

    /**
     * 设置所有专属价格
     */
    public void setSpecialPriceCollection(List<ActivityDescVO> exclusivePriceList) {
        if (CollectionUtils.isEmpty(exclusivePriceList)) {
            binding.commoditiesSpecialPriceCollection.setVisibility(GONE);
        } else {
            binding.commoditiesSpecialPriceCollection.setVisibility(VISIBLE);
            // The old rows and their key cells are dropped together, so binding again does not
            // pile up duplicate rows or keep stale width targets.
            binding.commoditiesSpecialPriceCollection.removeAllViews();
            specialPriceViews.clear();
            for (ActivityDescVO exclusivePrice : exclusivePriceList) {
                // The row is inflated without a parent and then attached with addView, which gives
                // it the container's default layout params.
                View itemSpecialPriceView = LayoutInflater.from(getContext())
                        .inflate(R.layout.item_order_detail_consignee_special_price_item_info, null);
                TextView name = (TextView) itemSpecialPriceView.findViewById(R.id.special_price_name);
                ImageView flag = (ImageView) itemSpecialPriceView.findViewById(R.id.special_price_flag);
                TextView num = (TextView) itemSpecialPriceView.findViewById(R.id.special_price_num);
                View leftKey = itemSpecialPriceView.findViewById(R.id.special_price_left_key);
                name.setText(exclusivePrice.getTip());
                if (exclusivePrice.getType() == 100002) {
                    flag.setVisibility(VISIBLE);
                } else {
                    flag.setVisibility(GONE);
                }
                name.setText(exclusivePrice.getTip());
                // Exclusive prices are shown as deductions, using the minus money format.
                String price = ResourceUtil.getFormattedString(R.string.chinese_money_formatter_with_minus, exclusivePrice.getPrice());
                num.setText(price);
                binding.commoditiesSpecialPriceCollection.addView(itemSpecialPriceView);
                // Only the left key cell of each row joins specialPriceViews, so setContentWidth
                // aligns it with the other keys.
                specialPriceViews.add(leftKey);
            }
        }
    }

    /**
     * 设置面值总计
     */
    public void setCouponPrice(double couponPrice) {
        this.couponPrice = couponPrice;
        String price = ResourceUtil.getFormattedString(R.string.chinese_money_formatter_with_minus, couponPrice);
        binding.couponPriceValue.setText(price);
        // Zero is tested with NumberUtil.isZeroDouble rather than ==, and a zero amount hides the
        // whole coupon row.
        binding.couponContainer.setVisibility(NumberUtil.isZeroDouble(this.couponPrice) ? GONE : VISIBLE);
    }

    /**
     * 设置促销活动列表的点击事件
     */
    public void setActivityList(List<ActivityDescVO> activityDescs) {
        // The listener captures the list passed in this call. A later bind replaces the listener
        // together with the list it shows.
        binding.activityPriceHelpLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showActivityList(activityDescs);
            }
        });
    }

    public final void showActivityList(List<ActivityDescVO> activityDescs) {
        // A null list opens nothing, but an empty list still opens the dialog.
        if (activityDescs == null) {
            return;
        }

        DialogUtil.showActivityDescDialog(context, ResourceUtil.getString2(R.string.submit_order_dialog_activity_list_title), activityDescs, true);
    }

    /**
     * 设置促销活动优惠
     *
     * @param activityPrice 总优惠金额
     * @param activityList  活动列表
     */
    public void setActivityPrice(double activityPrice, List<ActivityDescVO> activityList) {
        String priceFormat = ResourceUtil.getFormattedString(R.string.chinese_money_formatter_with_minus, activityPrice);
        binding.activityPriceValue.setText(priceFormat);

        // Visibility follows whether activities exist, not the amount. A zero amount with
        // activities present still shows its formatted minus value.
        if (activityList != null && activityList.size() > 0) {
            binding.activityContainer.setVisibility(VISIBLE);
        } else {
            binding.activityContainer.setVisibility(GONE);
        }
    }

    /**
     * 设置超级会员卡费用
     */
    public void setSuperMemberCardFee(double spmcCardPrice, String spmcTip) {
        // Only a positive price shows the row. The early return skips the tip logic, so the tip
        // view keeps its earlier state while its container is hidden.
        if (spmcCardPrice > 0) {
            binding.superMemContainer.setVisibility(VISIBLE);
            binding.superMemCardSpendKey.setText(ResourceUtil.getString2(R.string.oda_super_mem_card_spend));
            binding.superMemCardSpendValue.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter, spmcCardPrice));
        } else {
            binding.superMemContainer.setVisibility(GONE);
            return;
        }
        if (TextUtils.isEmpty(spmcTip)) {
            binding.superMemCardSpendDesc.setVisibility(GONE);
        } else {
            binding.superMemCardSpendDesc.setVisibility(VISIBLE);
            binding.superMemCardSpendDesc.setText(spmcTip);
        }
    }

    /**
     * 设置运费
     *
     * @param price  本次交易单子的运费
     * @param hidden 是否隐藏运费列（参见 {@link OrderDetailInfoVO#isFreightPriceHidden()}）
     */
    public void setFreightPrice(double price, boolean hidden) {
        // Only the hidden flag decides visibility, so a zero freight is still shown as a formatted
        // amount when not hidden.
        if (hidden) {
            binding.freightPriceContainer.setVisibility(GONE);
        } else {
            binding.freightPriceContainer.setVisibility(VISIBLE);
            binding.freightPriceValue.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter, price));
        }
    }

    /**
     * 设置优惠
     *
     * @param payFavorTip 享受支付优惠
     */
    public void setPaymentDiscount(String payFavorTip) {
        if (TextUtils.isEmpty(payFavorTip)) {
            binding.paymentDiscountContainer.setVisibility(GONE);
        } else {
            binding.paymentDiscountContainer.setVisibility(VISIBLE);
            binding.paymentDiscountValue.setText(payFavorTip);
        }
    }

    /**
     * 展示积分抵扣现金
     *
     * @param pointDeductCash 积分抵扣现金
     */
    public void setPointsDeduction(String pointDeductCash) {
        if (TextUtils.isEmpty(pointDeductCash)) {
            binding.pointsContainer.setVisibility(GONE);
        } else {
            binding.pointsContainer.setVisibility(VISIBLE);
            binding.pointsValue.setText(pointDeductCash);
        }
    }

    /**
     * 展示积分兑换信息
     *
     * @param pointExchange 积分兑换
     */
    private void setPointsExchange(String pointExchange) {
        if (TextUtils.isEmpty(pointExchange)) {
            binding.pointsExchangeContainer.setVisibility(GONE);
        } else {
            binding.pointsExchangeContainer.setVisibility(VISIBLE);
            binding.pointsExchangeValue.setText(pointExchange);
        }
    }

    /**
     * pro会员 95折展示
     */
    public void setPro95(ProMemberDiscountVO pro95) {
        if (pro95 == null) {
            binding.proMemberContainer.setVisibility(GONE);
        } else {
            binding.proMemberContainer.setVisibility(VISIBLE);
            binding.proMemberDesc.setText(pro95.tip);
            // The member discount price is shown as a deduction, next to the server-supplied tip.
            binding.proMemberValue.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter_with_minus, pro95.price));
        }
    }

    /**
     * 设置红包展示
     */
    public void setRedEnvelopePrice(OrderDetailRedEnvelopeVO redEnvelope) {
        if (redEnvelope == null) {
            binding.redEnvelopContainer.setVisibility(GONE);
        } else {
            binding.redEnvelopContainer.setVisibility(VISIBLE);
            // The title comes from the server and becomes the label text, which is why this key is
            // one of the measured keyTextViews.
            binding.redEnvelopPriceKey.setText(redEnvelope.title);
            binding.redEnvelopPriceValue.setText(redEnvelope.price);
        }
    }

    /**
     * 设置员工折扣
     */
    public void setStaffDiscount(OrderDetailInfoVO orderDetailInfoVO) {
        // The label text comes from the order, so this key is measured in setContentWidth. The
        // label and the description are set even when a zero price hides the row.
        binding.staffDiscountKey.setText(orderDetailInfoVO.getStaffPreDesc());
        double price = orderDetailInfoVO.getStaffDiscountPrice();
        binding.staffDiscountValue.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter_with_minus, price));
        binding.staffContainer.setVisibility(NumberUtil.isZeroDouble(price) ? GONE : VISIBLE);
        binding.staffDiscountDesc.setText(orderDetailInfoVO.getStaffSimpleDesc());
    }

    /**
     * 设置积分抵扣钱
     */
    public void setShoppingBonus(String shoppingBonus) {
        if (!TextUtils.isEmpty(shoppingBonus)) {
            binding.shoppingBonusContainer.setVisibility(VISIBLE);
            binding.shoppingBonusValue.setText(shoppingBonus);
        } else {
            binding.shoppingBonusContainer.setVisibility(GONE);
        }
    }

    /**
     * 设置返利
     */
    public void setRebate(String rewardExpense, String rewardAward, String rewardName) {
        // The rebate-used row and the rebate-gained row are decided independently by their own
        // strings.
        if (TextUtils.isEmpty(rewardExpense)) {
            binding.rebateContainer.setVisibility(GONE);
        } else {
            binding.rebateContainer.setVisibility(VISIBLE);
            // An empty rewardName leaves the label with whatever text it already had.
            if (!TextUtils.isEmpty(rewardName)) {
                binding.rebateDiscountKey.setText(rewardName);
            }
            binding.rebateDiscountValue.setText(rewardExpense);
        }

        if (TextUtils.isEmpty(rewardAward)) {
            binding.rebateGainContainer.setVisibility(GONE);
        } else {
            binding.rebateGainContainer.setVisibility(VISIBLE);
            binding.rebateGainValue.setText(rewardAward);
        }
    }

    /**
     * 设置实付款
     */
    public void setRealPayment(OrderDetailInfoVO orderDetailInfoVO) {
        // isHasPayed chooses between the paid-amount label and the amount-due label. The value is
        // always the server's preformatted total.
        String realPaymentKey = orderDetailInfoVO.isHasPayed() ?
                ResourceUtil.getString2(R.string.pca_real_payment) :
                ResourceUtil.getString2(R.string.pca_should_payment_total);
        binding.realPaymentKey.setText(realPaymentKey);
        binding.realPaymentValue.setText(orderDetailInfoVO.getShowTotalPrice());
        if (!TextUtils.isEmpty(orderDetailInfoVO.getActualPriceRemark())) {
            binding.realPaymentExtraInfo.setVisibility(VISIBLE);
            binding.realPaymentExtraInfo.setText(orderDetailInfoVO.getActualPriceRemark());
        } else {
            binding.realPaymentExtraInfo.setVisibility(GONE);
        }
    }

    /**
     * 设置运费列表
     */
    public void setFreightList(List<FreightDescVO> freightList, OverseaFreightDetailVO overseaFreightVO) {
        // Oversea freight details take precedence. The help icon is always shown and opens the
        // oversea dialog, and the early return ignores freightList.
        if (overseaFreightVO != null) {
            binding.freightPriceHelpIv.setVisibility(VISIBLE);
            binding.freightPriceHelpIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showOverseaFreight(overseaFreightVO);
                }
            });
            return;
        }

        // Otherwise the icon shows only for a non-empty list. The listener is attached either way.
        binding.freightPriceHelpIv.setVisibility(CollectionUtils.isEmpty(freightList) ? GONE : VISIBLE);
        binding.freightPriceHelpIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFreightList(freightList);
            }
        });
    }

    public final void showFreightList(List<FreightDescVO> freightList) {
        if (freightList == null) {
            return;
        }

        // Each freight entry is copied into an ActivityDescVO, keeping only price and tip, so the
        // activity description dialog can show it.
        List<ActivityDescVO> list = new ArrayList<>();
        for (FreightDescVO vo : freightList) {
            ActivityDescVO activityDescVO = new ActivityDescVO();
            activityDescVO.setPrice(vo.price);
            activityDescVO.setTip(vo.tip);
            list.add(activityDescVO);
        }
        DialogUtil.showActivityDescDialog(context, ResourceUtil.getString2(R.string.submit_order_delivery_list_title), list, false);
    }

    public final void showOverseaFreight(OverseaFreightDetailVO overseaFreightVO) {
        if (overseaFreightVO == null) {
            return;
        }
        DialogUtil.showOverseaFreightDialog(context, ResourceUtil.getString2(R.string.submit_order_delivery_list_title), overseaFreightVO);
    }

    /**
     * 设置超级会员运费
     */
    public void setSpmcFreightPrice(String spmcFreightPrice) {
        if (!TextUtils.isEmpty(spmcFreightPrice)) {
            binding.spmcFreightPriceContainer.setVisibility(VISIBLE);
            binding.spmcFreightPriceValue.setText(spmcFreightPrice);
        } else {
            binding.spmcFreightPriceContainer.setVisibility(GONE);
        }
    }

    public void setEconomicalCardInfoPrice(String economicalCardFeeDesc, double economicalCardFee, String economicalCardConsumedDesc, double economicalCardConsumed) {
        // The fee row and the consumed row are decided separately. The fee uses the plain money
        // format and the consumed amount uses the minus format.
        if (NumberUtil.doubleLessThanEpsilon(economicalCardFee, 0)) {
            binding.economicalCardFeeContainer.setVisibility(GONE);
        } else {
            binding.economicalCardFeeContainer.setVisibility(VISIBLE);
            binding.cardFeeKey.setText(economicalCardFeeDesc);
            binding.cardFeeValue.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter, economicalCardFee));
        }
        if (NumberUtil.doubleLessThanEpsilon(economicalCardConsumed, 0)) {
            binding.economicalCardConsumedContainer.setVisibility(GONE);
        } else {
            binding.economicalCardConsumedContainer.setVisibility(VISIBLE);
            binding.cardConsumedKey.setText(economicalCardConsumedDesc);
            binding.cardConsumedValue.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter_with_minus, economicalCardConsumed));
        }
    }
}
