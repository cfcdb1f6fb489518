package com.netease.yanxuan.privacycheck

import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLifecycleOwner
import backpress.BackPressInterceptHost
import backpress.OnBackPressedInterceptor
import com.netease.hearttouch.router.HTRouter
import com.netease.yanxuan.compose.YxTheme
import com.netease.yanxuan.compose.load
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity
import com.netease.yanxuan.module.base.presenter.BasePresenter
import com.netease.yanxuan.module.goods.model.DataModel
import util.IntentUtils

@HTRouter(url = ["talnolor://touristmodecommoditydetails"])
class TouristModeCommodityActivity : BaseActionBarActivity<BasePresenter<*>>(), BackPressInterceptHost {

    private var onBackPressedInterceptor: OnBackPressedInterceptor? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing or zero commodityid closes the screen before any request or content is set up.
        val itemId = IntentUtils.getLongExtra(intent, "commodityid", 0)
        if (itemId == 0L) {
            finish()
            return
        }

        val composeView = ComposeView(this).apply {
            setContent {
                YxTheme {
                    load(block = {
                        val result = ItemDetailApi.instance.fetchItemDetail(itemId)
                        if (result.isSuccess) {
                            val detailModel = result.getOrNull()
                            detailModel?.itemDetail?.let {
                                // The comment tab is switched off before the UI sees the model.
                                // Failed results are passed through unchanged.
                                it.showCommentTab = false
                            }
                        }
                        return@load result
                    }) {
                        val lifecycle = LocalLifecycleOwner.current.lifecycle
                        // Keyed on the loaded model, so a new result builds a new DataModel.
                        // Recompositions reuse the existing one.
                        val dataModel = remember(it) { DataModel(lifecycle = lifecycle, goodsDetailModel = it) }
                        touristModeCommodity(itemModel = dataModel.detailModel!!, dataModel.selectSku, dataModel)
                        // The effect runs once per DataModel, when it enters composition, not on
                        // every recomposition.
                        DisposableEffect(dataModel) {
                            dataModel.notifyLocalDetailModelChanged()
                            onDispose {
                            }
                        }
                    }
                }
            }
        }
        setRealContentView(composeView)
    }

    override fun getFullScreenContainer(): ViewGroup {
        return findViewById(android.R.id.content)
    }

    override fun isAddStatusBarPlaceHolder(): Boolean {
        return true
    }

    override fun initPresenter() {}

    /**
     * Passing null removes the interceptor, restoring default back handling.
     */
    override fun setPressBackIntercept(onBackPressInterceptor: OnBackPressedInterceptor?) {
        this.onBackPressedInterceptor = onBackPressInterceptor
    }

    override fun onBackPressed() {
        // A back press is consumed only when the interceptor returns true. Otherwise the default
        // behaviour runs.
        if (onBackPressedInterceptor?.intercept() == true) {
            return
        }
        super.onBackPressed()
    }
}
