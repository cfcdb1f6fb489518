/*
 * Loads the pickup coupons for a cart that arrives as JSON in the launching intent, and shows them
 * in a refreshable list. The constructor parses the cart, or finishes the activity if the "cartVO"
 * extra is empty. initRecyclerView has to run before any response arrives, because the success
 * handler notifies mAdapter. fetchData runs on first load, on pull-to-refresh and on error retry,
 * and each time shows a loading dialog and sends a DeliveryTicketRequest. Responses return through
 * the two HTTP callbacks. The success callback rebuilds mAdapterItems, the list handed to the
 * adapter, and then notifies the adapter.
 */
package com.netease.yanxuan.module.pay.presenter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import app.dialog.LoadingDialogHelper;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.talnolor.httptask.orderpay.DeliveryTicketRequest;
import com.netease.talnolor.httptask.orderpay.PickupCouponModel;
import com.netease.talnolor.httptask.orderpay.SimplePelbeViaVO;
import com.netease.talnolor.httptask.orderpay.TicketDetailVO;
import com.netease.yanxuan.module.base.presenter.BasePresenter;
import com.netease.yanxuan.module.pay.activity.PickupCouponListActivity;
import com.netease.yanxuan.module.pay.viewholder.PickupCouponInvalidDividerViewHolder;
import com.netease.yanxuan.module.pay.viewholder.PickupCouponViewHolder;
import com.netease.yanxuan.module.pay.viewholder.item.PickupCouponInvalidDividerItem;
import com.netease.talnolor.module.pay.viewholder.item.PickupCouponItem;
import com.netease.yanxuan.module.shoppingcart.viewholder.DividerViewHolder;
import com.netease.yanxuan.module.shoppingcart.viewholder.item.DividerItem;

import app.network.ErrorHandler;
import app.util.JsonUtil;
import app.util3.CollectionUtils;
import common.adapter.ItemModel;
import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;
import events.EventNotifier;
import intent.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class PickupCouponListPresenter extends BasePresenter<PickupCouponListActivity> implements OnRefreshListener, EventNotifier {
    // view type -> view holder
    private static final SparseArray<Class<? extends TRecycleViewHolder>> VIEW_HOLDERS = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(114, PickupCouponViewHolder.class);
            put(115, PickupCouponInvalidDividerViewHolder.class);
            put(8, DividerViewHolder.class);
        }
    };

    /**
     * Cart snapshot sent with every coupon request. It stays null when the constructor finished
     * the activity early.
     */
    private SimplePelbeViaVO mCartVO;
    private TRecycleViewAdapter mAdapter;
    private List<ItemModel> mAdapterItems = new ArrayList<>();

    public PickupCouponListPresenter(PickupCouponListActivity target) {
        super(target);

        // An empty or missing extra finishes the screen and skips parsing.
        String cartVOJson = IntentUtils.getStringExtra(target.getIntent(), "cartVO", null);
        if (TextUtils.isEmpty(cartVOJson)) {
            target.finish();
        } else {
            mCartVO = JsonUtil.parseObject(cartVOJson, SimplePelbeViaVO.class);
        }
    }


    public void fetchData() {
        LoadingDialogHelper.showLoading(target, true);
        new DeliveryTicketRequest(mCartVO).query(this);
    }

    public void initRecyclerView(HTRefreshRecyclerView refreshRecyclerView) {
        mAdapter = new TRecycleViewAdapter(target, VIEW_HOLDERS, mAdapterItems);
        mAdapter.setItemEventListener(this);
        refreshRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onHttpErrorResponse(int id, String name, int errorCode, String errorMsg) {
        // Responses are matched by request class name, so failures of other requests sharing this
        // listener are ignored.
        if (DeliveryTicketRequest.class.getName().equals(name)) {
            LoadingDialogHelper.dismissLoading(target);
            target.setRefreshComplete(false);
            // The empty-list flag tells ErrorHandler whether any coupons are already on screen.
            // The retry click reopens the loading dialog and refetches.
            ErrorHandler.showError(target, errorCode, errorMsg, mAdapterItems.size() == 0, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoadingDialogHelper.showLoading(target, true);
                    fetchData();
                }
            });
        }
    }

    @Override
    public void onHttpSuccessResponse(int id, String name, Object object) {
        if (DeliveryTicketRequest.class.getName().equals(name) && object instanceof PickupCouponModel) {
            target.showBlankView(false);
            target.showErrorView(false);
            target.setRefreshComplete(false);
            LoadingDialogHelper.dismissLoading(target);
            // The list is cleared before the empty check, so an empty result also removes coupons
            // from an earlier load.
            mAdapterItems.clear();
            List<TicketDetailVO> dataList = ((PickupCouponModel) object).result;
            if (CollectionUtils.isEmpty(dataList)) {
                target.showBlankView(true);
                mAdapter.notifyDataSetChanged();
                return;
            }

            // Splits coupons by the useful flag and keeps server order inside each group.
            List<TicketDetailVO> usefulList = new ArrayList<>();
            List<TicketDetailVO> uselessList = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++) {
                TicketDetailVO item = dataList.get(i);
                if (item.useful) {
                    usefulList.add(item);
                } else {
                    uselessList.add(item);
                }
            }
            // Each usable coupon is preceded by a divider. For 2 usable and 1 unusable coupon the
            // list becomes Divider, C1, Divider, C2, InvalidDivider, C3, Divider, which is 7
            // items.
            for (int i = 0; i < usefulList.size(); i++) {
                mAdapterItems.add(new DividerItem());
                mAdapterItems.add(new PickupCouponItem(usefulList.get(i)));
            }

            int invalidSize = uselessList.size();
            // With no unusable coupons, the invalid-section header is left out.
            if (invalidSize <= 0) {
                mAdapter.notifyDataSetChanged();
                return;
            }
            mAdapterItems.add(new PickupCouponInvalidDividerItem());
            // Unusable coupons come after the section header, and the divider follows each coupon
            // instead of preceding it.
            for (int i = 0; i < invalidSize; i++) {
                mAdapterItems.add(new PickupCouponItem(uselessList.get(i)));
                mAdapterItems.add(new DividerItem());
            }
            mAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reissues the same request for the same cart.
        fetchData();
    }

    @Override
    public boolean onEventNotify(String title, View sourceView, int eventId, Object... params) {
        // Returns false, so no item event is handled here.
        return false;
    }
}
