/*
 * Drives the category screen by fetching the level-1 category list, then loading level-2 data for
 * a chosen level-1 entry and feeding it to the pager adapter and the fragment's tabs. Requests are
 * queued through putRequest, and onHttpSuccessResponse tells the results apart by request class
 * name and response type. mL1List and mL2List hold the latest lists for onStart, tab clicks and
 * the success handler. bindAdapter must run before any level-2 response or page change, because
 * mAdapter is lateinit. Login, logout and pull events reload data or shift pages on the main
 * thread.
 */
package com.netease.yanxuan.module.category.activity

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.netease.yanxuan.R
import com.netease.yanxuan.common.view.viewpagerforslider.VerticalSlidingTabLayout
import com.netease.talnolor.eventbus.CategoryL1PullEvent
import com.netease.yanxuan.eventbus.ClickMainTabEvent
import com.netease.talnolor.eventbus.LogInEvent
import com.netease.talnolor.eventbus.LogoutEvent
import com.netease.talnolor.httptask.category.CategoryL1SimpleVO
import com.netease.talnolor.httptask.category.CategoryL1VO
import com.netease.talnolor.httptask.category.CategoryL2VO
import com.netease.talnolor.httptask.category.CategorySimpleModel
import com.netease.talnolor.httptask.category.SubCategoryModel
import com.netease.talnolor.httptask.category.YxSelfCategoryListVO
import com.netease.yanxuan.module.base.presenter.BaseFragmentPresenter
import com.netease.talnolor.module.category.adapter.CategoryNewL2PagerAdapter
import com.netease.yanxuan.module.home.SearchBarWrapper
import com.netease.yanxuan.module.search.activity.SearchActivity
import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener
import app.util.JsonUtil
import intent.IntentUtils
import ht.org.greenrobot.eventbus2.ThreadMode
import app.network.ErrorHandler
import tabview.TabTitleClickListener
import app.track.TrackEvents
import analytics.EventTracker
import app.category3.CategorySimpleV2Request
import app.category3.SubCategoryV2Request
import app.category3.YxSelfCategoryRequest
import ht.org.greenrobot.eventbus2.Subscribe

/**
 * One instance serves as the refresh, page-change, tab-title and navigation-bar listener, so
 * callbacks from all of those views land here.
 */
class NewHomeCategoryFragmentPresenter(target: NewHomeCategoryFragment) : BaseFragmentPresenter<NewHomeCategoryFragment>(target), OnRefreshListener, ViewPager.OnPageChangeListener, TabTitleClickListener, SearchBarWrapper.NavigationBarView {
    private var mSearchBar: SearchBarWrapper? = null
    private var mLastType = 0
    private var mCurrentL1Type = 0
    /**
     * -1 means no pending jump; onStart fills it from the activity intent, and it is reset to -1
     * once the matching page has been chosen.
     */
    private var mCategoryL1Id: Long = -1
    /**
     * Set only for kind 1 requests; it names the level-1 object built for the self-operated
     * response.
     */
    private var mCurrentL1Name: String = ""
    private val mL1List = ArrayList<CategoryL1SimpleVO>()
    /**
     * Kept in the order the adapter was given, so a tab position indexes straight into it in
     * onTabTitleClick.
     */
    private val mL2List = ArrayList<CategoryL2VO>()
    private lateinit var mAdapter: CategoryNewL2PagerAdapter

    override fun onRefresh() {
        loadL1CatData()
    }

    /**
     * Load level-1 category data
     */
    private fun loadL1CatData() {
        target.showLoading()
        val request = CategorySimpleV2Request()
        putRequest(request.query(this))
    }

    /**
     * The data set observer keeps the vertical tab layout in step with every notifyDataSetChanged
     * on the adapter.
     */
    fun bindAdapter(viewPager: ViewPager, categoryTabLayout: VerticalSlidingTabLayout?) {
        mAdapter = CategoryNewL2PagerAdapter(target.childFragmentManager)
        mAdapter.registerDataSetObserver(TabLayoutDataObserver(categoryTabLayout))
        viewPager.adapter = mAdapter
    }

    fun loadL2CatData(categoryL1SimpleVO: CategoryL1SimpleVO) {
        target.showLoading()
        // The response handler cannot tell which kind was requested, so the kind is saved here; it
        // becomes mCurrentL1Type only when a level-2 response succeeds.
        mLastType = categoryL1SimpleVO.kind
        if (categoryL1SimpleVO.kind == 1) { // 1：严选自营品类
            val request = YxSelfCategoryRequest(categoryL1SimpleVO.id)
            putRequest(request.query(this))
            // Only kind 1 needs the name, since its response carries no level-1 object of its own.
            mCurrentL1Name = categoryL1SimpleVO.name
        } else {
            val request = SubCategoryV2Request(categoryL1SimpleVO.id)
            putRequest(request.query(this))
        }
        TrackEvents.viewCateList(categoryL1SimpleVO, target.selectedIndex, true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Created once; a later onActivityCreated keeps the existing wrapper.
        if (mSearchBar == null) {
            mSearchBar = SearchBarWrapper(target, this)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.category_expand_button -> {
                target.expandTabLayout(mL1List)
                EventTracker.getInstance().trackSimple("click_catelist_categorybutton", "catelist")
            }
            R.id.foot_button, R.id.shadow_view ->
                target.collapseTabLayout()
            R.id.ll_category_search -> {
                TrackEvents.clickSearchEntrance("catelist")
                // The current keyword is passed to the search screen as JSON; when there is none,
                // an empty string is passed.
                val searchKeywordVO = mSearchBar!!.currentKeyword
                SearchActivity.start(target.activity, target.searchHintText, 3, false, if (searchKeywordVO == null) "" else JsonUtil.toJsonString(searchKeywordVO, true))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CategoryL1PullEvent) {
        val pullDirection = event.pullDirection
        // Direction 1 moves to the next level-1 page and 2 to the previous one; any other value is
        // ignored.
        if (pullDirection == 1) {
            target.shiftPage(1, true)
        } else if (pullDirection == 2) {
            target.shiftPage(-1, true)
        }
    }

    override fun onHttpSuccessResponse(requestType: Int, httpTaskName: String, response: Any?) {
        // Loading is hidden for every response, before the task name is checked.
        target.hideLoading()
        if (CategorySimpleV2Request::class.java.name == httpTaskName && response is CategorySimpleModel) {
            mL1List.clear()
            mL1List.addAll(response.categoryList)
            var targetPageIndex = 0
            // If several entries share the id, the loop keeps the last match; with no match, page
            // 0 is used. Clearing the id and the intent extra stops a later reload from jumping
            // again.
            if (mCategoryL1Id != -1L) { // 有分类跳转
                for (index in mL1List.indices) {
                    if (mL1List[index].id == mCategoryL1Id) {
                        targetPageIndex = index
                    }
                }
                mCategoryL1Id = -1
                target.activity?.intent?.removeExtra("ht_url_params_map")
            }
            target.showErrorView(false)
            target.setCategoryList(mL1List, targetPageIndex)
        } else if (SubCategoryV2Request::class.java.name == httpTaskName && response is SubCategoryModel) {
            mL2List.clear()
            mL2List.addAll(response.category.subCategoryList)
            // The adapter receives the whole model, while mL2List keeps its sub-list for tab-click
            // tracking.
            mAdapter.bindSubCategoryModel(response)
            mAdapter.notifyDataSetChanged()
            // Each new level-2 list opens on its first page.
            target.categoryPager.currentItem = 0
            mCurrentL1Type = mLastType
        } else if (YxSelfCategoryRequest::class.java.name == httpTaskName && response is YxSelfCategoryListVO) {
            mCurrentL1Type = mLastType
            // 通用二级分类
            mL2List.clear()
            // The self-operated response is rewrapped into the SubCategoryModel shape the adapter
            // expects, under a level-1 object with id 0 named after the selected entry.
            val subCategoryModel = SubCategoryModel()
            val categoryL1VO = CategoryL1VO()
            categoryL1VO.id = 0
            categoryL1VO.name = mCurrentL1Name
            categoryL1VO.frontName = mCurrentL1Name
            val categoryL2VOList = response.category?.map {
                CategoryL2VO().also { vo ->
                    vo.id = it.id
                    vo.name = it.frontName
                    // Each item's own id also serves as its super-category id, and localKind tags
                    // it with the kind of this request.
                    vo.superCategoryId = it.id
                    vo.categoryGroupList = it.categoryGroupList
                    vo.showFilterTab = it.showFilterTab
                    vo.localKind = mCurrentL1Type
                }
            }
            categoryL1VO.subCategoryList = categoryL2VOList
            subCategoryModel.category = categoryL1VO
            // A null category list gives an empty set of level-2 tabs instead of an exception.
            mL2List.addAll(categoryL2VOList.orEmpty())
            mAdapter.bindSubCategoryModel(subCategoryModel)
            mAdapter.notifyDataSetChanged()
            target.categoryPager.currentItem = 0
        }
    }

    override fun onHttpErrorResponse(requestType: Int, httpTaskName: String, errorCode: Int, errorMessage: String?) {
        target.hideLoading()
        // Only a failed level-1 load shows an error view, and its retry reloads level 1; level-2
        // failures only hide the loading state.
        if (CategorySimpleV2Request::class.java.name == httpTaskName) {
            ErrorHandler.showError(target, errorCode, errorMessage, true) { loadL1CatData() }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageSelected(position: Int) {
        // The position is checked against the adapter count first, so a stale position left after
        // a data change is skipped.
        if (target.currentItemPosition < mAdapter.count) {
            val fragment = mAdapter.getItem(target.currentItemPosition) as? NewHomeL2ItemFragment
            fragment?.hideVirtualGroupPanel()
        }
        target.setPosition(position)
    }

    override fun onPageStatistics() {}
    override fun onStart() {
        super.onStart()
        // Read on every start, so a new jump in the intent is honoured even when the lists are
        // already loaded.
        mCategoryL1Id = IntentUtils.getLongExtra(target.activity?.intent, "categoryL1Id", -1L)
        // With level-1 data present, the page is selected directly. Otherwise a load starts only
        // if no level-2 data exists yet, and the jump is applied when the level-1 response
        // arrives.
        if (mCategoryL1Id != -1L && !mL1List.isEmpty()) {
            var targetPageIndex = 0
            for (index in mL1List.indices) {
                if (mL1List[index].id == mCategoryL1Id) {
                    targetPageIndex = index
                }
            }
            target.selectCategory(mL1List[targetPageIndex], targetPageIndex)
            mCategoryL1Id = -1
            target.activity?.intent?.removeExtra("ht_url_params_map")
        } else if (mL2List.isEmpty()) {
            loadL1CatData()
        }
    }

    override fun onStop() {
        super.onStop()
        // Stopping hides any spinner left by a request that is still in flight.
        target.hideLoading()
    }

    override fun onTabTitleClick(position: Int, header: String?) {
        // Positions outside the level-2 list are ignored.
        if (position >= 0 && position < mL2List.size) {
            val subCategoryVO = mL2List[position]
            val superCategoryVO = mL1List[target.selectedIndex]
            TrackEvents.clickCateListCateList(position, subCategoryVO.id, superCategoryVO.id, superCategoryVO.name, subCategoryVO.name, subCategoryVO.extra)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LogInEvent?) {
        // Login and logout both reload the whole tree from level 1.
        onRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ClickMainTabEvent) {
        val tabType = event.type
    }

    private fun loadL1AsL2CatData(categoryL1SimpleVO: CategoryL1SimpleVO) {
        target.showLoading()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogout(event: LogoutEvent?) {
        onRefresh()
    }

    override fun setNavigationBarContent(hintText: String?, shouldBeVisible: Boolean) {
        target.setSearchHint(hintText, shouldBeVisible)
    }
}
