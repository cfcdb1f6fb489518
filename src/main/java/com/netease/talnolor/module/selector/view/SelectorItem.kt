/*
 * Holds one selectable entry's id, name, exposed flag and icon, built from raw values or from a
 * category.
 */
package com.netease.talnolor.module.selector.view

import com.netease.talnolor.httptask.category.CategorySimpleVO

class SelectorItem @JvmOverloads constructor(val id: Long, val name: String, val exposed: Boolean = false, val icon: Int = 0) {
    constructor(vo: CategorySimpleVO) : this(vo.id, vo.name, vo.exposed, vo.icon)
}
