/*
 * Base for filter views: on construction it tags the wrapped View with a click name and click
 * data, naming it by the selector's string resource.
 */
package com.netease.talnolor.module.selector.view

import android.content.Context
import android.view.View
import com.netease.libs.collector.allcover.CoverParams
import collector.view.ViewTags

abstract class FilterView<T: SelectorFilterViewModel<*>>(val context: Context, val view: View, val viewModel: T) {

    /**
     * Declared before the init block so name is already resolved when the click data below reads
     * it.
     */
    val name: String = context.getString(viewModel.selector.nameRes)

    init {
        view.setTag(ViewTags.clickNameTag, "filter")

        view.setTag(ViewTags.clickDataTag,
                CoverParams().also {
                    it.toPage = false
                    it.extras = HashMap<String, Any>().also { map -> map["name"] = name }
                })
    }

}
