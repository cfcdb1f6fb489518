/*
 * Embeds the XML endorsement container in Compose: AndroidViewBinding inflates it, and the update
 * block hands the goods id, list and action callback to the root EndorsementsView.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidViewBinding

import com.netease.yanxuan.databinding.ViewGoodsDetailEndorsementContainerBinding
import com.netease.talnolor.httptask.goods.EndorsementVO
import com.netease.yanxuan.module.goods.model.DataModel

/**
 * Three identical sample items for previews.
 */
val previewEndorsements = List(3) {
    EndorsementVO().apply {
        title = "背书标题"
        subtitle = "背书副标题"
    }
}

@Composable
fun Endorsements(
    goodsId: Long,
    endorsements: List<EndorsementVO>,
    actionSink: (DataModel.Action) -> Unit
) {
    // The update block runs after inflation and again when this composable recomposes, and each
    // run rebuilds the item views.
    AndroidViewBinding(ViewGoodsDetailEndorsementContainerBinding::inflate) {
        root.bindEndorsements(goodsId, endorsements, actionSink)
    }
}
