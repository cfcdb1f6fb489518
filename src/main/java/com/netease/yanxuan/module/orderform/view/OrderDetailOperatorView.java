/*
 * Drives the bottom action bar of an order detail screen: a payable amount, pay, cancel, urge,
 * delete and gift-share buttons, and a paying label. bind stores the order and listener, sets each
 * control from the order, and ends with updateVisibility so the bar hides when nothing in it is
 * shown. onIntercept is the countdown callback that rewrites or hides the pay button from the
 * stored order; bind also calls it once straight away. Clicks go to the listener as numeric codes,
 * except the gift button, which opens a dialog whose click starts a share. A hint bubble under the
 * gift button depends on a global flag that is cleared whenever the bubble is dismissed.
 */
package com.netease.yanxuan.module.orderform.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import events.EventNotifier;

import com.netease.yanxuan.R;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.httptask.orderform.OrderDetailInfoVO;
import com.netease.talnolor.neimodel.AppShareVO;
import com.netease.talnolor.share.ShareFrom;
import com.netease.yanxuan.common.yanxuan.util.share.model.ShareUrlParamsModel;
import com.netease.yanxuan.common.yanxuan.util.share.view.FragmentShareActivity;

import app.util.ResourceUtil;
import app.util.CountDownManager;
import app.orderflow.RedEnvelopeShareListener;
import app.dialog2.DialogUtils;
import app.order.OrderDetailLayoutUtils;
import app.track.order.OrderDetailTracker;
import app.ui.dialog2.DialogUtil;
import app.track.ClickHookAspect;
import app.track.TrackEvents;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class OrderDetailOperatorView extends FrameLayout implements View.OnClickListener, CountDownManager.CountDownListener, DialogUtils.DialogClickListener {
    public Button payButton;
    public Button cancelButton;
    /**
     * Kept from the last bind for clicks, countdown ticks and the share dialog; null until bind
     * runs.
     */
    public OrderDetailInfoVO orderInfo;
    public EventNotifier eventListener;
    public Button urgeButton;
    public Button deleteButton;
    /**
     * Makes the order-manage exposure report fire once per view instance, however many times bind
     * runs.
     */
    public boolean urgeTipReported;

    public TextView priceTitleView;
    public TextView priceValueView;
    public TextView payingView;
    public Button getGiftButton;
    /**
     * Captured when the gift button is clicked and read back in onDialogClick.
     */
    public AppShareVO shareInfo;
    public PopupWindow giftPopup;

    public OrderDetailOperatorView(Context context) {
        this(context, null);
    }

    public OrderDetailOperatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Clears the global flag even when no bubble is showing, so after the first dismissal later
     * binds stop creating the bubble.
     */
    public final void dismissGiftPopup() {
        if (giftPopup != null && giftPopup.isShowing()) {
            giftPopup.dismiss();
        }
        GlobalInfo.setOrderGiftShareTipNeedShow(false);
    }

    public void bind(OrderDetailInfoVO orderInfo, EventNotifier eventListener) {
        this.orderInfo = orderInfo;
        this.eventListener = eventListener;
        // The amount text is filled in on every bind, even when the next branch hides it.
        priceValueView.setText(String.format(ResourceUtil.getString(R.string.chinese_money_formatter), orderInfo.getActualPrice()));
        if (orderInfo.isPayOption()) {
            priceTitleView.setText(ResourceUtil.getString(R.string.oda_should_payment_title));
            priceTitleView.setVisibility(VISIBLE);
            priceValueView.setVisibility(VISIBLE);
        } else {
            priceTitleView.setVisibility(GONE);
            priceValueView.setVisibility(GONE);
        }
        //分享得礼按钮配置
        if (orderInfo.getShareInfo() != null) {
            getGiftButton.setVisibility(VISIBLE);
            // A button name from the order switches to the image-background style with no icon.
            // Without a name, the default label gets a coupon icon.
            if (!TextUtils.isEmpty(orderInfo.getShareBtnName())) {
                getGiftButton.setText(orderInfo.getShareBtnName());
                getGiftButton.setCompoundDrawables(null, null, null, null);
                getGiftButton.setCompoundDrawablePadding(0);
                getGiftButton.setBackground(ResourceUtil.getDrawable2(R.mipmap.orderform_btn_gift_bg));
                getGiftButton.setPadding(ResourceUtil.getDimensionPixelSize2(R.dimen.size_6dp), 0, ResourceUtil.getDimensionPixelSize2(R.dimen.size_6dp), 0);
                getGiftButton.setTextColor(ResourceUtil.getColor2(R.color.package_status_get_coupon_color));
            } else {
                getGiftButton.setText(ResourceUtil.getString(R.string.oda_get_gift));
                Drawable drawable = ResourceUtil.getDrawable2(R.mipmap.all_coupons_ic_nor);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so they are
                // set to its minimum size here.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                getGiftButton.setCompoundDrawables(drawable, null, null, null);
                getGiftButton.setTextColor(ResourceUtil.getColor2(R.color.package_status_get_coupon_color));
            }
            // 显示气泡提示
            if (GlobalInfo.isOrderGiftShareTipNeedShow()) {
                // Any earlier bubble is closed first, so repeated binds do not stack windows.
                if (giftPopup != null && giftPopup.isShowing()) {
                    giftPopup.dismiss();
                }
                View popupView = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_order_get_gift, null, false);
                // The bubble is non-focusable and has a transparent background, and it is anchored
                // below the gift button.
                giftPopup = new PopupWindow(popupView, ResourceUtil.getDimensionPixelSize2(R.dimen.share_get_order_popup_window_width), ResourceUtil.getDimensionPixelSize2(R.dimen.share_get_order_popup_window_height), false);
                giftPopup.setBackgroundDrawable(new ColorDrawable(0));
                giftPopup.showAsDropDown(getGiftButton);
            }
        } else {
            getGiftButton.setVisibility(GONE);
        }
        //支付按钮处理
        if (orderInfo.isPayOption() && !orderInfo.isPaying()) {
            if (orderInfo.isPayEnable()) {
                payButton.setVisibility(VISIBLE);
                payButton.setText(ResourceUtil.getString(R.string.oda_pay_order_form));
                payButton.setEnabled(true);
                // Runs the countdown logic right away, so the button shows its time text without
                // waiting for the first tick.
                onIntercept(0);
            } else {
                payButton.setVisibility(VISIBLE);
                payButton.setText(ResourceUtil.getString(R.string.oda_wait_pay_order_form));
                // Disabled with a waiting label; onIntercept is not called in this case.
                payButton.setEnabled(false);
            }
        } else {
            if (orderInfo.getPinOrderShareButton() != null) {
                payButton.setVisibility(VISIBLE);
                payButton.setText(orderInfo.getPinOrderShareButton().buttonDesc);
                payButton.setEnabled(true);
                onIntercept(0);
            } else {
                payButton.setVisibility(GONE);
            }
        }
        //处方单 问诊费
        if (orderInfo.getPrescriptionInfoVO() != null && orderInfo.getPrescriptionInfoVO().getNeedInquiry()) {
            // Example: 3725000 ms gives 3725 s, which splits into 1 h, 2 min and 5 s and uses the
            // extended format. 59000 ms gives 0 h, 0 min and 59 s and uses the short format.
            // Anything under 1000 ms gives all zeros.
            long sec = orderInfo.getRemainTime() / 1000;
            long hour = sec / 3600;
            long minute = (sec % 3600) / 60;
            long second = ((sec % 3600) % 60);
            // Whole hours count too, so 7200 s still shows a countdown.
            if (orderInfo.getRemainTime() > 0 &&
                    (hour > 0 || second > 0 || minute > 0)) {
                if (hour > 0) {
                    payButton.setText(ResourceUtil.getFormattedString(R.string.mofa_pay_left_time_patientb_extended_formatter,
                            hour, minute, second));
                } else {
                    payButton.setText(ResourceUtil.getFormattedString(R.string.mofa_pay_left_time_patienta_formatter,
                            minute, second));
                }
            } else {
                // When time is up, a pin-share label set above is kept; otherwise the continue
                // label replaces the pay text.
                if (orderInfo.getPinOrderShareButton() == null) {
                    payButton.setText(R.string.mofa_pay_left_time_patientb_continue);
                }
            }
        }
        //取消按钮
        if (1 == orderInfo.getCancelPayedStatus()) {
            cancelButton.setVisibility(VISIBLE);
            cancelButton.setText(orderInfo.getType() != 6 ?
                    ResourceUtil.getString(R.string.oda_cancel_order_form) :
                    ResourceUtil.getString(R.string.oda_cancel_layaway_virtual_order_form));
        } else if (2 == orderInfo.getCancelPayedStatus()) {
            payButton.setVisibility(GONE);
            cancelButton.setVisibility(VISIBLE);
            cancelButton.setText(ResourceUtil.getString(R.string.oda_cancel_order_form_schedule));
        } else if (orderInfo.isCancelOption()) {
            cancelButton.setVisibility(VISIBLE);
            cancelButton.setText(ResourceUtil.getString(R.string.oda_cancel_order_form));
        } else {
            cancelButton.setVisibility(GONE);
        }
        //催单按钮
        if (orderInfo.isUrgeOption()) {
            urgeButton.setVisibility(VISIBLE);
        } else {
            urgeButton.setVisibility(GONE);
        }
        if (orderInfo.isDeleteOption()) {
            deleteButton.setVisibility(VISIBLE);
            deleteButton.setText(ResourceUtil.getString(R.string.oda_delete_order_form));
        } else {
            deleteButton.setVisibility(GONE);
        }
        // Applied last, so a paying order hides pay, cancel, delete and price whatever the
        // branches above chose; urge and gift keep their settings.
        if (orderInfo.isPaying()) {
            payButton.setVisibility(GONE);
            deleteButton.setVisibility(GONE);
            cancelButton.setVisibility(GONE);
            priceTitleView.setVisibility(GONE);
            priceValueView.setVisibility(GONE);
            payingView.setVisibility(VISIBLE);
        } else {
            payingView.setVisibility(GONE);
        }
        // Reported with the urge button's current text.
        if (!urgeTipReported) {
            OrderDetailTracker.showOrderManage(urgeButton.getText().toString());
            urgeTipReported = true;
        }
        // Must follow all child visibility changes, because it reads them to decide whether the
        // whole bar shows.
        updateVisibility();

    }

    /**
     * AspectJ static description of onClick, built once when the class loads and reused to create
     * a join point on every click.
     */
    public static JoinPoint.StaticPart clickJoinPoint;
    static {
        initClickJoinPoint();
    }
    public static void initClickJoinPoint() {
        Factory factory = new Factory("OrderDetailOperatorView.java", OrderDetailOperatorView.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.orderform.view.OrderDetailOperatorView", "android.view.View", "v", "", "void"), 238);
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_order_detail_order_operator, this, true);
        payButton = findViewById(R.id.btn_oda_pay_order);
        cancelButton = findViewById(R.id.btn_oda_cancel_order);
        urgeButton = findViewById(R.id.btn_order_urge_order);
        deleteButton = findViewById(R.id.btn_oda_delete_order);
        getGiftButton = findViewById(R.id.btn_oda_get_gift);

        priceTitleView = findViewById(R.id.tv_oda_price_title);
        priceValueView = findViewById(R.id.tv_oda_price_value);

        payingView = findViewById(R.id.tv_oda_is_paying);

        payButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        urgeButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        getGiftButton.setOnClickListener(this);
    }

    /**
     * 更新显示模式
     */
    public final void updateVisibility() {
        // Returns on the first child found VISIBLE. Only when all eight children are INVISIBLE or
        // GONE does the bar itself become GONE.
        final int visibility = VISIBLE;
        View[] children = new View[]{
                payButton,
                cancelButton,
                deleteButton,
                priceValueView,
                priceTitleView,
                payingView,
                getGiftButton,
                urgeButton};

        for (View child : children) {
            if (visibility == child.getVisibility()) {
                setVisibility(VISIBLE);
                return;
            }
        }
        setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        // The click hook receives every click before the null-listener check, so it runs even when
        // nothing else happens.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        ClickHookAspect.getInstance().onClick(joinPoint);
        if (eventListener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_oda_pay_order) {
            if (orderInfo == null) {
                return;
            }
            // A pin-share button with time left sends code 185 with its target URL. Otherwise code
            // 199 is sent, including after the pin countdown has ended.
            if (orderInfo.getPinOrderShareButton() != null && orderInfo.getPinOrderShareButton().remainTime > 0) {
                eventListener.onEventNotify("onClick",
                        v,
                        0,
                        185, orderInfo.getPinOrderShareButton().targetUrl);
            } else {
                eventListener.onEventNotify("onClick",
                        v,
                        0,
                        199);
            }
        } else if (id == R.id.btn_oda_cancel_order) {
            if (orderInfo == null) {
                return;
            }
            // Code 206 from the helper is forwarded as is; any other value is sent as an extra
            // argument under code 186.
            int commentCode = OrderDetailLayoutUtils.getCommentEntryType(orderInfo.getCancelPayedStatus(), orderInfo.isCancelOption());
            if (commentCode == 206) {
                eventListener.onEventNotify("onClick",
                        v,
                        0,
                        commentCode);
            } else {
                eventListener.onEventNotify("onClick",
                        v,
                        0,
                        186, commentCode);
            }
        } else if (id == R.id.btn_oda_delete_order) {
            // Delete (200) and urge (187) send no order data and do not read orderInfo.
            eventListener.onEventNotify("onClick",
                    v,
                    0,
                    200);
        } else if (id == R.id.btn_order_urge_order) {
            if (eventListener != null) {
                eventListener.onEventNotify("onClick", v, 0, 187);
            }
        } else if (id == R.id.btn_oda_get_gift) {
            //分享领取礼包
            dismissGiftPopup();
            if (orderInfo.getShareInfo() != null) {
                shareInfo = orderInfo.getShareInfo();
                // This view is the dialog's click listener, so the dialog result arrives in
                // onDialogClick.
                DialogUtil.showGetGiftDialog(getContext(), orderInfo.getShareInfo().getDialogInfo(), this);
                OrderDetailTracker.clickOrderManageFromView(v);
                TrackEvents.showGiftCoupon();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Closes the bubble so it does not outlive the view's window.
        dismissGiftPopup();
    }

    @Override
    public boolean onDialogClick(AlertDialog alertDialog, int i, int type) {
        if (getContext() instanceof Activity && shareInfo != null) {
            ShareUrlParamsModel shareUrlParamsModel = new ShareUrlParamsModel();
            shareUrlParamsModel.setShareUrl(shareInfo.getTargetUrl());
            shareUrlParamsModel.setTitle(shareInfo.getTitle());
            shareUrlParamsModel.setContent(shareInfo.getContent());
            shareUrlParamsModel.setImageUrl(shareInfo.getIconUrl());
            if (getContext() instanceof Activity && orderInfo != null) {
                FragmentShareActivity.shareUrl((Activity) getContext(), shareUrlParamsModel, new RedEnvelopeShareListener(orderInfo.getId(),OrderDetailOperatorView.class.getSimpleName()), ShareFrom.SHARE_FROM_PAY_COMPLETE);
            }
            OrderDetailTracker.clickGiftCoupon();
        }
        return true;
    }

    @Override
    public void onIntercept(long time) {
        // The pay button is shown only for an order that is not paying and is either payable or
        // has a pin-share button. Otherwise it is hidden and nothing else is updated.
        if (orderInfo != null && !orderInfo.isPaying() && (orderInfo.isPayOption() || orderInfo.getPinOrderShareButton() != null)) {
            if (payButton.getVisibility() != VISIBLE) {
                payButton.setVisibility(VISIBLE);
            }
        } else {
            if (payButton.getVisibility() != GONE) {
                payButton.setVisibility(GONE);
            }
            return;
        }
        // Payable orders count down the order's own remaining time; otherwise the pin-share
        // button's time is used, or 0.
        long remainTime = orderInfo.isPayOption() ? orderInfo.getRemainTime() : (orderInfo.getPinOrderShareButton() != null ? orderInfo.getPinOrderShareButton().remainTime : 0);
        long sec = remainTime / 1000;
        long hour = sec / 3600;
        long minute = (sec % 3600) / 60;
        long second = ((sec % 3600) % 60);
        // This branch returns early, so the plain pay and pin-share texts below never overwrite
        // its label.
        if (orderInfo.getPrescriptionInfoVO() != null && orderInfo.getPrescriptionInfoVO().getNeedInquiry()) {
            // The test reads the order's remaining time, while the hours, minutes and seconds come
            // from the value chosen above.
            if (orderInfo.getRemainTime() > 0 && (hour > 0 || second > 0 || minute > 0)) {
                if (hour > 0) {
                    payButton.setText(ResourceUtil.getFormattedString(R.string.mofa_pay_left_time_patientb_extended_formatter,
                            hour, minute, second));
                } else {
                    payButton.setText(ResourceUtil.getFormattedString(R.string.mofa_pay_left_time_patienta_formatter,
                            minute, second));
                }
            } else {
                if (orderInfo.getPinOrderShareButton() == null) {
                    payButton.setText(R.string.mofa_pay_left_time_patientb_continue);
                }
            }
            return;
        }
        if (orderInfo.isPayOption()) {
            if (orderInfo.getRemainTime() > 0 && (hour > 0 || second > 0 || minute > 0)) {
                if (hour > 0) {
                    payButton.setText(ResourceUtil.getFormattedString(R.string.mofa_pay_left_time_extended_formatter, hour, minute, second));
                } else {
                    payButton.setText(ResourceUtil.getFormattedString(R.string.mofa_pay_left_time_formatter, minute, second));
                }
            } else {
                // At zero, a payable order returns to the plain pay label unless a pin-share
                // button exists.
                if (orderInfo.getPinOrderShareButton() == null) {
                    payButton.setText(R.string.oda_pay_order_form);
                }
            }
        } else {
            // As in the pay branch, whole hours count here, so 7200 s still shows a countdown.
            // When the countdown ends, the button is hidden.
            if (orderInfo.getPinOrderShareButton() != null && orderInfo.getPinOrderShareButton().remainTime > 0 && (hour > 0 || second > 0 || minute > 0)) {
                // Example: 90061000 ms gives 25 h, 1 min and 1 s; hours are not folded into days.
                payButton.setText(ResourceUtil.getFormattedString(R.string.mofa_order_form_group_buy, orderInfo.getPinOrderShareButton().buttonDesc,
                        hour, minute, second));
            } else {
                payButton.setVisibility(GONE);
            }
        }
    }

    /**
     * Lets the owner close the bubble and clear its flag without detaching the view.
     */
    public void release() {
        dismissGiftPopup();
    }

}
