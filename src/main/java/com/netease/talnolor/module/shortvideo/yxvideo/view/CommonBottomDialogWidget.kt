/*
 * Renders a list of operations as tappable text rows inside a full-width white column with rounded
 * top corners, followed by an optional cancel row. CommonBottomDialog wraps each operation's click
 * so that it can also call onDismiss. It passes each row to CommonBottomDialogItem, which stacks
 * the shared 57dp row content and an optional divider. The cancel row uses the row content
 * directly, so it gets neither a divider nor the dismiss wrapping.
 */
package com.netease.talnolor.module.shortvideo.yxvideo.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.operation.Operation

/**
 * Shared bottom-sheet Compose content for short-video action flows.
 *
 * @param operations 按顺序展示的操作项列表。
 * @param onDismiss 列表项点击后用于关闭弹层的回调。
 * @param dismissOnClick 列表项点击后是否自动关闭弹层。
 * @param cancelItem 独立展示在取消区域的操作项。
 */
@Composable
fun CommonBottomDialog(
    operations: List<Operation>,
    onDismiss: () -> Unit = {},
    dismissOnClick: Boolean = true,
    cancelItem: Operation? = null
) {
    // The clip comes before background so the white fill is drawn inside the rounded shape; with
    // the order swapped the fill would paint square corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(
                shape = RoundedCornerShape(
                    topStart = 20.dp, topEnd = 20.dp
                )
            )
            .background(
                Color.White
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Every row except the last gets a divider: with three operations, indices 0 and 1 show
        // one and index 2 does not. An empty list draws no rows.
        operations.forEachIndexed { index, it ->
            CommonBottomDialogItem(
                text = it.text,
                onClick = {
                    it.onClick()
                    if (dismissOnClick) {
                        // The operation's own callback always runs first, and onDismiss follows
                        // only when dismissOnClick is true.
                        onDismiss()
                    }
                },
                showDivider = index != operations.size - 1
            )
        }
        // An 8dp light-grey band separates the cancel row from the operation rows.
        if (cancelItem != null) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .background(
                        Color(0xFFF5F5F5)
                    )
            )
            // The cancel callback is passed through unchanged, so tapping it never calls
            // onDismiss, whatever dismissOnClick is.
            CommonBottomDialogItemContent(
                text = cancelItem.text,
                onClick = cancelItem.onClick,
            )
        }
    }
}

/**
 * Shared bottom-sheet row with optional trailing divider.
 *
 * @param text 菜单项文案。
 * @param onClick 菜单项点击回调。
 * @param showDivider 当前项下方是否显示分割线。
 */
@Composable
fun CommonBottomDialogItem(
    text: String,
    onClick: () -> Unit,
    showDivider: Boolean = true
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CommonBottomDialogItemContent(text = text, onClick = onClick)
        // The divider sits below the row content, inside the same column.
        if (showDivider) {
            CommonBottomDialogItemDivider()
        }
    }
}

/**
 * Shared clickable row content.
 *
 * @param text 菜单项文案。
 * @param onClick 菜单项点击回调。
 */
@Composable
fun CommonBottomDialogItemContent(
    text: String,
    onClick: () -> Unit
) {
    // The whole full-width, fixed-height box is the tap target, not just the centred text.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(57.dp)
            .clickable { onClick.invoke() },
        contentAlignment = Alignment.Center
    ) {
        Text(text = text, fontSize = 18.sp)
    }
}

/**
 * Shared divider line between action rows.
 */
@Composable
fun CommonBottomDialogItemDivider() {
    // A 0.5dp line keeps adjacent rows visually separated without adding noticeable height.
    Divider(color = Color(0xFFEEEEEE), thickness = 0.5.dp)
}
