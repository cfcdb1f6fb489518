/*
 * Carries the picture URL and scheme URL of a search notice; both are required.
 */
package com.netease.talnolor.httptask.search

import com.netease.libs.neimodel.BaseModel

class SearchNoticeVO(
    val picUrl: String,
    val schemeUrl: String
) : BaseModel<Any>()
