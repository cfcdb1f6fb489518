/*
 * Drives a goods list filtered by price, sort and category. init reads type and desc from the
 * launching intent, builds the adapter and sends the first request, and each successful
 * CommonPriceListRequest response goes through bindData to update the title, the selector
 * categories, the goods rows and the blank state. mState records why the current request was sent
 * (first load, load more or selector change). That decides whether loadData restarts paging and
 * whether updateGoods clears the list and which empty view it shows. setSelectorModel must run
 * before init, because loadData reads the sort, filter and price values from mSelectorModel.
 */
package com.netease.yanxuan.module.goods.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import common.adapter.ItemModel;

import org.aspectj.lang.JoinPoint;

import app.util3.CollectionUtils;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.htrefreshrecyclerview.base.HTBaseRecyclerView;
import com.netease.volley.Request;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.floatbutton.FloatButton;
import com.netease.talnolor.httptask.goods.CommonPriceListModel;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.category.viewholder.CategorySpaceViewHolder;
import com.netease.talnolor.module.category.viewholder.item.CategorySpaceViewHolderItem;
import com.netease.yanxuan.module.commoditylist.viewholder.CategoryGoodsViewHolder;
import com.netease.yanxuan.module.goods.activity.CommonPriceListActivity;
import com.netease.yanxuan.module.home.recommend.viewholder.TagSpaceViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.item.TagSpaceViewHolderItem;
import com.netease.yanxuan.module.selectorview.view.SelectorView;

import app.category2.CategoryGoodsBuilder;

import app.dialog.LoadingDialogHelper;

import events.EventNotifier;

import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;

import app.network.ErrorHandler;

import org.aspectj.runtime.reflect.Factory;

import app.httptask.CommonPriceListRequest;

import intent.IntentUtils;

import app.category.SelectorHelper;
import app.category.SelectorPanel;

import app.track.ClickHookAspect;
import app.track.TrackEvents;

import util.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

public class CommonPriceListPresenter extends BaseActivityPresenter<CommonPriceListActivity> implements OnLoadMoreListener, SelectorPanel.SelectorCallback, HTBaseRecyclerView.OnScrollListener, EventNotifier {
    /**
     * Static join-point descriptors filled by ajc$preClinit; onClick and
     * RetryClickListener.onClick hand them to ClickHookAspect for click tracking.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    private final int SIZE = 10;
    private final int TYPE_INVALID = -1;
    private final int STATE_REFRESH = 1;
    private final int STATE_LOAD_MORE = 2;
    private final int STATE_SELECTOR_REFRESH = 3;

    /**
     * Read from the intent; TYPE_INVALID makes init return before any adapter or request exists.
     */
    private int mType;
    /**
     * Paging cursor sent with each request; 0 asks for the first page.
     */
    private long mLastItemId = 0;
    private String mDesc;
    /**
     * Starts as STATE_REFRESH so the first response is handled as the initial load: the list is
     * cleared, and an empty result shows the sold-out view.
     */
    private int mState = STATE_REFRESH;
    /**
     * Summed vertical scroll offset, clamped so it never goes below 0.
     */
    private int mScrollY;
    private List<ItemModel> mAdapterItems = new ArrayList<>();
    private CategoryGoodsBuilder mCommodityListWrap;
    private TRecycleViewAdapter mAdapter;
    private SelectorPanel mSelectorModel;
    private Request mRequest;
    private String mTitle = null;

    static {
        ajc$preClinit();
    }

    /**
     * View-type keys paired with the holder classes the adapter uses for rows.
     */
    private final static SparseArray<Class<? extends TRecycleViewHolder>> VIEW_HOLDERS = new SparseArray<Class<? extends TRecycleViewHolder>>() {{
        put(1, CategoryGoodsViewHolder.class);
        put(4, CategorySpaceViewHolder.class);
        put(21, TagSpaceViewHolder.class);
    }};

    public CommonPriceListPresenter(CommonPriceListActivity target) {
        super(target);
    }

    /**
     * setRefreshComplete gets hasMore, so more pages load only while the server reports more; the
     * selector is shown before updateGoods, which may hide it again for an empty first load.
     */
    private void bindData(CommonPriceListModel model) {
        target.setRefreshComplete(model.hasMore);
        target.setSelectorViewVisible(true);
        updateTitle(model);
        updateSelector(model);
        updateGoods(model);
        updateBlankState();
    }

    private void loadData() {
        // Cancelling the pending call means only the newest request binds, e.g. a selector change
        // made while a load-more is still running.
        if (mRequest != null) {
            mRequest.cancel();
            mRequest = null;
        }
        // Every request other than load-more restarts from cursor 0.
        if (mState != STATE_LOAD_MORE) {
            mLastItemId = 0;
        }
        // Page size is 10; all selector criteria plus mType and mDesc are sent, and query(this)
        // routes the reply to the onHttp callbacks below.
        mRequest = new CommonPriceListRequest(mLastItemId, 10, mSelectorModel.getSortType(), mSelectorModel.isDescending(), mSelectorModel.getFilterValue(), mSelectorModel.getMinPrice(), mSelectorModel.getMaxPrice(), mType, mDesc).query(this);
    }

    private void resolveIntent() {
        Intent intent = target.getIntent();
        mType = IntentUtils.getInt(intent, "type", TYPE_INVALID);
        mDesc = IntentUtils.getString(intent, "desc", "");
    }

    /**
     * Only turns the blank view on; onHttpSuccessResponse hides it before each bind.
     */
    private void updateBlankState() {
        if (mAdapterItems.size() == 0) {
            target.showBlankView(true);
        }
    }

    private void updateGoods(CommonPriceListModel model) {
        mLastItemId = 0;
        // Refresh and selector refresh replace the list and jump to the top; load-more appends to
        // the existing rows.
        if (mState != STATE_LOAD_MORE) {
            mAdapterItems.clear();
            mCommodityListWrap.reset();
            target.scrollToTopWithoutAnim();
        }
        boolean isEmpty = CollectionUtils.isEmpty(model.itemList);
        if (isEmpty) {
            mAdapter.notifyDataSetChanged();
            // An empty first load means the list has no goods at all, so the selector is hidden
            // and sold-out art is shown; an empty result after filtering keeps the selector and
            // shows no-match art.
            if (mState == STATE_REFRESH) {
                target.setSelectorViewVisible(false);
                target.initBlankView(R.mipmap.cart_sold_out_ic, R.string.commodity_unshelved);
            } else {
                target.setSelectorViewVisible(true);
                target.initBlankView(R.mipmap.refund_empty_goods_ic, R.string.sa_result_no_match_result);
            }
            return;
        }

        // A leading spacer row is added only when the list is empty, so appended pages don't
        // repeat it.
        if (mAdapterItems.size() == 0) {
            mAdapterItems.add(new CategorySpaceViewHolderItem());
        }
        // The builder appends goods rows and returns the cursor that the next onLoadMore sends.
        mLastItemId = mCommodityListWrap.appendCategoryItemsSimple(mAdapterItems, model.itemList, model.hasMore, mLastItemId, "");
        // A trailing spacer row marks the last page.
        if (!model.hasMore) {
            mAdapterItems.add(new TagSpaceViewHolderItem());
        }
        mAdapter.notifyDataSetChanged();
    }

    private void updateSelector(CommonPriceListModel model) {
        // A response with no categories leaves the selector's current categories in place.
        if (CollectionUtils.isEmpty(model.categoryL1List)) {
            return;
        }
        mSelectorModel.showSimpleCategories(model.categoryL1List);
    }

    private void updateTitle(CommonPriceListModel model) {
        if (TextUtils.isEmpty(model.title)) {
            return;
        }
        target.setTitle(model.title);
        this.mTitle = model.title;
        // Page-view tracking fires each time a non-empty title arrives.
        viewItemGoodsList();
    }

    /**
     * On an invalid type, nothing is set up and mAdapter stays null.
     */
    public void init(HTRefreshRecyclerView recyclerView) {
        resolveIntent();
        if (mType == TYPE_INVALID) {
            return;
        }
        mCommodityListWrap = new CategoryGoodsBuilder();
        mAdapter = new TRecycleViewAdapter(target, VIEW_HOLDERS, mAdapterItems);
        mAdapter.setEventListener(this);
        recyclerView.setAdapter(mAdapter);
        loadData();
    }

    @Override
    public void onClick(View view) {
        // click tracking join point
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        ClickHookAspect.getInstance().onClick(joinPoint);
        // Every click is tracked; only the float button also scrolls back to the top.
        if (view instanceof FloatButton) {
            target.scrollToTop();
        }
    }

    @Override
    public boolean onEventNotify(String eventName, View source, int position, Object... args) {
        // A Bundle in the first argument carries the goods id and a zero-based sequence; tracking
        // gets the one-based position, so sequence 0 is reported as 1.
        if (args != null && args.length > 0) {
            Object data = args[0];
            if (data instanceof Bundle) {
                Bundle bundle = (Bundle) data;
                long goodsId = bundle.getLong("goodsId");
                int sequence = bundle.getInt("goodsSequen");
                TrackEvents.clickItemLabelListItem(goodsId, sequence + 1);
            }
        }
        return true;
    }

    @Override
    public void onFloatWindowSelectFinish() {
        // Finishing a floating-window selection reloads from the first page.
        mState = STATE_SELECTOR_REFRESH;
        loadData();
    }

    @Override
    public void onHttpErrorResponse(int requestId, String url, int errno, String msg) {
        LoadingDialogHelper.dismiss(target);
        target.setRefreshComplete(false);
        // Error UI is shown only for this list request, and the call is told whether the list is
        // still empty.
        if (TextUtils.equals(url, CommonPriceListRequest.class.getName())) {
            ErrorHandler.showError(target, errno, msg, mAdapterItems.size() == 0, new RetryClickListener());
        }
    }

    @Override
    public void onHttpSuccessResponse(int requestId, String url, Object result) {
        LoadingDialogHelper.dismiss(target);
        target.showBlankView(false);
        target.showErrorView(false);
        if (TextUtils.equals(url, CommonPriceListRequest.class.getName())) {
            if (result instanceof CommonPriceListModel) {
                bindData((CommonPriceListModel) result);
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Keeps the cursor stored by updateGoods so the next page follows the current rows.
        mState = STATE_LOAD_MORE;
        loadData();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Clamped at 0; e.g. 2000 px scrolled on a 1920 px screen shows the float button.
        mScrollY += dy;
        mScrollY = Math.max(0, mScrollY);
        target.showFloatButton(mScrollY > ScreenUtils2.getScreenHeight());
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }

    @Override
    public boolean onSelectorClick(int type, boolean hasSelected) {
        // Types 4 and 9 only toggle a panel in mSelectorModel and send no request.
        switch (type) {
            case 4:
                mSelectorModel.toggleCategory(0);
                break;
            case 9:
                mSelectorModel.togglePrice(0);
                break;
        }
        boolean needQuery = (type != 4 && type != 9);
        // Picking type 1 when it is already selected only scrolls to the top and returns false.
        if (1 == type && hasSelected) {
            target.scrollToTop();
            return false;
        }
        if (needQuery) {
            mState = STATE_SELECTOR_REFRESH;
            // The loading dialog is dismissed by whichever HTTP callback answers.
            LoadingDialogHelper.show(target, true);
            loadData();
        }
        return true;
    }

    public void setSelectorModel(@NonNull SelectorView selectorView, ViewGroup contentView) {
        // The panel starts with the price options, is attached to the content view and reports
        // back through this presenter.
        mSelectorModel = new SelectorPanel(SelectorHelper.getPriceOptions());
        mSelectorModel.attach(target.getActivity(), contentView);
        mSelectorModel.setSelectorListener(this);
        selectorView.setSelectorData(mSelectorModel);
    }

    /**
     * Builds the join-point descriptors used by both click handlers.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("CommonPriceListPresenter.java", CommonPriceListPresenter.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.goods.presenter.CommonPriceListPresenter", "android.view.View", "v", "", "void"), 331);
        Factory retryFactory = new Factory("CommonPriceListPresenter.java", RetryClickListener.class);
        ajc$tjp_1 = retryFactory.makeSJP("method-execution", retryFactory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.goods.presenter.CommonPriceListPresenter$2", "android.view.View", "v", "", "void"), 273);
    }

    /**
     * Retries with the current mState and cursor, so a failed load-more retries as a load-more.
     */
    public class RetryClickListener implements View.OnClickListener {

        RetryClickListener() {
        }

        @Override
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, v);
            ClickHookAspect.getInstance().onClick(joinPoint);
            loadData();
        }
    }

    public int getScrollY() {
        return mScrollY;
    }

    public void resetScrollY() {
        this.mScrollY = 0;
    }

    /**
     * Sends view tracking only once a title has been received.
     */
    public void viewItemGoodsList() {
        if (mTitle != null) {
            TrackEvents.viewItemLabelList(mTitle);
        }
    }
}
