/*
 * Shows the tourist home screen: a fragment container above a three-tab bar. Tapping the cart or
 * user tab highlights that tab and opens ExitTouristModeEntryActivity with 0. On return, onResume
 * moves the highlight back to home. Every highlight first calls resetTabState to clear all three
 * tabs and then colors a single tab.
 */
package com.netease.yanxuan.privacycheck

import android.os.Bundle
import android.view.View
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ActivityTouristHomeBinding
import com.netease.yanxuan.module.base.activity.BaseBlankActivity
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter
import home.ui.DebugInfoDialog

class TouristHomeActivity : BaseBlankActivity<BaseActivityPresenter<*>>(), View.OnClickListener {

    private lateinit var binding: ActivityTouristHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTouristHomeBinding.inflate(layoutInflater)
        setRealContentView(binding.root)

        // Long-pressing the home tab is handled by the listener that DebugInfoDialog.create
        // returns for this activity.
        binding.layoutHomeTab.setOnLongClickListener(DebugInfoDialog.create(this))

        binding.layoutCartTab.setOnClickListener(this)
        binding.layoutUserTab.setOnClickListener(this)

        // The home fragment is added to layout_fragment_container each time onCreate runs.
        supportFragmentManager.beginTransaction()
            .add(R.id.layout_fragment_container, TouristHomeFragment())
            .commit()
    }

    override fun initPresenter() {
    }

    /**
     * Only the cart and user tabs have this listener, so any other view id does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.layout_cart_tab -> {
                resetTabState()
                binding.ivTabCart.setImageResource(R.mipmap.all_shopping_cart_pressed_ic)
                binding.tvTabCart.setTextColor(resources.getColor(R.color.mainpage_tab_title_text_color_selected, null))
                ExitTouristModeEntryActivity.start(this, 0)
            }
            R.id.layout_user_tab -> {
                resetTabState()
                binding.ivTabUser.setImageResource(R.mipmap.mainpage_person_pressed_ic)
                binding.tvTabUser.setTextColor(resources.getColor(R.color.mainpage_tab_title_text_color_selected, null))
                ExitTouristModeEntryActivity.start(this, 0)
            }
        }
    }

    /**
     * Runs on first show and on every return, so home is highlighted again after a cart or user
     * tap has opened another screen.
     */
    override fun onResume() {
        super.onResume()

        resetTabState()

        binding.ivTabHome.setImageResource(R.mipmap.mainpage_home_pressed_ic)
        binding.tvTabHome.setTextColor(
            resources.getColor(
                R.color.mainpage_tab_title_text_color_selected, null
            )
        )
    }

    /**
     * Sets the icons and title colors of all three tabs to the normal state; each caller then
     * highlights one tab itself.
     */
    private fun resetTabState() {
        binding.ivTabHome.setImageResource(R.mipmap.mainpage_home_nor_ic)
        binding.ivTabCart.setImageResource(R.mipmap.all_shopping_cart_nor_ic)
        binding.ivTabUser.setImageResource(R.mipmap.mainpage_person_nor_ic)

        binding.tvTabHome.setTextColor(resources.getColor(R.color.mainpage_tab_title_text_color_normal, null))
        binding.tvTabCart.setTextColor(resources.getColor(R.color.mainpage_tab_title_text_color_normal, null))
        binding.tvTabUser.setTextColor(resources.getColor(R.color.mainpage_tab_title_text_color_normal, null))
    }
}
