/*
 * Defines callbacks for stream events keyed by stream id, with a shared listener that accepts
 * every event and does nothing else with it.
 */
package app.http2

import java.io.IOException
import okhttp3.internal.http2.ErrorCode
import stream.ByteSource

interface PushEventListener {
    fun onHeaders(streamId: Int, responseHeaders: List<Header>, `last`: Boolean): Boolean

    @Throws(IOException::class)
    fun onData(streamId: Int, source: ByteSource, byteCount: Int, last: Boolean): Boolean

    fun onRequest(streamId: Int, requestHeaders: List<Header>): Boolean

    fun onReset(streamId: Int, errorCode: ErrorCode)

    companion object {
        @JvmField
        val noOpListener: PushEventListener = object : PushEventListener {
            // byteCount bytes are skipped from the source, so this stream's payload is consumed
            // even though nothing reads it.
            override fun onData(streamId: Int, source: ByteSource, byteCount: Int, last: Boolean): Boolean {
                source.skip(byteCount.toLong())
                return true
            }

            override fun onReset(streamId: Int, errorCode: ErrorCode) = Unit

            override fun onHeaders(streamId: Int, responseHeaders: List<Header>, `last`: Boolean): Boolean = true

            override fun onRequest(streamId: Int, requestHeaders: List<Header>): Boolean = true
        }
    }
}
