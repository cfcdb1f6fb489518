/*
 * Builds a category page with three views of the same top-level categories: a horizontal top tab
 * row, an overlay grid that slides down over the page, and a vertical pager of second-level
 * content driven by a vertical sliding tab strip. The presenter receives every click and
 * page-change event, loads second-level data and binds the pager adapter, while the fragment holds
 * the views and the selected index. initViews must run before setCategoryList, selectCategory or
 * shiftPage, because they use its lateinit views. The overlay and its shadow open and close with
 * 400 ms slide-and-fade animator sets.
 */
package com.netease.yanxuan.module.category.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.netease.yanxuan.R
import com.netease.yanxuan.common.view.viewpagerforslider.VerticalSlidingTabLayout
import com.netease.yanxuan.common.view.viewpagerforslider.VerticalViewPager
import com.netease.talnolor.httptask.category.CategoryL1SimpleVO
import com.netease.yanxuan.module.category.view.CategoryTabExpandLayout
import com.netease.yanxuan.module.category.view.CategoryTabLayoutV2
import com.netease.yanxuan.module.home.view.SearchHintView
import com.netease.yanxuan.module.skin.activity.SkinActionBarFragment
import app.util.ResourceUtil
import festival.IconEntranceManager
import festival.IconHost
import compose.state.Countable

class NewHomeCategoryFragment : SkinActionBarFragment<NewHomeCategoryFragmentPresenter>(), IconHost, Countable {
    private var searchHintView: SearchHintView? = null
    private var searchIconView: View? = null
    private lateinit var mExpandTabLayout: CategoryTabExpandLayout
    private lateinit var mCategoryTabLayout: CategoryTabLayoutV2
    private lateinit var mShadow: View
    private lateinit var mExpandButton: LinearLayout
    private lateinit var mVvpCategoryL2: VerticalViewPager

    val categoryPager: VerticalViewPager
        get() = mVvpCategoryL2

    val currentItemPosition: Int
        get() = mVvpCategoryL2.currentItem

    private lateinit var mVerticalSlidingTabLayout: VerticalSlidingTabLayout
    var selectedIndex = 0
        private set
    /**
     * Passed to setOffscreenPageLimit, so the pager keeps one page on each side of the current
     * one.
     */
    private val offscreenPageLimit = 1

    /**
     * Does nothing until initViews has found the hint view. With recovery true, a null or empty
     * hint becomes the default string. With recovery false, an empty hint stays empty and the icon
     * goes INVISIBLE, which keeps its layout space.
     */
    fun setSearchHint(searchHint: String?, recovery: Boolean) {
        if (searchHintView != null) {
            var searchHint: String? = searchHint
            if (recovery && TextUtils.isEmpty(searchHint)) {
                searchHint = ResourceUtil.getString(R.string.sa_default_hint)
            }
            searchHintView!!.text = searchHint
            searchIconView!!.visibility =
                if (TextUtils.isEmpty(searchHint)) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * Only the animated path collapses the overlay; setCategoryList passes false for the first
     * selection. The L2 load is requested for pojo before selectedIndex and the top tab highlight
     * change to index.
     */
    fun selectCategory(pojo: CategoryL1SimpleVO, index: Int, bAnimation: Boolean = true) {
        if (bAnimation) {
            collapseTabLayout()
        }
        presenter.loadL2CatData(pojo)
        selectedIndex = index
        mCategoryTabLayout.setSelected(selectedIndex)
    }

    override fun shouldShowTitleBar() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root view is built once and reused when the view is recreated. It must be detached
        // from its old parent first, because adding a view that already has a parent throws
        // IllegalStateException.
        if (rootView == null) {
            super.onCreateView(inflater, container, savedInstanceState)
            setContentLayout(R.layout.fragment_new_category)
            initViews(inflater)
        } else {
            if (rootView.parent != null) {
                (rootView.parent as ViewGroup).removeView(rootView)
            }
        }
        return rootView
    }

    override fun getFestivalPageUrl() = pageUrl

    /**
     * Festival icons are placed directly into the fragment's root view.
     */
    override fun getIconContainer(): ViewGroup {
        return rootView
    }

    /**
     * Paired with onResume, so this fragment is registered as an icon holder only while resumed.
     */
    override fun onPause() {
        super.onPause()
        IconEntranceManager.getInstance().removeIconHolder(this)
    }

    override fun onResume() {
        super.onResume()
        IconEntranceManager.getInstance().addIconHolder(this)
    }

    override fun onStart() {
        super.onStart()
    }

    fun collapseTabLayout() {
        // Height is read at call time. With a height of 600 the overlay slides from 0 to -600,
        // fully above its own top edge.
        val height = mExpandTabLayout.height.toFloat()
        val categoryTabAnimation = ObjectAnimator.ofFloat(mExpandTabLayout, "translationY", 0f, -height)
        categoryTabAnimation.duration = 400
        categoryTabAnimation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {

            }

            // Views are hidden only after the slide ends, so GONE does not cut the animation
            // short. The alpha stays at 0.8 until expandTabLayout raises it again.
            override fun onAnimationEnd(animator: Animator) {
                mExpandTabLayout.visibility = View.GONE
                mShadow.visibility = View.GONE
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }
        })
        val alphaAnimation = ObjectAnimator.ofFloat(mExpandTabLayout, "alpha", 1.0f, 0.8f)
        alphaAnimation.duration = 400
        val shadowAlphaAnimation = ObjectAnimator.ofFloat(mShadow, "alpha", 1.0f, 0.8f)
        shadowAlphaAnimation.duration = 400

        val animation = AnimatorSet()
        animation.playTogether(categoryTabAnimation, alphaAnimation, shadowAlphaAnimation)
        animation.start()
    }

    fun expandTabLayout(categories: List<CategoryL1SimpleVO>) {
        // The grid is refilled with the current selectedIndex before it opens. A tap routes to
        // selectCategory with animation, which collapses the grid again.
        mExpandTabLayout.setCategories(categories, selectedIndex) { item, position ->
            selectCategory(item, position)
        }
        // If the overlay has never been laid out, its height is 0, so no slide is visible and only
        // the fade runs.
        val h = mExpandTabLayout.height.toFloat()
        val categoryTabAnimation = ObjectAnimator.ofFloat(mExpandTabLayout, "translationY", -h, 0f)
        categoryTabAnimation.duration = 400
        categoryTabAnimation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                // Made visible at the start so the slide from -h is seen. The collapse only hides
                // the views at its end.
                mExpandTabLayout.visibility = View.VISIBLE
                mShadow.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animator: Animator) {

            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }
        })
        val alphaAnimation = ObjectAnimator.ofFloat(mExpandTabLayout, "alpha", 0.8f, 1.0f)
        alphaAnimation.duration = 400
        val shadowAlphaAnimation = ObjectAnimator.ofFloat(mShadow, "alpha", 0.8f, 1.0f)
        shadowAlphaAnimation.duration = 400

        val animation = AnimatorSet()
        animation.playTogether(categoryTabAnimation, alphaAnimation, shadowAlphaAnimation)
        animation.start()
    }

    fun initViews(inflater: LayoutInflater) {
        // Inflated with no parent, so addView below supplies MATCH_PARENT sizes explicitly.
        val navigationBarLayout = inflater.inflate(R.layout.view_category_navigationbar, null)
        if (navigationBarLayout != null) {
            val navSepLine = navigationBarLayout.findViewById<View>(R.id.nav_sep_line)
            navSepLine.visibility = View.GONE
            // Clears the container so each call leaves exactly this bar in it.
            navigationBarContainer.removeAllViews()
            navigationBarContainer.addView(
                navigationBarLayout,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            searchHintView = navigationBarLayout.findViewById(R.id.tv_category_search)
            searchIconView = navigationBarLayout.findViewById(R.id.iv_category_search_icon)
            val searchLayout = navigationBarLayout.findViewById<View>(R.id.ll_category_search)
            // One presenter instance handles the search, expand, shadow, foot and tab clicks; it
            // must tell them apart by view.
            searchLayout.setOnClickListener(presenter)
        }

        mCategoryTabLayout = rootView.findViewById(R.id.category_top_tab)
        mExpandButton = rootView.findViewById(R.id.category_expand_button)
        mExpandButton.setOnClickListener(presenter)
        mExpandTabLayout = rootView.findViewById(R.id.category_tab_expand_layout)
        mShadow = rootView.findViewById(R.id.shadow_view)
        mShadow.setOnClickListener(presenter)

        val footButton = rootView.findViewById<FrameLayout>(R.id.foot_button)
        footButton.setOnClickListener(presenter)

        mVerticalSlidingTabLayout = rootView.findViewById(R.id.category_l1_sliding_tab)
        mVvpCategoryL2 = rootView.findViewById(R.id.category_l1_pager)
        // Swiping is off, so the page changes only through the tab strip or shiftPage.
        mVvpCategoryL2.setPagingEnabled(false)
        mVerticalSlidingTabLayout.setViewPager(mVvpCategoryL2)
        mVerticalSlidingTabLayout.setTabIsSmoothScroll(false)
        mVerticalSlidingTabLayout.setTabPadding(
            ResourceUtil.getDimensionPixelSize(R.dimen.size_4dp), 0, ResourceUtil.getDimensionPixelSize(
                R.dimen.size_4dp
            ), 0
        )
        mVerticalSlidingTabLayout.setTabOnClickListener(presenter)
        mVvpCategoryL2.setPagingEnabled(false)
        mVvpCategoryL2.setOffscreenPageLimit(offscreenPageLimit)
        mVvpCategoryL2.addOnPageChangeListener(presenter)

        // Called last, after the tab strip and page listener are attached to the pager.
        presenter.bindAdapter(mVvpCategoryL2, mVerticalSlidingTabLayout)
    }

    /**
     * index must lie within categories or the list access throws. The expand button appears only
     * once a list has been set.
     */
    fun setCategoryList(categories: List<CategoryL1SimpleVO>, index: Int) {
        mCategoryTabLayout.setCategories(categories) { item, position ->
            selectCategory(item, position)
        }
        mExpandButton.visibility = View.VISIBLE
        selectCategory(categories[index], index, false)
    }

    override fun initPresenter() {
        presenter = NewHomeCategoryFragmentPresenter(this)
    }

    /**
     * Requires an adapter; throws if none is bound. With count 5 and current page 3, offset +4
     * gives 7, clamped to 4. Offset -5 gives -2, clamped to 0.
     */
    fun shiftPage(offset: Int, smoothScroll: Boolean) {
        val adapter = mVvpCategoryL2.adapter!!
        // Clamp the target page to the adapter's range
        var nextItem = mVvpCategoryL2.currentItem + offset
        if (nextItem >= adapter.count) {
            nextItem = adapter.count - 1
        } else if (nextItem < 0) {
            nextItem = 0
        }
        mVvpCategoryL2.setCurrentItem(nextItem, smoothScroll)
    }

    val selectedIndexAfterRefresh: Int
        get() = selectedIndex

    /**
     * Throws if read before initViews has found the hint view.
     */
    val searchHintText: String
        get() = searchHintView!!.text.toString()

    /**
     * Same pager as categoryPager, exposed as its ViewPager base type.
     */
    val categoryPagerAfterInflate: ViewPager
        get() = mVvpCategoryL2

    override fun getPageUrl() = "talnolor://categorytab"

    /**
     * Value reported through getCount for Countable. It is 0 until setPosition is called.
     */
    private var position: Int = 0
    override fun getCount() = position

    fun setPosition(position: Int) {
        this.position = position
    }
}
