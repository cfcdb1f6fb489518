/*
 * Loads a category tab's index and then pages through its recommendation feed, reporting each
 * result through the caller's callbacks. Two LongSparseArrays keyed by category id hold the state
 * that links the requests: item IDs from the index and the cursor string from the latest
 * recommendation page. Both are sent back with every recommendation request. loadData resets both
 * entries and fetches the first page, so loadMore for a category should follow a loadData for it.
 * Requests run in the host activity's lifecycleScope.
 */
package com.netease.talnolor.module.category.model.new2

import android.annotation.SuppressLint
import android.util.LongSparseArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.network.RequestFactoryHolder
import app.request.search.SearchInitRequest
import com.netease.retrofit.HttpErrorException
import com.netease.talnolor.httptask.category.SubCategoryDataVO
import com.netease.yanxuan.module.category.activity.NewCategory2Fragment
import com.netease.talnolor.module.category.model.CategoryDataModel
import com.netease.yanxuan.module.home.KeywordRotator
import kotlinx.coroutines.launch
import com.netease.yanxuan.module.category.model.new2.CategoryIndexV2VO
import com.netease.yanxuan.module.category.model.new2.NewCategory2Service

@SuppressLint("all")
open class NewCategory2DataModel : ViewModel() {

    var categoryId: Long = 0
    /**
     * Item IDs from the latest index response per category, sent as itemIds with every
     * recommendation request for that category.
     */
    private val itemIdDataMap = LongSparseArray<String>()
    /**
     * rcmdIdsStr from the latest recommendation page per category; an empty string is sent when
     * there is no entry.
     */
    private val rcmdIdDataMap = LongSparseArray<String>()
    val categoryDateMap = LongSparseArray<CategoryDataModel.SubCategoryData>()
    val service: NewCategory2Service = RequestFactoryHolder.getInstance().requestFactory.create(NewCategory2Service::class.java)

    private suspend fun fetchContentData(categoryId: Long, onComplete: (CategoryIndexV2VO) -> Unit, onFail: (errorCode: Int, msg: String?) -> Unit, onRcmdComplete: (SubCategoryDataVO) -> Unit, onRcmdFail: (errorCode: Int, msg: String?) -> Unit) {
        try {
            val data = service.queryCateTabIndexById(
                hashMapOf(
                    Pair("l1CategoryId", categoryId),
                    Pair("source", 3)
                )
            )
            // Stored before the recommendation request below, which reads it back as itemIds.
            itemIdDataMap.put(categoryId, data.itemIds)
            onComplete.invoke(data)

            // the recommendation failure is reported separately; a failure in its callback falls through to onFail
            try {
                // loadData removed this category's cursor before launching, so rcmdIdsStr is empty
                // here. onComplete has already run whatever this call returns.
                val rcmdData = service.queryCateTabRcmdById(
                    hashMapOf(
                        Pair("categoryId", categoryId),
                        Pair("groupId", 0),
                        Pair("lastItemId", 0),
                        Pair("itemIds", itemIdDataMap[categoryId] ?: ""),
                        Pair("rcmdIdsStr", rcmdIdDataMap[categoryId] ?: ""),
                        Pair("size", 20),
                        Pair("level", 1)
                    )
                )
                rcmdIdDataMap.put(categoryId, rcmdData.rcmdIdsStr)
                onRcmdComplete.invoke(rcmdData)
            } catch (e: HttpErrorException) {
                onRcmdFail.invoke(e.code, e.errorMsg)
            }
        } catch (e: HttpErrorException) {
            onFail.invoke(e.code, e.errorMsg)
        }

    }

    /**
     * Empties the item IDs and cached sub-category data for all categories; onCleared calls it.
     */
    fun clear() {
        itemIdDataMap.clear()
        categoryDateMap.clear()
    }

    fun loadData(target: NewCategory2Fragment, categoryId: Long, onComplete: (CategoryIndexV2VO) -> Unit, onFail: (errorCode: Int, msg: String?) -> Unit, onRcmdComplete: (SubCategoryDataVO) -> Unit, onRcmdFail: (errorCode: Int, msg: String?) -> Unit) {
        // Dropping both entries makes a reload start the feed over: after paging category 5,
        // reloading it sends rcmdIdsStr as an empty string.
        itemIdDataMap.remove(categoryId)
        rcmdIdDataMap.remove(categoryId)
        // When the fragment has no activity, nothing is launched and no callback fires.
        target.activity?.lifecycleScope?.launch {
            target.showLoading()
            fetchContentData(categoryId, onComplete, onFail, onRcmdComplete, onRcmdFail)
        }
    }

    /**
     * Each successful page replaces the stored cursor, so repeated calls move the feed forward.
     */
    fun loadMore(target: NewCategory2Fragment, categoryId: Long, onRcmdComplete: (SubCategoryDataVO) -> Unit, onRcmdFail: (errorCode: Int, msg: String?) -> Unit) {
        target.activity?.lifecycleScope?.launch {
            try {
                val data = service.queryCateTabRcmdById(
                    hashMapOf(
                        Pair("categoryId", categoryId),
                        Pair("groupId", 0),
                        Pair("lastItemId", 0),
                        Pair("itemIds", itemIdDataMap[categoryId] ?: ""),
                        Pair("rcmdIdsStr", rcmdIdDataMap[categoryId] ?: ""),
                        Pair("size", 20),
                        Pair("level", 1)
                    )
                )
                rcmdIdDataMap.put(categoryId, data.rcmdIdsStr)
                onRcmdComplete.invoke(data)
                // hideLoading runs on both paths, after onRcmdComplete on success but before
                // onRcmdFail on failure.
                target.hideLoading()
            } catch (e: HttpErrorException) {
                target.hideLoading()
                onRcmdFail.invoke(e.code, e.errorMsg)
            }
        }
    }

    public override fun onCleared() {
        super.onCleared()
        clear()
    }

    /**
     * Built on first access. The lambda reads categoryId each time it is invoked, not when the
     * rotator is created.
     */
    val searchHintViewModel: KeywordRotator by lazy {
        KeywordRotator {
            SearchInitRequest.ofCategoryWord(this.categoryId)
        }
    }

    /**
     * The first call also creates searchHintViewModel.
     */
    fun fetchKeyword() {
        searchHintViewModel.loadKeywords()
    }

    val innerContentScrolling = MutableLiveData<Boolean>()
}
