/*
 * Serializes the start of the current page path as JSON. From up to the first five path entries it
 * takes each entry's vYPM, and the cYPM of every entry except the last. For example, three entries
 * give v0, c0, v1, c1, v2. An empty path serializes an empty list.
 */
package app.order.popup

import com.netease.libs.collector.model.YXSPageModel
import com.netease.talnolor.statistics.yxs.EventPathModel
import app.util3.CollectionUtils
import app.statistics.yxs.PagePathTracker
import app.util.JsonUtil

class EventPathTracker {
    companion object {
        fun getPathJson(): String {
            val pathList: MutableList<YXSPageModel> = ArrayList()
            if (!CollectionUtils.isEmpty(PagePathTracker.getInstance().currentProperty.currentPathList)) {
                val subList = PagePathTracker.getInstance().currentProperty.currentPathList.take(5)
                for (i in subList.indices) {
                    val currentPathModel = subList[i]
                    val vypm = currentPathModel.vYPM
                    pathList.add(vypm)
                    // The last entry's cYPM is skipped, so n entries yield 2n-1 models.
                    if (i != subList.size - 1) {
                        val cypm = currentPathModel.cYPM
                        pathList.add(cypm)
                    }
                }
            }
            return JsonUtil.toJsonSafe(pathList)
        }
    }
}
