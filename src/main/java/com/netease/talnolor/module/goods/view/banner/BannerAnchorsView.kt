/*
 * Hosts a Compose anchor strip for banners. The current AnchorsInfo and the selected anchor index
 * are snapshot state, so Content recomposes when either changes. updateAnchors rebuilds the
 * anchors and logs a show event for each one, and setSelectedPosition maps a banner position to an
 * anchor index. A tap sets the selection and passes the first banner position of that anchor to
 * listener. While the view is attached, a main-thread coroutine logs a click whenever the
 * selection changes to a value other than -1.
 */
package com.netease.talnolor.module.goods.view.banner

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.AbstractComposeView
import app.tracking2.DetailEventTracker
import com.netease.talnolor.compose.YxTheme
import com.netease.talnolor.module.goods.model.Banner
import com.netease.yanxuan.module.goods.view.banner.anchors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

// Compose view showing the banner anchors and reporting the selected one
internal class BannerAnchorsView(context: Context, attrs: AttributeSet) :
    AbstractComposeView(context, attrs) {
    private var anchorsInfo by mutableStateOf(AnchorsInfo.EMPTY)
    private var selectedIndex by mutableStateOf(-1)
    /**
     * Created on attach and cancelled on detach, so selection tracking runs only while the view is
     * in a window.
     */
    private var scope: CoroutineScope? = null
    var listener: ((Int) -> Unit)? = null;

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scope = CoroutineScope(Dispatchers.Main).also { scope ->
            scope.launch {
                // snapshotFlow emits only when the value changes, so selecting the same anchor
                // again logs no second click, while changes made through setSelectedPosition are
                // logged as well.
                snapshotFlow { selectedIndex }
                    .filter { selectedIndex != -1 }
                    .collect {
                        val anchor = anchorsInfo.anchors[selectedIndex]
                        DetailEventTracker.clickAnchor(
                            anchorsInfo.startTime, anchor.index, anchor.name
                        )
                    }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope?.cancel()
    }

    @Composable
    override fun Content() {
        YxTheme {
            anchors(list = anchorsInfo.anchors,
                selectedIndex = selectedIndex,
                onSelect = { item, index ->
                    selectedIndex = index
                    val anchorIndex = anchorsInfo.getIndexForAnchor(item.index)
                    listener?.invoke(anchorIndex)
                })
        }
    }

    fun updateAnchors(startTime: Long, banners: List<Banner>) {
        // Assigning a new state object recomposes Content with the new anchor list.
        anchorsInfo = AnchorsInfo(startTime, banners)
        anchorsInfo.anchors.forEach {
            DetailEventTracker.showAnchor(startTime, it.index, it.name)
        }
    }

    fun setSelectedPosition(position: Int) {
        // A banner without an anchor gives -1, which the click tracking started in
        // onAttachedToWindow ignores.
        selectedIndex = anchorsInfo.findAnchorIndex(position)
    }
}
