/*
 * Holds the state of one goods detail page and spreads its changes to registered observers. The
 * detail model, the selected SKU and the banner recommendation are Compose snapshot states, and
 * the banner list is derived from all three. loadGoodsDetailData starts the detail,
 * banner-recommendation and share-info requests, and their callbacks update the state. Every
 * notification goes through a Handler post, so observers are called later on the constructing
 * thread, in posting order. Construct the model, register observers, then load. Lifecycle
 * destruction stops the extra-services fetcher and drops queued notifications.
 */
package com.netease.yanxuan.module.goods.model;

import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Stable;
import androidx.compose.runtime.State;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.BannerRcmdVO;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.talnolor.httptask.goods.ItemDetailPicInfoVO;
import com.netease.talnolor.httptask.goods.ItemDetailVO;
import com.netease.talnolor.httptask.goods.ItemDetailVideoInfoVO;
import com.netease.talnolor.httptask.goods.SkuSpecValueVO;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.module.goods.view.commidityinfo.DataObservable;
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.CartExtraServiceVO;
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.ExtraServiceItemVO;

import app.util.ToastUtils;

import app.util.ResourceUtil;

import text.StringUtils2;

import app.httptask.BannerRcmdRequest;
import app.httptask.ItemDetailRequest;
import app.httptask.ShareInfoRequest;
import app.httptask.SoldOutRcmdRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import cart.CartAmountEditable;

import kotlin.Unit;

import app.track.TrackEvents;
import com.netease.talnolor.module.goods.model.ExtraServicesFetcher;
import com.netease.talnolor.module.goods.model.ImageBanner;
import com.netease.talnolor.module.goods.model.Banner;
import com.netease.talnolor.module.goods.model.VideoBanner;
import com.netease.talnolor.module.goods.model.PurchaseTypeKt;

@Stable
public class DataModel implements CartAmountEditable, DataObservable {
    /**
     * Snapshot state, so Compose code reading getDetailModel recomposes on change. With structural
     * equality, setting an equal model is not a change.
     */
    private final MutableState<GoodsDetailModel> spu = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    private final MutableState<SkuVO> selectedSku = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    private final MutableState<BannerRcmdVO> bannerRcmd = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    /**
     * Recomputed whenever spu, selectedSku or bannerRcmd changes, because the lambda reads all
     * three. It yields an empty list while no detail model is set.
     */
    private final State<List<Banner>> banners = SnapshotStateKt.derivedStateOf(() -> getDetailModel() == null ?
            Collections.emptyList() : getBannerVOList(getDetailModel(), getSelectSku(), bannerRcmd.getValue()));

    /**
     * A plain field, not snapshot state. Changes through setSelectSkuUrl are announced with a
     * SELECT_SKU_URL_CHANGED action.
     */
    @Nullable
    private String selectSkuUrl;
    public float commentsTop = 0;
    /**
     * 不允许比可售库存多
     */
    private int currentCommodityAmount = 1;
    /**
     * Created lazily by getSelectSpecList. It is set back to null after each successful load and
     * on the error page, so the next read starts from an empty array.
     */
    @Nullable
    private SparseArray<SkuSpecValueVO> selectSpecList = null;

    /**
     * The no-argument Handler is tied to the looper of the thread that builds this model. All
     * observer callbacks run there, after the calling method has returned.
     */
    private final Handler mHandler = new Handler();
    /**
     * Each entry is also added to the lifecycle, so it receives lifecycle events as well as data
     * callbacks.
     */
    private final List<DataObserver> observers = new ArrayList<>();
    private final Lifecycle lifecycle;
    private final long itemId;
    private final long initialSkuId;
    private int purchaseType;
    private boolean mSpecPanelShowing;
    private boolean mStoryPanelShowing;
    private boolean doNotMergeSku;
    private final ExtraServicesFetcher extraServicesFetcher;

    private boolean killedByLMDK;

    /**
     * 是否点击过本地的规格
     **/
    private boolean localSpecClicked;
    private boolean purchaseSpmcAndBuyScene;
    private boolean singleBuyStyle;
    private int selectHbFqNum;

    private final String businessFrom;

    /**
     * Stores the request parameters and hooks destruction, but sends no request;
     * loadGoodsDetailData must be called for data.
     */
    public DataModel(Lifecycle lifecycle, long itemId, long initialSkuId, int purchaseType, boolean doNotMergeSku, @Nullable CartExtraServiceVO extraServiceVO, String businessFrom) {
        this.lifecycle = lifecycle;
        this.itemId = itemId;
        this.initialSkuId = initialSkuId;
        this.purchaseType = purchaseType;
        this.doNotMergeSku = doNotMergeSku;
        extraServicesFetcher = new ExtraServicesFetcher(this, extraServiceVO);
        this.businessFrom = businessFrom;
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                extraServicesFetcher.destroy();
                mHandler.removeCallbacksAndMessages(null);
                lifecycle.removeObserver(this);
            }
        });
    }

    /**
     * For a model that is already fetched, with purchase type 0 and merging allowed. Without a
     * skuMap no SKU is selected.
     */
    public DataModel(Lifecycle lifecycle, GoodsDetailModel detailModel, long skuId, @Nullable CartExtraServiceVO extraServiceVO) {
        this(lifecycle, detailModel.id, skuId, 0, false, extraServiceVO, detailModel.businessFrom);
        spu.setValue(detailModel);
        Map<String, SkuVO> skuMap = detailModel.skuMap;
        if (skuMap == null) {
            return;
        }
        SkuVO skuVO = null;
        // With no SKU id, a SKU is chosen only when exactly one is checkable. For example, one
        // checkable SKU is selected, but two or none leave the selection null.
        if (skuId <= 0) {
            Iterator<Map.Entry<String, SkuVO>> iterator = skuMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, SkuVO> entry = iterator.next();
                if (!entry.getValue().isCheckable()) {
                    continue;
                }
                if (skuVO == null) {
                    skuVO = entry.getValue();
                } else {
                    // 多个可选的sku
                    skuVO = null;
                    break;
                }
            }
            selectedSku.setValue(skuVO);
        } else {
            dealDefaultSelectedSku(detailModel, skuId);
        }
    }

    /**
     * Selects no SKU and uses the primary picture as the current SKU image.
     */
    public DataModel(Lifecycle lifecycle, GoodsDetailModel detailModel) {
        this(lifecycle, detailModel.id, 0, 0, false, null, detailModel.businessFrom);
        spu.setValue(detailModel);
        selectSkuUrl = detailModel.primaryPicUrl;
    }

    /**
     * Clears the selection and resets the image to the primary picture first, so a missing or
     * non-positive id, or an id with no matching SKU, leaves nothing selected.
     */
    private void dealDefaultSelectedSku(@NonNull GoodsDetailModel detailModel, long defaultSelectSkuId) {
        selectedSku.setValue(null);
        selectSkuUrl = detailModel.primaryPicUrl;
        Map<String, SkuVO> skuMap = detailModel.skuMap;
        if (skuMap != null && defaultSelectSkuId > 0) {
            for (Map.Entry<String, SkuVO> entry : skuMap.entrySet()) {
                if (defaultSelectSkuId == entry.getValue().id) {
                    selectedSku.setValue(entry.getValue());
                    return;
                }
            }
        }
    }

    /**
     * Never returns null; the first call creates the array that later calls share.
     */
    public SparseArray<SkuSpecValueVO> getSelectSpecList() {
        if (selectSpecList == null) {
            selectSpecList = new SparseArray<>();
        }
        return selectSpecList;
    }

    /**
     * The message handed to DataObserver.update. The meaning of data depends on type: a Boolean
     * updateSkuStr for SELECT_SKU_CHANGED, a Long id for REDIRECT_TO_ORIGINAL_ID, the response or
     * null for GET_ITEM_SHARE_INFO_FINISHED.
     */
    public static class Action {
        /**
         * 商品操作类型，参考ActionType
         */
        public int type;
        /**
         * 商品数据
         */
        @Nullable
        public Object data;

        public Action(int type) {
            this(type, null);
        }

        public Action(int type, @Nullable Object data) {
            this.type = type;
            this.data = data;
        }
    }

    /**
     * The codes are neither contiguous nor in order. A new code needs a value not yet taken,
     * because observers tell actions apart only by this int.
     */
    public interface ActionType {
        /**
         * destroy
         */
        int NEED_DESTROY = 1;
        /**
         * 选中的sku改变
         */
        int SELECT_SKU_CHANGED = 2;
        /**
         * 选中的sku图片改变
         */
        int SELECT_SKU_URL_CHANGED = 3;
        /**
         * 调用js
         */
        int JS_CALLBACK = 4;
        /**
         * 显示商品规格框
         */
        int SHOW_SPEC_WINDOW = 5;
        /**
         * 关闭商品规格框
         */
        int HIDE_SPEC_WINDOW = 6;
        /**
         * 加入购物车成功
         **/
        int ADD_TO_CART_SUCCESS = 7;
        /**
         * 滚动到底部
         */
        int SCROLL_TO_BOTTOM = 8;
        /**
         * 隐藏原生分享按钮
         **/
        int HIDE_SHARE_ICON = 9;
        /**
         * 分享详情
         */
        int SHARE_DETAIL = 10;
        /**
         * 数量改变
         */
        int SELECT_SKU_AMOUNT_CHANGED = 11;

        int SWITCH_TAB = 13;
        /**
         * 获取缺货推荐成功
         */
        int GET_SOLD_OUT_RCMD_SUCCESS = 14;
        /**
         * 加入购物车
         **/
        int ADD_TO_SHOPPINGCART = 15;
        /**
         * 立即购买
         **/
        int BUY_NOW = 16;
        /**
         * 抢购立即开抢
         **/
        int RUSHING_BUY_START_NOW = 17;
        /**
         * H5 调用原生方法 调整Tab
         **/
        int ADJUST_H5_TAB = 18;
        /**
         * 获取热销商品
         **/
        int GET_REC_HOT_SUCCESS = 19;
        /**
         * 调用js通知滚动至推荐模块
         **/
        int JS_NOTIFY_SCROLL_TO_REC = 23;
        int SHOW_STORY_WINDOW = 27;
        int HIDE_STORY_WINDOW = 28;
        /**
         * 获取当前展示的banner位置
         **/
        int PREVIEWED_IMAGE_BANNER_POSITION = 29;

        /**
         * Banner推荐请求成功并加载上
         **/
        int BANNER_RCMD_FETCHED = 30;

        /**
         * Banner推荐被点击
         **/
        int BANNER_RCMD_CLICKED = 31;
        /**
         * 分享信息请求结束
         **/
        int GET_ITEM_SHARE_INFO_FINISHED = 32;

        /**
         * 请求权限-悬浮窗权限
         **/
        int PERMISSIONS_REQUEST_OVERLAY = 33;

        /**
         * 获取评论弹幕成功
         **/
        int GET_COMMENT_DANMAKU_SUCCEED = 34;

        /**
         * 打开商品评论
         */
        int OPEN_GOODS_COMMENT = 35;

        /**
         * 重定向到对应的商品 originId
         */
        int REDIRECT_TO_ORIGINAL_ID = 36;

        /**
         * 向上滚动至展示面
         */
        int SCROLL_TO_TOP = 21;

        /**
         * 服务选中状态变更
         */
        int SERVICE_CHANGE = 22;

        /**
         * 滚动到商品详情tab
         */
        int SCROLL_TO_DETAIL = 26;
    }

    /**
     * The three requests run independently and their responses can arrive in any order.
     */
    public void loadGoodsDetailData() {
        loadGoodsDetailData(purchaseType, initialSkuId, doNotMergeSku);

        new BannerRcmdRequest(itemId).query(new HttpCallback() {
            @Override
            public void onHttpSuccessResponse(int i, String s, Object result) {
                // The recommendation is stored even if the detail has not arrived yet. When spu is
                // set later, the derived banner list still picks it up, but no BANNER_RCMD_FETCHED
                // action is sent in that case.
                bannerRcmd.setValue((BannerRcmdVO) result);
                if (bannerRcmd.getValue() != null && getDetailModel() != null) {
                    addAction(new Action(ActionType.BANNER_RCMD_FETCHED));
                }
            }

            @Override
            public void onHttpErrorResponse(int i, String s, int i2, String s1) {
            }
        });

        // The finished action is posted on both outcomes; on error its data is null.
        new ShareInfoRequest(itemId).query(new HttpCallback() {
            @Override
            public void onHttpErrorResponse(int i, String s, int i2, String s1) {
                addAction(new Action(ActionType.GET_ITEM_SHARE_INFO_FINISHED, null));
            }

            @Override
            public void onHttpSuccessResponse(int i, String s, Object result) {
                addAction(new Action(ActionType.GET_ITEM_SHARE_INFO_FINISHED, result));
            }
        });
    }

    /**
     * Reloads with the stored purchase type and keeps the current SKU as the requested default.
     */
    public void reloadGoodsDetailData() {
        reloadGoodsDetailData(purchaseType);
    }

    /**
     * The list accepts duplicates, so registering the same observer twice makes it receive each
     * notification twice.
     */
    @Override
    public void register(@NonNull DataObserver observer) {
        observers.add(observer);
        lifecycle.addObserver(observer);
    }

    public void register(@NonNull List<DataObserver> list) {
        CollectionsKt.forEach(list, observer -> {
            observers.add(observer);
            lifecycle.addObserver(observer);
            return Unit.INSTANCE;
        });
    }

    /**
     * Removes through the iterator so the list can shrink while it is traversed.
     */
    public void unregisterAll() {
        Iterator<DataObserver> iterator = observers.iterator();
        while (iterator.hasNext()) {
            DataObserver observer = iterator.next();
            lifecycle.removeObserver(observer);
            iterator.remove();
        }
    }

    @Override
    public void unregister(@NonNull DataObserver observer) {
        lifecycle.removeObserver(observer);
        observers.remove(observer);
    }

    /**
     * Sends the id of the current SKU, or 0 when none is selected.
     */
    public void reloadGoodsDetailData(int purchaseType) {
        loadGoodsDetailData(purchaseType, getSelectSku() != null ? getSelectSku().id : 0L, doNotMergeSku);
    }

    private void loadGoodsDetailData(int purchaseType, long defaultSelectSkuId, boolean doNotMergeSku) {
        // The purchase type is stored before the id check, so even an itemId of -1, which sends no
        // request, changes it.
        this.purchaseType = purchaseType;
        if (itemId == -1) {
            return;
        }
        ItemDetailRequest request = new ItemDetailRequest(itemId, defaultSelectSkuId, purchaseType, doNotMergeSku, businessFrom);
        request.query(new HttpCallback() {
            @Override
            public void onHttpSuccessResponse(int code, String msg, Object dataModel) {
                // Local selection state from the old model is cleared before the new model is
                // published.
                selectSkuUrl = null;
                selectSpecList = null;
                localSpecClicked = false;
                GoodsDetailModel model = (GoodsDetailModel) dataModel;
                model.businessFrom = businessFrom;
                // Invalid fields are removed before spu is set, so banner derivation and observers
                // never see them.
                Validation.eliminateInvalidFields(model);
                spu.setValue(model);
                // The selection follows the server's defaultSelectSkuId, not the id that was
                // requested.
                dealDefaultSelectedSku(model, model.defaultSelectSkuId);
                notifyDataFetchedSuccess();
                if (model.addCartABT != null) {
                    TrackEvents.trackSpecialDetailCartBuy(itemId, model.addCartABT);
                }
                // Sold-out recommendations are fetched only for an unavailable item. A failure
                // there is ignored.
                if (!model.isAvailable()) {
                    SoldOutRcmdRequest soldOutRcmdRequest = new SoldOutRcmdRequest(itemId);
                    soldOutRcmdRequest.query(new HttpCallback() {
                        @Override
                        public void onHttpErrorResponse(int i, String s, int i2, String s1) {
                        }

                        @Override
                        public void onHttpSuccessResponse(int i, String s, Object result) {
                            addAction(new Action(ActionType.GET_SOLD_OUT_RCMD_SUCCESS, result));
                        }
                    });
                }
            }

            @Override
            public void onHttpErrorResponse(int code, String msg, int errorCode, String errorMsg) {
                // For error code 801 with a non-empty message, the message is parsed as an item
                // id; for example "12345" posts REDIRECT_TO_ORIGINAL_ID with 12345L. If parsing
                // fails, only the stack trace is printed and no error page is shown.
                if (errorCode == 801 && !TextUtils.isEmpty(errorMsg)) {
                    try {
                        long originId = Long.parseLong(errorMsg);
                        addAction(new Action(ActionType.REDIRECT_TO_ORIGINAL_ID, originId));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showErrorPage(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Posts are queued in order, so observers see the panels hidden before showError. The
     * selection is cleared at once, before any of those posts run.
     */
    private void showErrorPage(int errorCode, String errorMsg) {
        if (isSpecPanelShowing()) {
            addAction(new Action(ActionType.HIDE_SPEC_WINDOW));
        }

        if (isStoryPanelShowing()) {
            addAction(new Action(ActionType.HIDE_STORY_WINDOW));
        }

        notifyDataFetchedFailed(errorCode, errorMsg);

        selectedSku.setValue(null);
        selectSkuUrl = null;
        selectSpecList = null;
        localSpecClicked = false;
    }

    /**
     * The observer list is read when the post runs, not when it is queued.
     */
    private void notifyDataChanged(Action action) {
        mHandler.post(() -> {
            for (DataObserver observer : observers) {
                observer.update(DataModel.this, action);
            }
        });
    }

    private void notifyDataFetchedFailed(int errorCode, String errorMsg) {
        mHandler.post(() -> {
            for (DataObserver observer : observers) {
                observer.showError(errorCode, errorMsg);
            }
        });
    }

    private void notifyDataFetchedSuccess() {
        mHandler.post(() -> {
            for (DataObserver observer : observers) {
                observer.renderUi(DataModel.this);
            }
        });
    }

    public void addAction(Action action) {
        notifyDataChanged(action);
    }

    /**
     * Lets callers that changed the current detail model in place trigger renderUi again.
     */
    public void notifyLocalDetailModelChanged() {
        notifyDataFetchedSuccess();
    }

    @NonNull
    public List<Banner> getBanners() {
        return banners.getValue();
    }

    public int getCurrentCommodityAmount() {
        // Values of zero or below read as 1; for example 0 becomes 1, while getCurrentEditAmount
        // returns the raw 0.
        return currentCommodityAmount <= 0 ? 1 : currentCommodityAmount;
    }

    @Override
    public int getCurrentEditAmount() {
        return currentCommodityAmount;
    }

    @Nullable
    public GoodsDetailModel getDetailModel() {
        return spu.getValue();
    }

    @NonNull
    public List<ExtraServiceItemVO> getExtraServices() {
        return extraServicesFetcher.getExtraServices();
    }

    public long getItemId() {
        return itemId;
    }

    @Override
    public int getOriginAmount() {
        return currentCommodityAmount <= 0 ? 1 : currentCommodityAmount;
    }

    /**
     * 选中的sku，可能为null
     */
    @Nullable
    public SkuVO getSelectSku() {
        return selectedSku.getValue();
    }

    @Nullable
    public String getSelectSkuUrl() {
        return selectSkuUrl;
    }

    public boolean isKilledByLMDK() {
        return killedByLMDK;
    }

    public boolean isLocalSpecClicked() {
        return localSpecClicked;
    }

    public boolean isSpecPanelShowing() {
        return mSpecPanelShowing;
    }

    public boolean isStoryPanelShowing() {
        return mStoryPanelShowing;
    }

    /**
     * Unlike setCurrentEditAmount, this posts SELECT_SKU_AMOUNT_CHANGED. Neither method clamps the
     * value.
     */
    public void setCurrentCommodityAmount(int currentCommodityAmount) {
        this.currentCommodityAmount = currentCommodityAmount;
        notifyDataChanged(new Action(ActionType.SELECT_SKU_AMOUNT_CHANGED));
    }

    @Override
    public void setCurrentEditAmount(int amount) {
        this.currentCommodityAmount = amount;
    }

    public void setKilledByLMDK(boolean killedByLMDK) {
        this.killedByLMDK = killedByLMDK;
    }

    public void setLocalSpecClicked(boolean localSpecClicked) {
        this.localSpecClicked = localSpecClicked;
    }

    public boolean isPurchaseSpmcAndBuyScene() {
        return purchaseSpmcAndBuyScene;
    }

    public void setPurchaseSpmcAndBuyScene(boolean purchaseSpmcAndBuyScene) {
        this.purchaseSpmcAndBuyScene = purchaseSpmcAndBuyScene;
    }

    public void setSingleBuyStyle(boolean singleBuyStyle) {
        this.singleBuyStyle = singleBuyStyle;
    }

    public int getSelectHbFqNum() {
        return selectHbFqNum;
    }

    public void setSelectHbFqNum(int selectHbFqNum) {
        this.selectHbFqNum = selectHbFqNum;
    }

    /** The purchase type of the current choice: the selected purchase method, else the selected SKU's. */
    public int getSelectedPurchaseType() {
        return PurchaseTypeKt.selectedPurchaseType(getDetailModel(), getSelectSku());
    }

    public void setSelectSku(SkuVO skuVO, boolean updateSkuStr) {
        // Going from null to null is ignored. Any other call posts SELECT_SKU_CHANGED, even when
        // the SKU is equal to the current one.
        if (skuVO == null && getSelectSku() == null) {
            return;
        }
        selectedSku.setValue(skuVO);
        notifyDataChanged(new Action(ActionType.SELECT_SKU_CHANGED, updateSkuStr));
    }

    public void setSelectSkuUrl(String selectSkuUrl) {
        // Always notifies, even if the URL is unchanged.
        this.selectSkuUrl = selectSkuUrl;
        notifyDataChanged(new Action(ActionType.SELECT_SKU_URL_CHANGED));
    }

    public void setSpecPanelShowing(boolean specPanelShowing) {
        mSpecPanelShowing = specPanelShowing;
    }

    public void setStoryPanelShowing(boolean panelShowing) {
        mStoryPanelShowing = panelShowing;
    }

    /**
     * The cap is the smallest of the max buy count (99 when not positive), the stock, a positive
     * purchase limit, and for type-6 SKUs the points limit. For example, skuMaxCount 0, sellVolume
     * 10, limit 5 gives a cap of 5; an edit of 8 shows the limit toast and, unless immediate, sets
     * the amount to 5. Both branches return false.
     */
    @Override
    public boolean applySelfLimit(int currentEditAmount, boolean immediate) {
        int maxBuyCount = getDetailModel().skuMaxCount > 0 ? getDetailModel().skuMaxCount : 99;
        long sellVolume = 99L;
        int limitPurchaseCount = 0;
        int pointLimit = 0;
        SkuVO vo = getSelectSku();
        if (vo != null) {
            sellVolume = vo.sellVolume;
            limitPurchaseCount = vo.limitPurchaseCount;
            pointLimit = (limitPurchaseCount > 0 && vo.type == 6) ? limitPurchaseCount : 0;
            // A negative purchase limit resets the amount to 1 before the cap is computed. The
            // limit is then ignored, leaving min(maxBuyCount, sellVolume).
            if (limitPurchaseCount < 0) {
                setCurrentCommodityAmount(1);
            }
        }

        long value = Math.min(maxBuyCount, limitPurchaseCount > 0 ? Math.min(sellVolume, limitPurchaseCount) : sellVolume);

        // For type 6 with no positive limit, pointLimit is 0, so the cap becomes 0 and any edit
        // above it falls back to max(1, 0) = 1.
        if (vo != null && vo.type == 6) {
            value = Math.min(pointLimit, value);
        }

        if (currentEditAmount > value) {
            // The first matching check picks the toast, so ties favour the buy-count message. For
            // example, max 99 and stock 99 show the buy-count toast, not the shortage one.
            if (value == maxBuyCount) {
                ToastUtils.showToastRes(R.string.scf_item_sell_volume_limit);
            } else if (value == sellVolume) {
                ToastUtils.showToastRes(R.string.sku_shortage);
            } else if (limitPurchaseCount > 0 && value == limitPurchaseCount) {
                ToastUtils.showToast(StringUtils2.format(ResourceUtil.getString2(R.string.limit_purchase_amount), value));
            } else if (pointLimit == value && vo != null && vo.type == 6) {
                ToastUtils.showToast(ResourceUtil.getString2(R.string.points_not_enough));
            }
            // With immediate set, only the toast is shown and the stored amount is left unchanged.
            if (!immediate) {
                setCurrentCommodityAmount((int) Math.max(1, value));
            }
            return false;
        } else {
            // An amount within the cap is stored and announced.
            setCurrentCommodityAmount(currentEditAmount);
            return false;
        }
    }

    @NonNull
    private static List<Banner> getBannerVOList(@NonNull GoodsDetailModel detailModel, @Nullable SkuVO skuVO, @Nullable BannerRcmdVO rcmd) {
        final ItemDetailVO itemDetail = detailModel.itemDetail;
        if (itemDetail == null) {
            return Collections.emptyList();
        }
        final long itemId = detailModel.id;
        String imageUrl = detailModel.primaryPicUrl;
        final List<Banner> list = new ArrayList<>();
        List<ItemDetailPicInfoVO> infoVOList = itemDetail.picInfoList;
        if (infoVOList != null) {
            CollectionsKt.mapTo(infoVOList, list, item -> new ImageBanner(
                    itemId, item.picUrl, item.modelUrl, item.anchorType,
                    item.anchorName, item.anchorType == 14 && !itemDetail.showCommentTab ?
                    null : item.operationBar,
                    item.anchorType == 2003 && itemDetail.showCommentTab));
        }
        // Only ImageBanners are in the list at this point, because the video is inserted later, so
        // the cast holds.
        ImageBanner headerVO = (ImageBanner) CollectionsKt.firstOrNull(list);
        if (headerVO != null) {
            // The gift picture comes from the selected SKU if there is one, otherwise from the
            // item, even when that value is null.
            headerVO.giftPicUrl = skuVO != null ? skuVO.presentUrl : detailModel.presentUrl;
        }
        ImageBanner footVO = (ImageBanner) CollectionsKt.lastOrNull(list);
        // The last image gets the recommendation unless its anchor type is 14 or 2003.
        if (footVO != null && footVO.anchorType != 14 && footVO.anchorType != 2003) {
            footVO.rcmd = rcmd;
        }
        final ItemDetailVideoInfoVO videoInfoVO = itemDetail.videoInfo;
        if (videoInfoVO != null && !TextUtils.isEmpty(videoInfoVO.mp4VideoUrl)) {
            // Inserted last, at index 0, so the video leads the list without being taken as the
            // header or footer image, and it uses the primary picture URL.
            list.add(0, new VideoBanner(itemId, imageUrl, itemDetail.videoInfo.mp4VideoUrl, itemDetail.videoInfo.mp4VideoSize));
        }
        return list;
    }
}
