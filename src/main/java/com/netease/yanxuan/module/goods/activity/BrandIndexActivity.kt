/*
 * Brand index screen registered with HTRouter under the brandindex host. start packs its arguments
 * into a deep-link URL and opens it through SchemeRouter with slide-in and zoom-out animations.
 * onCreate sets the layout, title and separator, then passes the recycler view to the presenter
 * created in initPresenter. setContentViewPad and setNavBarAlpha are public hooks for changing the
 * top padding and the navigation bar's visibility.
 */
package com.netease.yanxuan.module.goods.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView
import com.netease.hearttouch.router.HTRouter
import com.netease.yanxuan.R
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity
import com.netease.talnolor.module.goods.presenter.BrandIndexPresenter
import app.network.DeepLinks
import router.SchemeRouter
import java.util.HashMap

@HTRouter(url = [BrandIndexActivity.ROUTER_URL])
class BrandIndexActivity : BaseActionBarActivity<BrandIndexPresenter>() {

    companion object {
        const val ROUTER_HOST = "brandindex"
        const val ROUTER_URL = "talnolor://$ROUTER_HOST"


        @JvmStatic
        fun start(activity: Activity) {
            // Opens with defaults: zero item and brand IDs, an empty merchantId, type 0 and
            // version -1.
            start(activity, 0L, 0L, "", 0, -1)
        }

        @JvmStatic
        fun start(activity: Activity?, itemId: Long, brandId: Long, merchantId: String, type: Int, version: Int) {
            val params = HashMap<String, String>()
            params["itemID"] = itemId.toString()
            params["brandId"] = brandId.toString()
            params["merchantId"] = merchantId
            params["type"] = type.toString()
            params["type"] = type.toString()
            params["version"] = version.toString()
            SchemeRouter.from(DeepLinks.buildUrl(ROUTER_HOST, params))
                    .with(activity)
                    .enterAnim(R.anim.activity_slide_right_in)
                    .exitAnim(R.anim.activity_zoom_out)
                    .build()
                    .start()
        }
    }

    private lateinit var mRv: HTRefreshRecyclerView

    /**
     * mRv must be looked up before presenter.initView receives it, and initParam is called first;
     * presenter must already have been set by initPresenter.
     */
    private fun initContentView() {
        mRv = findViewById(R.id.proxy_brand_rv)
        presenter.initParam()
        presenter.initView(this.mRv)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setRealContentView(R.layout.activity_proxy_brand)
        setTitle("品牌")
        setSepLineVisible(false)
        initContentView()
    }

    /**
     * Only the top padding changes; the left, right and bottom padding are kept.
     */
    fun setContentViewPad(height: Int) {
        contentView.setPadding(
                contentView.paddingLeft,
                height,
                contentView.paddingRight,
                contentView.paddingBottom
        )
    }

    /**
     * Only an exact 0.0 hides the container with GONE, so it takes no layout space; any other
     * value, such as 0.4, shows it and sets the bar's alpha to 0.4f.
     */
    fun setNavBarAlpha(alpha: Double) {
        if (alpha == 0.0) {
            navigationBarContainer.visibility = View.GONE
        } else {
            navigationBarContainer.visibility = View.VISIBLE
        }
        navigationBar.alpha = alpha.toFloat()
    }

    override fun initPresenter() {
        presenter = BrandIndexPresenter(this)
    }
}
