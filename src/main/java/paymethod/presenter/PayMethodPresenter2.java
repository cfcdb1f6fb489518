/*
 * Builds and maintains the pay-method section of an order list, and drives payment once the order
 * is submitted. Server data arrives through updatePayVO, and quick-pay cards arrive later through
 * onPayInfoReady. Both paths stage items in payItems via bindBaiTiao and refreshPayMethods.
 * rebuildPayItemList then splices those items into the shared adapter list between startIndex and
 * endIndex, showing two or three items plus a More row while collapsed. Taps arrive through
 * onPayMethodEvent and update selectedPayMethod and payMethod. onOrderSubmitted leads to payOrder
 * and an OrderPayedTask; its response runs doPay, and the PayListener callbacks finally switch to
 * the pay-complete or pay-method screen.
 */
package paymethod.presenter;

import android.text.TextUtils;
import android.util.Pair;

import androidx.recyclerview.widget.RecyclerView;

import app.util3.CollectionUtils;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.pay.AndroidPayHelper;
import com.netease.yanxuan.common.talnolor.util.pay.NEBaiTiaoStatusFetcher;
import com.netease.yanxuan.common.talnolor.util.pay.NEBaiTiaoStatusModel;
import com.netease.yanxuan.common.talnolor.util.pay.PayUtil;
import com.netease.talnolor.httptask.orderpay.ComposedOrderModel;
import com.netease.talnolor.httptask.orderpay.OrderPayedModel;
import com.netease.talnolor.httptask.orderpay.PayMethodSimpleVO;
import com.netease.talnolor.httptask.orderpay.QuHuaPay;
import com.netease.talnolor.httptask.orderpay.SubmitOrderModel;
import com.netease.talnolor.httptask.orderpay.TopayVO;
import com.netease.yanxuan.module.goods.view.specpanel.hb.task.HbFqPeriodDetailInfo;
import com.netease.yanxuan.module.login.activity.LoginActivity;
import com.netease.yanxuan.module.pay.activity.OrderCommoditiesActivity;
import com.netease.yanxuan.module.pay.activity.PayCompleteActivity;
import com.netease.yanxuan.module.pay.activity.PayMethodActivity;
import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter;
import com.netease.yanxuan.module.pay.statistics.PayMethodEventModel;
import com.netease.talnolor.module.pay.viewholder.item.OrderingGrayeeDecorationItem;
import com.netease.talnolor.module.pay.viewholder.item.PayMethodLineViewHolderItem;
import com.netease.talnolor.module.pay.viewholder.item.PayMethodMoreItem;
import com.netease.talnolor.module.pay.viewholder.item.PayMethodOrderCommoditiesItem;

import app.http.request.ResponseCallback;
import common.adapter.ItemModel;
import app.order.quickpay.PayHelper;
import app.order.quickpay.PayListener;
import app.order.quickpay.PayManager;
import app.order.quickpay.QuickPayHelper;
import app.track.order.OrderTracker;
import app.ui.dialog2.ProgressDialogUtil;
import app.util3.FloatUtil;
import app.util3.LogUtils2;
import app.util3.ResourceUtil;
import app.util3.ThreadUtil;
import app.util3.ToastUtil2;
import app.net.http.ErrorLogger;
import app.prefs.accessors.UserSession2;
import app.account.LogoutManager;
import orderpay.task.OrderPayedTask;
import util.collection.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 支付方式列表的构建与更新逻辑
 */
public class PayMethodPresenter2 implements QuickPayHelper.QuickPayListener, ResponseCallback, PayListener {
    public static final String TAG = "e.i.r.q.v.e.a.i";

    /**
     * Staging list filled by refreshPayMethods and drained by rebuildPayItemList; while collapsed
     * it keeps the items hidden behind the More row until onMoreClick drains the rest.
     */
    public List<ItemModel> payItems;
    public RecyclerView recyclerView;
    public TRecycleViewAdapter adapter;
    /**
     * Adapter list shared with the rest of the screen; this class only edits the slice from
     * startIndex to endIndex and calls notifyDataSetChanged itself.
     */
    public List<ItemModel> dataList;
    public ComposedOrderModel composedModel;
    /**
     * Quick-pay data last delivered to onPayInfoReady; updatePayVO merges it again into a fresh
     * payInfo so those cards survive a reload.
     */
    public TopayVO latestPayVO;
    /**
     * Pay data from the last updatePayVO call; mergePayVO writes quick-pay lists into it, so it
     * must be non-null before any merge.
     */
    public TopayVO payInfo;

    /**
     * True until the user taps More; it decides whether rebuildPayItemList truncates the list and
     * whether selectCheckedPayMethod moves the chosen item forward.
     */
    public boolean collapsed = true;
    public boolean payUnavailable = false;
    /**
     * Set by setComposedOrderModel; once true, selectCheckedPayMethod matches the current
     * payMethod instead of the server's checked flag.
     */
    public boolean modelChanged;
    public PayMethodSimpleVO selectedPayMethod;
    /**
     * Pay code sent with the order, starting at 3; tapping a quick-pay or virtual-card item leaves
     * it unchanged, and onOrderSubmitted later forces 1 for those.
     */
    public int payMethod = 3;
    public int hbFqNum;
    /**
     * Adapter indices of the pay section: startIndex is the decoration item before the first pay
     * item, endIndex the last pay or More item; -1 means not placed yet.
     */
    public int endIndex = -1, startIndex = -1;
    /**
     * Set while an order payment request is pending, so repeated submits inside the window are
     * dropped.
     */
    public AtomicBoolean paying = new AtomicBoolean(false);
    public OrderCommoditiesPresenter orderPresenter;
    public OrderCommoditiesActivity activity;
    public long orderId;
    public long orderStepId;


    /**
     * Keeps the inner RecyclerView of the refresh wrapper; payItems starts empty and is filled by
     * the first updatePayVO.
     */
    public PayMethodPresenter2(OrderCommoditiesPresenter presenter, OrderCommoditiesActivity activity,
                               List<ItemModel> data, ComposedOrderModel composedOrderModel,
                               HTRefreshRecyclerView recyclerView, TRecycleViewAdapter adapter) {
        this.orderPresenter = presenter;
        this.activity = activity;
        this.dataList = data;
        this.composedModel = composedOrderModel;
        this.recyclerView = recyclerView.getRecyclerView();
        this.adapter = adapter;
        payItems = new ArrayList<>();
    }



    public void resetPayManager() {
        PayManager.getInstance().reset();
    }

    /**
     * Starts payment for a submitted order. It stores the order and step ids that the later
     * navigation helpers need, then sends OrderPayedTask with this as the callback.
     */
    public final void payOrder(SubmitOrderModel submitOrderModel) {
        String userId = UserSession2.getUserId();
        orderId = submitOrderModel.getOrderId();
        orderStepId=submitOrderModel.getOrderStepId();
        // Nothing happens without a positive order id and a logged-in user id, and the paying flag
        // is not touched in that case.
        if (orderId > 0 && !TextUtils.isEmpty(userId)) {
            // A second call while a request is pending is ignored and only logged.
            if (paying.get()) {
                LogUtils2.info(TAG, "支付方式前置 payOrder return; order is paying");
                return;
            }
            paying.set(true);
            // The flag clears itself after 3000 ms even if no response comes;
            // onHttpSuccessResponse clears it sooner when doPay cannot start a flow.
            ThreadUtil.postDelayedOnNewHandler(new Runnable() {
                @Override
                public void run() {
                    paying.set(false);
                }
            }, 3000);
            ProgressDialogUtil.showDefaultProgressDialog(activity);
            // The installment count comes from selectedPayMethod, so a selection must exist;
            // onOrderSubmitted returns early when it is null.
            new OrderPayedTask(submitOrderModel.getOrderId(), userId, payMethod, UserSession2.getUrsId(),
                    UserSession2.getUrsToken(), submitOrderModel.getOrderStepId(), selectedPayMethod.getHbFqNum()).query(this);
            // The last-used pay type is saved right after the request is sent, before the result
            // of the payment is known.
            syncPayManagerState();
        }
    }

    /**
     * 微信 支付宝 花呗 斗里 快捷支付信息插入到数据中
     */
    public final void refreshPayMethods(TopayVO payVO, QuHuaPay quHuaPay) {
        // Without a server list no items are added, so payItems stays empty and the section is not
        // shown.
        if(payVO == null || CollectionUtils.isEmpty(payVO.payMethodSimpleList)){//服务端接口没上线或返回错误
            ErrorLogger.logPositionError("PayMethodPresenter", "refreshPayMethods: 服务器接口没上线或服务器给的数据没有包含本地数据或者数据有误");
            return;
        }
        // Items are appended in this fixed order: code 3, 2, 111, then 10. addPayMethodItem puts
        // the code 10 item at index 0, so the final order starts 10, 3, 2, 111.
        PayMethodSimpleVO aliPay = findPayMethod(payVO.payMethodSimpleList, 3);
        addPayMethodItem(aliPay, PayUtil.PayType.aliPay);
        PayMethodSimpleVO weixinPay = findPayMethod(payVO.payMethodSimpleList, 2);
        addPayMethodItem(weixinPay, PayUtil.PayType.wxPay);
        PayMethodSimpleVO hbPay = findPayMethod(payVO.payMethodSimpleList, 111);
        addPayMethodItem(hbPay, PayUtil.PayType.hbPay);
        PayMethodSimpleVO douliPay = findPayMethod(payVO.payMethodSimpleList, 10);
        addPayMethodItem(douliPay, PayUtil.PayType.douliPay);
        // Guests get only the code 18 item beyond the common four. Other users also get the quHua
        // item, codes 20, 18 and 1, and the quick-pay and virtual cards.
        if (!PayHelper.isGuestUser()) {//非访客用户
            addQuHuaPayItem(quHuaPay);//曲划支付
            PayMethodSimpleVO yunshanfuPay = findPayMethod(payVO.payMethodSimpleList, 20);
            addPayMethodItem(yunshanfuPay, PayUtil.PayType.ysfPay);//云闪付支付
            PayMethodSimpleVO androidPay = findPayMethod(payVO.payMethodSimpleList, 18);
            addAndroidPayMethod(androidPay);//ANDROID支付
            PayMethodSimpleVO neteasePay = findPayMethod(payVO.payMethodSimpleList, 1);
            addPayMethodItem(neteasePay, PayUtil.PayType.netEasePay);//网易支付
            addQuickPayItems(payVO);//网易快捷支付
        } else {//访客用户
            addAndroidPayMethod(findPayMethod(payVO.payMethodSimpleList, 18));
        }
        // Order matters: selection may move the chosen item to index 2, folding then regroups
        // codes 3 and 111 first, and corner radii are set last, once the positions are final.
        selectCheckedPayMethod();//选中默认支付方式
        foldWechatPayMethods(payVO);//根据服务端配置折叠微信支付
        disableAllPayMethods();
        applyItemRadii();
    }

    /**
     * Saves the selection as the last used pay type. For net-ease codes it saves 1 only if there
     * is a URS token or the user is a guest, and only when the selection is neither a virtual card
     * nor a quick-pay card. Other codes are saved only when PayHelper reports that type enabled.
     */
    public final void syncPayManagerState() {
        if (PayUtil.isNetEaseCode(payMethod)) {
            // 网易支付方式需要检查状态
            if (!TextUtils.isEmpty(UserSession2.getUrsToken()) ||
                    PayHelper.isGuestUser()) {
                if (selectedPayMethod == null || !selectedPayMethod.isVirtual()) {
                    if (selectedPayMethod == null || !selectedPayMethod.isQuickPayment()) {
                        PayHelper.saveLastPayType(1);
                    }
                }
            }
        } else if (PayHelper.isPayTypeEnabled(payMethod)) {
            // 已选择的支付方式是开关开启的才缓存
            PayHelper.saveLastPayType(payMethod);
        }
    }


    /**
     * Marks that the order changed, so the next selection keeps the user's current payMethod
     * instead of the server default.
     */
    public void setComposedOrderModel(ComposedOrderModel composedOrderModel) {
        this.composedModel = composedOrderModel;
        modelChanged = true;
    }

    /**
     * 选中默认支付方式：
     * 订单未修改时选中服务端标记为选中的支付方式，否则选中与当前 payMethod 相同的支付方式。
     */
    public final void selectCheckedPayMethod() {
        // The first loop that finds a match sets defaultIndex; that index drives the later move of
        // the item into the visible area.
        int defaultIndex = -1;
        // The first item the server flagged as checked wins, and payMethod is taken from it.
        if (!modelChanged) {
            for (int i = 0; i < payItems.size(); i++) {
                ItemModel item = payItems.get(i);
                Object dataModel;
                if (item instanceof PayMethodOrderCommoditiesItem && (dataModel = item.getDataModel()) instanceof PayMethodSimpleVO) {
                    PayMethodSimpleVO payItem = (PayMethodSimpleVO) dataModel;
                    if (payItem.isChecked()) {
                        defaultIndex = i;
                        payMethod = payItem.getPayMethod();
                        // For code 111 the installment count is the first period the server marked
                        // checked; if none is checked, hbFqNum keeps its previous value.
                        if (PayUtil.isCode111(payMethod)) {
                            for (HbFqPeriodDetailInfo fqPeriodDetailInfo : payItem.getHbFqPeriodDetailInfoList()) {
                                if (fqPeriodDetailInfo.checked) {
                                    hbFqNum = fqPeriodDetailInfo.number;
                                    break;
                                }
                            }
                        }
                        payItem.setChosen(true);//-->设置选中状态
                        selectedPayMethod = payItem;
                        break;
                    }
                }
            }
        } else {
            for (int i = 0; i < payItems.size(); i++) {
                ItemModel item = payItems.get(i);
                Object dataModel;
                if (item instanceof PayMethodOrderCommoditiesItem && (dataModel = item.getDataModel()) instanceof PayMethodSimpleVO) {
                    PayMethodSimpleVO payItem = (PayMethodSimpleVO) dataModel;
                    // The first item whose code equals payMethod wins; the comparison is on the
                    // code alone, so quick-pay and virtual items with the same code also qualify.
                    if (payItem.getPayMethod() == payMethod) {
                        payMethod = payItem.getPayMethod();
                        payItem.setChosen(true);
                        // Re-applies the user's installment choice: only the period whose number
                        // equals hbFqNum stays checked, and the count is written back to the item.
                        if (PayUtil.isCode111(payMethod) && hbFqNum > 0) {
                            for (HbFqPeriodDetailInfo fqPeriodDetailInfo : payItem.getHbFqPeriodDetailInfoList()) {
                                if (fqPeriodDetailInfo.number == hbFqNum) {
                                    fqPeriodDetailInfo.checked = true;
                                } else {
                                    fqPeriodDetailInfo.checked = false;
                                }
                            }
                            payItem.setHbFqNum(hbFqNum);
                        }
                        defaultIndex = i;
                        selectedPayMethod = payItem;
                        break;
                    }
                }
            }
        }

        // Fallback when nothing matched, for example when no item is flagged checked: only plain
        // items qualify. This path leaves defaultIndex at -1, so the item is not moved.
        if (defaultIndex == -1) {
            //没有选中项时，选中与 payMethod 相同的非快捷、非虚拟卡支付方式
            for (int i = 0; i < payItems.size(); i++) {
                ItemModel item = payItems.get(i);
                Object dataModel;
                if (item instanceof PayMethodOrderCommoditiesItem && (dataModel = item.getDataModel()) instanceof PayMethodSimpleVO) {
                    PayMethodSimpleVO payItem = (PayMethodSimpleVO) dataModel;
                    if (!payItem.isVirtual() && !payItem.isQuickPayment()) {
                        if (payItem.getPayMethod() == payMethod) {
                            payItem.setChosen(true);
                            payMethod = payItem.getPayMethod();
                            selectedPayMethod = payItem;
                            break;
                        }
                    }
                }
            }
        } else {
            //折叠状态下 将折叠区中的选中项移到第三位
            if (defaultIndex >= 3 && collapsed) {
                // Keeps the chosen item visible when collapsed. For example, defaultIndex 5 is
                // removed and reinserted at index 2, and the old items at 2 to 4 shift to 3 to 5.
                payItems.add(2, payItems.remove(defaultIndex));
            }
        }
    }


    /**
     * Rescans dataList to find the pay section, because other parts of the screen may have shifted
     * its position. Example: [A, B, Deco, P, Line, P, More] gives start 2 and end 6.
     */
    public final void computeLastPayRange() {
        int start = -1, end = -1;
        boolean findStart = false;
        for (int i = 0; i < dataList.size(); i++) {
            // start is one before the first pay item, which is where rebuildPayItemList put the
            // decoration item.
            if (dataList.get(i) instanceof PayMethodOrderCommoditiesItem && !findStart) {
                start = i - 1;
                findStart = true;
            }
            // Line separators are not matched, but they always lie between pay items, so they fall
            // inside the range.
            if (dataList.get(i) instanceof PayMethodOrderCommoditiesItem || dataList.get(i) instanceof PayMethodMoreItem) {
                end = i;
            }
        }
        startIndex = start;
        endIndex = end;
    }

    /**
     * When FloatUtil.lessThanWithTolerance reports the actual price below 0.0, every pay item
     * becomes disabled, unchecked and unchosen. selectedPayMethod itself is left as it was.
     */
    public final void disableAllPayMethods() {
        if (composedModel != null && FloatUtil.lessThanWithTolerance(composedModel.getActualPrice(), 0.0)) {
            for (int i = 0; i < payItems.size(); i++) {
                ItemModel item = payItems.get(i);
                Object dataModel;
                if (item instanceof PayMethodOrderCommoditiesItem
                        && (dataModel = item.getDataModel()) instanceof PayMethodSimpleVO) {
                    PayMethodSimpleVO payMethodSimpleVO = ((PayMethodOrderCommoditiesItem) item).getDataModel();
                    payMethodSimpleVO.setDisable(true);
                    payMethodSimpleVO.setChecked(false);
                    payMethodSimpleVO.setChosen(false);
                    float[] radii = new float[4];
                    // The first item gets rounded top corners (slots 0 and 1) and the last gets
                    // rounded bottom corners (slots 2 and 3); applyItemRadii runs afterwards and
                    // sets all items again.
                    if (i == 0) {
                        radii[0] = ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp);
                        radii[1] = ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp);
                        radii[2] = 0;
                        radii[3] = 0;
                        payMethodSimpleVO.setRadii(radii);
                    } else if (i == payItems.size() - 1) {
                        radii[0] = 0;
                        radii[1] = 0;
                        radii[2] = ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp);
                        radii[3] = ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp);
                        payMethodSimpleVO.setRadii(radii);
                    }
                }
            }
        }
    }

    /**
     * Runs only when the server sets wechatFoldFlag. It regroups payItems so items with codes 3
     * and 111 come first, each group keeping its relative order. Example: [10, 3, 2, 111, 1]
     * becomes [3, 111, 10, 2, 1].
     */
    public final void foldWechatPayMethods(TopayVO payVO) {
        if (!payVO.wechatFoldFlag) {
            return;
        }

        // 收集所有微信和花呗支付方式以及 剩余非微信非花呗支付方式
        List<ItemModel> wechatAndHbPayAdapterItems = new ArrayList<ItemModel>();
        // Items that are not pay items with a PayMethodSimpleVO match neither filter, so the
        // rebuilt list drops them.
        for (ItemModel item : payItems) {
            Object dataModel;
            if (item instanceof PayMethodOrderCommoditiesItem && (dataModel = item.getDataModel()) instanceof PayMethodSimpleVO) {
                PayMethodSimpleVO simpleVO = (PayMethodSimpleVO) dataModel;
                if (simpleVO.getPayMethod() != 3 && simpleVO.getPayMethod() != 111) {
                    continue;
                }
                wechatAndHbPayAdapterItems.add(item);
            }
        }

        List<ItemModel> otherAdapterItems = new ArrayList<ItemModel>();
        for (ItemModel item : payItems) {
            Object dataModel;
            if (item instanceof PayMethodOrderCommoditiesItem && (dataModel = item.getDataModel()) instanceof PayMethodSimpleVO) {
                PayMethodSimpleVO simpleVO = (PayMethodSimpleVO) dataModel;
                if (simpleVO.getPayMethod() != 3 && simpleVO.getPayMethod() != 111) {
                    otherAdapterItems.add(item);
                }
            }
        }

        // Together with count 2 in rebuildPayItemList, the two leading items of the fold group are
        // the ones shown while collapsed.
        payItems.clear();
        payItems.addAll(wechatAndHbPayAdapterItems);
        payItems.addAll(otherAdapterItems);
    }

    /**
     * QuickPayHelper callback with quick-pay cards. It rebuilds with isUpdate true so the already
     * placed section is replaced in place. It relies on updatePayVO having set payInfo first,
     * because mergePayVO writes into it.
     */
    @Override
    public void onPayInfoReady(TopayVO payVO) {
        latestPayVO = payVO;
        // With no quick-pay or virtual cards in the callback, the current list is left untouched.
        if (!mergePayVO(payVO)) {
            return;
        }
        payItems.clear();
        // Uses payInfo, which now holds the merged lists, rather than the payVO that just arrived.
        bindBaiTiao(payInfo);
        rebuildPayItemList(true);//构建支付方式列表
    }

    /**
     * 添加安卓支付方式
     */
    public final void addAndroidPayMethod(PayMethodSimpleVO payVO) {
        // Builds a fresh item with code 18 using the icon and name from AndroidPayHelper. The
        // server entry only supplies the checked state and activity texts.
        if (payVO == null) {
            return;
        }
        Integer iconResId = AndroidPayHelper.getInstance().getPayIcon();
        Integer iconResIdDisabled = AndroidPayHelper.getInstance().getDisabledPayIcon();
        String name = AndroidPayHelper.getInstance().getPayName();
        // If the helper has no icon or name for this device, the item is skipped even though the
        // server offered it; a missing disabled icon does not block it.
        if (iconResId == null || name == null) {
            return;
        }
        PayMethodSimpleVO payMethodSimpleVO = new PayMethodSimpleVO();
        payMethodSimpleVO.setTitle(name);
        payMethodSimpleVO.setPayMethod(18);
        payMethodSimpleVO.setIconResId(iconResId);
        payMethodSimpleVO.setIconResIdDisabled(iconResIdDisabled);
        payMethodSimpleVO.setActivityDesc(payVO.getActivityDesc());
        payMethodSimpleVO.setActivityDescDetail(payVO.getActivityDescDetail());
        payMethodSimpleVO.setChecked(payVO.isChecked());
        payItems.add(new PayMethodOrderCommoditiesItem(payMethodSimpleVO));
        // The tracking event fires only when the item is actually added.
        OrderTracker.showPaySelectAndroidPay();
    }

    /**
     * Resets the corner radii after reordering. Example: with four items, index 0 rounds the top,
     * index 3 rounds the bottom, and 1 and 2 get null. A single item only gets rounded top
     * corners, because the i == 0 branch wins.
     */
    public final void applyItemRadii() {
        for (int i = 0; i < payItems.size(); i++) {
            ItemModel item = payItems.get(i);
            Object dataModel;
            if (item instanceof PayMethodOrderCommoditiesItem && (dataModel = item.getDataModel()) instanceof PayMethodSimpleVO) {
                PayMethodSimpleVO payMethodSimpleVO = ((PayMethodOrderCommoditiesItem) item).getDataModel();
                float[] radii = new float[4];
                if (i == 0) {
                    radii[0] = ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp);
                    radii[1] = ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp);
                    radii[2] = 0;
                    radii[3] = 0;
                    payMethodSimpleVO.setRadii(radii);
                } else if (i == payItems.size() - 1) {
                    radii[0] = 0;
                    radii[1] = 0;
                    radii[2] = ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp);
                    radii[3] = ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp);
                    payMethodSimpleVO.setRadii(radii);
                } else {
                    // Clearing to null matters because items are reused across rebuilds and may
                    // still hold radii from a former position.
                    payMethodSimpleVO.setRadii(null);
                }
            }
        }
    }

    /**
     * 添加支付方式,参数后台给出
     *
     * @param payType PayUtils类型常量
     * @param payVO   PayMethodSimpleVO 对象
     */
    public final void addPayMethodItem(PayMethodSimpleVO payVO, String payType) {
        // A null entry means the server did not offer that type, so no item is added.
        if (payVO == null) {
            return;
        }
        Pair<Integer/*normal*/, Integer/*disabled*/> pair = PayUtil.getPayIcons(payType);
        PayMethodSimpleVO payMethodSimpleVO = new PayMethodSimpleVO();
        // The title falls back to the payType constant when the server sends none.
        payMethodSimpleVO.setTitle(!TextUtils.isEmpty(payVO.getTitle()) ? payVO.getTitle() : payType);
        // The code is derived from payType, not copied from the server entry, so the item always
        // carries the code PayUtil assigns to that type.
        payMethodSimpleVO.setPayMethod(PayUtil.getPayTypeCode(payType));
        payMethodSimpleVO.setIconResId(pair.first);
        payMethodSimpleVO.setIconResIdDisabled(pair.second);
        payMethodSimpleVO.setChecked(payVO.isChecked());
        if (!TextUtils.isEmpty(payVO.getActivityDesc())) {
            payMethodSimpleVO.setActivityDesc(payVO.getActivityDesc());
        }
        if (!TextUtils.isEmpty(payVO.getActivityDescDetail())) {
            payMethodSimpleVO.setActivityDescDetail(payVO.getActivityDescDetail());
        }
        if (!TextUtils.isEmpty(payVO.getTopRightActivityDesc())) {
            payMethodSimpleVO.setTopRightActivityDesc(payVO.getTopRightActivityDesc());
        }
        if (!CollectionUtils.isEmpty(payVO.getHbFqPeriodDetailInfoList())) {
            payMethodSimpleVO.setHbFqPeriodDetailInfoList(payVO.getHbFqPeriodDetailInfoList());
        }
        // Inserting at index 0 puts this type first no matter how many items were added before it.
        if (PayUtil.PayType.douliPay.equals(payType)) {//斗里支付放在最前
            payItems.add(0, new PayMethodOrderCommoditiesItem(payMethodSimpleVO));
        } else {
            payItems.add(new PayMethodOrderCommoditiesItem(payMethodSimpleVO));
        }
    }

    /**
     * Adds the quHua credit item, which is built from a clone so the server object keeps its own
     * flags. Returns false and adds nothing when quHuaPay is null, which bindBaiTiao passes when
     * no status model is cached.
     */
    public final boolean addQuHuaPayItem(QuHuaPay quHuaPay) {
        if (quHuaPay == null) {
            return false;
        }
        Pair<Integer/*normal*/, Integer/*disabled*/> pair = PayUtil.getPayIcons(PayUtil.PayType.netEaseCreditPay);
        // Selection, checked and virtual flags are cleared, so this item never becomes the default
        // through the server's checked flag.
        PayMethodSimpleVO payVO = quHuaPay.clone();
        payVO.setIconResId(pair.first);
        payVO.setIconResIdDisabled(pair.second);
        payVO.setChosen(false);
        payVO.setChecked(false);
        payVO.setVirtual(false);
        payVO.setActivityDesc(PayManager.getInstance().getQuHuaDesc(quHuaPay));
        // The item stays listed but disabled when the server marks it not optional or when
        // PayManager rejects the status that bindBaiTiao copied in.
        payVO.setDisable(!quHuaPay.isOptional() || !PayManager.getInstance().isValidPayType(quHuaPay.getStatus()));
        payItems.add(new PayMethodOrderCommoditiesItem(payVO));
        return true;
    }

    /**
     * Adds quick-pay cards and then virtual cards, but only when quickPaymentSwitch is on;
     * mergePayVO turns it on whenever it merges cards.
     */
    public final void addQuickPayItems(TopayVO payVO) {
        Pair<Integer/*normal*/, Integer/*disabled*/> pair = PayUtil.getPayIcons(PayUtil.PayType.netEaseQuickPay);
        if (payVO.quickPaymentSwitch) {
            for (PayMethodSimpleVO simpleVO : payVO.payMethodSimpleList) {
                // Only entries flagged isQuickPayment are taken here; the plain entries were
                // already added through findPayMethod.
                if (simpleVO == null || !simpleVO.isQuickPayment()) {
                    continue;
                }
                // The server objects are modified and added as they are, so the flags set here
                // live on the objects inside payInfo.
                simpleVO.setIconResId(pair.first);
                simpleVO.setIconResIdDisabled(pair.second);
                simpleVO.setChosen(false);
                simpleVO.setDisable(false);
                payItems.add(new PayMethodOrderCommoditiesItem(simpleVO));
            }
            // Every virtual card is marked virtual here, which later routes it to
            // PayManager.addCard in doPay.
            if (!CollectionUtils2.isCollectionEmpty(payVO.virtualCardSimpleList)) {
                for (PayMethodSimpleVO simpleVO : payVO.virtualCardSimpleList) {
                    if (simpleVO == null) {
                        continue;
                    }
                    simpleVO.setIconResId(pair.first);
                    simpleVO.setIconResIdDisabled(pair.second);
                    simpleVO.setChosen(false);
                    simpleVO.setVirtual(true);
                    simpleVO.setDisable(false);
                    payItems.add(new PayMethodOrderCommoditiesItem(simpleVO));
                }
            }
        }
    }

    /**
     * Drains payItems into adapter rows with a line row between items. With isUpdate true it
     * replaces the existing section; with false it appends a new section at the end of dataList.
     */
    public final void rebuildPayItemList(boolean isUpdate) {
        List<ItemModel> itemsToAppend = new ArrayList<>();
        int count;
        if (collapsed) {
            if (payItems.size() > 0) {
                if (payInfo != null && payInfo.wechatFoldFlag) {
                    //微信折叠 默认显示2个支付选项
                    count = 2;
                } else {
                    count = 3;
                }
                // Example: five items with count 3 give [P, Line, P, Line, P, Line, More], and two
                // items stay in payItems for onMoreClick. The separator after the third item lines
                // up with the rows onMoreClick inserts.
                if (payItems.size() > count) {
                    for (int i = 0; i < count; i++) {
                        itemsToAppend.add(payItems.remove(0));
                        itemsToAppend.add(new PayMethodLineViewHolderItem());
                    }
                    // The More row carries the actual price from composedModel, which must be set
                    // here.
                    itemsToAppend.add(new PayMethodMoreItem(composedModel.getActualPrice()));
                } else {//支付方式不多于count时不折叠
                    // With count or fewer items everything is shown with no More row, and payItems
                    // ends empty.
                    while (!payItems.isEmpty()) {
                        itemsToAppend.add(payItems.remove(0));
                        if (!payItems.isEmpty()) {
                            itemsToAppend.add(new PayMethodLineViewHolderItem());
                        }
                    }
                }
            }
        } else {
            if (payItems.size() > 0) {
                while (!payItems.isEmpty()) {
                    itemsToAppend.add(payItems.remove(0));
                    if (!payItems.isEmpty()) {
                        itemsToAppend.add(new PayMethodLineViewHolderItem());
                    }
                }
            }
        }

        if (isUpdate) {
            computeLastPayRange();
            // Removes the whole old section, decoration included, one element at a time at
            // startIndex. Example: start 2 and end 6 remove five elements.
            for (int i = 0; i < endIndex - startIndex + 1; i++) {
                if (dataList.size() > startIndex) {
                    dataList.remove(startIndex);
                }
            }
            if (!itemsToAppend.isEmpty()) {
                // The new decoration goes back at startIndex, so the section keeps its place in
                // the list.
                dataList.add(startIndex, new OrderingGrayeeDecorationItem());
                dataList.addAll(startIndex + 1, itemsToAppend);
                endIndex = startIndex + itemsToAppend.size();
            }
            adapter.notifyDataSetChanged();
        } else {
            // The first build appends the section and records its bounds directly, without
            // notifying the adapter.
            if (!itemsToAppend.isEmpty()) {
                startIndex = dataList.size();
                dataList.add(new OrderingGrayeeDecorationItem());
                dataList.addAll(itemsToAppend);
                endIndex = dataList.size() - 1;
            }
        }

    }

    /**
     * i is the adapter position of the tapped row. A tap on the object that is already selected
     * does nothing, and the check is by reference.
     */
    public final void onPayItemClick(int i, PayMethodEventModel eventModel, OrderTracker tracker) {
        PayMethodSimpleVO changedItem = (PayMethodSimpleVO) eventModel.clickModel;
        if (selectedPayMethod == changedItem) {
            return;
        }
        selectedPayMethod = changedItem;
        // Quick-pay and virtual cards keep the previous payMethod; onOrderSubmitted sets 1 for
        // them before paying.
        if (!selectedPayMethod.isQuickPayment() && !selectedPayMethod.isVirtual()) {
            payMethod = selectedPayMethod.getPayMethod();
        }
        for (int j = 0; j < dataList.size(); j++) {
            ItemModel adapterItem = dataList.get(j);
            Object dataModel;
            if (adapterItem instanceof PayMethodOrderCommoditiesItem && (dataModel = adapterItem.getDataModel()) instanceof PayMethodSimpleVO) {
                PayMethodSimpleVO simpleVO = ((PayMethodOrderCommoditiesItem) adapterItem).getDataModel();
                // Only the row at adapter position i becomes chosen, and every other pay row in
                // dataList is cleared.
                simpleVO.setChosen(i == j);
            }
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Expands the section. It removes the More row, which sits at endIndex because it is the last
     * row of the section, and inserts the rest of payItems in its place.
     */
    public final void onMoreClick(PayMethodEventModel eventModel, OrderTracker tracker) {
        collapsed = false;
        computeLastPayRange();
        dataList.remove(endIndex);
        List<ItemModel> items = new ArrayList<>();
        while (!payItems.isEmpty()) {
            int count = payItems.size();
            items.add(payItems.remove(0));
            // count is the size before removal, so no separator follows the last item. Example:
            // two left gives [P, Line, P].
            if (count != 1) {
                items.add(new PayMethodLineViewHolderItem());
            }
        }
        dataList.addAll(endIndex, items);
        // Example: More at 8 and three rows inserted give endIndex 8 - 1 + 3 = 10.
        endIndex = endIndex - 1 + items.size();
        adapter.notifyDataSetChanged();
        if (tracker != null) {
            tracker.clickPaymentMethod();
        }
    }

    /**
     * Starts the payment flow that matches payMethod and returns true once a flow is launched; the
     * outcome comes back through onPaySuccess or onPayFailed. It returns false for a null model, a
     * missing URS token or an unknown code.
     */
    public final boolean doPay(OrderPayedModel orderPayedModel) {
        if (orderPayedModel == null) {
            LogUtils2.info(TAG, "支付方式前置 doPay model is null");
            return false;
        }
        // A non-guest without a URS token is logged out and sent to login, and this screen is
        // closed. The failure is reported and nothing is paid.
        if (PayUtil.isNetEaseCode(payMethod)) {
            // 网易支付方式需要检查状态
            if (TextUtils.isEmpty(UserSession2.getUrsToken()) && !PayHelper.isGuestUser()) {
                LogoutManager.logout();
                LoginActivity.start(activity);
                activity.finish();
                OrderTracker.reportPayFailed("网易支付", "支付方式前置 使用企业邮登录，无URSToken");
                ErrorLogger.logPositionError("PayMethod", "支付方式前置 token is null");
                return false;
            }
            // Within net-ease codes the selection decides the call: virtual cards go to addCard,
            // quick-pay cards to payQuickCard with their card id, and anything else to the legacy
            // order flow.
            if (selectedPayMethod != null && selectedPayMethod.isVirtual()) {
                PayManager.getInstance().addCard(activity, orderPayedModel.getEwOrderId(), orderPayedModel
                        .getPlatformId(), this);
            } else if (selectedPayMethod != null && selectedPayMethod.isQuickPayment()) {
                PayManager.getInstance().payQuickCard(activity, orderPayedModel.getEwOrderId(), orderPayedModel
                        .getPlatformId(), selectedPayMethod.getQuickPayId(), this);
            } else {
                PayUtil.payWithOrderLegacy(activity, orderPayedModel.getEwOrderId(), orderPayedModel.getPlatformId(), this);
            }
        } else if (PayUtil.isAliPayCode(payMethod) || (PayUtil.isCode111(payMethod))) {
            // Code 111 uses the same task as the aliPay code.
            PayUtil.startPayTask(activity, orderPayedModel.getEwOrderId(), this);
        } else if (PayUtil.isCode2(payMethod)) {
            PayUtil.payWithWeChat(activity, orderPayedModel.getEwOrderId(), this);
        } else if (PayUtil.isCode10(payMethod)) {
            PayUtil.payWithWebView(activity, orderPayedModel.getEwOrderId(), this);
        } else if (PayUtil.isCode14(payMethod)) {
            PayUtil.payWithOrder(activity, orderPayedModel.getEwOrderId(), orderPayedModel.getPlatformId(), this);
        } else if (payMethod == 18) {
            PayUtil.payWithAndroidPay(activity, orderPayedModel.getEwOrderId(), this);
        } else if (PayUtil.isCode20(payMethod)) {
            PayUtil.payWithAndroidPayHelper(activity, orderPayedModel.getEwOrderId(), this);
        } else {
            // Returning false makes onHttpSuccessResponse release the paying flag right away.
            return false;
        }
        return true;
    }

    /**
     * 网络错误
     */
    @Override
    public void onHttpErrorResponse(int id, String tag, int errorCode, String errorMsg) {
        // Only OrderPayedTask errors are handled. The paying flag is not cleared here, so it is
        // released by the 3000 ms timer from payOrder.
        ProgressDialogUtil.dismissProgressDialog(activity);
        if (TextUtils.equals(OrderPayedTask.class.getName(), tag)) {
            switch (errorCode) {
                case -900://网络不可用
                    ToastUtil2.showShort(R.string.network_unavailable);
                    goPayMethodPage(orderId);
                    break;
                // An order that was already paid is treated as success and goes to the complete
                // page.
                case 601://订单已经支付
                    onPaySuccess(null);
                    ToastUtil2.showShort(R.string.pay_has_done_before);
                    break;
                case 604://订单已经取消
                    ToastUtil2.showShort(R.string.pay_order_has_been_canceled);
                    goPayComplete(orderId, false);
                    break;
                case 605://订单已过期
                    ToastUtil2.showShort(R.string.pay_order_over_time_retry);
                    goPayComplete(orderId, false);
                    break;
                // Goes to the pay method page with no toast.
                case -200:
                    goPayMethodPage(orderId);
                    break;
                // No action and no navigation: the user stays on this screen.
                case 606:
                    break;
                // Shows the server message when there is one, otherwise the generic failure text.
                case 999://提交订单，错误消息 message
                    ToastUtil2.showShort(TextUtils.isEmpty(errorMsg) ? ResourceUtil.getString(R.string.pca_order_failed_text) : errorMsg);
                    goPayMethodPage(orderId);
                    break;
                default:
                    ToastUtil2.showShort(R.string.pca_order_failed_text);
                    goPayMethodPage(orderId);
                    break;
            }
        }
    }

    /**
     * 发起预支付成功
     */
    @Override
    public void onHttpSuccessResponse(int id, String tag, Object data) {
        // A successful response only starts the payment; the paying flag stays set unless doPay
        // fails to start a flow.
        ProgressDialogUtil.dismissProgressDialog(activity);
        if (TextUtils.equals(OrderPayedTask.class.getName(), tag)
                && data instanceof OrderPayedModel) {
            if (!doPay(((OrderPayedModel) data))) {
                paying.set(false);
                return;
            }
        }
    }

    /**
     * Both payment callbacks navigate via runOnUiThread, so they work whatever thread invokes the
     * listener. Failure returns to the pay method page for this order.
     */
    @Override
    public void onPayFailed(String paymentName, int id, String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ProgressDialogUtil.dismissProgressDialog(activity);
                ToastUtil2.showShort(R.string.pca_order_failed_text);
                goPayMethodPage(orderId);
            }
        });
    }

    /**
     * Also called directly with null for error 601; paymentName is not used.
     */
    @Override
    public void onPaySuccess(String paymentName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                goPayComplete(orderId, true);
            }
        });
    }

    /**
     * Marks the section unusable; only updatePayVO with a non-null payVO clears the flag.
     */
    public void setPayUnavailable() {
        payUnavailable = true;
    }

    /**
     * Feeds the cached credit status into the quHua entry before building items. Without a status
     * model no quHua item is added; otherwise payVO must be non-null.
     */
    public final void bindBaiTiao(final TopayVO payVO) {
        NEBaiTiaoStatusModel statusModel = NEBaiTiaoStatusFetcher.getInstance().getStatusModel();
        if (statusModel == null) {
            //没有白条状态，不显示白条支付
            refreshPayMethods(payVO, null);
        } else {
            // The available amount and status are written onto the server object, so
            // addQuHuaPayItem and its clone see the fresh values.
            final QuHuaPay quHuaPay = payVO.quHuaPay;
            if (quHuaPay != null) {
                quHuaPay.setAvailableAmount(statusModel.availableAmount);
                quHuaPay.setStatus(statusModel.status);
            }
            refreshPayMethods(payVO, quHuaPay);
        }

    }

    /**
     * Returns the installment count only while a code 111 item is selected, and 0 otherwise.
     */
    public int getHbFqNum() {
        if (selectedPayMethod != null && PayUtil.isCode111(selectedPayMethod.getPayMethod())) {
            return selectedPayMethod.getHbFqNum();
        }
        return 0;
    }

    /**
     * Returns the first non-null entry with the given code, or null when there is none or the list
     * is empty.
     */
    public final PayMethodSimpleVO findPayMethod(List<PayMethodSimpleVO> payMethodSimpleVOS, int type) {
        if (CollectionUtils2.isCollectionEmpty(payMethodSimpleVOS)) {
            return null;
        }
        for (int i = 0; i < payMethodSimpleVOS.size(); i++) {
            PayMethodSimpleVO payMethodSimpleVO = payMethodSimpleVOS.get(i);
            if (payMethodSimpleVO != null && payMethodSimpleVO.getPayMethod() == type) {
                return payMethodSimpleVO;
            }
        }
        return null;
    }

    /**
     * The guard uses the stored orderId field, not the parameter, so there is no navigation until
     * payOrder has stored a positive id. The current screen is closed.
     */
    public final void goPayComplete(long orderId, boolean paySuccess) {
        if (this.orderId > 0) {
            PayCompleteActivity.start(activity, orderId, paySuccess, -1, orderStepId);
            activity.finish();
        }
    }

    /**
     * Same guard as goPayComplete; it reopens the pay method page with the stored step id and
     * closes this screen.
     */
    public final void goPayMethodPage(long orderId) {
        if (this.orderId > 0) {
            PayMethodActivity.start(activity, orderId, orderStepId);
            activity.finish();
        }
    }

    /**
     * Entry point for row events: the first extra element must be a PayMethodEventModel, and
     * anything else is ignored. ITEM selects a row and MORE expands the list.
     */
    public void onPayMethodEvent(int i, Object[] extReqData, OrderTracker tracker) {
        if (extReqData == null || extReqData.length <= 0 || !(extReqData[0] instanceof PayMethodEventModel)) {
            return;
        }
        PayMethodEventModel eventModel = (PayMethodEventModel) extReqData[0];
        switch (eventModel.type) {
            case ITEM:
                onPayItemClick(i, eventModel, tracker);
                break;
            case MORE:
                onMoreClick(eventModel, tracker);
                break;
            default:
        }
    }

    /**
     * Loads new pay data and appends the section to dataList with isUpdate false. A null payVO
     * only marks the section unusable and leaves the list unchanged.
     */
    public void updatePayVO(TopayVO payVO) {
        payInfo = payVO;
        if (payVO != null) {
            // Quick-pay data from an earlier callback is merged straight away; otherwise the
            // listener is registered and a query starts, and its answer arrives in onPayInfoReady.
            if (latestPayVO != null) {
                mergePayVO(latestPayVO);
            } else {
                QuickPayHelper.getInstance().setListener(this);
                QuickPayHelper.getInstance().queryTid();
            }
            payUnavailable = false;
            payItems.clear();
            bindBaiTiao(payVO);
            rebuildPayItemList(false);
        } else {
            payUnavailable = true;
        }
    }


    /**
     * Without a selection nothing is submitted. Quick-pay and virtual cards are sent with code 1,
     * and doPay then uses the selection's flags to pick addCard or payQuickCard.
     */
    public void onOrderSubmitted(SubmitOrderModel submitOrderModel) {
        if (selectedPayMethod == null) {
            return;
        }
        if (selectedPayMethod.isVirtual()) {
            payMethod = 1;
        } else if (selectedPayMethod.isQuickPayment()) {
            payMethod = 1;
        }
        payOrder(submitOrderModel);
    }

    public boolean isPayUnavailable() {
        return payUnavailable;
    }

    /**
     * Merges quick-pay data into payInfo and returns true if anything was added; with true the
     * caller rebuilds the list.
     */
    public final boolean mergePayVO(TopayVO payVO) {
        boolean mergeResult = false;
        if (payVO != null && !CollectionUtils2.isCollectionEmpty(payVO.payMethodSimpleList)) {
            // Quick-pay entries are appended to payInfo's list, whose plain entries stay in place;
            // each merge appends again.
            payInfo.payMethodSimpleList.addAll(payVO.payMethodSimpleList);
            payInfo.quickPaymentSwitch = true;
            mergeResult = true;
        }
        if (payVO != null && !CollectionUtils2.isCollectionEmpty(payVO.virtualCardSimpleList)) {
            // Virtual cards replace payInfo's list instead of being appended, and either kind of
            // card turns quickPaymentSwitch on so addQuickPayItems includes them.
            payInfo.virtualCardSimpleList = payVO.virtualCardSimpleList;
            payInfo.quickPaymentSwitch = true;
            mergeResult = true;
        }
        return mergeResult;
    }
}
