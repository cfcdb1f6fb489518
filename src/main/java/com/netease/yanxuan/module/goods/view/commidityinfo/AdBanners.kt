/*
 * Shows a product's ad banners as an auto-scrolling banner view inflated from a binding inside
 * Compose. Clicks go to BannerClickHandler, which logs them against the same itemId. Page
 * impressions go through one DetailEventTracker, kept across recompositions by remember.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.viewpager.widget.ViewPager
import ui.banner.BannerItem
import com.netease.yanxuan.R
import com.netease.talnolor.compose.CornerShapes
import com.netease.yanxuan.databinding.ViewGoodDetailAdvBinding
import com.netease.talnolor.httptask.goods.ItemDetailAdBanner
import app.tracking2.DetailEventTracker

val placeholderBanner = ItemDetailAdBanner()

@Composable
fun AdBanners(itemId: Long, adBanners: List<ItemDetailAdBanner>) {
    val tracker = remember { DetailEventTracker() }
    AndroidViewBinding(
        ViewGoodDetailAdvBinding::inflate,
        modifier = Modifier
            .clip(CornerShapes.roundedAll)
            .background(Color.White)
            .aspectRatio(375 / 90f),
        update = {
            advAutoScrollBanner.run {
                setIndicatorBg(R.drawable.shape_banner_indicator_5dp_selected_bg, R.drawable.shape_banner_indicator_5dp_unselected_bg)
                setBannerAction(BannerClickHandler(itemId))
                setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        // position indexes adBanners directly, so the pager's pages must match the
                        // list set below one for one.
                        tracker.showAdBanner(itemId, adBanners[position].extra, position)
                    }
                })
                setBanners(adBanners.map { banner ->
                    BannerItem(banner.picUrl, banner.targetUrl, banner, banner.extra)
                })
                // Page 0 is logged here directly rather than through the listener. This reads
                // adBanners[0], so the list must hold at least one banner.
                tracker.showAdBanner(itemId, adBanners[0].extra, 0)
            }
        },
    )
}
