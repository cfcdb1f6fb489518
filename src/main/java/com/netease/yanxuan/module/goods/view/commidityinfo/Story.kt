/*
 * Shows the story entry as a 28dp-high image loaded from the story's button URL. It reports an
 * exposure when shown and reports a click before calling the caller's handler, and both reports
 * use storyId.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.tracking2.DetailStoryTracker
import coil.compose.AsyncImage
import com.netease.talnolor.httptask.goods.ItemStoryVO

/**
 * 商品故事模块
 */
@Composable
fun Story(
    storyId: Long,
    story: ItemStoryVO,
    onClick: () -> Unit
) {
    AsyncImage(
        model = story.buttonUrl,
        contentDescription = null,
        modifier = Modifier
            .padding(start = 10.dp, top = 12.dp, end = 10.dp, bottom = 4.dp)
            .clickable {
                // The click is tracked before onClick runs, so it is recorded even if the handler
                // leaves the screen.
                DetailStoryTracker.clickDetailStory(storyId)
                onClick()
            }
            .height(28.dp),
        contentScale = ContentScale.FillHeight,
    )

    // Keyed on story, so the exposure fires on first composition and again only when a story not
    // equal to the previous one arrives; the empty onDispose does nothing on removal.
    DisposableEffect(story) {
        DetailStoryTracker.showDetailStory(storyId)
        onDispose { }
    }
}
