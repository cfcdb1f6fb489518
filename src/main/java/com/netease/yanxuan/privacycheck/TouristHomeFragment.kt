/*
 * Shows a tourist home list whose root view is reused across view recreation; onCreateView binds
 * it once, then onViewCreated wires the list to the presenter from initPresenter and starts
 * loading.
 */
package com.netease.yanxuan.privacycheck

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.FragmentTouristHomeListBinding
import com.netease.yanxuan.module.base.activity.BaseBlankFragment

class TouristHomeFragment : BaseBlankFragment<TouristHomePresenter>() {

    lateinit var binding: FragmentTouristHomeListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view: View? = rootView
        // When a root view already exists, it is detached from its old parent, because Android
        // refuses to attach a view that still has one.
        if (view == null) {
            view = super.onCreateView(inflater, container, savedInstanceState)
            setContentLayout(R.layout.fragment_tourist_home_list)
            if (view != null) {
                binding = FragmentTouristHomeListBinding.bind(view)
            }
        } else {
            (view.parent as? ViewGroup)?.removeView(rootView)
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter gets refresh callbacks and sets up the list before loadData runs.
        binding.rvTouristList.setOnRefreshListener(presenter)
        presenter.setupTangramHelper(binding.rvTouristList)
        presenter.loadData()
    }

    override fun initPresenter() {
        presenter = TouristHomePresenter(this)
    }
}
