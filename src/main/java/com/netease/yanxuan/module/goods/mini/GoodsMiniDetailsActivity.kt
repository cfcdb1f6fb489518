/*
 * Shows an endless vertical feed of goods cards fetched page by page from MiniDetailService, with
 * one shared spec popup and cart bar. onCreate sets up the list, header and popup, reads the
 * source item id and excluded ids from the intent, then calls onLoadMore for the first page; later
 * pages come through the load-more callback. Each fetched item becomes a GoodsDetailState appended
 * to one list that the adapter reads directly, and all states share one PlayerRegistry that is
 * paused, resumed and released with the activity. Scrolling moves a single focus to the first
 * fully visible card, and a card's action rebinds the popup and cart bar to a new DataModel built
 * from that card.
 */
package com.netease.yanxuan.module.goods.mini

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView
import com.netease.hearttouch.htrefreshrecyclerview.base.HTBaseRecyclerView
import com.netease.hearttouch.router.HTRouter
import com.netease.retrofit.HttpErrorException
import com.netease.yanxuan.R
import com.netease.talnolor.common.view.refreshviewholder.BoxStyleRefreshViewHolder
import com.netease.yanxuan.common.talnolor.view.QuickDividerItemDecoration
import com.netease.yanxuan.databinding.ActivityGoodsMiniDetailsBinding
import com.netease.yanxuan.module.base.activity.BaseBlankActivity
import com.netease.yanxuan.module.base.presenter.BasePresenter
import com.netease.yanxuan.module.goods.activity.GoodsToShoppingCartActivity
import com.netease.yanxuan.module.goods.model.DataModel
import com.netease.yanxuan.module.goods.view.shopingcart.ShoppingCartView
import com.netease.yanxuan.module.goods.view.specpanel.GoodDetailSpecPopWindow
import com.netease.yanxuan.module.goods.view.specpanel.GoodsSpecChooseView
import com.netease.yanxuan.module.search.activity.SearchActivity
import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener
import app.goods.GoodsDetailState
import app.goods.MiniDetailService
import app.goods.GoodsMiniDetailStatistics
import app.goods.PlayerRegistry
import intent.IntentUtils
import app.network.ErrorHandler
import app.network.RequestFactoryHolder
import app.track.TrackEvents
import app.util.ResourceUtil
import util.ScreenUtils2
import analytics.EventTracker
import kotlinx.coroutines.launch

@HTRouter(
    url = ["talnolor://minicommoditydetails"]
)
/**
 * Implements OnLoadMoreListener so the refresh list calls onLoadMore for further pages; the same
 * method also loads the first page and serves as the retry after an HTTP error.
 */
class GoodsMiniDetailsActivity : BaseBlankActivity<BasePresenter<*>>(), OnLoadMoreListener {

    /**
     * Computed on each access, so it must not be read before specPopWindow is assigned in
     * onCreate.
     */
    private val bottomBar: ShoppingCartView get() = specPopWindow.bottomBar
    /**
     * The model currently driving the popup and cart bar; null until the first card action.
     */
    private var boundMiniDetail: DataModel? = null

    /**
     * The old model is unregistered from both views first so it stops pushing updates into views
     * that now belong to the new one; the views are then rendered once from the new model and
     * registered with it.
     */
    private fun bindMiniDetail(m: GoodsDetailState) {
        val old = boundMiniDetail
        if (old != null) {
            old.unregister(specPopWindow)
            old.unregister(bottomBar)
        }

        DataModel(lifecycle, m.detail).also { new ->
            specPopWindow.renderUi(new)
            bottomBar.renderUi(new)
            bottomBar.setStatistics(statistics)

            new.register(specPopWindow)
            new.register(bottomBar)

            boundMiniDetail = new
        }
    }

    private var extra: JSONObject? = null
    /**
     * The adapter holds this same list (assigned in onCreate), so appending here and then calling
     * a notify method is how new rows appear.
     */
    private val goodsMiniDetailViewModels = ArrayList<GoodsDetailState>()
    private lateinit var specPopWindow: GoodDetailSpecPopWindow
    /**
     * A card action first builds and binds a model for that card and then posts action 5, so the
     * action reaches the freshly bound model and never the previous card's.
     */
    private val adapter = GoodsMiniDetailAdapter(object : GoodsMiniDetailView.ActionListener {
        override fun onAction(viewModel: GoodsDetailState) {
            bindMiniDetail(viewModel)
            boundMiniDetail?.addAction(DataModel.Action(5))
        }
    })
    private lateinit var viewBinding: ActivityGoodsMiniDetailsBinding
    private lateinit var recyclerView: HTRefreshRecyclerView
    /**
     * Paging state: holds the source item id and excluded ids, builds each request map, reports
     * hasMore and is merged with every fetched page.
     */
    private var goodsMiniDetail = GoodsMiniDetail()
    /**
     * Set while a request is in flight so repeated load-more callbacks do not start overlapping
     * fetches.
     */
    private var isLoading = false
    private val miniDetailService =
        RequestFactoryHolder.getInstance().getFactory().create(MiniDetailService::class.java)
    private val dividerWidth = ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp)
    private val statistics = GoodsMiniDetailStatistics()
    private val playerRegistry = PlayerRegistry()

    override fun getStatisticsPageName(): String = "minicommoditydetails"

    override fun setStatusBar() {}

    override fun initPresenter() {}

    /**
     * Example: with a 60 px status bar the header gets 60 px top padding and grows 60 px taller so
     * its content keeps its size, and the list's top padding grows by 60 px so the first card
     * starts below the header.
     */
    private fun fitSystemStatusBar() {
        val statusBarHeight = ScreenUtils2.getStatusBarHeight()

        viewBinding.headerContainer.setPadding(0, statusBarHeight, 0, 0)
        viewBinding.headerContainer.layoutParams.height += statusBarHeight

        viewBinding.recyclerView.setPadding(
            viewBinding.recyclerView.paddingLeft,
            viewBinding.recyclerView.paddingTop + statusBarHeight,
            viewBinding.recyclerView.paddingRight,
            viewBinding.recyclerView.paddingBottom
        )

        // The translucent flag lets the layout draw under the status bar, which is why the
        // paddings above are added.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }

    /**
     * Shows the error view with a click handler that runs reload, and ends the list's refresh
     * state so its loading indicator does not stay.
     */
    private fun handleLoadingError(msg: String, code: Int, reload: () -> Unit) {
        ErrorHandler.showErrorView(this, code, msg, true, View.OnClickListener { reload() }, 0, 0)
        recyclerView.setRefreshCompleted(true)
    }

    override fun initBlankView(iconRes: Int, resId: Int) {
        super.initBlankView(iconRes, resId)
        yxBlankView.setBlackTheme()
    }

    override fun initErrorView(iconRes: Int, resId: String?) {
        super.initErrorView(iconRes, resId)
        yxErrorView.setBlackTheme()
    }

    /**
     * While the bound model reports its spec panel showing, back posts action 6 to it instead of
     * leaving; with no bound model the activity closes normally.
     */
    override fun onBackPressed() {
        if (boundMiniDetail?.isSpecPanelShowing == true) {
            boundMiniDetail?.addAction(DataModel.Action(6))
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityGoodsMiniDetailsBinding.inflate(layoutInflater)
        setRealContentView(viewBinding.root)
        recyclerView = viewBinding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
        recyclerView.setOnLoadMoreListener(this)
        recyclerView.setNoMoreTextAndHeight("没有更多了，返回看看其他商品吧", ScreenUtils2.dp2px(82f))
        (recyclerView.recyclerViewProxy.refreshViewHolder as BoxStyleRefreshViewHolder).setBlackTheme()
        val recyAdapter = recyclerView.adapter
        recyclerView.addItemDecoration(
            QuickDividerItemDecoration(
                recyAdapter, object : QuickDividerItemDecoration.DividerOffsetProvider {
                    // No divider above the first item
                    override fun getTopOffset(itemState: QuickDividerItemDecoration.ItemState): Int =
                        if (itemState.position == 0) 0 else dividerWidth

                    override fun getBottomOffset(itemState: QuickDividerItemDecoration.ItemState): Int = 0
                }
            )
        )
        (recyclerView.recyclerViewProxy.refreshViewHolder as BoxStyleRefreshViewHolder)
            .setLoadingMoreViewText("正在寻找你喜欢的商品", ScreenUtils2.dp2px(82f))

        recyclerView.addOnScrollListener(object : HTBaseRecyclerView.OnScrollListener {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                // With no rows there is nothing to focus.
                if (recyclerView.adapter.itemCount == 0) {
                    return
                }

                val lm = recyclerView.layoutManager as LinearLayoutManager
                // Returns -1 when no row is fully visible, for example two tall cards each partly
                // shown; focus then stays where it was.
                val p = lm.findFirstCompletelyVisibleItemPosition()
                if (p >= 0) {
                    val v = rv.findViewHolderForAdapterPosition(p)
                    val view =
                        (v as? GoodsMiniDetailAdapter.VH)?.view
                    // A holder that is not a VH, or is not currently bound at p, yields null,
                    // which clears the focus.
                    setFocusedView(view)
                }
            }

            // When scrolling stops, the focused card is told it is idle.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    focusedView?.setIdle()
                }
            }
        })

        adapter.items = goodsMiniDetailViewModels
        initBlankView(R.mipmap.refund_empty_goods_ic, R.string.rga_selector_result_none_hint)
        viewBinding.exitIv.setOnClickListener {
            finish()
        }
        viewBinding.cartIv.setOnClickListener {
            GoodsToShoppingCartActivity.start(this)
            TrackEvents.clickDefaultCartIcon(statisticsPageName)
        }
        viewBinding.searchIv.setOnClickListener {
            TrackEvents.clickSearchEntrance(statisticsPageName)
            SearchActivity.start(this, "", 6, false, "")
        }
        specPopWindow = GoodDetailSpecPopWindow(this, viewBinding.specWindowAnchor, true)
        specPopWindow.setScene(GoodsSpecChooseView.Scene.MINI_DETAIL)
        fitSystemStatusBar()
        // Defaults to 0 and an empty string when the extras are absent.
        goodsMiniDetail.sourceItemId =
            IntentUtils.getLongExtra(intent, "sourceitemid", 0L)
        goodsMiniDetail.filterIemIds =
            IntentUtils.getStringExtra(intent, "except", "")
        recyclerView.recyclerViewProxy.refreshViewHolder
        // Loads the first page; later pages come from the list's load-more callback.
        onLoadMore()
    }

    /**
     * Releases every player created for the cards.
     */
    override fun onDestroy() {
        super.onDestroy()
        playerRegistry.releaseAll()
    }

    override fun onLoadMore() {
        // Once the paging state reports no more pages, further callbacks return here without a
        // request.
        if (isLoading || !goodsMiniDetail.hasMore) return
        lifecycleScope.launch {
            isLoading = true
            var miniDetail: GoodsMiniDetail? = null
            try {
                miniDetail = miniDetailService.fetchMiniDetail(
                    goodsMiniDetail.generateRequestMap()
                )
            } catch (e: HttpErrorException) {
                // Only HttpErrorException is caught; the error view then offers a retry that calls
                // onLoadMore again.
                handleLoadingError(e.toString(), e.code) { onLoadMore() }
            } finally {
                // Cleared in finally so a failed request does not block later loads.
                isLoading = false
            }
            // Reached with null after a caught error, so nothing is appended.
            if (miniDetail == null) return@launch
            goodsMiniDetail.update(miniDetail)
            // A page without extra keeps the previous value, which new states and statistics keep
            // using.
            if (miniDetail.extra != null) {
                extra = miniDetail.extra
                statistics.extra = miniDetail.extra
            }

            // Example: with 10 cards and a page of 5, the new states get indices 10 to 14 and the
            // adapter is told of 5 insertions at position 10.
            var oldCount = goodsMiniDetailViewModels.size
            miniDetail.itemList?.forEachIndexed { position, goodsInfo ->
                goodsMiniDetailViewModels.add(
                    GoodsDetailState(
                        lifecycle, goodsInfo,
                        oldCount + position, playerRegistry, extra
                    )
                )
            }
            // The branch tests goodsMiniDetail's list after update, while the new rows came from
            // the fetched page; a null or empty list shows the blank view.
            if (goodsMiniDetail.itemList != null) {
                if (goodsMiniDetail.itemList?.isNotEmpty() == true) {
                    // First page: a full refresh, plus a one-shot layout listener that marks the
                    // focused card idle once rows are laid out.
                    if (oldCount == 0) {
                        adapter.notifyDataSetChanged()
                        recyclerView.addOnLayoutChangeListener(LayoutChangeListener(this@GoodsMiniDetailsActivity))
                    } else {
                        adapter.notifyItemRangeInserted(
                            oldCount, goodsMiniDetailViewModels.size - oldCount
                        )
                    }
                } else {
                    showBlankView(true)
                }
            } else {
                showBlankView(true)
            }
            // Ends the loading state, passing the fetched page's hasMore.
            recyclerView.setRefreshCompleted(
                miniDetail.hasMore
            )
        }
    }

    override fun onPageStatistics() {
        EventTracker.getInstance().trackWithParams(
            "view_minicommoditydetails",
            statisticsPageName,
            emptyMap()
        )
    }

    /**
     * Only the registry's current player is paused here and restarted in onResume.
     */
    override fun onPause() {
        super.onPause()
        playerRegistry.currentPlayer?.pause()
    }

    override fun onResume() {
        super.onResume()
        playerRegistry.currentPlayer?.start()
    }

    private var focusedView: GoodsMiniDetailView? = null

    /**
     * Keeps at most one card focused: setting the same view again does nothing, otherwise the old
     * card is unfocused before the new one is focused.
     */
    private fun setFocusedView(view: GoodsMiniDetailView?) {
        if (view == focusedView) return
        focusedView?.setFocused(false)
        view?.setFocused(true)
        focusedView = view
    }

    // Reacts once to the layout pass that follows the first loaded page
    private class LayoutChangeListener(
        private val activity: GoodsMiniDetailsActivity
    ) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View, left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
            // Removes itself first so it handles only one layout change; focusedView is still null
            // if no scroll has set it yet.
            v.removeOnLayoutChangeListener(this)
            activity.focusedView?.setIdle()
        }
    }

}
