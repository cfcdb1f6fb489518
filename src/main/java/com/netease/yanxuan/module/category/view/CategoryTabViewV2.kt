/*
 * Builds one category tab from the category's picture and name. The override of setSelected lets
 * both tab layouts restyle a tab just by toggling isSelected.
 */
package com.netease.yanxuan.module.category.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import app.imagepipeline.ImageLoader2
import app.util.ResourceUtil
import com.facebook.drawee.view.SimpleDraweeView
import com.netease.yanxuan.R
import com.netease.talnolor.httptask.category.CategoryL1SimpleVO

class CategoryTabViewV2 : RelativeLayout {
    private var title: TextView
    private var image: SimpleDraweeView

    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        inflate(context, R.layout.view_category_tab_view_layout_v2, this)
        title = findViewById(R.id.category_name)
        image = findViewById(R.id.category_img)
    }

    fun bind(vo: CategoryL1SimpleVO) {
        ImageLoader2.with(context).load(vo.picUrl).into(image)
        title.text = vo.name
    }

    /**
     * A selected tab gets white text on the shape_category_tab_view_bg drawable. An unselected tab
     * goes back to gray_33 text with no background, so deselecting fully undoes the selected
     * style.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            title.setTextColor(ResourceUtil.getColor(R.color.white))
            title.background = ResourceUtil.getDrawable(R.drawable.shape_category_tab_view_bg)
        } else {
            title.setTextColor(ResourceUtil.getColor(R.color.gray_33))
            title.background = null
        }
    }
}
