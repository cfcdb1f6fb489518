/*
 * Renders a vertical list of extra-service rows in Compose: ExtraServiceEntries asks its provider
 * for the current service items and hands each item's entry to ExtraServiceEntry, which draws one
 * ServiceRow with the entry title and grey content text and opens the entry's scheme URL when
 * tapped.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.sp

import com.netease.yanxuan.compose.AppColors
import com.netease.talnolor.httptask.goods.ItemHintEntryVO
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.ExtraServiceItemVO

import router.SchemeRouter

private val recycleServiceEntry =
    ItemHintEntryVO().apply {
        title = "回收"
        content = "严选用户专项 收旧服务约定"
    }

@Composable
fun ExtraServiceEntries(extraServicesProvider: () -> List<ExtraServiceItemVO>) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        extraServicesProvider()
            .forEach { extraService ->
                extraService.extraServiceEntry?.let {
                    ExtraServiceEntry(
                        entry = it,
                    )
                }
            }
    }
}

@Composable
fun ExtraServiceEntry(entry: ItemHintEntryVO) {
    // The context is read during composition so the click lambda below can route with it later.
    val context = LocalContext.current
    ServiceRow(
        title = entry.title,
        modifier = Modifier.clickable { SchemeRouter.route(context, entry.schemeUrl) },
    ) {
        Text(
            text = entry.content,
            color = AppColors.colorSlate,
            fontSize = 14.sp,
        )
    }
}
