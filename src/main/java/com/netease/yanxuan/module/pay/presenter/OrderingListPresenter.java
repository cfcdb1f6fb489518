/*
 * Builds and drives the row list for an order being placed. updateAdapterItems pulls the item
 * count, packages and ship address from PreferenceCache, closing the screen if they are absent,
 * and flattens the packages into decoration, package header, commodity and gift rows. After the
 * adapter is attached, a delayed task scrolls to the first required remark or undated book-only
 * row and prompts for it. A delivery-method click stores that item and its position, queries
 * booking info for its SKU and address, then opens a date dialog whose result is routed back to
 * the row's view holder.
 */
package com.netease.yanxuan.module.pay.presenter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import events.EventNotifier;

import app.dialog.LoadingDialogHelper;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.calendar.Calendar;
import com.netease.talnolor.httptask.address.ShipAddressVO;
import com.netease.talnolor.httptask.orderpay.InitOrderCartItemInputVO;
import com.netease.talnolor.httptask.orderpay.OrderCartItemVO;
import com.netease.talnolor.httptask.orderpay.OrderInitPackageInfoVO;
import com.netease.yanxuan.module.base.presenter.BasePresenter;
import com.netease.yanxuan.module.pay.activity.OrderingListActivity;
import com.netease.yanxuan.module.pay.activity.PredetermineDeliveryFragment;
import com.netease.yanxuan.module.pay.model.CommodityModel;
import com.netease.yanxuan.module.pay.viewholder.OrderCommoditiesCommodityViewHolder;
import com.netease.yanxuan.module.pay.viewholder.OrderCommoditiesDecorationViewHolder;
import com.netease.yanxuan.module.pay.viewholder.OrderCommoditiesGiftViewHolder;
import com.netease.yanxuan.module.pay.viewholder.OrderCommoditiesPackageInfoViewHolder;
import com.netease.talnolor.module.pay.viewholder.item.OrderCommoditiesCommodityItem;
import com.netease.talnolor.module.pay.viewholder.item.OrderCommoditiesDecorationItem;
import com.netease.yanxuan.module.pay.viewholder.item.OrderCommoditiesGiftItem;
import com.netease.yanxuan.module.pay.viewholder.item.OrderCommoditiesPackageInfoViewHolderItem;
import com.netease.talnolor.neimodel.BookTimeHourRangeVO;
import com.netease.talnolor.neimodel.ItemBookInfoVO;
import com.netease.talnolor.neimodel.SkuOrderRemarkInfo;

import app.util.HandlerUtil;
import app.util.JsonUtil;
import app.util.ResourceUtil;
import app.util.ToastUtils;

import cache.PreferenceCache;

import common.adapter.ItemModel;

import app.util3.CollectionUtils;

import app.network.ErrorHandler;

import app.http.order.ItemBookInfoRequest;

import app.tracking3.OrderTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens for the adapter's item events and for the date dialog's result, and also overrides the
 * HTTP response and click callbacks inherited from BasePresenter.
 */
public class OrderingListPresenter extends BasePresenter<OrderingListActivity> implements EventNotifier, PredetermineDeliveryFragment.DateSelectListener {

    /**
     * Handed to the adapter in initRvAdapter, then cleared and refilled in place rather than
     * replaced, followed by notifyDataSetChanged.
     */
    private List<ItemModel> adapterItems = new ArrayList<>();
    /**
     * Null until updateAdapterItems loads it, so getDeliverySelectInfo must not run before that.
     */
    private List<OrderInitPackageInfoVO> packageInfoVOS;
    /**
     * May stay null when the cache holds no address, in which case the booking query sends -1 as
     * the address id.
     */
    private ShipAddressVO addressVO;
    private TRecycleViewAdapter adapter;

    // adapter position of the first item whose required remark is still empty
    private int leaveMsgEmptyPosition = -1;
    // adapter position of the first book-only item without a delivery date
    private int deliveryEmptyPosition = -1;

    public OrderingListPresenter(OrderingListActivity target) {
        super(target);
    }

    /**
     * Appends rows in display order, and each recorded position is adapterItems.size() just before
     * that row is added. Example with two packages that both have a seqNo and two items each,
     * after the leading decoration at 0: header 1, items 2 and 3, decoration 4, header 5, items 6
     * and 7, and no decoration at the end.
     */
    private void addGoods(List<OrderInitPackageInfoVO> packages) {
        int packageSize = packages.size();
        for (int i = 0; i < packageSize; i++) {
            boolean hasPackage = false;
            OrderInitPackageInfoVO vo = packages.get(i);
            // Only packages with a non-empty seqNo get a header row, and only those get a
            // separating decoration after them.
            if (vo != null && (!TextUtils.isEmpty(vo.seqNo) || !TextUtils.isEmpty(vo.seqNo))) {
                hasPackage = true;
                OrderCommoditiesPackageInfoViewHolderItem viewHolderItem = new OrderCommoditiesPackageInfoViewHolderItem(vo);
                adapterItems.add(viewHolderItem);
            }

            if (vo != null) {
                List<OrderCartItemVO> orderCartItemList = vo.orderCartItemList;
                // Null packages are skipped, but a null orderCartItemList on a non-null package
                // would throw here.
                int orderCartItemListSize = orderCartItemList.size();
                for (int j = 0; j < orderCartItemListSize; j++) {
                    CommodityModel commodityModel = new CommodityModel();
                    OrderCartItemVO orderCartItemVO = orderCartItemList.get(j);
                    if (orderCartItemVO != null) {
                        commodityModel.setOrderCartItemVO(orderCartItemVO);
                        // The divider is hidden on the last index of the list, so if that last
                        // entry is null, no visible row of the package hides it.
                        commodityModel.setShowLine(j != orderCartItemList.size() - 1);

                        ItemModel itemModel;
                        if (orderCartItemVO.isGift()) {
                            itemModel = new OrderCommoditiesGiftItem(commodityModel);
                        } else {
                            itemModel = new OrderCommoditiesCommodityItem(commodityModel);
                        }
                        SkuOrderRemarkInfo remarkInfo = orderCartItemVO.getRemarkInfo();
                        if (remarkInfo != null && TextUtils.isEmpty(remarkInfo.content)) {
                            if (remarkInfo.required) {
                                if (leaveMsgEmptyPosition < 0) {
                                    // Only the first match is kept because the field stays -1
                                    // until set; later rows are ignored.
                                    leaveMsgEmptyPosition = adapterItems.size();
                                }
                            }
                        }

                        ItemBookInfoVO bookInfoVO = orderCartItemVO.getBookInfo();
                        // A bookTime of 0 or less counts as no date chosen, and only onlyBook
                        // items require one.
                        if (bookInfoVO != null && bookInfoVO.bookTime <= 0 && bookInfoVO.onlyBook) {
                            if (deliveryEmptyPosition < 0) {
                                deliveryEmptyPosition = adapterItems.size();
                            }
                        }

                        adapterItems.add(itemModel);
                    }
                }
            }

            // Decorations separate packages, so none follows the last package or a package without
            // a header.
            if (hasPackage && i < packageSize - 1) {
                addDecoration(packages);
            }
        }
    }

    /**
     * Null or empty input adds nothing. Otherwise a decoration always comes first at position 0,
     * so any recorded empty position is at least 1.
     */
    private void addNormalGoodsItems(List<OrderInitPackageInfoVO> packages) {
        if (CollectionUtils.isEmpty(packages)) {
            return;
        }
        //commodities
        addDecoration(packages);
        addGoods(packages);
    }

    private void addDecoration(List<OrderInitPackageInfoVO> packages) {
        if (packages.size() > 0) {
            adapterItems.add(new OrderCommoditiesDecorationItem());
        }
    }

    /**
     * Serialises one input entry per non-null cart item across all packages, in list order.
     * Example: a cart item whose bookTime is positive gives deliveryType 2 with that bookTime when
     * reset is false; with reset true, or with no date, it gives bookTime 0 and deliveryType 1.
     * Items without book info keep the VO's defaults for those fields.
     */
    public String getDeliverySelectInfo(boolean reset) {
        List<InitOrderCartItemInputVO> adapterDatas = new ArrayList<>();
        for (int i = 0; i < packageInfoVOS.size(); i++) {
            OrderInitPackageInfoVO packageInfoVO = packageInfoVOS.get(i);
            if (packageInfoVO != null) {
                for (OrderCartItemVO orderCartItemVO : packageInfoVO.orderCartItemList) {
                    if (orderCartItemVO == null) {
                        continue;
                    }
                    InitOrderCartItemInputVO vo = new InitOrderCartItemInputVO();
                    vo.id = orderCartItemVO.getId();
                    if (orderCartItemVO.getBookInfo() != null) {
                        ItemBookInfoVO bookInfoVO = orderCartItemVO.getBookInfo();
                        if (!reset && bookInfoVO.bookTime > 0) {
                            vo.bookTime = bookInfoVO.bookTime;
                            vo.deliveryType = 2;
                        } else {
                            vo.bookTime = 0;
                            vo.deliveryType = 1;
                        }
                        // The hour range is copied even when reset or a missing date forces
                        // bookTime to 0.
                        vo.bookHourRange = bookInfoVO.bookHourRange;
                    }
                    if (orderCartItemVO.getRemarkInfo() != null) {
                        SkuOrderRemarkInfo remarkInfo = orderCartItemVO.getRemarkInfo();
                        // An empty remark leaves orderSkuRemark unset instead of sending an empty
                        // string.
                        if (!TextUtils.isEmpty(remarkInfo.content)) {
                            vo.orderSkuRemark = remarkInfo.content;
                        }
                    }
                    adapterDatas.add(vo);
                }
            }
        }
        return JsonUtil.toJsonString(adapterDatas, true);
    }

    /**
     * The adapter must exist before updateAdapterItems, because that method calls
     * notifyDataSetChanged on it. The empty positions are only known once it returns, so the tip
     * task is posted afterwards.
     */
    public void initRvAdapter(RecyclerView recyclerView) {
        adapter = new TRecycleViewAdapter(target, sViewHolders, adapterItems);
        adapter.setItemEventListener(this);
        recyclerView.setAdapter(adapter);
        updateAdapterItems();

        // point the user at the first required input left empty once the list has been laid out
        HandlerUtil.postDelayedOnMain(new Runnable() {
            @Override
            public void run() {
                giveUserTipsWhenLeaveMsgOrDeliveryEmptyWhenThemNecessary();
            }
        }, 100);
    }

    /**
     * Prompts for whichever pending input comes first in the list. Example: a remark empty at 5
     * and a delivery date missing at 3 leads to the delivery tip at 3. When both fall on the same
     * row, the remark tip wins.
     */
    private void giveUserTipsWhenLeaveMsgOrDeliveryEmptyWhenThemNecessary() {
        if (leaveMsgEmptyPosition < 0 && deliveryEmptyPosition < 0) {
            return;
        }
        // Because position 0 is always the leading decoration, a recorded position is never 0, so
        // > 0 here means "was set".
        if (leaveMsgEmptyPosition > 0 && deliveryEmptyPosition < 0) {
            makeSpecificTip(false);
        } else if (leaveMsgEmptyPosition < 0 && deliveryEmptyPosition > 0) {
            makeSpecificTip(true);
        } else {
            if (leaveMsgEmptyPosition > deliveryEmptyPosition) {
                makeSpecificTip(true);
            } else {
                makeSpecificTip(false);
            }
        }
    }

    /**
     * Scrolls first, then looks up the holder. If the row has not been laid out yet,
     * findViewHolderForAdapterPosition returns null and no prompt is given.
     */
    private void makeSpecificTip(boolean isDeliveryPredetermineTip) {
        RecyclerView recyclerView = target.getRecyclerView();
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            int tipPosition = isDeliveryPredetermineTip ? deliveryEmptyPosition : leaveMsgEmptyPosition;
            layoutManager.scrollToPosition(tipPosition);
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(tipPosition);
            if (viewHolder == null) {
                return;
            }
            // Remark tips act on the row itself by opening its remark input, for both commodity
            // and gift holders; other holder types get nothing.
            if (!isDeliveryPredetermineTip) {
                if (viewHolder instanceof OrderCommoditiesCommodityViewHolder) {
                    ((OrderCommoditiesCommodityViewHolder)viewHolder).leaveMessageClickToWrite();
                } else if (viewHolder instanceof OrderCommoditiesGiftViewHolder) {
                    ((OrderCommoditiesGiftViewHolder) viewHolder).imitateLeaveMsgClick();
                }
            } else {
                // A missing delivery date only gets a toast, and the user opens the date picker
                // from the row.
                ToastUtils.show(ResourceUtil.getString(R.string.oca_select_delivery_date));
            }
        }
    }

    /**
     * Maps each row's view type to the holder class the adapter instantiates. Each ItemModel's
     * getViewType must be one of these keys, and onDateSelectResult relies on the same types for
     * its pool lookup.
     */
    private static SparseArray<Class<? extends TRecycleViewHolder>> sViewHolders = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(103, OrderCommoditiesPackageInfoViewHolder.class);
            put(4, OrderCommoditiesCommodityViewHolder.class);
            put(10, OrderCommoditiesGiftViewHolder.class);
            put(6, OrderCommoditiesDecorationViewHolder.class);
        }
    };

    /**
     * Set on each delivery_method_click and read when the booking response and the date result
     * arrive, so a second click before those callbacks replaces the first.
     */
    private OrderCartItemVO mChooseBookTimeOrderCartItemVO;
    private int mChooseBookTimeAdapterPosition;
    /**
     * Delivery JSON recomputed with reset false after every date_selected event.
     */
    private String mPredetermineDeliveryInfo;

    /**
     * Opens the booking date dialog for one cart item, using the booking info just returned by the
     * server.
     */
    private void predetermineDeliveryClickToChoose(OrderCartItemVO orderCartItemVO, ItemBookInfoVO requestInfo) {
        OrderTracker.clickBookTime();
        long skuId = orderCartItemVO.getSkuId();
        ItemBookInfoVO itemBookInfoVO = orderCartItemVO.getBookInfo();
        if (itemBookInfoVO != null) {
            // The server's result is overwritten with the item's current choice, so the dialog
            // receives what the user already picked.
            requestInfo.bookTime = itemBookInfoVO.bookTime;
            requestInfo.bookHourRange = itemBookInfoVO.bookHourRange;
        }
        PredetermineDeliveryFragment calendarDialog;
        // Mode choice: no date and onlyBook gives 2, no date and not onlyBook gives 1, and an
        // already chosen date always gives 2.
        if (requestInfo.bookTime <= 0) {
            calendarDialog = PredetermineDeliveryFragment.create(requestInfo, requestInfo.onlyBook ? 2 : 1, skuId);
        }else{
            calendarDialog = PredetermineDeliveryFragment.create(requestInfo, 2, skuId);
        }
        // create can return null, in which case no dialog is shown and the loading dialog is
        // already gone.
        if (calendarDialog == null) {
            return;
        }
        calendarDialog.setDateSelectListener(this);
        calendarDialog.show(target.getSupportFragmentManager(), "");
    }

    @Override
    public boolean onEventNotify(String event, View view, int pos, Object... param) {
        if (TextUtils.equals(event, "date_selected")) {
            mPredetermineDeliveryInfo = getDeliverySelectInfo(false);
        } else if (TextUtils.equals(event, "delivery_method_click")) {
            // The event must carry the OrderCartItemVO as its first parameter, or this cast or
            // index fails.
            mChooseBookTimeOrderCartItemVO = (OrderCartItemVO) param[0];
            mChooseBookTimeAdapterPosition = pos;
            LoadingDialogHelper.show(target, true);
            // The loading dialog is dismissed in both HTTP callbacks, which keeps the screen from
            // being left blocked.
            ItemBookInfoRequest request = new ItemBookInfoRequest(-1L, -1L, -1L, mChooseBookTimeOrderCartItemVO.getSkuId(), 0, addressVO == null ? -1L : addressVO.getId());
            request.query(this);
        }
        return true;
    }

    @Override
    public void onHttpSuccessResponse(int requestType, String url, Object res) {
        LoadingDialogHelper.dismiss(target);
        // Responses are matched by comparing the url argument with the request class name, and
        // only a booking-info result opens the dialog.
        if (ItemBookInfoRequest.class.getName().equals(url) && (res instanceof ItemBookInfoVO)) {
            ItemBookInfoVO requestResult = (ItemBookInfoVO) res;
            predetermineDeliveryClickToChoose(mChooseBookTimeOrderCartItemVO, requestResult);
        }
    }

    @Override
    public void onHttpErrorResponse(int requestType, String url, int errorCode, String requestMsg) {
        LoadingDialogHelper.dismiss(target);
        // Failures only show the error, and the stored item and position stay as they were.
        ErrorHandler.showError(target, errorCode, requestMsg, false, null);
    }

    @Override
    public void onClick(View v) {
        // Any click routed here closes the screen.
        target.finish();
    }

    @Override
    public void onDateSelectResult(int resultCode, @Nullable Calendar day, String dialogTag, BookTimeHourRangeVO bookTimeHourRangeVO) {
        RecyclerView recyclerView = target.getRecyclerView();

        // The view type is read from the item model so that a holder can still be found in the
        // pool when the row is off screen.
        int itemType = adapterItems.get(mChooseBookTimeAdapterPosition).getViewType();
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(mChooseBookTimeAdapterPosition);
        if (viewHolder == null) {
            RecyclerView.RecycledViewPool recycledViewPool = recyclerView.getRecycledViewPool();
            // A pooled holder of that type, if any, receives the result and is put back. When the
            // pool has none of that type, the result is dropped.
            viewHolder = recycledViewPool.getRecycledView(itemType);
            if (viewHolder instanceof OrderCommoditiesCommodityViewHolder) {
                ((OrderCommoditiesCommodityViewHolder) viewHolder).onDateSelectResult(resultCode, day, dialogTag, bookTimeHourRangeVO);
                recycledViewPool.putRecycledView(viewHolder);
            } else if (viewHolder instanceof OrderCommoditiesGiftViewHolder) {
                ((OrderCommoditiesGiftViewHolder) viewHolder).onDateSelectResult(resultCode, day, dialogTag, bookTimeHourRangeVO);
                recycledViewPool.putRecycledView(viewHolder);
            }
        } else {
            if (viewHolder instanceof OrderCommoditiesCommodityViewHolder) {
                ((OrderCommoditiesCommodityViewHolder) viewHolder).onDateSelectResult(resultCode, day, dialogTag, bookTimeHourRangeVO);
            } else if (viewHolder instanceof OrderCommoditiesGiftViewHolder) {
                ((OrderCommoditiesGiftViewHolder) viewHolder).onDateSelectResult(resultCode, day, dialogTag, bookTimeHourRangeVO);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void updateAdapterItems() {
        int orderingListCount;
        // A missing count key closes the screen and leaves the list empty; the packages and
        // address are read only when it exists.
        if (PreferenceCache.INSTANCE.contains("ordering_list_count")) {
            orderingListCount = (int) PreferenceCache.INSTANCE.get("ordering_list_count");
            packageInfoVOS = (List<OrderInitPackageInfoVO>) PreferenceCache.INSTANCE.get("ordering_list_packages");
            addressVO = (ShipAddressVO) PreferenceCache.INSTANCE.get("ordering_list_address");
        } else {
            target.finish();
            return;
        }
        target.setTitle(ResourceUtil.getFormattedString(R.string.oca_commodities_list_count_title, orderingListCount));
        target.setTitleWidth(ResourceUtil.getDimensionPixelSize(R.dimen.size_205dp));

        // Clearing first lets repeated calls rebuild the rows instead of appending duplicates.
        adapterItems.clear();
        addNormalGoodsItems(packageInfoVOS);
        adapter.notifyDataSetChanged();
    }
}
