/*
 * Shows comment-inspiration progress in Jetpack Compose, driven by a state flow that
 * CommentInspireDataManager creates. The public composable builds that flow once, collects it only
 * while the host lifecycle is at least STARTED, and passes each state to a private layout of
 * description text, a progress bar and a footer row. A ComposeView extension wraps this in YxTheme
 * so view-based screens can host it. A preview renders the same layout from hand-built mock state.
 */
package com.netease.yanxuan.module.pay.viewholder.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

import com.kevinnzou.compose.progressindicator.b
import com.netease.yanxuan.R
import com.netease.talnolor.compose.YxTheme
import com.netease.yanxuan.module.comment.presenter.CommentInspireDataManager
import app.goods.comment.CommentInspireState

@Composable
fun CommentInspireProgress(modifier: Modifier = Modifier, manager: CommentInspireDataManager) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyless remember runs createInspireStateFlow once while this composable stays in
    // composition, so passing a different manager later keeps the old flow.
    val flow = remember {
        manager.createInspireStateFlow()
    }
    // Keyed on flow and owner, so a new lifecycle owner gets a fresh wrapper; upstream collection
    // stops below STARTED and restarts on return.
    val lifecycleAwareFlow = remember(flow, lifecycleOwner) {
        flow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
    }
    // An empty CommentInspireState is shown until the first emission arrives.
    val inspireState by lifecycleAwareFlow.collectAsState(initial = CommentInspireState())
    // Nothing is drawn while the collected value is null.
    inspireState?.let {
        CommentInspireProgressInner(modifier, it)
    }
}

@Composable
private fun CommentInspireProgressInner(modifier: Modifier = Modifier, state: CommentInspireState) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // When inputDesc is null this line is skipped and the 4dp spacing falls only between the
        // remaining children.
        state.inputDesc?.let {
            Text(text = it, color = colorResource(id = R.color.gray_999999), fontSize = 10.sp)
        }
        // Progress bar showing the current inspire progress
        b(
            Modifier
                .fillMaxWidth()
                .height(4.dp),
            state.progress,
            Color.Red,
            35.dp,
            Color(0xFFFBE8E8),
            1.dp,
            Color.White,
            1.5.dp
        )
        Row(
            modifier = Modifier
                .padding(top = 2.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // nextTaskDesc wins when present; otherwise progressDesc fills the left slot, so that
            // slot is never empty.
            state.nextTaskDesc?.let {
                Text(text = it, color = colorResource(id = R.color.gray_999999), fontSize = 10.sp)
            } ?: Text(
                text = state.progressDesc,
                color = colorResource(id = R.color.gray_999999),
                fontSize = 10.sp
            )
            // SpaceBetween pushes this text to the far right; without it the left text stands
            // alone.
            state.awardDesc?.let {
                Text(text = it, color = colorResource(id = R.color.gray_999999), fontSize = 10.sp)
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun PreviewCommentInspireView() {
    CommentInspireProgressInner(state = mockInspireState())
}

private fun mockInspireState(): CommentInspireState {
    // The red spans mark the numeric parts of the requirement text.
    val inputTimes = buildAnnotatedString {
        append("再写")
        withStyle(SpanStyle(color = Color.Red)) {
            append("30")
        }
        append("字+")
        withStyle(SpanStyle(color = Color.Red)) {
            append("15s")
        }
        append("视频/")
        withStyle(SpanStyle(color = Color.Red)) {
            append("1")
        }
        append("张图")
    }
    val awardDesc = buildAnnotatedString {
        append("完成可得xx元奖励")
    }
    // Arguments are positional, so their order must follow CommentInspireState's constructor; 0.7f
    // pairs with the "70%" label.
    return CommentInspireState(inputTimes, awardDesc, 0.7f, "70%", null)
}

fun ComposeView.setCommentInspireProgress(manager: CommentInspireDataManager) {
    // setContent replaces anything the view showed before.
    setContent {
        YxTheme {
            CommentInspireProgress(manager = manager)
        }
    }
}
