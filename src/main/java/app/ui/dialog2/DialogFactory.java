/*
 * Builds and shows list-style alert dialogs. Each static method sets up a builder: title, buttons,
 * cancelability, size limits and auto-dismiss time. It then wraps the input records in item models
 * and gives them, with the shared viewHolderTypes map, to a TRecycleViewAdapter. Finally it calls
 * create(), passes the dialog to DialogHelper.showSafely and returns it. The static map is the
 * only shared state, and every adapter built here reads it. Two methods return null without
 * building a dialog when their input is null or empty, so callers of those must check the result.
 */
package app.ui.dialog2;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import common.adapter.ItemModel;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.dialog.viewholder.BuyNowPromotionViewHolder;
import com.netease.yanxuan.common.talnolor.util.dialog.viewholder.CommodityRestrictViewHolder;
import com.netease.yanxuan.common.talnolor.util.dialog.viewholder.CouponSendOutViewHolder;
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
import com.netease.talnolor.httptask.orderpay.ActivityDescVO;
import com.netease.talnolor.httptask.orderpay.CouponSendOutBean;
import com.netease.talnolor.httptask.orderpay.EconomicalCardBannerVO;
import com.netease.talnolor.httptask.orderpay.EconomicalCardDialogItemVO;
import com.netease.talnolor.httptask.orderpay.EconomicalCardDialogVO;
import com.netease.talnolor.httptask.orderpay.RewardDescVO;
import com.netease.talnolor.httptask.orderpay.SkuErrorMsgBean;
import com.netease.talnolor.httptask.orderpay.SpmcDialogVO;
import com.netease.talnolor.httptask.orderpay.SpmcPrivilegeItemVO;
import com.netease.talnolor.httptask.refund.prompt.ItemServiceWarnContentVO;
import com.netease.talnolor.httptask.refund.prompt.ItemServiceWarnToastVO;
import com.netease.yanxuan.httptask.shoppingcart.CartSpmcSaveVO;
import com.netease.yanxuan.httptask.shoppingcart.CartSpmcTipVO;

import app.dialog.DialogHelper;
import app.ui.dialog.builder.ImageHeaderListAlertBuilder;
import app.ui.dialog.builder.ListAlertBuilder;
import app.ui.dialog.builder.SuperMemberRightsAlertBuilder;
import app.util3.ResourceUtil;
import util.collection.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

public class DialogFactory {

    /**
     * Maps integer keys 0 through 17 to one view holder class each, built once through an
     * anonymous SparseArray subclass with an instance initializer. SparseArray keeps its keys
     * sorted, so the out-of-order put of 13 makes no difference. Every adapter in this class gets
     * this same map, so a new holder class is registered here once for all dialogs. Reusing a key
     * replaces the earlier class.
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
    }};

    /**
     * Makes a non-cancelable dialog with one button. Its rows come only from promotions whose
     * promType is 1. If model is null or its promList is empty, the dialog is still built and
     * shown, but with no rows. The auto-dismiss time is passed straight to the builder.
     */
    public static AlertDialog showBuyNowPromotionDialog(@NonNull Context context, @NonNull String title,
                                                        @NonNull BuyNowPromotionModel model, @NonNull String rightNavTxt, @NonNull DialogHelper.DialogClickListener rightNavListener, int autoDismissTimeOut) {
        ListAlertBuilder builder = new ListAlertBuilder(context);
        builder.setTitle(title);
        builder.setCancelable(false);
        builder.setAutoDismissTimeOut(autoDismissTimeOut);
        builder.setSingleButton(true)
                .setSingleButtonText(rightNavTxt)
                .setSingleButtonListener(rightNavListener);
        List<ItemModel> items = new ArrayList<>();
        // Guards against a null model and an empty promotion list together. Either case skips the
        // loop and leaves items empty, rather than failing.
        if (model != null && !CollectionUtils2.isCollectionEmpty(model.promList)) {
            for (EnterablePromotionVO promotionVO : model.promList) {
                // Filters by promotion type. For example, promList types [1, 2, 1] give two
                // BuyNowPromotionItem rows, in list order, and the type 2 entry is dropped.
                if (promotionVO.promType == 1) {
                    items.add(new BuyNowPromotionItem(promotionVO));
                }
            }
        }
        // The adapter gets the shared holder map plus this call's own item list. Each call builds
        // a fresh list, so dialogs never share rows.
        TRecycleViewAdapter adapter = new TRecycleViewAdapter(context, viewHolderTypes, items);
        builder.setAdapter(adapter);
        AlertDialog dialog = builder.create();
        // The dialog is created before this call and returned after it, so the caller holds a
        // reference it can dismiss or inspect later.
        DialogHelper.showSafely(dialog);
        return dialog;
    }

    /**
     * Returns null, and shows nothing, when tipVO is null or its saveList is empty. Otherwise it
     * builds a non-cancelable dialog with a left-aligned title and a single confirm button in
     * black text. The rows are one detail row per saved entry, followed by one tip row.
     */
    public static AlertDialog showCartSpmcTipDialog(Context context, CartSpmcTipVO tipVO, DialogHelper.DialogClickListener rightNavListener) {
        if (tipVO == null || CollectionUtils2.isCollectionEmpty(tipVO.saveList)) {
            return null;
        }
        ListAlertBuilder builder = new ListAlertBuilder(context);
        builder.setSingleButton(true)
                .setSingleButtonText(ResourceUtil.getString(R.string.confirm))
                .setSingleButtonTextColor(ResourceUtil.getColor(com.qiyukf.unicorn.R.color.black))
                .setSingleButtonListener(rightNavListener);
        // The title size comes from a dimension resource read in pixels. The title is left-aligned
        // rather than centered.
        builder.setTitle(tipVO.title)
                .setTitleCentered(false)
                .setTitleTextSize(ResourceUtil.getDimensionPixelSize(R.dimen.size_20dp))
                .setCancelable(false);

        List<ItemModel> items = new ArrayList<>();
        for (CartSpmcSaveVO saveVO : tipVO.saveList) {
            items.add(new SuperMemCartDetailItem(saveVO));
        }
        // Added after the loop, so the tip text is always the last row. For example, three
        // saveList entries give four rows, with the tip row at index 3. A null content is still
        // wrapped and added.
        items.add(new SuperMemCartTipsItem(tipVO.content));
        TRecycleViewAdapter adapter = new TRecycleViewAdapter(context, viewHolderTypes, items);
        builder.setAdapter(adapter);
        AlertDialog dialog = builder.create();
        DialogHelper.showSafely(dialog);
        return dialog;
    }

    /**
     * Returns null when warnToastVO is null or has no content entries. With exactly one entry, it
     * hands off to DialogUtil.showMessageDialog using the title and that entry's text;
     * autoDismissTimeOut is not used on that path. With two or more entries, it builds a list with
     * one CommodityRestrictViewHolderItem per entry, a height cap, a confirm button and the
     * auto-dismiss time.
     */
    public static AlertDialog showItemServiceWarnDialog(@NonNull Context context, @NonNull ItemServiceWarnToastVO warnToastVO, int autoDismissTimeOut) {
        if (warnToastVO == null || CollectionUtils2.isCollectionEmpty(warnToastVO.content)) {
            return null;
        }
        // A single warning skips the list adapter entirely and shows as a plain message dialog.
        // The returned dialog then comes from DialogUtil, not from this method's builder.
        if (warnToastVO.content.size() == 1) {
            return DialogUtil.showMessageDialog(context, warnToastVO.title, warnToastVO.content.get(0).content);
        }

        List<ItemModel> items = new ArrayList<>();
        for (ItemServiceWarnContentVO vo : warnToastVO.content) {
            items.add(new CommodityRestrictViewHolderItem(vo));
        }
        TRecycleViewAdapter adapter = new TRecycleViewAdapter(context, viewHolderTypes, items);
        ListAlertBuilder builder = new ListAlertBuilder(context);
        builder.setTitle(warnToastVO.title);
        builder.setAdapter(adapter);
        // The height cap comes from the shared common dialog maximum dimension. The button text is
        // set from a resource id here, not from a string.
        builder.setSingleButton(true)
                .setMaxHeight(ResourceUtil.getDimensionPixelSize(R.dimen.dialog_common_max_height))
                .setSingleButtonTextRes(R.string.confirm)
                .setAutoDismissTimeOut(autoDismissTimeOut);
        AlertDialog dialog = builder.create();
        DialogHelper.showSafely(dialog);
        return dialog;
    }


    /**
     * Reads spmcDialogVO.spmcPrivilegeVO.privilegeItems directly, so spmcDialogVO, its
     * spmcPrivilegeVO and the privilege list must all be non-null. The builder also receives the
     * whole VO through setDialogVO before any other setting. The result is one
     * ProRightsViewHolderItem row per privilege, in list order, in a non-cancelable dialog with a
     * capped height.
     */
    public static AlertDialog showSuperMemRightsDialog(Context context, SpmcDialogVO spmcDialogVO, @Nullable DialogHelper.DialogClickListener rightNavListener) {
        List<SpmcPrivilegeItemVO> items = spmcDialogVO.spmcPrivilegeVO.privilegeItems;
        SuperMemberRightsAlertBuilder builder = new SuperMemberRightsAlertBuilder(context);
        builder.setDialogVO(spmcDialogVO);
        // The same listener is given to the single button here and to the right button on the next
        // line. Whichever button the builder actually shows reports to that one listener, and a
        // null listener is passed through to both.
        builder.setSingleButton(true).setSingleButtonListener(rightNavListener);
        builder.setTitle(spmcDialogVO.title).setRightButtonListener(rightNavListener)
                .setTitleCentered(false)
                .setMaxHeight(ResourceUtil.getDimensionPixelSize(R.dimen.oca_super_member_rights_dialog_max_height))
                .setCancelable(false);

        List<ItemModel> _items = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            _items.add(new ProRightsViewHolderItem(items.get(i)));
        }

        builder.setAdapter(new TRecycleViewAdapter(context, viewHolderTypes, _items));

        AlertDialog dialog = builder.create();
        DialogHelper.showSafely(dialog);
        return dialog;
    }

    /**
     * Always shows two buttons, with the right and left texts and listeners set separately; there
     * is no single-button mode. The dialog is non-cancelable and auto-dismisses after the given
     * time. There is one CouponSendOutViewHolderItem row per coupon, in list order.
     */
    public static AlertDialog showCouponSendOutDialog(@NonNull Context context, @NonNull String title,
                                                      @NonNull List<CouponSendOutBean> list, @NonNull String rightNavTxt,
                                                      @NonNull DialogHelper.DialogClickListener rightNavListener, @NonNull String leftNavTxt,
                                                      DialogHelper.DialogClickListener leftNavListener, int autoDismissTimeOut) {
        ListAlertBuilder builder = new ListAlertBuilder(context);
        builder.setTitle(title);
        builder.setAutoDismissTimeOut(autoDismissTimeOut);
        builder.setCancelable(false);
        builder.setRightButtonText(rightNavTxt)
                .setRightButtonListener(rightNavListener)
                .setLeftButtonText(leftNavTxt)
                .setLeftButtonListener(leftNavListener);
        List<ItemModel> items = new ArrayList<>();
        for (CouponSendOutBean c : list) {
            items.add(new CouponSendOutViewHolderItem(c));
        }
        TRecycleViewAdapter adapter = new TRecycleViewAdapter(context, viewHolderTypes, items);
        builder.setAdapter(adapter);
        AlertDialog dialog = builder.create();
        DialogHelper.showSafely(dialog);
        return dialog;
    }

    /**
     * Builds a non-cancelable dialog with a centered title. Its min and max height are set from
     * the same dimension, which fixes its height. The single acknowledgement button's listener
     * does nothing except return true. vo, vo.items and strategy are dereferenced directly. Rows
     * alternate between card items and rows of red envelopes taken from one shared pool.
     */
    public static AlertDialog showEconomicalCardDialog(Context context, EconomicalCardDialogVO vo, EconomicalCardBannerVO strategy) {
        ListAlertBuilder builder = new ListAlertBuilder(context);
        builder.setSingleButton(true)
                .setSingleButtonText(ResourceUtil.getString(R.string.i_know))
                .setSingleButtonListener(new DialogHelper.DialogClickListener() {
                    @Override
                    public boolean onDialogClick(AlertDialog dialog, int i, int btnCode) {
                        return true;
                    }
                });

        builder.setTitle(vo.dialogTitle)
                .setMinHeight(ResourceUtil.getDimensionPixelSize(R.dimen.dialog_oca_save_money_card_desc_dialog_height))
                .setMaxHeight(ResourceUtil.getDimensionPixelSize(R.dimen.dialog_oca_save_money_card_desc_dialog_height))
                .setTitleCentered(true)
                .setCancelable(false);

        List<ItemModel> items = new ArrayList<>();

        // A flat pool collecting the copyVO() output of every red-envelope entry in strategy, in
        // order. It is a raw List, so its element type is whatever copyVO returns.
        List redEnvelopeVOS = new ArrayList<>();
        // The emptiness check is part of the loop condition, so when isEmpty reports
        // strategy.redEnvelopes as empty the loop runs zero times and the pool stays empty.
        for (int i = 0; !CollectionUtils2.isEmpty(strategy.redEnvelopes) && i < strategy.redEnvelopes.size(); i++) {
            redEnvelopeVOS.addAll(strategy.redEnvelopes.get(i).copyVO());
        }

        // Each card row gets the original strategy.redEnvelopes list, not the pool. Because the
        // pool is shared and the while loop drains it completely, the first item with
        // hasRedEnvelopes set takes every envelope. Later flagged items get none. For example, a
        // pool of five and items [A flagged, B flagged] give A, row(1,2), row(3,4), row(5), B.
        for (int i = 0; i < vo.items.size(); i++) {
            items.add(new EconomicalCardWindowItem(vo.items.get(i), strategy.redEnvelopes));
            EconomicalCardDialogItemVO itemVO = vo.items.get(i);
            // Red envelopes are shown two per row after each item that has them
            while (itemVO.hasRedEnvelopes && !redEnvelopeVOS.isEmpty()) {
                List rowEnvelopes = new ArrayList<>();
                // Taking from index 0 keeps the envelopes in their pool order across the rows.
                rowEnvelopes.add(redEnvelopeVOS.remove(0));
                // The second slot is filled only if something is left, so an odd-sized pool ends
                // with a one-envelope row.
                if (!redEnvelopeVOS.isEmpty()) {
                    rowEnvelopes.add(redEnvelopeVOS.remove(0));
                }
                items.add(new EconomicalCardWindowRedEnvelopeItem(rowEnvelopes));
            }
        }
        builder.setAdapter(new TRecycleViewAdapter(context, viewHolderTypes, items));

        AlertDialog dialog = builder.create();
        DialogHelper.showSafely(dialog);
        return dialog;
    }

    /**
     * Uses the image-header list builder and a single confirm button in the golden color. The
     * title is left-aligned and the dialog is non-cancelable. gifts must be non-null, because the
     * loop iterates it directly.
     */
    public static AlertDialog showPayCompleteMemberGiftDialog(Context context, String title,
                                                              List<String> gifts, @Nullable DialogHelper.DialogClickListener rightNavListener) {
        ImageHeaderListAlertBuilder builder = new ImageHeaderListAlertBuilder(context);

        builder.setSingleButton(true)
                .setSingleButtonText(ResourceUtil.getString(R.string.confirm))
                .setSingleButtonTextColor(ResourceUtil.getColor(com.qiyukf.unicorn.R.color.yx_golden))
                .setSingleButtonListener(rightNavListener);
        builder.setTitle(title)
                .setTitleCentered(false)
                .setCancelable(false);

        List<ItemModel> items = new ArrayList<>();
        for (String s : gifts) {
            // Each gift string gets a bullet and a space in front, so "A" shows as "• A".
            items.add(new PayCompleteMemberGiftItem("• " + s));
        }
        // Inserted at index 0 after the loop, so the fixed description becomes the first row. For
        // example, gifts ["A", "B"] give [description, "• A", "• B"]. With an empty gifts list,
        // only the description shows.
        items.add(0, new PayCompleteMemberGiftItem(ResourceUtil.getString(R.string.pca_member_gift_dialog_desc)));
        builder.setAdapter(new TRecycleViewAdapter(context, viewHolderTypes, items));

        AlertDialog dialog = builder.create();
        DialogHelper.showSafely(dialog);
        return dialog;
    }

    /**
     * Non-cancelable, with auto-dismiss. The button layout depends only on leftNavTxt. There is
     * one NecessaryInfoNotWriteItem row per bean, in list order.
     */
    public static AlertDialog showSkuErrorDialog(@NonNull Context context, @NonNull String title,
                                                 @NonNull List<SkuErrorMsgBean> list, @NonNull String rightNavTxt,
                                                 @NonNull DialogHelper.DialogClickListener rightNavListener, String leftNavTxt, DialogHelper.DialogClickListener leftNavListener, int autoDismiss) {
        ListAlertBuilder builder = new ListAlertBuilder(context);
        builder.setTitle(title);
        builder.setAutoDismissTimeOut(autoDismiss);
        builder.setCancelable(false);
        // TextUtils.isEmpty is true for both null and "". In that case only one button is shown,
        // and it uses the right-hand text and listener, so leftNavListener is ignored. Otherwise
        // both buttons are set.
        if (TextUtils.isEmpty(leftNavTxt)) {
            builder.setSingleButton(true)
                    .setSingleButtonListener(rightNavListener)
                    .setSingleButtonText(rightNavTxt);
        } else {

            builder.setRightButtonText(rightNavTxt)
                    .setRightButtonListener(rightNavListener)
                    .setLeftButtonText(leftNavTxt)
                    .setLeftButtonListener(leftNavListener);
        }
        List<ItemModel> items = new ArrayList<>();
        for (SkuErrorMsgBean sb : list) {
            items.add(new NecessaryInfoNotWriteItem(sb));
        }
        TRecycleViewAdapter adapter = new TRecycleViewAdapter(context, viewHolderTypes, items);
        builder.setAdapter(adapter);
        AlertDialog dialog = builder.create();
        DialogHelper.showSafely(dialog);
        return dialog;
    }

    /**
     * Takes no data: the title, the hint and the button text all come from string resources. It
     * produces a centered-title, non-cancelable dialog with exactly one text row and a black
     * button.
     */
    public static AlertDialog showArrivalSubscribeSuccessDialog(Context context, DialogHelper.DialogClickListener rightNavListener) {
        ListAlertBuilder builder = new ListAlertBuilder(context);

        builder.setSingleButton(true)
                .setSingleButtonText(ResourceUtil.getString(R.string.haode))
                .setSingleButtonTextColor(ResourceUtil.getColor(com.qiyukf.unicorn.R.color.black))
                .setSingleButtonListener(rightNavListener);
        builder.setTitle(ResourceUtil.getString(R.string.arrival_subscribe_success_title))
                .setTitleCentered(true)
                .setCancelable(false);

        List<ItemModel> items = new ArrayList<>();
        items.add(new OnlyStringContentDialogItemViewHolderItem(ResourceUtil.getString(R.string.arrival_subscribe_success_hint)));
        builder.setAdapter(new TRecycleViewAdapter(context, viewHolderTypes, items));

        AlertDialog dialog = builder.create();
        DialogHelper.showSafely(dialog);
        return dialog;
    }

    /**
     * rewardDescVO and its ruleList must be non-null. Each rule becomes its own plain text row, in
     * list order, under a left-aligned title. An empty ruleList leaves only the title and the
     * button.
     */
    public static AlertDialog showRewardRuleDialog(Context context, RewardDescVO rewardDescVO, DialogHelper.DialogClickListener rightNavListener) {
        ListAlertBuilder builder = new ListAlertBuilder(context);

        builder.setSingleButton(true)
                .setSingleButtonText(ResourceUtil.getString(R.string.confirm))
                .setSingleButtonTextColor(ResourceUtil.getColor(com.qiyukf.unicorn.R.color.black))
                .setSingleButtonListener(rightNavListener);
        builder.setTitle(rewardDescVO.title)
                .setTitleCentered(false)
                .setCancelable(false);

        List<ItemModel> items = new ArrayList<>();
        for (String rule : rewardDescVO.ruleList) {
            items.add(new OnlyStringContentDialogItemViewHolderItem(rule));
        }
        builder.setAdapter(new TRecycleViewAdapter(context, viewHolderTypes, items));

        AlertDialog dialog = builder.create();
        DialogHelper.showSafely(dialog);
        return dialog;
    }

    /**
     * Only the title and a confirm button are set. No button listener, cancelability or
     * auto-dismiss time is applied, so the builder's defaults hold for those. There is one
     * ProSaveMoneyDetailListViewHolderItem row per detail entry.
     */
    public static AlertDialog showProSaveMoneyDetailDialog(@NonNull Context context, String title, @NonNull List<SpmcMoneySaveDetailVO> details) {
        ListAlertBuilder builder = new ListAlertBuilder(context);
        builder.setTitle(title);
        builder.setSingleButton(true).setSingleButtonTextRes(R.string.confirm);

        List<ItemModel> items = new ArrayList<>();
        for (SpmcMoneySaveDetailVO detail : details) {
            items.add(new ProSaveMoneyDetailListViewHolderItem(detail));
        }
        TRecycleViewAdapter adapter = new TRecycleViewAdapter(context, viewHolderTypes, items);
        builder.setAdapter(adapter);

        AlertDialog dialog = builder.create();
        DialogHelper.showSafely(dialog);
        return dialog;
    }

    /**
     * Uses the same button rule as showSkuErrorDialog: an empty or null leftNavTxt gives a single
     * button with the right-hand text and listener. The difference is that each bean is wrapped as
     * a SaleServiceAddressViewHolderItem row.
     */
    public static AlertDialog showSaleServiceAddressDialog(@NonNull Context context, @NonNull String title,
                                                           @NonNull List<SkuErrorMsgBean> list, @NonNull String rightNavTxt,
                                                           @NonNull DialogHelper.DialogClickListener rightNavListener, String leftNavTxt, DialogHelper.DialogClickListener leftNavListener, int autoDismiss) {
        ListAlertBuilder builder = new ListAlertBuilder(context);
        builder.setTitle(title);
        builder.setAutoDismissTimeOut(autoDismiss);
        builder.setCancelable(false);
        if (TextUtils.isEmpty(leftNavTxt)) {
            builder.setSingleButton(true)
                    .setSingleButtonListener(rightNavListener)
                    .setSingleButtonText(rightNavTxt);
        } else {

            builder.setRightButtonText(rightNavTxt)
                    .setRightButtonListener(rightNavListener)
                    .setLeftButtonText(leftNavTxt)
                    .setLeftButtonListener(leftNavListener);
        }
        List<ItemModel> items = new ArrayList<>();
        for (SkuErrorMsgBean sb : list) {
            items.add(new SaleServiceAddressViewHolderItem(sb));
        }
        TRecycleViewAdapter adapter = new TRecycleViewAdapter(context, viewHolderTypes, items);
        builder.setAdapter(adapter);
        AlertDialog dialog = builder.create();
        DialogHelper.showSafely(dialog);
        return dialog;
    }

    /**
     * Uses the same button and dismiss setup as showSkuErrorDialog, but wraps each bean as a
     * SkuErrorViewHolderItem. The same showAllForSingleItem flag is passed into every row, so all
     * rows of one dialog share it.
     */
    public static AlertDialog showSkuErrorDialogWithFlag(@NonNull Context context, @NonNull String title,
                                                 @NonNull List<SkuErrorMsgBean> list, @NonNull String rightNavTxt,
                                                 @NonNull DialogHelper.DialogClickListener rightNavListener, String leftNavTxt, DialogHelper.DialogClickListener leftNavListener, int autoDismiss, boolean showAllForSingleItem) {
        ListAlertBuilder builder = new ListAlertBuilder(context);
        builder.setTitle(title);
        builder.setAutoDismissTimeOut(autoDismiss);
        builder.setCancelable(false);
        if (TextUtils.isEmpty(leftNavTxt)) {
            builder.setSingleButton(true)
                    .setSingleButtonListener(rightNavListener)
                    .setSingleButtonText(rightNavTxt);
        } else {

            builder.setRightButtonText(rightNavTxt)
                    .setRightButtonListener(rightNavListener)
                    .setLeftButtonText(leftNavTxt)
                    .setLeftButtonListener(leftNavListener);
        }
        List<ItemModel> items = new ArrayList<>();
        for (SkuErrorMsgBean sb : list) {
            items.add(new SkuErrorViewHolderItem(sb, showAllForSingleItem));
        }
        TRecycleViewAdapter adapter = new TRecycleViewAdapter(context, viewHolderTypes, items);
        builder.setAdapter(adapter);
        AlertDialog dialog = builder.create();
        DialogHelper.showSafely(dialog);
        return dialog;
    }

    /**
     * Non-cancelable, with auto-dismiss. Unlike the methods above, the single-button case is
     * chosen by the showSingleButton flag rather than by leftNavTxt. It uses the left-hand text
     * and listener, so rightNavTxt and rightNavListener are ignored when the flag is true.
     */
    public static AlertDialog showSubmitInfoAlertDialog(@NonNull Context context, @NonNull String title,
                                                        @NonNull List<SubmitAlertInfoBean> list, @NonNull String rightNavTxt,
                                                        @NonNull DialogHelper.DialogClickListener rightNavListener, @NonNull String leftNavTxt,
                                                        DialogHelper.DialogClickListener leftNavListener, boolean showSingleButton, int autoDismiss) {
        ListAlertBuilder builder = new ListAlertBuilder(context);
        builder.setTitle(title);
        builder.setCancelable(false);
        builder.setAutoDismissTimeOut(autoDismiss);
        // Set explicitly with the flag's value, so a false value actively selects the two-button
        // layout in the else branch.
        builder.setSingleButton(showSingleButton);
        if (showSingleButton) {
            builder.setSingleButtonText(leftNavTxt).setSingleButtonListener(leftNavListener);
        } else {
            builder.setRightButtonText(rightNavTxt)
                    .setRightButtonListener(rightNavListener)
                    .setLeftButtonText(leftNavTxt)
                    .setLeftButtonListener(leftNavListener);
        }
        List<ItemModel> items = new ArrayList<>();
        for (SubmitAlertInfoBean submitAlertInfoBean : list) {
            items.add(new SubmitInfoAlertViewHolderItem(submitAlertInfoBean));
        }
        TRecycleViewAdapter adapter = new TRecycleViewAdapter(context, viewHolderTypes, items);
        builder.setAdapter(adapter);
        AlertDialog dialog = builder.create();
        DialogHelper.showSafely(dialog);
        return dialog;
    }

    /**
     * Delegates to the overload below with a null subtitle. The title fallback and the postage
     * flag handling are the same on both paths.
     */
    public static AlertDialog showSubmitOrderActivityDialog(@NonNull Context context, String title,
                                                            @NonNull List<ActivityDescVO> list, boolean isExemptPostage) {
        return showSubmitOrderActivityDialog(context, title, null, list, isExemptPostage);
    }

    /**
     * The subtitle, when given, shows under the title.
     */
    public static AlertDialog showSubmitOrderActivityDialog(@NonNull Context context, String title, String subtitle,
                                                            @NonNull List<ActivityDescVO> list, boolean isExemptPostage) {
        // Sets the subtitle before the title and passes it through even when it is null, as the
        // shorter overload does. The result is a single confirm button with one
        // SubmitOrderActivityListViewHolderItem row per activity, in list order.
        ListAlertBuilder builder = new ListAlertBuilder(context);
        builder.setSubTitle(subtitle);
        // A null or empty title falls back to the default activity list title from resources, so
        // the dialog always has a title.
        builder.setTitle(TextUtils.isEmpty(title) ? ResourceUtil.getString(R.string.submit_order_dialog_activity_list_title) : title);
        builder.setSingleButton(true).setSingleButtonTextRes(R.string.confirm);

        List<ItemModel> items = new ArrayList<>();
        for (ActivityDescVO activityDescVO : list) {
            // Changes the caller's own ActivityDescVO objects before wrapping them. Every entry
            // gets the same isExemptPostage value, and the value stays set on those objects after
            // the dialog closes.
            activityDescVO.setMinusMoney(isExemptPostage);
            items.add(new SubmitOrderActivityListViewHolderItem(activityDescVO));
        }
        TRecycleViewAdapter adapter = new TRecycleViewAdapter(context, viewHolderTypes, items);
        builder.setAdapter(adapter);

        AlertDialog dialog = builder.create();
        DialogHelper.showSafely(dialog);
        return dialog;
    }
}
