/*
 * Keeps unfinished order reviews in the COMMENT_STASH_INFO preferences under two kinds of key: the
 * bare order id holds the time the stash was saved, and orderId_itemId holds one item's review as
 * JSON. hasValidStash treats a stash older than 24 hours as expired.
 */
package app.order

import app.setting.PrefsUtils
import app.util.HandlerUtil
import app.util.JsonUtil
import app.util.ToastUtils
import com.netease.yanxuan.application.AppContext
import com.netease.yanxuan.module.ordercomment.OrderCommentActivity
import com.netease.yanxuan.module.orderform.model.ProfileCommentWithPicModel

/**
 * 订单评价暂存管理
 */
object OrderCommentStash {

    /**
     * 删除单条暂存记录
     */
    @JvmStatic
    fun removeStashById(orderId: Long) {
        // Removes only the time key for the order; item reviews stored under orderId_itemId keys
        // are kept.
        PrefsUtils.removeRaw("COMMENT_STASH_INFO", "" + orderId)
    }

    /**
     * 清空全部暂存数据
     */
    @JvmStatic
    fun clearAllStash() {
        PrefsUtils.clearPrefs("COMMENT_STASH_INFO")
    }

    /**
     * 确认收货成功回调
     */
    @JvmStatic
    fun onReceiptConfirmed(orderId: Long) {
        ToastUtils.showToast("确认收货成功")
        HandlerUtil.postDelayed2({
            // Opens the review page 1000 ms after the toast, using the application context.
            openCommentPage(orderId)
        }, 1000L)
    }

    /**
     * 跳转到评价页面
     */
    @JvmStatic
    fun openCommentPage(orderId: Long) {
        OrderCommentActivity.start(AppContext.getContext(), orderId)
    }

    /**
     * 读取暂存的商品评论
     */
    @JvmStatic
    fun loadStashedComment(orderId: Long, itemId: Long): ProfileCommentWithPicModel? {
        // For example, order 42 and item 7 read key 42_7; a missing or empty value returns null
        // without parsing.
        val json = PrefsUtils.getStringRaw("COMMENT_STASH_INFO", orderId.toString() + "_" + itemId, "")
        if (!json.isNullOrEmpty()) {
            return JsonUtil.parseObject(json, ProfileCommentWithPicModel::class.java)
        }
        return null
    }

    /**
     * 检查暂存记录是否有效（未超过24小时）
     */
    @JvmStatic
    fun hasValidStash(orderId: Long): Boolean {
        val stashTime = PrefsUtils.getLongRaw("COMMENT_STASH_INFO", "" + orderId, 0L)
        if (stashTime <= 0) {
            return false
        }
        // 86400000 ms is 24 hours. The expired time key is deleted here, so later checks fail at
        // the first test.
        if (System.currentTimeMillis() - stashTime > 86400000L) {
            PrefsUtils.removeRaw("COMMENT_STASH_INFO", "" + orderId)
            return false
        }
        return true
    }

    /**
     * 删除暂存的商品评论
     */
    @JvmStatic
    fun removeStashedComment(orderId: Long, itemId: Long) {
        PrefsUtils.removeRaw("COMMENT_STASH_INFO", orderId.toString() + "_" + itemId)
    }

    /**
     * 保存暂存时间戳
     */
    @JvmStatic
    fun saveStashTime(orderId: Long) {
        PrefsUtils.putLongRaw("COMMENT_STASH_INFO", "" + orderId, System.currentTimeMillis())
    }

    /**
     * 保存暂存的商品评论
     */
    @JvmStatic
    fun saveStashedComment(orderId: Long, itemId: Long, model: ProfileCommentWithPicModel) {
        val json = JsonUtil.toJsonSafe(model)
        PrefsUtils.putStringRaw("COMMENT_STASH_INFO", orderId.toString() + "_" + itemId, json)
    }
}
