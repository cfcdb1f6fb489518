/*
 * Lazily inflates a single banner image view under the given parent and caches it, so every later
 * get returns that same instance. A banner set before the view exists is held and bound on first
 * creation; after that, setBanner binds straight into the cached view.
 */
package com.netease.yanxuan.module.goods.view.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import app.goods.media.BannerSelectListener
import com.netease.yanxuan.R
import com.netease.talnolor.module.goods.model.ImageBanner
import javax.inject.Provider

class BannerItemImageProvider(
    private val parent: ViewGroup,
    private val imageBannerClickListener: BannerSelectListener,
    private val rcmdClickListener: BannerItemImage.OnRcmdClickListener,
    private val operationBarClickListener: BannerItemImage.OnOperationBarClickListener,
    private val onCommentsEntranceClickListener: BannerItemImage.OnCommentsEntranceClickListener
) : Provider<BannerItemImage> {
    var bannerItem: BannerItemImage? = null

    private var pendingBanner: ImageBanner? = null

    /**
     * Works in either order with get: the view ends up showing the latest banner, because
     * pendingBanner is read only while the view is first built.
     */
    fun setBanner(banner: ImageBanner) {
        val bannerItem = bannerItem
        if (bannerItem != null) {
            bannerItem.bindBanner(banner)
        } else {
            pendingBanner = banner
        }
    }

    override fun get() = bannerItem ?: run {
        // Inflated with attachToRoot false, so the caller decides where the view is added; the
        // cast needs the layout root to be a BannerItemImage.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_detail_banner_img, parent, false) as BannerItemImage
        view.bindBanner(pendingBanner)
        view.setListener(imageBannerClickListener)
        rcmdClickListener.let {
            view.setOnRcmdClickListener(it)
        }
        operationBarClickListener.let {
            view.setOnOperationBarClickListener(it)
        }
        onCommentsEntranceClickListener.let {
            view.setOnCommentsEntranceClickListener(it)
        }
        view.also {
            bannerItem = it
        }
    }
}
