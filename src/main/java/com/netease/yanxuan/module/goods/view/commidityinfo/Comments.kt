/*
 * Renders the product comment block as an Android layout wrapped in Compose, bound to the shared
 * data registry through a CommentInfoWrapper built from its constructor reference. It reports the
 * block's top edge in window coordinates so callers can track where the comments sit. It also
 * holds fixed sample tag and comment values.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.dp
import com.netease.yanxuan.R
import com.netease.talnolor.compose.CornerShapes
import com.netease.talnolor.httptask.comment.CommentMediaVO
import com.netease.talnolor.httptask.comment.CommentTagVO
import com.netease.talnolor.httptask.comment.ItemCommentVO
import com.netease.talnolor.module.goods.view.commidityinfo.wrappedViewFromLayout

private val tasteTag = CommentTagVO().apply {
    styleType = 0
    name = "味道好(180)"
}
private val experienceTag = CommentTagVO().apply {
    styleType = 1
    name = "体验不错(240)"
}
private val sampleComment = ItemCommentVO().apply {
    frontUserName = "1****b"
    memLevel = 2
    content = "有牛味，可以，发货快，好吃，爱上牛了"
    mediaList = listOf(CommentMediaVO())
}

/**
 * onCommentsTopChanges receives a pixel value, not dp, and runs on each global layout pass that
 * may move the block, such as scrolling, so it can be called repeatedly with the same value.
 */
@Composable
fun Comments(dataObserverRegistry: DataObservable, onCommentsTopChanges: (Float) -> Unit) {
    // Modifier order matters here: the position callback comes first so it sees the whole block,
    // and background precedes padding so the white rounded shape also fills the 12.dp top and
    // bottom padding.
    wrappedViewFromLayout(
        dataObserverRegistry,
        R.layout.view_good_detail_comment,
        ::CommentInfoWrapper,
        modifier = Modifier
            .onGloballyPositioned {
                // Report the top edge of the comment block in window coordinates
                onCommentsTopChanges(it.positionInWindow().y)
            }
            .background(Color.White, CornerShapes.roundedAll)
            .padding(vertical = 12.dp)
    )
}
