/*
 * Drives the purchase bar of a goods detail screen: it turns clicks on the add-to-cart, buy-now,
 * cart, favorite, customer-service and order-confirm buttons into requests, dialogs or new
 * screens, and turns the HTTP responses back into toasts, dialogs, badge updates and DataModel
 * actions. Most purchase paths first compute a button state with
 * PurchaseStateHelper.resolveButtonState from the detail model and selected SKU, then switch on
 * it. Requests started with this presenter as callback return to onHttpSuccessResponse or
 * onHttpErrorResponse, which dispatch on the request class name given as key. Add-cart and buy-now
 * calls go through BaseGoodDetailHttpHelper with the separate httpCallback. setDataModel must be
 * called before clicks arrive; bus registration happens in nextTaskId and is undone through
 * addUserAgentHeader.
 */
package goods.cart.button;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSON;
import com.netease.yanxuan.R;
import com.netease.talnolor.eventbus.LogInEvent;
import com.netease.talnolor.eventbus.LogoutEvent;
import com.netease.talnolor.eventbus.PopUpdateEvent;
import com.netease.talnolor.eventbus.PremiumMemberEnrollSucceedEvent;
import com.netease.talnolor.eventbus.SoldOutEvent;
import com.netease.talnolor.httptask.collection.OperateFavorVo;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.talnolor.httptask.goods.MiniCartVO;
import com.netease.talnolor.httptask.goods.PersonMobileModel;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.talnolor.httptask.userpage.userdetail.UserInfoDetailVO;
import com.netease.yanxuan.module.goods.activity.GoodsToShoppingCartActivity;
import com.netease.yanxuan.module.goods.custom.GoodCustomActivity;
import com.netease.yanxuan.module.goods.glasses.GlassesCustomActivity;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.presenter.BaseGoodDetailHttpHelper;
import com.netease.yanxuan.module.goods.view.commidityinfo.arrivaltime.AddressViewModel;
import com.netease.yanxuan.module.goods.view.shopingcart.ShoppingCartView;
import com.netease.yanxuan.module.login.activity.LoginActivity;
import com.netease.yanxuan.module.login.presenter.LoginResultListenerDispatcher;
import com.netease.yanxuan.module.mainpage.model.TabType;
import com.netease.yanxuan.module.userpage.event.GoodsCollectionClickEvent;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.UICustomization;

import com.netease.hearttouch.hteventbus.EventBusManager;
import app.http.request.ResponseCallback;
import router.SchemeRouter;
import app.util3.CollectionUtils;
import abtest.FennoVikTester;
import app.prefs.accessors.UserSession2;
import app.ui.dialog2.DialogFactory;
import app.ui.dialog2.DialogUtil;
import app.ui.dialog2.ProgressDialogUtil;
import app.chat.message.YsfManager;
import app.util3.ResourceUtil;
import app.util3.ThreadUtil;
import app.core.mall.common.util.ToastUtil;
import app.dialog.DialogHelper;
import app.core.mall.common.util.string.StringUtils;
import app.base.presenter.BaseFrameLayoutPresenter;
import app.goods.presenter.SkuSelection;
import app.analytics.detail.DetailTracker;
import app.net.http.NetworkErrorHandler;
import app.charles.intercept.wzp.BaseWzpRequestTask;
import app.mainpage.task.MiniCartTask;
import app.coupon.ActiveRedPacketRequest;
import app.api.favor.FavorAddRequest;
import app.api.favor.FavorDeleteRequest;
import app.httptask.AddCartRequest;
import request.goods.AddRemindRequest;
import request.goods.BuyNowBeforeInitRequest;
import request.goods.ConcurrentBuyNowBeforeInitRequest;
import request.goods.ConcurrentOrderInitRequest;
import request.goods.PersonMobileRequest;
import app.login.task.QueryExecutor;
import orderpay.task.OrderInitTask;
import app.userpage.detail.UserInfoDetailTask;
import app.statistics.StatEvents;
import ht.org.greenrobot.eventbus2.Subscribe;

import ht.org.greenrobot.eventbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for the bar's buttons and as the ResponseCallback for every request
 * it starts with itself as callback.
 */
public class ShoppingCartViewPresenter extends BaseFrameLayoutPresenter<ShoppingCartView> implements View.OnClickListener, ResponseCallback {

    /**
     * Shared state read by nearly every method. Many methods return early when it or its detail
     * model is null, but the add-cart and buy-now click cases, addToCartAction, buyNowAction,
     * hideSpecPanel and getSelectedSpecJson dereference it directly, so it must be set before
     * those run.
     */
    public DataModel dataModel;
    /**
     * Holds the last arrival-notice phone dialog. showArrivalNoticeDialog returns early while it
     * is showing, so a second tap never stacks a duplicate dialog. A successful AddRemindRequest
     * that carried a phone number dismisses it.
     */
    public AlertDialog alertDialog;
    /**
     * Only the phone-less request from queryArrivalNotice is stored here. Its tid lets the success
     * handler tell that request apart from the one the dialog sends with a phone number. It is
     * cleared when its response matches or when any AddRemindRequest fails.
     */
    public AddRemindRequest arrivalNoticeTask; // to track the confirm arrival notice task

    // 加购、立即购买请求的帮助类
    public BaseGoodDetailHttpHelper httpHelper;

    // 加购、立即购买请求的回调
    public ResponseCallback httpCallback = new ResponseCallback() {
        @Override
        public void onHttpSuccessResponse(int tid, String key, Object object) {
            // The add-cart success statistic below is reported for any success payload under this
            // key, but the delayed actions are queued only when the payload is a MiniCartVO.
            if (TextUtils.equals(key, AddCartRequest.class.getName())) {
                if (object instanceof MiniCartVO) {
                    // 加购成功后延迟派发规格面板相关动作
                    ThreadUtil.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dataModel.addAction(new DataModel.Action(6));
                            dataModel.addAction(new DataModel.Action(7));
                        }
                    }, 300L);
                }
                StatEvents.reportAddCartSuccess(dataModel.getItemId(), dataModel.getSelectSku().id, getAddressText(),
                        dataModel.getDetailModel().addCartABT);
            } else if (TextUtils.equals(key, BuyNowBeforeInitRequest.class.getName())
                    || TextUtils.equals(key, ConcurrentBuyNowBeforeInitRequest.class.getName())) {
                // A successful buy-now pre-init closes the spec panel, if it is open, without any
                // follow-up runnable.
                if (dataModel.isSpecPanelShowing()) {
                    hideSpecPanel(null);
                }
            } else if (TextUtils.equals(key, OrderInitTask.class.getName())
                    || TextUtils.equals(key, ConcurrentOrderInitRequest.class.getName())) {
                // Both the sequential and the concurrent order-init keys are tracked the same way.
                DetailTracker.trackOrderInit(dataModel.getItemId(), dataModel.getSelectSku().id, getAddressText());
            }
        }

        @Override
        public void onHttpErrorResponse(int tid, String key, int code, String msg) {
        }
    };

    public ShoppingCartViewPresenter(ShoppingCartView view) {
        super(view);
    }

    /**
     * Registration with EventBusManager happens here, after the base call.
     */
    @Override
    public void nextTaskId() {
        super.nextTaskId();
        // After registering, the @Subscribe onEventMainThread methods below receive bus events on
        // the main thread.
        EventBusManager.getInstance().register(this);
    }

    /**
     * releaseResources runs here and unregisters from EventBusManager, so it must stay paired with the
     * registration in nextTaskId.
     */
    @Override
    public void addUserAgentHeader() {
        super.addUserAgentHeader();
        releaseResources();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. The order-confirm button goes through red-packet handling first,
        // which can end in dispatchBuyAction. The add and buy buttons pass the current detail
        // model and SKU to their state switches. The two cart ids share one branch.
        switch (v.getId()) {
            case R.id.tv_order_confirm:
                handleRedPacketOrder();
                if (dataModel != null) {
                    DetailTracker.clickCoudanBuy(dataModel.getItemId());
                }
                break;
            case R.id.btn_add_commodity_to_cart:
                // No null check on dataModel here, so setDataModel must have been called before
                // these buttons can be clicked.
                onAddToCartClick(dataModel.getDetailModel(), dataModel.getSelectSku());
                break;
            case R.id.btn_buy_commodity_now:
                onBuyNowClick(dataModel.getDetailModel(), dataModel.getSelectSku());
                break;
            case R.id.ib_shopping_cart:
            case R.id.cart_iv_layout:
                openShoppingCart();
                StatEvents.reportDetailCartClick();
                break;
            case R.id.fl_add_favor:
                toggleFavor();
                break;
            case R.id.btn_ysf:
                onCustomerServiceClick();
                if (dataModel != null) { //商详的客服按钮点击流量
                    StatEvents.reportDetailCsClick(dataModel.getItemId());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 当前选中的sku售罄时，刷新售罄状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SoldOutEvent event) {
        // Events for another SKU, or arriving while no SKU is selected, are ignored. For example,
        // with event.skuId 42 and selected SKU id 42, onSoldOut runs; with id 41 nothing happens.
        if (dataModel != null && dataModel.getSelectSku() != null && event.skuId == dataModel.getSelectSku().id) {
            onSoldOut();
        }
    }

    @Override
    public void onHttpSuccessResponse(int tid, String key, final Object object) {
        // Responses that arrive after the hosting Activity has started finishing are dropped, so
        // no dialog or toast is attached to a closing window. A context that is not an Activity
        // counts as not finishing.
        boolean isFinishing = view.getContext() instanceof Activity && ((Activity) view.getContext()).isFinishing();
        if (isFinishing) {
            return;
        }
        // Each branch matches the key against the class name of the request that produced the
        // response.
        if (TextUtils.equals(key, MiniCartTask.class.getName())) {
            if (object instanceof MiniCartVO) {
                MiniCartVO result = (MiniCartVO) object;
                setCornerMark(result.countCornerMark);
            }
        } else if (TextUtils.equals(key, AddRemindRequest.class.getName())) {
            ProgressDialogUtil.dismissProgressDialog((Activity) view.getContext());
            // A matching tid means this is the phone-less request from queryArrivalNotice, which
            // gets the subscribe-success dialog. Any other AddRemindRequest success came from the
            // phone dialog, so that dialog is closed and a toast is shown instead.
            if (arrivalNoticeTask != null && arrivalNoticeTask.getTid() == tid) { //不带手机号的到货提醒请求成功，提示订阅成功
                arrivalNoticeTask = null;
                showNoticeSuccessDialog();
            } else {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                ToastUtil.showShort(R.string.account_security_set_success);
                StatEvents.reportMsgSetOnRoofShow(dataModel.getItemId()); //楼顶消息设置成功之后，楼顶消息出现流量
            }
        } else if (TextUtils.equals(key, PersonMobileRequest.class.getName())) {
            ProgressDialogUtil.dismissProgressDialog((Activity) view.getContext());
            // The returned mobile prefills the arrival-notice dialog. A payload of another type
            // leaves only the progress dialog dismissed.
            if (object instanceof PersonMobileModel) {
                PersonMobileModel personMobileModel = (PersonMobileModel) object;
                String phone = personMobileModel.getMobile();
                showArrivalNoticeDialog(phone);
            }
        } else if (TextUtils.equals(key, FavorAddRequest.class.getName())) { // 加入收藏夹
            // Marks the item collected both in the bar and in the cached detail model, so the next
            // toggleFavor sends a delete request.
            if (!((Activity) view.getContext()).isFinishing()) {
                ProgressDialogUtil.dismissProgressDialog((Activity) view.getContext());
                if (object instanceof OperateFavorVo) {
                    ToastUtil.showLong(((OperateFavorVo) object).toast);
                }
                view.setFavorBarState(true);
                dataModel.getDetailModel().collect = true;
                StatEvents.reportCollectDetailItemShow(dataModel.getItemId());
            }
        } else if (TextUtils.equals(key, FavorDeleteRequest.class.getName())) { // 删除收藏夹
            if (!((Activity) view.getContext()).isFinishing()) {
                ProgressDialogUtil.dismissProgressDialog((Activity) view.getContext());
                if (object instanceof OperateFavorVo) {
                    ToastUtil.showLong(((OperateFavorVo) object).toast);
                }
                // Only removal also calls view.setResultWithId with the item id.
                view.setFavorBarState(false);
                dataModel.getDetailModel().collect = false;
                view.setResultWithId(dataModel.getItemId());
            }
        } else if (TextUtils.equals(key, UserInfoDetailTask.class.getName())) {
            if (object instanceof UserInfoDetailVO) {
                UserInfoDetailVO result = (UserInfoDetailVO) object;
                // Stores the user's id and nickname, and passes the avatar into the
                // customer-service UI customization before the chat opens.
                UserSession2.setUserId(result.getUserid());
                UserSession2.setNickname(result.getNickname());
                UICustomization uiCustomization = YsfManager.createUICustomization();
                uiCustomization.rightAvatar = result.getAvatar(); //客服使用这个uri加载用户图像
                YsfManager.createOptions().uiCustomization = uiCustomization;
                openCustomerService();
            }
        } else if (TextUtils.equals(key, ActiveRedPacketRequest.class.getName())) {
            // The activation result is not inspected: purchase dispatch continues after success
            // and, in the error handler, after failure too.
            ProgressDialogUtil.dismissProgressDialog((Activity) view.getContext());
            dispatchBuyAction();
        }
    }

    @Override
    public void onHttpErrorResponse(int tid, String key, int code, String msg) {
        boolean isFinishing = view.getContext() instanceof Activity && ((Activity) view.getContext()).isFinishing();
        if (isFinishing) {
            return;
        }

        // Dismissed for every key that gets past the finishing check, including MiniCartTask,
        // which never showed a progress dialog.
        ProgressDialogUtil.dismissProgressDialog((Activity) view.getContext());
        if (TextUtils.equals(key, MiniCartTask.class.getName())) {
            // An empty string clears the cart badge when the mini-cart fetch fails.
            setCornerMark("");
        } else if (TextUtils.equals(key, AddRemindRequest.class.getName())) {
            //确认接口错误要直接弹Toast:
            code = code != -900 ? 400 : code;
            NetworkErrorHandler.handleError(code, msg);
            // Cleared so that a later AddRemindRequest success is not matched against a request
            // that already failed.
            arrivalNoticeTask = null;
        } else if (TextUtils.equals(key, PersonMobileRequest.class.getName())) {
            //预约到货接口出错时，直接弹出框，让用户填写手机
            showArrivalNoticeDialog("");
        } else if (TextUtils.equals(key, UserInfoDetailTask.class.getName())) {
            // 拉取客服信息接口出错的时候也要能跳转到客服界面
            openCustomerService();
        } else if (TextUtils.equals(key, ActiveRedPacketRequest.class.getName())) {
            dispatchBuyAction();
        } else {
            NetworkErrorHandler.handleError(code, msg);
        }
    }

    /**
     * 登录后重新加载商品详情数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogInEvent event) {
        // Login, logout and premium enrollment all trigger the same full reload, so collect state
        // and prices follow the new account.
        if (dataModel != null) {
            dataModel.reloadGoodsDetailData(true);
        }
    }

    /**
     * 登出后要刷新一下商品收藏
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent event) {
        if (dataModel != null) {
            dataModel.reloadGoodsDetailData(true);
        }
    }

    /**
     * 开通会员成功，刷新一下数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PremiumMemberEnrollSucceedEvent event) {
        if (dataModel != null) {
            dataModel.reloadGoodsDetailData(true);
        }
    }

    /**
     * 获取到PopUpdateEvent事件，设置tabbar角标
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PopUpdateEvent popUpdateEvent) {
        // Only cart-tab updates change the badge; events for other tabs are ignored.
        if (popUpdateEvent.getTabType() == TabType.ShoppingCart) {
            setCornerMark(popUpdateEvent.getPopoMsg());
        }
    }

    public void loadMiniCart() {
        MiniCartTask miniCartTask = new MiniCartTask();
        // The result comes back to this presenter's MiniCartTask branch, which sets the badge, or
        // clears it on error.
        putRequest(miniCartTask.query(this));
    }

    public void setDataModel(DataModel dataModel) {
        this.dataModel = dataModel;
    }

    public final void releaseResources() {
        // Unregisters the bus subscriptions made in nextTaskId, then tears down the latest
        // add-cart or buy-now helper if one was created.
        EventBusManager.getInstance().unregister(this);
        if (httpHelper != null) {
            httpHelper.onDestroy();
        }
    }

    /**
     * 请求获取到货通知的结果,并手动显示结果
     */
    public final void queryArrivalNotice() {
        if (dataModel == null || dataModel.getDetailModel() == null) {
            return;
        }
        // Both the success and the error branch for AddRemindRequest dismiss this progress dialog.
        ProgressDialogUtil.showProgressDialogCancelable((Activity) view.getContext(), true);
        // The mobile argument is null here, which marks the request as phone-less; storing it lets
        // the success handler recognise it by tid.
        arrivalNoticeTask = new AddRemindRequest(dataModel.getItemId(), null, getSelectSkuId(), getArrivalNoticeType());
        arrivalNoticeTask.query(this);
    }


    /**
     * 显示到货提醒dialog框
     */
    public final void showArrivalNoticeDialog(final String defaultPhone) {
        if (dataModel == null || dataModel.getDetailModel() == null) {
            return;
        }
        // Returns without a new dialog while the previous one is still showing.
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        int arrivalType = getArrivalNoticeType();
        // Notice type 3 picks the rushing-buy title; every other type, including -1, uses the
        // arrival title.
        String dialogHint = ResourceUtil.getString(arrivalType == 3 ? R.string.gda_commodity_rushing_buy_notice_title
                : R.string.gda_commodity_arrival_notice_title);
        alertDialog = DialogUtil.showTwoFieldDialog(view.getContext(), dialogHint,
                ResourceUtil.getString(R.string.gda_commodity_arrival_notice_phone_hint), StringUtils.formatMobile(defaultPhone), ResourceUtil.getString(R.string.confirm), ResourceUtil.getString(R.string.cancel), new DialogHelper.DialogClickListener() {
                    @Override
                    public boolean onDialogClick(AlertDialog dialog, int which, int index) {
                        // Reads the field on each confirm. Blank input falls back to the
                        // unformatted defaultPhone, even though the field initially shows the
                        // formatted number.
                        EditText editText = alertDialog.findViewById(R.id.edt_alert_content);
                        String mobile = editText.getText().toString().trim();
                        if (StringUtils.isEmpty(mobile)) {
                            mobile = defaultPhone;
                        }
                        // On an invalid number, a toast is shown and false is returned without
                        // sending; true is returned only after the request is sent.
                        if (!StringUtils.isMobile(mobile)) {
                            ToastUtil.showShort(R.string.gda_commodity_arrival_notice_phone_error);
                            return false;
                        }
                        ProgressDialogUtil.showProgressDialogCancelable((Activity) view.getContext(), true);
                        // This request is not stored in arrivalNoticeTask, so its success takes
                        // the branch that dismisses this dialog and shows a toast.
                        AddRemindRequest task = new AddRemindRequest(dataModel.getItemId(), mobile, getSelectSkuId(), getArrivalNoticeType());
                        task.query(ShoppingCartViewPresenter.this);
                        return true;
                    }
                }, null);
        alertDialog.show();
    }

    public final void showNoticeSuccessDialog() {
        // The listener returns true and does nothing else.
        DialogFactory.showArrivalSubscribeSuccessDialog(view.getContext(), new DialogHelper.DialogClickListener() {
            @Override
            public boolean onDialogClick(AlertDialog dialog, int which, int index) {
                return true;
            }
        });
    }

    public final void openBuySchemeUrl(String buySchemeUrl) {
        SchemeRouter.open(view.getContext(), buySchemeUrl);
    }

    /**
     * Maps the button state to a notice type: 5 gives 0, 3 gives 1, 6 gives 2, and 8, 9 or 13 give
     * 3. Anything else gives -1, as does a missing detail model. For example, state 9 yields type
     * 3, which selects the rushing-buy dialog title.
     */
    public final int getArrivalNoticeType() {
        if (dataModel == null || dataModel.getDetailModel() == null) {
            return -1;
        }
        int type = -1;
        int btnState = PurchaseStateHelper.resolveButtonState(dataModel.getDetailModel(), dataModel.getSelectSku());
        switch (btnState) {
            case 5:
                type = 0;
                break;
            case 6:
                type = 2;
                break;
            case 3:
                type = 1;
                break;
            case 8:
            case 9:
            case 13:
                type = 3;
                break;
            default:
                break;
        }
        return type;
    }

    /**
     * Returns -1 when there is no detail model and 0 when no SKU is selected; otherwise the
     * selected SKU's id.
     */
    public final long getSelectSkuId() {
        if (dataModel == null || dataModel.getDetailModel() == null) {
            return -1L;
        }
        return dataModel.getSelectSku() != null ? dataModel.getSelectSku().id : 0;
    }

    /**
     * When logged out, it registers an executor that calls this method again after login, so the
     * check repeats before acting. A logged-in user with fetchMobile true gets a
     * PersonMobileRequest whose response opens the phone dialog; with false, a phone-less notice
     * request is sent directly.
     */
    public final void checkLoginThenAction(final boolean fetchMobile) {
        if (!UserSession2.isLoggedIn()) {
            LoginResultListenerDispatcher.getInstance().addListener(new QueryExecutor() {
                @Override
                public void execute() {
                    checkLoginThenAction(fetchMobile);
                }

                @Override
                public void notifyError() {

                }
            });
            LoginActivity.start(view.getContext());
        } else {
            if (fetchMobile) { //预约到货
                fetchPersonMobile();
            } else {
                queryArrivalNotice();
            }
        }
    }

    /**
     * States -1 and 0 add to cart from the buy button. 7, 11 and 17 buy now with statistics. 6, 8,
     * 9 and 13 fetch the mobile for the notice dialog. 3 and 5 send a phone-less notice, and 5 is
     * tracked as a sold-out click first. 15 opens the buy scheme URL, and 10 shows a toast. Other
     * states do nothing.
     */
    public final void onBuyNowClick(GoodsDetailModel model, SkuVO selectSkuVO) {
        if (dataModel == null || dataModel.getDetailModel() == null) {
            return;
        }
        int btnState = PurchaseStateHelper.resolveButtonState(model, selectSkuVO);
        switch (btnState) {
            case -1:
            case 0:
                addToCartAction();
                break;
            case 7:
            case 11:
                buyNowAction(true, false);
                break;
            case 17:
                buyNowAction(true, false);
                break;
            case 6:
            case 8:
            case 9:
            case 13:
                checkLoginThenAction(true);
                break;
            case 3:
                checkLoginThenAction(false);
                break;
            case 15:
                // State 15 with no buySchemeUrl neither reports nor navigates.
                if (!TextUtils.isEmpty(dataModel.getDetailModel().buySchemeUrl)) {
                    StatEvents.reportDetailToBuyClick(dataModel.getDetailModel().id, dataModel.getSelectSku() != null ? dataModel.getSelectSku().id : 0, getAddressText(), dataModel.getDetailModel().addCartABT);
                    openBuySchemeUrl(dataModel.getDetailModel().buySchemeUrl);
                }
                break;
            case 5:
                DetailTracker.clickSoldOut(dataModel.getItemId());
                checkLoginThenAction(false);
                break;
            case 10:
                ToastUtil.showShort(R.string.rushing_buy_steady);
                break;
            default:
                break;

        }
    }

    /**
     * States 7 and 8 add to cart, and -1 and 0 buy now. 16 opens the custom-goods screen once the
     * SKU check passes, with the installment count and a type of 2. Every other state does
     * nothing.
     */
    public final void onAddToCartClick(GoodsDetailModel detailModel, SkuVO selectSkuVO) {
        if (dataModel == null || dataModel.getDetailModel() == null) {
            return;
        }
        int btnState = PurchaseStateHelper.resolveButtonState(detailModel, selectSkuVO);
        switch (btnState) {
            case 7:
            case 8:
                addToCartAction();
                break;
            case -1:
            case 0:
                // The flag is true only when the scene allows the purchase mode and the selected
                // SKU supports it; buyNowAction then builds its SkuSelection with 3 instead of 1.
                buyNowAction(true, dataModel.isPurchaseSpmcAndBuyScene() && selectSkuVO != null && selectSkuVO.canPurchaseSmpcAndBuy());
                break;
            case 16: {
                if (!checkSkuReady(dataModel)) {
                    return;
                }
                DetailTracker.clickCustom(dataModel.getItemId());
                GoodCustomActivity.startActivity((Activity) view.getContext(),
                        new SkuSelection(dataModel.getSelectSku(), dataModel.getCurrentCommodityAmount(),
                                dataModel.getDetailModel(), getAddressText(), dataModel.getSelectHbFqNum(), 2, null));
                break;
            }
            default:
                break;
        }
    }

    public final void addToCartAction() {
        // Reported before the SKU check, so the click is counted even when the check stops the
        // action. The SKU id is sent as 0 when no SKU is selected or when itemType is 2.
        StatEvents.reportDetailToCartClick(
                dataModel.getItemId(),
                dataModel.getSelectSku() == null || dataModel.getDetailModel().itemType == 2 ? 0 : dataModel.getSelectSku().id,
                getAddressText(), dataModel.getDetailModel().addCartABT); //加购埋点需要加上当前地址
        if (!checkSkuReady(dataModel)) {
            return;
        }
        // itemType 2 opens the glasses customisation screen with type 2 here, while buyNowAction
        // opens it with type 1.
        if (dataModel.getDetailModel().itemType == 2) { // 定制眼镜的情况
            openGlassesCustom(2);
        } else {
            // The add-cart result reaches httpCallback, not this presenter's own callback.
            httpHelper = new BaseGoodDetailHttpHelper((Activity) view.getContext(),
                    new SkuSelection(dataModel.getSelectSku(), dataModel.getCurrentCommodityAmount(),
                            dataModel.getDetailModel(), getAddressText()), httpCallback);
            httpHelper.addGoodsToShoppingCart();
        }
    }

    public final void buyNowAction(boolean needStatistics, boolean isPurchaseSpmcScene) {
        // Only the dispatchBuyAction path passes false and skips this statistic.
        if (needStatistics) { //流量埋点 ab test
            StatEvents.reportDetailToBuyClick(dataModel.getDetailModel().id, dataModel.getSelectSku() != null ? dataModel.getSelectSku().id : 0, getAddressText(), dataModel.getDetailModel().addCartABT);
        }
        if (!checkSkuReady(dataModel)) {
            return;
        }
        int itemType = dataModel.getDetailModel().itemType;
        if (itemType == 2) { // 定制眼镜的情况
            openGlassesCustom(1);
        } else {
            // Unlike the add-cart helper, this selection also carries the installment count, the
            // purchase type, and 1 or 3 depending on isPurchaseSpmcScene.
            httpHelper = new BaseGoodDetailHttpHelper((Activity) view.getContext(), new SkuSelection(dataModel.getSelectSku(), dataModel.getCurrentCommodityAmount(),
                    dataModel.getDetailModel(), getAddressText(), dataModel.getSelectHbFqNum(), dataModel.getSelectedPurchaseType(),
                    isPurchaseSpmcScene ? 3 : 1), httpCallback);
            httpHelper.checkBuyNowPromotions();
        }
    }

    public final void openCustomerService() {
        if (dataModel == null) {
            return;
        }
        final GoodsDetailModel model = dataModel.getDetailModel();
        if (model == null) {
            return;
        }
        String primaryPicUrl = model.primaryPicUrl;
        YsfManager.identity(primaryPicUrl);
        // Builds the product card sent into the chat. The note shows activityPrice when it is
        // non-empty, otherwise retailPrice, formatted with the price string resource.
        ProductDetail productDetail = new ProductDetail.Builder()
                .setUrl(model.kfReferenceUrl)
                .setTitle(model.displayName())
                .setDesc(model.simpleDesc)
                .setPicture(primaryPicUrl)
                .setShow(1)
                .setAlwaysSend(true)
                .setEntranceType(5)
                .setItemId(model.id)
                .setNeedSendCard(true)
                .setNote(ResourceUtil.getFormattedString(R.string.gda_commodity_price_format, !TextUtils.isEmpty(model.activityPrice) ? model.activityPrice : model.retailPrice))
                .create();
        // The item id is passed as a string in two separate argument positions.
        FennoVikTester.getInstance().startFennoVikWithDetail(view.getContext(), null, ResourceUtil.getString(R.string.qiyu_kefu_title), null, productDetail, null, 1, ResourceUtil.getString(R.string.qiyu_kefu_title), 5, Long.toString(model.id), Long.toString(model.id), null, null);
    }

    public final void openGlassesCustom(int type) {
        // The selected specs go over as JSON, along with the address text and the installment
        // count.
        GlassesCustomActivity.startActivity((Activity) view.getContext(), dataModel.getItemId(), type, getSelectedSpecJson(), dataModel.getDetailModel(), getAddressText(), dataModel.getSelectHbFqNum());
    }

    public final void onCustomerServiceClick() {
        if (dataModel == null || dataModel.getDetailModel() == null) {
            return;
        }
        // While the spec panel is open, the same login-or-open choice is wrapped in a runnable and
        // attached to an action 6, the same shape hideSpecPanel builds. So customer service starts
        // only after the panel has hidden.
        if (dataModel.isSpecPanelShowing()) {
            DataModel.Action pendingAction = new DataModel.Action(6);
            pendingAction.data = new Runnable() {
                @Override
                public void run() {
                    if (!UserSession2.isLoggedIn()) {
                        loginThenLoadUserInfo();
                    } else {
                        openCustomerService();
                    }
                }
            };
            dataModel.addAction(pendingAction);
        } else {
            if (!UserSession2.isLoggedIn()) {
                loginThenLoadUserInfo();
            } else {
                openCustomerService();
            }
        }
    }

    /**
     * After login, user info is fetched. Both its success and its error branch call
     * openCustomerService, so the chat opens even if the fetch fails.
     */
    public final void loginThenLoadUserInfo() {
        LoginResultListenerDispatcher.getInstance().addListener(new QueryExecutor() {
            @Override
            public void execute() {
                UserInfoDetailTask task = new UserInfoDetailTask();
                task.query(ShoppingCartViewPresenter.this);
            }

            @Override
            public void notifyError() {

            }
        });
        LoginActivity.start(view.getContext());
    }

    public final void openShoppingCart() {
        if (dataModel == null) {
            return;
        }
        // When the spec panel is open, the cart screen starts from the hide callback rather than
        // immediately.
        if (!dataModel.isSpecPanelShowing()) {
            GoodsToShoppingCartActivity.start((Activity) view.getContext());
        } else {
            hideSpecPanel(new Runnable() {
                @Override
                public void run() {
                    GoodsToShoppingCartActivity.start((Activity) view.getContext());
                }
            });
        }
    }

    // 收起规格面板，收起后执行 afterHidden
    public final void hideSpecPanel(Runnable afterHidden) {
        // dataModel must be set. afterHidden may be null, as when a buy-now pre-init succeeds.
        DataModel.Action action = new DataModel.Action(6);
        action.data = afterHidden;
        dataModel.addAction(action);
    }

    public final void setCornerMark(String cornerMark) {
        view.setCartBadge(cornerMark);
    }

    /**
     * 切换商品收藏状态，未登录时先登录再请求
     */
    public final void toggleFavor() {
        if (dataModel == null || dataModel.getDetailModel() == null) {
            return;
        }
        final BaseWzpRequestTask favorRequest;
        // The request type is chosen from the cached collect flag before any login, and the
        // deferred executor sends that same request.
        boolean isCollected = dataModel.getDetailModel().collect;
        if (isCollected) {
            favorRequest = new FavorDeleteRequest(0, dataModel.getDetailModel().id);
        } else {
            favorRequest = new FavorAddRequest(0, dataModel.getDetailModel().id);
        }
        if (UserSession2.isLoggedIn()) {
            ProgressDialogUtil.showProgressDialogCancelable((Activity) view.getContext(), true);
            favorRequest.query(this);
            // The collection click event is posted only on the logged-in path, not after a
            // deferred login.
            GoodsCollectionClickEvent collectionClickEvent = new GoodsCollectionClickEvent();
            EventBusManager.getInstance().post(collectionClickEvent);
        } else {
            LoginResultListenerDispatcher.getInstance().addListener(new QueryExecutor() {
                @Override
                public void execute() {
                    ProgressDialogUtil.showProgressDialogCancelable((Activity) view.getContext(), true);
                    favorRequest.query(ShoppingCartViewPresenter.this);
                }

                @Override
                public void notifyError() {

                }
            });
            LoginActivity.start(view.getContext());
        }

    }

    public final void fetchPersonMobile() {
        BaseWzpRequestTask request = new PersonMobileRequest();
        // Shown before the request goes out; both PersonMobileRequest callbacks dismiss it.
        ProgressDialogUtil.showProgressDialogCancelable((Activity) view.getContext(), true);
        putRequest(request.query(this));
    }

    public final void onSoldOut() {
        // Zeroes the selected SKU's stock, re-selects the same SKU with false, then notifies
        // listeners so the views recompute the sold-out state.
        dataModel.getSelectSku().sellVolume = 0L;
        dataModel.setSelectSku(dataModel.getSelectSku(), false);
        dataModel.notifyLocalDetailModelChanged();
    }

    public final boolean checkSkuReady(@NonNull DataModel dataModel) {
        //判断用户是否已经选好了sku
        SkuVO skuVO = dataModel.getSelectSku();
        // The SKU counts as ready only when one is selected, pieceNumList is non-empty, and its
        // size equals the skuMap size. For example, 3 entries in each with a SKU chosen returns
        // true at once.
        boolean status = skuVO == null || CollectionUtils.isEmpty(dataModel.getDetailModel().pieceNumList) // 没有sku信息的不允许个买
                || dataModel.getDetailModel().pieceNumList.size() != dataModel.getDetailModel().skuMap.size();
        if (!status) {
            return true;
        }
        // If the panel is hidden, an action 5 is queued and false is returned. If it is already
        // showing, the result depends on PurchaseStateHelper.needsSelection, called with the field
        // rather than the parameter.
        boolean isPanelShowing = dataModel.isSpecPanelShowing();
        if (!isPanelShowing) {
            //弹出规格面板
            DataModel.Action showSkuPanel = new DataModel.Action(5);
            dataModel.addAction(showSkuPanel);
        }
        return isPanelShowing && PurchaseStateHelper.needsSelection(this.dataModel);
    }

    /**
     * 获取当前收货地址及送达时间文案
     */
    public final String getAddressText() {
        String storeText = "";
        // Requires the view's context to be a FragmentActivity, because the AddressViewModel is
        // scoped to it. The name and delivery time are joined with no separator, and the result is
        // empty when arrivalTime is null.
        AddressViewModel addressViewModel = new ViewModelProvider((FragmentActivity) view.getContext()).get(AddressViewModel.class);
        if (addressViewModel.arrivalTime != null) {
            storeText = addressViewModel.arrivalTime.addressName + addressViewModel.arrivalTime.deliveryTime;
        }
        return storeText;
    }

    public final String getSelectedSpecJson() {
        SparseArray<?> selectedSpecsArray = dataModel.getSelectSpecList();
        List<Object> selectedSpecValues = new ArrayList<>();
        if (selectedSpecsArray != null) {
            // Calls get with each value of i from 0 to size minus 1 and collects the results in
            // that order.
            for (int i = 0; i < selectedSpecsArray.size(); i++) {
                selectedSpecValues.add(selectedSpecsArray.get(i));
            }
        }
        // Returns an empty string when nothing was collected; otherwise a JSON array of the
        // collected values.
        return !CollectionUtils.isEmpty(selectedSpecValues) ? JSON.toJSONString(selectedSpecValues) : "";
    }

    // 处理使用红包方案下单
    public final void handleRedPacketOrder() {
        if (dataModel == null || dataModel.getDetailModel() == null) {
            return;
        }

        // 如果当前使用的是红包流程，先调用接口激活红包，根据响应再进行处理
        if (dataModel.getDetailModel().orderRecord != null
                && !TextUtils.isEmpty(dataModel.getDetailModel().orderRecord.redPacketId)) {
            // Applies only when the order record carries a redPacketId. A logged-out user is sent
            // to login, and this method re-runs once login succeeds.
            if (!UserSession2.isLoggedIn()) { // 如果没有登录，跳转到登录界面并监听登录成功事件
                LoginResultListenerDispatcher.getInstance().addListener(new QueryExecutor() {
                    @Override
                    public void execute() {
                        handleRedPacketOrder();
                    }

                    @Override
                    public void notifyError() {

                    }
                });

                LoginActivity.start(view.getContext());
                return;
            } else {
                // A logged-in user whose selected SKU has an orderPromoTip first activates the red
                // packet. The activation response then calls dispatchBuyAction whether it succeeds
                // or fails.
                if (dataModel.getSelectSku() != null && dataModel.getSelectSku().orderPromoTip != null) {
                    ProgressDialogUtil.showProgressDialogCancelable((Activity) view.getContext(), true);
                    ActiveRedPacketRequest task = new ActiveRedPacketRequest(dataModel.getDetailModel().orderRecord.redPacketId);
                    task.query(this);
                    return;
                }
            }
        }

        // Reached when there is no red packet, or when the selected SKU has no orderPromoTip.
        dispatchBuyAction();
    }

    public final void dispatchBuyAction() {
        if (dataModel == null || dataModel.getDetailModel() == null) {
            return;
        }
        int btnState = PurchaseStateHelper.resolveButtonState(dataModel.getDetailModel(), dataModel.getSelectSku());
        // State 10 shows a toast, and 16 opens the custom-goods screen with a four-argument
        // SkuSelection that has no installment count. Every other state buys now without the click
        // statistic.
        switch (btnState) {
            case 10:
                ToastUtil.showShort(R.string.rushing_buy_steady);
                break;
            case 16: {
                if (!checkSkuReady(dataModel)) {
                    return;
                }
                DetailTracker.clickCustom(dataModel.getItemId());

                GoodCustomActivity.startActivity((Activity) view.getContext(),
                        new SkuSelection(dataModel.getSelectSku(), dataModel.getCurrentCommodityAmount(),
                                dataModel.getDetailModel(), getAddressText()));
                break;
            }
            default:
                buyNowAction(false, false);
                break;
        }
    }
}
