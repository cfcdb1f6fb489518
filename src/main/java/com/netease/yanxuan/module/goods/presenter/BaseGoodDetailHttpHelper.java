/*
 * Drives the two purchase actions of a goods detail screen: adding the chosen SKU to the cart, and
 * starting a buy-now order. Buy-now runs in stages: a login gate, an optional verify-code dialog
 * for rushing-buy SKUs, a pre-init request that returns promotion data, an optional medicine-user
 * pick, an optional promotion picker dialog, and finally an order-init request whose result opens
 * the order page. Requests queried with this helper as callback come back to its two response
 * methods. These route by comparing the url argument with request class names, then hand the
 * response to the outer listener. SKU, count and detail model are fixed at construction, while the
 * promotion model and patient id are filled in along the way and read by later stages.
 */
package com.netease.yanxuan.module.goods.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.hearttouch.router.RouteResult;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.talnolor.util.pay.PayMethodHelper;
import com.netease.yanxuan.eventbus.OrderInitializationFailedEvent;
import com.netease.yanxuan.eventbus.OrderInitializedEvent;
import com.netease.yanxuan.eventbus.ReachLimitEvent;
import com.netease.yanxuan.eventbus.ServerOverflowEvent;
import com.netease.talnolor.eventbus.SoldOutEvent;
import com.netease.talnolor.httptask.goods.AddedToCartRcmdVO;
import com.netease.talnolor.httptask.goods.BuyNowPromotionModel;
import com.netease.talnolor.httptask.goods.EnterablePromotionVO;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.talnolor.httptask.goods.MiniCartVO;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.talnolor.httptask.goods.custom.CustomInfoInputVO;
import com.netease.talnolor.httptask.medicine.MedicineVerifyUserListVO;
import com.netease.talnolor.httptask.orderpay.ComposedOrderModel;
import com.netease.talnolor.httptask.orderpay.LocalInitOrderParamsVO;
import com.netease.talnolor.httptask.orderpay.OrderInitRequest;
import com.netease.talnolor.httptask.orderpay.SimpleCartGroupVO;
import com.netease.talnolor.httptask.orderpay.SimplePelbeViaVO;
import com.netease.yanxuan.httptask.shoppingcart.CartGroupVO;
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO;
import com.netease.yanxuan.module.base.presenter.BasePresenter;
import com.netease.yanxuan.module.giftcards.activity.RealNameAuthActivity;
import com.netease.yanxuan.module.goods.activity.AddedToCartPopup;
import com.netease.yanxuan.module.goods.activity.FullGiftPromotionDialog;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.goods.activity.PreemptionActivateActivity;
import com.netease.yanxuan.module.login.activity.LoginActivity;
import com.netease.yanxuan.module.mainpage.activity.MainPageActivity;
import com.netease.talnolor.module.medicine.activity.MedicineUserEditActivity;
import com.netease.talnolor.module.medicine.activity.MedicineUserManageActivity;
import com.netease.yanxuan.module.pay.OrderCommodityType;
import com.netease.yanxuan.module.pay.OrderPurchaseType;
import com.netease.yanxuan.module.pay.activity.OrderCommoditiesActivity;

import app.account.UserSession;
import app.dialog3.MultiAlertBuilder;
import app.dialog3.VerifyCodeDialogBuilder;
import com.netease.talnolor.eventbus.PopUpdateEvent;
import com.netease.yanxuan.module.mainpage.model.TabType;
import app.util3.CollectionUtils;
import app.dialog.DialogUtil;
import app.dialog.LoadingDialogHelper;
import ralrafen.DialogHolder;
import app.httptask.AddCartRequest;
import app.httptask.AddRemindRequest;
import app.httptask.AddedToCartRcmdRequest;
import app.httptask.BuyNowPreInitRequest;
import app.httptask.ConcurrentBeforeInitRequest;
import app.httptask.ConcurrentInitRequest;
import app.lifecycle.ActivityTrackers;
import login.callback.LoginCallbackManager;
import account.login.LoginCallback;
import app.medicine.MedicineVerifyUserListRequest;
import app.network.ErrorHandler;
import app.goods.detail.PurchaseParams;
import app.util.ResourceUtil;
import toast.Toaster;

import java.util.ArrayList;

/**
 * Acts as both the HTTP callback for its own requests and the verify-code listener for the
 * rushing-buy dialog, so dialog confirmation re-enters the buy-now flow here.
 */
public class BaseGoodDetailHttpHelper extends BasePresenter<Activity> implements VerifyCodeDialogBuilder.VerifyCodeListener {

    /**
     * Host activity, used to show loading and dialogs, to start other screens, and to drop
     * responses that arrive after it starts finishing.
     */
    private Activity mActivity;

    // 秒杀预抢购验证弹框
    private DialogHolder mRushingBuyVerifyDialog;

    /**
     * SKU reference taken from the purchase params once; reassigning the params' sku field later
     * does not change which SKU this helper buys.
     */
    private SkuVO mSkuVo;

    /**
     * Quantity sent with add-to-cart and buy-now, and used again to rebuild the cart JSON after
     * the order-init response.
     */
    private int mCount;

    private GoodsDetailModel mGoodsDetailModel;

    //去初始化接口前 弹出赠送某物金额/赠送某物的对话框
    private BuyNowPromotionModel mPromotionModel;

    /**
     * Receives each response handled by this helper's two response methods, after the internal
     * handling. It does not see responses of requests that carry their own inline callbacks
     * (recommendations, medicine users).
     */
    private HttpCallback mOuterHttpListener;

    /**
     * Kept whole because purchaseType, sourceTag and activityId are read from it at request time
     * rather than copied at construction.
     */
    private PurchaseParams mGoodHttpScene;

    private CustomInfoInputVO mCustomInfoInputVO;

    /**
     * Zero until a medicine user is chosen; then holds the "user_id" extra returned by the user
     * edit or manage screen and is sent with the normal order-init request. Nothing here resets
     * it.
     */
    private long mPatientId;

    private final boolean fromLive; // 是否直播间调用

    public void setCustomInfoInputVO(CustomInfoInputVO vo) {
        mCustomInfoInputVO = vo;
    }


    /**
     * Convenience constructor for callers outside a live room; passes false for fromLive.
     */
    public BaseGoodDetailHttpHelper(Activity activity,
                                    PurchaseParams goodHttpScene,
                                    HttpCallback outerHttpListener) {
        this(activity, goodHttpScene, outerHttpListener, false);
    }

    public BaseGoodDetailHttpHelper(Activity activity,
                                    PurchaseParams goodHttpScene,
                                    HttpCallback outerHttpListener,
                                    boolean fromLive) {
        // The base presenter is built around the same activity that is also kept in mActivity.
        super(activity);

        this.mActivity = activity;
        this.mSkuVo = goodHttpScene.sku;
        this.mCount = goodHttpScene.count;
        this.mGoodsDetailModel = goodHttpScene.model;
        this.mOuterHttpListener = outerHttpListener;
        this.mGoodHttpScene = goodHttpScene;
        this.fromLive = fromLive;
    }

    /**
     * With mustHttp set, a login is required: when logged out it registers a login listener that
     * calls this method again with the same flag, opens the login screen and stops. When logged
     * in, it first fires an AddRemindRequest with no callback, so its result is ignored. Without
     * mustHttp, no login check is made here. Either way the add-cart request is queued with this
     * helper as callback, and its loading dialog is closed in the response handlers.
     */
    public void addGoodsToShoppingCart(final boolean mustHttp) {
        if (mustHttp) {
            if (!UserSession.isLogin()) {
                LoginCallbackManager.getInstance().addListener(new LoginCallback() {
                    @Override
                    public void onLoginFailed() {

                    }

                    @Override
                    public void onLoginSuccess() {
                        addGoodsToShoppingCart(mustHttp);
                    }
                });
                LoginActivity.start(mActivity);
                return;
            }
            AddRemindRequest rq = new AddRemindRequest(mGoodsDetailModel.id, null, mSkuVo.id, 0);
            rq.query(null);
        }
        LoadingDialogHelper.showDefaultLoading(mActivity);
        putRequest(new AddCartRequest.AddCartRequestBuilder()
                .setSkuId(mSkuVo.id)
                .setCnt(mCount)
                .setCustomInfo(mCustomInfoInputVO)
                .setExtraServiceInfos(mSkuVo.getExtraSkuServiceInfos())
                .setBusinessFrom(mGoodsDetailModel.businessFrom)
                .build()
                .query(this));
    }

    /**
     * Entry point for buy-now. A logged-out user is sent to login, with a listener that reruns
     * this method on success. A logged-in user either gets the verify-code dialog (rushing-buy SKU
     * with the model's switch on) or goes straight to the pre-init request.
     */
    public void checkBuyNowPromotions() {
        if (!UserSession.isLogin()) {
            LoginCallbackManager.getInstance().addListener(new LoginCallback() {
                @Override
                public void onLoginFailed() {

                }

                @Override
                public void onLoginSuccess() {
                    checkBuyNowPromotions();
                }
            });
            LoginActivity.start(mActivity);
            return;
        }
        if (isNeedVerifyRushingBuy(mSkuVo)) {
            showRushingBuyVerifyDialog();
        } else {
            sendCheckPromotionsRequest(mSkuVo, mCount, mCustomInfoInputVO);
        }

    }

    /**
     * Does nothing while a dialog from an earlier call is still showing, so repeated taps do not
     * stack dialogs. Otherwise it builds a fresh one with this helper as its verify-code listener.
     */
    private void showRushingBuyVerifyDialog() {
        if (mRushingBuyVerifyDialog != null && mRushingBuyVerifyDialog.isShowing()) {
            return;
        }
        mRushingBuyVerifyDialog = new DialogHolder(mActivity, this);
        mRushingBuyVerifyDialog.show();
    }

    /**
     * True only when the detail model exists, its codeVerifySwitch is on, and the SKU is non-null
     * and currently in rushing buy; any missing piece skips verification.
     */
    private boolean isNeedVerifyRushingBuy(SkuVO skuVO) {
        return mGoodsDetailModel != null
                && mGoodsDetailModel.codeVerifySwitch
                && skuVO != null && skuVO.isIngRushingBuySkuVo();
    }

    @Override
    public void onVerifyError(String code, String msg) {

    }

    /**
     * Confirmation resumes the same pre-init step that checkBuyNowPromotions would have taken
     * without verification, using the stored SKU, count and custom info.
     */
    @Override
    public void onVerifyConfirm(String code) {
        sendCheckPromotionsRequest(mSkuVo, mCount, mCustomInfoInputVO);
    }

    /**
     * Rushing-buy SKUs go to the concurrent pre-init endpoint and every other SKU to the normal
     * one. The same split is made again in initOrder, so both stages of one purchase use the same
     * family of requests.
     */
    private void sendCheckPromotionsRequest(SkuVO skuVo, int count, CustomInfoInputVO customInfoInputVO) {
        if (skuVo.isIngRushingBuySkuVo()) {
            checkMassiveBuyNowPromotions(skuVo, count, customInfoInputVO);
        } else {
            checkNormalBuyNowPromotions(skuVo, count, customInfoInputVO);
        }
    }

    /**
     * The normal pre-init carries extra service infos, sessionId, sourceTag and activityId in
     * addition to id, count and custom info. The loading shown here stays up until the response
     * path dismisses it.
     */
    private void checkNormalBuyNowPromotions(@NonNull SkuVO skuVO, final int count, CustomInfoInputVO customInfoInputVO) {
        LoadingDialogHelper.showLoading(mActivity, true);
        checkPayStatus();
        putRequest(new BuyNowPreInitRequest(skuVO.id,
                count,
                customInfoInputVO,
                skuVO.getExtraSkuServiceInfos(),
                mGoodHttpScene.purchaseType,
                skuVO.sessionId,
                mGoodHttpScene.sourceTag,
                mGoodHttpScene.activityId).query(this));
    }

    /**
     * The concurrent pre-init sends only SKU id, count, custom info and purchase type; session,
     * source tag, activity id and extra services are not sent.
     */
    private void checkMassiveBuyNowPromotions(@NonNull SkuVO skuVO,
                                              final int count,
                                              CustomInfoInputVO customInfoInputVO) {
        LoadingDialogHelper.showLoading(mActivity, true);
        checkPayStatus();
        putRequest(new ConcurrentBeforeInitRequest(skuVO.id,
                count,
                customInfoInputVO,
                mGoodHttpScene.purchaseType)
                .query(this));
    }

    /**
     * Only acts when a MainPageActivity is being tracked; that activity, not the current one, is
     * handed to the pay helper.
     */
    private void checkPayStatus() {
        if (ActivityTrackers.findActivity(MainPageActivity.class) != null) {
            PayMethodHelper.startAndroidPay(ActivityTrackers.findActivity(MainPageActivity.class));
        }
    }

    /**
     * Decides whether the order can start without the promotion dialog. True for a null model or
     * an empty list, for one entry with promType 2, and for two entries that both have promType 2.
     * False otherwise. Examples: [2] gives true, [1] false, [2,2] true, [2,1] false, three entries
     * false. So initOrder is reached only with a list of size 0, 1 or 2 where every entry has
     * promType 2.
     */
    private boolean canInitOrderInstantly(BuyNowPromotionModel item) {
        boolean instantly = true;
        if (item == null || CollectionUtils.isEmpty(item.promList)) {
            instantly = true;
        } else if (item.promList.size() == 1 && item.promList.get(0).promType == 2) {
            instantly = true;
        } else if (item.promList.size() == 2) {
            EnterablePromotionVO promotionVO1 = item.promList.get(0);
            EnterablePromotionVO promotionVO2 = item.promList.get(1);

            if (promotionVO1.promType == 2
                    && promotionVO2.promType == 2) {
                instantly = true;
            } else {
                instantly = false;
            }
        } else {
            instantly = false;
        }
        return instantly;
    }

    /**
     * On the instant path the loading dialog stays up, since initOrder shows it again and queues
     * the order request. Otherwise loading is dismissed and the full-gift dialog takes over, given
     * local order params built from count, business source and purchase type.
     */
    private void showPromotionPickerDialog(SkuVO skuVO, int count, BuyNowPromotionModel promotionModel) {
        if (canInitOrderInstantly(promotionModel)) {
            initOrder(skuVO, count, promotionModel);
        } else {
            LoadingDialogHelper.dismissLoading(mActivity);
            LocalInitOrderParamsVO cartItemParams = new LocalInitOrderParamsVO(count,
                    2, mGoodsDetailModel.businessFrom, LocalInitOrderParamsVO.NONE_ORDER_ID,
                    mGoodHttpScene.purchaseType, 0);
            FullGiftPromotionDialog.create(mActivity, skuVO, promotionModel, cartItemParams, result -> {
                // A result code of 2001 reopens the detail page for the model's normalSpuId and
                // finishes this activity.
                if (result.getResponse().getCode() == 2001) {
                    GoodsDetailActivity.start(mActivity, mGoodsDetailModel.normalSpuId, true);
                    mActivity.finish();
                }
            });
        }
    }

    /**
     * A null promotion model is replaced by an empty one, so the cart JSON still holds the plain
     * SKU group. The model is stored so the success and error handlers can rebuild the same JSON
     * later. If the JSON is empty no request is queued.
     */
    private void initOrder(@NonNull SkuVO skuVO, int count, BuyNowPromotionModel item) {
        if (item == null) {
            item = new BuyNowPromotionModel();
        }
        this.mPromotionModel = item;
        String initPelbeViaVO = getInitPelbeViaVO(item, skuVO, count);
        LoadingDialogHelper.showLoading(mActivity, true);
        if (!TextUtils.isEmpty(initPelbeViaVO)) {
            if (skuVO.isIngRushingBuySkuVo()) {
                putRequest(new ConcurrentInitRequest(initPelbeViaVO, mGoodHttpScene.purchaseType).query(this));
            } else {
                putRequest(new OrderInitRequest.OrderInitBuilder()
                        .setOrderCart(initPelbeViaVO)
                        .setSessionId(skuVO.sessionId)
                        .setBusinessSceneCode(mGoodsDetailModel.businessSceneCode)
                        .setPurchaseType(mGoodHttpScene.purchaseType)
                        .setScene(mGoodHttpScene.activityId)
                        .setPatientId(mPatientId)
                        .build().query(this));
            }
        }
    }

    /**
     * Builds the buy-now cart as JSON: one normal group holding the single checked SKU item,
     * preceded by an item-less promotion group when a whole-site entry is chosen. Example:
     * item.promId 5 and one entry with allProm true and promId 7 give [group promId 7 satisfied,
     * group promId 5 satisfied with the SKU]. With no entries the result is just the normal group.
     * Returns null only when no group was added, which happens for lists longer than two.
     */
    private String getInitPelbeViaVO(BuyNowPromotionModel item, SkuVO skuVO, int count) {
        final SimplePelbeViaVO cartVO = new SimplePelbeViaVO();
        cartVO.entry = 2;
        cartVO.cartGroupList = new ArrayList<>();

        CartGroupVO normalCartGroup = new CartGroupVO();
        normalCartGroup.promId = 0;
        // Satisfaction is taken from the model's promId before the group's promId, first set to 0,
        // is overwritten with that same value below. So a positive model promId marks the normal
        // group satisfied.
        normalCartGroup.promSatisfy = item.promId > 0;
        normalCartGroup.cartItemList = new ArrayList<>();
        final CartItemVO normalItem = new CartItemVO();
        normalItem.skuId = skuVO.id;
        normalItem.cnt = count;
        normalItem.localChecked = true;
        normalItem.presell = skuVO.presell;
        normalItem.businessFrom = mGoodsDetailModel.businessFrom;
        normalItem.type = 0;
        normalCartGroup.cartItemList.add(normalItem);
        normalCartGroup.promId = item.promId;
        normalItem.sources = item.sources;
        normalItem.extId = item.extId;

        // Extra service info comes from the SKU's cart-side form, while add-to-cart and pre-init
        // use getExtraSkuServiceInfos.
        normalItem.extraServiceInfo = skuVO.getCartExtraServiceVO();

        if (CollectionUtils.isEmpty(item.promList)) {
            final SimpleCartGroupVO normalSimpleCartGroupVO = new SimpleCartGroupVO(normalCartGroup);
            cartVO.cartGroupList.add(normalSimpleCartGroupVO);
        } else if (item.promList.size() == 1) {
            final EnterablePromotionVO promotionVO = item.promList.get(0);
            if (promotionVO.allProm) { // 全场赠
                final SimpleCartGroupVO overAllPromotionSimpleCartGroupVO = makeOverSimpleCartGroupVO(promotionVO);
                cartVO.cartGroupList.add(overAllPromotionSimpleCartGroupVO);
                SimpleCartGroupVO normalSimpleCartGroupVO = new SimpleCartGroupVO(normalCartGroup);
                cartVO.cartGroupList.add(normalSimpleCartGroupVO);
            } else {
                final SimpleCartGroupVO normalSimpleCartGroupVO = new SimpleCartGroupVO(normalCartGroup);
                cartVO.cartGroupList.add(normalSimpleCartGroupVO);
            }
        } else if (item.promList.size() == 2) {
            // With two entries, the first is used when its allProm is set; otherwise the second is
            // used without checking its allProm. Either way exactly one promotion group is placed
            // before the normal group.
            final EnterablePromotionVO promotionVO1 = item.promList.get(0);
            final EnterablePromotionVO promotionVO2 = item.promList.get(1);
            if (promotionVO1.allProm) { // 全场赠
                final SimpleCartGroupVO overAllPromotionSimpleCartGroupVO = makeOverSimpleCartGroupVO(promotionVO1);
                cartVO.cartGroupList.add(overAllPromotionSimpleCartGroupVO);
                SimpleCartGroupVO normalSimpleCartGroupVO = new SimpleCartGroupVO(normalCartGroup);
                cartVO.cartGroupList.add(normalSimpleCartGroupVO);
            } else {
                final SimpleCartGroupVO overAllPromotionSimpleCartGroupVO = makeOverSimpleCartGroupVO(promotionVO2);
                cartVO.cartGroupList.add(overAllPromotionSimpleCartGroupVO);
                SimpleCartGroupVO normalSimpleCartGroupVO = new SimpleCartGroupVO(normalCartGroup);
                cartVO.cartGroupList.add(normalSimpleCartGroupVO);
            }
        }
        if (!CollectionUtils.isEmpty(cartVO.cartGroupList)) {
            return JSON.toJSONString(cartVO);
        }
        return null;
    }

    /**
     * The group has only a promId and no items; promSatisfy is true exactly when that id is
     * positive, so promId 0 yields an unsatisfied group.
     */
    private SimpleCartGroupVO makeOverSimpleCartGroupVO(EnterablePromotionVO promotionVO) {
        final CartGroupVO overAllPelbeViaGroup = new CartGroupVO();
        overAllPelbeViaGroup.promId = promotionVO.promId;
        overAllPelbeViaGroup.promSatisfy = overAllPelbeViaGroup.promId > 0;
        return new SimpleCartGroupVO(overAllPelbeViaGroup);
    }

    /**
     * Responses arriving after the activity began finishing are dropped entirely, including the
     * forward to the outer listener.
     */
    @Override
    public void onHttpSuccessResponse(int retCode, String url, Object object) {
        if (mActivity != null && mActivity.isFinishing()) {
            return;
        }
        if (TextUtils.equals(url, AddCartRequest.class.getName())) {
            // A non-MiniCartVO body skips the dialog, popup and badge update, and only dismisses
            // the loading.
            if (object instanceof MiniCartVO) {
                // SKUs that can be added to the cart in advance get a centered message dialog with
                // only the cancel button, instead of the usual toast or recommendation popup.
                if (mSkuVo.canAddToCartInAdvance) {
                    MultiAlertBuilder builder = DialogUtil.createCenteredTitleBuilder(mActivity);
                    builder.setTitleRes(R.string.sku_atcia_dialog_title);
                    builder.setHideConfirm(true);
                    builder
                            .setCanceledOnTouchOutside(true)
                            .setCancelable(true)
                            .setMessageRes(R.string.sku_atcia_dialog_content)
                            .setTextColorRes(R.color.yx_text_desc)
                            .setCancelTextRes(R.string.haode)
                            .setCancelColor(ContextCompat.getColor(mActivity, R.color.yx_red))
                            .buildAndShow();
                } else {
                    if (fromLive) {
                        Toaster.showText(ResourceUtil.getString2(R.string.gda_add_commodity_add_to_cart_success));
                    } else {
                        // This request uses its own callback, so its result never reaches the
                        // routing below. The add itself has already succeeded, which is why its
                        // error path still shows the success toast.
                        putRequest(new AddedToCartRcmdRequest(mGoodsDetailModel.id, mSkuVo.getPayload(), mCount).query(new HttpCallback() {
                            @Override
                            public void onHttpSuccessResponse(int retCode, String url, Object object) {
                                if (object instanceof AddedToCartRcmdVO
                                        && !CollectionUtils.isEmpty(((AddedToCartRcmdVO) object).itemList)) {
                                    // The popup is anchored on the bottom_line view; if the
                                    // activity has no such view, nothing is shown, not even the
                                    // toast.
                                    View bottomBar = mActivity.findViewById(R.id.bottom_line);
                                    if (bottomBar != null) {
                                        new AddedToCartPopup(bottomBar, (AddedToCartRcmdVO) object).show();
                                    }
                                } else {
                                    Toaster.showText(ResourceUtil.getString2(R.string.gda_add_commodity_add_to_cart_success));
                                }
                            }

                            @Override
                            public void onHttpErrorResponse(int httpCode, String url, int errorCode, String msg) {
                                Toaster.showText(ResourceUtil.getString2(R.string.gda_add_commodity_add_to_cart_success));
                            }
                        }));
                    }
                }
                final MiniCartVO cart = (MiniCartVO) object;
                // Refreshes the shopping-cart tab badge with the corner mark count returned by the
                // add-cart call.
                EventBusManager.getInstance().post(new PopUpdateEvent(TabType.ShoppingCart, cart.countCornerMark));
            }
            LoadingDialogHelper.dismissLoading(mActivity);
        } else if (TextUtils.equals(url, OrderInitRequest.class.getName()) || TextUtils.equals(url, ConcurrentInitRequest.class.getName())) {
            if (object instanceof ComposedOrderModel) {
                // The cart JSON is rebuilt from the stored promotion model, SKU and count so the
                // order page receives the same cart that was sent for init. A missing purchase
                // type maps to NORMAL.
                OrderCommoditiesActivity.startBuyNowForResult(mActivity,
                        (ComposedOrderModel) object,
                        getInitPelbeViaVO(mPromotionModel, mSkuVo, mCount),
                        mSkuVo.sessionId,
                        mGoodHttpScene.sourceTag,
                        OrderCommodityType.GOODS_DETAIL_BUY_NOW,
                        OrderPurchaseType.fromValueOrDefault(mGoodHttpScene.purchaseType, OrderPurchaseType.NORMAL),
                        result -> {
                            // Same 2001 handling as the promotion dialog: reopen the detail page
                            // for normalSpuId and finish this one.
                            if (result.getResponse().getCode() == 2001) {
                                GoodsDetailActivity.start(mActivity, mGoodsDetailModel.normalSpuId, true);
                                mActivity.finish();
                            }
                        });
                sendOrderInitializedEvent(mSkuVo.id);
            }
            LoadingDialogHelper.dismissLoading(mActivity);
        } else if (TextUtils.equals(url, BuyNowPreInitRequest.class.getName()) ||
                TextUtils.equals(url, ConcurrentBeforeInitRequest.class.getName())) {
            // 处方药商品需先选择用药人
            if (mGoodsDetailModel.itemType == 101) {
                // The loading from the pre-init request stays up here; checkMedicineUser's
                // callback dismisses it. On the other branch, showPromotionPickerDialog decides
                // whether it closes or stays for the order request.
                checkMedicineUser(mSkuVo, mCount, (BuyNowPromotionModel) object);
            } else {
                showPromotionPickerDialog(mSkuVo, mCount, (BuyNowPromotionModel) object);
            }
        }
        if (mOuterHttpListener != null) {
            mOuterHttpListener.onHttpSuccessResponse(retCode, url, object);
        }
    }

    /**
     * Chooses the next screen by the user list: an empty list or an unexpected body opens the edit
     * screen to create a user, and a non-empty list opens the manage screen. Both results lead
     * back to the promotion step with the chosen patient id stored.
     */
    private void checkMedicineUser(final SkuVO skuVO, int count, BuyNowPromotionModel promotionModel) {
        putRequest(new MedicineVerifyUserListRequest().query(new HttpCallback() {
            @Override
            public void onHttpSuccessResponse(int i, String s, Object object) {
                LoadingDialogHelper.dismissLoading(mActivity);
                if (!(object instanceof MedicineVerifyUserListVO)
                        || CollectionUtils.isEmpty(((MedicineVerifyUserListVO) object).medicineVerifyUserVOList)) {
                    MedicineUserEditActivity.startForResult(mActivity, routeResult -> handleEditResult(skuVO, count, promotionModel, routeResult));
                } else {
                    MedicineUserManageActivity.startForResult(mActivity, routeResult -> handleManageResult(skuVO, count, promotionModel, routeResult));
                }
            }

            @Override
            public void onHttpErrorResponse(int i, String s, int errorCode, String errMsg) {
                LoadingDialogHelper.dismissLoading(mActivity);
                ErrorHandler.showError(null, errorCode, errMsg, false, null);
            }

            // A failed route, a missing intent or missing extras ends the purchase silently, since
            // loading was already dismissed. The same applies in handleManageResult.
            private void handleEditResult(SkuVO skuVO, int count, BuyNowPromotionModel promotionModel, RouteResult result) {
                Intent data = result.getResponse().getIntent();
                if (result.isSuccess() && data != null && data.getExtras() != null) {
                    mPatientId = data.getExtras().getLong("user_id");
                    showPromotionPickerDialog(skuVO, count, promotionModel);
                }
            }

            private void handleManageResult(SkuVO skuVO, int count, BuyNowPromotionModel promotionModel, RouteResult result) {
                Intent data = result.getResponse().getIntent();
                if (result.isSuccess() && data != null && data.getExtras() != null) {
                    mPatientId = data.getExtras().getLong("user_id");
                    showPromotionPickerDialog(skuVO, count, promotionModel);
                }
            }
        }));
    }

    /**
     * Error code 600 and a finishing activity return early, before loading is dismissed and before
     * the outer listener is told.
     */
    @Override
    public void onHttpErrorResponse(int retCode, String url, int errorCode, String msg) {
        if (mActivity.isFinishing() || errorCode == 600) {
            return;
        }
        LoadingDialogHelper.dismissLoading(mActivity);
        if (TextUtils.equals(url, AddCartRequest.class.getName())) {
            // For add-to-cart, 614 opens preemption activation as an event card with type 1, and
            // 646 opens it with type 1 not as an event card; any other code shows the generic
            // error.
            if (errorCode == 614) {
                jumpToPreemptionVerify(1, true);
            } else if (errorCode == 646) {
                jumpToPreemptionVerify(1, false);
            } else {
                ErrorHandler.showError(null, errorCode, msg, false, null);
            }
        } else if (TextUtils.equals(url, BuyNowPreInitRequest.class.getName())
                || TextUtils.equals(url, ConcurrentBeforeInitRequest.class.getName())) {
            if (errorCode == 614) {
                jumpToPreemptionVerify(1, true);
            } else if (errorCode == 646) {
                // Unlike add-to-cart, a 646 from pre-init opens preemption activation with type 2.
                jumpToPreemptionVerify(2, false);
            } else if (errorCode == 647 && mSkuVo != null) {
                sendSoldOutEvent(mSkuVo, msg);
            } else if (errorCode == 429) {
                sendReachLimitEvent(mSkuVo.id, msg);
                ErrorHandler.showError(null, 400, msg, false, null);
            } else if (errorCode == 645) {
                sendReachLimitEvent(mSkuVo.id, msg);
                ErrorHandler.showError(null, 400, msg, false, null);
            } else {
                // Remaining codes post an initialization-failed event when a SKU is known, then
                // show the error with its own code.
                if (mSkuVo != null) {
                    sendOrderInitializationFailedEvent(mSkuVo.id);
                }
                ErrorHandler.showError(null, errorCode, msg, false, null);
            }
        } else if (TextUtils.equals(url, OrderInitRequest.class.getName())
                || TextUtils.equals(url, ConcurrentInitRequest.class.getName())) {
            // Both 660 and 661 open real-name authentication with type 1 and the rebuilt cart
            // JSON; the boolean passed is true only for 661.
            if (errorCode == 660 || errorCode == 661) {
                RealNameAuthActivity.start(mActivity, 1,
                        errorCode == 661,
                        getInitPelbeViaVO(mPromotionModel, mSkuVo, mCount));
            } else if (errorCode == 647 && mSkuVo != null) {
                sendSoldOutEvent(mSkuVo, msg);
            } else if (errorCode == 429) {
                sendReachLimitEvent(mSkuVo.id, msg);
                ErrorHandler.showError(null, 400, msg, false, null);
            } else if (errorCode == 645) {
                sendReachLimitEvent(mSkuVo.id, msg);
                ErrorHandler.showError(null, 400, msg, false, null);
            } else {
                if (mSkuVo != null) {
                    sendOrderInitializationFailedEvent(mSkuVo.id);
                }
                ErrorHandler.showError(null, errorCode, msg, false, null);
            }
        }
        if (mOuterHttpListener != null) {
            mOuterHttpListener.onHttpErrorResponse(retCode, url, errorCode, msg);
        }
    }

    /**
     * Without a SKU nothing is opened, so these error codes then pass with only the loading
     * dismissed.
     */
    private void jumpToPreemptionVerify(int type, boolean isEventCard) {
        if (mSkuVo == null) {
            return;
        }
        PreemptionActivateActivity.start(mActivity, mSkuVo.id, isEventCard, type);
    }

    /**
     * Posts the SKU id and the server message on the event bus for other screens to react to.
     */
    private void sendSoldOutEvent(@NonNull SkuVO skuVO, final String errorMsg) {
        SoldOutEvent event = new SoldOutEvent();
        event.skuId = skuVO.id;
        event.errorMsg = errorMsg;
        EventBusManager.getInstance().post(event);
    }

    private void sendReachLimitEvent(long skuId, String errorMsg) {
        EventBusManager.getInstance().post(new ReachLimitEvent(skuId, errorMsg));
    }

    private void sendServerOverflowEvent(long skuId) {
        EventBusManager.getInstance().post(new ServerOverflowEvent(skuId));
    }

    /**
     * Posted right after the order page is launched for this SKU.
     */
    private void sendOrderInitializedEvent(long skuId) {
        EventBusManager.getInstance().post(new OrderInitializedEvent(skuId));
    }

    /**
     * Posted when pre-init or order-init fails for a reason not handled by a more specific branch.
     */
    private void sendOrderInitializationFailedEvent(long skuId) {
        EventBusManager.getInstance().post(new OrderInitializationFailedEvent(skuId));
    }
}
