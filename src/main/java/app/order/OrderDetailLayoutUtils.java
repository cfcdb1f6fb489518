/*
 * Static helpers for order screens. They measure the pixel width of the key column in price rows
 * and order-number rows, and decide from an order's type and layaway status whether
 * isLayawayActive holds. They also post OrderOperationResult events on the event bus, size or hide
 * views, and bind product thumbnails, product info and the comment button. measureKeyWidth writes
 * the shared static keyWidth as well as returning it.
 */
package app.order;

import android.graphics.Paint;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.orderform.OrderDetailInfoVO;
import com.netease.talnolor.httptask.orderpay.ActivityDescVO;
import com.netease.talnolor.httptask.orderpay.OrderCommonPriceVO;
import com.netease.yanxuan.module.orderform.model.OrderOperationResult;
import com.netease.talnolor.neimodel.OrderPackageSimpleVO;

import app.util.ResourceUtil;
import app.util.ScreenUtils2;
import app.util3.CollectionUtils;
import ui.image.ImageLoadHelper;
import goods.GoodsSkuUtil;
import analytics.EventTracker;

import java.util.HashMap;
import java.util.List;
import order.cartpromo.CommentEntryManager;

public class OrderDetailLayoutUtils {
    /**
     * Read once when the class loads; used both as the requested thumbnail size and as the rounded
     * image size.
     */
    public static final int COMMODITY_SNAPSHOT_SIZE = ResourceUtil.getDimensionPixelSize2(R.dimen.mfa_commodity_item_snapshot_size);
    /**
     * Last result of measureKeyWidth. It is shared by all callers and overwritten on each call, so
     * it holds the width for whichever order was measured last.
     */
    public static int keyWidth = 0;

    /**
     * Keyed by old order status; postOperationResult sends the matching array. A status with no
     * entry, such as 2, sends null because SparseArray.get returns null for missing keys.
     */
    public static final SparseArray<int[]> statusOperationMap = new SparseArray<int[]>() {
        {
            put(1, new int[]{0});
            put(3, new int[]{0, 1, 3});
            put(4, new int[]{0, 4, 10});
            put(5, new int[]{0, 10});
            put(6, new int[]{0, 1, 3});
            put(7, new int[]{0, 3});
        }
    };

    /**
     * Measures several candidate labels at the medium text size, keeps the widest, then adds the
     * key-to-value gap. Candidates are the longest exclusive-price tip, the longest priced
     * common-price title, and a label for each fee the order carries. The commodity-amount label
     * plus icon is always a candidate. Any exception, such as one from a null order or a null
     * exclusive price list, returns the suggested default width instead.
     */
    public static int measureKeyWidth(OrderDetailInfoVO orderDetailInfoVO) {
        try {
            Paint paint = new Paint();
            paint.setTextSize(ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.yx_text_size_m));

            String longestCouponActivityDec = "";
            boolean hasSuperMemberFreeFreight = false;
            // Longest means most characters, not widest when drawn; a later tip of equal length
            // does not replace an earlier one.
            for (ActivityDescVO activityDescVO : orderDetailInfoVO.getExclusivePriceList()) {
                if (activityDescVO.getType() == 100002) {
                    hasSuperMemberFreeFreight = true;
                }
                if (!TextUtils.isEmpty(activityDescVO.getTip()) && activityDescVO.getTip().length() > longestCouponActivityDec.length()) {
                    longestCouponActivityDec = activityDescVO.getTip();
                }
            }

            keyWidth = 0;
            // When any tip has type 100002, the 16dp size is added to the longest tip's width. For
            // example, a tip measuring 120 px plus a 16dp size resolving to 48 px gives 168.
            if (hasSuperMemberFreeFreight) {
                keyWidth = (int) paint.measureText(longestCouponActivityDec) + ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.size_16dp);
            } else {
                keyWidth = (int) paint.measureText(longestCouponActivityDec);
            }

            String longestPriceLabel = "";
            OrderCommonPriceVO longestPriceLabelVO = null;
            List<OrderCommonPriceVO> commonPriceVOs = orderDetailInfoVO.commonPriceList;
            if (!CollectionUtils.isEmpty(commonPriceVOs)) {
                for (int i = 0; i < commonPriceVOs.size(); i++) {
                    OrderCommonPriceVO orderCommonPriceVO = commonPriceVOs.get(i);
                    if (TextUtils.isEmpty(orderCommonPriceVO.title)) {
                        continue;
                    }

                    // Only rows that have both a title and a non-empty price compete, and on a tie
                    // the earlier row is kept.
                    if (orderCommonPriceVO.title.length() > longestPriceLabel.length() &&
                            !TextUtils.isEmpty(orderCommonPriceVO.price) && orderCommonPriceVO.price.length() > 0) {
                        longestPriceLabelVO = orderCommonPriceVO;
                        longestPriceLabel = orderCommonPriceVO.title;
                    }
                }

                if (longestPriceLabelVO != null) {
                    int gapOfPriceLabel = 0;
                    // Icon types 1 and 2 reserve the 16dp size beside the label; other types add
                    // nothing.
                    if (longestPriceLabelVO.iconType == 1 || longestPriceLabelVO.iconType == 2) {
                        gapOfPriceLabel = ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.size_16dp);
                    }

                    keyWidth = Math.max((int) paint.measureText(longestPriceLabel) + gapOfPriceLabel, keyWidth);
                } else {
                    keyWidth = Math.max((int) paint.measureText(longestPriceLabel), keyWidth);
                }
            }

            // The remaining checks only raise keyWidth through Math.max, so their order does not
            // change the result.
            if (orderDetailInfoVO.getSpmcCardPrice() > 0) {
                keyWidth = Math.max((int) paint.measureText(ResourceUtil.getString2(R.string.oda_super_mem_card_spend)), keyWidth);
            }

            if (!TextUtils.isEmpty(orderDetailInfoVO.getRewardAwardAmount()) || !TextUtils.isEmpty(orderDetailInfoVO.getRewardExpenseAmount())) {
                keyWidth = Math.max((int) paint.measureText(ResourceUtil.getString2(R.string.oda_rebate_gain_with_colon)), keyWidth);
            }

            if (!TextUtils.isEmpty(orderDetailInfoVO.getSpmcFreightPrice())) {
                int drawableWidth = ResourceUtil.getDrawable2(R.mipmap.detail_supermember_ic).getIntrinsicWidth();
                // This label is measured with the super-member icon's intrinsic width and the 3dp
                // spacing added, since it is drawn with that icon.
                keyWidth = Math.max((int) paint.measureText(ResourceUtil.getString2(R.string.oca_delivery_free_expense)) + drawableWidth + ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.size_3dp), keyWidth);
            }

            // 羊毛卡
            String economicalCardFeeDesc = orderDetailInfoVO.getEconomicalCardFeeDesc();
            String economicalCardConsumedDesc = orderDetailInfoVO.getEconomicalCardConsumedDesc();
            if(!TextUtils.isEmpty(economicalCardFeeDesc)) {
                keyWidth = Math.max((int) paint.measureText(economicalCardFeeDesc), keyWidth);
            }
            if(!TextUtils.isEmpty(economicalCardConsumedDesc)) {
                keyWidth = Math.max((int) paint.measureText(economicalCardConsumedDesc),keyWidth);
            }

            if(orderDetailInfoVO.getProMemberDiscountVO() != null && !TextUtils.isEmpty(orderDetailInfoVO.getProMemberDiscountVO().tip)) {
                keyWidth = Math.max((int) paint.measureText(orderDetailInfoVO.getProMemberDiscountVO().tip),keyWidth);
            }

            // Applied unconditionally, so the result is never narrower than this label plus icon
            // and spacing, plus the gap added next.
            int drawableWidth = ResourceUtil.getDrawable2(R.mipmap.detail_supermember_ic).getIntrinsicWidth();
            keyWidth = Math.max((int) paint.measureText(ResourceUtil.getString2(R.string.oda_amount_of_commodities)) + drawableWidth + ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.size_3dp), keyWidth);

            // The gap is added once, after the maximum is chosen, so it never takes part in the
            // comparison.
            keyWidth += ResourceUtil.getDimensionPixelSize2(R.dimen.oda_key_to_value_gap);
        } catch (Exception e) {
            // The fallback is stored and returned as is, without the key-to-value gap.
            keyWidth = ResourceUtil.getDimensionPixelSize2(R.dimen.oda_suggest_key_width);
        }
        return keyWidth;
    }

    /**
     * Uses the layaway wording when type is 5 and the plain wording otherwise, then adds the
     * key-to-value gap. On exception it returns the suggested default width. Unlike
     * measureKeyWidth, it leaves the static keyWidth untouched.
     */
    public static int measureOrderNumberKeyWidth(int type) {
        int keyWidth;
        Paint paint = new Paint();
        paint.setTextSize(ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.yx_text_size_m));

        try {
            String orderNumberKey = type == 5 ?
                    ResourceUtil.getString2(R.string.oda_layaway_order_form_number) :
                    ResourceUtil.getString2(R.string.oda_order_form_number);
            keyWidth = (int) paint.measureText(orderNumberKey)
                    + ResourceUtil.getDimensionPixelSize2(R.dimen.oda_key_to_value_gap);
        } catch (Exception e) {
            keyWidth = ResourceUtil.getDimensionPixelSize2(R.dimen.oda_suggest_key_width);
        }
        return keyWidth;
    }

    public static boolean isLayawayActive(OrderDetailInfoVO detailInfoVO) {
        // A null order or a hidden address returns false before type is checked. A type-5 order
        // with no layaway info also returns false.
        if (detailInfoVO == null || detailInfoVO.isAddressHidden()) {
            return false;
        }

        if (detailInfoVO.getType() != 5) {
            return true;
        }

        if (detailInfoVO.getLayawayOrderSimpleInfo() != null
                && (detailInfoVO.getLayawayOrderSimpleInfo().status == 1
                || detailInfoVO.getLayawayOrderSimpleInfo().status == 2
        )) {
            return true;
        }

        return false;
    }

    /**
     * Operation codes come from statusOperationMap; for example, oldStatus 4 sends {0, 4, 10}. To
     * pass codes directly, use postOperationResultWithTypes.
     */
    public static void postOperationResult(long orderId, long packageId, int oldStatus, int operationType) {
        EventBusManager.getInstance().post(new OrderOperationResult(orderId, packageId, oldStatus, operationType, statusOperationMap.get(oldStatus)));
    }

    /**
     * These are the statuses for which bindCommentButton shows the button; 0 and any other value
     * hide it.
     */
    public static boolean isCommentStatus(int commentStatus) {
        return commentStatus == 1
                || commentStatus == 2
                || commentStatus == 3;
    }

    // 评价状态对应的入口类型
    public static int getCommentEntryType(int commentStatus, boolean hasDefault) {
        if (commentStatus == 1) {
            return 205;
        }
        if (commentStatus == 2) {
            return 206;
        }
        if (hasDefault) {
            return 198;
        }
        return 0;
    }

    /**
     * Called with no codes, types is an empty array rather than null.
     */
    public static void postOperationResultWithTypes(long orderId, long packageId, int oldStatus, int operationType, int... types) {
        EventBusManager.getInstance().post(new OrderOperationResult(orderId, packageId, oldStatus, operationType, types));
    }

    /**
     * Either shows the line at the fixed split-item height or collapses it to zero height and
     * GONE.
     */
    public static void setSplitVisible(@NonNull View splitLine, boolean isVisible) {
        setVisibleHeight(splitLine, isVisible, ResourceUtil.getDimensionPixelSize2(R.dimen.mfa_order_operate_item_with_split));
    }

    /**
     * When visible, only splitView's height changes; dashView keeps its current height, so one
     * zeroed by an earlier call stays zero. Hiding zeroes both heights but does not change either
     * view's visibility flag.
     */
    public static void setViewsHeight(@NonNull View dashView, @NonNull View splitView, boolean isVisible, int height) {
        if (isVisible) {
            ViewGroup.LayoutParams layoutParams = splitView.getLayoutParams();
            layoutParams.height = height;
            splitView.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = dashView.getLayoutParams();
            layoutParams.height = 0;
            dashView.setLayoutParams(layoutParams);
            layoutParams = splitView.getLayoutParams();
            layoutParams.height = 0;
            splitView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Both height and visibility are set so a hidden view neither draws nor takes space. The
     * params are applied last because setLayoutParams requests a new layout with the new height.
     */
    public static void setVisibleHeight(@NonNull View target, boolean isVisible, int height) {
        ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
        if (isVisible) {
            layoutParams.height = height;
            target.setVisibility(View.VISIBLE);
        } else {
            layoutParams.height = 0;
            target.setVisibility(View.GONE);
        }
        target.setLayoutParams(layoutParams);
    }

    /**
     * Fills one holder per picture URL, at most two on a pad, and hides the rest. Product name and
     * specs show only when there is at most one picture. A null package or holder list does
     * nothing, but the list must not be empty, since get(0) is called when the URL list is null.
     */
    public static void bindCommodityPics(OrderPackageSimpleVO orderPackageSimpleVO, List<View> commodityItemHolders, View commodityInfoContainer) {
        if (orderPackageSimpleVO == null || commodityItemHolders == null) {
            return;
        }

        // With no URL list, the first holder stays visible without any image being loaded, and
        // product info is shown.
        if (orderPackageSimpleVO.getPicUrlList() == null) {
            commodityItemHolders.get(0).setVisibility(View.VISIBLE);
            for (int i = 1; i < commodityItemHolders.size(); i++) {
                commodityItemHolders.get(i).setVisibility(View.GONE);
            }
            bindCommodityInfo(orderPackageSimpleVO, commodityInfoContainer, true);
            return;
        }

        // For example, three URLs hide the info, while one URL or an empty list shows it.
        bindCommodityInfo(orderPackageSimpleVO, commodityInfoContainer, orderPackageSimpleVO.getPicUrlList().size() > 1 ? false : true);
        int loopTimes = commodityItemHolders.size();
        final boolean isPad = ScreenUtils2.isPad();
        // Example: on a pad with five holders and four URLs, holders 0 and 1 are filled and the
        // second loop hides holders 2 to 4.
        if (isPad && commodityItemHolders.size() > 2) {
            // 大屏上最多展示两张商品图
            loopTimes = 2;
        }
        // Declared outside the loops so that the hiding loop continues from the first holder left
        // unfilled.
        int i = 0;
        for (; i < orderPackageSimpleVO.getPicUrlList().size() && i < loopTimes; i++) {
            commodityItemHolders.get(i).setVisibility(View.VISIBLE);
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) commodityItemHolders.get(i).findViewById(R.id.sdv_commodity_pic);
            TextView tvGroupFlag = ((TextView) commodityItemHolders.get(i).findViewById(R.id.iv_group_flag));
            TextView commodityStatusTagTv = ((TextView) commodityItemHolders.get(i).findViewById(R.id.commodity_status_tag_tv));
            ImageLoadHelper.loadRounded(simpleDraweeView,
                    UrlGenerator.thumbnailUrlX(orderPackageSimpleVO.getPicUrlList().get(i),
                            COMMODITY_SNAPSHOT_SIZE, COMMODITY_SNAPSHOT_SIZE, 75),
                    COMMODITY_SNAPSHOT_SIZE, COMMODITY_SNAPSHOT_SIZE);
            // The tag and presell state belong to the package, so every visible thumbnail gets the
            // same group flag and status tag.
            if (orderPackageSimpleVO.getTopLeftTag() == null || TextUtils.isEmpty(orderPackageSimpleVO.getTopLeftTag().getName())) {
                tvGroupFlag.setVisibility(View.GONE);
            } else {
                tvGroupFlag.setVisibility(View.VISIBLE);
                tvGroupFlag.setText(orderPackageSimpleVO.getTopLeftTag().getName());
            }

            if (orderPackageSimpleVO.isPresell()) {
                commodityStatusTagTv.setVisibility(View.VISIBLE);
                commodityStatusTagTv.setBackgroundResource(R.drawable.shape_tag_bg_style_yellow);
                commodityStatusTagTv.setText(R.string.sku_pre_sell);
            } else {
                // INVISIBLE rather than GONE keeps the tag's space in the holder layout.
                commodityStatusTagTv.setVisibility(View.INVISIBLE);
            }
        }
        for (; i < commodityItemHolders.size(); i++) {
            commodityItemHolders.get(i).setVisibility(View.GONE);
        }
    }

    /**
     * Sets text, style and visibility by comment status, and records a tracking event with the
     * shown text for statuses 1 to 3. A null button is ignored.
     */
    public static void bindCommentButton(Button buttonView, int commentStatus, boolean isAppraise, boolean isReviewed) {
        if (buttonView == null) {
            return;
        }

        switch (commentStatus) {
            case 0:
                buttonView.setVisibility(View.GONE);
                break;
            case 1: {
                buttonView.setVisibility(View.VISIBLE);
                String commentBtnTxt;
                // The lottery wording appears while CommentEntryManager reports isInActivity and
                // isAppraise is false. The gift style also needs the fourth argument to be true,
                // so that wording can appear with the gray style.
                if (CommentEntryManager.getInstance().isInActivity() && !isAppraise) {
                    commentBtnTxt = ResourceUtil.getString2(R.string.mofa_comment_lottery_btn_tip);
                } else {
                    commentBtnTxt = ResourceUtil.getString2(R.string.oda_comment_order_form);
                }

                buttonView.setText(commentBtnTxt);
                if (CommentEntryManager.getInstance().isInActivity() && !isAppraise && isReviewed) {
                    ButtonStyles.ButtonStyler.applyGiftStyle(buttonView);
                } else {
                    ButtonStyles.ButtonStyler.applyGrayStyle(buttonView);
                }
                buttonView.setVisibility(View.VISIBLE);
                // The tracked name is the text actually shown, so it follows whichever wording was
                // chosen above.
                trackCommentButton(commentBtnTxt);
            }
            break;
            case 2:
                buttonView.setVisibility(View.VISIBLE);
                buttonView.setText(ResourceUtil.getString2(R.string.cca_btn_append_comment));
                ButtonStyles.ButtonStyler.applyGrayStyle(buttonView);
                // Statuses 2 and 3 track fixed literals rather than the resource text set on the
                // button.
                trackCommentButton("追加评价");
                break;
            case 3:
                buttonView.setVisibility(View.VISIBLE);
                buttonView.setText(ResourceUtil.getString2(R.string.oda_view_order_form_comment));
                ButtonStyles.ButtonStyler.applyGrayStyle(buttonView);
                trackCommentButton("查看评价");
                break;
            default:
                buttonView.setVisibility(View.GONE);
                break;
        }
    }

    public static void trackCommentButton(String actualStatus) {
        // Empty names are not tracked. Otherwise the name goes under the key name, with the fixed
        // event id and the orderlist page id.
        if (TextUtils.isEmpty(actualStatus)) {
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("name", actualStatus);
        EventTracker.getInstance().trackWithParams("show_orderlist_ordermanage", "orderlist", map);
    }

    /**
     * Fills or clears the name view, spec view and group found under the container; each is
     * optional and skipped when absent. When clearing, the group is set to INVISIBLE, so it keeps
     * its space.
     */
    public static void bindCommodityInfo(final OrderPackageSimpleVO orderPackageSimpleVO, View commodityInfoContainer, boolean showCommodityInfo) {
        if (commodityInfoContainer == null) {
            return;
        }
        TextView commodityNameTv = commodityInfoContainer.findViewById(R.id.tv_commodity_name);
        TextView commodityAmountTv = commodityInfoContainer.findViewById(R.id.tv_commodity_amount);
        Group commodityInfoGroup = commodityInfoContainer.findViewById(R.id.group_commodity);
        if (showCommodityInfo) {
            if (commodityInfoGroup != null) {
                commodityInfoGroup.setVisibility(View.VISIBLE);
            }
            if (commodityNameTv != null) {
                // The package is read only on this branch, so it may be null when
                // showCommodityInfo is false.
                commodityNameTv.setText(orderPackageSimpleVO.getName());
            }

            if (commodityAmountTv != null) {
                // Spec values are joined into one line by GoodsSkuUtil.joinWithSemicolon.
                commodityAmountTv.setText(GoodsSkuUtil.joinWithSemicolon(orderPackageSimpleVO.getSpecValueList()));
            }
        } else {
            if (commodityNameTv != null) {
                commodityNameTv.setText("");
            }
            if (commodityAmountTv != null) {
                commodityAmountTv.setText("");
            }

            if (commodityInfoGroup != null) {
                commodityInfoGroup.setVisibility(View.INVISIBLE);
            }
        }
    }
}
