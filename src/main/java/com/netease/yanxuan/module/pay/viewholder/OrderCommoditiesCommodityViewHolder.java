/*
 * Fills one commodity row of the order confirmation list from the OrderCartItemVO inside a
 * CommodityModel: picture, name, specs, count, prices, tags, service policy, deposit, remark
 * input, delivery booking, warnings and extra-service blocks, then rounds the row background.
 * inflate must run before refresh, because refresh and every callback use the views it looks up
 * and the click listeners it attaches. User actions go up to the adapter listener as named events:
 * "delivery_method_click", "date_selected" and "oc:show_predetermine". onDateSelectResult writes a
 * picked date back into the booking info saved by the last refresh. mCommodityModel, mBookInfo and
 * mCustomInfo hold the data of the last bind, so later clicks and callbacks act on the row as it
 * is currently shown.
 */
package com.netease.yanxuan.module.pay.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import events.EventNotifier;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.calendar.Calendar;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.yanxuan.httptask.orderpay.BigSizeDeliveryVO;
import com.netease.talnolor.httptask.orderpay.DepositPurchaseVO;
import com.netease.talnolor.httptask.orderpay.ItemServiceInfoVO;
import com.netease.talnolor.httptask.orderpay.OrderCartItemVO;
import com.netease.talnolor.httptask.orderpay.SleepingPlanVO;
import com.netease.talnolor.httptask.shoppingcart.SkuPolicyVO;
import com.netease.yanxuan.module.orderform.view.DepositBuyView;
import com.netease.yanxuan.module.pay.model.CommodityModel;
import com.netease.yanxuan.module.pay.viewholder.extraservice.ExtraServiceView;
import com.netease.talnolor.module.pay.viewholder.extraservice.LargeDeliveryBenefitView;
import com.netease.talnolor.module.pay.viewholder.extraservice.SleepingPlanView;
import com.netease.talnolor.module.pay.viewholder.item.OrderCommoditiesCommodityItem;
import com.netease.yanxuan.module.pay.viewholder.listener.DeliveryMessageTextChangedListener;
import com.netease.yanxuan.module.pay.viewholder.view.DeliveryChooseHourRangeItem;
import com.netease.yanxuan.module.pay.viewholder.viewhelper.OrderItemWarnInfoHelper;
import com.netease.talnolor.neimodel.BookTimeHourRangeVO;
import com.netease.talnolor.neimodel.CustomInfoVO;
import com.netease.talnolor.neimodel.ItemBookInfoVO;
import com.netease.libs.neimodel.ItemTagVO;
import com.netease.talnolor.neimodel.SkuOrderRemarkInfo;
import app.util3.CollectionUtils;

import app.dialog.DialogUtil;
import app.home.widget.RoundRectDrawable;
import order.cartpromo.PaddedTextSpan;
import app.track.TrackEvents;
import app.util.KeyboardUtil;
import app.util.NumberUtil;
import app.util.ResourceUtil;
import dialog3.PopupView;
import app.util.DateUtils;
import ui.image.ImageLoadHelper;
import ui.tag.TagDrawableResolver;

import java.util.List;

@ViewHolderParams(params = OrderCommoditiesCommodityViewHolder.Params.class)
public class OrderCommoditiesCommodityViewHolder extends TRecycleViewHolder<CommodityModel> implements View.OnClickListener, EventNotifier {
    /**
     * Gives the layout resource for this holder; the ViewHolderParams annotation on the class
     * points at this provider.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_orderform_commodity_item;
        }
    }

    private SimpleDraweeView ivCommoditySnapshot;//商品缩略图
    private TextView mTvLeftTopTag;//商品角标

    private TextView tvCommodityInfoName;//商品名称
    private TextView tvCommodityInfoSpec;//商品规格
    private TextView tvCommodityPurchaseInfoAmount;//购买数量
    private TextView tvCommodityPurchaseInfoPrice;//购买价格

    private View mPolicyContainer; //服务政策
    private TextView mTvPolicyTag;
    private TextView mTvPolicyDesc;

    private ImageView mImgCustomizationIcon;
    private TextView mTvCustomizationDesc;//定制品信息

    private TextView mTvCommodityTag;//商品标签
    private View mVBottomDivider; //分割线

    private TextView mTvOriginPrice;//原价
    private TextView mTvPriceDesc;//价格描述
    private DepositBuyView mDepositView;//定金模块

    /**
     * 配送方式
     */
    private LinearLayout mLLDeliveryContainer;
    /**
     * Clickable date field, shown unless the mapped deposit type is 1. In that case
     * mLlDeliveryRightWithDeposit is shown instead, and no click listener is attached to it here.
     */
    private LinearLayout mLLDeliveryRight;
    private LinearLayout mLlDeliveryRightWithDeposit;

    /**
     * 留言
     */
    private LinearLayout mLLLeaveMessage;
    private TextView mTvLeftMessageDesc;

    private LinearLayout mLLLeaveMessageRight;
    private EditText mTvRightMessageContent;
    private ImageView mImgRightMessageIcon;

    /**
     * Booking info of the last bound item, or null. refresh hides the delivery block when it is
     * null or not editable. onDateSelectResult writes bookTime and bookHourRange into this same
     * object, so it must only run after a bind that had booking info.
     */
    private ItemBookInfoVO mBookInfo;

    // 增值服务
    private ExtraServiceView mServiceView;
    private SleepingPlanView mSleepingView;
    private LargeDeliveryBenefitView mLargeDeliveryBenefitView;

    /**
     * Keeps the last customization dialog, so a repeated tap while it is still showing does not
     * open a second one.
     */
    private PopupView iCustomDialog = null;

    /**
     * Model from the last refresh; the delivery click sends its OrderCartItemVO with the event.
     */
    private CommodityModel mCommodityModel;

    private OrderItemWarnInfoHelper mWarnInfoHelper;

    /**
     * Set in priceShowPart; the customization click builds its dialog from this value.
     */
    private CustomInfoVO mCustomInfo;
    /**
     * Text watcher added to the remark field in the last refresh. It is removed before the next
     * bind sets text, so a reused holder neither stacks watchers nor fires them for the
     * programmatic setText.
     */
    private DeliveryMessageTextChangedListener mRemarkTextWatcher;
    private SimpleDraweeView mSelfSuTag;//自营tag

    public OrderCommoditiesCommodityViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }


    /**
     * A red stroke marks the booking field as still needing a choice; the grey stroke is the
     * normal state.
     */
    private void deliveryBgControl(boolean isShowAlertBackground) {
        if (isShowAlertBackground) {
            mLLDeliveryRight.setBackgroundResource(R.drawable.shape_leave_message_stroke_red_line_2radius_bg);
        } else {
            mLLDeliveryRight.setBackgroundResource(R.drawable.shape_stroke_d9_line_2radius_white_bg);
        }
    }

    /**
     * Turns red only when the remark is required and the trimmed text is empty. For example, "   "
     * with required=true counts as empty and turns red; any other case gets the grey stroke.
     */
    private void leaveMsgBgControl(SkuOrderRemarkInfo skuOrderRemarkInfo) {
        String leaveMessage = mTvRightMessageContent.getText().toString().trim();
        if (TextUtils.isEmpty(leaveMessage) && skuOrderRemarkInfo.required) {
            mLLLeaveMessageRight.setBackgroundResource(R.drawable.shape_leave_message_stroke_red_line_2radius_bg);
        } else {
            mLLLeaveMessageRight.setBackgroundResource(R.drawable.shape_stroke_d9_line_2radius_white_bg);
        }
    }

    /**
     * Server-formatted price strings win over numeric formatting. Example with no show strings,
     * actual 99.0 and retail 129.0: the price shows 99 formatted and 129 is struck through. If
     * NumberUtil.doubleEquals finds retail equal to actual, the original price is hidden.
     */
    private void priceShowPart(OrderCartItemVO orderCartItemVO) {
        if (!TextUtils.isEmpty(orderCartItemVO.getShowActualPrice())) {
            tvCommodityPurchaseInfoPrice.setText(orderCartItemVO.getShowActualPrice());
        } else {
            tvCommodityPurchaseInfoPrice.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter,
                orderCartItemVO.getActualPrice()));
        }
        if (!TextUtils.isEmpty(orderCartItemVO.getShowRetailPrice())) {
            mTvOriginPrice.setVisibility(View.VISIBLE);
            mTvOriginPrice.setText(orderCartItemVO.getShowRetailPrice());
        } else {
            if (!NumberUtil.doubleEquals(orderCartItemVO.getRetailPrice(), orderCartItemVO.getActualPrice())) {
                mTvOriginPrice.setVisibility(View.VISIBLE);
                mTvOriginPrice.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter, orderCartItemVO.getRetailPrice()));
            } else {
                mTvOriginPrice.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(orderCartItemVO.getPriceDesc())) {
            mTvPriceDesc.setVisibility(View.VISIBLE);
            mTvPriceDesc.setText(orderCartItemVO.getPriceDesc());
        } else {
            mTvPriceDesc.setVisibility(View.GONE);
        }

        // When customization info exists, the icon and text are shown and the price description is
        // hidden, overriding the visibility chosen just above. The value is kept for the
        // customization click.
        mCustomInfo = orderCartItemVO.getCustomInfo();
        if (mCustomInfo == null) {
            mImgCustomizationIcon.setVisibility(View.GONE);
            mTvCustomizationDesc.setVisibility(View.GONE);
        } else {
            mImgCustomizationIcon.setVisibility(View.VISIBLE);
            mTvCustomizationDesc.setVisibility(View.VISIBLE);
            mTvPriceDesc.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up every view once per holder. The strike-through flag on the original price is also
     * set here only, so refresh never needs to repeat it.
     */
    @Override
    public void inflate() {
        ivCommoditySnapshot = view.findViewById(R.id.commodity_snapshot_iv);
        mTvLeftTopTag = view.findViewById(R.id.commodity_rec_tag_tv);

        tvCommodityInfoName = view.findViewById(R.id.commodity_info_name_tv);
        tvCommodityInfoSpec = view.findViewById(R.id.commodity_info_spec_tv_lastline);
        tvCommodityPurchaseInfoAmount = view.findViewById(R.id.commodity_purchase_info_amount_tv);
        tvCommodityPurchaseInfoPrice = view.findViewById(R.id.commodity_purchase_info_price_tv);
        mPolicyContainer = view.findViewById(R.id.refund_service);
        mTvPolicyTag = view.findViewById(R.id.refund_tag);
        mTvPolicyDesc = view.findViewById(R.id.refund_desc);
        mImgCustomizationIcon = view.findViewById(R.id.iv_customization_info);
        mTvCustomizationDesc = view.findViewById(R.id.tv_customization_info);
        // The icon, text, remark area and delivery field all route to onClick, which tells them
        // apart by view id.
        mImgCustomizationIcon.setOnClickListener(this);
        mTvCustomizationDesc.setOnClickListener(this);
        mTvCommodityTag = view.findViewById(R.id.commodity_status_tag_tv);
        mVBottomDivider = view.findViewById(R.id.divider_half);
        mTvOriginPrice = view.findViewById(R.id.commodity_purchase_info_origin_price);
        mTvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mTvPriceDesc = view.findViewById(R.id.tv_commodity_price_desc);
        mDepositView = view.findViewById(R.id.deposit_view);
        mLLLeaveMessage = view.findViewById(R.id.predetermine_leave_message);
        mTvLeftMessageDesc = view.findViewById(R.id.tv_delivery_leave_message_type_desc);
        mLLLeaveMessageRight = view.findViewById(R.id.predetermine_leave_message_right);
        mTvRightMessageContent = view.findViewById(R.id.tv_delivery_leave_message_content);
        mImgRightMessageIcon = view.findViewById(R.id.iv_delivery_leave_message_edit);
        // The edit icon starts visible; the focus listener set in refresh hides it while the field
        // has focus.
        mImgRightMessageIcon.setVisibility(View.VISIBLE);
        mLLLeaveMessageRight.setOnClickListener(this);

        mLLDeliveryContainer = view.findViewById(R.id.predetermine_delivery);
        mLLDeliveryRight = view.findViewById(R.id.predetermine_delivery_right);
        mLLDeliveryRight.setOnClickListener(this);
        mLlDeliveryRightWithDeposit = view.findViewById(R.id.predetermine_delivery_right_with_deposit);

        // The warning helper finds its own views under the same root, and refresh later hands it
        // each item.
        mWarnInfoHelper = new OrderItemWarnInfoHelper();
        mWarnInfoHelper.inflate(view);

        mServiceView = view.findViewById(R.id.v_extra_service);
        mSleepingView = view.findViewById(R.id.vSleepingPlan);
        mLargeDeliveryBenefitView = view.findViewById(R.id.v_large_delivery_benefit);
        mSelfSuTag = view.findViewById(R.id.sdv_self_tag);
    }

    /**
     * Makes the remark EditText focusable, moves focus to it and asks KeyboardUtil to show the
     * keyboard. A tap anywhere in the remark area therefore starts editing.
     */
    public void leaveMessageClickToWrite() {
        mTvRightMessageContent.setFocusable(true);
        mTvRightMessageContent.setFocusableInTouchMode(true);
        mTvRightMessageContent.requestFocus();
        KeyboardUtil.showKeyboard(mTvRightMessageContent, false, 30);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.predetermine_leave_message_right:
                leaveMessageClickToWrite();
                break;
            // Only reports the tap to the listener, together with the adapter position and the
            // current item VO; the holder itself opens no picker. Nothing is sent when no listener
            // is set.
            case R.id.predetermine_delivery_right:
                if (listener != null) {
                    listener.onEventNotify("delivery_method_click", v, getAdapterPosition(), (Object) mCommodityModel.getOrderCartItemVO());
                }
                break;
            case R.id.iv_customization_info:
            case R.id.tv_customization_info: {
                // Skips creating a dialog when the previous one is still showing, so quick double
                // taps open only one.
                if (iCustomDialog != null && iCustomDialog.isShowing()) {
                    break;
                }
                iCustomDialog = DialogUtil.createCustomInfoView(context, mCustomInfo);
                iCustomDialog.show();
                TrackEvents.clickOrderConfirmOpticInfo();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Callback for a picked delivery date. It writes txt into the date field, resets the border to
     * grey, updates the saved booking info and tells the listener "date_selected" with a
     * placeholder object. It needs mBookInfo set by a refresh that had booking info.
     */
    public void onDateSelectResult(int reusltCode, Calendar date, String txt, BookTimeHourRangeVO selectHourRange) {
        TextView tvBookHint = mLLDeliveryContainer.findViewById(R.id.delivery_date);
        tvBookHint.setText(txt);
        deliveryBgControl(false);

        //处理enhance_tip
        ((TextView) mLLDeliveryContainer.findViewById(R.id.enhance_tip)).setVisibility((date == null && !mBookInfo.onlyBook) ? View.VISIBLE : View.GONE);
        // -1 means no date. The next refresh checks bookTime > 0, so this value brings back the
        // prompt text instead of a formatted date.
        mBookInfo.bookTime = date == null ? -1 : date.getTimeInMillis();
        mBookInfo.bookHourRange = selectHourRange;
        if (listener != null) {
            listener.onEventNotify("date_selected", null, getAdapterPosition(), new Object());
        }
    }

    @Override
    public boolean onEventNotify(String eventType, View view, int position, Object... data) {
        if (listener != null && data != null && data.length > 0) {
            if (data[0] instanceof SkuOrderRemarkInfo) {
                SkuOrderRemarkInfo skuOrderRemarkInfo = (SkuOrderRemarkInfo) data[0];
                leaveMsgBgControl(skuOrderRemarkInfo);
                listener.onEventNotify("date_selected", null, 0, skuOrderRemarkInfo);
            }
        }
        return true;
    }

    @Override
    public void refresh(ItemModel<CommodityModel> item) {
        CommodityModel commodityModel = item.getDataModel();
        mCommodityModel = commodityModel;
        mVBottomDivider.setVisibility(commodityModel.shouldShowLine() ? View.VISIBLE : View.GONE);
        OrderCartItemVO orderCartItemVO = commodityModel.getOrderCartItemVO();
        //商品缩略图显示
        if (!TextUtils.isEmpty(orderCartItemVO.getPicUrl())) {
            // Both sides use the same dimension, so the requested thumbnail is square. No image is
            // loaded when the URL is empty.
            int snapshotWidth = ResourceUtil.getDimensionPixelSize(R.dimen.scf_commodity_item_snapshot_size);
            int snapshotHeight = ResourceUtil.getDimensionPixelSize(R.dimen.scf_commodity_item_snapshot_size);
            String newUrl = UrlGenerator.thumbnailUrlX(orderCartItemVO.getPicUrl(), snapshotWidth, snapshotHeight, 75);
            ImageLoadHelper.loadRounded(ivCommoditySnapshot, newUrl, snapshotWidth, snapshotHeight);
        }
        //名称显示
        String prefix = orderCartItemVO.getPrefix();
        if (!TextUtils.isEmpty(prefix)) {
            // The span colors only the prefix yellow, with padding values 0 and 6dp. The name is
            // appended after the span range, so it keeps the default style.
            SpannableStringBuilder nameText = new SpannableStringBuilder(prefix);
            PaddedTextSpan.create().setTextColor(ResourceUtil.getColor(R.color.yx_yellow)).setPadding(0,
                ResourceUtil.getDimensionPixelSize(R.dimen.size_6dp)).applyTo(nameText, 0, nameText.length());
            nameText.append(orderCartItemVO.getName());
            tvCommodityInfoName.setText(nameText);
        } else {
            tvCommodityInfoName.setText(orderCartItemVO.getName());
        }
        //规格显示
        List<String> lines = orderCartItemVO.getSpecValueList();
        // Joins the specs with "; " and adds no separator after the last one. For example, ["Red",
        // "XL"] gives "Red; XL", and an empty list gives "".
        StringBuilder sb = new StringBuilder();
        for (int index = 0; index < lines.size(); ++index) {
            sb.append(lines.get(index));
            if (index != lines.size() - 1) {
                sb.append(";");
                sb.append(" ");
            }
        }
        tvCommodityInfoSpec.setText(sb.toString());
        //数量显示
        tvCommodityPurchaseInfoAmount.setText(ResourceUtil.getFormattedString(R.string.scf_commodity_multiple_format, Integer.toString(orderCartItemVO.getCount())));
        priceShowPart(orderCartItemVO);

        //左上角标显示: 专门用来图片角标显示的
        ItemTagVO recommendTag = orderCartItemVO.getTopLeftTag();
        if (recommendTag == null || TextUtils.isEmpty(recommendTag.getName())) {
            mTvLeftTopTag.setVisibility(View.GONE);
        } else {
            mTvLeftTopTag.setVisibility(View.VISIBLE);
            mTvLeftTopTag.setText(recommendTag.getName());
        }
        // 商品tag
        ItemTagVO itemTag = orderCartItemVO.getTag();
        if (itemTag == null || TextUtils.isEmpty(itemTag.getName())) {
            // For a presale item without a server tag, a local yellow presale tag is shown and a
            // feedback log entry records the missing tag.
            if (orderCartItemVO.isPresell()) {
                mTvCommodityTag.setVisibility(View.VISIBLE);
                mTvCommodityTag.setBackgroundResource(R.drawable.shape_tag_bg_style_yellow);
                mTvCommodityTag.setText(ResourceUtil.getString(R.string.sku_pre_sell));
                FeedbackLog.reportCrash("下单页-预售标签后端没返回");
            } else {
                mTvCommodityTag.setVisibility(View.GONE);
            }
        } else {
            mTvCommodityTag.setVisibility(View.VISIBLE);
            mTvCommodityTag.setText(itemTag.getName());
            mTvCommodityTag.setBackgroundResource(TagDrawableResolver.drawableForTag(itemTag));
        }

        SkuPolicyVO policyVO = orderCartItemVO.getPolicy();
        if (policyVO != null) {
            mPolicyContainer.setVisibility(View.VISIBLE);
            // styleType 0 shows only a grey, regular description and disables the container.
            // styleType 1 shows a bold tag and a bold golden description and enables the
            // container. Any other value only makes the container visible and keeps the styling
            // from the previous bind.
            int style = policyVO.styleType;
            if (style == 0) {
                mPolicyContainer.setEnabled(false);
                mTvPolicyTag.setVisibility(View.GONE);
                mTvPolicyDesc.setVisibility(View.VISIBLE);
                mTvPolicyDesc.setText(policyVO.desc);
                mTvPolicyDesc.setTypeface(Typeface.DEFAULT);
                mTvPolicyDesc.setTextColor(ResourceUtil.getColor(R.color.gray_7f));
            } else if (style == 1) {
                mPolicyContainer.setEnabled(true);
                mTvPolicyTag.setVisibility(View.VISIBLE);
                mTvPolicyDesc.setVisibility(View.VISIBLE);
                mTvPolicyTag.setText(policyVO.tag);
                mTvPolicyTag.setTypeface(Typeface.DEFAULT_BOLD);
                mTvPolicyDesc.setTypeface(Typeface.DEFAULT_BOLD);
                mTvPolicyDesc.setText(policyVO.desc);
                mTvPolicyDesc.setTextColor(ResourceUtil.getColor(R.color.golden_policy));
            }
        } else {
            mPolicyContainer.setVisibility(View.GONE);
        }

        //定金财商
        if (orderCartItemVO.getDepositPurchase() != null) {
            mDepositView.setVisibility(View.VISIBLE);
            DepositPurchaseVO depositPurchaseVO = orderCartItemVO.getDepositPurchase();
            // The raw deposit type is mapped first; the same mapping later chooses the deposit
            // variant of the delivery field.
            mDepositView.bind(depositPurchaseVO.orderDepositPurchaseVOTypeMapping(depositPurchaseVO.depositType), depositPurchaseVO.depositAmount,
                    depositPurchaseVO.balanceAmount, null, depositPurchaseVO.depositDesc, depositPurchaseVO.balanceDesc,
                    depositPurchaseVO.balanceTip, depositPurchaseVO.depositTip);
        } else {
            mDepositView.setVisibility(View.GONE);
        }

        //留言
        SkuOrderRemarkInfo remarkInfo = orderCartItemVO.getRemarkInfo();
        if (remarkInfo != null && remarkInfo.canRemark) {
            mLLLeaveMessage.setVisibility(View.VISIBLE);
            mTvLeftMessageDesc.setText(ResourceUtil.getFormattedString(R.string.oca_delivery_colon, remarkInfo.title));
            if (!TextUtils.isEmpty(remarkInfo.hint)) {
                mTvRightMessageContent.setHint(remarkInfo.hint);
            }
            // The old watcher is removed before setText, so loading the saved remark content does
            // not trigger change handling.
            if (mRemarkTextWatcher != null) {
                mTvRightMessageContent.removeTextChangedListener(mRemarkTextWatcher);
            }
            mTvRightMessageContent.setText(remarkInfo.content);
            leaveMsgBgControl(remarkInfo);
            // The focus listener is replaced on every bind and captures this bind's remarkInfo.
            // When focus is lost, it shows the icon again, puts back the hint if the field is
            // empty and rechecks the required border.
            mTvRightMessageContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        mImgRightMessageIcon.setVisibility(View.GONE);
                    } else {
                        mImgRightMessageIcon.setVisibility(View.VISIBLE);
                        String leaveMessage = mTvRightMessageContent.getText().toString().trim();
                        if (TextUtils.isEmpty(leaveMessage) && !TextUtils.isEmpty(remarkInfo.hint)) {
                            mTvRightMessageContent.setHint(remarkInfo.hint);
                        }
                        leaveMsgBgControl(remarkInfo);
                    }
                }
            });
            // The new watcher gets this holder as its notifier, so remark edits reach
            // onEventNotify.
            mRemarkTextWatcher = new DeliveryMessageTextChangedListener(mLLLeaveMessageRight, mTvRightMessageContent, mImgRightMessageIcon, orderCartItemVO, this);
            mTvRightMessageContent.addTextChangedListener(mRemarkTextWatcher);
        } else {
            mLLLeaveMessage.setVisibility(View.GONE);
        }

        //预约
        mBookInfo = orderCartItemVO.getBookInfo(); //保存配送信息
        if (mBookInfo != null && mBookInfo.canEdit) {
            mLLDeliveryContainer.setVisibility(View.VISIBLE);
            TextView tvBookStartHint = mLLDeliveryContainer.findViewById(R.id.delivery_date_desc);
            tvBookStartHint.setText(ResourceUtil.getFormattedString(R.string.oca_delivery_colon, mBookInfo.bookTitle));
            // Defaults to 0 when there is no deposit. Only a mapped value of 1 switches to the
            // deposit variant, and that path skips all date setup below.
            int depositType = 0;
            if (orderCartItemVO.getDepositPurchase() != null) {
                DepositPurchaseVO depositPurchaseVO = orderCartItemVO.getDepositPurchase();
                depositType = depositPurchaseVO.orderDepositPurchaseVOTypeMapping(depositPurchaseVO.depositType);
            }
            if (depositType == 1) {
                mLlDeliveryRightWithDeposit.setVisibility(View.VISIBLE);
                mLLDeliveryRight.setVisibility(View.GONE);
            } else {
                mLlDeliveryRightWithDeposit.setVisibility(View.GONE);
                mLLDeliveryRight.setVisibility(View.VISIBLE);

                TextView tvBookHint = mLLDeliveryContainer.findViewById(R.id.delivery_date);
                ImageView ivBookHint = mLLDeliveryContainer.findViewById(R.id.iv_delivery_date_edit);
                ivBookHint.setVisibility(View.VISIBLE);
                ivBookHint.setBackgroundResource(R.mipmap.orderform_order_ic_shipments_arrows);
                TextView enhanceTip = mLLDeliveryContainer.findViewById(R.id.enhance_tip);
                if (!TextUtils.isEmpty(mBookInfo.canBookTip)) {
                    enhanceTip.setText(mBookInfo.canBookTip);
                }
                // Three states. A saved time above 0 shows the formatted date, plus the hour range
                // if set, with no tip and a grey border. If onlyBook, a choose prompt shows with a
                // red border. Otherwise a date prompt shows with the tip visible. Example:
                // bookTime -1 with onlyBook false gives the prompt, the tip and a grey border.
                if (mBookInfo.bookTime > 0) {
                    StringBuilder showBuilder = new StringBuilder();
                    showBuilder.append(DateUtils.formatDate(mBookInfo.bookTime));
                    if (mBookInfo.bookHourRange != null) {
                        showBuilder.append(" ");
                        showBuilder.append(DeliveryChooseHourRangeItem.getHourRange(mBookInfo.bookHourRange));
                    }
                    tvBookHint.setText(showBuilder.toString());
                    enhanceTip.setVisibility(View.GONE);
                    deliveryBgControl(false);
                } else if (mBookInfo.onlyBook) {
                    tvBookHint.setText(ResourceUtil.getString(R.string.predetermine_choose_delivery_type));
                    enhanceTip.setVisibility(View.GONE);
                    deliveryBgControl(true);
                } else {
                    tvBookHint.setText(ResourceUtil.getString(R.string.predetermine_delivery_date));
                    enhanceTip.setVisibility(View.VISIBLE);
                    deliveryBgControl(false);
                }
            }
        } else {
            mLLDeliveryContainer.setVisibility(View.GONE);
        }

        //预警类型显示
        // 预警类信息显示
        mWarnInfoHelper.refresh(orderCartItemVO);

        // Each optional block below is shown and rendered only when its VO is present, and hidden
        // otherwise, so a reused holder does not keep stale blocks.
        SleepingPlanVO sleepingPlanInfo = orderCartItemVO.getSleepPlanInfo();
        if (sleepingPlanInfo == null) {
            mSleepingView.setVisibility(View.GONE);
        } else {
            mSleepingView.setVisibility(View.VISIBLE);
            mSleepingView.render(sleepingPlanInfo);
        }

        BigSizeDeliveryVO bigSizeDelivery = orderCartItemVO.getBigSizeDelivery();
        if (bigSizeDelivery != null) {
            mLargeDeliveryBenefitView.setVisibility(View.VISIBLE);
            // The page-belong value 0 is set on the VO before it is rendered.
            bigSizeDelivery.setPageBelong(0);
            mLargeDeliveryBenefitView.render(bigSizeDelivery);
        } else {
            mLargeDeliveryBenefitView.setVisibility(View.GONE);
        }

        ItemServiceInfoVO serviceInfo = orderCartItemVO.getServiceInfo();
        if (serviceInfo == null) {
            mServiceView.setVisibility(View.GONE);
        } else {
            mServiceView.setVisibility(View.VISIBLE);
            mServiceView.refresh(serviceInfo);
        }

        if (item instanceof OrderCommoditiesCommodityItem) {
            OrderCommoditiesCommodityItem orderCommoditiesCommodityItem = (OrderCommoditiesCommodityItem) item;
            // Radii are 8dp on the requested sides. Both flags round all four corners, bottom only
            // gives (0, 0, 8dp, 8dp), top only gives (8dp, 8dp, 0, 0), and neither gives all
            // zeros. Items of another type keep their current background.
            if (orderCommoditiesCommodityItem.isNeedTopCorner() && orderCommoditiesCommodityItem.isNeedBottomCorner()) {
                this.view.setBackground(new RoundRectDrawable(ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp),
                    ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp),
                    ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp),
                    ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp)));
            } else if (!orderCommoditiesCommodityItem.isNeedTopCorner() && orderCommoditiesCommodityItem.isNeedBottomCorner()) {
                this.view.setBackground(new RoundRectDrawable(0, 0,
                    ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp),
                    ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp)));
            } else if (orderCommoditiesCommodityItem.isNeedTopCorner() && !orderCommoditiesCommodityItem.isNeedBottomCorner()) {
                this.view.setBackground(new RoundRectDrawable(ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp),
                    ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp),
                    0,
                    0));
            } else {
                this.view.setBackground(new RoundRectDrawable(0, 0, 0, 0));
            }
        }

        // Only the icon of the first entry in the tag list is shown.
        if (!CollectionUtils.isEmpty(orderCartItemVO.getItemTagList())) {
            mSelfSuTag.setVisibility(View.VISIBLE);
            mSelfSuTag.setImageURI(orderCartItemVO.getItemTagList().get(0).iconUrl);
        } else {
            mSelfSuTag.setVisibility(View.GONE);
        }
        // Sent on every bind that leaves the delivery block visible, including the deposit
        // variant, with the holder view and its position.
        if (mLLDeliveryContainer.getVisibility() == View.VISIBLE && listener != null) {
            listener.onEventNotify("oc:show_predetermine", this.view, getAdapterPosition());
        }
    }
}
