/*
 * Fragment showing one consult list whose kind is the integer given to newInstance. It creates its
 * presenter in initPresenter and reuses its root view across view recreation. In onViewCreated it
 * sets a vertical list, lets the presenter attach its adapter, sets the empty view for the
 * presenter's type, then asks the presenter to load data.
 */
package com.netease.yanxuan.common.talnolor.util.yunshangfu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.FragmentYsfConsultListBinding
import com.netease.yanxuan.module.base.activity.BaseBlankFragment
import app.util3.ResourceUtil

class YsfConsultListFragment : BaseBlankFragment<YsfConsultListDialogPresenter>() {

    companion object {

        /**
         * Stores the type under "type_id" in the arguments Bundle, which the fragment keeps across
         * recreation.
         */
        @JvmStatic
        fun newInstance(type: Int): YsfConsultListFragment {
            val yqConsultListFragment = YsfConsultListFragment()
            val args = Bundle()
            args.putInt("type_id", type)
            yqConsultListFragment.arguments = args
            return yqConsultListFragment
        }

    }

    var binding: FragmentYsfConsultListBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBarDisabled = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A root view kept from an earlier creation is detached from its old parent before being
        // returned again, since a view can have only one parent. Otherwise the base layout is
        // built, the content layout is set, and the binding is bound to the new root.
        if (rootView != null && rootView.parent != null) {
            val parent: ViewGroup = rootView.parent as ViewGroup
            parent.removeView(rootView)
        } else {
            val root = super.onCreateView(inflater, container, savedInstanceState)
            setContentLayout(R.layout.fragment_ysf_consult_list)
            root?.let {
                binding = FragmentYsfConsultListBinding.bind(it)
            }
        }
        rootView.setFitsSystemWindows(false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager is set before the presenter attaches its adapter; if binding is null,
        // no list is set up.
        binding?.rvConsultList?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            presenter.initRecyclerViewAdapter(this)
        }
        updateEmptyView()
        presenter.loadData()
    }

    override fun initPresenter() {
        presenter = YsfConsultListDialogPresenter(this)
    }

    fun updateEmptyView() {
        // Each type from 1 to 6 picks its own empty-state icon and text; any other value falls
        // back to the generic empty-goods message.
        when (presenter.type) {
            1 ->
                setEmptyView(R.mipmap.all_empty_order_ic, R.string.empty_order)
            2 ->
                setEmptyView(R.mipmap.refund_empty_goods_ic, R.string.qiyu_empty_goods)
            3 ->
                setEmptyView(R.mipmap.all_empty_order_ic, R.string.qiyu_empty_aftersale)
            4 ->
                setEmptyView(R.mipmap.empty_icon_footprint, R.string.qiyu_empty_viewed_goods)
            5 ->
                setEmptyView(R.mipmap.refund_empty_goods_ic, R.string.qiyu_empty_shopping_cart_goods)
            6 ->
                setEmptyView(R.mipmap.refund_empty_goods_ic, R.string.qiyu_empty_collect_goods)
            else -> setEmptyView(R.mipmap.refund_empty_goods_ic, R.string.qiyu_empty_goods)
        }
        contentView.setBackgroundColor(ResourceUtil.getColor(R.color.gray_f4))
    }
}
