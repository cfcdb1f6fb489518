/*
 * Binds one ordered item (OrderSkuVO) in the order detail list to a reused row view. The list
 * framework calls inflate once to look up child views and wire click listeners, then calls refresh
 * on each bind. refresh keeps the item in mOrderSkuVO, mBookInfo and mCustomInfoVO so that onClick
 * and showDialog act on the last bound item. Each optional section (deposit, large-delivery
 * benefit, remark, booked delivery, service, tag) is set visible or gone on every bind, so a
 * reused row does not keep an earlier item's state. Taps are forwarded to the adapter listener as
 * "onClick" events that carry a numeric code and the bound item.
 */
package com.netease.yanxuan.module.orderform.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DialogUtil;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.yanxuan.httptask.orderpay.BigSizeDeliveryVO;
import com.netease.yanxuan.module.orderform.view.DepositBuyView;
import com.netease.yanxuan.module.pay.viewholder.extraservice.ExtraServiceView;
import com.netease.talnolor.module.pay.viewholder.extraservice.LargeDeliveryBenefitView;
import com.netease.yanxuan.module.pay.viewholder.view.DeliveryChooseHourRangeItem;
import com.netease.talnolor.neimodel.CustomInfoVO;
import com.netease.talnolor.neimodel.ItemBookInfoVO;
import com.netease.talnolor.neimodel.OrderDepositPurchaseVO;
import com.netease.talnolor.neimodel.OrderSkuVO;
import com.netease.talnolor.neimodel.SkuOrderRemarkInfo;

import java.util.List;

import util.ScreenUtils2;
import app.util.NumberUtil;
import app.util.ResourceUtil;

import order.cartpromo.PaddedTextSpan;

import dialog3.PopupView;

import app.track.order.OrderDetailTracker;
import ui.image.ImageLoadHelper;
import app.util.DateUtils;
import goods.GoodsSkuUtil;
import app.util3.CollectionUtils;

/**
 * The annotation names Params, whose resId gives the row layout this holder is built from.
 */
@ViewHolderParams(params = OrderDetailCommodityInfoViewHolder.Params.class)
public class OrderDetailCommodityInfoViewHolder extends TRecycleViewHolder<OrderSkuVO> implements View.OnClickListener {

    private SimpleDraweeView sdvPic;
    private TextView tvName;
    private TextView tvAmount;
    private TextView tvPrice;
    private TextView tvCommodityInfoSpecLastLine;
    private TextView mTvStatusTag;
    private TextView mTvOriginPrice;
    private DepositBuyView mDepositView;
    private View mWarnContainer;
    /**
     * Customization info of the last bound item, which may be null. showCustomizationInfo sets it
     * and showDialog reads it when the customization text or icon is tapped.
     */
    private CustomInfoVO mCustomInfoVO;
    private TextView mTvCustomization;
    private ImageView mIvCustomization;
    private View mSplitBottom;
    private LinearLayout mLLDelivery;
    private LinearLayout mLLLeaveMessage;
    private LinearLayout mLLLeaveMessageRight;

    private EditText mTvRightMessageContent;
    private ImageView mImgRightMessageIcon;
    private TextView mTvLeftMessageDesc;
    private LinearLayout mLLRightDelivery;
    private LinearLayout mLLRightDeliveryWithDeposit;
    private TextView mTopLeftFlag;
    /**
     * Last non-null item passed to refresh, and null until then. onClick sends it with its events
     * and writes the remark text into it.
     */
    private OrderSkuVO mOrderSkuVO;
    /**
     * Dialog that is showing or was last shown; showDialog checks it so a second tap does not open
     * another one while it is visible.
     */
    private PopupView mDialog;
    private ExtraServiceView mServiceView;
    private LargeDeliveryBenefitView mLargeDeliveryBenefitView;
    private SimpleDraweeView mSelfSpTag;
    //辅助数据 预定时间
    private ItemBookInfoVO mBookInfo;

    /**
     * Supplies the layout resource id for this row.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_orderform_commodity_item;
        }
    }

    public OrderDetailCommodityInfoViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    /**
     * Runs before any refresh. It caches child views and makes this holder the click listener for
     * the row body, the booked-delivery block and the customization text and icon. The remark
     * container's listener is set in refresh instead, because it depends on whether the remark is
     * editable.
     */
    @Override
    public void inflate() {
        // This row always uses the full-width divider; the half-width one stays hidden.
        view.findViewById(R.id.divider_half).setVisibility(View.GONE);
        view.findViewById(R.id.divider_full).setVisibility(View.VISIBLE);
        sdvPic = (SimpleDraweeView) view.findViewById(R.id.commodity_snapshot_iv);
        tvName = (TextView) view.findViewById(R.id.commodity_info_name_tv);
        tvCommodityInfoSpecLastLine = (TextView) view.findViewById(R.id.commodity_info_spec_tv_lastline);
        tvAmount = (TextView) view.findViewById(R.id.commodity_purchase_info_amount_tv);
        tvPrice = (TextView) view.findViewById(R.id.commodity_purchase_info_price_tv);
        view.findViewById(R.id.ll_commodity_item).setOnClickListener(this);
        mTvStatusTag = (TextView) view.findViewById(R.id.commodity_status_tag_tv);
        mTvOriginPrice = (TextView) view.findViewById(R.id.commodity_purchase_info_origin_price);
        // setFlags replaces every paint flag, so anti-aliasing is set together with strike-through
        // to keep the original price smooth.
        mTvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mDepositView = (DepositBuyView) view.findViewById(R.id.deposit_view);
        mWarnContainer = view.findViewById(R.id.warn_info_container);
        // refresh never changes this container, so it stays hidden for every item.
        mWarnContainer.setVisibility(View.GONE);
        mTvCustomization = (TextView) view.findViewById(R.id.tv_customization_info);
        mIvCustomization = (ImageView) view.findViewById(R.id.iv_customization_info);
        mSplitBottom = view.findViewById(R.id.commodity_real_item_margin_bottom);
        mLLDelivery = (LinearLayout) view.findViewById(R.id.predetermine_delivery);
        mLLDelivery.setOnClickListener(this);
        mLLRightDelivery = (LinearLayout) view.findViewById(R.id.predetermine_delivery_right);
        mLLRightDeliveryWithDeposit = (LinearLayout) view.findViewById(R.id.predetermine_delivery_right_with_deposit);
        mTopLeftFlag = (TextView) view.findViewById(R.id.commodity_rec_tag_tv);
        mTvCustomization.setOnClickListener(this);
        mIvCustomization.setOnClickListener(this);
        mLLLeaveMessageRight = (LinearLayout) view.findViewById(R.id.predetermine_leave_message_right);
        mTvRightMessageContent = (EditText) view.findViewById(R.id.tv_delivery_leave_message_content);
        mLLLeaveMessage = (LinearLayout) view.findViewById(R.id.predetermine_leave_message);
        mTvLeftMessageDesc = (TextView) view.findViewById(R.id.tv_delivery_leave_message_type_desc);
        mImgRightMessageIcon = (ImageView) view.findViewById(R.id.iv_delivery_leave_message_edit);
        // The remark field cannot take focus, so it is never edited in place; editing goes through
        // the container tap that onClick forwards.
        mTvRightMessageContent.setFocusable(false);
        mTvRightMessageContent.setFocusableInTouchMode(false);
        mServiceView = view.findViewById(R.id.v_extra_service);
        mLargeDeliveryBenefitView = view.findViewById(R.id.v_large_delivery_benefit);
        mSelfSpTag = view.findViewById(R.id.sdv_self_tag);
    }

    /**
     * With a null model this returns before touching any view, so the row keeps what the previous
     * bind showed. Otherwise each section is set visible or gone on every call.
     */
    @Override
    public void refresh(ItemModel<OrderSkuVO> holderData) {
        OrderSkuVO orderDetailCommodityInfo = holderData.getDataModel();
        if (orderDetailCommodityInfo == null) {
            return;
        }
        // onClick needs the bound item: it sends it with each forwarded event and writes the
        // remark text into it.
        mOrderSkuVO = orderDetailCommodityInfo;

        //加载图片
        int size = ResourceUtil.getDimensionPixelSize2(R.dimen.scf_commodity_item_snapshot_size);
        // Asks for a square thumbnail whose width and height both equal the snapshot dimension,
        // then loads it with rounded corners at that same size.
        String url = UrlGenerator.thumbnailUrlX(orderDetailCommodityInfo.getPicUrl(),
                size,
                ResourceUtil.getDimensionPixelSize2(R.dimen.scf_commodity_item_snapshot_size),
                75);

        ImageLoadHelper.loadRounded(sdvPic, url, ResourceUtil.getDimensionPixelSize2(R.dimen.scf_commodity_item_snapshot_size),
                ResourceUtil.getDimensionPixelSize2(R.dimen.scf_commodity_item_snapshot_size));


        //商品名称
        String prefix = orderDetailCommodityInfo.getPrefix();
        // The span covers only the prefix range, from 0 to the prefix length, and is applied
        // before the name is appended. So only the prefix is yellow and padded, and the name that
        // follows is plain text.
        if (!TextUtils.isEmpty(prefix)) {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(prefix);
            PaddedTextSpan.create().setTextColor(
                    ResourceUtil.getColor2(R.color.yx_yellow)).setPadding(0, ResourceUtil.getDimensionPixelSize2(R.dimen.size_6dp)).applyTo(stringBuilder, 0, stringBuilder.length());
            stringBuilder.append(orderDetailCommodityInfo.getName());
            tvName.setText(stringBuilder);
        } else {
            tvName.setText(orderDetailCommodityInfo.getName());
        }

        //规格
        List<String> specValue = orderDetailCommodityInfo.getSpecValueList();
        tvCommodityInfoSpecLastLine.setText(GoodsSkuUtil.joinWithSemicolon(specValue));

        //价格
        if (TextUtils.isEmpty(orderDetailCommodityInfo.getShowActualPrice())) {
            // Without a display string, the price is formatted from getActualPrice: type 7 uses
            // the exchange-price format and every other type uses the money format. A non-empty
            // getShowActualPrice is shown exactly as given.
            tvPrice.setText(
                    ResourceUtil.getFormattedString((orderDetailCommodityInfo.getType() != 7 ?
                                    R.string.chinese_money_formatter
                                    : R.string.oda_order_exchange_price_format),
                            orderDetailCommodityInfo.getActualPrice()));
        } else {
            tvPrice.setText(orderDetailCommodityInfo.getShowActualPrice());
        }

        //数量
        tvAmount.setText(ResourceUtil.getFormattedString(R.string.oda_commodity_count_formatter, orderDetailCommodityInfo.getCount()));

        if (orderDetailCommodityInfo.isPresell()) {
            mTvStatusTag.setVisibility(View.VISIBLE);
            mTvStatusTag.setText(R.string.sku_pre_sell);
            mTvStatusTag.setBackgroundResource(R.drawable.shape_tag_bg_style_yellow);
        } else {
            // 其他时候商品不需要展示 tag
            mTvStatusTag.setVisibility(View.GONE);
        }

        OrderDepositPurchaseVO depositPurchase = orderDetailCommodityInfo.getOrderDepositPurchase();
        if (depositPurchase != null) {
            mDepositView.setVisibility(View.VISIBLE);
            OrderDepositPurchaseVO vo = orderDetailCommodityInfo.getOrderDepositPurchase();
            // Hands the deposit and balance amounts, pay time, descriptions and tips to the
            // deposit view to render.
            mDepositView.bind(vo.depositType, vo.depositAmount,
                    vo.balanceAmount, vo.depositPayTime, vo.depositDesc,
                    vo.balanceDesc, vo.balanceTip, vo.depositTip);
        } else {
            mDepositView.setVisibility(View.GONE);
        }

        BigSizeDeliveryVO bigSizeDeliveryQaVO = orderDetailCommodityInfo.getBigSizeDelivery();
        if (bigSizeDeliveryQaVO != null) {
            // Page value 1 is written into the model object itself before render, so the value
            // stays on the item after this bind.
            bigSizeDeliveryQaVO.setPageBelong(1);
            mLargeDeliveryBenefitView.setVisibility(View.VISIBLE);
            mLargeDeliveryBenefitView.render(bigSizeDeliveryQaVO);
        } else {
            mLargeDeliveryBenefitView.setVisibility(View.GONE);
        }
        SkuOrderRemarkInfo remarkInfo = orderDetailCommodityInfo.getRemarkInfo();
        // The remark section appears only when remark info exists. The title goes into the title
        // format, and the content and hint go into the display-only field.
        if (remarkInfo == null) {
            mLLLeaveMessage.setVisibility(View.GONE);
        } else {
            mLLLeaveMessage.setVisibility(View.VISIBLE);
            mTvLeftMessageDesc.setText(ResourceUtil.getFormattedString(R.string.oda_leave_message_title, remarkInfo.title));
            mTvRightMessageContent.setText(remarkInfo.content);
            mTvRightMessageContent.setHint(remarkInfo.hint);
            // The cursor is hidden because the field is used only to show the text.
            mTvRightMessageContent.setCursorVisible(false);
            // Editable remarks get the click listener, the edit icon and a bordered background;
            // non-editable ones clear all three. Both branches are needed because a reused row may
            // have held an editable remark before.
            if (remarkInfo.canEdit) {
                mLLLeaveMessageRight.setOnClickListener(this);
                mImgRightMessageIcon.setVisibility(View.VISIBLE);
                mLLLeaveMessageRight.setBackground(ResourceUtil.getDrawable2(R.drawable.shape_stroke_d9_line_2radius_white_bg));

            } else {
                mLLLeaveMessageRight.setOnClickListener(null);
                mImgRightMessageIcon.setVisibility(View.GONE);
                mLLLeaveMessageRight.setBackground(null);
            }
        }

        //处理显示零售价
        if (!TextUtils.isEmpty(orderDetailCommodityInfo.getShowRetailPrice())) {
            // Original price order: a non-empty display string wins. Otherwise the numeric retail
            // price is shown only when it differs from the actual price, e.g. retail 99.0 against
            // actual 79.0 shows 99.0 struck through, while equal values hide the view.
            mTvOriginPrice.setVisibility(View.VISIBLE);
            mTvOriginPrice.setText(orderDetailCommodityInfo.getShowRetailPrice());
        } else if (!NumberUtil.doubleEquals(orderDetailCommodityInfo.getRetailPrice(), orderDetailCommodityInfo.getActualPrice())) {
            mTvOriginPrice.setVisibility(View.VISIBLE);
            mTvOriginPrice.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter,
                    orderDetailCommodityInfo.getRetailPrice()));
        } else {
            mTvOriginPrice.setVisibility(View.GONE);
        }

        // The book info is kept in a field, and whether it exists alone decides if the
        // delivery-date block is shown.
        mBookInfo = orderDetailCommodityInfo.getBookInfo();
        if (mBookInfo != null) {
            mLLDelivery.setVisibility(View.VISIBLE);
            TextView tvDeliveryDesc = (TextView) mLLDelivery.findViewById(R.id.delivery_date_desc);
            tvDeliveryDesc.setText(ResourceUtil.getFormattedString(R.string.oda_leave_message_title, mBookInfo.bookTitle));
            // Deposit type is 0 when there is no deposit object. Types 1 and 2 switch to the
            // deposit variant of the right-hand block and skip the date, tip and edit setup below.
            int depositType = orderDetailCommodityInfo.getOrderDepositPurchase() != null ?
                    orderDetailCommodityInfo.getOrderDepositPurchase().depositType : 0;
            if (depositType == 1 || depositType == 2) {
                mLLRightDeliveryWithDeposit.setVisibility(View.VISIBLE);
                mLLRightDelivery.setVisibility(View.GONE);
            } else {
                mLLRightDeliveryWithDeposit.setVisibility(View.GONE);
                mLLRightDelivery.setVisibility(View.VISIBLE);
                TextView tvDeliveryDate = (TextView) mLLDelivery.findViewById(R.id.delivery_date);
                // A bookTime above 0 counts as a chosen date. It is shown with the hour range when
                // one exists and as the date alone otherwise; 0 or less shows the placeholder
                // text.
                if (mBookInfo.bookTime > 0) {
                    if (mBookInfo.bookHourRange != null) {
                        tvDeliveryDate.setText(ResourceUtil.getFormattedString(R.string.oda_delivery_time_with_hour, DateUtils.formatDate(mBookInfo.bookTime),
                                DeliveryChooseHourRangeItem.getHourRange(mBookInfo.bookHourRange)));
                    } else {
                        tvDeliveryDate.setText(DateUtils.formatDate(mBookInfo.bookTime));
                    }
                } else {
                    tvDeliveryDate.setText(ResourceUtil.getString2(R.string.predetermine_delivery_date));
                }

                ImageView imageView = (ImageView) mLLDelivery.findViewById(R.id.iv_delivery_date_edit);
                TextView tvTip = (TextView) mLLDelivery.findViewById(R.id.enhance_tip);
                tvTip.setText(mBookInfo.canBookTip);
                // An editable booking shows the edit icon and makes the block clickable, and shows
                // the tip only while no date is chosen (bookTime <= 0). A non-editable booking
                // hides the icon and tip and turns off clicks.
                if (mBookInfo.canEdit) {
                    imageView.setVisibility(View.VISIBLE);
                    if (mBookInfo.bookTime > 0) {
                        tvTip.setVisibility(View.GONE);
                    } else {
                        tvTip.setVisibility(View.VISIBLE);
                    }
                    mLLDelivery.setClickable(true);
                    mLLRightDelivery.setBackground(ResourceUtil.getDrawable2(R.drawable.shape_stroke_d9_line_2radius_white_bg));
                } else {
                    imageView.setVisibility(View.GONE);
                    mLLDelivery.setClickable(false);
                    mLLRightDelivery.setBackground(null);
                    tvTip.setVisibility(View.GONE);
                }
            }
        } else {
            mLLDelivery.setVisibility(View.GONE);
        }
        if (orderDetailCommodityInfo.getTopLeftTag() != null) {
            mTopLeftFlag.setVisibility(View.VISIBLE);
            String text = orderDetailCommodityInfo.getTopLeftTag().getName();
            mTopLeftFlag.setText(text);
        } else {
            mTopLeftFlag.setVisibility(View.GONE);
        }
        showCustomizationInfo(orderDetailCommodityInfo.getCustomInfo());
        // This must run after the price and amount texts are set, because it measures those two
        // views to size the name column.
        updateMaxWidth();

        //商品间分割线设置左右边距
        if (orderDetailCommodityInfo.isSplitMarginLeftRight()) {
            // Margins are applied when the flag is set and reset otherwise.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.findViewById(R.id.divider_full).getLayoutParams();
            layoutParams.setMargins(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin), 0, ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin), 0);
            view.findViewById(R.id.divider_full).setLayoutParams(layoutParams);
        } else {
            // The divider's layout params stay with the reused view, so zero margins here undo
            // margins left by an earlier bind of a flagged item.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.findViewById(R.id.divider_full).getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            view.findViewById(R.id.divider_full).setLayoutParams(layoutParams);
        }

        // The listener gets event_show_predetermine on every bind that leaves the delivery block
        // visible, including repeat binds of the same row.
        if (mLLDelivery.getVisibility() == View.VISIBLE) {
            if (listener != null) {
                listener.onEventNotify("event_show_predetermine", view, getAdapterPosition());
            }
        }
        //无论如何都显示
        mSplitBottom.setVisibility(View.VISIBLE);
        //服务信息展示
        if (orderDetailCommodityInfo.getServiceInfo() == null) {
            mServiceView.setVisibility(View.GONE);
        } else {
            mServiceView.setVisibility(View.VISIBLE);
            mServiceView.refresh(orderDetailCommodityInfo.getServiceInfo());
        }
        //商品包含自营标识
        if (!CollectionUtils.isEmpty(orderDetailCommodityInfo.getItemTagList())) {
            // Only the first tag's icon is shown, even when the list holds more than one.
            mSelfSpTag.setVisibility(View.VISIBLE);
            mSelfSpTag.setImageURI(orderDetailCommodityInfo.getItemTagList().get(0).iconUrl);
        } else {
            mSelfSpTag.setVisibility(View.GONE);
        }
        //商品批次打标
        if (!orderDetailCommodityInfo.hasShowMarked) {
            // hasShowMarked is stored on the model, so the exposure is tracked once per item
            // object rather than once per bind. Binding the same object again after scrolling
            // sends nothing.
            OrderDetailTracker.showBoughtItem(orderDetailCommodityInfo.getItemId(), orderDetailCommodityInfo.commoditiesSeq);
            orderDetailCommodityInfo.hasShowMarked = true;
        }
    }

    /**
     * Caps the name and spec width at the screen width minus the fixed left part (snapshot, gap to
     * the name and three margins) minus the wider of the amount and price texts. E.g. a 1080 px
     * screen, a 300 px fixed part and a 200 px price beside a 120 px amount give 1080 - 300 - 200
     * = 580 px.
     */
    private void updateMaxWidth() {
        int preNamePadding = ResourceUtil.getDimensionPixelSize2(R.dimen.scf_commodity_item_snapshot_size) +
                ResourceUtil.getDimensionPixelSize2(R.dimen.scf_commodity_item_snapshot_left_to_name) +
                3 * ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin);
        //获取价格和数量的最大值
        tvAmount.measure(0, 0);
        tvPrice.measure(0, 0);
        // Both views were measured with spec 0, which is UNSPECIFIED mode, so these are their
        // natural text widths whatever the current layout is.
        int maxPadding = Math.max(tvAmount.getMeasuredWidth(), tvPrice.getMeasuredWidth());
        int maxTextWidth = ScreenUtils2.getScreenWidth() - preNamePadding - maxPadding;
        tvName.setMaxWidth(maxTextWidth);
        tvCommodityInfoSpecLastLine.setMaxWidth(maxTextWidth);
    }

    /**
     * Keeps the info for showDialog and shows the customization text and icon only when it is
     * non-null.
     */
    private void showCustomizationInfo(CustomInfoVO customInfoVO) {
        mCustomInfoVO = customInfoVO;
        if (customInfoVO != null) {
            mTvCustomization.setVisibility(View.VISIBLE);
            mIvCustomization.setVisibility(View.VISIBLE);
        } else {
            mTvCustomization.setVisibility(View.GONE);
            mIvCustomization.setVisibility(View.GONE);
        }
    }

    /**
     * Routes taps by view id. The row body, the delivery block and the editable remark send an
     * "onClick" event with codes 212, 215 and 217 and the bound item; the customization text or
     * icon opens the dialog. Other ids do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_customization_info:
            case R.id.iv_customization_info:
                showDialog();
                break;
            case R.id.predetermine_leave_message_right:
                if (mOrderSkuVO == null) {
                    return;
                }
                // The field's current text is copied into the model before notifying, so the
                // receiver gets the remark as it is shown.
                mOrderSkuVO.setLeaveMessage(mTvRightMessageContent.getText().toString());
                if (listener != null) {
                    listener.onEventNotify("onClick", view, getAdapterPosition(),
                            217, mOrderSkuVO);
                }
                break;
            case R.id.predetermine_delivery:
                // The booking tap is tracked before forwarding, even when no listener is set.
                OrderDetailTracker.clickBookTime();
                if (listener != null) {
                    listener.onEventNotify("onClick", view, getAdapterPosition(),
                            215, mOrderSkuVO);
                }
                break;
            case R.id.ll_commodity_item:
                if (listener != null) {
                    listener.onEventNotify("onClick", view,
                            getAdapterPosition(), 212, mOrderSkuVO);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The dialog is built from mCustomInfoVO, so it shows the customization of the item currently
     * bound to this row.
     */
    private void showDialog() {
        // This returns when a dialog is still showing. In every other case a new dialog is
        // created and stored in mDialog.
        if (mDialog != null && mDialog.isShowing()) {
            return;
        }
        mDialog = DialogUtil.createCustomInfoView(context, mCustomInfoVO);
        mDialog.show();
    }
}
