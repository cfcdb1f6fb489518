/*
 * Shows an image element in the virtual-view framework by wrapping a YXVirtualImageView and
 * forwarding all layout and measure calls to it. setAttribute collects the src value, and once
 * parsing finishes that value is resolved to a URI and loaded through ImageLoader2.
 */
package app.teldetia

import app.imagepipeline.ImageLoader2
import app.util.ResourceUtil
import com.netease.yanxuan.virtualview.view.YXVirtualImageView
import com.tmall.wireless.vaf.framework.VafContext
import com.libra.Utils
import com.tmall.wireless.vaf.virtualview.core.ViewBase
import com.tmall.wireless.vaf.virtualview.core.ViewCache

class TeldeTiaView(context: VafContext, cache: ViewCache) : ViewBase(context, cache) {
    internal val imageView: YXVirtualImageView = YXVirtualImageView(context.forViewConstruction())
    private var imageUrl: String? = null

    override fun comLayout(l: Int, t: Int, r: Int, b: Int) {
        super.comLayout(l, t, r, b)
        imageView.comLayout(l, t, r, b)
    }

    override fun onParseValueFinished() {
        super.onParseValueFinished()
        // Copied to a local val so the nullable var can be smart-cast.
        val url = imageUrl
        // Values without "//" are treated as mipmap resource names
        val realUrl = if (url != null) {
            // A name such as icon_home becomes a mipmap resource URI; a null imageUrl reaches load
            // as null.
            if (!url.contains("//")) ResourceUtil.getIdentifierUri(url, "mipmap") else url
        } else {
            null
        }
        ImageLoader2.with(mContext.applicationContext).load(realUrl).into(imageView)
    }

    override fun setAttribute(key: Int, stringValue: String): Boolean {
        // 114148 is the attribute id of "src"
        if (key == 114148) {
            if (Utils.isEL(stringValue)) {
                // Expression strings go to the view cache instead, leaving imageUrl unchanged.
                mViewCache.put(this, 114148, stringValue, 2)
            } else {
                imageUrl = stringValue
            }
            // True marks the key as handled, so the base class never processes src.
            return true
        } else {
            return super.setAttribute(key, stringValue)
        }

    }

    override fun getNativeView(): YXVirtualImageView {
        return imageView
    }

    override fun getComMeasuredHeight(): Int {
        return imageView.comMeasuredHeight
    }

    override fun getComMeasuredWidth(): Int {
        return imageView.comMeasuredWidth
    }

    override fun onComLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        imageView.onComLayout(changed, left, top, right, bottom)
    }

    override fun onComMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        imageView.onComMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Factory the framework calls to create a new view for each element.
     */
    class TeldeTiaViewBuilder : ViewBase.IBuilder {
        override fun build(context: VafContext, vc: ViewCache): ViewBase {
            return TeldeTiaView(context, vc)
        }
    }
}
