/*
 * Runs one coupon list tab: it requests pages of 20 coupons for the query condition read from the
 * fragment arguments, turns each coupon into a divider row followed by a coupon row, and feeds
 * these rows to a recycler adapter that it creates in start. Paging state lives in mCurrentPage,
 * hasMore and mIsNeedReset, and a successful list response advances it before binding. A long
 * press asks for confirmation and sends a delete request; a successful delete, or error 604,
 * removes the coupon row and its divider. start must run first, because the adapter that every
 * later update uses is created there.
 */
package com.netease.yanxuan.module.coupon.presenter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.account.UserSession;
import app.coupon.CouponDeleteRequest;
import app.coupon.CouponListRequest;
import app.dialog.DialogUtil;
import app.dialog.LoadingDialogHelper;
import app.dialog2.DialogUtils;
import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;
import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;
import app.network.ErrorHandler;
import app.tracking.coupon.CouponTracker;
import app.util.ResourceUtil;
import app.util3.CollectionUtils;
import common.adapter.ItemModel;
import events.EventNames;
import events.EventNotifier;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.coupon.CouponListModel;
import com.netease.talnolor.httptask.orderpay.UserCouponVO;
import com.netease.yanxuan.module.base.presenter.BaseFragmentPresenter;
import com.netease.yanxuan.module.commoditylist.viewholder.CategoryGoodBGAViewHolder;
import com.netease.yanxuan.module.coupon.activity.CouponPagerFragment;
import com.netease.yanxuan.module.coupon.model.UserCouponModel;
import com.netease.yanxuan.module.coupon.viewholder.CouponDividerViewHolder;
import com.netease.yanxuan.module.coupon.viewholder.CouponEmptyViewHolder;
import com.netease.yanxuan.module.coupon.viewholder.CouponEntranceViewHolder;
import com.netease.yanxuan.module.coupon.viewholder.CouponInfoViewHolder;
import com.netease.yanxuan.module.coupon.viewholder.CouponSaleTitleViewHolder;
import com.netease.yanxuan.module.coupon.viewholder.CouponSaleViewHolder;
import com.netease.yanxuan.module.coupon.viewholder.item.CouponInfoViewHolderItem;
import com.netease.talnolor.module.pay.viewholder.item.RecommendDividerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 待使用，已使用，已失效 CouponPagerPresenter
 * 1.处理网路请求，并更新
 * 2.点击和长按处理
 */
public class CouponPagerPresenter extends BaseFragmentPresenter<CouponPagerFragment> implements OnRefreshListener, OnLoadMoreListener, EventNotifier {
    protected final int DEFAULT_PAGE = 1;
    protected boolean hasMore = true;
    protected List<ItemModel> mAdapterItems = new ArrayList<ItemModel>();
    protected TRecycleViewAdapter adapter;
    /**
     * Maps view-type ids to holder classes; the map is handed to the adapter in start together
     * with mAdapterItems.
     */
    protected final SparseArray<Class<? extends TRecycleViewHolder>> sViewHolders = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(3, CouponInfoViewHolder.class);
            put(2, CouponEmptyViewHolder.class);
            put(1, CategoryGoodBGAViewHolder.class);
            put(13, CouponDividerViewHolder.class);
            put(4, CouponSaleViewHolder.class);
            put(5, CouponSaleTitleViewHolder.class);
            put(6, CouponEntranceViewHolder.class);
        }
    };

    public static final int TYPE_ACTION_COMMON = 0;
    public static final int TYPE_ACTION_PRE_SHARE = 1;
    public static final int TYPE_ACTION_SHARED = 2;
    private boolean mShowProgress = true;
    protected int mCurrentPage = 1;
    private int mOperatorPosition = -1; // 长按或点击位置
    /**
     * Stays -1 until start reads the tab's condition; it is then sent with every list request and
     * stamped on each added coupon.
     */
    private int mQueryCondition = -1;
    protected boolean mIsNeedReset = false;
    private boolean mIsQuerying;  // 请求数据中，避免重复

    public CouponPagerPresenter(CouponPagerFragment target) {
        super(target);
    }

    /**
     * Returns null when the position is outside the list or the row is null; otherwise it casts
     * the row's data model to UserCouponModel, so the position must name a coupon row.
     */
    private UserCouponVO getCouponInfoByPosition(int position) {
        if (position > -1 && position < mAdapterItems.size()) {
            ItemModel itemModel = mAdapterItems.get(position);
            if (itemModel != null) {
                return ((UserCouponModel) itemModel.getDataModel()).getUserCouponVO();
            }
        }
        return null;
    }

    private void showDeleteDialog(final int position) {
        DialogUtil.createBuilder(target.getActivity())
                .setMessageRes(R.string.cma_delete_coupon_alert)
                .setPositiveButton(R.string.dialog_confirm_delete_btn_text)
                .setNegativeButtonText(R.string.dialog_cancel_btn_text)
                .setPositiveListener(new DialogUtils.DialogClickListener() {
                    @Override
                    public boolean onDialogClick(AlertDialog dialog, int which, int args) {
                        // The position captured when the dialog opened picks the coupon to delete,
                        // but removing the row after the response uses mOperatorPosition instead.
                        UserCouponVO couponVO = getCouponInfoByPosition(position);
                        if (couponVO != null) {
                            LoadingDialogHelper.show(target.getActivity(), true);
                            new CouponDeleteRequest(couponVO.getId()).query(CouponPagerPresenter.this);
                        }
                        return true;
                    }
                })
                .show();
    }

    /**
     * 添加优惠券，needReverse 为 true 时添加到列表头部，否则添加到列表后面
     */
    public void addCoupon(UserCouponVO couponVO, boolean needReverse) {
        couponVO.setCouponType(mQueryCondition);
        if (needReverse) {
            mAdapterItems.add(0, new CouponInfoViewHolderItem(new UserCouponModel(couponVO, true)));
            addCouponDivider(true);
        } else {
            addCouponDivider(false);
            mAdapterItems.add(new CouponInfoViewHolderItem(new UserCouponModel(couponVO, true)));
        }
    }

    /**
     * 添加分割线
     */
    public void addCouponDivider(boolean revers) {
        if (revers) {
            mAdapterItems.add(0, new RecommendDividerItem(ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp), true));
        } else {
            mAdapterItems.add(new RecommendDividerItem(ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp), true));
        }
    }

    public void bindData(CouponListModel data) {
        // A page-1 result clears the list, even when it is empty, so stale items are not kept.
        if (mIsNeedReset) {
            mAdapterItems.clear();
            mIsNeedReset = false;
            adapter.notifyDataSetChanged();
        }
        // A missing or empty page leaves hasMore unchanged and shows the empty view only when
        // nothing is listed.
        if (data != null && !CollectionUtils.isEmpty(data.getList())) {
            hasMore = data.isHasMore();
            showCouponData(data.getList());

            if (mAdapterItems.size() == 0) {
                target.showEmptyView();
            } else {
                target.setEmptyViewVisible(false);
            }
        } else if (mAdapterItems.size() == 0) {
            target.showEmptyView();
        }
    }

    public void deleteCouponByPosition(int position) {
        deleteItem(position);
        if (mAdapterItems.size() == 0) {
            target.showEmptyView();
        }
    }

    /**
     * 列表中两个条目：1.coupon，2。divider
     */
    public void deleteItem(int position) {
        // Rows alternate divider, coupon, so each coupon sits at an odd index with its divider
        // just before it. For items [d0, c1, d2, c3], position 3 removes c3 and then d2, leaving
        // [d0, c1]. Positions below 1 (DEFAULT_PAGE serves as the lowest index) or past the end
        // are ignored.
        if (position < DEFAULT_PAGE || position > mAdapterItems.size() - 1)
            return;
        // The higher index is removed first, so position - 1 still names the divider.
        mAdapterItems.remove(position);
        mAdapterItems.remove(position - 1);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRemoved(position - 1);
    }

    public void loadData(int page) {
        mCurrentPage = page;
        // mCurrentPage is set before the request, so onHttpSuccessResponse increments the page
        // that was asked for; 20 is the page size.
        new CouponListRequest(mQueryCondition, mCurrentPage, 20).query(this);
        mIsQuerying = true;
        // Page 1 marks the list for reset, so the next result replaces the items instead
        // of appending to them.
        if (page == 1) {
            mIsNeedReset = true;
        }
    }

    @Override
    public boolean onEventNotify(String event, View target, int position, Object... args) {
        // Every event overwrites mOperatorPosition, and delete responses later read it.
        mOperatorPosition = position;
        // Only non-click events and clicks without arguments are handled here; every event is
        // reported as consumed by returning true.
        if (!EventNames.isClickEvent(event) || args == null || args.length <= 0) {
            if (EventNames.isLongClickEvent(event)) {
                showDeleteDialog(position);
            } else if (TextUtils.equals(event, "event_click_coupon_check_desc")) {
                // 查看优惠券
                if (args != null && args.length == 1) {
                    Object data = args[0];
                    if (data instanceof Long) {
                        CouponTracker.trackClickCheckDesc((Long) data);
                    }
                }
            }
        }
        return true;
    }

    @Override
    public void onHttpErrorResponse(int typeId, String tag, int errCode, String errMsg) {
        if (TextUtils.equals(tag, CouponListRequest.class.getName())) {
            // Clears the in-flight flag so that onResume may reload. mIsNeedReset stays set after
            // a failed page-1 load, so the next successful list still replaces the items.
            mIsQuerying = false;
            // The retry listener reloads mCurrentPage, which a failed response has not advanced,
            // so the same page is requested again.
            ErrorHandler.showErrorView(target, errCode, errMsg, true, new RetryClickListener(), 0, target.getEmptyViewHeight());
        } else if (TextUtils.equals(tag, CouponDeleteRequest.class.getName())) {
            if (errCode == 604) {
                // 604 时同样从列表中移除
                deleteCouponByPosition(mOperatorPosition);
            } else {
                ErrorHandler.showError(target, errCode, errMsg, false, null);
            }
        }
        // Runs for every tag, and refresh completion reuses the stored hasMore because no page
        // arrived.
        LoadingDialogHelper.dismiss(target.getActivity());
        target.setRefreshCompleted(hasMore);
    }

    @Override
    public void onHttpSuccessResponse(int typeId, String tag, Object data) {
        // Any successful response hides the error view and the loading dialog before the tag is
        // checked.
        target.showErrorView(false);
        LoadingDialogHelper.dismiss(target.getActivity());
        if (TextUtils.equals(tag, CouponListRequest.class.getName())) {
            mIsQuerying = false;
            if (data instanceof CouponListModel) {
                CouponListModel model = (CouponListModel) data;
                // Advances to the next page, so after page 1 arrives, onLoadMore asks for page 2.
                mCurrentPage++;
                // The refresh state takes hasMore straight from the response, even when an empty
                // list leaves the field unchanged in bindData.
                target.setRefreshCompleted(model.isHasMore());
                bindData(model);
            }
        } else if (TextUtils.equals(tag, CouponDeleteRequest.class.getName())) {
            deleteCouponByPosition(mOperatorPosition);
        }
    }

    @Override
    public void onLoadMore() {
        // hasMore becomes false only after a non-empty page reports no more data; until then, the
        // page held in mCurrentPage is requested.
        if (hasMore)
            loadData(mCurrentPage);
        else
            target.setRefreshCompleted(false);
    }

    @Override
    public void onPageStatistics() {
        CouponTracker.trackViewCoupon();
    }

    @Override
    public void onRefresh() {
        // Resets hasMore so that load-more works again after the list had reached its end.
        hasMore = true;
        loadData(DEFAULT_PAGE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the user is logged in, the list is empty and no list request is
        // pending. It reloads from page 1.
        if (UserSession.isLogin() && mAdapterItems.size() < 1 && !mIsQuerying) {
            target.showErrorView(false);
            loadData(DEFAULT_PAGE);
        }
    }

    public void showCouponData(List<UserCouponVO> couponVOs) {
        // Appends to the end and skips null coupons; one full refresh follows instead of per-row
        // notifications.
        for (UserCouponVO couponVO : couponVOs) {
            if (couponVO == null)
                continue;
            addCoupon(couponVO, false);
        }

        adapter.notifyDataSetChanged();
    }

    public void start() {
        adapter = new TRecycleViewAdapter(target.getActivity(), sViewHolders, mAdapterItems);
        adapter.setEventListener(this);
        target.setRecyclerAdapter(adapter);
        // mShowProgress starts true, so the first start shows the loading dialog; onVisibleToUser
        // turns it off once rows exist.
        if (mShowProgress) {
            LoadingDialogHelper.show(target.getActivity(), true);
        }

        // Bundle.getInt returns 0 when the key is absent, so a fragment without this argument
        // queries condition 0.
        mQueryCondition = target.getArguments().getInt("coupon_list_condition");
        loadData(DEFAULT_PAGE);
    }

    public void onVisibleToUser() {
        // Decides whether the next start shows the loading dialog, which happens only while the
        // list is still empty.
        mShowProgress = mAdapterItems.size() < 1;
    }

    /**
     * Retry handler for the list error view: it shows the loading dialog and reloads the page that
     * failed.
     */
    private class RetryClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            LoadingDialogHelper.show(target.getActivity(), true);
            loadData(mCurrentPage);
        }
    }
}
