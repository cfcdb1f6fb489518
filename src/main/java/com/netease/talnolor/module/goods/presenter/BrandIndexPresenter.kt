/*
 * Runs a paged, sorted brand listing screen: it reads ids from the launch intent, builds a
 * two-column sticky-header grid, asks the server for pages of items and appends them as rows.
 * initParam must run before initView, because initView calls loadData, which sends those ids. Each
 * successful response goes through bindData. The first response also inserts four fixed top rows,
 * and later ones only append item rows. mLoadStatus tells the shared success handler whether this
 * is the first load, a next page or a new sort. mLastResult carries the server's paging cursor
 * from one page to the next.
 */
package com.netease.talnolor.module.goods.presenter

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.netease.hearttouch.hthttp.HttpCallback
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView
import com.netease.volley.Request
import com.netease.talnolor.common.talnolor.view.recyclerview.stickyheader.StickyHeadersGridLayoutManager
import com.netease.talnolor.httptask.goods.BrandIndexModel
import com.netease.talnolor.httptask.goods.BrandInfo
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter
import com.netease.yanxuan.module.goods.activity.BrandIndexActivity
import com.netease.yanxuan.module.goods.adapter.BrandIndexStickyAdapter
import com.netease.talnolor.module.goods.model.BrandInfoWrapper
import com.netease.yanxuan.module.goods.presenter.BrandIndexItemFactory.BrandIndexItem
import com.netease.yanxuan.module.selector.view.SelectorsViewModel
import app.dialog.LoadingDialogHelper
import app.httptask.BrandIndexRequest
import app.network.ErrorHandler
import app.util.JsonParser2
import util.ScreenUtils2
import analytics.EventBuilderFactory
import events.EventNotifier
import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener
import intent.IntentUtils.getIntParam
import intent.IntentUtils.getLongParam
import intent.IntentUtils.getStringRouterParam
import app.home.filter.SortOptions
import task.Task.TaskBuilder
import com.netease.yanxuan.module.goods.presenter.BrandIndexItemDecoration
import com.netease.yanxuan.module.goods.presenter.BrandIndexItemFactory
import com.netease.yanxuan.module.goods.presenter.BrandIndexItemFactoryImpl
import com.netease.yanxuan.module.goods.presenter.BrandIndexPresenterComponent

/**
 * Acts as the adapter's event listener and as the list's load-more listener.
 */
class BrandIndexPresenter(target: BrandIndexActivity) : BaseActivityPresenter<BrandIndexActivity>(target), EventNotifier,
    OnLoadMoreListener {
    /**
     * Holds one of the companion status constants; bindData and loadData branch on it.
     */
    private var mLoadStatus = INIT
    private var mScrollY = 0
    /**
     * Scroll offset of the selector row, measured in initView and copied to mScrollY when a sort
     * change jumps back to that row.
     */
    private var headerH = 0
    private var mItemId = INVALID_ITEM_INDEX
    private var mBrandId = INVALID_ITEM_INDEX
    private var mMerchantId = ""
    private var mType = 4
    private var mVersion = -1
    private lateinit var mRecyclerView: HTRefreshRecyclerView
    private var mRequestNum = 20
    private lateinit var mAdapterIndex: BrandIndexStickyAdapter<BrandIndexItem>
    private lateinit var mAdapterItems: ArrayList<BrandIndexItem>
    private var mHasMore = false
    /**
     * The four fixed rows above the items, built once on the first successful load.
     */
    private lateinit var mTopItems: ArrayList<BrandIndexItem>
    private var mBrandInfoViewModel: BrandInfo? = null
    /**
     * Server cursor taken from extInfo and sent with the next request; cleared for every request
     * that is not a load-more.
     */
    private var mLastResult = ""
    /**
     * Only the appended item rows, tracked apart so a sort change can remove them and keep the top
     * rows.
     */
    private lateinit var mGoodsItems: ArrayList<BrandIndexItem>
    private var mTaskBuilder = TaskBuilder()
    private var ownType = 0
    /**
     * The request in flight, kept so onDestroy can cancel it; set to null only after a matching
     * success.
     */
    private var mRequest: Request<*>? = null
    private lateinit var mSelectorsViewModel: SelectorsViewModel
    private var mCanScroll = false

    init {
        initSelectorsViewModel()
    }

    /**
     * The selector offers three sort options, and any change reported by its observer reloads the
     * list through onSelectorRefresh.
     */
    private fun initSelectorsViewModel() {
        mSelectorsViewModel = SelectorsViewModel(
            listOf(
                SortOptions.DEFAULT, SortOptions.PRICE, SortOptions.NEW
            )
        )
        mSelectorsViewModel.addObserver(object : SelectorsViewModel.ChangeObserver {
            override fun onChanged() {
                this@BrandIndexPresenter.onSelectorRefresh()
            }
        })
    }

    /**
     * Sets SELECTOR_REFRESH so the success handler removes the old item rows before binding, and
     * sets mHasMore to true so paging is allowed again.
     */
    private fun onSelectorRefresh() {
        LoadingDialogHelper.showLoading(target.activity, true)
        mLoadStatus = SELECTOR_REFRESH
        mHasMore = true
        val lm = mRecyclerView.recyclerView.layoutManager
        // findViewByPosition gives null when the selector row is not laid out, for example after
        // scrolling far down, so the list jumps back to it before the reload.
        if (lm?.findViewByPosition(HEADER_POSITION) == null) {
            mRecyclerView.recyclerView.scrollToPosition(HEADER_POSITION)
            mScrollY = headerH
        }
        loadData()
    }

    fun bindData(model: BrandIndexModel) {
        if (mLoadStatus == INIT) {
            // If brandInfo is missing on the first load, nothing is added and the status stays
            // INIT, so the next response tries the top rows again.
            val brandInfo = model.brandInfo ?: return
            val wrapper = BrandInfoWrapper(brandInfo, mItemId)
            ownType = brandInfo.ownType ?: 0
            target.setTitle(brandInfo.title)
            // The order matters: the selector row lands at index 2, which matches HEADER_POSITION
            // used by the span lookup and the scroll checks.
            mTopItems.add(mRegistry.createBrandInfoItem(wrapper))
            mTopItems.add(mRegistry.createGraySpaceItem())
            mTopItems.add(mRegistry.createSelectorItem(mSelectorsViewModel))
            mTopItems.add(mRegistry.createCategorySpaceItem())
            mAdapterItems.addAll(mTopItems)
            EventBuilderFactory
                .newBuilder("ShopAggregationPage")
                .put("itemId", mItemId)
                .send("ShopAggregationPage")
        }
        val nestedItems = ArrayList<BrandIndexItem>()
        for (item in model.itemList ?: emptyList()) {
            nestedItems.add(mRegistry.createCategoryItem(item))
        }
        mHasMore = model.hasMore ?: false
        // The insert position is the row count before appending, e.g. 4 top rows plus 20 items
        // gives 24, so the next page of 20 goes in at 24 through 43.
        val position = mAdapterItems.size
        mAdapterItems.addAll(nestedItems)
        mAdapterIndex.setItems(mAdapterItems)
        // The first bind redraws everything and then leaves INIT, so later pages, including sort
        // reloads, use range inserts.
        if (mLoadStatus == INIT) {
            mAdapterIndex.notifyDataSetChanged()
            mLoadStatus = INVALID_STATUS
        } else {
            mAdapterIndex.notifyItemRangeInserted(position, nestedItems.size)
        }
        mGoodsItems.addAll(nestedItems)
        mRecyclerView.setRefreshCompleted(mHasMore)
    }

    /**
     * Missing ids default to 0, the same value as INVALID_ITEM_INDEX; a missing version gives -1.
     */
    fun initParam() {
        mItemId = getLongParam(target.intent, "itemID", INVALID_ITEM_INDEX)
        mBrandId = getLongParam(target.intent, "brandId", INVALID_ITEM_INDEX)
        mType = getIntParam(target.intent, "type", 0)
        mMerchantId = getStringRouterParam(target.intent, "merchantId", "")
        mVersion = getIntParam(target.intent, "version", -1)
    }

    fun initView(recyclerView: HTRefreshRecyclerView) {
        mAdapterItems = ArrayList()
        mTopItems = ArrayList()
        mGoodsItems = ArrayList()
        mRecyclerView = recyclerView
        recyclerView.setOnLoadMoreListener(this)

        val factory = BrandIndexPresenterComponent.newFactory()
        val config = factory.withEventListener(this).adapter
        mAdapterIndex = BrandIndexStickyAdapter(config)
        mAdapterIndex.setItems(mAdapterItems)
        recyclerView.setAdapter(mAdapterIndex)
        // Two spans per row; a goods row takes one span, so two goods sit side by side.
        val layoutManager: GridLayoutManager =
            StickyHeadersGridLayoutManager<BrandIndexStickyAdapter<BrandIndexItem>>(target, 2, 1, false)
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            // With 25 adapter items, positions 0 to 3 and 24 take both spans and positions 4 to 23
            // take one each.
            override fun getSpanSize(position: Int): Int {
                // Top rows and the load-more footer fill the whole row, goods take one column
                val itemCount = recyclerView.recyclerView.adapter?.itemCount ?: 0
                return if (position <= HEADER_POSITION + 1 || position >= itemCount - 1) 2 else 1
            }
        })
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.addItemDecoration(BrandIndexItemDecoration(recyclerView.context))
        // The first request starts with status INIT and an empty cursor.
        loadData()
        // loadData only finishes later, so the list is still empty at this point and the 171.5dp
        // fallback is normally the value used.
        val selectorLayoutView = mRecyclerView.layoutManager.findViewByPosition(HEADER_POSITION)
        headerH = selectorLayoutView?.y?.toInt() ?: ScreenUtils2.dip2px(171.5f)
    }

    fun loadData() {
        val request = BrandIndexRequest()
        // The selector's asc flag is sent inverted, so asc=true sends false; a missing sort or
        // flag sends true.
        val isAsc = if (mSelectorsViewModel.currentSort?.asc != null) !mSelectorsViewModel.currentSort?.asc!! else true
        // Only a load-more continues from the cursor; a first load or a sort change starts again
        // at the first page.
        if (mLoadStatus != LOAD_MORE && mLastResult.isNotEmpty()) {
            mLastResult = ""
        }
        request.setItemId(mItemId)
        request.setType(mType)
        request.setSortType(mSelectorsViewModel.currentSort?.type ?: 0)
        request.setAsc(isAsc)
        // Page size is fixed at 20 here.
        request.setPageSize(20)
        request.setLastResult(mLastResult)
        request.setBrandId(mBrandId)
        request.setMerchantId(mMerchantId)
        request.setVersion(mVersion)
        mRequest = request.query(object : HttpCallback {
            override fun onHttpErrorResponse(
                urlIndex: Int,
                taskName: String,
                statusCode: Int,
                errorMsg: String
            ) {
                LoadingDialogHelper.dismissLoading(target)
                mRecyclerView.setRefreshCompleted(false)
                // The last argument is true for every load except a load-more. The retry shows a
                // dialog and calls loadData again with the status left unchanged.
                ErrorHandler.showError(target, statusCode, errorMsg, (mLoadStatus != LOAD_MORE)) {
                    LoadingDialogHelper.showLoadingDialog(target.activity, true, true)
                    loadData()
                }
            }

            override fun onHttpSuccessResponse(i: Int, taskName: String, result: Any) {
                // A response is bound only if its task name is this request class and its result
                // is a BrandIndexModel; otherwise only the loading dialog is dismissed.
                if (TextUtils.equals(taskName, BrandIndexRequest::class.java.name) && result is BrandIndexModel) {
                    target.showErrorView(false)
                    mLastResult = result.extInfo ?: ""
                    if (mLoadStatus == SELECTOR_REFRESH) {
                        // Removes the old item rows and leaves the top rows, so bindData then
                        // appends the new sort's first page from position 4.
                        mAdapterItems.removeAll(mGoodsItems)
                        mAdapterIndex.setItems(mAdapterItems)
                        mAdapterIndex.notifyDataSetChanged()
                        mGoodsItems.clear()
                    }
                    bindData(result)
                    mRequest = null
                }
                LoadingDialogHelper.dismissLoading(target.activity)
            }
        }, JsonParser2)
    }

    /**
     * Logs a click only when the first value is a Bundle holding goodsId and goodsSequen; returns
     * true for every event.
     */
    override fun onEventNotify(event: String?, view: View?, flag: Int, vararg values: Any?): Boolean {
        if (event.equals("onClick") && values.isNotEmpty()) {
            val `object` = values[0]
            if (`object` is Bundle) {
                val goodsId = `object`.getLong("goodsId")
                val sequen = `object`.getInt("goodsSequen")
                EventBuilderFactory
                    .newBuilder("BrandAggregationPage")
                    .put("itemId", goodsId)
                    .put("sequen", sequen)
                    .click("BrandAggregationPage_item")
            }
        }
        return true
    }

    /**
     * With no more pages, the call ends the load-more state without sending a request.
     */
    override fun onLoadMore() {
        if (mHasMore) {
            mLoadStatus = LOAD_MORE
            loadData()
        } else {
            mRecyclerView.setRefreshCompleted(mHasMore)
        }
    }

    override fun onCreate() {
        super.onCreate()
    }

    /**
     * Cancels any request still in flight before the base presenter shuts down, so its callback
     * does not touch the screen afterwards.
     */
    override fun onDestroy() {
        mRequest?.cancel()
        mRequest = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * INVALID_STATUS marks that the first bind is done. mRegistry lives here, so every presenter
     * instance shares one item factory.
     */
    companion object {
        private const val INIT = 0
        private const val LOAD_MORE = 1
        private const val SELECTOR_REFRESH = 2
        private const val INVALID_ITEM_INDEX = 0L
        private const val INVALID_STATUS = 3
        private val TITLE_Y = ScreenUtils2.dip2px(55f)
        private const val HEADER_POSITION = 2
        private val mRegistry: BrandIndexItemFactory = BrandIndexItemFactoryImpl()
        /**
         * Public getters expose the header position and two status values outside this class.
         */
        val headerPosition: Int
            get() = HEADER_POSITION
        val loadMore: Int
            get() = LOAD_MORE
        val selectorRefresh: Int
            get() = SELECTOR_REFRESH
    }
}
