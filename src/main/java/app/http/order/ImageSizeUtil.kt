/*
 * Sizes an image container, and any extra listed views, from a PicUrlVO, then loads its picUrl. A
 * null receiver just hides the container and returns null; otherwise all views get the same width
 * and height, and the container is shown.
 */
package app.http.order

import android.util.Size
import android.view.View
import android.widget.ImageView
import app.imagepipeline.ImageLoader2
import app.view.ext.halfDpToPx
import app.view.ext.orZero
import app.view.ext.toNonZeroInteger
import com.facebook.drawee.view.SimpleDraweeView
import com.netease.talnolor.httptask.orderform.PicUrlVO

/**
 * The receiver is the PicUrlVO; a null one hides the container.
 * @param imageContainer 图片容器
 * @param defaultSize 默认内容组件根据图片调整尺寸
 * @param sizeChangeViews  需要调整宽高的View列表，不传这默认只调整图片容器的宽高
 * @param scaleType 调整尺寸后，图片如何缩放适配容器
 * @return width and height, or null when vo is null
 */
fun PicUrlVO?.applySize(
    imageContainer: SimpleDraweeView,
    defaultSize: Size,
    sizeChangeViews: List<View> = emptyList(),
    scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_XY
): Size? {
    val vo = this
    vo?.run {
        // If vo.width is null or the toNonZeroInteger/halfDpToPx chain yields null,
        // defaultSize.width is used instead.
        val width = vo.width?.toNonZeroInteger()?.halfDpToPx() ?: defaultSize.width
        // With a positive ratio, height is width divided by ratio, truncated: width 301 and ratio
        // 2 give 150; otherwise defaultSize.height is used.
        val height = if (vo.ratio.orZero() > 0) (width / vo.ratio!!).toInt() else defaultSize.height
        val itr = sizeChangeViews.listIterator()
        while (itr.hasNext()) {
            val view = itr.next()
            val params = view.layoutParams
            params.width = width
            params.height = height
            // Assigning layoutParams back, rather than only changing the object, makes the view
            // request a new layout.
            view.layoutParams = params
        }
        val containerParams = imageContainer.layoutParams
        containerParams.width = width
        containerParams.height = height
        imageContainer.layoutParams = containerParams
        imageContainer.visibility = View.VISIBLE

        ImageLoader2.with(imageContainer.context)
            .scaleType(scaleType)
            .load(picUrl)
            .into(imageContainer)
        return Size(width, height)
    } ?: run {
        imageContainer.visibility = View.GONE
        return null
    }
}
