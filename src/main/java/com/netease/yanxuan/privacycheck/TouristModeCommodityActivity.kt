/*
 * Shows a product detail page in tourist mode. The activity reads the commodity id, loads the
 * detail through ItemDetailApi inside a Compose Load block and wraps it in a DataModel.
 * TouristModeCommodity places scrolling content above a fixed two-button bar. The content draws
 * the banner view, the promotion area, prices, deposit, tags, name, description and the web
 * detail, and takes several fields from the sku when one is selected. Both buttons open
 * ExitTouristModeEntryActivity with the spu id. Back presses go first to an interceptor that is
 * installed through setPressBackIntercept.
 */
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
import com.netease.talnolor.compose.YxTheme
import com.netease.talnolor.compose.Load
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity
import com.netease.yanxuan.module.base.presenter.BasePresenter
import com.netease.yanxuan.module.goods.model.DataModel
import intent.IntentUtils
import android.view.LayoutInflater
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import com.netease.yanxuan.R
import com.netease.yanxuan.compose.AppColors
import com.netease.talnolor.compose.CornerShapes
import com.netease.yanxuan.databinding.ViewTouristModeCommodityBannerBinding
import com.netease.talnolor.httptask.goods.GoodsDetailModel
import com.netease.yanxuan.httptask.goods.SkuVO
import com.netease.yanxuan.module.goods.view.commidityinfo.CommodityDesc
import com.netease.yanxuan.module.goods.view.commidityinfo.CommodityName
import com.netease.yanxuan.module.goods.view.commidityinfo.ColorUtil
import com.netease.yanxuan.module.goods.view.commidityinfo.Deposit
import com.netease.yanxuan.module.goods.view.commidityinfo.MoutaiPromotionBanner
import com.netease.talnolor.module.goods.view.commidityinfo.PromotionBanner
import com.netease.yanxuan.module.goods.view.commidityinfo.Prices
import com.netease.yanxuan.module.goods.view.commidityinfo.Tags

@HTRouter(url = ["talnolor://touristmodecommoditydetails"])
class TouristModeCommodityActivity : BaseActionBarActivity<BasePresenter<*>>(), BackPressInterceptHost {

    /**
     * Set through setPressBackIntercept and asked first in onBackPressed; while it is null, back
     * is never intercepted.
     */
    private var onBackPressedInterceptor: OnBackPressedInterceptor? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing commodityid extra reads as 0, and the screen then closes before any content is
        // set.
        val itemId = IntentUtils.getLongExtra(intent, "commodityid", 0)
        if (itemId == 0L) {
            finish()
            return
        }

        val composeView = ComposeView(this).apply {
            setContent {
                YxTheme {
                    Load(loader = {
                        val result = ItemDetailApi.instance.fetchItemDetail(itemId)
                        if (result.isSuccess) {
                            // The result is returned as it is. On success, the model inside it has
                            // already had itemDetail.showCommentTab set to false.
                            val detailModel = result.getOrNull()
                            // A null model or a null itemDetail skips the change.
                            detailModel?.itemDetail?.let {
                                it.showCommentTab = false
                            }
                        }
                        return@Load result
                    }) {
                        val lifecycle = LocalLifecycleOwner.current.lifecycle
                        // Keyed on it, so a new DataModel tied to the current lifecycle is built
                        // only when the loaded value changes, not on each recomposition.
                        val dataModel = remember(it) { DataModel(lifecycle, it) }
                        // The !! throws if detailModel is null; selectSku may be null and decides
                        // which fields the page shows.
                        TouristModeCommodity(spu = dataModel.detailModel!!, dataModel.selectSku, dataModel)
                        // Calls notifyLocalDetailModelChanged once for each new DataModel after it
                        // enters composition; disposal does nothing.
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

    /**
     * The window's content root is used as the full screen container.
     */
    override fun getFullScreenContainer(): ViewGroup {
        return findViewById(android.R.id.content)
    }

    override fun isAddStatusBarPlaceHolder(): Boolean {
        return true
    }

    override fun initPresenter() {}

    override fun setPressBackIntercept(onBackPressInterceptor: OnBackPressedInterceptor?) {
        this.onBackPressedInterceptor = onBackPressInterceptor
    }

    /**
     * An installed interceptor that returns true consumes the press; a false result or no
     * interceptor falls through to the default back handling.
     */
    override fun onBackPressed() {
        if (onBackPressedInterceptor?.intercept() == true) {
            return
        }
        super.onBackPressed()
    }
}

/**
 * The content gets weight 1f, so it takes all the height left above the bottom bar and keeps the
 * bar pinned at the bottom; a tap on the bar opens ExitTouristModeEntryActivity with spu.id.
 */
@Composable
fun TouristModeCommodity(spu: GoodsDetailModel, sku: SkuVO?, dataModel: DataModel) {
    Column {
        TouristModeCommodityContent(dataModel, sku, spu, Modifier.weight(1f))
        val context = LocalContext.current
        TouristModeCommodityBottomBar {
            ExitTouristModeEntryActivity.start(context, spu.id)
        }
    }
}

/**
 * Draws a 0.6dp divider above a row of two equal-width pill buttons, and both buttons call the
 * same onClick.
 */
@Composable
private fun TouristModeCommodityBottomBar(onClick: () -> Unit) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Spacer(
            modifier = Modifier
                .height(0.6.dp)
                .fillMaxWidth()
                .background(AppColors.colorFog)
        )
        Row(
            modifier = Modifier
                .background(color = AppColors.colorSand)
                .padding(horizontal = 15.dp, vertical = 6.dp)
                .height(36.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // clickable and background come before wrapContentSize, so the whole weighted cell can
            // be tapped and is filled, while the text is centered inside it.
            Text(
                text = stringResource(id = R.string.gda_commodity_add_to_cart),
                modifier = Modifier
                    .clickable(onClick = onClick)
                    .weight(1f)
                    .fillMaxHeight()
                    .background(AppColors.colorCream, CircleShape)
                    .wrapContentSize(),
                color = Color.White,
                fontWeight = FontWeight(600),
                fontSize = 14.sp
            )
            Text(
                text = stringResource(id = R.string.gda_commodity_buy_now),
                modifier = Modifier
                    .clickable(onClick = onClick)
                    .weight(1f)
                    .fillMaxHeight()
                    .background(Color(0xFFCC9756), CircleShape)
                    .wrapContentSize(),
                color = Color.White,
                fontWeight = FontWeight(600),
                fontSize = 14.sp
            )
        }
    }
}

@Composable
private fun TouristModeCommodityContent(
    dataModel: DataModel,
    sku: SkuVO?,
    spu: GoodsDetailModel,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val context = LocalContext.current
        // The banner view is inflated and bound to dataModel only when it is first remembered for
        // this context; a later call with another dataModel and the same context keeps the first
        // binding.
        val bannerView = remember(context) {
            ViewTouristModeCommodityBannerBinding.inflate(LayoutInflater.from(context)).root.apply {
                bindDataModel(dataModel)
            }
        }
        AndroidView(factory = { bannerView })
        Column(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .clip(CornerShapes.roundedAll)
                .background(color = Color.White)
                .padding(bottom = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A selected sku supplies the banner; otherwise the spu does.
            val banner = if (sku == null) spu.banner else sku.banner
            // The process banner is used only when status is 2, and a null banner or any other
            // status gives null. A non-null processBanner therefore means banner is non-null,
            // which is why banner!! below holds.
            val processBanner = if (banner?.status == 2) banner?.processBanner else null
            // Background order: first the process banner's bgColor, with the given default when
            // parsing fails; without a process banner, colorSteel if spu.moutaiPromotion is
            // non-null, else white.
            Column(
                modifier = Modifier
                    .background(
                        processBanner?.run { Color(ColorUtil.parseColorOrDefault(bgColor, 0xFFFA1E32.toInt())) }
                            ?: if (spu.moutaiPromotion != null) AppColors.colorSteel else Color.White
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(12.dp))
                if (processBanner != null) {
                    PromotionBanner(spu.id, banner!!.type, processBanner, {}, null, Modifier.padding(bottom = 7.dp))
                }
                spu.moutaiPromotion?.let {
                    MoutaiPromotionBanner(
                        it,
                        modifier = Modifier.padding(bottom = 7.dp)
                    )
                }
            }
            // Prices read from dataModel. The deposit on the next line makes the same sku-over-spu
            // choice and is left out when null.
            Prices(dataModel)
            (if (sku == null) spu.depositDetailVO else sku.depositDetailVO)?.let { Deposit(it) }
            Tags(spu, sku)
            // Without a sku, the spu display name is used. With one, the sku title wins unless it
            // is null or blank; for example, a title of "  " falls back to spu.displayName().
            val name = if (sku == null) spu.displayName() else sku.skuTitle?.takeIf { !it.isNullOrBlank() } ?: spu.displayName()
            val preTitleTag = if (sku == null) spu.preTitleTag else sku.preTitleTag
            // A null or blank name hides the name row completely.
            if (!name.isNullOrBlank()) {
                CommodityName(name, preTitleTag)
            }
            // The description row appears only when simpleDesc is non-null, and it carries
            // spu.saleNum.
            spu.simpleDesc?.let {
                CommodityDesc(desc = it, sales = spu.saleNum)
            }
        }
        // The web detail is added only for a non-blank detailHtml, placed 12dp below the card.
        val detailHtml = spu.itemDetail?.detailHtml
        if (!detailHtml.isNullOrBlank()) {
            TouristModeCommodityWebView(detailHtml, modifier = Modifier.padding(top = 12.dp))
        }
    }
}

@Composable
fun TouristModeCommodityWebView(url: String, modifier: Modifier = Modifier) {
    // Keeps the detail page in place: every navigation request is swallowed.
    val client = remember {
        // Remembered without keys, so the same client is reused across recompositions.
        object : AccompanistWebViewClient() {
            override fun shouldOverrideUrlLoading(wView: WebView, request: WebResourceRequest): Boolean {
                return true
            }
        }
    }
    // The page state is built from url with the #showAttr fragment appended. Each created WebView
    // gets the colorSilver background, and the view itself comes from the TouristModeWebView
    // constructor.
    WebView(
        state = rememberWebViewState(url + "#showAttr"),
        modifier = modifier,
        onCreated = { it.setBackgroundColor(AppColors.colorSilver.toArgb()) },
        client = client,
        factory = ::TouristModeWebView
    )
}
