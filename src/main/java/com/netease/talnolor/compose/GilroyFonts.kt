/*
 * Builds one Gilroy font family from the regular and bold resources and exposes it as an extension
 * property on FontUtils, so every read returns the same instance.
 */
package com.netease.talnolor.compose

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.netease.yxabstract.R
import font.FontUtils

private val gilroyFamily = FontFamily(
    Font(R.font.gilroy_regular, weight = FontWeight.Normal),
    Font(R.font.gilroy_bold, weight = FontWeight.Bold)
)

val FontUtils.gilroyFontFamily: FontFamily
    get() = gilroyFamily
