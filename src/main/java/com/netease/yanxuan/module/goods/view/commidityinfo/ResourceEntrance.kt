/*
 * Compose banner for a resource entrance. It shows the entrance image clipped to rounded corners
 * and cropped to a fixed aspect ratio. A tap logs a click event and opens the entrance's scheme
 * URL. A show event is logged when the banner enters composition and again whenever itemId or
 * resourceEntrance changes.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import analytics.EventTracker
import router.SchemeRouter
import coil.compose.AsyncImage
import com.netease.talnolor.compose.CornerShapes
import com.netease.talnolor.httptask.goods.ResourceEntrance

val defaultEntrance = ResourceEntrance()

@Composable
fun ResourceEntranceView(itemId: Long, resourceEntrance: ResourceEntrance) {
    val context = LocalContext.current
    // An aspectRatio of 0f falls back to 5.1f, meaning the width is 5.1 times the height.
    AsyncImage(
        model = resourceEntrance.picUrl,
        contentDescription = null,
        modifier = Modifier
            .clip(CornerShapes.roundedAll)
            .background(Color.White)
            .aspectRatio(resourceEntrance.aspectRatio.takeIf { it != 0f } ?: 5.1f)
            .clickable {
                // The click uses the async tracking call, while the show event below uses the
                // synchronous one.
                EventTracker.getInstance().trackAsyncWithParams(
                    "click_detail_resource_entrance", "detail", hashMapOf<String, Any?>(
                        "itemId" to itemId,
                        "type" to resourceEntrance.type,
                        "id" to resourceEntrance.extId,
                    )
                )
                SchemeRouter.open(context, resourceEntrance.schemeUrl)
            },
        contentScale = ContentScale.Crop // 裁剪方式以适应组件尺寸
    )
    // The effect restarts only when a key changes by equality, so recomposing with an equal
    // entrance does not log a second show event.
    DisposableEffect(key1 = itemId, key2 = resourceEntrance) {
        EventTracker.getInstance().trackWithParams(
            "show_detail_resource_entrance", "detail", hashMapOf<String, Any?>(
                "itemId" to itemId,
                "type" to resourceEntrance.type,
                "id" to resourceEntrance.extId,
            )
        )
        // Nothing is held by the effect, so there is nothing to release.
        onDispose { }
    }

}
