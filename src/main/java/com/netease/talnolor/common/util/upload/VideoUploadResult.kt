/*
 * Describes an uploaded video's size, links, type and format as one mutable model.
 */
package com.netease.talnolor.common.util.upload

import com.netease.libs.neimodel.BaseModel

/**
 * Every parameter has a default, so the JVM also gets a no-argument constructor.
 */
data class VideoUploadResult(
    var height: Int = 0,
    var width: Int = 0,
    var url: String = "",
    var videoFramePicUrl: String = "",
    var type: String = "",
    var fileSize: Long = 0,
    var videoFormat: String = ""
) : BaseModel<Any>()
