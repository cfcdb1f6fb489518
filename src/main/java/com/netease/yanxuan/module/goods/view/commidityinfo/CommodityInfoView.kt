/*
 * Hosts a Compose tree inside a classic Android view and renders CommodityInfo from a DataModel,
 * which must be assigned before the view is first composed. The content reads the detail and the
 * selected SKU from the model. It also passes remembered lambdas that send actions, reloads and
 * comment-offset updates back to that same model.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.AbstractComposeView
import com.netease.talnolor.compose.YxTheme
import com.netease.talnolor.httptask.goods.PurchaseVO
import com.netease.yanxuan.module.goods.model.DataModel

class CommodityInfoView(
    context: Context, attrs: AttributeSet?
) : AbstractComposeView(context, attrs) {
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, so callers set
     * it before the view composes.
     */
    lateinit var dataModel: DataModel

    @Composable
    override fun Content() {
        YxTheme {
            // Read once so the remembered callbacks are keyed on the current model
            val dataModel = dataModel
            val detailModel = dataModel.detailModel
            val selectSku = dataModel.selectSku
            // A provider rather than a value, so CommodityInfo reads the current extra services
            // each time it invokes it.
            val extraServicesProvider = remember(dataModel) { { dataModel.extraServices } }
            CommodityInfo(
                detailModel, selectSku,
                extraServicesProvider,
                remember(dataModel) { { action: DataModel.Action -> dataModel.addAction(action) } },
                remember(dataModel) {
                    { purchaseVO: PurchaseVO? ->
                        if (purchaseVO != null) {
                            // A non-null purchase reloads with its purchase type; null falls back
                            // to the default reload.
                            dataModel.reloadGoodsDetailData(purchaseVO.purchaseType)
                        } else {
                            dataModel.reloadGoodsDetailData()
                        }
                    }
                }, dataModel,
                remember(dataModel) {
                    { top: Float ->
                        dataModel.commentsTop = top
                    }
                }
            )
        }
    }
}
