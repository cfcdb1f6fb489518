/*
 * Builds and immediately shows list-style AlertDialogs for ordering, payment, membership and
 * after-sale notices. Each public builder method turns its input value objects into a list of row
 * items, wraps them in a TRecycleViewAdapter that shares the static viewHolderTypes map, sets
 * title, buttons and cancel behaviour on a dialog builder, then calls buildDialog and
 * DialogUtils.showDialogSafely before returning the dialog. The two economical-card entry points
 * both finish in buildEconomicalCardWindow, which pairs red-envelope rows under card rows. The
 * order-retain dialog routes both button clicks through the detention helpers so its countdown is
 * stopped before the caller's listener runs.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.common.talnolor.util.dialog.viewholder.BuyNowPromotionViewHolder;
import com.netease.yanxuan.common.talnolor.util.dialog.viewholder.CommodityRestrictViewHolder;
import com.netease.yanxuan.common.talnolor.util.dialog.viewholder.CouponSendOutViewHolder;
import com.netease.yanxuan.common.talnolor.util.dialog.viewholder.CustomDetentionCouponViewHolder;
import com.netease.yanxuan.common.talnolor.util.dialog.viewholder.CustomDetentionRedEnvelopeViewHolder;
import com.netease.yanxuan.common.talnolor.util.dialog.viewholder.EconomicalCardWindowRedEnvelopeViewHolder;
import com.netease.yanxuan.common.talnolor.util.dialog.viewholder.EconomicalCardWindowViewHolder;
import com.netease.yanxuan.common.talnolor.util.dialog.viewholder.NecessaryInfoNotWriteViewHolder;
import com.netease.yanxuan.common.talnolor.util.dialog.viewholder.OnlyStringContentDialogItemViewHolder;
import com.netease.yanxuan.common.talnolor.util.dialog.viewholder.PayCompleteMemberGiftItemViewHolder;
import com.netease.yanxuan.common.talnolor.util.dialog.viewholder.ProRightsViewHolder;
import com.netease.yanxuan.common.talnolor.util.dialog.viewholder.ProSaveMoneyDetailListViewHolder;
import com.netease.yanxuan.common.talnolor.util.dialog.viewholder.SaleServiceAddressViewHolder;
import com.netease.yanxuan.common.talnolor.util.dialog.viewholder.SkuErrorViewHolder;
import com.netease.yanxuan.common.talnolor.util.dialog.viewholder.SubmitInfoAlertViewHolder;
import com.netease.yanxuan.common.talnolor.util.dialog.viewholder.SubmitOrderActivityListViewHolder;
import com.netease.yanxuan.common.talnolor.util.dialog.viewholder.SuperMemCartDetailItemViewHolder;
import com.netease.yanxuan.common.talnolor.util.dialog.viewholder.SuperMemCartDetailTipViewHolder;
import com.netease.yanxuan.common.talnolor.util.dialog.viewholder.SuperMemRightsGroupViewHodler;
import com.netease.yanxuan.common.talnolor.util.dialog.viewholder.SuperMemRightsItemViewHolder;
import com.netease.talnolor.common.talnolor.util.dialog.viewholder.items.BuyNowPromotionItem;
import com.netease.talnolor.common.talnolor.util.dialog.viewholder.items.CommodityRestrictViewHolderItem;
import com.netease.talnolor.common.talnolor.util.dialog.viewholder.items.CouponSendOutViewHolderItem;
import com.netease.yanxuan.common.talnolor.util.dialog.viewholder.items.CustomDetentionCouponItem;
import com.netease.yanxuan.common.talnolor.util.dialog.viewholder.items.CustomDetentionRedEnvelopeItem;
import com.netease.yanxuan.common.talnolor.util.dialog.viewholder.items.EconomicalCardWindowItem;
import com.netease.yanxuan.common.talnolor.util.dialog.viewholder.items.EconomicalCardWindowRedEnvelopeItem;
import com.netease.talnolor.common.talnolor.util.dialog.viewholder.items.NecessaryInfoNotWriteItem;
import com.netease.talnolor.common.talnolor.util.dialog.viewholder.items.OnlyStringContentDialogItemViewHolderItem;
import com.netease.talnolor.common.talnolor.util.dialog.viewholder.items.PayCompleteMemberGiftItem;
import com.netease.talnolor.common.talnolor.util.dialog.viewholder.items.ProRightsViewHolderItem;
import com.netease.talnolor.common.talnolor.util.dialog.viewholder.items.ProSaveMoneyDetailListViewHolderItem;
import com.netease.talnolor.common.talnolor.util.dialog.viewholder.items.SaleServiceAddressViewHolderItem;
import com.netease.talnolor.common.talnolor.util.dialog.viewholder.items.SkuErrorViewHolderItem;
import com.netease.talnolor.common.talnolor.util.dialog.viewholder.items.SubmitInfoAlertViewHolderItem;
import com.netease.talnolor.common.talnolor.util.dialog.viewholder.items.SubmitOrderActivityListViewHolderItem;
import com.netease.talnolor.common.talnolor.util.dialog.viewholder.items.SuperMemCartDetailItem;
import com.netease.talnolor.common.talnolor.util.dialog.viewholder.items.SuperMemCartTipsItem;
import com.netease.talnolor.httptask.category.SubmitAlertInfoBean;
import com.netease.talnolor.httptask.goods.BuyNowPromotionModel;
import com.netease.talnolor.httptask.goods.EnterablePromotionVO;
import com.netease.talnolor.httptask.orderform.SpmcMoneySaveDetailVO;
import com.netease.talnolor.httptask.orderform.SpmcMoneySaveVO;
import com.netease.talnolor.httptask.orderpay.ActivityDescVO;
import com.netease.talnolor.httptask.orderpay.CouponSendOutBean;
import com.netease.talnolor.httptask.orderpay.EconomicalCardBannerVO;
import com.netease.talnolor.httptask.orderpay.EconomicalCardDialogItemVO;
import com.netease.talnolor.httptask.orderpay.EconomicalCardDialogVO;
import com.netease.talnolor.httptask.orderpay.EconomicalCardRedEnvelopeVO;
import com.netease.talnolor.httptask.orderpay.OrderRetainVO;
import com.netease.talnolor.httptask.orderpay.RewardDescVO;
import com.netease.talnolor.httptask.orderpay.SkuErrorMsgBean;
import com.netease.talnolor.httptask.orderpay.SpmcDialogVO;
import com.netease.talnolor.httptask.orderpay.SpmcPrivilegeItemVO;
import com.netease.talnolor.httptask.refund.prompt.ItemServiceWarnContentVO;
import com.netease.talnolor.httptask.refund.prompt.ItemServiceWarnToastVO;
import com.netease.yanxuan.httptask.shoppingcart.CartSpmcSaveVO;
import com.netease.yanxuan.httptask.shoppingcart.CartSpmcTipVO;
import com.netease.yanxuan.module.pay.dialog.NewCustomOptDetentionListDialog;
import com.netease.yanxuan.module.pay.viewholder.space.DynamiaHeightSpaceModel;
import com.netease.yanxuan.module.pay.viewholder.space.DynamicHeightSpaceViewHolder;
import com.netease.yanxuan.module.pay.viewholder.space.item.DynamicHeightSpaceViewHolderItem;
import com.qiyukf.unicorn.R;

import app.dialog2.DialogUtils;
import app.dialog3.ListDialogBuilder;
import app.dialog3.ListWithBgDialogBuilder;
import app.dialog3.PayResultSaveMoneyAlertBuilder;
import app.dialog3.SuperMemRightsAlertBuilder;
import app.util.ResourceUtil;
import app.util3.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class DialogFactory {

    /**
     * 挽留弹窗按钮点击：先停止倒计时，再回调
     */
    public static boolean onDetentionConfirmClick(NewCustomOptDetentionListDialog newCustomOptDetentionListDialog, DialogUtils.DialogClickListener dialogClickListener, AlertDialog alertDialog, int which, int clickCode) {
        // The countdown is cancelled on every click routed here, before the caller's listener is
        // reached; the listener's boolean result is passed back unchanged.
        newCustomOptDetentionListDialog.cancelCountDown();
        return dialogClickListener.onDialogClick(alertDialog, which, clickCode);
    }

    /**
     * 挽留弹窗按钮点击：先停止倒计时，再回调
     */
    public static boolean onDetentionCancelClick(NewCustomOptDetentionListDialog newCustomOptDetentionListDialog, DialogUtils.DialogClickListener dialogClickListener, AlertDialog alertDialog, int which, int clickCode) {
        // Same steps as onDetentionConfirmClick: stop the countdown, then return whatever the
        // given listener returns.
        newCustomOptDetentionListDialog.cancelCountDown();
        return dialogClickListener.onDialogClick(alertDialog, which, clickCode);
    }

    /**
     * Shared view-type map handed to every TRecycleViewAdapter created in this class. It is built
     * with double-brace initialization, an anonymous SparseArray subclass whose initializer runs
     * the put calls. SparseArray keeps its keys sorted, so the out-of-order puts (13 before 1, 19
     * before 18) make no difference. Keys run 0 to 19 plus 117.
     */
    public static final SparseArray<Class<? extends TRecycleViewHolder>> viewHolderTypes = new SparseArray<Class<? extends TRecycleViewHolder>>() {{
        put(0, SkuErrorViewHolder.class);
        put(13, NecessaryInfoNotWriteViewHolder.class);
        put(1, CouponSendOutViewHolder.class);
        put(2, SubmitInfoAlertViewHolder.class);
        put(3, SubmitOrderActivityListViewHolder.class);
        put(4, CommodityRestrictViewHolder.class);
        put(5, BuyNowPromotionViewHolder.class);
        put(6, PayCompleteMemberGiftItemViewHolder.class);
        put(7, SaleServiceAddressViewHolder.class);
        put(8, OnlyStringContentDialogItemViewHolder.class);
        put(9, SuperMemRightsItemViewHolder.class);
        put(10, SuperMemRightsGroupViewHodler.class);
        put(11, SuperMemCartDetailItemViewHolder.class);
        put(12, SuperMemCartDetailTipViewHolder.class);
        put(14, EconomicalCardWindowViewHolder.class);
        put(15, EconomicalCardWindowRedEnvelopeViewHolder.class);
        put(16, ProSaveMoneyDetailListViewHolder.class);
        put(17, ProRightsViewHolder.class);
        put(19, CustomDetentionCouponViewHolder.class);
        put(18, CustomDetentionRedEnvelopeViewHolder.class);
        put(117, DynamicHeightSpaceViewHolder.class);
    }};

    /**
     * Single-button dialog: the confirm button is hidden and only the cancel button, with the
     * caller's text and listener, is shown; tapping outside does not close it.
     */
    public static AlertDialog buildBuyNowPromotionDialog(@NonNull Context context, @NonNull String title, @NonNull BuyNowPromotionModel promotionModel, @NonNull String cancel,
                                                         @NonNull DialogUtils.DialogClickListener cancelListener, int clickCode) {
        ListDialogBuilder alertBuilder = new ListDialogBuilder(context);
        alertBuilder.setTitle(title)
                .setCanceledOnTouchOutside(false)
                .setClickCode(clickCode)
                .setHideConfirm(true)
                .withCancelText(cancel)
                .withCancelListener(cancelListener);

        AlertDialog alertDialog;
        // Raw List so that rows of any item class can be added; the adapter receives it as is.
        List dataList = new ArrayList<>();

        // A null model or an empty promList leaves the list empty, and the dialog is still built
        // and shown with no rows.
        if (promotionModel != null && !CollectionUtils.isEmpty(promotionModel.promList)) {
            for (EnterablePromotionVO enterablePromotionVO : promotionModel.promList) {
                // Only promotions whose promType is 1 become rows; for example, a promList with
                // types 1, 2, 1 yields two rows, in their original order.
                if (enterablePromotionVO.promType == 1) {
                    dataList.add(new BuyNowPromotionItem(enterablePromotionVO));
                }
            }
        }

        // The adapter must be set before buildDialog, since the dialog is created from the
        // builder's current state.
        alertBuilder.setAdapter(new TRecycleViewAdapter<>(context, viewHolderTypes, dataList));
        alertDialog = alertBuilder.buildDialog();
        // getWindow can return null, hence the check; the window type is set to TYPE_APPLICATION
        // before the dialog is shown.
        if (alertDialog.getWindow() != null)
            alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
        DialogUtils.showDialogSafely(alertDialog);
        return alertDialog;
    }

    public static AlertDialog buildCartSpmcTipDialog(Context context, CartSpmcTipVO tipVO, DialogUtils.DialogClickListener cancelListener) {
        // Returns null without building anything when there is nothing to list, so callers must
        // handle a null dialog.
        if (tipVO == null || CollectionUtils.isEmpty(tipVO.saveList)) {
            return null;
        }

        ListDialogBuilder alertBuilder = new ListDialogBuilder(context);
        // The confirm button is hidden and the cancel button, labelled with the shared confirm
        // string and drawn in black, acts as the only button; back and outside taps are both
        // disabled.
        ListDialogBuilder builder = alertBuilder.setHideConfirm(true)
                .withCancelText(ResourceUtil.getString2(com.chinaums.pppay.R.string.confirm))
                .setCancelColor(ResourceUtil.getColor2(com.chinaums.pppay.R.color.black))
                .withCancelListener(cancelListener)
                .setTitle(tipVO.title)
                .setCancelable(false)
                .setTitleBottomMargin(ResourceUtil.getDimensionPixelSize2(R.dimen.size_20dp))
                .setCanceledOnTouchOutside(false);
        List dataList = new ArrayList<>();
        for (CartSpmcSaveVO spmcSaveVO : tipVO.saveList) {
            dataList.add(new SuperMemCartDetailItem(spmcSaveVO));
        }
        // The tip row is always appended after every saving row. For example, three entries in
        // saveList give four rows, with the tip content last.
        dataList.add(new SuperMemCartTipsItem(tipVO.content));

        builder.setAdapter(new TRecycleViewAdapter<>(context, viewHolderTypes, dataList));
        AlertDialog alertDialog = builder.buildDialog();

        DialogUtils.showDialogSafely(alertDialog);
        return alertDialog;
    }

    public static AlertDialog buildItemServiceWarnDialog(@NonNull Context context, @NonNull ItemServiceWarnToastVO itemServiceWarnToastVo, int clickCode) {
        // A null value object or an empty content list yields null and no dialog.
        if (itemServiceWarnToastVo == null || CollectionUtils.isEmpty(itemServiceWarnToastVo.content)) {
            return null;
        }

        // With exactly one entry the list layout is skipped: a plain message dialog is returned
        // straight from DialogUtil.createMessageDialog using that entry's content. clickCode is
        // not applied on this branch, and this method makes no showDialogSafely call for it.
        if (itemServiceWarnToastVo.content.size() == 1) {
            return DialogUtil.createMessageDialog(context, itemServiceWarnToastVo.title, itemServiceWarnToastVo.content.get(0).content);
        }

        // Two or more entries each become a restriction row, in list order.
        List dataList = new ArrayList<>();
        for (ItemServiceWarnContentVO itemServiceWarnContentVo : itemServiceWarnToastVo.content) {
            dataList.add(new CommodityRestrictViewHolderItem(itemServiceWarnContentVo));
        }

        TRecycleViewAdapter adapter = new TRecycleViewAdapter(context, viewHolderTypes, dataList);
        // The list height is set from the common maximum-height dimension, and the single visible
        // button uses the confirm string resource.
        ListDialogBuilder alertDialogBuilder = new ListDialogBuilder(context)
                .setTitle(itemServiceWarnToastVo.title)
                .setAdapter(adapter)
                .setHideConfirm(true)
                .setListHeight(ResourceUtil.getDimensionPixelSize2(R.dimen.dialog_common_max_height))
                .withCancelTextRes(com.chinaums.pppay.R.string.confirm)
                .setClickCode(clickCode);
        AlertDialog dialog = alertDialogBuilder.buildDialog();
        DialogUtils.showDialogSafely(dialog);
        return dialog;
    }

    /**
     * 全部是文本内容的列表弹窗
     */
    public static AlertDialog buildOnlyStringContentDialog(Context context, String title, List<String> strContent, @Nullable DialogUtils.DialogClickListener listener) {
        // Single-button, non-cancelable dialog: the cancel slot shows the confirm string and calls
        // the given listener, which may be null.
        ListDialogBuilder dialogBuilder = new ListDialogBuilder(context);
        dialogBuilder.setHideConfirm(true)
                .withCancelText(ResourceUtil.getString2(com.chinaums.pppay.R.string.confirm))
                .withCancelListener(listener)
                .setTitle(title)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false);
        List dataList = new ArrayList<>();
        // strContent is iterated without a null check; each string becomes one text row in the
        // given order, and an empty list gives a dialog with no rows.
        for (String str : strContent) {
            dataList.add(new OnlyStringContentDialogItemViewHolderItem(str));
        }
        dialogBuilder.setAdapter(new TRecycleViewAdapter<>(context, viewHolderTypes, dataList));
        AlertDialog alertDialog = dialogBuilder.buildDialog();
        DialogUtils.showDialogSafely(alertDialog);
        return alertDialog;
    }

    /**
     * 专属权益列表弹窗
     */
    public static AlertDialog buildProRightsDialog(Context context, SpmcDialogVO spmcDialogVO, @Nullable DialogUtils.DialogClickListener listener) {
        // Reads spmcDialogVO.spmcPrivilegeVO.privilegeItems directly, so spmcDialogVO and its
        // spmcPrivilegeVO must both be non-null, and privilegeItems must be non-null for the size
        // loop below.
        List<SpmcPrivilegeItemVO> dataList = spmcDialogVO.spmcPrivilegeVO.privilegeItems;
        SuperMemRightsAlertBuilder alertBuilder = new SuperMemRightsAlertBuilder(context);
        // The same listener is registered for cancel and confirm even though confirm is hidden;
        // the whole SpmcDialogVO is also handed to the builder through setSpmcDialog, separately
        // from the rows built here.
        alertBuilder.setSpmcDialog(spmcDialogVO)
                .setHideConfirm(true)
                .withCancelListener(listener)
                .setTitle(spmcDialogVO.title)
                .setConfirmListener(listener)
                .setCancelable(false)
                .setListHeight(ResourceUtil.getDimensionPixelSize2(com.netease.talnolor.R.dimen.oca_super_member_rights_dialog_max_height))
                .setCanceledOnTouchOutside(false);
        List proRightsList = new ArrayList<>();
        // One rights row per privilege item, by index, in list order.
        for (int i = 0; i < dataList.size(); i++) {
            proRightsList.add(new ProRightsViewHolderItem(dataList.get(i)));
        }
        alertBuilder.setAdapter(new TRecycleViewAdapter<>(context, viewHolderTypes, proRightsList));
        AlertDialog alertDialog = alertBuilder.buildDialog();
        DialogUtils.showDialogSafely(alertDialog);
        return alertDialog;
    }

    /**
     * 优惠券发放弹窗
     */
    public static AlertDialog buildCouponSendOutDialog(@NonNull Context context, @NonNull String title, @NonNull List<CouponSendOutBean> couponSendOutBeans,
                                                       @NonNull String confirm, @NonNull DialogUtils.DialogClickListener confirmListener, @NonNull String cancel,
                                                       DialogUtils.DialogClickListener cancelListener, int clickCode) {
        // Unlike most builders here, this dialog shows both buttons, each with its own text and
        // listener, and the shared clickCode.
        ListDialogBuilder alertDialogBuilder = new ListDialogBuilder(context);
        alertDialogBuilder.setTitle(title)
                .setClickCode(clickCode)
                .setCanceledOnTouchOutside(false)
                .setConfirmText(confirm)
                .setConfirmListener(confirmListener)
                .setCancelText(cancel)
                .setCancelListener(cancelListener);
        AlertDialog alertDialog;
        List dataList = new ArrayList<>();
        // Each coupon bean becomes one row, in list order.
        for (CouponSendOutBean couponSendOutBean : couponSendOutBeans) {
            dataList.add(new CouponSendOutViewHolderItem(couponSendOutBean));
        }
        alertDialogBuilder.setAdapter(new TRecycleViewAdapter<>(context, viewHolderTypes, dataList));
        alertDialog = alertDialogBuilder.buildDialog();
        DialogUtils.showDialogSafely(alertDialog);
        return alertDialog;
    }

    /**
     * Builds the retention dialog, whose list shows red packets first, then coupons, with a spacer
     * row between them only when both groups are present.
     */
    public static AlertDialog buildOrderRetainDialog(Context context, OrderRetainVO orderRetainVO, DialogUtils.DialogClickListener dialogClickListener, DialogUtils.DialogClickListener cancelListener) {
        NewCustomOptDetentionListDialog newCustomOptDetentionListDialog = new NewCustomOptDetentionListDialog(context, orderRetainVO);
        // Neither back nor outside taps close this dialog, so one of the two buttons must be used.
        newCustomOptDetentionListDialog.setTitle(orderRetainVO.title)
                .setCancelText(orderRetainVO.cancelBtn)
                .setConfirmText(orderRetainVO.continueBtn)
                .setCancelable(false)
                .setCancelListener((alertDialog, which, clickedCode) -> onDetentionConfirmClick(newCustomOptDetentionListDialog, dialogClickListener, alertDialog, which, clickedCode))
                .setConfirmListener((alertDialog, which, clickedCode) -> onDetentionCancelClick(newCustomOptDetentionListDialog, cancelListener, alertDialog, which, clickedCode))
                .setCanceledOnTouchOutside(false);
        // Row order is red packets, optional spacer, coupons.
        List dataList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(orderRetainVO.redPacketList)) {
            for (int i = 0; i < orderRetainVO.redPacketList.size(); i++) {
                dataList.add(new CustomDetentionRedEnvelopeItem(orderRetainVO.redPacketList.get(i)));
            }
        }
        // The 8dp spacer is added only when both lists are non-empty. For example, 2 red packets
        // and 3 coupons give 2 + 1 + 3 = 6 rows, while 0 red packets and 3 coupons give just the 3
        // coupon rows.
        if (!CollectionUtils.isEmpty(orderRetainVO.redPacketList) && !CollectionUtils.isEmpty(orderRetainVO.couponList)) {
            dataList.add(new DynamicHeightSpaceViewHolderItem(new DynamiaHeightSpaceModel(ResourceUtil.getDimensionPixelSize2(R.dimen.size_8dp))));
        }
        if (!CollectionUtils.isEmpty(orderRetainVO.couponList)) {
            for (int i = 0; i < orderRetainVO.couponList.size(); i++) {
                dataList.add(new CustomDetentionCouponItem(orderRetainVO.couponList.get(i)));
            }
        }
        // The adapter is set on the detention dialog before buildDialog so the rows appear in the
        // built dialog.
        newCustomOptDetentionListDialog.setAdapter(new TRecycleViewAdapter<>(context, viewHolderTypes, dataList));
        AlertDialog alertDialog = newCustomOptDetentionListDialog.buildDialog();
        DialogUtils.showDialogSafely(alertDialog);
        return alertDialog;
    }

    /**
     * Collects red envelopes from the banner, inflates a title view with the dialog title, and
     * delegates to buildEconomicalCardWindow.
     */
    public static AlertDialog buildEconomicalCardDialog(Context context, EconomicalCardDialogVO economicalCardDialogVO, EconomicalCardBannerVO economicalCardBannerVO) {
        // A fresh local list is passed on, so the removals buildEconomicalCardWindow makes while
        // pairing envelopes empty this list rather than economicalCardBannerVO.redEnvelopes.
        List<EconomicalCardRedEnvelopeVO> economicalCardRedEnvelopeVOS = new ArrayList<>();
        // The emptiness check sits in the loop condition, so an empty redEnvelopes list skips the
        // loop. Each entry's copyVO result is added in full, so one entry can contribute several
        // envelopes.
        for (int i = 0; !CollectionUtils.isEmpty(economicalCardBannerVO.redEnvelopes) && i < economicalCardBannerVO.redEnvelopes.size(); i++) {
            economicalCardRedEnvelopeVOS.addAll(economicalCardBannerVO.redEnvelopes.get(i).copyVO());
        }
        // The LinearLayout exists only as the parent for inflation. Inflating with a root and
        // attachToRoot false lets the title view take layout params from that root without being
        // added to it.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The inflated layout's root must be a TextView, because it is cast directly.
        TextView title = (TextView) LayoutInflater.from(context).inflate(com.netease.talnolor.R.layout.dialog_custom_title_save_month_card, linearLayout, false);
        title.setText(economicalCardDialogVO.dialogTitle);
        // The title view is passed through and becomes the dialog's custom title.
        return buildEconomicalCardWindow(context, economicalCardDialogVO, economicalCardRedEnvelopeVOS, title);
    }

    //支付成功的会员赠品全局dialog
    public static AlertDialog buildPayCompleteMemberGiftDialog(Context context, String title, List<String> strContent, @Nullable DialogUtils.DialogClickListener listener) {
        // ListWithBgDialogBuilder is used in place of the plain list builder and is held through
        // the ListDialogBuilder type. The single button uses the golden colour resource.
        ListDialogBuilder dialogBuilder = new ListWithBgDialogBuilder(context);
        dialogBuilder.setHideConfirm(true)
                .withCancelText(ResourceUtil.getString2(com.chinaums.pppay.R.string.confirm))
                .setCancelColor(ResourceUtil.getColor2(R.color.yx_golden))
                .withCancelListener(listener)
                .setTitle(title)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false);
        List dataList = new ArrayList<>();
        // Each gift string is prefixed with a bullet and a space, so "A" is shown as "• A".
        for (String str : strContent) {
            dataList.add(new PayCompleteMemberGiftItem("\u2022 " + str));
        }
        // The description row is inserted at index 0 after the loop, so it heads the list. For
        // example, gifts ["A", "B"] become [description, "• A", "• B"].
        dataList.add(0, new PayCompleteMemberGiftItem(ResourceUtil.getString2(com.netease.talnolor.R.string.pca_member_gift_dialog_desc)));
        dialogBuilder.setAdapter(new TRecycleViewAdapter<>(context, viewHolderTypes, dataList));
        AlertDialog alertDialog = dialogBuilder.buildDialog();
        DialogUtils.showDialogSafely(alertDialog);
        return alertDialog;
    }

    /**
     * If cancel is empty or null, the dialog has one button showing the confirm text and calling
     * confirmListener. Otherwise it has separate confirm and cancel buttons.
     */
    public static AlertDialog buildNecessaryInfoNotWriteDialog(@NonNull Context context, @NonNull String title, @NonNull List<SkuErrorMsgBean> skuErrorMsgBeans,
                                                                              @NonNull String confirm, @NonNull DialogUtils.DialogClickListener confirmListener, String cancel,
                                                                              DialogUtils.DialogClickListener cancelListener, int clickCode) {
        ListDialogBuilder alertDialogBuilder = new ListDialogBuilder(context);
        alertDialogBuilder.setTitle(title).setClickCode(clickCode).setCanceledOnTouchOutside(false);
        // With no cancel text, the cancel slot takes over the confirm role: confirm is hidden, the
        // remaining button shows the confirm text and fires confirmListener, and cancelListener is
        // not used.
        if (TextUtils.isEmpty(cancel)) {
            alertDialogBuilder.setHideConfirm(true).withCancelListener(confirmListener).withCancelText(confirm);
        } else {
            // Two-button form: each button gets its own text and listener.
            alertDialogBuilder.setConfirmText(confirm).setConfirmListener(confirmListener).setCancelText(cancel).setCancelListener(cancelListener);
        }
        AlertDialog alertDialog;
        List dataList = new ArrayList<>();
        for (SkuErrorMsgBean skuErrorMsgBean : skuErrorMsgBeans) {
            dataList.add(new NecessaryInfoNotWriteItem(skuErrorMsgBean));
        }
        alertDialogBuilder.setAdapter(new TRecycleViewAdapter<>(context, viewHolderTypes, dataList));

        alertDialog = alertDialogBuilder.buildDialog();
        DialogUtils.showDialogSafely(alertDialog);
        return alertDialog;
    }

    /**
     * 奖励规则说明弹窗
     */
    public static AlertDialog buildRewardRuleDialog(Context context, RewardDescVO rewardDescVO, DialogUtils.DialogClickListener clickListener) {
        ListDialogBuilder listDialogBuilder = new ListDialogBuilder(context);
        // The single button shows the confirm string in black and calls clickListener. The list
        // height comes from the common maximum-height dimension, so a long rule list scrolls
        // inside the dialog.
        listDialogBuilder.setHideConfirm(true).withCancelText(ResourceUtil.getString2(com.chinaums.pppay.R.string.confirm))
                .setCancelColor(ResourceUtil.getColor2(com.chinaums.pppay.R.color.black))
                .withCancelListener(clickListener)
                .setTitle(rewardDescVO.title)
                .setListHeight(ResourceUtil.getDimensionPixelSize2(R.dimen.dialog_common_max_height))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false);
        List dataList = new ArrayList<>();
        // rewardDescVO.ruleList must be non-null; each rule string becomes one plain text row.
        for (String str : rewardDescVO.ruleList) {
            dataList.add(new OnlyStringContentDialogItemViewHolderItem(str));
        }
        listDialogBuilder.setAdapter(new TRecycleViewAdapter<>(context, viewHolderTypes, dataList));
        AlertDialog alertDialog = listDialogBuilder.buildDialog();
        DialogUtils.showDialogSafely(alertDialog);
        return alertDialog;
    }

    /**
     * 会员省钱明细弹窗
     */
    public static AlertDialog buildSpmcMoneySaveDetailDialog(@NonNull Context context, String title, @NonNull List<SpmcMoneySaveDetailVO> detailVOS) {
        // No listener is attached; the only visible button shows the confirm string, and
        // cancelable flags are left at the builder's defaults.
        ListDialogBuilder alertDialogBuilder = new ListDialogBuilder(context);
        // Title, hidden confirm and cancel text are set before the rows are added; only the
        // adapter remains to be set before buildDialog.
        alertDialogBuilder.setTitle(title).setHideConfirm(true).withCancelTextRes(com.chinaums.pppay.R.string.confirm);
        AlertDialog alertDialog;
        List dataList = new ArrayList<>();
        for (SpmcMoneySaveDetailVO spmcMoneySaveDetailVO : detailVOS) {
            dataList.add(new ProSaveMoneyDetailListViewHolderItem(spmcMoneySaveDetailVO));
        }
        alertDialogBuilder.setAdapter(new TRecycleViewAdapter<>(context, viewHolderTypes, dataList));
        alertDialog = alertDialogBuilder.buildDialog();
        DialogUtils.showDialogSafely(alertDialog);
        return alertDialog;
    }

    /**
     * SPMC会员省钱弹窗
     */
    public static AlertDialog buildSpmcMoneySaveDialog(Context context, SpmcMoneySaveVO spmcMoneySaveVO, @Nullable DialogUtils.DialogClickListener dialogClickListener) {
        // The whole SpmcMoneySaveVO goes to the builder through setAlertInfo, and its
        // spmcMoneySaveList also becomes the list rows. The same listener serves cancel and
        // confirm.
        PayResultSaveMoneyAlertBuilder alertDialogBuilder = new PayResultSaveMoneyAlertBuilder(context);
        alertDialogBuilder.setAlertInfo(spmcMoneySaveVO)
                .setHideConfirm(true)
                .withCancelListener(dialogClickListener)
                .setTitle(spmcMoneySaveVO.alertTitle)
                .setConfirmListener(dialogClickListener)
                .setCancelable(false)
                .setListHeight(ResourceUtil.getDimensionPixelSize2(com.netease.talnolor.R.dimen.oca_super_member_rights_dialog_max_height))
                .setCanceledOnTouchOutside(false);
        // spmcMoneySaveList must be non-null, since it is iterated directly.
        List<SpmcMoneySaveDetailVO> saveList = spmcMoneySaveVO.spmcMoneySaveList;
        List proRightsList = new ArrayList<>();
        for (SpmcMoneySaveDetailVO spmcMoneySaveDetailVO : saveList) {
            // Rows are built with an extra argument of 1, unlike buildSpmcMoneySaveDetailDialog,
            // which uses the one-argument constructor for the same item class.
            proRightsList.add(new ProSaveMoneyDetailListViewHolderItem(spmcMoneySaveDetailVO, 1));
        }
        alertDialogBuilder.setAdapter(new TRecycleViewAdapter<>(context, viewHolderTypes, proRightsList));
        AlertDialog alertDialog = alertDialogBuilder.buildDialog();
        DialogUtils.showDialogSafely(alertDialog);
        return alertDialog;
    }

    /**
     * Lists each card item and, after a card item flagged hasRedEnvelopes, rows of up to two
     * envelopes taken from redPackets. The redPackets list is consumed in the process.
     */
    public static AlertDialog buildEconomicalCardWindow(Context context, EconomicalCardDialogVO economicalCardVO, List<EconomicalCardRedEnvelopeVO> redPackets, TextView title) {
        ListDialogBuilder listDialogBuilder = new ListDialogBuilder(context);
        // The only button shows the i_know string and uses alwaysAcceptClick, so no caller
        // callback runs. Back closes the dialog but an outside tap does not, and list height and
        // maximum list height share one dimension.
        listDialogBuilder.setHideConfirm(true).withCancelText(ResourceUtil.getString2(R.string.i_know))
                .withCancelListener(DialogFactory::alwaysAcceptClick)
                .setCustomTitle(title)
                .setMaxListHeight(ResourceUtil.getDimensionPixelSize2(com.netease.talnolor.R.dimen.dialog_oca_save_money_card_desc_dialog_height))
                .setListHeight(ResourceUtil.getDimensionPixelSize2(com.netease.talnolor.R.dimen.dialog_oca_save_money_card_desc_dialog_height))
                .setCancelable(true)
                .setCanceledOnTouchOutside(false);

        // Card rows are added in item order, each created with a null second argument. Envelope
        // rows are added only after items whose hasRedEnvelopes flag is set.
        List dataList = new ArrayList<>();
        for (int i = 0; i < economicalCardVO.items.size(); i++) {
            dataList.add(new EconomicalCardWindowItem(economicalCardVO.items.get(i), null));
            EconomicalCardDialogItemVO cardDialogItemVO = economicalCardVO.items.get(i);
            // 红包两个一组放在带红包的卡项后面
            while (cardDialogItemVO.hasRedEnvelopes && !CollectionUtils.isEmpty(redPackets)) {
                // The while loop keeps going until redPackets is empty, so the first flagged item
                // takes every remaining envelope. For example, five envelopes give rows of 2, 2
                // and 1 under that item, and later flagged items get none.
                List<EconomicalCardRedEnvelopeVO> inflaterPackets = new ArrayList<>();
                // remove(0) takes envelopes from the front, keeping their order, and mutates the
                // caller's list; it is only reached when the loop check found the list non-empty.
                inflaterPackets.add(redPackets.remove(0));
                // The second envelope is taken only if one is left, so an odd count ends with a
                // one-envelope row.
                if (!redPackets.isEmpty()) {
                    inflaterPackets.add(redPackets.remove(0));
                }
                dataList.add(new EconomicalCardWindowRedEnvelopeItem(inflaterPackets));
            }
        }
        listDialogBuilder.setAdapter(new TRecycleViewAdapter<>(context, viewHolderTypes, dataList));
        AlertDialog alertDialog = listDialogBuilder.buildDialog();
        DialogUtils.showDialogSafely(alertDialog);
        return alertDialog;
    }

    /**
     * Signature matches DialogUtils.DialogClickListener, so it can be passed as a method
     * reference. It ignores all arguments and always returns true.
     */
    public static boolean alwaysAcceptClick(AlertDialog dialog,int which,int clickId){
        return true;
    }

    /**
     * 售后服务地址更新地址
     */
    public static AlertDialog buildSaleServiceAddressDialog(@NonNull Context context, @NonNull String title, @NonNull List<SkuErrorMsgBean> skuErrorMsgBeans,
                                                                           @NonNull String confirm, @NonNull DialogUtils.DialogClickListener confirmListener, String cancel,
                                                                           DialogUtils.DialogClickListener cancelListener, int clickCode) {
        // Same button rules as buildNecessaryInfoNotWriteDialog: an empty cancel gives a single
        // button with confirm text and confirmListener; otherwise there are two buttons.
        ListDialogBuilder alertDialogBuilder = new ListDialogBuilder(context);
        alertDialogBuilder.setTitle(title).setClickCode(clickCode).setCanceledOnTouchOutside(false);
        // In the single-button case cancelListener is not used, and the visible button fires
        // confirmListener.
        if (TextUtils.isEmpty(cancel)) {
            alertDialogBuilder.setHideConfirm(true).withCancelListener(confirmListener).withCancelText(confirm);
        } else {
            alertDialogBuilder.setConfirmText(confirm).setConfirmListener(confirmListener).setCancelText(cancel).setCancelListener(cancelListener);
        }
        AlertDialog alertDialog;
        List dataList = new ArrayList<>();
        for (SkuErrorMsgBean skuErrorMsgBean : skuErrorMsgBeans) {
            // Each SkuErrorMsgBean becomes a sale-service address row, in list order.
            dataList.add(new SaleServiceAddressViewHolderItem(skuErrorMsgBean));
        }
        alertDialogBuilder.setAdapter(new TRecycleViewAdapter<>(context, viewHolderTypes, dataList));

        alertDialog = alertDialogBuilder.buildDialog();
        DialogUtils.showDialogSafely(alertDialog);
        return alertDialog;
    }

    /**
     * Styles an inflated title by type and opens the card window with no red-envelope list, so the
     * result has card rows only.
     */
    public static AlertDialog buildEconomicalCardTitleDialog(Context context, int type, EconomicalCardDialogVO economicalCardVO) {
        // As in buildEconomicalCardDialog, the LinearLayout serves only as the inflation root so
        // the title receives layout params.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = (TextView) LayoutInflater.from(context).inflate(com.netease.talnolor.R.layout.dialog_custom_title_save_month_card, linearLayout, false);
        // Type 0 sets only the background and text. Type 1 also sets size, colour and bold. Any
        // other value leaves the inflated title with neither the background nor the dialog title
        // set here.
        if (type == 0) {
            title.setBackground(ResourceUtil.getDrawable2(com.netease.talnolor.R.mipmap.pay_order_priority_cart_dialog_title_bg));
            title.setText(economicalCardVO.dialogTitle);
        } else if (type == 1) {
            title.setBackground(ResourceUtil.getDrawable2(com.netease.talnolor.R.mipmap.pay_order_priority_cart_dialog_title_bg));
            title.setText(economicalCardVO.dialogTitle);
            // The size is passed as COMPLEX_UNIT_PX so the value from getDimensionPixelSize2 is
            // applied as raw pixels rather than being scaled again as sp.
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize2(R.dimen.size_20dp));
            title.setTextColor(ResourceUtil.getColor2(com.netease.talnolor.R.color.ali_pay_priority_card_dialog_title_color));
            title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        // null is passed for redPackets, so no red-envelope list is supplied to the window
        // builder.
        return buildEconomicalCardWindow(context, economicalCardVO, null, title);
    }

    /**
     * Same button rules as the other SkuErrorMsgBean dialogs; isUnlockDialog is passed into every
     * row item.
     */
    public static AlertDialog buildSkuErrorDialog(@NonNull Context context, @NonNull String title, @NonNull List<SkuErrorMsgBean> skuErrorMsgBeans,
                                                                 @NonNull String confirm, @NonNull DialogUtils.DialogClickListener confirmListener, String cancel,
                                                                 DialogUtils.DialogClickListener cancelListener, int clickCode, boolean isUnlockDialog) {
        ListDialogBuilder alertDialogBuilder = new ListDialogBuilder(context);
        alertDialogBuilder.setTitle(title).setClickCode(clickCode).setCanceledOnTouchOutside(false);
        // An empty or null cancel gives one button that shows the confirm text and calls
        // confirmListener; cancelListener is then not used.
        if (TextUtils.isEmpty(cancel)) {
            alertDialogBuilder.setHideConfirm(true).withCancelListener(confirmListener).withCancelText(confirm);
        } else {
            alertDialogBuilder.setConfirmText(confirm).setConfirmListener(confirmListener).setCancelText(cancel).setCancelListener(cancelListener);
        }
        AlertDialog alertDialog;
        List dataList = new ArrayList<>();
        for (SkuErrorMsgBean skuErrorMsgBean : skuErrorMsgBeans) {
            // Each bean becomes a row that carries the same isUnlockDialog flag.
            dataList.add(new SkuErrorViewHolderItem(skuErrorMsgBean, isUnlockDialog));
        }
        alertDialogBuilder.setAdapter(new TRecycleViewAdapter<>(context, viewHolderTypes, dataList));

        alertDialog = alertDialogBuilder.buildDialog();
        DialogUtils.showDialogSafely(alertDialog);
        return alertDialog;
    }

    /**
     * hideConfirm chooses between one and two buttons. It is applied to the builder before the
     * button texts, and in the hidden case confirm and confirmListener are not used.
     */
    public static AlertDialog buildSubmitInfoAlertDialog(@NonNull Context context, @NonNull String title, @NonNull List<SubmitAlertInfoBean> list,
                                                                        @NonNull String confirm, @NonNull DialogUtils.DialogClickListener confirmListener, @NonNull String cancel,
                                                                        DialogUtils.DialogClickListener cancelListener, boolean hideConfirm, int clickCode) {
        ListDialogBuilder alertDialogBuilder = new ListDialogBuilder(context);
        alertDialogBuilder.setTitle(title).setCanceledOnTouchOutside(false).setClickCode(clickCode).setHideConfirm(hideConfirm);
        // When confirm is hidden, only the cancel text and cancelListener are set; otherwise both
        // buttons get their own text and listener.
        if (hideConfirm) {
            alertDialogBuilder.withCancelText(cancel).withCancelListener(cancelListener);
        } else {
            alertDialogBuilder.setConfirmText(confirm).setConfirmListener(confirmListener).setCancelText(cancel).setCancelListener(cancelListener);
        }

        AlertDialog alertDialog;
        List dataList = new ArrayList<>();
        for (SubmitAlertInfoBean submitAlertInfoBean : list) {
            dataList.add(new SubmitInfoAlertViewHolderItem(submitAlertInfoBean));
        }
        alertDialogBuilder.setAdapter(new TRecycleViewAdapter<>(context, viewHolderTypes, dataList));

        alertDialog = alertDialogBuilder.buildDialog();
        DialogUtils.showDialogSafely(alertDialog);
        return alertDialog;
    }

    /**
     * Builds an activity list with an optional subtitle and a single button showing the confirm
     * string. No listener or click code is attached.
     */
    public static AlertDialog buildSubmitOrderActivityDialog(@NonNull Context context, String title,String subTitle, @NonNull List<ActivityDescVO> activityDescVOS, boolean needMinusMoney) {
        ListDialogBuilder alertDialogBuilder = new ListDialogBuilder(context);
        // A null or empty title falls back to the default activity-list title resource; any other
        // title is used as given.
        alertDialogBuilder.setTitle(TextUtils.isEmpty(title) ? ResourceUtil.getString2(com.netease.talnolor.R.string.submit_order_dialog_activity_list_title) : title)
                .setSubTitle(subTitle)
                .setHideConfirm(true)
                .withCancelTextRes(com.chinaums.pppay.R.string.confirm);
        AlertDialog alertDialog;
        List dataList = new ArrayList<>();
        for (ActivityDescVO activityDescVO : activityDescVOS) {
            // Each ActivityDescVO passed in is changed in place with the needMinusMoney flag
            // before being wrapped, so the caller's objects keep that value after the dialog is
            // built.
            activityDescVO.setMinusMoney(needMinusMoney);
            dataList.add(new SubmitOrderActivityListViewHolderItem(activityDescVO));
        }
        alertDialogBuilder.setAdapter(new TRecycleViewAdapter<>(context, viewHolderTypes, dataList));
        alertDialog = alertDialogBuilder.buildDialog();
        DialogUtils.showDialogSafely(alertDialog);
        return alertDialog;
    }
    /**
     * Passes null as the subtitle and forwards the title unchanged; the default title is still
     * applied only when title is null or empty.
     */
    public static AlertDialog buildSubmitOrderActivityDialogWithDefaultTitle(@NonNull Context context, String title, @NonNull List<ActivityDescVO> activityDescVOS, boolean needMinusMoney) {
        return buildSubmitOrderActivityDialog(context,title,null,activityDescVOS,needMinusMoney);
    }

}
