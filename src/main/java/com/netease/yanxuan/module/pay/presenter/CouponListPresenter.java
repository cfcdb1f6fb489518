/*
 * Drives a coupon picker screen: it reads the order context from the launching intent, sends one
 * coupon-list request built from those fields, and turns the response into a flat list of rows for
 * the recycler adapter. Tapping a coupon row, or the no-coupon button, puts the chosen coupon id
 * in the activity result and finishes the screen. A pull-to-refresh, a retry after an error, and a
 * successful coupon activation all re-send the same request. mSelectedCouponId is shared state: it
 * starts from the intent, is replaced by the server's choice on each response, and is overwritten
 * by clicks.
 */
package com.netease.yanxuan.module.pay.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;

import events.EventNotifier;

import app.dialog.LoadingDialogHelper;

import app.network.ErrorHandler;

import app.tracking.coupon.CouponTracker;

import common.adapter.ItemModel;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.coupon.ActiveCouponResultModel;
import com.netease.yanxuan.httptask.orderpay.ComposeBuySelectVO;
import com.netease.talnolor.httptask.orderpay.CouponListModel;
import com.netease.talnolor.httptask.orderpay.CouponListRequest;
import com.netease.talnolor.httptask.orderpay.UserCouponVO;
import com.netease.yanxuan.module.base.presenter.BasePresenter;
import com.netease.yanxuan.module.coupon.model.UserCouponModel;
import com.netease.yanxuan.module.pay.activity.CouponListActivity;
import com.netease.yanxuan.module.pay.viewholder.CouponListBlankViewHolder;
import com.netease.yanxuan.module.pay.viewholder.CouponListItemViewHolder;
import com.netease.yanxuan.module.pay.viewholder.CouponListUnsuitTitleViewHolder;
import com.netease.talnolor.module.pay.viewholder.item.CouponListBlankItem;
import com.netease.talnolor.module.pay.viewholder.item.CouponListItemItem;
import com.netease.talnolor.module.pay.viewholder.item.CouponListUnsuitTitleViewHolderItem;
import com.netease.yanxuan.module.userpage.helpcenter.TargetUrlActivity;

import coupon.ActiveCouponCallback;

import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;

import intent.IntentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券列表Presenter
 */
public class CouponListPresenter extends BasePresenter<CouponListActivity> implements EventNotifier, OnRefreshListener, ActiveCouponCallback {
    private TRecycleViewAdapter mAdapter;
    /**
     * The adapter is handed this list and holds it, so rows are cleared and refilled in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<ItemModel> mAdapterItems = new ArrayList<>();
    /**
     * A value of 0 is what the no-coupon button sends back to mean no coupon.
     */
    private long mSelectedCouponId;//选中的couponId
    private long mSelectedSkuId;
    private int mSelectedCount;
    private String mSelectedSkuListStr;
    private long mSelectedAddressId;
    private String mTransactionId;
    private long mOrderId;

    private String mExtraItemServiceJson;//当前购买商品附加的增值服务
    private boolean mOpenSpmc;//商品是否支持优惠包
    private int mCardType;//下单时用户选择的优惠包类型
    private boolean mUserSelectedCoupon;//用户是否手动选择过优惠券

    @Nullable
    private ComposeBuySelectVO mComposeBuySelect;
    private String mPatientId;

    public CouponListPresenter(CouponListActivity target) {
        super(target);
    }

    private void initData() {
        Intent intent = target.getIntent();
        // Missing extras fall back to the defaults given here, and the request is sent with those
        // defaults.
        mSelectedCouponId = IntentUtils.getLongExtra(intent, "selected_coupon_id", 0L);
        mSelectedSkuId = IntentUtils.getLongExtra(intent, "sku_id", 0L);
        mSelectedCount = IntentUtils.getIntExtra(intent, "count", 0);
        mSelectedSkuListStr = IntentUtils.getStringExtra(intent, "select_id_list", null);
        mSelectedAddressId = IntentUtils.getLongExtra(intent, "selected_address_id", 0L);
        mTransactionId = IntentUtils.getStringExtra(intent, "transactionId", "");
        // The order id defaults to -1, while the other numeric ids default to 0.
        mOrderId = IntentUtils.getLongExtra(intent, "orderid", -1L);
        mExtraItemServiceJson = IntentUtils.getStringExtra(intent, "extraservice", null);
        mOpenSpmc = IntentUtils.getBooleanExtra(intent, "open_spmc", Boolean.FALSE);
        mCardType = IntentUtils.getIntExtra(intent, "spmcCardType", 0);
        mUserSelectedCoupon = IntentUtils.getBooleanExtra(intent, "userSelectCoupon", Boolean.FALSE);
        // This stays null when the extra is absent, which is why the field is marked Nullable.
        mComposeBuySelect = IntentUtils.getObjectExtra(intent, "compose_buy", null, ComposeBuySelectVO.class);
        mPatientId = IntentUtils.getStringExtra(intent, "compose_buy_KEY_COMPOSE_PATIENT_ID", "");
    }

    /**
     * Intent fields are read only here, so this must be the first load; later refreshes call
     * loadData directly and reuse the stored fields, including any selection made since.
     */
    public void fetchData() {
        initData();
        loadData();
    }

    private void loadData() {
        // This dialog is dismissed in both the success and the error handler for this request.
        LoadingDialogHelper.show(target);
        CouponListRequest mOffsetRequest = new CouponListRequest(
                mSelectedSkuId, mSelectedCount, mSelectedSkuListStr, mSelectedCouponId, mSelectedAddressId,
                mTransactionId, mOrderId, mExtraItemServiceJson, mOpenSpmc, mCardType, mUserSelectedCoupon, mComposeBuySelect, mPatientId);
        // Responses come back to onHttpSuccessResponse or onHttpErrorResponse, which use the
        // request class name as the url to pick them out.
        mOffsetRequest.query(this);
    }
    /**
     * 初始化列表适配器并注册点击事件监听
     */
    public void initList(final HTRefreshRecyclerView rv) {
        mAdapter = new TRecycleViewAdapter(target, VIEW_HOLDERS, mAdapterItems);
        // Row view holders report clicks back through onEventNotify on this presenter.
        mAdapter.setItemEventListener(this);
        rv.setAdapter(mAdapter);
    }

    /**
     * This is a linear scan over all rows. Rows with a null data model are skipped, and the method
     * returns -1 when no coupon row has the id.
     */
    private int getPositionByCouponId(long selectCouponId) {
        for (int index = 0; index < mAdapterItems.size(); index++) {
            UserCouponModel o = (UserCouponModel)mAdapterItems.get(index).getDataModel();
            if (null != o && o.getUserCouponVO().getId() == selectCouponId) {
                return index;
            }
        }
        return -1;
    }

    /**
     * 不使用优惠券及帮助入口点击
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.coupon_list_sure:
                mSelectedCouponId = 0;
                // finish() does not stop this method, so the tracking call after it still runs.
                returnToOrderCommoditiesActivity();
                CouponTracker.trackClickSelectUnuse();
                break;
            case R.id.nav_right_container:
                TargetUrlActivity.startCouponHelp(target);
                break;
        }
    }

    @Override
    public boolean onEventNotify(String type, View v, int position, Object... viewItems) {
        if ("onClick".equals(type)) {
            // Out-of-range positions fall through and return false without any change.
            if (position >= 0 && position < mAdapterItems.size()) {
                UserCouponModel couponModel = (UserCouponModel) mAdapter.getDataModel2(position);
                if (null == couponModel) {
                    return false;
                }
                // The lookup runs before mSelectedCouponId is overwritten, so it finds the row
                // that was selected before this tap.
                int previousSelect = getPositionByCouponId(mSelectedCouponId);
                // Tapping the coupon that is already selected leaves its selected flag as it is.
                if ((previousSelect >= 0) && (previousSelect < mAdapterItems.size()) && (couponModel.getUserCouponVO().getId() != mSelectedCouponId)) {
                    UserCouponModel preCouponModel = (UserCouponModel) mAdapter.getDataModel2(previousSelect);
                    if (null != preCouponModel) {
                        preCouponModel.setSelected(false);
                    }
                }
                mSelectedCouponId = couponModel.getUserCouponVO().getId();
                // Only the previously selected row is redrawn, and the screen is finished right
                // after that.
                if (previousSelect >= 0 && previousSelect < mAdapterItems.size()) {
                    mAdapter.notifyItemChanged(previousSelect);
                }

                returnToOrderCommoditiesActivity();
                CouponTracker.trackClickCouponPick(mSelectedCouponId);
            }
        } else if (TextUtils.equals(type, "event_click_coupon_check_desc")) {
            // The description event is tracked only when exactly one Long coupon id is passed with
            // it.
            if (viewItems != null && viewItems.length == 1 && viewItems[0] instanceof Long) {
                CouponTracker.trackClickSelectCheckDesc((Long) viewItems[0]);
            }
        }
        // Every path returns false.
        return false;
    }

    private void returnToOrderCommoditiesActivity() {
        Intent intent = new Intent();
        // The caller reads the choice from this extra, where 0 means no coupon.
        intent.putExtra("selected_coupon_id", mSelectedCouponId);
        target.setResult(Activity.RESULT_OK, intent);
        target.finish();
    }

    @Override
    public void onHttpErrorResponse(int type, String url, int code, String msg) {
        // Errors from any other request are ignored here.
        if (CouponListRequest.class.getName().equals(url)) {
            target.showBlankView(false);
            target.setRefreshComplete(false);
            LoadingDialogHelper.dismiss(target);
            // The retry click shows the dialog again and re-sends the request through onRefresh
            // with the stored fields.
            ErrorHandler.showError(target, code, msg, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoadingDialogHelper.show((Activity) target, true);
                    onRefresh();
                }
            });
        }
    }

    @Override
    public void onHttpSuccessResponse(int type, String url, Object result) {
        if (CouponListRequest.class.getName().equals(url)) {
            target.showBlankView(false);
            target.showErrorView(false);
            target.setRefreshComplete(false);
            LoadingDialogHelper.dismiss(target);
            // A result that is not a CouponListModel leaves the current rows as they were.
            if (result instanceof CouponListModel) {
                transformDataToView((CouponListModel) result);
            }
        }
    }

    private void transformDataToView(CouponListModel couponList) {
        // The server's selected coupon replaces the id that came from the intent or from an
        // earlier click.
        mSelectedCouponId = couponList.getSelectedCouponId();
        mAdapterItems.clear();
        if (couponList.getCouponList() != null) {
            // This flag is 1 until the first unusable coupon has had its title row added, and 0
            // after that.
            int allAreUnsuitable = 1;
            for (UserCouponVO userCouponVO : couponList.getCouponList()) {
                if (userCouponVO != null) {
                    // 在第一张不可用优惠券前插入不可用标题，其余优惠券前插入空白间隔
                    if (userCouponVO.isUsable() || allAreUnsuitable == 0) {
                        mAdapterItems.add(new CouponListBlankItem());
                    } else {
                        mAdapterItems.add(new CouponListUnsuitTitleViewHolderItem());
                        allAreUnsuitable = 0;
                    }
                    // Example with coupons usable A, unusable B, unusable C: the rows are blank,
                    // A, title, B, blank, C, and a final blank is added below.
                    UserCouponModel couponVO = new UserCouponModel(userCouponVO, true);
                    // A coupon row is marked selected only when its id equals the server's
                    // selected id.
                    couponVO.setSelected((mSelectedCouponId == userCouponVO.getId()));
                    mAdapterItems.add(new CouponListItemItem(couponVO));
                }
            }
            // If there are no non-null coupons, the blank view is shown. A null coupon list
            // instead leaves the rows empty without showing it.
            if (mAdapterItems.size() > 0) {
                mAdapterItems.add(new CouponListBlankItem());
            } else {
                target.showBlankView(true);
            }
        }
        // initList must have run before this, because mAdapter is created only there.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The keys are the view types the adapter resolves for coupon rows, spacer rows, and the
     * unusable-title row.
     */
    protected static final SparseArray<Class<? extends TRecycleViewHolder>> VIEW_HOLDERS = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(0, CouponListItemViewHolder.class);
            put(1, CouponListBlankViewHolder.class);
            put(2, CouponListUnsuitTitleViewHolder.class);
        }
    };

    @Override
    public void onRefresh() {
        // This re-sends the request with the current fields, so after a click it sends the updated
        // mSelectedCouponId.
        loadData();
    }

    @Override
    public void onActiveSuccess(ActiveCouponResultModel resultModel) {
        // Activating a coupon successfully reloads the whole list from the server.
        onRefresh();
    }

    /**
     * A failed or redone activation leaves the list as it is.
     */
    @Override
    public void onActiveFailed(int failedCode) {
    }

    @Override
    public void onActiveRedo() {

    }
}
