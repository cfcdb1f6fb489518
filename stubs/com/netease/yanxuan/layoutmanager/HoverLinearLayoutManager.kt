// Stub: stands in for the binding-adapter library's linear layout manager with hovering rows (no registry serves it); lays rows out linearly and keeps the hover switch (rows do not hover).
package com.netease.yanxuan.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class HoverLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    var hoverEnabled: Boolean = true
        private set

    fun withHoverEnable(enable: Boolean): HoverLinearLayoutManager {
        hoverEnabled = enable
        return this
    }
}
