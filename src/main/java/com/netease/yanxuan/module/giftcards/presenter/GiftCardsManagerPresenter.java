/*
 * Drives a gift-card management screen. initData connects a refreshable list to an adapter over
 * mTAdapterItems. Loading then takes two steps: it sends the request of class h, and only when
 * that response is a GiftCardCheckAddStatusModel does it send the list request of class i, whose
 * GiftCardListModel rebuilds the items. Every reply comes back through onHttpSuccessResponse or
 * onHttpErrorResponse, which dispatch on the request class name. The stored add-status model
 * decides what a tap on an add button leads to, and a successful add patches the list in place
 * through addNewCard rather than reloading it.
 */
package com.netease.yanxuan.module.giftcards.presenter;

import common.adapter.ItemModel;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.netease.hearttouch.a.f;
import com.netease.hearttouch.htrecycleview.b.b;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.htrefreshrecyclerview.a_2;
import com.netease.hearttouch.htrefreshrecyclerview.c;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.util.c.a.p;
import com.netease.yanxuan.common.util.c.a_2.a_3;
import com.netease.yanxuan.common.util.n_2;
import com.netease.yanxuan.common.util.s;
import com.netease.yanxuan.common.util.x;
import com.netease.yanxuan.common.talnolor.util.dialog.e;
import com.netease.talnolor.eventbus.SecurityChangedEvent;
import com.netease.talnolor.httptask.accountsecurity.SecurityModel;
import com.netease.yanxuan.httptask.accountsecurity.k;
import com.netease.talnolor.httptask.giftcards.GiftCardAddModel;
import com.netease.talnolor.httptask.giftcards.GiftCardCheckAddStatusModel;
import com.netease.talnolor.httptask.giftcards.GiftCardListModel;
import com.netease.talnolor.httptask.giftcards.GiftCardVO;
import com.netease.yanxuan.httptask.giftcards.h;
import com.netease.yanxuan.httptask.giftcards.i;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.giftcards.activity.GiftCardsManagerActivity;
import com.netease.yanxuan.module.giftcards.activity.GiftCardsPurchaseHistoryActivity;
import com.netease.yanxuan.module.giftcards.model.GiftCardsVersionModel;
import com.netease.yanxuan.module.giftcards.viewholder.CardInfoViewHolder;
import com.netease.yanxuan.module.giftcards.viewholder.CardNoneViewHolder;
import com.netease.yanxuan.module.giftcards.viewholder.TotalCashViewHolder;
import com.netease.yanxuan.module.giftcards.viewholder.item.CardInfoViewHolderItem;
import com.netease.yanxuan.module.giftcards.viewholder.item.CardNoneViewHolderItem;
import com.netease.yanxuan.module.giftcards.viewholder.item.TotalCashViewHolderItem;
import com.netease.yanxuan.module.userpage.security.activity.PayPwdVerifyActivity;

import ht.org.greenrobot.eventbus2.ThreadMode;
import ht.org.greenrobot.eventbus2.j;

import java.util.ArrayList;
import java.util.List;

/**
 * One object acts as listener for several interfaces; initData registers it with the adapter and
 * the list, and it is passed as the callback to each request and dialog it opens.
 */
public class GiftCardsManagerPresenter extends BaseActivityPresenter<GiftCardsManagerActivity> implements
        View.OnClickListener,
        f,
        b,
        a_2,
        c,
        a_3,
        com.netease.yanxuan.module.giftcards.dialog.b {

    /**
     * Backing list shared with the adapter. Once bound, its first entry is the total-balance item,
     * followed by either one item per card or a single empty-state item.
     */
    private final List<ItemModel> mTAdapterItems = new ArrayList<>();
    private com.netease.hearttouch.htrecycleview.TRecycleViewAdapter mRecycleViewAdapter;
    /**
     * Null until the first status response arrives. bindGiftCard only logs while it is null, and
     * later code changes its disable fields locally.
     */
    private GiftCardCheckAddStatusModel mAddStatusModel;
    /**
     * Created on first pay-password entry and reused, so reset and dismiss do nothing before then.
     */
    private com.netease.yanxuan.module.giftcards.a.a_2 mPayPwdDialogWrapper;
    /**
     * Built the first time it is needed and reused for every later prompt.
     */
    private AlertDialog mSetPayPwdDialog;

    public GiftCardsManagerPresenter(GiftCardsManagerActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void initData(HTRefreshRecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        // initData must receive a non-null view before any list response arrives, because bindData
        // and addNewCard call this adapter without a null check.
        mRecycleViewAdapter = new com.netease.hearttouch.htrecycleview.TRecycleViewAdapter(target, sViewHolders, mTAdapterItems);
        mRecycleViewAdapter.setEventListener(this);
        recyclerView.setAdapter(mRecycleViewAdapter);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);

        // Loading always starts with the status request; the list is fetched only after that
        // request succeeds.
        e.b(target, true);
        loadData();
    }


    private void loadData() {
        h getGiftCardsAddStatu = new h();
        putRequest(getGiftCardsAddStatu.query(this));
    }

    private void loadList() {
        i listReq = new i();
        putRequest(listReq.query(this));
    }

    private void bindData(GiftCardListModel listModel) {
        if (listModel == null) {
            return;
        }
        // Replaces the whole list. For example, two cards give [total, card, card], while an empty
        // or missing cardList gives [total, none] carrying the scheme URL.
        mTAdapterItems.clear();

        mTAdapterItems.add(new TotalCashViewHolderItem(Float.valueOf(listModel.balance)));
        if (!com.netease.libs.yxcommonbase.a.a_2.isEmpty(listModel.cardList)) {
            for (GiftCardVO card : listModel.cardList) {
                mTAdapterItems.add(new CardInfoViewHolderItem(card));
            }
        } else {
            mTAdapterItems.add(new CardNoneViewHolderItem(listModel.schemeUrl));
        }
        mRecycleViewAdapter.notifyDataSetChanged();

    }


    private void addNewCard(Object model) {
        if (!(model instanceof GiftCardAddModel)) {
            return;
        }

        GiftCardAddModel addModel = (GiftCardAddModel) model;
        GiftCardVO giftCard = addModel.card;
        if (giftCard == null) {
            return;
        }
        // Declared outside the loop so the index of the total item survives it. If no total item
        // is found, i ends equal to the size and the new card is appended.
        int i;

        for (i = 0; i < mTAdapterItems.size(); i++) {
            if (1 == mTAdapterItems.get(i).getViewType() && mTAdapterItems.get(i) instanceof TotalCashViewHolderItem) {
                ((TotalCashViewHolderItem) (mTAdapterItems.get(i))).setBalance(addModel.balance);
                break;
            }
        }

        // View type 4 is the empty-state key in sViewHolders. For example, [total, none] drops the
        // placeholder and appends, giving [total, card], while [total, cardA] inserts at index 1,
        // giving [total, new, cardA], so the newest card comes first.
        if (i + 1 < mTAdapterItems.size()) {
            if (4 == mTAdapterItems.get(i + 1).getViewType()) {
                mTAdapterItems.remove(i + 1);
                mTAdapterItems.add(new CardInfoViewHolderItem(giftCard));
            } else {
                mTAdapterItems.add(i + 1, new CardInfoViewHolderItem(giftCard));
            }

        } else {
            mTAdapterItems.add(new CardInfoViewHolderItem(giftCard));
        }

        mRecycleViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Ends any pending pull-to-refresh state when the screen stops.
        target.setRecyclerViewRefreshComplete(false);
        e.n(target);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from the status request, so both the add status and the list
        // are fetched again.
        loadData();
    }

    @Override
    public void onLoadMore() {
        // There is no paging; load-more only ends the loading state.
        target.setRecyclerViewRefreshComplete(false);
    }

    @Override
    public void onHttpSuccessResponse(int requestId, String name, Object result) {
        // Dispatches on the request class name passed back by each query.
        if (h.class.getName().equals(name)) {
            if (result instanceof GiftCardCheckAddStatusModel) {
                mAddStatusModel = (GiftCardCheckAddStatusModel) result;
                // The list is requested only after the status is stored, so mAddStatusModel is set
                // before any cards appear.
                loadList();
            } else {
                e.n(target);
                target.setRecyclerViewRefreshComplete(false);
                // An unexpected body is treated like an error with code 400 and an empty message,
                // and the retry restarts the whole chain.
                com.netease.yanxuan.http.f.a(target, 400, "", true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        e.b(target, true);
                        loadData();
                    }
                });
            }

        } else if (i.class.getName().equals(name)) {
            e.n(target);
            target.setRecyclerViewRefreshComplete(false);
            target.showErrorView(false);
            if (result instanceof GiftCardListModel) {
                bindData((GiftCardListModel) result);
            } else {
                n_2.cJ("can't get any gift card info from service");
            }
        } else if (com.netease.yanxuan.httptask.giftcards.g.class.getName().equals(name)) {
            e.n(target);
            target.dismissAddGiftCardsDialog();
            target.showErrorView(false);

            // addNewCard ignores a result that is not a GiftCardAddModel or has no card, but the
            // result code 100 and the success message are still set.
            addNewCard(result);
            target.setResult(100);
            x.aP(R.string.gift_cards_add_success);
        } else if (com.netease.yanxuan.httptask.accountsecurity.e.class.getName().equals(name)) {
            e.n(target);
            if (result instanceof SecurityModel) {
                com.netease.yanxuan.db.talnolor.a_2.a((SecurityModel) result);
                if (mSetPayPwdDialog != null) {
                    mSetPayPwdDialog.dismiss();
                }
                // The stored security data, just updated from the response, picks the mode passed
                // to PayPwdVerifyActivity: 3 when tM() is empty, 2 otherwise.
                if (TextUtils.isEmpty(com.netease.yanxuan.db.talnolor.a_2.tM())) {
                    PayPwdVerifyActivity.start(target, 3, false, null);
                } else {
                    PayPwdVerifyActivity.start(target, 2, false, null);
                }
            } else {
                com.netease.yanxuan.common.talnolor.util.c.b.dQ("can't get SecurityModel in gift card");
            }
        } else if (name.equals(k.class.getName())) {
            e.n(target);
            // Once the pay code is accepted, opens this dialog with this presenter as its
            // callback; its onSuccess refreshes the list.
            com.netease.yanxuan.module.giftcards.dialog.a_2.a(target, this).xp();
            dismissPayPwdDialog();
        }
    }

    @Override
    public void onHttpErrorResponse(int requestId, String name, int code, String msg) {
        if (h.class.getName().equals(name)) {
            e.n(target);
            target.setRecyclerViewRefreshComplete(false);
            // Both load errors retry through loadData, so a failed list request also fetches the
            // status again.
            com.netease.yanxuan.http.f.a(target, code, msg, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    e.b(target, true);
                    loadData();
                }
            });
        } else if (i.class.getName().equals(name)) {
            e.n(target);
            target.setRecyclerViewRefreshComplete(false);
            com.netease.yanxuan.http.f.a(target, code, msg, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    e.b(target, true);
                    loadData();
                }
            });
        } else if (com.netease.yanxuan.httptask.giftcards.g.class.getName().equals(name)) {
            e.n(target);

            // Code 620 marks the stored status as disabled with end time 0, which bindGiftCard
            // treats as disabled with no end until the status is reloaded.
            if (620 == code) {
                x.cK(msg);
                target.setAddGiftCardsDialogInput(true);

                if (mAddStatusModel != null) {
                    mAddStatusModel.disable = true;
                    mAddStatusModel.disableEndTime = 0;
                }
            } else if (code == 400 && !TextUtils.isEmpty(msg)) {
                x.cK(msg);
            } else {
                x.aP(R.string.gift_cards_add_failure);
            }
        } else if (com.netease.yanxuan.httptask.accountsecurity.e.class.getName().equals(name)) {
            e.n(target);
            com.netease.yanxuan.http.f.a(null, code, msg, false, null);
        } else if (name.equals(k.class.getName())) {
            e.n(target);
            // Resets the pay-password entry so a new code can be typed.
            resetPayPwdDialog();
            com.netease.yanxuan.http.f.a(null, code, msg, false, null);
        }
    }

    /**
     * Maps view types to holder classes; types 1 and 4 are the ones addNewCard checks. Being
     * static, it is built before initData uses it for any instance.
     */
    private static SparseArray<Class<? extends TRecycleViewHolder>> sViewHolders = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(1, TotalCashViewHolder.class);
            put(2, CardInfoViewHolder.class);
            put(4, CardNoneViewHolder.class);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_right_container:
                GiftCardsPurchaseHistoryActivity.start(target);
                break;
            case R.id.gift_cards_add_new_layout:
            case R.id.gift_cards_add_new_layout_batch_bind:
                // Both add buttons share one path, and the view id then chooses between the add
                // dialog and pay-password entry.
                bindGiftCard(v.getId());
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order: an upgrade prompt wins, then a missing pay password, and only then the
     * requested action. The statistics event at the end is sent for every tap, even when the
     * status is still null.
     */
    private void bindGiftCard(int actionId) {
        if (mAddStatusModel != null) {
            if (mAddStatusModel.upgrade) {
                com.netease.yanxuan.common.talnolor.util.dialog.f.a(target, mAddStatusModel.upgradeDesc, new a_3() {
                    @Override
                    public boolean onDialogClick(AlertDialog dialog, int buttonId, int requestFlag) {
                        GiftCardsVersionModel.getInstance().tryQueryUpdate();
                        return true;
                    }
                });
            } else if (!mAddStatusModel.hasPayPassword) {
                if (mSetPayPwdDialog == null) {
                    // Its click handler sends the security request only while the activity is
                    // alive, and that request's success handler dismisses this dialog.
                    mSetPayPwdDialog = com.netease.yanxuan.common.talnolor.util.dialog.b.a((Context) target, s.getString(R.string.gift_cards_use_pay_pwd_tip), new a_3() {
                        @Override
                        public boolean onDialogClick(AlertDialog dialog, int buttonId, int requestFlag) {
                            if (target != null && !target.isFinishing()) {
                                e.b(target, true);
                                putRequest(new com.netease.yanxuan.httptask.accountsecurity.e().query(GiftCardsManagerPresenter.this));
                            }
                            return false;
                        }
                    });
                }
                com.netease.yanxuan.common.util.c.a_2.c(mSetPayPwdDialog);
            } else {
                if (actionId == R.id.gift_cards_add_new_layout) {
                    // Disabled means the flag is set and the end time is either in the future or
                    // not positive. For example, disable true with end time 0 stays disabled,
                    // while an end time already past clears the flag and opens the dialog with
                    // false.
                    if (mAddStatusModel.disable && (mAddStatusModel.disableEndTime > com.netease.libs.yxcommonbase.base.c.getCurrentTimeMillis() || mAddStatusModel.disableEndTime <= 0)) {
                        target.showAddGiftCardsDialog(true);
                    } else {
                        mAddStatusModel.disable = false;
                        target.showAddGiftCardsDialog(false);
                    }
                } else {
                    // The batch button skips the add dialog and asks for the pay password first,
                    // which mInputPayCodeWatcher then handles.
                    showInputPayPasswordDialog(mInputPayCodeWatcher);
                }
            }
        } else {
            com.netease.yanxuan.common.talnolor.util.c.b.dQ("can't get the gift card add status now!");
        }

        if (actionId == R.id.gift_cards_add_new_layout) {
            com.netease.yanxuan.statistics.a_2.jg(s.getString(R.string.gift_cards_add_new_card));
        } else {
            com.netease.yanxuan.statistics.a_2.jg(s.getString(R.string.gift_cards_add_new_card_from_bought));
        }
    }

    /**
     * Receives the typed pay code and sends it in a k request; the reply is handled in the k
     * branches of both response methods.
     */
    private p.a_2 mInputPayCodeWatcher = new p.a_2() {
        @Override
        public void dh(String payCode) {
            e.b(target, true);
            k payPwdMode = new k(payCode);
            putRequest(payPwdMode.query(GiftCardsManagerPresenter.this));
        }
    };

    /**
     * The watcher is used only when the wrapper is first built, so later calls reuse the first
     * watcher.
     */
    public void showInputPayPasswordDialog(@NonNull p.a_2 inputPayCodeWatcher) {
        if (mPayPwdDialogWrapper == null) {
            mPayPwdDialogWrapper = new com.netease.yanxuan.module.giftcards.a.a_2(target, inputPayCodeWatcher);
        }
        mPayPwdDialogWrapper.xu();
    }

    public void resetPayPwdDialog() {
        if (mPayPwdDialogWrapper != null) {
            mPayPwdDialogWrapper.resetPayPwdDialog();
        }
    }

    public void dismissPayPwdDialog() {
        if (mPayPwdDialogWrapper != null) {
            mPayPwdDialogWrapper.dismissPayPwdDialog();
        }
    }

    /**
     * Keeps hasPayPassword in step with the stored security data, so the next add tap takes the
     * right branch without reloading the status.
     */
    @j(Sd = ThreadMode.MAIN)
    public void onEventMainThread(SecurityChangedEvent event) {
        if (mAddStatusModel != null) {
            mAddStatusModel.hasPayPassword = com.netease.yanxuan.db.talnolor.a_2.tO();
        }
    }

    @Override
    public boolean onDialogClick(AlertDialog alertDialog, int id, int flag) {
        switch (id) {
            case R.id.btn_alert_positive:
                // An empty key shows a notice and sends nothing; otherwise the key is submitted in
                // a g request.
                String key = target.getInputGiftCardsKey();
                if (TextUtils.isEmpty(key)) {
                    x.aP(R.string.gift_cards_input_key_null);
                } else {
                    e.b(target, true);
                    putRequest(new com.netease.yanxuan.httptask.giftcards.g(key).query(this));
                }

                break;
            case R.id.btn_alert_negative:
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onSuccess() {
        // Called by the dialog opened after the pay-password check, so the list reloads starting
        // from the status request.
        onRefresh();
    }

    @Override
    public boolean onEventNotify(String event, View view, int position, Object... params) {
        // Adapter events are not handled here.
        return false;
    }
}
