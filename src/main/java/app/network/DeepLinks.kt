/*
 * Builds talnolor-scheme URI strings with Android's Uri.Builder from a module name used as the
 * authority, an optional route used as the path, and a map whose entries become query parameters
 * in iteration order. Every other method in the companion ends in buildTalnolorUri, and the
 * query-only ones pass a null route.
 */
package app.network

import android.net.Uri

/**
 * 提供生成客户端 DeepLink 地址的全局方法
 */
class DeepLinks {

    /**
     * 生成 DeepLink 的工厂方法
     */
    companion object {

        /**
         * 生成 talnolor://yxwebview 的 DeepLink
         *
         * @param targetUrl Webview 加载的 URL
         */
        fun buildWebViewUrl(targetUrl: String): String {
            return buildTalnolorUriQuery("yxwebview", mapOf("url" to targetUrl))
        }

        /**
         * 构建一个客户端 DeepLink 地址
         *
         * @param merchant 客户端处理该地址的模块的名称
         * @param action 客户端处理该地址的模块的路由地址
         * @param params 客户端处理该地址的模块需要的参数集合
         */
        fun buildTalnolorUri(merchant: String?, action: String?, params: Map<String, String>?): String {
            val builder = Uri.Builder()
            builder.scheme("talnolor")
                    .authority(merchant)
            // A null or empty route adds no path.
            if (action != null && action.isNotEmpty()) {
                builder.path(action)
            }
            if (params != null) {
                for ((key, value) in params) {
                    // Entries with a null value are left out of the query instead of being
                    // appended.
                    if (value != null) {
                        builder.appendQueryParameter(key, value)
                    }
                }
            }
            val result = builder.build()
            return result.toString()
        }

        /**
         * 上方 buildTalnolorUri 的简写形式
         */
        fun buildTalnolorUriQuery(merchant: String?, params: Map<String, String>?): String {
            return buildTalnolorUri(merchant, null, params)
        }

        /**
         * buildUrl, build, buildLink and buildSchemeUrl all forward unchanged to
         * buildTalnolorUriQuery.
         */
        fun buildUrl(merchant: String?, params: Map<String, String>?): String {
            return buildTalnolorUriQuery(merchant, params)
        }

        fun build(merchant: String?, params: Map<String, String>?): String {
            return buildTalnolorUriQuery(merchant, params)
        }

        fun buildLink(merchant: String?, params: Map<String, String>?): String {
            return buildTalnolorUriQuery(merchant, params)
        }

        fun buildSchemeUrl(merchant: String?, params: Map<String, String>?): String {
            return buildTalnolorUriQuery(merchant, params)
        }

    }

}
