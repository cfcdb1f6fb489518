/*
 * Presenter for the gift card list page. initData wires the adapter to the shared item list and
 * calls loadData, which sends a bind-status request and a phone-info request together. Only the
 * status response triggers the list request, whose result bindData turns into adapter items. Taps
 * on the add buttons go through bindGiftCard, which uses the stored status to choose one path: an
 * upgrade prompt, pay-password setup (via SecurityInfoRequest), the bind dialog (whose confirm
 * button sends GiftCardAddRequest), or a pay-password check followed by the gift card dialog.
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
import app.account.UserPrefs;
import app.network.ErrorHandler;
import app.track.TrackEvents;
import app.userpage.myphone.MyPhoneInfoStatusRequest;
import app.userpage.myphone.UpdateConfirmRequest;
import app.util.ResourceUtil;
import app.util.ToastUtils;
import app.util3.CollectionUtils;
import app.accountsecurity.SecurityInfoRequest;
import app.accountsecurity.VerifyPayPasswordRequest;
import common.adapter.ItemModel;
import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;
import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;
import events.EventNames;
import events.EventNotifier;
import text.StringUtils2;
import giftcard.GiftCardAddRequest;
import giftcard.GiftCardCheckAddStatusRequest;
import giftcard.GiftCardGroupListRequest;
import giftcard2.GiftCardCallback;
import giftcard2.GiftCardFragmentDialog;
import router.SchemeRouter;
import pay.PayPasswordDialog;
import toast.Toaster;
import util.clock.SystemUtil2;
import ht.org.greenrobot.eventbus2.Subscribe;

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
import com.netease.yanxuan.module.giftcards.fragment.GiftCardFragment;
import com.netease.yanxuan.module.giftcards.model.GiftCardsVersionModel;
import com.netease.yanxuan.module.giftcards.viewholder.CardInfoViewHolder;
import com.netease.yanxuan.module.giftcards.viewholder.CardNoneViewHolder;
import com.netease.yanxuan.module.giftcards.viewholder.TotalCashViewHolder;
import com.netease.yanxuan.module.giftcards.viewholder.item.CardInfoViewHolderItem;
import com.netease.yanxuan.module.giftcards.viewholder.item.CardNoneViewHolderItem;
import com.netease.yanxuan.module.giftcards.viewholder.item.TotalCashViewHolderItem;
import com.netease.yanxuan.module.login.association.AssociateMobileActivity;
import com.netease.yanxuan.module.userpage.myphone.model.MyPhoneInfoModel;
import com.netease.yanxuan.module.userpage.myphone.util.PhoneBindUtils;
import com.netease.yanxuan.module.userpage.security.activity.PayPwdVerifyActivity;
import com.netease.yanxuan.module.userpage.security.presenter.AccountSecurityPresenter;

import ht.org.greenrobot.eventbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance receives HTTP callbacks for every request it sends, refresh and load-more events,
 * adapter item events, bind dialog button clicks and the gift card dialog callback. Each handler
 * picks its branch by request class name or by view id.
 */
public class GiftCardFragmentPresenter extends BaseFragmentPresenter<GiftCardFragment> implements EventNotifier, OnRefreshListener, OnLoadMoreListener, DialogUtils.DialogClickListener, GiftCardCallback {
    /**
     * Bind-status result, null until the first status request succeeds. While it is null,
     * bindGiftCard only reports a crash. Its disable, disableEndTime and hasPayPassword fields are
     * also changed here after a 620 bind error, an expired lock, or a security change event.
     */
    private GiftCardCheckAddStatusModel mAddStatusModel;

    /**
     * Phone info from the latest response whose degrade flag was false. Its type picks what
     * happens after SecurityInfoRequest succeeds; if it is null, the pay password page opens.
     */
    private MyPhoneInfoModel mMyPhoneInfoModel;
    /**
     * Latest list response. The use-now click reads its jumpUrl.
     */
    private GiftCardListModel mGiftCardListModel;
    /**
     * Maps view type to holder class. Keys 1, 2 and 4 are the same view types that addNewCard
     * checks: 1 for the total item and 4 for the empty placeholder.
     */
    private static SparseArray<Class<? extends TRecycleViewHolder>> sViewHolders;
    /**
     * The adapter gets this list by reference, so bindData and addNewCard change it in place and
     * then notify; replacing the list object would leave the adapter on the old one.
     */
    private final List<ItemModel> mTAdapterItems = new ArrayList<>();
    private TRecycleViewAdapter mRecycleViewAdapter;
    /**
     * Created on the first tap that needs pay-password setup and reused afterwards; dismissed
     * before the pay password page opens.
     */
    private AlertDialog mSetPayPwdDialog;
    /**
     * Created on the first showInputPayPasswordDialog call with the listener given then. Later
     * calls reuse it, so a listener passed later is not used.
     */
    private PayPasswordDialog mPayPwdDialogWrapper;

    public GiftCardFragmentPresenter(GiftCardFragment fragment) {
        super(fragment);
    }

    /**
     * 进入页面
     */
    public void initData(HTRefreshRecyclerView recyclerView) {
        // With no view, no adapter is made and no request is sent.
        if (recyclerView == null) {
            return;
        }

        // The adapter shares the static holder map and the item list; its event listener sends
        // item clicks to onEventNotify.
        mRecycleViewAdapter = new TRecycleViewAdapter(target.getContext(), sViewHolders, mTAdapterItems);
        mRecycleViewAdapter.setEventListener(this);
        recyclerView.setAdapter(mRecycleViewAdapter);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);

        // The loading dialog stays up until a status or list callback dismisses it.
        LoadingDialogHelper.show(target.getActivity(), true);
        loadData();
    }

    @Override
    public void onClick(View v) {
        // Both add buttons go to bindGiftCard with their own id, which later picks the bind dialog
        // or the pay-password path.
        switch (v.getId()) {
            case R.id.gift_cards_add_new_layout:
            case R.id.gift_cards_add_new_layout_batch_bind:
                //点击新增卡密
                bindGiftCard(v.getId());
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onEventNotify(String id, View view, int pos, Object... viewsData) {
        // Only a click on the use-now button does anything, and only when the list model has a
        // non-empty jumpUrl.
        if (EventNames.isClickEvent(id)) {
            switch (view.getId()) {
                case R.id.use_now_button:
                    if (!TextUtils.isEmpty(mGiftCardListModel.jumpUrl)) {
                        SchemeRouter.route(getContext(), mGiftCardListModel.jumpUrl);
                    }
                    break;
                default:
                    break;
            }
        }
        return false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Ends the refresh indicator and loading dialog so neither stays up after the page stops.
        target.setRefreshFinished(false);
        LoadingDialogHelper.dismiss(target.getActivity());
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // The two requests run independently. The status response chains to loadList; the
        // phone-info response only stores and saves the model.
        putRequest(new GiftCardCheckAddStatusRequest().query(this));
        putRequest(new MyPhoneInfoStatusRequest().query(this));
    }

    /**
     * 加载列表数据
     */
    private void loadList() {
        //获取礼品卡列表数据
        putRequest(new GiftCardGroupListRequest(String.valueOf(0)).query(this));
    }

    /**
     * 主界面绑定数据
     */
    private void bindData(GiftCardListModel model) {
        // A null model leaves the current items unchanged.
        if (model == null) {
            return;
        }
        // Items are rebuilt from scratch in this order: the total item, then one item per card, or
        // a single placeholder when there are no cards. For example, 3 cards give [total, card,
        // card, card] and no cards give [total, none].
        mTAdapterItems.clear();

        //礼品卡总额
        TotalCashViewHolderItem titlei = new TotalCashViewHolderItem(model);
        mTAdapterItems.add(titlei);

        //礼品卡列表
        if (!CollectionUtils.isEmpty(model.cardList)) {
            for (GiftCardVO item : model.cardList) {
                CardInfoViewHolderItem itemi = new CardInfoViewHolderItem(item);
                mTAdapterItems.add(itemi);
            }
        } else {
            CardNoneViewHolderItem noneModels = new CardNoneViewHolderItem(model.schemeUrl);
            mTAdapterItems.add(noneModels);
        }
        mRecycleViewAdapter.notifyDataSetChanged();
    }

    /**
     * 下拉刷新，加载更多 占位
     */
    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the whole status-then-list chain without showing the loading
        // dialog.
        loadData();
    }

    @Override
    public void onLoadMore() {
        // There is no paging, so load-more only ends the indicator.
        target.setRefreshFinished(false);
    }

    @Override
    public void onHttpSuccessResponse(int tid, String className, Object result) {
        // Branches are chosen by comparing className with each request class name.
        if (GiftCardCheckAddStatusRequest.class.getName().equals(className)) {
            //已绑定卡密信息模块
            if (result instanceof GiftCardCheckAddStatusModel) {
                // The status must be stored before the list loads, because bindGiftCard reads it
                // on every tap.
                mAddStatusModel = (GiftCardCheckAddStatusModel) result;
                //获取礼品卡列表数据
                loadList();
            } else {
                // A result of the wrong type is handled as a failure. It shows the error view with
                // code 400 and a retry that reruns loadData with the loading dialog.
                LoadingDialogHelper.dismiss(target.getActivity());
                target.setRefreshFinished(false);
                ErrorHandler.showError(target, 400, "",
                        true, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                LoadingDialogHelper.show(target.getActivity(), true);
                                loadData();
                            }
                        });
            }
        } else if (GiftCardGroupListRequest.class.getName().equals(className)) {
            //礼品卡总额信息模块
            LoadingDialogHelper.dismiss(target.getActivity());

            // The error view is hidden even when the result is not a list model; in that case the
            // result is only logged.
            target.setRefreshFinished(false);
            target.showErrorView(false);

            //如果数据请求下载成功
            if (result instanceof GiftCardListModel) {
                mGiftCardListModel = (GiftCardListModel) result;
                bindData(mGiftCardListModel);
            } else {
                LogUtil.writeDailyLogAsync("can't get any gift card info from service");
            }
        } else if (GiftCardAddRequest.class.getName().equals(className)) {
            // On a successful bind, the loading and bind dialogs close, the card is added to the
            // list, and result code 100 is set on the activity before the success toast.
            LoadingDialogHelper.dismiss(target.getActivity());
            target.dismissBindDialog();
            target.showErrorView(false);
            addNewCard(result); //添加新卡密
            target.getActivity().setResult(100);
            Toaster.showResId(R.string.binding_success);
        } else if (SecurityInfoRequest.class.getName().equals(className)) {
            LoadingDialogHelper.dismiss(target.getActivity());
            // The security model is saved first. Then phone-info type 1 opens the mobile
            // association page with 9, and type 2 asks to reuse the login mobile. Any other type,
            // or no phone info, dismisses the setup dialog and opens the pay password page.
            if (result instanceof SecurityModel) {
                AccountSecurityPresenter.saveSecurityModel((SecurityModel) result);
                if (mMyPhoneInfoModel != null && mMyPhoneInfoModel.getType() == 1) {
                    AssociateMobileActivity.start(target.getActivity(), 9);
                } else if (mMyPhoneInfoModel != null && mMyPhoneInfoModel.getType() == 2) {
                    String format = String.format("将登陆手机号%s设置为我的手机号，使该手机号既可以用于登陆严选，又可以收取推送短信", StringUtils2.formatMobile(mMyPhoneInfoModel.getMobile()));
                    ((MessageAlertBuilder) DialogUtil.createLeftTitleBuilder(target.getActivity())
                            .setTitle("启用前，请先设置手机号").setMessage(format)
                            .setCancelText("暂不设置")).setConfirmText("确认设置")
                            .setConfirmListener(new DialogUtils.DialogClickListener() {
                                @Override
                                public boolean onDialogClick(AlertDialog dialog, int which, int position) {
                                    LoadingDialogHelper.show(target.getActivity(), true);
                                    // This request uses its own callback and is not passed to
                                    // putRequest, so its response skips the className dispatch. On
                                    // success, only the local model's ucMobile is set to the
                                    // mobile.
                                    new UpdateConfirmRequest().query(new HttpCallback() {
                                        @Override
                                        public void onHttpSuccessResponse(int tid, String className, Object result) {
                                            LoadingDialogHelper.dismiss(target.getActivity());
                                            mMyPhoneInfoModel.setUcMobile(mMyPhoneInfoModel.getMobile());
                                            Toaster.showResId(R.string.setting_success);
                                        }

                                        @Override
                                        public void onHttpErrorResponse(int tid, String className, int errorCode, String msg) {
                                            LoadingDialogHelper.dismiss(target.getActivity());
                                            ToastUtils.showToastByResId(R.string.setting_false);
                                        }
                                    });

                                    return true;
                                }
                            }).buildAndShow();
                } else {
                    if (mSetPayPwdDialog != null) {
                        mSetPayPwdDialog.dismiss();
                    }

                    if (TextUtils.isEmpty(UserPrefs.getUserMobile())) {
                        // Mode 3 is used when no user mobile is stored, and mode 2 otherwise.
                        PayPwdVerifyActivity.start(target.getActivity(), 3, false, null);
                    } else {
                        PayPwdVerifyActivity.start(target.getActivity(), 2, false, null);
                    }
                }
            } else {
                // Any other result is only reported; the loading dialog has already closed.
                FeedbackLog.reportCrash("can't get SecurityModel in gift card");
            }
        } else if (className.equals(VerifyPayPasswordRequest.class.getName())) {
            // Once the password is verified, the gift card dialog opens with this presenter as
            // callback, so its onSuccess refreshes the page. The password dialog then closes.
            LoadingDialogHelper.dismiss(target.getActivity());
            // The bind dialog loads the bought cards and opens with them; the password dialog closes.
            GiftCardFragmentDialog.create(target.getActivity(), this).loadDefaultCard();
            dismissPayPwdDialog();
        } else if (MyPhoneInfoStatusRequest.class.getName().equals(className)) {
            // The result is cast without a type check. When the degrade flag is set, the earlier
            // model is kept and nothing is saved.
            MyPhoneInfoModel myPhoneInfoModel = (MyPhoneInfoModel) result;
            if (myPhoneInfoModel.getMobileBindV2Degrade()) return;
            mMyPhoneInfoModel = myPhoneInfoModel;
            PhoneBindUtils.saveMyPhoneInfo(mMyPhoneInfoModel);
        }
    }

    @Override
    public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
        // Status and list failures both show the error view with a retry that reruns the full
        // loadData chain.
        if (GiftCardCheckAddStatusRequest.class.getName().equals(className)) {
            LoadingDialogHelper.dismiss(target.getActivity());
            target.setRefreshFinished(false);
            ErrorHandler.showError(target, errorCode, errorMsg, true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoadingDialogHelper.show(target.getActivity(), true);
                    loadData();
                }
            });
        } else if (GiftCardGroupListRequest.class.getName().equals(className)) {
            LoadingDialogHelper.dismiss(target.getActivity());
            target.setRefreshFinished(false);
            ErrorHandler.showError(target, errorCode, errorMsg, true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoadingDialogHelper.show(target.getActivity(), true);
                    loadData();
                }
            });
        } else if (GiftCardAddRequest.class.getName().equals(className)) {
            LoadingDialogHelper.dismiss(target.getActivity());
            // Error 620 shows the server message, updates the fragment's input state and marks the
            // status disabled with end time 0. In bindGiftCard, 0 falls in the "<= 0" case, so the
            // next add tap calls showBindDialog(true).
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
            // No target and no retry are passed, so this only reports the error.
            ErrorHandler.showError(null, errorCode, errorMsg, false, null);
        } else if (className.equals(VerifyPayPasswordRequest.class.getName())) {
            LoadingDialogHelper.dismiss(target.getActivity());
            // The password dialog is reshown with animation so the user can enter the password
            // again.
            resetPayPwdDialog();
            ErrorHandler.showError(null, errorCode, errorMsg, false, null);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onSuccess() {
        // The gift card dialog's success callback triggers a full refresh.
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SecurityChangedEvent securityEvent) {
        if (mAddStatusModel == null) {
            return;
        }
        mAddStatusModel.hasPayPassword = UserPrefs.isPasswordSet();
    }

    public void resetPayPwdDialog() {
        if (mPayPwdDialogWrapper != null) {
            mPayPwdDialogWrapper.showWithAnimation();
        }
    }

    private void bindGiftCard(int buttonId) {
        // The checks run in a fixed order: upgrade prompt first, then pay-password setup, then the
        // path for the tapped button.
        if (mAddStatusModel != null) {
            if (mAddStatusModel.upgrade) {
                // 提示用户升级版本
                ConfirmDialogHelper.show(target.getActivity(), mAddStatusModel.upgradeDesc, new DialogUtils.DialogClickListener() {
                    @Override
                    public boolean onDialogClick(AlertDialog dialog, int whichButtons, int pos) {
                        // Confirming the prompt starts a version update query.
                        GiftCardsVersionModel.getInstance().tryQueryUpdate(); // 查询版本信息
                        return true;
                    }
                });
            } else if (!mAddStatusModel.hasPayPassword) {
                // 没有支付密码时，需要先设置支付密码
                if (mSetPayPwdDialog == null) {
                    // Clicking the dialog does nothing if the activity is finishing. Otherwise it
                    // fetches security info, and that response decides which setup page opens.
                    mSetPayPwdDialog = DialogUtil.showGiftCardDialog(target.getActivity(), ResourceUtil.getString2(R.string.gift_cards_use_pay_pwd_tip), new DialogUtils.DialogClickListener() {
                        @Override
                        public boolean onDialogClick(AlertDialog dialog, int whichButtons, int pos) {
                            if (target == null || target.getActivity().isFinishing()) {
                                return false;
                            }
                            LoadingDialogHelper.show(target.getActivity(), true);
                            putRequest(new SecurityInfoRequest().query(GiftCardFragmentPresenter.this));
                            return false;
                        }
                    });
                }
                // Shown on every qualifying tap, whether the dialog was just created or reused.
                DialogUtils.showDialogSafely(mSetPayPwdDialog);
            } else {
                /**
                 * 处理添加新卡密和使用支付密码支付的不同过程
                 */
                if (buttonId == R.id.gift_cards_add_new_layout) {
                    // 如果是添加新卡密，则弹出绑定界面
                    if (mAddStatusModel.disable) {
                        // A lock with end time 0 or less, or one not yet expired, calls
                        // showBindDialog(true). An expired lock clears disable and calls
                        // showBindDialog(false). For example, an end time 1000 ms in the past
                        // clears the lock, while one 60000 ms ahead keeps it.
                        if (mAddStatusModel.disableEndTime <= 0 || mAddStatusModel.disableEndTime > SystemUtil2.getCurrentTimeMillis()) {
                            target.showBindDialog(true);
                        } else {
                            mAddStatusModel.disable = false;
                            target.showBindDialog(false);
                        }
                    } else {
                        mAddStatusModel.disable = false;
                        target.showBindDialog(false);
                    }
                } else {
                    //如果是已订购商品后的补录，弹出支付密码
                    showInputPayPasswordDialog(mInputPayCodeWatcher);
                }
            }
        } else {
            // With no status loaded, no dialog opens; the tracking below still runs.
            FeedbackLog.reportCrash("can't get the gift card add status now!");
        }
        // Tracking runs on every tap whatever branch ran above, labelled by which button was
        // tapped.
        if (buttonId == R.id.gift_cards_add_new_layout) {
            TrackEvents.clickGiftcardBindway(ResourceUtil.getString2(R.string.gift_cards_add_new_card));
        } else {
            TrackEvents.clickGiftcardBindway(ResourceUtil.getString2(R.string.gift_cards_add_new_card_from_bought));
        }
    }

    /**
     * 将新绑定的卡加入列表，并更新总额
     *
     * @param result 绑定结果
     */
    private void addNewCard(Object result) {
        // Results that are not an add model, or that have no card, leave the list unchanged.
        if (!(result instanceof GiftCardAddModel)) {
            return;
        }
        GiftCardAddModel model = (GiftCardAddModel) result;
        GiftCardVO giftCardObj = model.card;
        if (giftCardObj == null) {
            return;
        }

        int position = 0;
        // Finds the total item (view type 1 and the total class) and copies the new balance onto
        // its model. If there is no total item, position ends equal to the list size.
        for (; position < mTAdapterItems.size(); position++) {
            if (1 == mTAdapterItems.get(position).getViewType()
                    && mTAdapterItems.get(position) instanceof TotalCashViewHolderItem) {
                GiftCardListModel dataModel = ((TotalCashViewHolderItem) mTAdapterItems.get(position)).getDataModel();
                dataModel.balance = model.balance;
                ((TotalCashViewHolderItem) mTAdapterItems.get(position)).setModel(dataModel);
                break;
            }
        }
        // The new card goes right after the total item, so newest comes first. A placeholder (type
        // 4) in that slot is replaced instead. If the total item is last or missing, the card is
        // appended. For example, [total, A, B] becomes [total, new, A, B], and [total, none]
        // becomes [total, new].
        if (position + 1 < mTAdapterItems.size()) {
            if (4 == mTAdapterItems.get(position + 1).getViewType()) {
                // 如果下一条是空列表占位，则用真数据替换这一条
                mTAdapterItems.remove(position + 1);
                CardInfoViewHolderItem itemi = new CardInfoViewHolderItem(giftCardObj);
                mTAdapterItems.add(itemi);
            } else {
                CardInfoViewHolderItem itemi = new CardInfoViewHolderItem(giftCardObj);
                mTAdapterItems.add(position + 1, itemi);
            }
        } else {
            CardInfoViewHolderItem itemi = new CardInfoViewHolderItem(giftCardObj);
            mTAdapterItems.add(itemi);
        }
        mRecycleViewAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onDialogClick(AlertDialog dialog, int whichButtons, int pos) {
        // Positive-button clicks toast when the input is empty. Otherwise they show the loading
        // dialog and send the entered key with second argument 0; the response reaches the
        // GiftCardAddRequest branches.
        switch (whichButtons) {
            case R.id.btn_alert_positive: //确定
                String input = target.getInputText();
                if (TextUtils.isEmpty(input)) {
                    ToastUtils.showToastByResId(R.string.gift_cards_input_key_null);
                    return false;
                }
                LoadingDialogHelper.show(target.getActivity(), true);
                putRequest(new GiftCardAddRequest(input, 0).query(this));
                return false;
            case R.id.btn_alert_negative: //取消
                return true;
            default:
                return false;
        }
    }

    /**
     * 支付密码输入完成后校验
     */
    private PassWordAlertBuilder.PasswordInputListener mInputPayCodeWatcher = new PassWordAlertBuilder.PasswordInputListener() {
        @Override
        public void onPasswordInput(String password) {
            // The entered password goes to VerifyPayPasswordRequest. Success opens the gift card
            // dialog; failure reshows this password dialog.
            LoadingDialogHelper.show(target.getActivity(), true);
            VerifyPayPasswordRequest task = new VerifyPayPasswordRequest(password);
            putRequest(task.query(GiftCardFragmentPresenter.this));
        }
    };

    /**
     * Does nothing if the password dialog was never created.
     */
    public void dismissPayPwdDialog() {
        if (mPayPwdDialogWrapper != null) {
            mPayPwdDialogWrapper.dismiss();
        }
    }

    public void showInputPayPasswordDialog(@NonNull PassWordAlertBuilder.PasswordInputListener passwordVerifyListener) {
        // Created only once, bound to the first listener passed in.
        if (mPayPwdDialogWrapper == null) {
            mPayPwdDialogWrapper = new PayPasswordDialog(target.getActivity(), passwordVerifyListener);
        }

        mPayPwdDialogWrapper.show();
    }

    static {
        // Runs once when the class loads, before any adapter is built; an anonymous subclass fills
        // the map with the three view types.
        sViewHolders = new SparseArray<Class<? extends TRecycleViewHolder>>() {{
            put(1, TotalCashViewHolder.class);
            put(2, CardInfoViewHolder.class);
            put(4, CardNoneViewHolder.class);
        }};
    }
}
