/*
 * Drives a gift card list page: it loads the card add status, then the card list, and turns that
 * list into recycler items for the fragment. Loading runs in a fixed order, because the list
 * request is sent only after a status reply is stored, and a pull to refresh or a successful gift
 * card dialog restarts that chain. Taps on the bind control pass through checks on the stored
 * status that may ask for an upgrade, lead to setting a pay password, or open a bind dialog.
 * Replies to this presenter's own requests arrive in the two shared HTTP callbacks, which tell
 * requests apart by class name.
 */
package com.netease.yanxuan.module.giftcards.presenter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import app.dialog.ConfirmDialogHelper;
import app.dialog.DialogUtil;
import app.dialog.LoadingDialogHelper;
import app.dialog2.DialogUtils;
import app.dialog3.MessageAlertBuilder;
import app.dialog3.PassWordAlertBuilder;
import app.network.ErrorHandler;
import app.util.ResourceUtil;
import app.util.ToastUtils;
import app.util3.CollectionUtils;
import app.account.UserPrefs;
import app.accountsecurity.SecurityInfoRequest;
import app.accountsecurity.VerifyPayPasswordRequest;
import app.userpage.myphone.UpdateConfirmRequest;
import toast.Toaster;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.talnolor.eventbus.SecurityChangedEvent;
import com.netease.talnolor.httptask.accountsecurity.SecurityModel;
import com.netease.talnolor.httptask.giftcards.GiftCardAddModel;
import com.netease.talnolor.httptask.giftcards.GiftCardCheckAddStatusModel;
import com.netease.talnolor.httptask.giftcards.GiftCardListModel;
import com.netease.talnolor.httptask.giftcards.GiftCardVO;
import com.netease.yanxuan.module.base.presenter.BaseFragmentPresenter;
import com.netease.yanxuan.module.giftcards.fragment.PickUpCouponFragment;
import com.netease.yanxuan.module.giftcards.model.GiftCardsVersionModel;
import com.netease.yanxuan.module.giftcards.viewholder.PickUpCouponEmptyViewHolder;
import com.netease.yanxuan.module.giftcards.viewholder.PickUpCouponInfoViewHolder;
import com.netease.yanxuan.module.giftcards.viewholder.PickUpCouponViewHolder;
import com.netease.yanxuan.module.giftcards.viewholder.item.PickUpCouponEmptyViewHolderItem;
import com.netease.yanxuan.module.giftcards.viewholder.item.PickUpCouponItemViewHolderItem;
import com.netease.yanxuan.module.giftcards.viewholder.item.PickUpCouponViewHolderItem;
import com.netease.yanxuan.module.login.association.AssociateMobileActivity;
import com.netease.yanxuan.module.userpage.security.activity.PayPwdVerifyActivity;
import com.netease.yanxuan.module.userpage.security.presenter.AccountSecurityPresenter;

import common.adapter.ItemModel;

import events.EventNotifier;

import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;
import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;

import giftcard.GiftCardAddRequest;
import giftcard.GiftCardCheckAddStatusRequest;
import giftcard.GiftCardGroupListRequest;

import giftcard2.GiftCardCallback;
import giftcard2.GiftCardFragmentDialog;

import pay.PayPasswordDialog;

import util.clock.SystemUtil2;

import text.StringUtils2;

import ht.org.greenrobot.eventbus2.Subscribe;

import ht.org.greenrobot.eventbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class PickUpCouponFragmentPresenter extends BaseFragmentPresenter<PickUpCouponFragment>
        implements EventNotifier, OnRefreshListener, OnLoadMoreListener, DialogUtils.DialogClickListener, GiftCardCallback {
    /**
     * Items handed to the adapter in initData; bindData and addNewCard change this same list in
     * place and then call notifyDataSetChanged.
     */
    private final List<ItemModel> mTAdapterItems = new ArrayList<>();
    /**
     * Maps view types to holder classes; addNewCard relies on 13 being the header holder and 15
     * the empty placeholder holder.
     */
    private static final SparseArray<Class<? extends TRecycleViewHolder>> sViewHolders;

    private TRecycleViewAdapter mRecycleViewAdapter;
    /**
     * Latest add-status reply, null until the first status request succeeds; each reload replaces
     * it, which also drops a disable flag set locally after a failed add.
     */
    private GiftCardCheckAddStatusModel mAddStatusModel;
    /**
     * Created on the first call to showInputPayPasswordDialog and then reused, so the listener
     * given on that first call stays bound to it.
     */
    private PayPasswordDialog mPayPwdDialogWrapper;
    /**
     * Built on the first bind tap without a pay password and shown again on later taps.
     */
    private AlertDialog mSetPayPwdDialog;

    static {
        sViewHolders = new SparseArray<Class<? extends TRecycleViewHolder>>() {
            {
                put(13, PickUpCouponViewHolder.class);
                put(14, PickUpCouponInfoViewHolder.class);
                put(15, PickUpCouponEmptyViewHolder.class);
            }
        };
    }

    public PickUpCouponFragmentPresenter(PickUpCouponFragment target) {
        super(target);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any running refresh animation and hides the loading dialog when the page stops.
        target.setRefreshFinished(false);
        LoadingDialogHelper.dismiss(target.getActivity());
    }

    @Override
    public boolean onEventNotify(String token, View v, int position, Object... args) {
        return false;
    }

    /**
     * Has to run before any list or add reply arrives, since bindData and addNewCard notify the
     * adapter created here; a null view leaves no adapter and starts no load.
     */
    public void initData(HTRefreshRecyclerView refreshRecyclerView) {
        if (refreshRecyclerView == null) {
            return;
        }
        mRecycleViewAdapter = new TRecycleViewAdapter(target.getContext(), sViewHolders, mTAdapterItems);
        mRecycleViewAdapter.setEventListener(this);
        refreshRecyclerView.setAdapter(mRecycleViewAdapter);
        refreshRecyclerView.setOnRefreshListener(this);
        refreshRecyclerView.setOnLoadMoreListener(this);

        // This loading dialog is hidden by whichever reply ends the status-then-list chain,
        // success or error.
        LoadingDialogHelper.show(target.getActivity(), true);
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Load-more sends no request and only stops the indicator, so the list holds just the
        // first page.
        target.setRefreshFinished(false);
    }

    private void loadData() {
        putRequest(new GiftCardCheckAddStatusRequest().query(this));
    }

    private void loadList() {
        // Called only after a status reply has been stored, so bind checks have a status to read
        // once the list shows.
        putRequest(new GiftCardGroupListRequest(String.valueOf(1)).query(this));
    }

    @Override
    public void onRefresh() {
        // A refresh starts again from the status request, not the list, so the add status and the
        // list are reloaded together.
        loadData();
    }

    @Override
    public void onSuccess() {
        // Success reported by the gift card dialog reloads the whole page through the same path as
        // pull to refresh.
        onRefresh();
    }

    public void dismissPayPwdDialog() {
        if (mPayPwdDialogWrapper != null) {
            mPayPwdDialogWrapper.dismiss();
        }
    }

    /**
     * Shows the kept password dialog again after a failed verification so the password can be
     * entered again.
     */
    public void resetPayPwdDialog() {
        if (mPayPwdDialogWrapper != null) {
            mPayPwdDialogWrapper.showWithAnimation();
        }
    }

    @Override
    public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
        // Status and list failures both stop loading and show the page error view with a retry
        // that restarts from the status request.
        if (GiftCardCheckAddStatusRequest.class.getName().equals(className)) {
            LoadingDialogHelper.dismiss(target.getActivity());
            target.setRefreshFinished(false);
            ErrorHandler.showError(target, errorCode, errorMsg, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoadingDialogHelper.show(target.getActivity(), true);
                    loadData();
                }
            });
        } else if (GiftCardGroupListRequest.class.getName().equals(className)) {
            LoadingDialogHelper.dismiss(target.getActivity());
            target.setRefreshFinished(false);
            ErrorHandler.showError(target, errorCode, errorMsg, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoadingDialogHelper.show(target.getActivity(), true);
                    loadData();
                }
            });
        } else if (GiftCardAddRequest.class.getName().equals(className)) {
            LoadingDialogHelper.dismiss(target.getActivity());
            // On 620 the stored status is marked disabled with end time 0, so later bind taps call
            // showBindDialog(true) until a reload brings a new status.
            if (620 == errorCode) {
                ToastUtils.showToast(errorMsg);
                target.updateInputState(true);
                if (mAddStatusModel != null) {
                    mAddStatusModel.disable = true;
                    mAddStatusModel.disableEndTime = 0;
                }
            } else if (errorCode == 400 && !TextUtils.isEmpty(errorMsg)) {
                ToastUtils.showToast(errorMsg);
            } else {
                ToastUtils.showToastByResId(R.string.binding_failed);
            }
        } else if (SecurityInfoRequest.class.getName().equals(className)) {
            LoadingDialogHelper.dismiss(target.getActivity());
            ErrorHandler.showError(null, errorCode, errorMsg, false, null);
        } else if (className.equals(VerifyPayPasswordRequest.class.getName())) {
            // The password dialog is shown again before the error so the user can retry.
            LoadingDialogHelper.dismiss(target.getActivity());
            resetPayPwdDialog();
            ErrorHandler.showError(null, errorCode, errorMsg, false, null);
        }
    }

    @Override
    public void onHttpSuccessResponse(int tid, String className, Object data) {
        if (GiftCardCheckAddStatusRequest.class.getName().equals(className)) {
            // A reply of another type is treated like a failed status request, with code 400 and
            // an empty message, so the list is never requested without a stored status.
            if (data instanceof GiftCardCheckAddStatusModel) {
                mAddStatusModel = (GiftCardCheckAddStatusModel) data;
                // The loading dialog stays up here; the list reply hides it.
                loadList();
            } else {
                LoadingDialogHelper.dismiss(target.getActivity());
                target.setRefreshFinished(false);
                ErrorHandler.showError(target, 400, "", true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoadingDialogHelper.show(target.getActivity(), true);
                        loadData();
                    }
                });
            }
        } else if (GiftCardGroupListRequest.class.getName().equals(className)) {
            LoadingDialogHelper.dismiss(target.getActivity());
            target.setRefreshFinished(false);
            target.showErrorView(false);
            // A reply that is not a list leaves the current items as they are and only writes a
            // log line.
            if (data instanceof GiftCardListModel) {
                bindData((GiftCardListModel) data);
            } else {
                LogUtil.writeDailyLogAsync("can't get any gift card info from service");
            }
        } else if (GiftCardAddRequest.class.getName().equals(className)) {
            LoadingDialogHelper.dismiss(target.getActivity());
            target.dismissBindDialog();
            target.showErrorView(false);
            // Merges the returned card into the current items instead of reloading the list.
            addNewCard(data);
            // Result code 100 goes back to the activity's caller when it finishes.
            target.getActivity().setResult(100);
            Toaster.showResId(R.string.binding_success);
        } else if (SecurityInfoRequest.class.getName().equals(className)) {
            LoadingDialogHelper.dismiss(target.getActivity());
            if (data instanceof SecurityModel) {
                SecurityModel securityModel = (SecurityModel) data;
                AccountSecurityPresenter.saveSecurityModel(securityModel);
                //没有手机和账号绑定的手机
                if (!securityModel.mobileBindV2Degrade && TextUtils.isEmpty(UserPrefs.getUcMobile()) && TextUtils.isEmpty(UserPrefs.getAccountMobile())) {
                    AssociateMobileActivity.start(target.getActivity(), 9);
                } else if (!securityModel.mobileBindV2Degrade && TextUtils.isEmpty(UserPrefs.getUcMobile()) && !TextUtils.isEmpty(UserPrefs.getAccountMobile())) {         //登录手机非后台手机
                    final String msg = String.format("将登陆手机号%s设置为我的手机号，使该手机号既可以用于登陆优集，又可以收取推送短信", StringUtils2.formatMobile(UserPrefs.getAccountMobile()));
                    MessageAlertBuilder dialog = (MessageAlertBuilder) DialogUtil.createLeftTitleBuilder(target.getActivity())
                            .setTitle("启用前，请先设置手机号").setMessage(msg)
                            .setNegativeText("暂不设置");
                    dialog.setPositiveText("确认设置")
                            .setPositiveListener(new DialogUtils.DialogClickListener() {
                                @Override
                                public boolean onDialogClick(AlertDialog dialog, int viewId, int data) {
                                    LoadingDialogHelper.show(target.getActivity(), true);
                                    // On success the account mobile is copied into the uc mobile,
                                    // so the next security reply skips this branch and opens pay
                                    // password verification.
                                    new UpdateConfirmRequest().query(new HttpCallback() {
                                        @Override
                                        public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
                                            LoadingDialogHelper.dismiss(target.getActivity());
                                            ToastUtils.showToastByResId(R.string.setting_false);
                                        }

                                        @Override
                                        public void onHttpSuccessResponse(int tid, String className, Object data) {
                                            LoadingDialogHelper.dismiss(target.getActivity());
                                            UserPrefs.setUcMobile(UserPrefs.getAccountMobile());
                                            Toaster.showResId(R.string.setting_success);
                                        }
                                    });
                                    return true;
                                }
                            })
                            .show();
                } else {
                    // The set-password prompt closes before verification opens; mode 3 is passed
                    // when no user mobile is stored, 2 otherwise.
                    if (mSetPayPwdDialog != null) {
                        mSetPayPwdDialog.dismiss();
                    }
                    if (TextUtils.isEmpty(UserPrefs.getUserMobile())) {
                        PayPwdVerifyActivity.start(target.getActivity(), 3, false, null);
                    } else {
                        PayPwdVerifyActivity.start(target.getActivity(), 2, false, null);
                    }
                }

            } else {
                // A reply of the wrong type is only reported; no screen opens and the loading
                // dialog is already hidden.
                FeedbackLog.reportCrash("can't get SecurityModel in gift card");
            }
        } else if (className.equals(VerifyPayPasswordRequest.class.getName())) {
            LoadingDialogHelper.dismiss(target.getActivity());
            // The gift card dialog loads the bought cards and opens with them; the password dialog
            // closes. Its onSuccess callback reloads the whole page.
            GiftCardFragmentDialog.create(target.getActivity(), this).loadDefaultCard();
            dismissPayPwdDialog();
        }
    }

    /**
     * Rebuilds all items: one header built from the whole model, then one row per card, or a
     * single empty placeholder when CollectionUtils reports no cards. Example: two cards give
     * three items, no cards give two.
     */
    private void bindData(GiftCardListModel giftCardListModel) {
        if (giftCardListModel == null) {
            return;
        }
        mTAdapterItems.clear();
        mTAdapterItems.add(new PickUpCouponViewHolderItem(giftCardListModel));
        if (!CollectionUtils.isEmpty(giftCardListModel.cardList)) {
            for (GiftCardVO cardVO : giftCardListModel.cardList) {
                mTAdapterItems.add(new PickUpCouponItemViewHolderItem(cardVO));
            }
        } else {
            mTAdapterItems.add(new PickUpCouponEmptyViewHolderItem());
        }
        mRecycleViewAdapter.notifyDataSetChanged();
    }

    /**
     * Each entered password sends a verification request with this presenter as callback; its
     * reply either opens the gift card dialog or shows the password dialog again.
     */
    private PassWordAlertBuilder.PasswordInputListener mInputPayCodeWatcher = new PassWordAlertBuilder.PasswordInputListener() {
        @Override
        public void onPasswordInput(String password) {
            LoadingDialogHelper.show(target.getActivity(), true);
            putRequest(new VerifyPayPasswordRequest(password).query(PickUpCouponFragmentPresenter.this));
        }
    };

    @Override
    public void onClick(View v) {
        // Only the batch-bind control is handled; its id is passed on so bindGiftCard reaches the
        // bind-dialog branch once the earlier checks pass.
        if (v.getId() == R.id.pickup_coupon_add_new_layout_batch_bind) {
            bindGiftCard(v.getId());
        }
    }

    /**
     * Listener for the bind dialog; a positive tap with an empty key only shows a toast, otherwise
     * the add request is sent and the dialog is closed through dismissBindDialog when it succeeds.
     */
    @Override
    public boolean onDialogClick(AlertDialog dialog, int viewId, int data) {
        switch (viewId) {
            case R.id.btn_alert_negative:
                return true;
            case R.id.btn_alert_positive:
                String input = target.getInputText();
                if (TextUtils.isEmpty(input)) {
                    ToastUtils.showToastByResId(R.string.gift_cards_input_key_null);
                    return false;
                }
                LoadingDialogHelper.show(target.getActivity(), true);
                putRequest(new GiftCardAddRequest(input, 1).query(this));
                return false;
        }
        return false;
    }

    /**
     * Checks run in a fixed order: missing status, pending upgrade, missing pay password, then the
     * tapped control, so a pending upgrade blocks binding even when a pay password exists.
     */
    private void bindGiftCard(int viewId) {
        if (mAddStatusModel != null) {
            if (mAddStatusModel.upgrade) {
                ConfirmDialogHelper.show(target.getActivity(), mAddStatusModel.upgradeDesc, new DialogUtils.DialogClickListener() {
                    @Override
                    public boolean onDialogClick(AlertDialog dialog, int viewId, int data) {
                        GiftCardsVersionModel.getInstance().tryQueryUpdate();
                        return true;
                    }
                });
            } else if (!mAddStatusModel.hasPayPassword) {
                if (mSetPayPwdDialog == null) {
                    // Confirming asks for the account's security info; its reply decides between
                    // linking a mobile and opening pay password verification.
                    mSetPayPwdDialog = DialogUtil.showGiftCardDialog(target.getActivity(), ResourceUtil.getString2(R.string.pickup_coupon_use_pay_pwd_tip), new DialogUtils.DialogClickListener() {
                        @Override
                        public boolean onDialogClick(AlertDialog dialog, int viewId, int data) {  //去设置支付密码
                            // No request is sent once the activity is finishing.
                            if (target != null && !target.getActivity().isFinishing()) {
                                LoadingDialogHelper.show(target.getActivity(), true);
                                putRequest(new SecurityInfoRequest().query(PickUpCouponFragmentPresenter.this));
                                return false;
                            }
                            return false;
                        }
                    });
                }
                DialogUtils.showDialogSafely(mSetPayPwdDialog);
            } else if (viewId == R.id.pickup_coupon_add_new_layout_batch_bind) {
                // An end time of 0 or below keeps the block with no end; otherwise it lasts until
                // that time. Example: an end time one minute ahead opens the disabled dialog, one
                // minute past clears disable and opens the normal one.
                if (mAddStatusModel.disable && (mAddStatusModel.disableEndTime <= 0 || mAddStatusModel.disableEndTime > SystemUtil2.getCurrentTimeMillis())) {
                    target.showBindDialog(true);
                } else {
                    mAddStatusModel.disable = false;
                    target.showBindDialog(false);
                }
            } else {
                // Any other control id leads to pay password entry.
                showInputPayPasswordDialog(mInputPayCodeWatcher);
            }
        } else {
            FeedbackLog.reportCrash("can't get the gift card add status now!");
        }
    }

    /**
     * Reuses one dialog; once it exists, a listener passed on a later call is not used.
     */
    public void showInputPayPasswordDialog(@NonNull PassWordAlertBuilder.PasswordInputListener passwordInputListener) {
        if (mPayPwdDialogWrapper == null) {
            mPayPwdDialogWrapper = new PayPasswordDialog(target.getActivity(), passwordInputListener);
        }
        mPayPwdDialogWrapper.show();
    }

    /**
     * Adds a card from a bind reply without reloading: it sets the header balance, then places a
     * card row right after the header.
     */
    private void addNewCard(Object data) {
        if (!(data instanceof GiftCardAddModel)) {
            return;
        }
        GiftCardAddModel giftCardAddModel = (GiftCardAddModel) data;
        if (giftCardAddModel.card == null) {
            return;
        }
        GiftCardVO newCard = giftCardAddModel.card;
        // 找到头部项(类型13)的index并更新余额
        int indexOfCardNum1 = 0;
        // When no header is found the loop ends with the index at the list size, so the new row is
        // appended at the end.
        for (indexOfCardNum1 = 0; indexOfCardNum1 < mTAdapterItems.size(); indexOfCardNum1++) {
            if (13 == mTAdapterItems.get(indexOfCardNum1).getViewType()
                    && mTAdapterItems.get(indexOfCardNum1) instanceof PickUpCouponViewHolderItem) {
                ((PickUpCouponViewHolderItem) mTAdapterItems.get(indexOfCardNum1)).setMoneyData(giftCardAddModel.balance);
                break;
            }
        }
        // Example: [header, empty] becomes [header, card]; [header, A, B] becomes [header, card,
        // A, B]; an empty list becomes [card].
        int index = indexOfCardNum1 + 1;
        if (index < mTAdapterItems.size()) {
            // An item of view type 15 right after the header is dropped and the new card is
            // appended in its place; any other item is pushed down by the insert.
            if (15 == mTAdapterItems.get(index).getViewType()) {
                mTAdapterItems.remove(index);
                mTAdapterItems.add(new PickUpCouponItemViewHolderItem(newCard));
            } else {
                mTAdapterItems.add(index, new PickUpCouponItemViewHolderItem(newCard));
            }
        } else {
            mTAdapterItems.add(new PickUpCouponItemViewHolderItem(newCard));
        }
        mRecycleViewAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps the stored status in step with security changes so the next bind tap passes the
     * pay-password check without a reload; ignored before the first status reply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SecurityChangedEvent event) {
        if (mAddStatusModel == null) {
            return;
        }
        mAddStatusModel.hasPayPassword = UserPrefs.isPasswordSet();//记录手机是否设置支付密码
    }
}
