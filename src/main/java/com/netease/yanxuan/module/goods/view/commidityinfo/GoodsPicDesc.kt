/*
 * Pairs a list of picture strings with a single description text.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

class GoodsPicDesc(
    val pictures: List<String>,
    val desc: String
)
