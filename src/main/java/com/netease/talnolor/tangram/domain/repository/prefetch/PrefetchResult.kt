/*
 * Holds one request's outcome for later replay. The builder collects the code and task name plus
 * either data or an error code and message, and build copies them into read-only properties.
 */
package com.netease.talnolor.tangram.domain.repository.prefetch

class PrefetchResult(builder: Builder) {
    val code = builder.code
    val taskName = builder.httpTaskName
    val data = builder.getData()
    val errorCode = builder.getErrorCode()
    val errorMsg = builder.getErrorMsg()

    class Builder(val code: Int, val httpTaskName: String){
        // Stays 0 when only data is set, as for a successful response.
        private var errorCode = 0
        private var errorMsg: String? = null
        private var data: Any? = null

        fun getErrorCode() = errorCode

        fun getErrorMsg() = errorMsg

        fun getData() = data


        fun setErrorCode(errorCode: Int) = apply { this.errorCode = errorCode }


        fun setErrorMsg(errorMsg: String?) = apply { this.errorMsg = errorMsg }


        fun setData(data: Any?) = apply { this.data = data }

        fun build() = PrefetchResult(this)
    }
}
