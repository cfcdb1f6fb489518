package app.goods.comment

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.AnnotatedString

/**
 * 有奖晒单提醒信息
 */
@Immutable
data class CommentInspireState(
    val inputDesc: AnnotatedString? = null,
    val awardDesc: AnnotatedString? = null,
    val progress: Float = 0f,
    val progressDesc: String = "0%",
    val nextTaskDesc: AnnotatedString? = null
)
