/*
 * Wraps one goods detail model for a page, together with its page type, player registry and extra
 * JSON. The `init` block changes the passed `detail` object in place: it removes gift and
 * promotion data on the item and on every SKU, pushes banner timers out of reach, drops the video
 * unless the experiment allows it, filters picture info and hides the comment tab.
 */
package app.goods

import androidx.lifecycle.Lifecycle
import com.alibaba.fastjson.JSONObject
import com.netease.talnolor.abtest2.tester.MiniDetailExperiment
import com.netease.talnolor.httptask.goods.GoodsDetailModel
import com.netease.talnolor.httptask.goods.ItemDetailPicInfoVO
import com.netease.yanxuan.module.goods.model.DataModel

/**
 * 商详状态数据表示
 * @param lifecycle 页面生命周期
 * @param detail 商详数据
 * @param pageType 页面类型
 * @param playerRegistry 播放器注册中心
 * @param extra 额外数据
 *
 */
class GoodsDetailState constructor(
    lifecycle: Lifecycle,
    val detail: GoodsDetailModel,
    val pageType: Int,
    val playerRegistry: PlayerRegistry,
    val extra: JSONObject?
) {
    /**
     * Created from `detail` before `init` runs, so it sees the model in its uncleared state.
     */
    val dataModel: DataModel = DataModel(lifecycle, detail)
    var selectedIndex: Int = 0
    var lastTimestamp: Long = 0


    init {
        // 清除赠品和促销信息
        detail.apply {
            presentUrl = null
            promotionSimpleList = null
        }
        detail.skuMap?.values?.let {
            for (sku in it) {
                sku.presentUrl = null
                sku.promotionSimpleList = null
            }
        }

        // 不显示计时器
        detail.banner?.apply {
            // `Long.MAX_VALUE` makes the time gaps unreachable, so the pre-banner start and
            // process-banner end never arrive.
            preBanner?.startTimeGap = Long.MAX_VALUE
            processBanner?.showTime = false
            processBanner?.endTimeGap = Long.MAX_VALUE
        }
        // 不显示视频
        if (!MiniDetailExperiment.getInstance().showVideo()) {
            detail.itemDetail?.videoInfo = null
        }

        // 去掉锚点类型为2001、2002的图片信息
        val itemDetailPicInfoList = detail.itemDetail?.picInfoList
        if (itemDetailPicInfoList != null) {
            // A new list is built instead of removing items in place. For example, anchor types
            // [1, 2001, 5, 2002] become [1, 5].
            val picInfoList = ArrayList<ItemDetailPicInfoVO>()
            for (vo in itemDetailPicInfoList) {
                if (vo.anchorType == 2001 || vo.anchorType == 2002) {
                    continue
                }
                picInfoList.add(vo)
            }
            detail.itemDetail?.picInfoList = picInfoList
        }

        // 不显示评价tab
        detail.itemDetail?.showCommentTab = false
    }
}
