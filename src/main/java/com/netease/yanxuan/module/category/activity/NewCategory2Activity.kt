/*
 * Shows a category screen for the category id passed in the launch intent. The screen has a search
 * entry in the top bar, a ViewPager of category tabs, and a right-side mask that opens the
 * category tab route. onCreate builds the views and binds the search hint from the view model,
 * then fetchTabs loads the tab list on the lifecycle coroutine scope. Only when that request
 * succeeds does it install the page adapter, style the tabs, reveal the mask and set up the float
 * and live-stream icons. An HTTP error shows an error view whose retry runs fetchTabs again;
 * onResume refreshes the search keyword, and onDestroy stops the float icon's countdown.
 */
package com.netease.yanxuan.module.category.activity

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import analytics.EventTracker
import app.category3.CategoryLiveRequest
import app.dialog.LoadingDialogHelper
import compose.state.ComposeFlags
import app.floaticon.FloatIconManager
import app.imagepipeline.ImageLoader2
import app.network.ErrorHandler
import app.network.RequestFactoryHolder
import app.ui.StatusBarUtil
import app.util.JsonUtil
import app.util.ResourceUtil
import com.netease.hearttouch.hthttp.HttpCallback
import com.netease.hearttouch.router.HTRouter
import com.netease.retrofit.HttpErrorException
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ActivityNew2CategoryBinding
import com.netease.yanxuan.databinding.ItemNew2CategorySearchEntranceBinding
import com.netease.talnolor.httptask.category.CategoryLiveVO
import com.netease.talnolor.httptask.search.KeywordVO
import com.netease.yanxuan.module.base.activity.BaseCommonActivity
import com.netease.talnolor.module.category.model.new2.NewCategory2DataModel
import com.netease.yanxuan.module.category.model.new2.NewCategory2Service
import com.netease.yanxuan.module.category.view.NewCategory2PageAdapter
import com.netease.yanxuan.module.goods.view.crm.FloatDraggableViewManager
import com.netease.yanxuan.module.live.common.page.CommonMeldeBexDraggableViewManager
import com.netease.yanxuan.module.search.activity.SearchActivity
import intent.IntentUtils
import router.SchemeRouter
import kotlinx.coroutines.launch

@SuppressLint("all")
@HTRouter(url = [NewCategory2Activity.ROUTER_URL])
class NewCategory2Activity : BaseCommonActivity() {

    /**
     * Assigned first in onCreate; every other method reads it, so none may run before onCreate.
     */
    lateinit var binding: ActivityNew2CategoryBinding

    /**
     * Activity-scoped view model that holds the category id, the search hint LiveData and the
     * inner scroll value that drives the float icon's alpha.
     */
    lateinit var dataModel: NewCategory2DataModel
    /**
     * Created at most once, in handleFloatIcon; while it is null the alpha observer does nothing
     * and scheduleTriggerUnRegister returns early.
     */
    private var floatDraggableViewManager: FloatDraggableViewManager? = null
    private var tabSize: Int = 0

    /**
     * Created on the first call to handleMeldeBexIcon and reused after that, so a retried tab load
     * does not create a second live-stream float.
     */
    private var mMeldeBexDraggableViewManager: CommonMeldeBexDraggableViewManager? = null
    override fun onPageStatistics() {}

    /**
     * Created lazily from the shared request factory on first use; fetchTabs calls its suspending
     * tab query.
     */
    private val categoryTask: NewCategory2Service by lazy {
        RequestFactoryHolder.getInstance().getFactory().create(NewCategory2Service::class.java)
    }
    /**
     * Holds the last value the hint LiveData emitted; it starts as an empty KeywordVO and can
     * become null, and the click handler treats both cases as having no keyword.
     */
    private var currentSearchKeyword: KeywordVO? = KeywordVO()

    /**
     * Order matters here: the content view is set before initTopBar touches the navigation views,
     * and dataModel is assigned before setSearchKeyword writes categoryId. A missing categoryL1Id
     * extra becomes 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNew2CategoryBinding.inflate(layoutInflater)
        // Inflated on its own because initTopBar places its root in the navigation bar as the
        // title view.
        val searchBinding = ItemNew2CategorySearchEntranceBinding.inflate(layoutInflater)
        setRealContentView(binding.root)
        dataModel = ViewModelProvider(this).get(NewCategory2DataModel::class.java)
        val categoryL1Id = IntentUtils.getLongExtra(intent, "categoryL1Id", 0L)
        initTopBar(searchBinding)
        setSearchKeyword(categoryL1Id, searchBinding)
        //mask
        binding.new2RightMask.setOnClickListener {
            // Opens the category tab route and sets the shared compose flags to visible with time
            // 0, then tracks the click with the category id.
            SchemeRouter.open(activity, "talnolor://categorytab")
            ComposeFlags.INSTANCE.setVisible(true)
            ComposeFlags.INSTANCE.setTimeMillis(0L)
            EventTracker.getInstance().trackAsyncWithParams("click_category2_tab_tofenleiye", "category2", mapOf("categoryId" to categoryL1Id))
        }
        // Started last, so the search observer and mask listener already exist when the tabs
        // arrive.
        fetchTabs(categoryL1Id)
    }

    override fun onDestroy() {
        super.onDestroy()
        scheduleTriggerUnRegister()
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the screen returns to the foreground; the observer in setSearchKeyword
        // then updates the hint text.
        dataModel.fetchKeyword()
    }


    private fun handleFloatIcon() {
        // Shows the float only when the manager reports page 90 on and not enabled and no float
        // exists yet; the alpha observer below is registered either way.
        if (FloatIconManager.getInstance().isOnPage(90) && !FloatIconManager.getInstance().isPageEnabled(90) && null == floatDraggableViewManager) {
            floatDraggableViewManager = FloatDraggableViewManager(this@NewCategory2Activity, rootView)
            floatDraggableViewManager?.showFloat(90)
        }
        dataModel.innerContentScrolling.observe(this) {
            if (null == floatDraggableViewManager) {
                return@observe
            }
            floatDraggableViewManager?.setFloatAlpha(it)
        }
    }

    /**
     * 展示直播浮标：类目专享的直播
     */
    private fun handleMeldeBexIcon(categoryL1Id: Long) {
        if (mMeldeBexDraggableViewManager == null) {
            mMeldeBexDraggableViewManager = CommonMeldeBexDraggableViewManager(this, rootView)
        }
        // Errors are ignored. On success, only a CategoryLiveVO payload passes its live info and
        // the statistics listener to the manager.
        CategoryLiveRequest(categoryL1Id).query(object : HttpCallback {
            override fun onHttpSuccessResponse(code: Int, message: String?, data: Any?) {
                if (data is CategoryLiveVO) {
                    mMeldeBexDraggableViewManager?.setLiveInfo(data.liveInfo)
                    mMeldeBexDraggableViewManager?.setStatisticsListener(object : CommonMeldeBexDraggableViewManager.StatisticsListener {
                        override fun viewStatistics() {
                            // Reads liveInfo when the event fires, so a null liveInfo is tracked
                            // with a null id.
                            val liveInfo = data.liveInfo
                            EventTracker.getInstance().trackWithParams("show_category2_meldebex", "category2", mapOf("id" to liveInfo?.liveId))
                        }

                        override fun clickStatistics() {
                            val liveInfo = data.liveInfo
                            EventTracker.getInstance().trackAsyncWithParams("click_category2_meldebex", "category2", mapOf("id" to liveInfo?.liveId))
                        }
                    })
                }
            }

            override fun onHttpErrorResponse(code: Int, message: String?, errorCode: Int, errorMessage: String?) {}
        })
    }

    private fun initTopBar(binding: ItemNew2CategorySearchEntranceBinding) {
        val navigationBarView = this@NewCategory2Activity.navigationBarView
        // Paints the bar gray_f8, the same color setStatusBar gives the status bar, so the two
        // blend.
        ImageLoader2.with(activity)
                .color(R.color.gray_f8)
                .into(navigationBackground)
        setNavigationBackIcon(R.mipmap.nav_back_gray_ic)
        navigationBarView.rightView.visibility = View.GONE
        navigationBarView.sepLine.visibility = View.GONE
        val centerViewContainer = navigationBarView.centerViewContainer
        val params = centerViewContainer.layoutParams as RelativeLayout.LayoutParams
        // Sets the left margin to 10dp and the right margin to 15dp, and keeps the existing top
        // and bottom margins.
        params.setMargins(ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp), params.topMargin,
                ResourceUtil.getDimensionPixelSize2(R.dimen.size_15dp), params.bottomMargin)
        centerViewContainer.layoutParams = params
        // The search entry spans the full container width at a fixed 32dp height, centered.
        val centerParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtil.getDimensionPixelSize2(R.dimen.size_32dp))
        centerParams.gravity = Gravity.CENTER
        navigationBarView.setTitleView(binding.root, centerParams)
    }


    private fun scheduleTriggerUnRegister() {
        // Returns early when no float was ever shown, for example after a failed tab load.
        floatDraggableViewManager ?: return
        floatDraggableViewManager?.stopCountDown()
    }

    public override fun setStatusBar() {
        StatusBarUtil.setStatusBarColor(window, ResourceUtil.getColor2(R.color.gray_f8), true, 0)
    }

    private fun setSearchKeyword(categoryL1Id: Long, binding: ItemNew2CategorySearchEntranceBinding) {
        dataModel.categoryId = categoryL1Id
        val data = dataModel.searchHintViewModel.keywordLiveData
        // The text becomes vo.keyword when vo and its keyword are both non-null; otherwise it is
        // the default hint. For example, a null vo shows the hint and also sets
        // currentSearchKeyword to null.
        data.observe(this, { vo ->
            currentSearchKeyword = vo
            if (vo != null) {
                binding.new2SearchView.text = ResourceUtil.getString2(R.string.sa_default_hint)
            }
            if (vo != null) {
                if (vo.keyword != null) {
                    binding.new2SearchView.text = vo.keyword
                } else {
                    binding.new2SearchView.text = ResourceUtil.getString2(R.string.sa_default_hint)
                }
            } else {
                binding.new2SearchView.text = ResourceUtil.getString2(R.string.sa_default_hint)
            }
        })
        binding.new2SearchView.setOnClickListener {
            // A null or empty keyword opens search with an empty string; otherwise the whole
            // KeywordVO is sent as JSON.
            if (currentSearchKeyword?.keyword.isNullOrEmpty()) {
                SearchActivity.start(activity, "", 2, false, "")
            } else {
                SearchActivity.start(activity, "", 2, false, JsonUtil.toJsonString(currentSearchKeyword, true))
            }
            EventTracker.getInstance().trackAsyncWithParams("click_category2_search", "category2", mapOf("categoryId" to categoryL1Id))
        }
    }

    private fun handleHttpError(msg: String?, errCode: Int, retry: (() -> Unit)?) {
        // The error view's click invokes retry only when a retry was given.
        ErrorHandler.showErrorView(this, errCode, msg, true,
                View.OnClickListener { retry?.invoke() }, 0, 0)
    }

    private fun fetchTabs(categoryL1Id: Long) {
        // Runs on lifecycleScope, so the request is cancelled when the activity is destroyed. The
        // loading dialog is dismissed on the success path and on HttpErrorException.
        lifecycleScope.launch {
            LoadingDialogHelper.show(activity, true)
            try {
                // Sends the category id as l1CategoryId and NEW_CATE_SOURCE as source.
                val vo = categoryTask.queryCateTabList(HashMap<String, Any>().apply {
                    put("l1CategoryId", categoryL1Id)
                    put("source", NEW_CATE_SOURCE)
                })
                LoadingDialogHelper.dismiss(activity)
                // Setting a new adapter replaces any earlier one; the tab styling and icons depend
                // on it existing.
                binding.new2CategoryVp.adapter = NewCategory2PageAdapter(supportFragmentManager, vo)
                setSlidingTabTextStyle()
                binding.new2RightMask.visibility = View.VISIBLE
                val adapter = (binding.new2CategoryVp.adapter as NewCategory2PageAdapter)
                adapter.notifyDataSetChanged()
                handleFloatIcon()
                //处理直播悬浮icon
                handleMeldeBexIcon(categoryL1Id)
            } catch (e: HttpErrorException) {
                LoadingDialogHelper.dismiss(activity)
                // Retry reruns the whole load in a new coroutine with the same category id.
                handleHttpError(e.errorMsg, e.code) { fetchTabs(categoryL1Id) }
            }
        }
    }

    private fun setSlidingTabTextStyle() {
        // Waits 10ms so the sliding tab has built its views for the new adapter, then styles tab 0
        // as selected (16dp, yx_red, bold), since onPageSelected does not fire for the initial
        // page.
        binding.new2CategoryVp.postDelayed({
            binding.new2CategoryVp.slidingTab.getTabView(0)?.let {
                it.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize2(R.dimen.size_16dp).toFloat())
                it.title.setTextColor(ResourceUtil.getColor2(R.color.yx_red))
                it.title.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
        }, 10L)
        binding.new2CategoryVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // From index 4 onward the sliding tab gets 30dp of right padding. For example,
                // position 4 gives 30dp and position 2 gives 0.
                if (position > 3) {
                    binding.new2CategoryVp.slidingTab.setPadding(0, 0, ResourceUtil.getDimensionPixelSize2(R.dimen.size_30dp), 0)
                } else {
                    binding.new2CategoryVp.slidingTab.setPadding(0, 0, 0, 0)
                }
                // Passes the selected position with the 16dp/14dp sizes and the yx_red/gray_33
                // colors to the sliding tab.
                binding.new2CategoryVp.slidingTab.setTabViewTextSizeAndColor(position, R.dimen.size_16dp, R.dimen.size_14dp, R.color.yx_red, R.color.gray_33)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }


    companion object {
        /**
         * Used by the HTRouter annotation on this activity; NEW_CATE_SOURCE is the source value in
         * the tab request.
         */
        const val ROUTER_URL = "talnolor://categorylist2"

        const val ROUTER_HOST = "categorylist2"

        const val NEW_CATE_SOURCE = 3
    }
}
