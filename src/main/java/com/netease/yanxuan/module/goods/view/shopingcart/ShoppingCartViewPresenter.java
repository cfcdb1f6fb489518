/*
 * Drives the bottom purchase bar of a goods detail screen: onClick maps each button to an action,
 * and for the two purchase buttons GoodsPurchaseHelper.getPurchaseStatus picks between adding to
 * cart, buying now, reminder subscriptions, presale subscription, a custom page or an external buy
 * link. Cart and order calls go through a fresh BaseGoodDetailHttpHelper whose results arrive in
 * helperCallback, while the presenter's own requests answer in onHttpSuccessResponse and
 * onHttpErrorResponse, told apart by the request class name passed as key. Selection, spec panel
 * state and deferred work are shared through the DataModel given to setDataModel, to which
 * numbered actions are posted. onAttach subscribes to event bus events that reload the detail data
 * or update the cart count text, and onDetach undoes this and cancels tracked requests.
 */
package com.netease.yanxuan.module.goods.view.shopingcart;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.DialogUtil;
import app.dialog.LoadingDialogHelper;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.router.RouteResult;
import com.netease.volley.Request;
import com.netease.yanxuan.R;
import com.netease.talnolor.eventbus.LogInEvent;
import com.netease.talnolor.eventbus.LogoutEvent;
import com.netease.talnolor.eventbus.PopUpdateEvent;
import com.netease.yanxuan.eventbus.PostNotificationEvent;
import com.netease.talnolor.eventbus.PremiumMemberEnrollSucceedEvent;
import com.netease.talnolor.eventbus.SoldOutEvent;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.collection.OperateFavorVo;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.talnolor.httptask.goods.MiniCartVO;
import com.netease.talnolor.httptask.goods.PersonMobileModel;
import com.netease.talnolor.httptask.goods.SkuSpecValueVO;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.talnolor.httptask.orderpay.OrderInitRequest;
import com.netease.talnolor.httptask.userpage.userdetail.UserInfoDetailVO;
import com.netease.yanxuan.module.base.presenter.BasePresenter2;
import com.netease.yanxuan.module.goods.activity.GoodsToShoppingCartActivity;
import com.netease.yanxuan.module.goods.custom.GoodCustomActivity;
import com.netease.yanxuan.module.goods.glasses.GlassesCustomActivity;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.talnolor.module.goods.model.PurchaseTypeKt;
import com.netease.yanxuan.module.goods.presenter.BaseGoodDetailHttpHelper;
import com.netease.yanxuan.module.goods.view.commidityinfo.arrivaltime.AddressViewModel;
import com.netease.yanxuan.module.login.activity.LoginActivity;
import com.netease.yanxuan.module.mainpage.model.TabType;
import com.netease.yanxuan.module.pay.OrderPurchaseType;
import com.netease.yanxuan.module.userpage.event.GoodsCollectionClickEvent;
import com.netease.talnolor.push.PushManager;
import com.qiyukf.unicorn.api.ProductDetail;

import app.httptask.AddCartRequest;
import app.httptask.AddRemindRequest;
import app.httptask.BuyNowPreInitRequest;
import app.httptask.ConcurrentBeforeInitRequest;
import app.httptask.ConcurrentInitRequest;
import app.httptask.MobileQueryRequest;

import ralrafen.GoodsPurchaseHelper;

import ht.org.greenrobot.eventbus2.Subscribe;
import ht.org.greenrobot.eventbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import account.login.LoginCallback;

import app.goods.detail.PurchaseParams;

import app.network.ErrorHandler;

import app.util.HandlerUtil;
import app.util.ResourceUtil;
import app.util.ToastUtils;

import app.util3.CollectionUtils;

import app.dialog2.DialogUtils;

import app.account.UserSession;

import app.track.TrackEvents;

import app.tracking2.DetailEventTracker;

import app.favor.AddFavorItemRequest;
import app.favor.DelFavorItemRequest;

import app.request.MiniCartNumRequest;

import login.callback.LoginCallbackManager;

import toast.Toaster;

import http.user.UserInfoDetailRequest;

import router.SchemeRouter;

import text.StringUtils2;

/**
 * Acts as the click listener for the bar's buttons and as the HttpCallback for the requests it
 * sends itself; helper-driven cart and order results use the separate helperCallback instead.
 */
public class ShoppingCartViewPresenter extends BasePresenter2<ShoppingCartView> implements View.OnClickListener, HttpCallback {

    /**
     * Replaced by a new instance on every add-to-cart or buy-now attempt; release destroys
     * whichever instance the field holds at that moment.
     */
    private BaseGoodDetailHttpHelper httpHelper;

    /**
     * Requests kept here are cancelled in release; only the mini cart count and mobile queries are
     * added, the remind, favor and user info requests are not tracked.
     */
    private final List<Request<?>> requests = new ArrayList<>();

    /**
     * Receives results from BaseGoodDetailHttpHelper, matched by request class name; its error
     * method is empty, so nothing here reacts to a failed cart or order call.
     */
    private HttpCallback helperCallback = new HttpCallback() {

        @Override
        public void onHttpSuccessResponse(int tid, String key, Object result) {
            // Add-to-cart success: the listener is told of the success, and actions 6 and 7 are
            // posted to the data model after a delay.
            if (TextUtils.equals(key, AddCartRequest.class.getName())) {
                if (result instanceof MiniCartVO) {
                    // The two actions are posted 300 ms later rather than straight away, on the
                    // handler from HandlerUtil.
                    HandlerUtil.postDelayed2(new Runnable() {
                        @Override
                        public void run() {
                            dataModel.addAction(new DataModel.Action(6));
                            dataModel.addAction(new DataModel.Action(7));
                        }
                    }, 300);
                }
                if (listener != null) {
                    // Reads getSelectSku().id, so a sku must be selected; the last argument is 2
                    // when that sku can be added to cart in advance and 1 otherwise.
                    listener.addToCartSucceed(dataModel.getItemId(), dataModel.getSelectSku().id, getDeliveryInfo(), dataModel.getDetailModel().addCartABT, dataModel.getSelectSku().canAddToCartInAdvance ? 2 : 1);
                }
            } else if (TextUtils.equals(key, BuyNowPreInitRequest.class.getName())) {
            } else if (TextUtils.equals(key, ConcurrentBeforeInitRequest.class.getName())) {
            } else if (TextUtils.equals(key, OrderInitRequest.class.getName()) || TextUtils.equals(key, ConcurrentInitRequest.class.getName())) {
                // After an order init succeeds while the spec panel is open, an action 6 with no
                // runnable is queued, the same action addPendingAction uses to defer work.
                if (dataModel.isSpecPanelShowing()) {
                    addPendingAction(null);
                }
                if (listener != null) {
                    listener.buyNowSucceed(dataModel.getItemId(), dataModel.getSelectSku().id, getDeliveryInfo());
                }
            }
        }

        @Override
        public void onHttpErrorResponse(int tid, String key, int code, String msg) {
        }
    };

    /**
     * The arrival notice dialog: showArrivalNoticeDialog will not open a second one while it is
     * showing, its click listener reads the phone field from it, and a non-pending remind success
     * dismisses it.
     */
    private AlertDialog dialog;
    /**
     * Set by queryRemindSubscription; a remind success whose tid equals this request's tid shows
     * the subscription dialog instead of a toast, and both outcomes clear it.
     */
    private AddRemindRequest pendingRequest;
    /**
     * Shared selection and page state; most methods read it, and onClick uses it without a null
     * check, so setDataModel must run before clicks arrive.
     */
    private DataModel dataModel;
    @Nullable
    private ShoppingCartView.CartActionListener listener;

    public ShoppingCartViewPresenter(ShoppingCartView view) {
        super(view);
    }

    public void setDataModel(DataModel dataModel) {
        this.dataModel = dataModel;
    }

    public void setListener(@Nullable ShoppingCartView.CartActionListener listener) {
        this.listener = listener;
    }

    /**
     * Reports the click to the listener before any checks, sending sku id 0 when nothing is
     * selected or the item type is 2, and type 2 or 1 for whether the cart should open afterwards.
     */
    private void addToCart(boolean needOpenShopCart) {
        if (listener != null) {
            listener.clickAddToCart(dataModel.getItemId(),
                    dataModel.getSelectSku() == null || dataModel.getDetailModel().itemType == 2 ? 0 : dataModel.getSelectSku().id,
                    getDeliveryInfo(), dataModel.getDetailModel().addCartABT, needOpenShopCart ? 2 : 1);
        }
        // An unavailable selection stops here, after checkSkuAvailable may have posted action 5.
        if (!checkSkuAvailable(dataModel)) {
            return;
        }

        //眼镜商品：直接进入"打造专属眼镜"页面
        if (dataModel.getDetailModel().itemType == 2) {
            // Type 2 marks the add-to-cart path; the buy paths pass 1 to the same page.
            openGlassesCustom(2);
        } else {
            PurchaseParams purchaseParams = new PurchaseParams(dataModel.getSelectSku(), dataModel.getCurrentCommodityAmount(),
                    dataModel.getDetailModel(), getDeliveryInfo());
            // The view's context is cast to Activity, so this view must live in an Activity.
            httpHelper = new BaseGoodDetailHttpHelper((Activity) view.getContext(), purchaseParams, helperCallback, view.isImmediateToast());
            httpHelper.addGoodsToShoppingCart(needOpenShopCart);
        }

    }

    /**
     * Unlike buyNowForType, this public entry does no checkSkuAvailable call and has no item type
     * 2 branch; it only needs a selected sku, then asks the helper to check promotions with the
     * selected purchase type.
     */
    public void buyNow() {
        if (dataModel.getSelectSku() == null) {
            return;
        }
        if (listener != null) {
            listener.clickBuyNow(dataModel.getDetailModel().id, dataModel.getSelectSku() != null ? dataModel.getSelectSku().id : 0, getDeliveryInfo(),
                    null, dataModel.getDetailModel().addCartABT);
        }
        PurchaseParams purchaseParams = new PurchaseParams(dataModel.getSelectSku(), dataModel.getCurrentCommodityAmount(),
                dataModel.getDetailModel(), getDeliveryInfo(), dataModel.getDetailModel().businessSceneCode,
                PurchaseTypeKt.selectedPurchaseType(dataModel.getDetailModel(), dataModel.getSelectSku()), 1);
        //判断商项是否有对应的促销
        httpHelper = new BaseGoodDetailHttpHelper((Activity) view.getContext(), purchaseParams, helperCallback, view.isImmediateToast());
        httpHelper.checkBuyNowPromotions();
    }

    /**
     * Turns the button type into the pay type reported to the listener: DEPOSIT gives 1,
     * DEPOSIT_NOT_SUPPORTED gives 2 and any other value, null included, gives null.
     */
    private void buyNowForType(boolean needOpenBuyDialog, @Nullable NormalStateRightButtonType buttonType) {
        if (needOpenBuyDialog && listener != null) {
            Integer payType = null;
            if (buttonType == NormalStateRightButtonType.DEPOSIT) {
                payType = 1;
            } else if (buttonType == NormalStateRightButtonType.DEPOSIT_NOT_SUPPORTED) {
                payType = 2;
            }
            listener.clickBuyNow(dataModel.getDetailModel().id, dataModel.getSelectSku() != null ? dataModel.getSelectSku().id : 0,
                    getDeliveryInfo(), payType, dataModel.getDetailModel().addCartABT);
        }
        // With DEPOSIT_NOT_SUPPORTED and a selected sku, no order is started: the detail is
        // reloaded with argument 3 and action 5 is posted unless the spec panel is already
        // showing.
        if (buttonType == NormalStateRightButtonType.DEPOSIT_NOT_SUPPORTED && dataModel.getSelectSku() != null) {
            dataModel.reloadGoodsDetailData(3);
            if (!dataModel.isSpecPanelShowing()) {
                dataModel.addAction(new DataModel.Action(5));
            }
            return;
        }
        if (!checkSkuAvailable(dataModel)) {
            return;
        }
        //眼镜商品：直接进入"打造专属眼镜"页面
        if (dataModel.getDetailModel().itemType == 2) {
            // Item type 2 opens the custom glasses page with buy type 1 instead of calling the
            // helper.
            openGlassesCustom(1);
        } else {
            PurchaseParams purchaseParams = new PurchaseParams(dataModel.getSelectSku(), dataModel.getCurrentCommodityAmount(),
                    dataModel.getDetailModel(), getDeliveryInfo(), dataModel.getDetailModel().businessSceneCode,
                    PurchaseTypeKt.selectedPurchaseType(dataModel.getDetailModel(), dataModel.getSelectSku()), 1);
            //判断商项是否有对应的促销
            httpHelper = new BaseGoodDetailHttpHelper((Activity) view.getContext(), purchaseParams, helperCallback, view.isImmediateToast());
            httpHelper.checkBuyNowPromotions();
        }
    }

    /**
     * The selection counts as complete when a sku is chosen and pieceNumList is non-empty with as
     * many entries as skuMap; for example 3 skuMap entries with 2 piece entries fail. When
     * incomplete and the panel is hidden, action 5 is posted and false returned; when the panel is
     * showing, the result comes from isServiceChoiceRequired on the field, which is the same
     * object every caller here passes.
     */
    private boolean checkSkuAvailable(@NonNull DataModel dataModel) {
        if (dataModel.getSelectSku() == null || CollectionUtils.isEmpty(dataModel.getDetailModel().pieceNumList) ||
                dataModel.getDetailModel().pieceNumList.size() != dataModel.getDetailModel().skuMap.size()) {
            boolean specPanelShowing = dataModel.isSpecPanelShowing();
            if (!specPanelShowing) {
                dataModel.addAction(new DataModel.Action(5));
            }
            return specPanelShowing && GoodsPurchaseHelper.isServiceChoiceRequired(this.dataModel);
        }
        return true;
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // Registration here is paired with unregistering in release, called from onDetach, so the
        // event subscriptions below only fire while attached.
        EventBusManager.getInstance().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        release();
    }

    /**
     * Unregisters first so no events arrive during teardown, then destroys the current helper and
     * cancels and forgets each tracked request.
     */
    private void release() {
        EventBusManager.getInstance().unregister(this);
        if (httpHelper != null) {
            httpHelper.onDestroy();
        }
        for (Request<?> request : requests) {
            request.cancel();
        }
        requests.clear();
    }

    /**
     * A query may hand back null, which is not stored.
     */
    private void addRequest(Request<?> request) {
        if (request != null) {
            requests.add(request);
        }
    }

    private void showTip(String tip) {
        // The text shown is the cart count from the mini cart response, a tab pop-up message, or
        // empty after a failed count request.
        view.setAmountText(tip);
    }

    public void fetchMiniCart() {
        BaseWzpCommonRequestTask getMiniCartRequest = new MiniCartNumRequest();
        // The response is handled by onHttpSuccessResponse and onHttpErrorResponse under the
        // MiniCartNumRequest key.
        addRequest(getMiniCartRequest.query(this));
    }

    @Override
    public void onHttpSuccessResponse(int tid, String key, Object result) {
        // Responses arriving after the Activity starts finishing are ignored, so no dialog or view
        // update is made on a closing screen.
        if (view.getContext() instanceof Activity && ((Activity) view.getContext()).isFinishing()) {
            return;
        }
        if (TextUtils.equals(key, MiniCartNumRequest.class.getName())) {
            if (result instanceof MiniCartVO) {
                showTip(((MiniCartVO) result).countCornerMark);
            }
        } else if (TextUtils.equals(key, AddRemindRequest.class.getName())) {
            // A matching pendingRequest means the request came from queryRemindSubscription;
            // otherwise it came from the phone dialog, which is closed and a toast chosen by
            // remind type, 2 versus the rest.
            LoadingDialogHelper.dismiss((Activity) (view.getContext()));
            if (pendingRequest != null && pendingRequest.getTid() == tid) {
                pendingRequest = null;
                showSubscribeSuccessDialog();
            } else {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (getRemindType() == 2) {
                    Toaster.showResId(R.string.goods_detail_set_remind_success);
                } else {
                    Toaster.showResId(R.string.account_security_set_success);
                }
                TrackEvents.clickMsgSetOnRoof(dataModel.getItemId());
            }
        } else if (TextUtils.equals(key, MobileQueryRequest.class.getName())) {
            LoadingDialogHelper.dismiss((Activity) (view.getContext()));
            // The fetched mobile prefills the arrival dialog; the failure path opens the same
            // dialog with an empty phone.
            if (result instanceof PersonMobileModel) {
                String mobile = ((PersonMobileModel) result).getMobile();
                showArrivalNoticeDialog(mobile);
            }
        } else if (TextUtils.equals(key, AddFavorItemRequest.class.getName())) {
            if (((Activity) (view.getContext())).isFinishing()) {
                return;
            }
            LoadingDialogHelper.dismiss((Activity) (view.getContext()));
            if (result instanceof OperateFavorVo) {
                ToastUtils.show(((OperateFavorVo) result).toast);
            }
            // Flipping the collect flag makes the next toggleFavor send the opposite request.
            view.setFavorBarState(true);
            dataModel.getDetailModel().collect = true;
            TrackEvents.collectDetailItem(dataModel.getItemId());
        } else if (TextUtils.equals(key, DelFavorItemRequest.class.getName())) {
            if (((Activity) (view.getContext())).isFinishing()) {
                return;
            }
            LoadingDialogHelper.dismiss((Activity) (view.getContext()));
            if (result instanceof OperateFavorVo) {
                ToastUtils.show(((OperateFavorVo) result).toast);
            }
            view.setFavorBarState(false);
            dataModel.getDetailModel().collect = false;
            view.returnCommodityResult(dataModel.getItemId());
        } else if (TextUtils.equals(key, UserInfoDetailRequest.class.getName()) && result instanceof UserInfoDetailVO) {
            UserInfoDetailVO userInfoDetailVO = (UserInfoDetailVO) result;
            UserSession.setUserId(userInfoDetailVO.getUserid());
            UserSession.setNickname(userInfoDetailVO.getNickname());
            SchemeRouter.route("talnolor://qiyu/set-right-avatar?rightAvatar=" + Uri.encode(userInfoDetailVO.getAvatar()), this::onRouteResult);
        }
    }

    public void showSubscribeSuccessDialog() {
        // With push disabled, the dialog offers to open the push settings, with a different
        // message for remind type 1; otherwise a persistent dialog with one close button is shown.
        if (!PushManager.isPushSwitcherEnable()) {
            String message = "订阅成功，开启通知，商品到货立即抢购";
            if (getRemindType() == 1) {
                message = "订阅成功" + ", 立即前往【设置】打开消息通知";
            }
            DialogUtil.createBuilder(view.getContext())
                    .setMessage(message)
                    .setNegativeText("取消")
                    .setPositiveText("设置")
                    .setNegativeListener(new DialogUtils.DialogClickListener() {
                        @Override
                        public boolean onDialogClick(AlertDialog dialog, int which, int num) {
                            return true;
                        }
                    })
                    .setPositiveListener(new DialogUtils.DialogClickListener() {
                        @Override
                        public boolean onDialogClick(AlertDialog dialog, int which, int num) {
                            // Opening push settings is tracked with the current item id.
                            PushManager.gotoPushSetting((Activity) view.getContext());
                            TrackEvents.clickDetailPushPopInstall(dataModel.getItemId());
                            return true;
                        }
                    }).show();
        } else {
            DialogUtil.createPersistentBuilder(view.getContext())
                    .setMessage(ResourceUtil.getString2(R.string.arrival_subscribe_title))
                    .setPositiveText(ResourceUtil.getString2(R.string.close))
                    .setPositiveListener(new DialogUtils.DialogClickListener() {
                        @Override
                        public boolean onDialogClick(AlertDialog dialog, int which, int num) {
                            return true;
                        }
                    }).show();
        }
    }

    /**
     * 打开客户服务
     */
    private void checkLoginThenOpenService() {
        // Not logged in leads to login, then a user info request, then the avatar route, and only
        // after that to customer service.
        if (!UserSession.isLogin()) {
            startLogin();
        } else {
            openCustomerService();
        }
    }

    /**
     * Sends a remind request with no phone for the selected sku and current remind type, keeping
     * it in pendingRequest so the success handler can recognise it.
     */
    private void queryRemindSubscription() {
        if (dataModel != null && dataModel.getDetailModel() != null) {
            LoadingDialogHelper.show((Activity) view.getContext(), true);
            pendingRequest = new AddRemindRequest(dataModel.getItemId(), null, getSelectedSkuId(), getRemindType());
            pendingRequest.query(this);
        }
    }

    /**
     * Subscribes the selected sku to a presale reminder with remind type 6, skipping when there is
     * no sku or it is already subscribed; the response goes to the inline callback, not to this
     * presenter.
     */
    private void subscribePreSell() {
        if (dataModel == null || dataModel.getDetailModel() == null) {
            return;
        }
        SkuVO selectSku = dataModel.getSelectSku();
        if (selectSku == null || selectSku.preSellSubscribed) {
            return;
        }
        LoadingDialogHelper.show((Activity) view.getContext(), true);
        new AddRemindRequest(dataModel.getItemId(), selectSku.id, 6).query(new HttpCallback() {
            @Override
            public void onHttpSuccessResponse(int tid, String key, Object result) {
                if (view.getContext() instanceof Activity && ((Activity) view.getContext()).isFinishing()) {
                    return;
                }
                if (TextUtils.equals(key, AddRemindRequest.class.getName())) {
                    LoadingDialogHelper.dismiss((Activity) view.getContext());
                    // Marks the sku as subscribed locally and notifies the data model, so the next
                    // call returns early without a request.
                    dataModel.getSelectSku().preSellSubscribed = true;
                    dataModel.notifyLocalDetailModelChanged();
                    ToastUtils.show("设置提醒成功，将在开售前提前30分钟提醒您");
                }
            }

            @Override
            public void onHttpErrorResponse(int tid, String key, int code, String msg) {
                if (view.getContext() instanceof Activity && ((Activity) view.getContext()).isFinishing()) {
                    return;
                }
                LoadingDialogHelper.dismiss((Activity) view.getContext());
                ErrorHandler.showErrorCode(code, msg);
            }
        });
    }

    /**
     * Maps purchase status to the remind type sent to the server: 13, 8 and 9 give 3, 5 gives 0, 3
     * gives 1, 6 gives 2; any other status, or no detail model, gives -1. For example status 6
     * yields 2, which picks the remind success toast.
     */
    private int getRemindType() {
        if (dataModel == null || dataModel.getDetailModel() == null) {
            return -1;
        }
        int purchaseStatus = GoodsPurchaseHelper.getPurchaseStatus(dataModel.getDetailModel(), dataModel.getSelectSku());
        switch (purchaseStatus) {
            case 13:
            case 8:
            case 9:
                return 3; //抢购预约提醒
            case 5:
                return 0;
            case 3:
                return 1;
            case 6:
                return 2;
            default:
                return -1;
        }
    }

    /**
     * Logged in, true fetches the mobile to open the phone dialog and false subscribes directly;
     * not logged in, the same call with the same flag is retried from the login success callback.
     */
    private void handleArrivalNotice(boolean needOpenArrivalDialog) {
        if (UserSession.isLogin()) {
            if (needOpenArrivalDialog) {
                fetchMobile();
            } else {
                queryRemindSubscription();
            }
        } else {
            LoginCallbackManager.getInstance().addListener(new LoginCallback() {
                @Override
                public void onLoginSuccess() {
                    handleArrivalNotice(needOpenArrivalDialog);
                }

                @Override
                public void onLoginFailed() {
                }
            });
            LoginActivity.start(view.getContext());
        }
    }

    private void fetchMobile() {
        BaseWzpCommonRequestTask getArrivalRequest = new MobileQueryRequest();
        // The loading dialog is dismissed in both response handlers for this key.
        LoadingDialogHelper.show((Activity) view.getContext(), true);
        addRequest(getArrivalRequest.query(this));
    }

    /**
     * The request is chosen from the current collect flag before the login check, so after a login
     * the task built earlier is sent unchanged.
     */
    private void toggleFavor() {
        if (dataModel == null || dataModel.getDetailModel() == null) {
            return;
        }

        final BaseWzpCommonRequestTask favorTask;
        if (dataModel.getDetailModel().collect) {
            favorTask = new DelFavorItemRequest(0, dataModel.getDetailModel().id);
        } else {
            favorTask = new AddFavorItemRequest(0, dataModel.getDetailModel().id);
        }

        if (UserSession.isLogin()) {
            LoadingDialogHelper.show((Activity) (view.getContext()), true);
            favorTask.query(this);
            // 收藏操作事件
            EventBusManager.getInstance().post(new GoodsCollectionClickEvent());
        } else {
            LoginCallbackManager.getInstance().addListener(new LoginCallback() {
                @Override
                public void onLoginSuccess() {
                    //登陆成功回来后，重新操作一次
                    LoadingDialogHelper.show((Activity) (view.getContext()), true);
                    favorTask.query(ShoppingCartViewPresenter.this);
                }

                @Override
                public void onLoginFailed() {
                }
            });
            LoginActivity.start(view.getContext());
        }
    }

    @Override
    public void onClick(View v) {
        // The add-to-cart button is cast to RightButton so its type can be read; the customer
        // service click is tracked only when a data model exists.
        switch (v.getId()) {
            case R.id.btn_add_commodity_to_cart:
                onAddToCartClick((RightButton) v, dataModel.getDetailModel(), dataModel.getSelectSku());
                break;
            case R.id.btn_buy_commodity_now:
                onBuyNowClick(dataModel.getDetailModel(), dataModel.getSelectSku());
                break;
            case R.id.cart_iv_layout:
            case R.id.ib_shopping_cart:
                openShoppingCart();
                TrackEvents.clickDetailCart();
                break;
            case R.id.fl_add_favor:
                toggleFavor();
                break;
            case R.id.btn_ysf:
                openService();
                if (dataModel != null) {
                    TrackEvents.clickDetailCs(dataModel.getItemId());
                }
                break;
            default:
                break;
        }
    }


    /**
     * Chooses the action for the right-hand button by purchase status: -1, 0 and 19 add to cart
     * quietly, 3 and 5 subscribe without a dialog (5 also reports sold out), 6, 8, 9 and 13 ask
     * for a phone, 10 shows a toast, 7, 11 and 17 buy with deposit, 18 adds to cart and opens it,
     * 15 opens the buy scheme URL; other statuses do nothing.
     */
    private void onBuyNowClick(GoodsDetailModel goodsDetailModel, SkuVO selectSku) {
        if (dataModel == null || dataModel.getDetailModel() == null) {
            return;
        }
        int status = GoodsPurchaseHelper.getPurchaseStatus(goodsDetailModel, selectSku);
        switch (status) {
            case -1:
            case 0:
            case 19:
                addToCartSilently();
                break;
            case 3:
                handleArrivalNotice(false);
                break;
            case 5:
                if (listener != null) {
                    listener.clickSoldOut(dataModel.getItemId(), dataModel.getSelectSku() != null ? dataModel.getSelectSku().id : 0);
                }
                handleArrivalNotice(false);
                break;
            case 6:
            case 8:
            case 9:
            case 13:
                handleArrivalNotice(true);
                break;
            case 10:
                ToastUtils.showRes(R.string.rushing_buy_steady);
                break;
            case 7:
            case 11:
            case 17:
                buyNowForType(true, NormalStateRightButtonType.DEPOSIT);
                break;
            case 18:
                addToCart(true);
                break;
            case 15:
                // An empty buySchemeUrl makes the click do nothing, not even the listener report.
                if (!TextUtils.isEmpty(dataModel.getDetailModel().buySchemeUrl)) {
                    if (listener != null) {
                        listener.clickBuyNow(dataModel.getDetailModel().id, dataModel.getSelectSku() != null ? dataModel.getSelectSku().id : 0, getDeliveryInfo(), null, dataModel.getDetailModel().addCartABT);
                    }
                    openUrl(dataModel.getDetailModel().buySchemeUrl);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Chooses the action for the left button by purchase status: 7 and 8 add to cart quietly, -1
     * and 0 buy with the pay type taken from the button, 17 buys with no button type, 19
     * subscribes to the presale and 16 opens the custom page after the availability check; other
     * statuses do nothing.
     */
    private void onAddToCartClick(RightButton button, GoodsDetailModel goodsDetailModel, SkuVO selectSku) {
        if (dataModel == null || dataModel.getDetailModel() == null) {
            return;
        }
        int status = GoodsPurchaseHelper.getPurchaseStatus(goodsDetailModel, selectSku);
        switch (status) {
            case 7:
            case 8:
                addToCartSilently();
                break;
            case -1:
            case 0:
                buyNowForType(true, NormalStateRightButtonType.getType(button));
                break;
            case 17:
                buyNowForType(true, null);
                break;
            case 19:
                subscribePreSell();
                break;
            case 16:
                if (!checkSkuAvailable(dataModel)) {
                    return;
                }
                DetailEventTracker.clickCustom(dataModel.getItemId());
                // The custom page gets the normal purchase type and a null last argument.
                GoodCustomActivity.startActivity((Activity) view.getContext(),
                        new PurchaseParams(dataModel.getSelectSku(),
                                dataModel.getCurrentCommodityAmount(), dataModel.getDetailModel(), getDeliveryInfo(),
                                dataModel.getDetailModel().businessSceneCode, OrderPurchaseType.NORMAL.getValue(), null));
                break;
            default:
                break;
        }
    }

    private void openShoppingCart() {
        if (dataModel == null) {
            return;
        }

        // With the spec panel closed the cart opens at once; otherwise the start is wrapped in an
        // action 6 and left for the data model to run.
        if (!dataModel.isSpecPanelShowing()) {
            GoodsToShoppingCartActivity.start((Activity) view.getContext());
            return;
        }

        addPendingAction(new Runnable() {
            @Override
            public void run() {
                GoodsToShoppingCartActivity.start((Activity) view.getContext());
            }
        });
    }

    private void openService() {
        if (dataModel == null || dataModel.getDetailModel() == null) {
            return;
        }
        // Same deferral as openShoppingCart: with the panel showing, the login check runs from an
        // action 6 posted to the data model.
        if (dataModel.isSpecPanelShowing()) {
            DataModel.Action openServiceAction = new DataModel.Action(6);
            openServiceAction.data = new Runnable() {
                @Override
                public void run() {
                    checkLoginThenOpenService();
                }
            };
            dataModel.addAction(openServiceAction);
        } else {
            checkLoginThenOpenService();
        }
    }

    private void onRouteResult(RouteResult result) {
        // A failed route skips customer service; the user info error path opens it directly.
        if (result.isSuccess()) {
            openCustomerService();
        }
    }

    private void openCustomerService() {
        GoodsDetailModel detailModel = dataModel != null ? dataModel.getDetailModel() : null;
        if (detailModel == null) {
            return;
        }

        openCustomerServiceWithProduct(detailModel);

    }

    private void openCustomerServiceWithProduct(@NonNull GoodsDetailModel model) {
        // The product card holds link, title, description, picture, id and a formatted price note,
        // using an empty price when the model has no price.
        ProductDetail productDetail = new ProductDetail.Builder().setUrl(model.kfReferenceUrl)
                .setTitle(model.displayName())
                .setDesc(model.simpleDesc)
                .setPicture(model.primaryPicUrl)
                .setShow(1)
                .setAlwaysSend(true)
                .setEntranceType(5)
                .setItemId(model.id)
                .setNeedSendCard(true)
                .setNote(ResourceUtil.getFormattedString(R.string.gda_commodity_price_format, model.price != null ? model.price.basicPrice : ""))
                .build();

        // Entrance type 5 is set both in the card and in the URI, busId and itemId both carry the
        // goods id, and the card travels as a JSON string in the productDetail parameter.
        Uri.Builder uriBuilder = Uri.parse("talnolor://customerservice")
                .buildUpon()
                .appendQueryParameter("title", ResourceUtil.getString2(R.string.qiyu_kefu_title))
                .appendQueryParameter("entranceType", String.valueOf(5))
                .appendQueryParameter("busId", Long.toString(model.id))
                .appendQueryParameter("itemId", Long.toString(model.id))
                .appendQueryParameter("productDetail", JSON.toJSONString(productDetail));
        SchemeRouter.open(view.getContext(), uriBuilder.toString());
    }

    private void openUrl(String url) {
        SchemeRouter.open(view.getContext(), url);
    }

    private void addToCartSilently() {
        // Quiet here means the cart is not opened after adding; onBuyNowClick status 18 passes
        // true.
        addToCart(false);
    }

    /**
     * Gathers the selected spec values into a list and returns it as a JSON array, or an empty
     * string when none are collected, for the custom glasses page.
     */
    private String getSelectedSpecJson() {
        SparseArray<SkuSpecValueVO> selectSpecList = dataModel.getSelectSpecList();
        List<SkuSpecValueVO> valueVOList = new ArrayList<>();
        if (selectSpecList != null) {
            for (int i = 0, size = selectSpecList.size(); i < size; i++) {
                valueVOList.add(selectSpecList.get(i));
            }
        }
        if (!CollectionUtils.isEmpty(valueVOList)) {
            return JSON.toJSONString(valueVOList);
        }
        return "";
    }

    /**
     * Returns -1 without a detail model, 0 when no sku is selected and the sku id otherwise; the
     * remind requests send this value.
     */
    private long getSelectedSkuId() {
        if (dataModel == null || dataModel.getDetailModel() == null) {
            return -1;
        }
        return dataModel.getSelectSku() != null ? dataModel.getSelectSku().id : 0;
    }

    private void openGlassesCustom(int buyNowType) {
        // buyNowType is 1 from the buy paths and 2 from addToCart.
        GlassesCustomActivity.startActivity((Activity) view.getContext(),
                dataModel.getItemId(),
                buyNowType,
                getSelectedSpecJson(),
                dataModel.getDetailModel(),
                getDeliveryInfo());
    }

    private void startLogin() {
        // On login success, user info is requested; its response, success or error, leads to
        // customer service.
        LoginCallbackManager.getInstance().addListener(new LoginCallback() {
            @Override
            public void onLoginSuccess() {
                new UserInfoDetailRequest().query(ShoppingCartViewPresenter.this);
            }

            @Override
            public void onLoginFailed() {
            }
        });
        LoginActivity.start(view.getContext());
    }

    private String getDeliveryInfo() {
        // ViewModelProvider on the Activity returns the instance scoped to that Activity, so this
        // reads the arrival time set by other views on the same screen; the context must be a
        // FragmentActivity.
        AddressViewModel addressViewModel = new ViewModelProvider((FragmentActivity) view.getContext()).get(AddressViewModel.class);
        if (addressViewModel.arrivalTime != null) {
            // Address name and delivery time are joined with no separator; without an arrival time
            // the result is empty.
            return addressViewModel.arrivalTime.addressName + addressViewModel.arrivalTime.deliveryTime;
        }
        return "";
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SoldOutEvent event) {
        // Only a sold-out event for the currently selected sku id is acted on.
        if (dataModel != null && dataModel.getSelectSku() != null && event.skuId == dataModel.getSelectSku().id) {
            onSkuSoldOut();
        }
    }

    private void onSkuSoldOut() {
        // Zeroes the sold volume, re-applies the same sku with false, and notifies so the detail
        // view can refresh from local data.
        dataModel.getSelectSku().sellVolume = 0;
        dataModel.setSelectSku(dataModel.getSelectSku(), false);
        dataModel.notifyLocalDetailModelChanged();
    }

    @Override
    public void onHttpErrorResponse(int tid, String key, int code, String msg) {
        // Closing screens are skipped; otherwise the loading dialog is dismissed for every key,
        // including ones that did not show it.
        if (view.getContext() instanceof Activity && ((Activity) view.getContext()).isFinishing()) {
            return;
        }
        LoadingDialogHelper.dismiss((Activity) view.getContext());
        if (TextUtils.equals(key, MiniCartNumRequest.class.getName())) {
            showTip("");
        } else if (TextUtils.equals(key, AddRemindRequest.class.getName())) {
            // Any code other than -900 is shown as 400, and pendingRequest is cleared whether it
            // was pending or came from the phone dialog.
            if (code != -900) {
                code = 400;
            }
            ErrorHandler.showErrorCode(code, msg);
            pendingRequest = null;
        } else if (TextUtils.equals(key, MobileQueryRequest.class.getName())) {
            showArrivalNoticeDialog("");
        } else if (TextUtils.equals(key, UserInfoDetailRequest.class.getName())) {
            // A failed user info request still opens customer service.
            openCustomerService();
        } else {
            // Favor requests and any other keys fall back to the standard error display.
            ErrorHandler.showErrorCode(code, msg);
        }
    }

    /**
     * Shows the phone dialog for a reminder; nothing happens without a detail model or while a
     * previous dialog is still showing, and remind type 3 switches to the rushing-buy title.
     */
    private void showArrivalNoticeDialog(final String phone) {
        if (dataModel == null || dataModel.getDetailModel() == null) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        String title = ResourceUtil.getString2(R.string.gda_commodity_arrival_notice_title);
        if (getRemindType() == 3) {
            title = ResourceUtil.getString2(R.string.gda_commodity_rushing_buy_notice_title);
        }

        final DialogUtils.DialogClickListener clickListener = new DialogUtils.DialogClickListener() {
            @Override
            public boolean onDialogClick(AlertDialog dialog, int which, int num) {
                // Reads the field from the stored dialog rather than the callback argument, which
                // is the same dialog created below.
                String phoneNumber = ((EditText) ShoppingCartViewPresenter.this.dialog.findViewById(R.id.edt_alert_content)).getText().toString().trim();
                // The field starts with the masked phone; if it still looks masked, the unmasked
                // phone from the mobile query is sent, otherwise the typed text.
                phoneNumber = StringUtils2.isMaskedPhone(phoneNumber) ? phone : phoneNumber;
                if (!StringUtils2.isPhoneNumber(phoneNumber)) {
                    ToastUtils.showRes(R.string.gda_commodity_arrival_notice_phone_error);
                    // An invalid number shows a toast and returns false, while a valid one sends
                    // the request and returns true.
                    return false;
                } else {
                    LoadingDialogHelper.show((Activity) (view.getContext()), true);
                    // This request is not stored in pendingRequest, so its success takes the
                    // branch that closes this dialog and shows a toast.
                    new AddRemindRequest(dataModel.getItemId(), phoneNumber, getSelectedSkuId(), getRemindType())
                            .query(ShoppingCartViewPresenter.this);
                    return true;
                }
            }
        };

        dialog = DialogUtil.createMultiButtonDialog(
                this.view.getContext(),
                title,
                ResourceUtil.getString2(R.string.gda_commodity_arrival_notice_phone_hint),
                StringUtils2.maskPhone(phone),
                ResourceUtil.getString2(R.string.confirm),
                ResourceUtil.getString2(R.string.cancel),
                clickListener,
                null);
        dialog.show();
    }

    /**
     * Wraps a runnable, possibly null, in an action 6 for the data model to run.
     */
    private void addPendingAction(Runnable action) {
        DataModel.Action openBrowserAction = new DataModel.Action(6);
        openBrowserAction.data = action;
        dataModel.addAction(openBrowserAction);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent event) {
        if (dataModel != null) {
            // Login, logout and premium enrolment each reload the detail data, since purchase
            // status and prices can depend on the user.
            dataModel.reloadGoodsDetailData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogInEvent event) {
        if (dataModel != null) {
            dataModel.reloadGoodsDetailData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PremiumMemberEnrollSucceedEvent event) {
        if (dataModel != null) {
            dataModel.reloadGoodsDetailData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PostNotificationEvent event) {
        if (dataModel != null) {
            // Only the "mtAuthStatusChanged" notification triggers a reload; other post names are
            // ignored.
            if (TextUtils.equals(event.postName, "mtAuthStatusChanged")) {
                dataModel.reloadGoodsDetailData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PopUpdateEvent event) {
        // Only pop-up updates for the shopping cart tab change the count text.
        if (event.getTabType() == TabType.ShoppingCart) {
            showTip(event.getPopoMsg());
        }
    }
}
