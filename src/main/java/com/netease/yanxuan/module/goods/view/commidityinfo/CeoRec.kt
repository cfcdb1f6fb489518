/*
 * Shows a recommendation card in Compose by inflating a view-binding layout clipped to rounded
 * corners on white. The update block loads the background and icon images, sets the text, makes a
 * click route to jumpUrl and record a click, then records a show event for the item id.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidViewBinding
import app.imagepipeline.ImageLoader2
import app.tracking2.DetailEventTracker
import com.netease.talnolor.compose.CornerShapes
import com.netease.yanxuan.databinding.ViewGoodsDetailCeoRecommendBinding
import com.netease.talnolor.httptask.goods.CeoRecVO
import router.SchemeRouter

/**
 * Fixed sample value where only the text field is set.
 */
private val sampleCeoRec: CeoRecVO =
    CeoRecVO().apply { text = "蛋糕含40%鸡蛋，还是散养蛋。7%进口芝士粉和5%越南咖啡粉一起，绵软细腻，芝士味浓郁。" }

@Composable
fun CeoRec(id: Long, ceoRec: CeoRecVO) {
    AndroidViewBinding(
        factory = ViewGoodsDetailCeoRecommendBinding::inflate,
        modifier = Modifier
            .clip(CornerShapes.roundedAll)
            .background(Color.White)
    ) {
        val context = root.context
        // Image loading is skipped in edit mode, so layout previews render without the image
        // loader.
        if (!root.isInEditMode) {
            ImageLoader2.with(context).load(ceoRec.bgUrl).into(sdvBg)
            ImageLoader2.with(context).load(ceoRec.leftIcon).scaleType(ImageView.ScaleType.FIT_CENTER).into(sdvCeoPic)
        }
        tvRecommend.text = (ceoRec.text)
        root.setOnClickListener {
            SchemeRouter.route(context, ceoRec.jumpUrl)
            DetailEventTracker.clickCeoColumn(id)
        }
        // This is inside the update block, so the show event fires every time the block runs, not
        // only on first inflation.
        DetailEventTracker.showCeoColumn(id)
    }
}
