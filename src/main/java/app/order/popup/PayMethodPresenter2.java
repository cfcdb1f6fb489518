/*
 * Builds the list of payment options on the order confirmation screen and drives payment once the
 * order is submitted. Topay data arrives through setTopayData and, in some cases, a second fetch
 * through TopayFetcher. refreshPayMethods turns the method lists into entries in payMethodItems,
 * and rebuildItems splices them into the shared displayItems list behind a decoration item,
 * folding long lists behind a More entry. Clicks change selectedPayMethod and payMethodType, which
 * later decide the request that payOrder builds and the launcher that doPay chooses. Results come
 * back through the HttpCallback and PayListener methods, which dismiss loading dialogs, use the
 * paying flag to block repeat requests, and move to the completion or payment-method screens.
 */
package app.order.popup;

import common.adapter.ItemModel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.LoadingDialogHelper;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.yanxuan.common.talnolor.util.pay.AndroidPayHelper;
import com.netease.talnolor.common.talnolor.util.pay.NeteasePayHelper;
import com.netease.yanxuan.common.talnolor.util.pay.PayListener;
import com.netease.talnolor.common.talnolor.util.pay.PayMethodHelper;
import com.netease.yanxuan.common.talnolor.util.pay.PayUtil;
import com.netease.yanxuan.common.talnolor.util.pay.QuickPayInfo;
import com.netease.talnolor.common.talnolor.util.pay.TopayFetcher;
import com.netease.talnolor.httptask.orderpay.ComposedOrderModel;
import com.netease.talnolor.httptask.orderpay.CreditCardInfoVO;
import com.netease.talnolor.httptask.orderpay.CreditCardSelectVO;
import com.netease.talnolor.httptask.orderpay.OrderPayErrorMsgBean;
import com.netease.talnolor.httptask.orderpay.OrderPayedModel;
import com.netease.talnolor.httptask.orderpay.PayMethodSimpleVO;
import com.netease.talnolor.httptask.orderpay.PayOrderRequest;
import com.netease.talnolor.httptask.orderpay.SubmitOrderModel;
import com.netease.talnolor.httptask.orderpay.TopayVO;
import com.netease.yanxuan.module.goods.view.commidityinfo.PayAfterOrderDialog;
import com.netease.yanxuan.module.goods.view.specpanel.hb.task.HbFqPeriodDetailInfo;
import com.netease.yanxuan.module.login.activity.LoginActivity;
import com.netease.yanxuan.module.orderform.activity.OrderAggregationActivity;
import com.netease.yanxuan.module.pay.activity.OrderCommoditiesActivity;
import com.netease.yanxuan.module.pay.activity.PayCompleteActivity;
import com.netease.yanxuan.module.pay.activity.PayMethodActivity;
import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter;
import com.netease.yanxuan.module.pay.presenter.ordercommodity.PayAfterOrderOpenUtil;
import com.netease.yanxuan.module.pay.statistics.PayMethodEventModel;
import com.netease.yanxuan.module.pay.viewholder.ChooseCreditCardDialog;
import com.netease.talnolor.module.pay.viewholder.item.OrderingGrayeeDecorationItem;
import com.netease.talnolor.module.pay.viewholder.item.PayMethodLineViewHolderItem;
import com.netease.talnolor.module.pay.viewholder.item.PayMethodMoreItem;
import com.netease.talnolor.module.pay.viewholder.item.PayMethodOrderCommoditiesItem;

import app.util.HandlerUtil;
import app.util.NumberUtil;
import app.util.ResourceUtil;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.dialog3.MessageAlertBuilder;

import app.dialog4.LoadingDialogManager;

import app.network.ErrorHandler;
import app.network.ErrorLog;

import app.login.UserSessionManager;

import app.account.UserSession;

import kotlin.Unit;

import app.util3.CollectionUtils;

import app.dialog.DialogUtil;

import app.tracking3.OrderTracker;

/**
 * 支付方式前置
 */
public class PayMethodPresenter2 implements TopayFetcher.TopayListener, HttpCallback, PayListener {

    public OrderCommoditiesActivity activity;
    public OrderCommoditiesPresenter orderPresenter;
    /**
     * Replaced by setComposedOrder. Its actual price feeds the More item and the zero-price check.
     */
    public ComposedOrderModel orderModel;

    /**
     * 先用后付开通弹窗
     */
    public PayAfterOrderDialog payDialog;
    public static final String TAG = "tk.y";
    /**
     * Index that a preferred or default item is moved to when it would sit in the hidden part of
     * the list. Because the field is static and mutable, every instance shares it.
     */
    public static int visibleLimit = 3;

    /**
     * 当前选择的支付方式type 默认支付宝
     */
    public int payMethodType = 3;
    /**
     * Set by payOrder from the submitted order and reused by the navigation helpers after payment.
     * It stays 0 until then, so those helpers do nothing before a submit.
     */
    public long orderId;
    public long orderStepId;

    /**
     * List the recycler shows. This class inserts and removes entries in it in place, and calls
     * adapter.notifyDataSetChanged() after edits made once the block is already on screen.
     */
    public List<ItemModel> displayItems;
    /**
     * Staging list that refreshPayMethods fills and rebuildItems drains. When a folded list has
     * more than four methods, the entries after the fourth stay here until onMoreClicked moves
     * them into displayItems.
     */
    public List<ItemModel> payMethodItems;

    public RecyclerView recyclerView;
    public TRecycleViewAdapter adapter;

    /**
     * Together with firstDividerIndex, marks the inclusive span of the payment block inside
     * displayItems. firstDividerIndex is the decoration item just before the first method, and
     * moreItemIndex is the last method or More item. updateDividerIndexes recomputes both from the
     * list before each splice.
     */
    public int moreItemIndex = -1;
    public int firstDividerIndex = -1;
    /**
     * True until the user expands the list. While it is true, rebuildItems shows at most four
     * methods and selectDefaultPayMethod pulls a hidden default forward.
     */
    public boolean foldEnabled = true;
    public PayMethodSimpleVO selectedPayMethod; //当前选择的支付方式
    /**
     * Base topay data. mergePayMethods appends into its lists, and rebuildItems reads
     * payafteruseAlert from it.
     */
    public TopayVO topayData;
    /**
     * Switches selectDefaultPayMethod from following the server's checked flag to keeping the
     * current payMethodType.
     */
    public boolean composedRefreshed;//最新的订单数据已经刷新
    /**
     * Last result of the second topay fetch, kept so that setTopayData can merge it into newer
     * base data.
     */
    public TopayVO pendingTopayData;//后续拉取到的topay数据
    /**
     * Set when setTopayData receives null; callers read it through isTopayEmpty.
     */
    public boolean topayEmpty = false;

    /**
     * Blocks a second payOrder request while one is in flight. It is cleared by a 3 second timer,
     * or when doPay starts nothing.
     */
    public AtomicBoolean paying = new AtomicBoolean(false); //是否在支付中

    /**
     * Keeps the caller's displayItems list and adapter instead of building its own, so every edit
     * below shows up in that list. Only the recycler view is taken from the refresh wrapper.
     */
    public PayMethodPresenter2(OrderCommoditiesPresenter presenter, OrderCommoditiesActivity activity
            , List<ItemModel> displayItems
            , ComposedOrderModel orderModel, HTRefreshRecyclerView rvFragment
            , TRecycleViewAdapter adapter) {
        this.orderPresenter = presenter;
        this.activity = activity;
        this.displayItems = displayItems;
        this.orderModel = orderModel;
        this.recyclerView = rvFragment.getRecyclerView();
        this.adapter = adapter;

        payMethodItems = new ArrayList<>();
    }

    /**
     * 更新最后刷新拿到的订单数据，并标记订单数据已刷新
     */
    public void setComposedOrder(ComposedOrderModel composedOrderModel) {
        // After this call, the next selectDefaultPayMethod keeps the method the user already
        // picked instead of the item the server marked checked.
        this.orderModel = composedOrderModel;
        composedRefreshed = true;
    }

    /**
     * 根据payMethodItems生成支付方式item并刷新列表
     * <p>
     * 刷新时机：
     * setTopayData中首次添加
     * onTopayFetched中替换已有的支付方式item
     */
    public final void rebuildItems(boolean listItemExisted) {


        // Drains payMethodItems into a flat list of method entries separated by line items. Folded
        // with six methods, it gives A, line, B, line, C, line, D, line, More (nine entries) and
        // leaves E and F in payMethodItems. With three methods it gives A, line, B, line, C. An
        // empty payMethodItems yields an empty list, and no block is added.
        List<ItemModel> payMethodTempList = new ArrayList<>();

        // Expanded mode, set by onMoreClicked, lists every method with no More item.
        if (foldEnabled) {
            //折叠状态，如果可展开，展开的图标也要是一个新的item
            if (!payMethodItems.isEmpty()) {//如果没payItem，不渲染
                if (payMethodItems.size() > 4) {
                    for (int i = 0; i < 4; i++) {
                        // remove(0) takes the next method from the head on each pass, so after
                        // four passes the list keeps only the hidden methods.
                        payMethodTempList.add(payMethodItems.remove(0));
                        payMethodTempList.add(new PayMethodLineViewHolderItem());
                    }
                    payMethodTempList.add(new PayMethodMoreItem(orderModel.getActualPrice()));// 点击展开icon
                } else {
                    //折叠状态，如果不可展开，全部item依次添加，每个item之间要加分割线。
                    //最后一个不用加
                    while (!payMethodItems.isEmpty()) {
                        payMethodTempList.add(payMethodItems.remove(0));
                        // A line item follows every method except the last.
                        if (!payMethodItems.isEmpty()) {
                            payMethodTempList.add(new PayMethodLineViewHolderItem());
                        }
                    }
                }
            }
        } else {
            //展开状态，每个item直接加分割线。最后一个不用加
            if (!payMethodItems.isEmpty()) {//如果没payItem，不渲染
                while (!payMethodItems.isEmpty()) {
                    payMethodTempList.add(payMethodItems.remove(0));
                    if (!payMethodItems.isEmpty()) {
                        payMethodTempList.add(new PayMethodLineViewHolderItem());
                    }
                }
            }
        }

        // When a block already exists, the indexes are first re-derived from displayItems, because
        // other edits may have shifted them.
        if (listItemExisted) {
            updateDividerIndexes();
            //先移除展示的支付方式相关item
            for (int i = 0; i < moreItemIndex - firstDividerIndex + 1; i++) {
                if (displayItems.size() > firstDividerIndex) {
                    displayItems.remove(firstDividerIndex);
                }
            }

            // If the new list is empty, the old block stays removed and the indexes keep their
            // re-derived values.
            if (!payMethodTempList.isEmpty()) {
                ///将新的payMethodTempList add进去
                displayItems.add(firstDividerIndex, new OrderingGrayeeDecorationItem());
                displayItems.addAll(firstDividerIndex + 1, payMethodTempList);
                //更新分割线的index
                moreItemIndex = firstDividerIndex + payMethodTempList.size();
            }
            adapter.notifyDataSetChanged();
        } else {//首次请求topay成功，直接新增
            // First build: the block is appended at the end of displayItems, and no adapter
            // notification is issued here.
            if (!payMethodTempList.isEmpty()) {
                //更新分割线的index
                //首次添加
                firstDividerIndex = displayItems.size();
                displayItems.add(new OrderingGrayeeDecorationItem());
                displayItems.addAll(payMethodTempList);
                moreItemIndex = displayItems.size() - 1;
            }
        }

        // 选中待开通的先用后付时，按弹窗状态决定是否弹出开通弹窗
        if (selectedPayMethod != null && selectedPayMethod.getPayMethod() == 121 &&
                selectedPayMethod.isToOpen() && topayData.payafteruseAlert && !selectedPayMethod.isDisable()) {
            // Reached only when the chosen item is method 121, is still to be opened, is enabled,
            // and topayData asks for the alert; topayData must be non-null here.
            // onPayMethodClicked sets the shown flag when switching to or from 121. Here that flag
            // is cleared and counted, and then shouldShowDialog decides whether the dialog is
            // posted.
            PayAfterOrderDialogState state = PayAfterOrderDialogState.instance;
            if (state.getDialogShown()) {//如果弹过弹窗了，重置状态恢复默认
                state.setDialogShown(false);
                state.incrementDialogShowCount();
            }

            if (state.shouldShowDialog()) {
                // Posted 100 ms later on the main thread, after the list rebuild.
                // showPayAfterDialog ignores the call if a dialog is already up.
                HandlerUtil.postDelayedOnMain(this::showPayAfterDialog, 100);
            }
        }


    }

    /**
     * 重置当前选择的支付方式
     */
    public void resetPayState() {
        // With payMethodType 0, a refreshed-order selection matches only an item that reports
        // method 0; otherwise it falls back to the first item.
        payMethodType = 0;
        selectedPayMethod = null;
    }

    public void clearPayCallbacks() {
        // Detaches this presenter from both singletons, so their later callbacks no longer reach
        // it.
        TopayFetcher.getInstance().setListener(null);
        NeteasePayHelper.getInstance().clearListener();
    }

    public final void updateDividerIndexes() {
        // Scans displayItems once. fdi becomes the index just before the first method item, which
        // is the slot holding the decoration item. mi becomes the last method or More item. For
        // example, methods at 11 to 18 and More at 19 give 10 and 19; with no method item both
        // stay -1.
        int fdi = -1;
        int mi = -1;
        boolean getFdiDone = false;
        for (int i = 0; i < displayItems.size(); i++) {
            if (displayItems.get(i) instanceof PayMethodOrderCommoditiesItem && !getFdiDone) {
                fdi = i;
                fdi -= 1;
                getFdiDone = true;
            }
            if (displayItems.get(i) instanceof PayMethodOrderCommoditiesItem || displayItems.get(i) instanceof PayMethodMoreItem) {
                mi = i;
            }
        }

        firstDividerIndex = fdi;
        moreItemIndex = mi;
    }

    public final void updateItemRadii() {
        // Corner radii follow position in the full payMethodItems list. The first item gets the
        // 8dp dimension in its first two slots, the last item in its last two, and middle items
        // get null. A one-item list takes only the first-item branch. This runs last in
        // refreshPayMethods, so it sees the final positions.
        for (int i = 0; i < payMethodItems.size(); i++) {
            ItemModel itemModel = payMethodItems.get(i);
            if (itemModel instanceof PayMethodOrderCommoditiesItem && itemModel.getDataModel() instanceof PayMethodSimpleVO) {
                PayMethodSimpleVO vo = ((PayMethodOrderCommoditiesItem) itemModel).getDataModel();
                float[] radii = new float[4];
                if (i == 0) {//第一个itemModel
                    radii[0] = ResourceUtil.getDimension(com.qiyukf.unicorn.R.dimen.size_8dp);
                    radii[1] = ResourceUtil.getDimension(com.qiyukf.unicorn.R.dimen.size_8dp);
                    radii[2] = 0;
                    radii[3] = 0;
                    vo.setRadii(radii);
                } else if (i == payMethodItems.size() - 1) {//最后一个itemModel
                    radii[0] = 0;
                    radii[1] = 0;
                    radii[2] = ResourceUtil.getDimension(com.qiyukf.unicorn.R.dimen.size_8dp);
                    radii[3] = ResourceUtil.getDimension(com.qiyukf.unicorn.R.dimen.size_8dp);
                    vo.setRadii(radii);
                } else {
                    vo.setRadii(null);
                }
            }
        }
    }

    public final void disableZeroPriceMethods() {
        // Applies only when NumberUtil.doubleLessThanEpsilon flags the order's actual price
        // against 0.0. Every method item is then disabled, unchecked and unchosen, and the first
        // and last items get their edge radii again. Because this runs after
        // selectDefaultPayMethod, selectedPayMethod can still point at an item that is now
        // disabled.
        if (orderModel != null && NumberUtil.doubleLessThanEpsilon(orderModel.getActualPrice(), 0.0)) {//实时价格0
            for (int i = 0; i < payMethodItems.size(); i++) {
                ItemModel itemModel = payMethodItems.get(i);
                if (itemModel instanceof PayMethodOrderCommoditiesItem && itemModel.getDataModel() instanceof PayMethodSimpleVO) {
                    PayMethodSimpleVO vo = ((PayMethodOrderCommoditiesItem) itemModel).getDataModel();
                    vo.setDisable(true);
                    vo.setChecked(false);
                    vo.setChosen(false);
                    float[] radii = new float[4];
                    if (i == 0) {//第一个itemModel
                        radii[0] = ResourceUtil.getDimension(com.qiyukf.unicorn.R.dimen.size_8dp);
                        radii[1] = ResourceUtil.getDimension(com.qiyukf.unicorn.R.dimen.size_8dp);
                        radii[2] = 0;
                        radii[3] = 0;
                        vo.setRadii(radii);
                    } else if (i == payMethodItems.size() - 1) {//最后一个itemModel
                        radii[0] = 0;
                        radii[1] = 0;
                        radii[2] = ResourceUtil.getDimension(com.qiyukf.unicorn.R.dimen.size_8dp);
                        radii[3] = ResourceUtil.getDimension(com.qiyukf.unicorn.R.dimen.size_8dp);
                        vo.setRadii(radii);
                    }
                }
            }
        }
    }

    private void showPayAfterDialog() {
        // Prevents a second dialog from stacking on one already showing; the field always holds
        // the latest dialog.
        if (payDialog != null && payDialog.isShowing()) {
            return;
        }
        payDialog = new PayAfterOrderOpenUtil(activity, orderPresenter, this).createDialog();
        payDialog.show();
    }

    /**
     * 将位于折叠区域的首选支付方式移到可见区域
     */
    public final void movePreferenceItem() {
        // Moves only the first preferred item found at index visibleLimit or later, placing it at
        // index visibleLimit. For example, with visibleLimit 3 and a preference at 6, items 3 to 5
        // shift to 4 to 6. Since i is at least 3 and below size, the min() always yields
        // visibleLimit. Every entry's data model is cast to PayMethodSimpleVO.
        for (int i = 0; i < payMethodItems.size(); i++) {
            PayMethodSimpleVO payMethodSimpleVO = (PayMethodSimpleVO) payMethodItems.get(i).getDataModel();
            //如果首选项位于折叠区域，将首选项移到第visibleLimit位上，因为位于折叠区域，所以不需要更新分割线index
            if (payMethodSimpleVO.isPreference() && i >= visibleLimit) {
                payMethodItems.add(Math.min(visibleLimit, payMethodItems.size() - 1), payMethodItems.remove(i));
                return;
            }
        }
    }

    /**
     * topay返回数据后，会和本地原有数据做拼接
     */
    @Override
    public void onTopayFetched(TopayVO tPayInfoVO) {
        // The result is stored before merging, so a later setTopayData can merge it again. If the
        // merge adds nothing, the displayed list is left as it is. Otherwise the whole method list
        // is regenerated from the merged topayData and the displayed block is replaced.
        this.pendingTopayData = tPayInfoVO;
        if (!mergePayMethods(tPayInfoVO)) {
            return;
        }
        payMethodItems.clear();
        refreshPayMethods(topayData);
        rebuildItems(true);
    }

    /**
     * topayData中的payMethodSimpleList
     * virtualCardSimpleList
     * 分别加在topayData的对应位置
     * 如果有合并则返回true，否则返回false
     */
    public final boolean mergePayMethods(TopayVO tPayInfoModel) {
        // Extra methods are appended to the base list, while virtual cards replace the base list
        // outright. Either one turns on quickPaymentSwitch, which addQuickPaymentItems needs
        // before it shows any card entries. topayData must already be set.
        boolean flag = false;
        if (tPayInfoModel != null && !CollectionUtils.isEmpty(tPayInfoModel.payMethodSimpleList)) {
            //增量拼接
            topayData.payMethodSimpleList.addAll(tPayInfoModel.payMethodSimpleList);
            topayData.quickPaymentSwitch = true;
            flag = true;
        }


        if (tPayInfoModel != null && !CollectionUtils.isEmpty(tPayInfoModel.virtualCardSimpleList)) {

            topayData.virtualCardSimpleList = tPayInfoModel.virtualCardSimpleList;
            topayData.quickPaymentSwitch = true;
            flag = true;
        }
        return flag;
    }

    /**
     * Builds a fresh PayMethodSimpleVO from the server entry. The title falls back to the payType
     * string when the server title is empty, and the icons come from the PayUtil pair, first
     * enabled and second disabled. Null entries are skipped, so refreshPayMethods can pass lookups
     * that found nothing.
     */
    public final void addPayMethod(@Nullable PayMethodSimpleVO topayPayMethodItem, String payType) {
        if (topayPayMethodItem == null) {
            return;
        }
        Pair<Integer, Integer> iconPair = PayUtil.getPayIcons(payType);
        String title = payType;
        PayMethodSimpleVO model = new PayMethodSimpleVO();
        if (!TextUtils.isEmpty(topayPayMethodItem.getTitle())) {
            title = topayPayMethodItem.getTitle();
        }
        model.setTitle(title);
        model.setPayMethod(topayPayMethodItem.getPayMethod());
        model.setIconResId(iconPair.first);
        model.setIconResIdDisabled(iconPair.second);
        model.setChecked(topayPayMethodItem.isChecked());
        model.setDisable(topayPayMethodItem.isDisable());
        model.setToOpen(topayPayMethodItem.isToOpen());
        model.setCreditCardFreeFee(topayPayMethodItem.isCreditCardFreeFee());
        model.setPreference(topayPayMethodItem.isPreference());

        // Optional texts are copied only when non-empty; otherwise the new model keeps its
        // defaults.
        if (!TextUtils.isEmpty(topayPayMethodItem.getActivityDesc())) {
            model.setActivityDesc(topayPayMethodItem.getActivityDesc());
        }
        if (!TextUtils.isEmpty(topayPayMethodItem.getActivityDescDetailTitle())) {
            model.setActivityDescDetailTitle(topayPayMethodItem.getActivityDescDetailTitle());
        }
        if (!TextUtils.isEmpty(topayPayMethodItem.getActivityDescDetail())) {
            model.setActivityDescDetail(topayPayMethodItem.getActivityDescDetail());
        }

        if (!TextUtils.isEmpty(topayPayMethodItem.getTopRightActivityDesc())) {
            model.setTopRightActivityDesc(topayPayMethodItem.getTopRightActivityDesc());
        }

        if (!CollectionUtils.isEmpty(topayPayMethodItem.getHbFqPeriodDetailInfoList())) {
            model.setHbFqPeriodDetailInfoList(topayPayMethodItem.getHbFqPeriodDetailInfoList());
        }

        model.userInstallmentInfo = topayPayMethodItem.userInstallmentInfo;
        model.creditCardInfo = topayPayMethodItem.creditCardInfo;
        model.changeCardDesc = topayPayMethodItem.changeCardDesc;

        // The first entry of the cashier's method list is marked checked on the server object that
        // was passed to setEpayCashier.
        if (topayPayMethodItem.getEpayCashier() != null) {
            model.setEpayCashier(topayPayMethodItem.getEpayCashier());
            if (!CollectionUtils.isEmpty(topayPayMethodItem.getEpayCashier().payMethodList)) {
                topayPayMethodItem.getEpayCashier().payMethodList.get(0).checked = true;
            }
        }
        // The douliPay entry goes to the front, ahead of everything added before it. Every other
        // type is appended in call order.
        if (PayUtil.PayType.douliPay.equals(payType)) {
            payMethodItems.add(0, new PayMethodOrderCommoditiesItem(model));
        } else {
            payMethodItems.add(new PayMethodOrderCommoditiesItem(model));
        }

        //保存小程序属性
        model.setMiniProgramBasePath(topayPayMethodItem.getMiniProgramBasePath());
        // These fields feed the mini program launch in onOrderSubmitted for method 75. They are
        // written after the item was already added to payMethodItems.
        model.setMiniProgramType(topayPayMethodItem.getMiniProgramType());
        model.setMiniProgramUserName(topayPayMethodItem.getMiniProgramUserName());
    }

    /**
     * 刷新支付方式列表
     */
    public final void refreshPayMethods(TopayVO tPayInfoModel) {
        // Returns with only a log entry when there is no data or no method list, leaving
        // payMethodItems unchanged. Otherwise the fixed sequence of findPayMethod lookups below
        // sets the base display order, and codes missing from the server list are skipped. After
        // the lookups, a preferred item is moved forward, a default is chosen, and then zero-price
        // disabling and corner radii are applied. Radii come last because the earlier steps can
        // move items.
        if (tPayInfoModel == null || CollectionUtils.isEmpty(tPayInfoModel.payMethodSimpleList)) {
            ErrorLog.logPosition("PayMethodPresenter", "refreshPayMethods: 服务器接口没上线或服务器给的数据没有包含本地数据或者数据有误");
            return;
        }

        PayMethodSimpleVO alipay = findPayMethod(tPayInfoModel.payMethodSimpleList, 3);
        addPayMethod(alipay, PayUtil.PayType.aliPay);

        PayMethodSimpleVO alipayAS = findPayMethod(tPayInfoModel.payMethodSimpleList, 101);
        addPayMethod(alipayAS, PayUtil.PayType.aliPay);

        // Codes 1, 20 and 113, and the quick payment cards, are offered only when
        // PayMethodHelper.isNoPayMethod() is false.
        if (!PayMethodHelper.isNoPayMethod()) {
            PayMethodSimpleVO epay = findPayMethod(tPayInfoModel.payMethodSimpleList, 1);
            addPayMethod(epay, PayUtil.PayType.netEasePay);
        }

        PayMethodSimpleVO hbPay = findPayMethod(tPayInfoModel.payMethodSimpleList, 111);
        addPayMethod(hbPay, PayUtil.PayType.hbPay);


        if (!PayMethodHelper.isNoPayMethod()) {
            PayMethodSimpleVO yunShangShouFuPay = findPayMethod(tPayInfoModel.payMethodSimpleList, 20);
            addPayMethod(yunShangShouFuPay, PayUtil.PayType.ysfPay);
        }

        // 抖音支付
        PayMethodSimpleVO dyPay = findPayMethod(tPayInfoModel.payMethodSimpleList, 114);
        addPayMethod(dyPay, PayUtil.PayType.douyinPay);


        PayMethodSimpleVO ylpayWechatPay = findPayMethod(tPayInfoModel.payMethodSimpleList, 75);
        addPayMethod(ylpayWechatPay, PayUtil.PayType.ylPayWechat);

        PayMethodSimpleVO wxPay = findPayMethod(tPayInfoModel.payMethodSimpleList, 2);
        addPayMethod(wxPay, PayUtil.PayType.wxPay);

        // 银行卡分期
        PayMethodSimpleVO chinaPayMethod = findPayMethod(tPayInfoModel.payMethodSimpleList, 150);
        addPayMethod(chinaPayMethod, PayUtil.PayType.creditCardInstallment);

        //数字人民币
        if (!PayMethodHelper.isNoPayMethod()) {
            PayMethodSimpleVO dcepPayMethod = findPayMethod(tPayInfoModel.payMethodSimpleList, 113);
            addPayMethod(dcepPayMethod, PayUtil.PayType.ecnyPay);
        }

        PayMethodSimpleVO wxPayAlternate = findPayMethod(tPayInfoModel.payMethodSimpleList, 28);
        addPayMethod(wxPayAlternate, PayUtil.PayType.weixinPayAlternate);

        PayMethodSimpleVO douliPay = findPayMethod(tPayInfoModel.payMethodSimpleList, 10);
        addPayMethod(douliPay, PayUtil.PayType.douliPay);

        PayMethodSimpleVO netEaseLargeAmountPay = findPayMethod(tPayInfoModel.payMethodSimpleList, 130);
        addPayMethod(netEaseLargeAmountPay, PayUtil.PayType.netEaseLargeAmountPay);

        PayMethodSimpleVO wxPayAfterOrderPay = findPayMethod(tPayInfoModel.payMethodSimpleList, 121);
        addPayMethod(wxPayAfterOrderPay, PayUtil.PayType.wxPayAfterOrder);

        //add quick card
        if (!PayMethodHelper.isNoPayMethod()) {
            // Code 18 is added in both branches; only the card entries depend on the check.
            PayMethodSimpleVO androidPaySingle = findPayMethod(tPayInfoModel.payMethodSimpleList, 18);
            addAndroidPayItem(androidPaySingle);
            addQuickPaymentItems(tPayInfoModel);
        } else {
            PayMethodSimpleVO androidPaySingle = findPayMethod(tPayInfoModel.payMethodSimpleList, 18);
            addAndroidPayItem(androidPaySingle);
        }

        PayMethodSimpleVO ecnyH5Pay = findPayMethod(tPayInfoModel.payMethodSimpleList, 115);
        addPayMethod(ecnyH5Pay, PayUtil.PayType.ecnyH5Pay);

        // 移动首选项
        movePreferenceItem();

        //选择新的默认支付方式
        selectDefaultPayMethod();

        //如果金额为0，所有支付方式置灰
        disableZeroPriceMethods();

        //更新各项圆角
        updateItemRadii();

    }

    /**
     * 添加quickPayment以及virtualCardSimpleList
     */
    public final void addQuickPaymentItems(TopayVO tPayInfoModel) {
        // Unlike addPayMethod, these entries are the server objects themselves. Each gets the
        // shared quick pay icon pair and a cleared chosen flag, then is appended. Nothing is added
        // unless quickPaymentSwitch was set, which happens in mergePayMethods.
        String netEaseQuickPay = PayUtil.PayType.netEaseQuickPay;
        Pair<Integer, Integer> iconPair = PayUtil.getPayIcons(netEaseQuickPay);

        // 已绑卡及虚拟卡
        if (tPayInfoModel.quickPaymentSwitch) {
            for (PayMethodSimpleVO model : tPayInfoModel.payMethodSimpleList) {
                if (model != null && model.isQuickPayment()) {
                    model.setIconResId(iconPair.first);
                    model.setIconResIdDisabled(iconPair.second);
                    model.setChosen(false);
                    model.setDisable(model.isDisable());
                    payMethodItems.add(new PayMethodOrderCommoditiesItem(model));
                }
            }

            // Virtual card entries are flagged virtual. That flag later makes doPay start the
            // add-card flow and makes onOrderSubmitted send method 1.
            if (!CollectionUtils.isEmpty(tPayInfoModel.virtualCardSimpleList)) {
                for (PayMethodSimpleVO model : tPayInfoModel.virtualCardSimpleList) {
                    if (model != null) {
                        model.setIconResId(iconPair.first);
                        model.setIconResIdDisabled(iconPair.second);
                        model.setChosen(false);
                        model.setVirtual(true);
                        model.setDisable(model.isDisable());
                        payMethodItems.add(new PayMethodOrderCommoditiesItem(model));
                    }
                }
            }
        }
    }

    /**
     * 添加android pay 项
     */
    public final void addAndroidPayItem(PayMethodSimpleVO androidPaySingle) {
        // Nothing is added when the server has no code 18 entry, or when AndroidPayHelper supplies
        // no icon or no title; a missing disabled icon becomes 0. The texts and the checked and
        // disabled state are copied from the server entry into a new model whose method is set to
        // 18.
        if (androidPaySingle == null) return;
        Integer androidPayIcon = AndroidPayHelper.getInstance().getPayIcon();
        Integer androidPayIconDisabled = AndroidPayHelper.getInstance().getDisabledPayIcon();
        String androidPayTitle = AndroidPayHelper.getInstance().getPayName();

        if (androidPayIcon == null || androidPayTitle == null) return;
        PayMethodSimpleVO androidPayItem = new PayMethodSimpleVO();
        androidPayItem.setTitle(androidPayTitle);
        androidPayItem.setPayMethod(18);
        androidPayItem.setIconResId(androidPayIcon);
        androidPayItem.setIconResIdDisabled(androidPayIconDisabled == null ? 0 : androidPayIconDisabled);
        androidPayItem.setActivityDesc(androidPaySingle.getActivityDesc());
        androidPayItem.setActivityDescDetail(androidPaySingle.getActivityDescDetail());
        androidPayItem.setActivityDescDetailTitle(androidPaySingle.getActivityDescDetailTitle());
        androidPayItem.setChecked(androidPaySingle.isChecked());
        androidPayItem.setDisable(androidPaySingle.isDisable());
        payMethodItems.add(new PayMethodOrderCommoditiesItem(androidPayItem));

        // The exposure event fires only after the item is actually added.
        OrderTracker.showPaySelectAndroidPay();
    }

    /**
     * 从topay返回值的payMethodList中找到payMethod为指定值的项
     */
    public final PayMethodSimpleVO findPayMethod(List<PayMethodSimpleVO> list, int payMethod) {
        // Returns the first match and skips null entries. It returns null for an empty list or
        // when nothing matches.
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        for (int i = 0; i < list.size(); i++) {
            PayMethodSimpleVO vo = list.get(i);
            if (vo != null && vo.getPayMethod() == payMethod) {
                return vo;
            }
        }
        return null;
    }

    /**
     * 订单未刷新时，从payMethodItems中找到checked为true的第一项并选中。
     * 订单已刷新时，找到payMethod为当前支付方式的项并选中。
     * 如果都没找到，默认选择第一项
     */
    public final void selectDefaultPayMethod() {
        // Before an order refresh, the first item the server marked checked wins and sets
        // payMethodType. After a refresh, the first item whose method equals the current
        // payMethodType is chosen again. Card items keep the earlier payMethodType when clicked,
        // so this search finds whichever item carries that code.
        int chosenIndex = -1;
        //如果是刷新后的数据，不遵循后台优先级，使用当前的默认项
        if (!composedRefreshed) {
            for (int i = 0; i < payMethodItems.size(); i++) {
                ItemModel item = payMethodItems.get(i);
                if (item instanceof PayMethodOrderCommoditiesItem && item.getDataModel() instanceof PayMethodSimpleVO) {
                    PayMethodSimpleVO itemPayMethodSimple = (PayMethodSimpleVO) item.getDataModel();
                    if (itemPayMethodSimple.isChecked()) {
                        payMethodType = itemPayMethodSimple.getPayMethod();
                        itemPayMethodSimple.setChosen(true);
                        chosenIndex = i;
                        selectedPayMethod = itemPayMethodSimple;
                        break;
                    }
                }
            }
        } else {
            for (int i = 0; i < payMethodItems.size(); i++) {
                ItemModel item = payMethodItems.get(i);
                if (item instanceof PayMethodOrderCommoditiesItem && item.getDataModel() instanceof PayMethodSimpleVO) {
                    PayMethodSimpleVO itemPayMethodSimple = (PayMethodSimpleVO) item.getDataModel();
                    if (itemPayMethodSimple.getPayMethod() == payMethodType) {
                        itemPayMethodSimple.setChosen(true);
                        chosenIndex = i;
                        // For codes 111 and 150, the installment count and rate are restored from
                        // the checked period entry. If several entries are checked, the last one
                        // wins.
                        if (PayUtil.isCode111(payMethodType) || PayUtil.isCode150(payMethodType)) {
                            List<HbFqPeriodDetailInfo> hbFqPeriodDetailInfoList = itemPayMethodSimple.getHbFqPeriodDetailInfoList();
                            if (!CollectionUtils.isEmpty(hbFqPeriodDetailInfoList)) {
                                for (HbFqPeriodDetailInfo hbFqPeriodDetailInfo : hbFqPeriodDetailInfoList) {
                                    if (hbFqPeriodDetailInfo.checked) {
                                        itemPayMethodSimple.setSelectedFqNum(hbFqPeriodDetailInfo.number);  //设置选中期数
                                        itemPayMethodSimple.setSelectedMerRate(hbFqPeriodDetailInfo.merRate);  //设置选中期费率
                                    }
                                }
                            }
                        }
                        selectedPayMethod = itemPayMethodSimple;
                        break;
                    }
                }
            }
        }


        //以上都未找到默认，就选择第一项
        if (chosenIndex == -1) {
            // When nothing matched, the first item is chosen, but only if it is a method item.
            if (!CollectionUtils.isEmpty(payMethodItems)) {
                ItemModel item = payMethodItems.get(0);
                if (item instanceof PayMethodOrderCommoditiesItem && item.getDataModel() instanceof PayMethodSimpleVO) {
                    PayMethodSimpleVO firstItemModel = (PayMethodSimpleVO) item.getDataModel();
                    firstItemModel.setChosen(true);
                    payMethodType = firstItemModel.getPayMethod();
                    selectedPayMethod = firstItemModel;
                }
            }
        } else if (chosenIndex > visibleLimit && foldEnabled) {
            //如果默认项位于折叠区域，移到第visibleLimit位
            payMethodItems.add(visibleLimit, payMethodItems.remove(chosenIndex));
        }
    }


    /**
     * Starts the client side of payment for the current payMethodType, using the server's pay
     * order result. True means a flow was started or none was needed. False tells
     * onHttpSuccessResponse to clear the paying flag.
     */
    public final boolean doPay(@Nullable OrderPayedModel orderPayedModel) {

        if (orderPayedModel == null) {
            LogUtil.logInfoChunked(TAG, "支付方式前置 doPay model is null");
            return false;
        }

        //网易宝
        if (PayUtil.isNetEaseQuickPayCode(payMethodType)) {
            // 使用token支付，检查token
            if (TextUtils.isEmpty(UserSession.getUrsToken()) && !PayMethodHelper.isNoPayMethod()) {
                // For quick pay without a session token, while pay methods are enabled, the
                // session is ended, the user is sent to login, and this screen closes.
                UserSessionManager.logout();
                LoginActivity.start(activity);
                activity.finish();
                OrderTracker.specialPayFailed("网易支付", "支付方式前置 使用企业邮登录，无URSToken");
                ErrorLog.logPosition("PayMethod", "支付方式前置 token is null");
                return false;
            } else if ((selectedPayMethod != null) && selectedPayMethod.isVirtual()) { // 添加新卡
                NeteasePayHelper.getInstance().addCard(activity, orderPayedModel.getEwOrderId(),
                        orderPayedModel.getPlatformId(), orderPayedModel.getBizParamInfo(), this);
            } else if (selectedPayMethod != null && selectedPayMethod.isQuickPayment()) { // 使用已绑卡支付
                NeteasePayHelper.getInstance().payQuickCard(activity, orderPayedModel.getEwOrderId()
                        , orderPayedModel.getPlatformId(), selectedPayMethod.getQuickPayId(), orderPayedModel.getBizParamInfo(), this);
            } else { // 未绑卡支付
                PayUtil.payWithPaymentRequestExtra(activity, orderPayedModel.getEwOrderId()
                        , orderPayedModel.getPlatformId(), orderPayedModel.getBizParamInfo(), this);
            }
            return true;
        }

        //银行卡分期
        if (PayUtil.isCode150(payMethodType)) {
            // Code 150 pays through the order-detail call with biz params; code 130 pays through a
            // payment request without them.
            PayUtil.payWithOrderDetail(activity, orderPayedModel.getEwOrderId(), orderPayedModel.getPlatformId(), orderPayedModel.getBizParamInfo(), this);
        } else {
            if (PayUtil.isCode130(payMethodType)) {
                PayUtil.payWithPaymentRequest(activity, orderPayedModel.getEwOrderId(), orderPayedModel.getPlatformId(), this);
            } else {
                //alipay
                if (PayUtil.isAliPayCode(payMethodType) || PayUtil.isCode111(payMethodType)) {
                    // Code 111 shares a launcher with the codes accepted by the first check.
                    PayUtil.payByAliPay(activity, orderPayedModel.getEwOrderId(), this);
                } else if (PayUtil.isCode101(payMethodType)) {
                    // Codes 101 and 121 launch no payment UI here and go straight to the
                    // completion page with a refresh.
                    toPayComplete(orderId, true);
                } else if (PayUtil.isCode2(payMethodType)) { //微信支付
                    PayUtil.startWechatPay(activity, orderPayedModel.getEwOrderId(), this);
                } else if (PayUtil.isCode121(payMethodType)) { //支付后支付，直接当做支付成功
                    toPayComplete(orderId, true);
                } else if (PayUtil.isCode28(payMethodType)) {
                    PayUtil.payByNetEasePay(activity, orderPayedModel.getEwOrderId(), this);
                } else if (PayUtil.isCode10(payMethodType)) {
                    PayUtil.payByDouliWebView(activity, orderPayedModel.getEwOrderId(), this);
                } else if (PayUtil.isCode14(payMethodType)) {
                    // 无需发起支付
                } else if (payMethodType == 18) {
                    PayUtil.payByHuaweiPay(activity, orderPayedModel.getEwOrderId(), this);
                } else if (PayUtil.isCode20(payMethodType)) {
                    PayUtil.payByAndroidPay(activity, orderPayedModel.getEwOrderId(), this);
                } else if (PayUtil.isCode113(payMethodType)) {
                    NeteasePayHelper.getInstance().payDcep(activity, orderPayedModel.getEwOrderId()
                            , orderPayedModel.getPlatformId(), orderPayedModel.getBizParamInfo(), this);
                } else if (114 == payMethodType) {//抖音支付
                    // For code 114, the ewOrderId string holds a JSON object, which is parsed into
                    // the argument map. If parsing yields null, nothing is launched, yet true is
                    // still returned.
                    Map<String, String> args = JSON.parseObject(orderPayedModel.getEwOrderId(), Map.class);
                    if (args != null) {
                        PayUtil.payByDyPay(activity, args, this);
                    }
                } else if (PayUtil.isCode115(payMethodType)) {
                    PayUtil.payByDouliActivity(activity, orderPayedModel.getPayUrl(), this);
                } else {
                    // Unknown codes return false, so the paying flag is cleared.
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Nothing happens without a selection. Virtual and bound card selections are both sent as
     * method 1. Code 75 skips payOrder and opens a mini program whose path carries the order ids.
     * For example, order 42 at step 7 gives the base path plus
     * "?orderId=42&orderStepId=7&payChain=APP_DIRECT".
     */
    public void onOrderSubmitted(SubmitOrderModel submitOrderModel) {
        if (selectedPayMethod == null) return;
        if (selectedPayMethod.isVirtual())
            payMethodType = 1;
        else if (selectedPayMethod.isQuickPayment())
            payMethodType = 1;
        else if (payMethodType == 75) {
            PayUtil.launchWechatMiniProgram(activity,
                    selectedPayMethod.getMiniProgramUserName(),
                    selectedPayMethod.getMiniProgramBasePath() + "?orderId=" + submitOrderModel.getOrderId() + "&orderStepId=" + submitOrderModel.getOrderStepId() + "&payChain=APP_DIRECT",
                    selectedPayMethod.getMiniProgramType(),
                    null
            );
            return;
        }
        payOrder(submitOrderModel);
    }


    /**
     * orderId and orderStepId are stored before validation, so later navigation uses them even
     * when this returns early on a non-positive id or an empty user id. selectedPayMethod must be
     * non-null, because the request dereferences it.
     */
    public final void payOrder(SubmitOrderModel submitOrderModel) {
        String uid = UserSession.getUserId();
        orderId = submitOrderModel.getOrderId();
        orderStepId = submitOrderModel.getOrderStepId();
        if (submitOrderModel.getOrderId() <= 0 || TextUtils.isEmpty(uid)) {
            return;
        }
        // Only one request runs at a time; a call made while paying is set is logged and dropped.
        if (paying.get()) {
            LogUtil.logInfoChunked(TAG, "支付方式前置 payOrder return; order is paying");
            return;
        }

        paying.set(true);
        //3s内没有收到回调，重置标记
        HandlerUtil.postDelayed2(this::resetPayingFlag, 3000);

        // Code 101 uses a different loading dialog. onHttpSuccessResponse applies the same test to
        // dismiss the matching one.
        if (payMethodType != 101) {
            LoadingDialogHelper.show(activity);
        } else {
            LoadingDialogManager.INSTANCE.show(activity, com.qiyukf.unicorn.R.drawable.shape_round_4dp_80p_black, R.mipmap.order_pay_safe_ic, null);
        }

        //请求支付信息
        PayOrderRequest orderPayRequest = new PayOrderRequest(submitOrderModel.getOrderId(), uid,
                payMethodType, UserSession.getUrsid(), UserSession.getUrsToken()
                , submitOrderModel.getOrderStepId(), selectedPayMethod.getSelectedFqNum(), getCreditCardSelect() != null ? getCreditCardSelect().getQuickPayId() : "",
                getCreditCardSelect() != null ? getCreditCardSelect().getMerRate() : "", getCreditCardSelect() != null ? getCreditCardSelect().getBankId() : "", selectedPayMethod);
        // Results return to this presenter's onHttpSuccessResponse or onHttpErrorResponse. The
        // card fields are sent as empty strings unless getCreditCardSelect returns a value, which
        // happens only for code 150 with card info.
        orderPayRequest.query(this);

        //设置最后一次使用的支付方式
        syncPayMethodState();
    }

    /**
     * Records the last used method right after the request is issued, without waiting for its
     * result. Quick pay codes record 1, except when the token is missing while pay methods are
     * enabled, or when a virtual or bound card is selected. Other codes are recorded only if
     * PayMethodHelper.isPayMethodAvailable accepts them.
     */
    public final void syncPayMethodState() {
        if (PayUtil.isNetEaseQuickPayCode(payMethodType)) {
            if (TextUtils.isEmpty(UserSession.getUrsToken()) && !PayMethodHelper.isNoPayMethod()) {
                return;
            }
            if (selectedPayMethod != null) {
                if (selectedPayMethod.isVirtual() || selectedPayMethod.isQuickPayment()) {
                    return;
                }
            }
            PayMethodHelper.setLastPayMethod(1);
        } else if (PayMethodHelper.isPayMethodAvailable(payMethodType)) {
            PayMethodHelper.setLastPayMethod(payMethodType);
        }
    }

    //==============================PayMethodPresenter 对外暴露 start==============================

    public boolean checkBeforePay() {
        // Returns false to stop submission. For code 150, a usable card and a nonzero installment
        // count are required; otherwise the card chooser opens and its choice goes to
        // onCreditCardChosen. For method 121 still to be opened, the opening flow starts instead
        // of payment. selectedPayMethod must be set when the type is 150.
        if (PayUtil.isCode150(payMethodType)) {
            if (selectedPayMethod.creditCardInfo == null || selectedPayMethod.creditCardInfo.getDisabled()
                    || selectedPayMethod.getSelectedFqNum() == 0) {
                ChooseCreditCardDialog.Companion
                        .newInstance(selectedPayMethod.userInstallmentInfo, null,
                                this::onCreditCardChosen)
                        .show(activity.getSupportFragmentManager(), "");
                return false;
            }
        }

        //支付后支付，如果待开通则直接走开通流程，不发起支付请求
        if (isPayAfterToOpen()) {
            new PayAfterOrderOpenUtil(activity, orderPresenter, this).openWxPayAfterOrderDirectly();
            return false;
        }

        return true;
    }

    /**
     * Built fresh on each call, and only for code 150 with card info; otherwise null.
     */
    @Nullable
    public CreditCardSelectVO getCreditCardSelect() {
        if (selectedPayMethod != null && PayUtil.isCode150(selectedPayMethod.getPayMethod()) && selectedPayMethod.creditCardInfo != null) {
            return new CreditCardSelectVO(selectedPayMethod.getSelectedFqNum(), selectedPayMethod.creditCardInfo.getBankId(), selectedPayMethod.creditCardInfo.getQuickPayId(), selectedPayMethod.getSelectedMerRate());
        }
        return null;
    }

    public int getPayMethodType() {
        return payMethodType;
    }

    /**
     * Only code 111 reports its installment count; any other selection reports 0.
     */
    public int getSelectedFqNum() {
        if (selectedPayMethod != null && PayUtil.isCode111(selectedPayMethod.getPayMethod())) {
            return selectedPayMethod.getSelectedFqNum();
        } else {
            return 0;
        }
    }

    /**
     * Only the first argument is read. If it is a PayMethodEventModel, ITEM selects a method and
     * MORE expands the list; other types are ignored.
     */
    public void onItemAction(int pos, Object... args) {
        if (args == null || args.length <= 0) {
            return;
        }
        if (args[0] instanceof PayMethodEventModel) {
            PayMethodEventModel model = (PayMethodEventModel) args[0];
            switch (model.type) {
                case ITEM:
                    onPayMethodClicked(pos, model);
                    break;
                case MORE:
                    onMoreClicked();
                    break;
            }
        }
    }

    /**
     * 设置topay数据，生成支付方式并添加到列表
     */
    public void setTopayData(TopayVO topayVO, String tid) {
        // If a second-fetch result is already stored, it is merged into the new base data and no
        // fetch is made. Otherwise a second fetch is requested unless the list is empty, has
        // exactly one entry, or starts with code 28; its result arrives in onTopayFetched. The
        // items are then built and appended with rebuildItems(false). A null argument only sets
        // topayEmpty and leaves the list untouched.
        topayData = topayVO;
        if (topayData != null) {
            if (pendingTopayData != null) {//需要合并
                mergePayMethods(pendingTopayData);
            } else if (!CollectionUtils.isEmpty(topayVO.payMethodSimpleList) && topayData.payMethodSimpleList.size() != 1 && topayData.payMethodSimpleList.get(0).getPayMethod() != 28) {
                //只有一种支付方式或第一种为28时不再次拉取
                TopayFetcher.getInstance().setListener(this);
                TopayFetcher.getInstance().requestTid(tid);
            }
            topayEmpty = false;
            payMethodItems.clear();
            refreshPayMethods(topayData);
            rebuildItems(false);
        } else {
            topayEmpty = true;
        }
    }

    public boolean isTopayEmpty() {
        return topayEmpty;
    }

    /**
     * Method 121 still waiting to be opened; rebuildItems tests the same state before offering its
     * dialog.
     */
    public boolean isPayAfterToOpen() {
        return selectedPayMethod != null && selectedPayMethod.getPayMethod() == 121
                && selectedPayMethod.isToOpen();
    }

    public boolean isPayAfterMethod() {
        return selectedPayMethod != null && selectedPayMethod.getPayMethod() == 121;
    }

    /**
     * Expands for good: foldEnabled stays false for later rebuilds. The More item is removed, and
     * the methods still held in payMethodItems are inserted in its place, joined by line items;
     * the line after the fourth method already sits before them. For example, More at 19 and two
     * hidden methods insert three entries at 19 to 21, and moreItemIndex becomes 19 - 1 + 3 = 21.
     */
    public final void onMoreClicked() {
        foldEnabled = false;
        updateDividerIndexes();
        //先移除展示的更多项
        displayItems.remove(moreItemIndex);
        List<ItemModel> payMethodTempList = new ArrayList<>();
        while (!payMethodItems.isEmpty()) {
            int payMethodItemSize = payMethodItems.size();
            payMethodTempList.add(payMethodItems.remove(0));
            if (payMethodItemSize != 1) {//最后一个item不加分割线
                payMethodTempList.add(new PayMethodLineViewHolderItem());
            }
        }
        displayItems.addAll(moreItemIndex, payMethodTempList);
        moreItemIndex = moreItemIndex - 1 + payMethodTempList.size();
        adapter.notifyDataSetChanged();

        OrderTracker.clickPaymentMethod();
    }

    /**
     * Clicking the current selection does nothing; the check compares by object identity. Bound
     * and virtual card clicks change selectedPayMethod but keep payMethodType, which
     * onOrderSubmitted later sets to 1. The chosen flag is set by display index, so clickIndex
     * must be the position within displayItems.
     */
    public final void onPayMethodClicked(int clickIndex, PayMethodEventModel eventModel) {
        int oldPayMethodType = payMethodType;
        PayMethodSimpleVO clickModel = (PayMethodSimpleVO) eventModel.clickModel;
        //选择当前已经选中的支付方式，则不需要更新当前选择状态
        if (selectedPayMethod == clickModel) {
            return;
        }
        selectedPayMethod = clickModel;
        if (!selectedPayMethod.isQuickPayment() && !selectedPayMethod.isVirtual()) {
            payMethodType = selectedPayMethod.getPayMethod();
        }

        //设置item选中状态
        for (int i = 0; i < displayItems.size(); i++) {
            ItemModel item = displayItems.get(i);
            if (item instanceof PayMethodOrderCommoditiesItem && item.getDataModel() instanceof PayMethodSimpleVO) {
                PayMethodSimpleVO itemPayMethodSimpleVO = ((PayMethodOrderCommoditiesItem) item).getDataModel();
                itemPayMethodSimpleVO.setChosen(clickIndex == i);
            }
        }
        adapter.notifyDataSetChanged();

        //若历史或当前为支付后支付，刷新订单
        if (eventModel.methodId == 121) {
            orderPresenter.refreshOrder();
            PayAfterOrderDialogState.instance.setDialogShown(true);
        } else if (oldPayMethodType == 121) {
            orderPresenter.refreshOrder();
            PayAfterOrderDialogState.instance.setDialogShown(true);
        }

        //点击埋点
        if (eventModel.methodId == 121) {
            OrderTracker.clickPay(eventModel.methodId, ((PayMethodSimpleVO) eventModel.clickModel).isToOpen() ? "1" : "2");
        } else if (eventModel.methodId == 150) {
            OrderTracker.clickPay(eventModel.methodId, ((PayMethodSimpleVO) eventModel.clickModel).creditCardInfo != null ? "2" : "1");
        }
    }

    /**
     * A chosen card triggers an order refresh that carries it.
     */
    private Unit onCreditCardChosen(CreditCardInfoVO cardInfoVO) {
        orderPresenter.refreshOrderByChooseCreditCard(cardInfoVO);
        return null;
    }

    //============PayListener============

    private void resetPayingFlag() {
        // Run by the timer that payOrder starts.
        paying.set(false);
    }

    /**
     * Both results are posted through runOnUiThread before they touch dialogs or start activities.
     */
    @Override
    public void onPayFailed(String msg, int code, String tn) {
        activity.runOnUiThread(this::onPayFailedRetry);
    }

    @Override
    public void onPaySuccess(QuickPayInfo quickPayInfo) {
        activity.runOnUiThread(this::onPaySuccessUi);
    }

    /**
     * Code 130 failures go to the order list screen; other failures return to the payment method
     * page for the same order. The paying flag is left for the timer to clear.
     */
    private void onPayFailedRetry() {
        LoadingDialogHelper.dismiss(activity);
        ToastUtils.showToast(com.netease.yanxuan.R.string.pca_order_failed_text);
        if (PayUtil.isCode130(payMethodType)) {
            OrderAggregationActivity.start(activity, 0, true);
        } else {
            toPayMethodPage(orderId);
        }
    }

    /**
     * Does nothing for a non-positive id. Otherwise it opens the completion page with the stored
     * step id and closes this screen.
     */
    public void toPayComplete(long orderId, boolean invokeRefresh) {
        if (orderId > 0) {
            PayCompleteActivity.start(activity, orderId, invokeRefresh, -1, orderStepId);
            activity.finish();
        }
    }

    /**
     * Uses the same guard as toPayComplete, and reopens payment for the stored step id before
     * closing this screen.
     */
    public final void toPayMethodPage(long orderId) {
        if (orderId > 0) {
            PayMethodActivity.start(activity, orderId, orderStepId);
            activity.finish();
        }
    }

    private void onPaySuccessUi() {
        toPayComplete(orderId, true);
    }

    //==============================PayMethodPresenter 对外暴露 end==============================

    //============HttpCallback============
    @Override
    public void onHttpErrorResponse(int reqId, String url, int code, final String msg) {
        // Both loading dialogs are dismissed, since either may be showing. Only pay order
        // requests, identified by the request class name passed in url, are handled further.
        LoadingDialogHelper.dismiss(activity);
        LoadingDialogManager.INSTANCE.dismiss();
        //网络请求失败
        if (TextUtils.equals(PayOrderRequest.class.getName(), url)) {
            switch (code) {
                // 601 is treated as an earlier payment: the success path runs, then a toast. 605
                // and 604 show a toast and open the completion page without a refresh. -200 goes
                // to the payment page without a message, and -900 goes there after a network
                // toast.
                case 601:
                    onPaySuccess(new QuickPayInfo(""));
                    ToastUtils.showToast(R.string.pay_has_done_before);
                    break;
                case 605:
                    ToastUtils.showToast(R.string.pay_order_over_time_retry);
                    toPayComplete(orderId, false);
                    break;
                case 604:
                    ToastUtils.showToast(R.string.pay_order_has_been_canceled);
                    toPayComplete(orderId, false);
                    break;
                case -200:
                    toPayMethodPage(orderId);
                    break;
                case -900:
                    ToastUtils.showToast(com.qiyukf.unicorn.R.string.network_unavailable);
                    toPayMethodPage(orderId);
                    break;
                // For 700, msg holds a JSON popup description.
                case 700:
                    handleErrorPop(activity, msg, orderId, orderStepId);
                    break;
                // 999 shows the server message, or a default when that is empty, opens the payment
                // page, and then runs into the 606 case, whose only statement is break. 606 itself
                // does nothing.
                case 999:
                    ToastUtils.showToast(TextUtils.isEmpty(msg) ? ResourceUtil.getString(R.string.pay_order_error_retry) : msg);
                    toPayMethodPage(orderId);
                case 606:
                    break;
                default:
                    ToastUtils.showToast(R.string.pay_order_error_retry);
                    toPayMethodPage(orderId);
                    break;
            }
        }
    }


    @Override
    public void onHttpSuccessResponse(int reqId, String url, Object res) {
        // Uses the same code 101 test as payOrder, so the dialog dismissed is the one shown there.
        if (payMethodType != 101) {
            LoadingDialogHelper.dismiss(activity);
        } else {
            LoadingDialogManager.INSTANCE.dismiss();
        }
        if (TextUtils.equals(PayOrderRequest.class.getName(), url)) {
            if (res instanceof OrderPayedModel) {
                // Only an OrderPayedModel result for the pay order request goes on to doPay.
                if (!doPay((OrderPayedModel) res)) {
                    paying.set(false);
                }
            }
        }
    }

    /**
     * An empty msg shows only a generic error. Otherwise msg is parsed as JSON into
     * OrderPayErrorMsgBean. Without a pop, a generic error is shown and, for a positive order id,
     * the payment page opens.
     */
    public static void handleErrorPop(Activity activity, String msg, long orderId, long orderStepId) {
        if (TextUtils.isEmpty(msg)) {
            ErrorHandler.showErrorMessage("");
            return;
        }
        OrderPayErrorMsgBean errorBean = JSON.parseObject(msg, OrderPayErrorMsgBean.class);
        OrderPayErrorMsgBean.OrderPayErrorMsgBeanPop pop = errorBean.pop;
        if (pop != null) {
            // With no link, a one-button dialog uses okText as its button text. With a link, the
            // confirm button leads to openPayErrorLink and the cancel button to goPayMethodPage.
            if (TextUtils.isEmpty(errorBean.pop.okLink)) {
                DialogUtil.createPersistentBuilder(activity)
                        .setMessage(errorBean.pop.title)
                        .withCancelText(errorBean.pop.okText)
                        .createDialog().show();
            } else {
                MessageAlertBuilder builder = (MessageAlertBuilder) DialogUtil.createLeftTitleBuilder(activity)
                        .setTitle(errorBean.pop.title)
                        .setCancelText(errorBean.pop.cancelText);
                builder.setConfirmText(errorBean.pop.okText)
                        .setConfirmListener((comAlertDialog, id, extra) -> openPayErrorLink(orderId, activity, orderStepId, errorBean, comAlertDialog, id, extra))
                        .setCancelListener((dialog, id, extra) -> goPayMethodPage(orderId, activity, orderStepId, dialog, id, extra)
                        ).createDialog().show();
            }
        } else {
            ErrorHandler.showErrorMessage("");
            if (orderId > 0) {
                PayMethodActivity.start(activity, orderId, orderStepId);
                activity.finish();
            }
        }
    }

    /**
     * Opens the payment page for a positive order id and closes the activity; it always returns
     * true.
     */
    public static boolean goPayMethodPage(long orderId, Activity activity, long orderStepId, AlertDialog comAlertDialog, int id, int extra) {
        if (orderId > 0) {
            PayMethodActivity.start(activity, orderId, orderStepId);
            activity.finish();
        }
        return true;
    }

    /**
     * After the same navigation, starts an ACTION_VIEW intent for okLink, so the link opens even
     * when orderId is 0.
     */
    public static boolean openPayErrorLink(long orderId, Activity activity, long orderStepId, OrderPayErrorMsgBean errorBean, AlertDialog comAlertDialog, int id, int extra) {
        if (orderId > 0) {
            PayMethodActivity.start(activity, orderId, orderStepId);
            activity.finish();
        }
        activity.startActivity(
                new Intent("android.intent.action.VIEW", Uri.parse(errorBean.pop.okLink)));
        return true;
    }


    /**
     * Passes 0 for both ids, so only dialogs and links are shown, with no page navigation.
     */
    public static void showPayError(Activity activity, String msg) {
        handleErrorPop(activity, msg, 0, 0);
    }
}
