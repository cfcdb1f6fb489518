/*
 * Custom ConstraintLayout that shows a search service notice as an icon from a URL and a text
 * line. It binds its own children once inflation finishes, and only then can bindNotice be called.
 */
package com.netease.yanxuan.module.search.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.netease.yanxuan.databinding.ViewSearchResultServiceNoticeBinding
import com.netease.talnolor.httptask.search.SearchServiceNoticeVO

@StabilityInferred(parameters = 0)
class ServiceNoticeView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Set only in onFinishInflate; calling bindNotice before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ViewSearchResultServiceNoticeBinding

    fun bindNotice(notice: SearchServiceNoticeVO) {
        binding.icon.setImageURI(notice.iconUrl)
        binding.content.text = notice.content
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding wraps this view itself, because the layout's children are already attached
        // to it.
        binding = ViewSearchResultServiceNoticeBinding.bind(this)
    }

}
