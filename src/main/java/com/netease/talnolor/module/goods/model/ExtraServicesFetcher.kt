/*
 * Loads the extra-service options for the SKU currently in view and exposes them as Compose state.
 * The first read of extraServices starts a coroutine on the main dispatcher. That coroutine
 * watches the detail model and the selected SKU through snapshotFlow, picks an SKU id, and fetches
 * services for it. mapLatest drops a fetch that a newer selection supersedes. Each fetched list is
 * written to the state, stored on the SKU and posted to the data model, and destroy cancels the
 * scope to stop collection.
 */
package com.netease.talnolor.module.goods.model

import app.account.UserSession
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import com.netease.talnolor.http.await
import com.netease.yanxuan.httptask.goods.SkuVO
import com.netease.yanxuan.module.goods.view.commidityinfo.ArrivalBarWrapper
import com.netease.yanxuan.module.goods.view.commidityinfo.arrivaltime.ArrivalRequestVO
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.CartExtraServiceVO
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.ExtraServiceItemVO
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.SkuExtraServiceVO
import app.arrival.ArrivalInfoRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import com.netease.yanxuan.module.goods.model.DataModel

class ExtraServicesFetcher(
    private val dataModel: DataModel,
    private val initialExtraServices: CartExtraServiceVO?
) {
    private val _extraServices: MutableState<List<ExtraServiceItemVO>> = mutableStateOf(listOf())
    private var job: Job? = null
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Makes the restore of cart selections run on only the first fetch that succeeds.
     */
    private var initialServicesProcessed = false

    val extraServices: List<ExtraServiceItemVO>
        get() {
            // Only the first read starts collection. Later reads return the current state, which
            // stays an empty list until a fetch completes.
            if (job == null) {
                collect()
            }
            return _extraServices.value
        }

    private fun collect() {
        job = coroutineScope.launch {
            snapshotFlow {
                val spu = dataModel.detailModel
                val sku = dataModel.selectSku
                // A selected SKU supplies its own id only when its extraServiceFlag is nonzero. An
                // unflagged selected SKU gives null even if the SPU is flagged, because the SPU
                // case is never reached. With no selection, the SPU's primarySkuId is used when
                // the SPU flag is nonzero.
                val skuId = when {
                    sku != null ->
                        sku.id.takeIf { sku.extraServiceFlag != 0 }

                    spu != null && spu.extraServiceFlag != 0 ->
                        spu.primarySkuId

                    else -> null
                }
                sku to skuId
            }.mapLatest { (sku, skuId) ->
                if (skuId == null) return@mapLatest listOf()
                fetchServices(sku, skuId)
            }.collect {
                _extraServices.value = it
            }
        }
    }

    /**
     * Requests services using the last stored location and address id. Any exception returns an
     * empty list and skips the SKU and data-model updates.
     */
    private suspend fun fetchServices(sku: SkuVO?, skuId: Long): List<ExtraServiceItemVO> {
        try {
            val localAddressVO = ArrivalBarWrapper.loadLastLocation()
            val arrivalInfo = localAddressVO?.let { ArrivalRequestVO(it) }
            val request = ArrivalInfoRequest(skuId, UserSession.getLastAddressId(), arrivalInfo).await<SkuExtraServiceVO>()
            val extraServices = request?.extraServiceItems ?: listOf()

            // 负责回显
            initialExtraServices?.let { cartServices ->
                if (!initialServicesProcessed) {
                    // Marks the matching option of each service as locally selected for every
                    // saved cart detail. If several details match one service, the last one wins.
                    cartServices.serviceDetails.orEmpty().forEach { detail ->
                        extraServices.forEach { service ->
                            service.extraServiceSkuVOs.forEach { serviceSku ->
                                if (serviceSku.extraServiceSkuId == detail.extraServiceSkuId) {
                                    service.localSelectExtraServiceSkuVO = serviceSku
                                }
                            }
                        }
                    }
                    // Set even when no detail matched, so a later fetch for another SKU never
                    // restores cart selections.
                    initialServicesProcessed = true
                }
            }
            sku?.localExtraServiceItemVOS = extraServices

            // Posts the same list to the data model as action 22, alongside the state update in
            // collect.
            DataModel.Action(22).also {
                it.data = extraServices
                dataModel.addAction(it)
            }
            return extraServices
        } catch (e: java.lang.Exception) {
            return listOf()
        }
    }

    fun destroy() {
        coroutineScope.cancel()
    }
}
