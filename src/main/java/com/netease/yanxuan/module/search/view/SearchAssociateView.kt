/*
 * Shows keyword suggestions in a RecyclerView. It observes the presenter's result for the
 * activity's lifecycle, and on each emission it replaces the adapter's whole item list, reports
 * the shown keywords with the concept value, and refreshes the list. Items are built from the
 * keywords by one DefaultAssociateItemFactory and rendered through the adapter config given in the
 * constructor.
 */
package com.netease.yanxuan.module.search.view

import registry.ResultAdapterConfig
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.netease.yanxuan.R
import com.netease.yanxuan.common.talnolor.view.SimpleRegistryAdapter
import com.netease.yanxuan.module.search.activity.SearchActivity
import app.search2.SearchSuggestPresenter
import app.search.track.SearchTracker
import search.view.BaseSearchView
import app.track.TrackEvents

@StabilityInferred(parameters = 0)
class SearchAssociateView(activity: SearchActivity, presenter: SearchSuggestPresenter, adapterDelegate: ResultAdapterConfig<AssociateItemFactory.AssociateItem>, concept: Int) : BaseSearchView<SearchSuggestPresenter>(activity) {


    init {
        this@SearchAssociateView.data = presenter
        val adapter = SimpleRegistryAdapter(adapterDelegate)
        findView<RecyclerView>(R.id.search_associate_rv).adapter = adapter
        val factory = DefaultAssociateItemFactory()
        presenter.result.observe(activity) {
            // A null result or null keywords gives an empty list, and null keywords are dropped,
            // so items is never null.
            adapter.items = it?.keywords?.asSequence()?.filterNotNull()?.map(factory::createItem)?.toList()
                ?: listOf()
            SearchTracker.showSearchKeywords(it, concept)
            // The whole list is swapped, so a full refresh is needed rather than per-item change
            // calls.
            adapter.notifyDataSetChanged()
        }
    }

    override fun trackExposure() {
        TrackEvents.viewSearchKeyword(1)
    }

    override fun getLayoutId(): Int {
        return R.layout.view_search_associate
    }

    override fun getSectionType(): Int = 2

}
