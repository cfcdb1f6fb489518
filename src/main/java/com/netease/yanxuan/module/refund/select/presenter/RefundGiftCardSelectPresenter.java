/*
 * Drives a screen where the user picks gift cards from an after-sale package to return. On start
 * it reads the package and order ids from the launching intent, requests the card list, and turns
 * the reply into header, card and divider rows for a recycler adapter, counting the enabled cards.
 * Checkbox events recompute the selected count and total price from the rows' data. The next-step
 * action sends the checked cards to a check request; success opens the info screen, while two
 * error codes go first through a real-name screen. A successful info result is passed back to the
 * caller before finishing.
 */
package com.netease.yanxuan.module.refund.select.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import app.network.ErrorHandler;
import app.refund.request.GiftCardCheckRequest;
import app.refund.request.GiftCardListRequest;
import app.dialog.LoadingDialogHelper;
import app.util.ResourceUtil;
import app.util.ToastUtils;
import common.adapter.ItemModel;
import events.EventNotifier;
import intent.IntentUtils;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.refund.info.AfterSaleReasonVO;
import com.netease.talnolor.httptask.refund.select.RefundGiftCardListVO;
import com.netease.talnolor.httptask.refund.select.RefundPolicyVO;
import com.netease.talnolor.httptask.refund.select.ReturnGiftCardRequestVO;
import com.netease.talnolor.httptask.refund.select.ReturnGiftCardVO;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.giftcards.activity.RealNameAuthActivity;
import com.netease.yanxuan.module.refund.info.activity.RefundGiftCardInfoActivity;
import com.netease.yanxuan.module.refund.select.activity.RefundGiftCardSelectActivity;
import com.netease.yanxuan.module.refund.select.viewholder.RefundGiftCardDividerViewHolder;
import com.netease.yanxuan.module.refund.select.viewholder.RefundGiftCardHeaderViewHolder;
import com.netease.yanxuan.module.refund.select.viewholder.RefundGiftCardViewHolder;
import com.netease.yanxuan.module.refund.select.viewholder.item.RefundGiftCardDividerItem;
import com.netease.yanxuan.module.refund.select.viewholder.item.RefundGiftCardHeaderItem;
import com.netease.yanxuan.module.refund.select.viewholder.item.RefundGiftCardViewHolderItem;

import java.util.ArrayList;
import java.util.List;

public class RefundGiftCardSelectPresenter extends BaseActivityPresenter<RefundGiftCardSelectActivity> implements EventNotifier {

    /**
     * Read from the intent extra "packageid" in onStart, defaulting to an empty string; loadData
     * only skips its request when this is null.
     */
    private String packageId;
    private String orderId;
    /**
     * Recomputed from scratch in onCountChanged; the next-step click refuses to continue while it
     * is zero.
     */
    private int selectedCount;
    /**
     * Number of non-disabled cards in the last bound list; the select-all box shows checked only
     * when selectedCount reaches it.
     */
    private int maxCheckableCount;

    // real name
    private String policyUrl;

    /**
     * Taken from the list response and forwarded unchanged to the info screen.
     */
    private List<AfterSaleReasonVO> reasonList;

    /**
     * view holder 入口
     */
    private final SparseArray<Class<? extends TRecycleViewHolder>> viewHolders = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            // Maps the view type ids used by the adapter to their holder classes.
            put(24, RefundGiftCardViewHolder.class);
            put(25, RefundGiftCardHeaderViewHolder.class);
            put(26, RefundGiftCardDividerViewHolder.class);
        }
    };

    private TRecycleViewAdapter adapter;
    /**
     * The adapter is built over this same list, so clearing and refilling it and then calling
     * notifyDataSetChanged updates the screen.
     */
    private List<ItemModel> adapterItems = new ArrayList<>();

    public RefundGiftCardSelectPresenter(RefundGiftCardSelectActivity refundActivity) {
        super(refundActivity);
    }

    /**
     * A null or empty card list shows the empty view and leaves the previous rows and reasonList
     * as they were. Otherwise a header goes before the first entry and a divider follows each
     * non-null card except the last, so cards [A, B, C] give header, A, divider, B, divider, C; a
     * null entry adds no row, so [A, B, null] gives header, A, divider, B, divider.
     */
    private void bindData(RefundGiftCardListVO model) {
        if (model.getGiftcardList() == null || model.getGiftcardList().size() == 0) {
            target.showEmptyView();
            return;
        }
        reasonList = model.getReasonList();
        target.showBlankView(false);
        target.showAllViews();

        adapterItems.clear();
        // Reset together with the rows so the select-all target counts only the new list.
        maxCheckableCount = 0;
        for (int i = 0; i < model.getGiftcardList().size(); i++) {
            ReturnGiftCardVO data = model.getGiftcardList().get(i);

            if (i == 0) {
                adapterItems.add(new RefundGiftCardHeaderItem());
            }

            if (data != null) {
                if (checkable(data)) {
                    maxCheckableCount++;
                }
                adapterItems.add(new RefundGiftCardViewHolderItem(data));
                if (i != model.getGiftcardList().size() - 1) {
                    adapterItems.add(new RefundGiftCardDividerItem());
                }
            }
        }

        // Select-all is disabled when every card in the list is disabled.
        target.setCheckAllEnabled(maxCheckableCount > 0);
        adapter.notifyDataSetChanged();
    }

    public String getPackageId() {
        return packageId;
    }

    /**
     * Sends only the currently checked cards; the reply arrives in the two http callbacks below.
     */
    private void checkNeedAuth() {
        LoadingDialogHelper.showLoading(target, true);
        ReturnGiftCardRequestVO vo = new ReturnGiftCardRequestVO();
        vo.setGiftcardList(getSelectedCardList());
        new GiftCardCheckRequest(vo).query(this);
    }

    /**
     * With a null package id nothing is requested and no loading dialog is shown.
     */
    private void loadData() {
        if (packageId != null) {
            LoadingDialogHelper.showLoading(target, true);
            new GiftCardListRequest(packageId).query(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // A null adapter marks the first start, so returning to the screen does not reload the
        // list or reset the labels.
        if (adapter == null) {
            adapter = new TRecycleViewAdapter(target, viewHolders, adapterItems);
            adapter.setItemEventListener(this);
            target.setAdapter(adapter);
            Intent intent = target.getIntent();
            packageId = IntentUtils.getString(intent, "packageid", "");
            orderId = IntentUtils.getString(intent, "orderid", "");
            loadData();

            // A zero count shows the select-all text instead of a number.
            target.setSelectedCount(getCountString(0));
            target.setTotalMoney(getMoneyString(0));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onHttpErrorResponse(int clientType, String url, int errorcode, String message) {
        LoadingDialogHelper.dismissLoading(target);
        // Each callback tells the requests apart by comparing url with the request class name.
        if (TextUtils.equals(url, GiftCardListRequest.class.getName())) {
            // A failed list load offers a retry that calls loadData again.
            ErrorHandler.showError(target, errorcode, message, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            }
            );
        } else if (TextUtils.equals(url, GiftCardCheckRequest.class.getName())) {
            // Errors not taken over as real-name interceptions are shown without a retry.
            if (!onCheckAuthError(errorcode, message)) {
                ErrorHandler.showError(target, errorcode, message, false, null);
            }
        }
    }

    @Override
    public void onHttpSuccessResponse(int clientType, String url, Object data) {
        LoadingDialogHelper.dismissLoading(target);
        target.showErrorView(false);
        if (TextUtils.equals(url, GiftCardListRequest.class.getName())) {
            if (data != null && data instanceof RefundGiftCardListVO) {
                bindData((RefundGiftCardListVO)data);
            }
        } else if (TextUtils.equals(url, GiftCardCheckRequest.class.getName())) {
            // Opens the info screen with request code 1, which onActivityResult handles.
            if (data != null && data instanceof RefundPolicyVO) {
                RefundGiftCardInfoActivity.startForResult(target, getSelectedCardList(), packageId,
                        orderId, ((RefundPolicyVO) data).getPolicyUrl(), reasonList, 1);
            }
        }
    }

    private String getCountString(int count) {
        // For example, 0 gives the select_all string and 3 gives refund_has_selected formatted
        // with 3.
        return count == 0 ? ResourceUtil.getString2(R.string.select_all) : ResourceUtil.getFormattedString(R.string.refund_has_selected, count);
    }

    private String getMoneyString(double total) {
        return ResourceUtil.getFormattedString(R.string.refund_total_money, total);
    }

    /**
     * Only enabled cards change, so disabled cards keep their checked state; the rows are redrawn
     * first, then the totals are recounted.
     */
    private void onCheckAllChanged(boolean isChecked) {
        for (int i = 0; i < adapterItems.size(); i++) {
            ItemModel itemModel = adapterItems.get(i);
            if (itemModel instanceof RefundGiftCardViewHolderItem) {
                ReturnGiftCardVO data = (ReturnGiftCardVO)itemModel.getDataModel();
                if (checkable(data)) {
                    data.setChecked(isChecked);
                }
            }
        }
        adapter.notifyDataSetChanged();

        // 重新计算数量
        onCountChanged();
    }

    @Override
    public boolean onEventNotify(String key, View v, int pos, Object... args) {
        // Only the per-card checkbox triggers work; every event is reported as handled by
        // returning true.
        switch (v.getId()) {
            case R.id.cb_delegate_refund_select:
                onCountChanged();
                break;
        }
        return true;
    }

    private boolean checkable(ReturnGiftCardVO data) {
        return !data.isDisable();
    }

    /**
     * Walks all card rows, counting the checked ones and summing their actual prices; checked
     * prices 10.5 and 20 give a count of 2 and a total of 30.5. The box shows checked only when
     * the count is non-zero and equals maxCheckableCount, so with no enabled cards it stays
     * unchecked.
     */
    private void onCountChanged() {
        selectedCount = 0;
        double money = 0;
        for (int i = 0; i < adapterItems.size(); i++) {
            if (adapterItems.get(i) instanceof RefundGiftCardViewHolderItem) {
                ReturnGiftCardVO data = (ReturnGiftCardVO)adapterItems.get(i).getDataModel();

                if (data.isChecked()) {
                    selectedCount++;
                    money += data.getActualPrice();
                }
            }
        }
        target.setSelectedCount(getCountString(selectedCount));
        target.setTotalMoney(getMoneyString(money));

        if (selectedCount > 0 && selectedCount == maxCheckableCount) { // all checked
            target.setCheckBoxChecked(true);
        } else {
            target.setCheckBoxChecked(false);
        }
    }

    /**
     * Keeps adapter row order and builds a new list on each call around the same card objects.
     */
    private List<ReturnGiftCardVO> getSelectedCardList() {
        List<ReturnGiftCardVO> cardList = new ArrayList<>();
        for (ItemModel itemModel : adapterItems) {
            if (itemModel instanceof RefundGiftCardViewHolderItem) {
                ReturnGiftCardVO item = (ReturnGiftCardVO) itemModel.getDataModel();
                if (item.isChecked()) {
                    cardList.add(item);
                }
            }
        }
        return cardList;
    }

    /**
     * @return true 当前界面为实名认证拦截，用户必须要经过实名认证
     */
    private boolean onCheckAuthError(int code, String url) {
        // For either code the message string is stored in policyUrl and later passed as the policy
        // url when the real-name screen returns with request code 2; only 661 sets authedFall.
        if (code == 660 ||  code == 661) { // real name error
            policyUrl = url;
            boolean authedFall = code == 661; //是否需要重新进行实名认证流程
            RealNameAuthActivity.startForResult(target, 2,
                    2, authedFall, "");
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_all_delegate_refund_select:
            case R.id.tv_count_refund_select:
                // Toggles first so isChecked reads the new state before the cards are updated.
                target.toggleCheckAll();
                onCheckAllChanged(target.isChecked());
                break;
            case R.id.nav_right_container:
            case R.id.next_step:
                // selectedCount holds the result of the last recount, which runs on each checkbox
                // event.
                if (selectedCount == 0) {
                    ToastUtils.showToast(R.string.rgcsa_no_cards_selected_toast);
                    return;
                }
                checkNeedAuth();
                break;
        }
    }


    /**
     * A canceled result does nothing. Request code 1 (info screen) marks the returned intent with
     * giftcard set to 1, passes it back as OK and finishes. Request code 2 (real-name screen)
     * opens the info screen with the stored policyUrl and the current selection.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case 1:
                data.putExtra("giftcard", 1);
                target.setResult(Activity.RESULT_OK, data);
                target.finish();
                break;
            case 2:
                RefundGiftCardInfoActivity.startForResult(target, getSelectedCardList(), packageId,
                        orderId, policyUrl, reasonList, 1);
                break;
        }
    }

}
