/*
 * Static helpers for measuring and binding order list and order detail rows. measureMaxKeyWidth
 * and measureOrderNumberWidth compute key-column widths from text measured at one text size. The
 * bind helpers fill snapshot images, commodity name and spec text, the comment button and the
 * divider height. postOperationResult and postOperationResultArray post an operation outcome on
 * the event bus, together with the layout indices to refresh, taken from statusLayoutMap or passed
 * in by the caller.
 */
package order.cartpromo;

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
import com.netease.libs.neimodel.OrderPackageSimpleVO;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.orderform.OrderDetailInfoVO;
import com.netease.talnolor.httptask.orderpay.ActivityDescVO;
import com.netease.yanxuan.module.orderform.model.OrderOperationResult;

import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import com.netease.hearttouch.hteventbus.EventBusManager;
import app.goods.sku.SkuUtils;
import core.image.ImageLoader;

import java.util.List;

/**
 * 订单列表条目布局辅助类
 */
public class OrderItemHelper {

    /**
     * Edge length in pixels used both for the thumbnail URL request and for the rounded-corner
     * load of every snapshot.
     */
    public static final int snapshotSize = ResourceUtil.getDimensionPixelSize(R.dimen.mfa_commodity_item_snapshot_size);

    // 键为操作编码，值为该操作结果返回后需要刷新的图层下标序列
    public static final SparseArray<int[]> statusLayoutMap = new SparseArray<int[]>() {{
        // Codes missing from this map make postOperationResult post a null index array.
        put(1, new int[]{0});
        put(3, new int[]{0, 1, 3});
        put(4, new int[]{0, 4, 5});
        put(5, new int[]{0, 5});
        put(6, new int[]{0, 1, 3});
    }};


    /**
     * Last result of measureMaxKeyWidth, shared across all callers; it is reset to 0 at the start
     * of each measurement.
     */
    public static int maxTextWidth = 0;

    /**
     * 找到键值对中键的最大宽度
     *
     * @param orderDetail
     * @return 返回键值对中键的宽度
     */
    public static int measureMaxKeyWidth(OrderDetailInfoVO orderDetail) {
        // Any exception, such as a null detail or a null price list, drops to the catch block and
        // returns the suggested key width.
        try {
            Paint textPaint = new Paint();
            textPaint.setTextSize(ResourceUtil.getDimensionPixelSize(com.qiyukf.unicorn.R.dimen.yx_text_size_m));

            String tipLongest = "";
            boolean hasExclusiveDiscount = false;
            // Only entries of type 100002 count. Among them the tip with the most characters is
            // measured, and 16dp is added when at least one such entry exists, even if every tip
            // is empty.
            for (ActivityDescVO priceInfo : orderDetail.getExclusivePriceList()) {
                if (priceInfo.getType() == 100002) {
                    hasExclusiveDiscount = true;
                    if (!TextUtils.isEmpty(priceInfo.getTip()) && priceInfo.getTip().length() > tipLongest.length()) {
                        tipLongest = priceInfo.getTip();
                    }
                }
            }
            maxTextWidth = 0;
            // With no such entry the width starts at 0, and each later candidate replaces it only
            // when wider.
            if (hasExclusiveDiscount) {
                maxTextWidth = (int) textPaint.measureText(tipLongest) + ResourceUtil.getDimensionPixelSize(R.dimen.size_16dp);
            }

            int textWidthTmp;
            if (orderDetail.getSpmcCardPrice() > 0) {
                textWidthTmp = (int) textPaint.measureText(ResourceUtil.getString(R.string.oda_super_mem_card_spend));
                if (textWidthTmp > maxTextWidth) {
                    maxTextWidth = textWidthTmp;
                }
            }

            if (!TextUtils.isEmpty(orderDetail.getRewardAwardAmount())
                    || !TextUtils.isEmpty(orderDetail.getRewardExpenseAmount())) {
                textWidthTmp = (int) textPaint.measureText(ResourceUtil.getString(R.string.oda_rebate_gain_with_colon));
                if (textWidthTmp > maxTextWidth) {
                    maxTextWidth = textWidthTmp;
                }
            }
            if (!TextUtils.isEmpty(orderDetail.getSpmcFreightPrice())) {
                // 标题 + 会员图标 + 图标右间距
                textWidthTmp = (int) textPaint.measureText(ResourceUtil.getString(R.string.oca_delivery_free_expense))
                        + ResourceUtil.getDrawable(R.mipmap.detail_supermember_ic).getIntrinsicWidth()
                        + ResourceUtil.getDimensionPixelSize(R.dimen.size_3dp);
                if (textWidthTmp > maxTextWidth) {
                    maxTextWidth = textWidthTmp;
                }
            }
            String goodsBuy = orderDetail.getEconomicalCardFeeDesc();//省钱卡购买
            String economicalCardConsumed = orderDetail.getEconomicalCardConsumedDesc();//省钱卡使用
            if (!TextUtils.isEmpty(goodsBuy)) {
                textWidthTmp = (int) textPaint.measureText(goodsBuy);
                if (textWidthTmp > maxTextWidth) {
                    maxTextWidth = textWidthTmp;
                }
            }
            if (!TextUtils.isEmpty(economicalCardConsumed)) {
                textWidthTmp = (int) textPaint.measureText(economicalCardConsumed);
                if (textWidthTmp > maxTextWidth) {
                    maxTextWidth = textWidthTmp;
                }
            }
            if (orderDetail.getProMemberDiscountVO() != null && !TextUtils.isEmpty(orderDetail.getProMemberDiscountVO().tip)) {
                textWidthTmp = (int) textPaint.measureText(orderDetail.getProMemberDiscountVO().tip);
                if (textWidthTmp > maxTextWidth) {
                    maxTextWidth = textWidthTmp;
                }
            }
            // “商品件数”
            textWidthTmp = (int) textPaint.measureText(ResourceUtil.getString(R.string.oda_amount_of_commodities))
                    + ResourceUtil.getDrawable(R.mipmap.detail_supermember_ic).getIntrinsicWidth()
                    + ResourceUtil.getDimensionPixelSize(R.dimen.size_3dp);
            // The item-count row is measured unconditionally, so its label plus icon plus 3dp sets
            // a floor for the result.
            if (textWidthTmp > maxTextWidth) {
                maxTextWidth = textWidthTmp;
            }
            // The key-to-value gap is added once at the end; for example, a widest key of 120px
            // and a 12px gap return 132.
            maxTextWidth += ResourceUtil.getDimensionPixelSize(R.dimen.oda_key_to_value_gap);
        } catch (Exception e) {
            // On failure the fixed suggested width is used as-is, without the gap added on top.
            maxTextWidth = ResourceUtil.getDimensionPixelSize(R.dimen.oda_suggest_key_width);
        }
        return maxTextWidth;
    }

    /**
     * 测量订单号的最大宽度
     *
     * @return 返回测量的结果
     */
    public static int measureOrderNumberWidth(int orderType) {
        // Type 5 measures the layaway order-number label instead of the regular one. The result is
        // label width plus the key-to-value gap, or the suggested width if anything throws.
        Paint textPaint = new Paint();
        textPaint.setTextSize(ResourceUtil.getDimensionPixelSize(com.qiyukf.unicorn.R.dimen.yx_text_size_m));
        int layawayTextWidthTmp1 = 0;
        try {
            String text = orderType == 5 ? ResourceUtil.getString(R.string.oda_layaway_order_form_number) : ResourceUtil.getString(R.string.oda_order_form_number);
            layawayTextWidthTmp1 = (int) textPaint.measureText(text) + ResourceUtil.getDimensionPixelSize(R.dimen.oda_key_to_value_gap);
        } catch (Exception e) {
            layawayTextWidthTmp1 = ResourceUtil.getDimensionPixelSize(R.dimen.oda_suggest_key_width);
        }
        return layawayTextWidthTmp1;
    }

    /**
     * 当地址被屏蔽时，不显示底部操作按钮
     */
    public static boolean shouldShowOrderActions(OrderDetailInfoVO orderDetail) {
        // A missing detail or a hidden address hides every action.
        if (orderDetail == null || orderDetail.isAddressHidden()) {
            return false;
        }
        // 分期订单仅在分期状态为 1 或 2 时展示
        if (orderDetail.getType() == 5) {
            // Because && binds tighter than ||, the check reads "info is null, or status is
            // neither 1 nor 2"; either case returns false.
            if (orderDetail.getLayawayOrderSimpleInfo() == null
                    || orderDetail.getLayawayOrderSimpleInfo().status != 1
                    && orderDetail.getLayawayOrderSimpleInfo().status != 2) {
                return false;
            }
        }
        return true;
    }

    /**
     * 发出通用操作结果信息
     *
     * @param orderId       订单id
     * @param orderPkgId    包裹id
     * @param resultCode    结果编码
     * @param operationCode 操作编码
     */
    public static void postOperationResult(long orderId, long orderPkgId, int operationCode, int resultCode) {
        // Arguments go to OrderOperationResult as orderId, orderPkgId, operationCode, resultCode.
        // The index list is looked up by operation code, so code 3 posts {0, 1, 3}.
        EventBusManager.getInstance().post(new OrderOperationResult(orderId, orderPkgId, operationCode, resultCode, statusLayoutMap.get(operationCode)));
    }

    /**
     * 发出通用操作时，需要影响多个操作区域的，通过该方法发送
     *
     * @param orderId
     * @param orderPkgId
     * @param resultCode
     * @param operationCode
     * @param layoutIndexList
     */
    public static void postOperationResultArray(long orderId, long orderPkgId, int operationCode, int resultCode, int... layoutIndexList) {
        // Same event, with indices chosen by the caller; calling it with no indices posts an empty
        // array, not null.
        EventBusManager.getInstance().post(new OrderOperationResult(orderId, orderPkgId, operationCode, resultCode, layoutIndexList));
    }

    /**
     * Status 1 shows the campaign text only while the campaign runs and the order has not already
     * been commented in it. Statuses 2 and 3 show the append and view texts. Status 0 and any
     * other value hide the button.
     */
    public static void setCommentButtonState(Button commentBtn, int status, boolean commentedAndInActivity) {
        if (commentBtn == null) {
            return;
        }
        if (status == 0) {
            commentBtn.setVisibility(View.GONE);
        } else if (status == 1) {
            commentBtn.setVisibility(View.VISIBLE);
            commentBtn.setText(CommentEntryManager.getInstance().isInActivity() && !commentedAndInActivity
                    ? ResourceUtil.getString(R.string.mofa_comment_lottery_btn_tip)
                    : ResourceUtil.getString(R.string.oda_comment_order_form));
        } else if (status == 2) {
            commentBtn.setVisibility(View.VISIBLE);
            commentBtn.setText(ResourceUtil.getString(R.string.cca_btn_append_comment));
        } else if (status == 3) {
            commentBtn.setVisibility(View.VISIBLE);
            commentBtn.setText(ResourceUtil.getString(R.string.oda_view_order_form_comment));
        } else {
            commentBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定商品名和商品属性信息
     *
     * @param orderPackage
     * @param commodityInfoContainer 商品信息的父布局
     * @param bind
     */
    public static void bindCommodityInfo(OrderPackageSimpleVO orderPackage, View commodityInfoContainer, boolean bind) {
        // bind true shows the group and fills the name and the joined spec values. false clears
        // both texts and makes the group INVISIBLE, so it still takes up space. Any of the three
        // views may be missing from the container and is then skipped.
        if (commodityInfoContainer == null) {
            return;
        }
        TextView mCommodityNameView = commodityInfoContainer.findViewById(R.id.tv_commodity_name);
        TextView mCommodityNumView = commodityInfoContainer.findViewById(R.id.tv_commodity_amount);
        Group layoutGroup = commodityInfoContainer.findViewById(R.id.group_commodity);
        if (bind) {
            if (layoutGroup != null) {
                layoutGroup.setVisibility(View.VISIBLE);
            }
            if (mCommodityNameView != null) {
                mCommodityNameView.setText(orderPackage.getName());
            }
            if (mCommodityNumView != null) {
                mCommodityNumView.setText(SkuUtils.join(orderPackage.getSpecValueList()));
            }
        } else {
            if (mCommodityNameView != null) {
                mCommodityNameView.setText("");
            }
            if (mCommodityNumView != null) {
                mCommodityNumView.setText("");
            }
            if (layoutGroup != null) {
                layoutGroup.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Shows or hides the divider by changing its layout height rather than its visibility; the
     * view must already have layout params.
     */
    public static void setSplitHeight(@NonNull View splitView, boolean showSplit) {
        if (splitView == null) {
            return;
        }
        ViewGroup.LayoutParams lp = splitView.getLayoutParams();
        if (showSplit) {
            lp.height = ResourceUtil.getDimensionPixelSize(R.dimen.mfa_order_operate_item_with_split);
            splitView.setLayoutParams(lp);
        } else {
            lp.height = 0;
            splitView.setLayoutParams(lp);
        }
    }

    /**
     * 绑定商品图片
     *
     * @param orderPackage
     * @param snapshotViews
     */
    public static void bindCommodityPics(OrderPackageSimpleVO orderPackage, List<View> snapshotViews, View commodityInfoContainer) {
        if (orderPackage == null || snapshotViews == null) {
            return;
        }
        // 没有图片列表时只显示第一个位置，并绑定商品信息
        if (orderPackage.getPicUrlList() == null) {
            // Null URL list: the first slot is shown with no image load, every other slot is GONE,
            // and the commodity text is shown. This needs at least one snapshot view.
            snapshotViews.get(0).setVisibility(View.VISIBLE);
            for (int i = 1; i < snapshotViews.size(); i++) {
                snapshotViews.get(i).setVisibility(View.GONE);
            }
            bindCommodityInfo(orderPackage, commodityInfoContainer, true);
            return;
        } else {
            // Name and spec text show only when the package has zero or one picture; with two or
            // more they are cleared.
            bindCommodityInfo(orderPackage, commodityInfoContainer, orderPackage.getPicUrlList().size() <= 1);
        }
        // 小屏手机最多显示 2 张图片
        int maxCount = snapshotViews.size();
        // For example, 4 slots and 3 URLs bind 3 slots on a normal screen. On a small screen they
        // bind only 2 and hide the third and fourth.
        if (ScreenUtil.isSmallScreen() && snapshotViews.size() > 2) {
            maxCount = 2;
        }
        // i is shared by both loops, so the second loop hides every slot after the last one bound.
        int i = 0;
        for (; i < orderPackage.getPicUrlList().size() && i < maxCount; i++) {
            snapshotViews.get(i).setVisibility(View.VISIBLE);
            SimpleDraweeView commodityPic = (SimpleDraweeView) snapshotViews.get(i).findViewById(R.id.sdv_commodity_pic);
            TextView groupFlag = (TextView) snapshotViews.get(i).findViewById(R.id.iv_group_flag);
            TextView commodityStatusTag = (TextView) snapshotViews.get(i).findViewById(R.id.commodity_status_tag_tv);

            String imageUrl = orderPackage.getPicUrlList().get(i);
            String finalUrl = UrlGenerator.buildXThumbnailUrl(imageUrl, snapshotSize, snapshotSize, 75);
            ImageLoader.loadWithRoundedCorners(commodityPic, finalUrl, snapshotSize, snapshotSize);

            // Both tags come from the package rather than the picture, so every bound slot shows
            // the same top-left and presale tags.
            if (orderPackage.getTopLeftTag() != null && !TextUtils.isEmpty(orderPackage.getTopLeftTag().getName())) {
                groupFlag.setVisibility(View.VISIBLE);
                groupFlag.setText(orderPackage.getTopLeftTag().getName());
            } else {
                groupFlag.setVisibility(View.GONE);
            }

            if (orderPackage.isPresell()) {
                commodityStatusTag.setVisibility(View.VISIBLE);
                commodityStatusTag.setBackgroundResource(R.drawable.shape_tag_bg_style_yellow);
                commodityStatusTag.setText(R.string.sku_pre_sell);
            } else {
                // INVISIBLE rather than GONE, so the slot keeps the space of the tag.
                commodityStatusTag.setVisibility(View.INVISIBLE);
            }
        }
        for (; i < snapshotViews.size(); i++) {
            snapshotViews.get(i).setVisibility(View.GONE);
        }
    }

    /**
     * Rule 1 gives 205 and rule 2 gives 206 whatever allowComment is. Otherwise allowComment gives
     * 198 and anything else gives 0, so (3, true) yields 198 and (3, false) yields 0. The three
     * non-zero results are keys of the handler table in ActionHandlerRegistry.
     */
    public static int getActionCode(int ruleType, boolean allowComment) {
        int action = 0;
        if (ruleType == 1) {
            action = 205;
        } else if (ruleType == 2) {
            action = 206;
        } else if (allowComment) {
            action = 198;
        }
        return action;
    }
}
