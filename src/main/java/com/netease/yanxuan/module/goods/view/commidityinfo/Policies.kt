/*
 * Renders a product's service policies as a wrapping, height-capped row of icon-and-label items,
 * and opens a full policy list dialog when that row is tapped. Policies holds a visibility flag
 * that is set by the click handler it passes to PoliciesContent and cleared by the dialog's
 * onDismiss. Show and dismiss analytics events both carry the item id. PoliciesContent only draws,
 * with no click handling or tracking of its own.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.SizeMode
import com.netease.yanxuan.R
import com.netease.yanxuan.compose.AppColors
import com.netease.talnolor.compose.DialogFragment
import com.netease.talnolor.httptask.goods.PolicyVO
import com.netease.yanxuan.module.goods.activity.PolicyListDialogFragment
import analytics.EventBuilderFactory
import app.track.TrackEvents

@Composable
fun Policies(id: Long, policies: List<PolicyVO>) {
    // Remembered across recompositions, so the dialog stays requested until onDismiss resets the
    // flag; a fresh composition starts closed.
    var visible by remember { mutableStateOf(false) }
    PoliciesContent(policies, modifier = Modifier.clickable {
        TrackEvents.clickDetailService()
        visible = true
    })
    // Keyed on policies, so the show event fires when Policies enters composition and again
    // whenever a non-equal list is passed; nothing is undone on dispose.
    DisposableEffect(policies) {
        EventBuilderFactory.newBuilder("ServicePolicyPage").put("itemId", id).trackShow("ServicePolicyPage")
        onDispose {

        }
    }
    // The dialog is part of the composition only while the flag is true.
    if (visible) {
        val context = LocalContext.current
        DialogFragment(policies,
            tag = "policies",
            onDismiss = { visible = false },
            factory = {
                PolicyListDialogFragment.newInstance(
                    context.getString(R.string.service),
                    policies
                ).also {
                    // The dismiss event is attached inside the factory, so each created fragment
                    // logs with the id captured in this composition.
                    it.setDismissListener {
                        EventBuilderFactory.newBuilder("ServicePolicyPage").put("itemId", id)
                            .trackDismiss("ServicePolicyPage")
                    }
                }
            })
    }
}

/**
 * Six entries cover both assessment values, and one title is long enough to be cut by the
 * single-line ellipsis.
 */
val policies = listOf(
    PolicyVO().apply {
        title = "严选自营"
        assessment = 1
    },
    PolicyVO().apply {
        title = "30天无忧退换"
        assessment = 1
    },
    PolicyVO().apply {
        title = "大件家具送货安装及售后"
        assessment = 1
    },
    PolicyVO().apply {
        title = "不享受企业折扣"
        assessment = 2
    },
    PolicyVO().apply {
        title = "不享受学生折扣"
        assessment = 2
    },
    PolicyVO().apply {
        title = "长长长长长长长长长长长长长长长长长长长长长长长长长长长长长长"
        assessment = 2
    },
)

/**
 * 商品服务
 */
@Composable
fun PoliciesContent(policies: List<PolicyVO>, modifier: Modifier = Modifier) {
    // The content is measured at full height, pinned to the top, then capped and clipped to 34dp.
    // With 15dp rows and 4dp spacing, 15 + 4 + 15 = 34, so at most two lines of items show. The
    // padding sits outside this cap.
    FlowRow(
        modifier = modifier
            .padding(horizontal = 10.dp, vertical = 8.dp)
            .clipToBounds()
            .heightIn(max = 34.dp)
            . wrapContentHeight(align = Alignment.Top, unbounded = true),
        mainAxisSize = SizeMode.Expand,
        mainAxisSpacing = 11.dp,
        crossAxisSpacing = 4.dp,
    ) {
        for (policy in policies) {
            Row(
                modifier = Modifier.height(15.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // An assessment other than 1 or 2 shows the title with no icon.
                when (policy.assessment) {
                    1 -> Image(
                        painterResource(id = R.mipmap.icon_policy_positive),
                        contentDescription = null
                    )
                    2 -> Image(
                        painterResource(id = R.mipmap.icon_policy_negative),
                        contentDescription = null
                    )
                }
                // Long titles are cut to one line with an ellipsis instead of wrapping.
                Text(
                    policy.title,
                    color = AppColors.colorSky,
                    fontSize = 10.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}
