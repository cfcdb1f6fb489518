/*
 * Routes APM metrics, analytics events and crash reports from other processes to the main process
 * through a bound Service using Messenger IPC. init picks one backend per process: the main
 * process gets NoOpBackend, which records metrics locally and ignores crash and analytics calls,
 * while any other process gets Client. Client wraps each call in a Message whose what code (0 APM,
 * 1 analytics, 2 crash) selects the payload type. The message is sent to the service, or queued
 * until a binding exists. IncomingHandler unpacks the payload, forwards it to the hosting
 * process's own backend, records the send latency and can reply so the client runs a callback.
 * init must run in every process before shared or apmSink is used, including the process hosting
 * the service.
 */
package com.netease.talnolor.application

import android.annotation.SuppressLint
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.Parcel
import android.os.Parcelable
import android.os.RemoteException
import android.os.SystemClock
import android.util.SparseArray
import androidx.annotation.Size
import androidx.core.os.bundleOf
import com.netease.caesarapm.android.apm.metrics.Field
import com.netease.caesarapm.android.apm.metrics.MetricRecorder
import com.netease.caesarapm.android.apm.metrics.Tag
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.parcelize.Parcelize
import util.clock.ProcessUtil

/**
 * 多进程数据上报服务
 */
class ReportService : Service() {
    companion object {
        @Volatile
        private var backendRef: ReportBackend? = null

        /**
         * Throws IllegalStateException if init has not run in this process.
         */
        val shared: ReportBackend
            get() = checkNotNull(backendRef) { "ReportService hasn't been initialized." }

        @JvmStatic
        val apmSink: ApmSink
            get() = this.shared.apmSink

        @JvmStatic
        fun init(context: Context) {
            // Double-checked locking: the outer check skips the lock after initialization, and the
            // inner check stops two racing first callers from creating two backends.
            if (backendRef == null) {
                synchronized(this) {
                    if (backendRef == null) {
                        // The main process keeps its reports local, while every other process
                        // forwards them over IPC to the service.
                        backendRef = if (ProcessUtil.isMainProcess(context)) {
                            NoOpBackend(context.applicationContext)
                        } else {
                            Client(context.applicationContext)
                        }
                    }
                }
            }
        }
    }

    interface ReportBackend {
        val apmSink: ApmSink
        val crashlyticsSink: CrashlyticsSink
        val analyticsSink: AnalyticsSink
    }

    /**
     * Only apmSink does work here, handing metrics to MetricRecorder.recordAsync; the crash and
     * analytics sinks have empty bodies.
     */
    class NoOpBackend(private val context: Context) : ReportBackend {
        private class NoOpTracker
        private val tracker = NoOpTracker()

        override val apmSink: ApmSink = object : ApmSink {
            override fun recordMetric(metricName: String, tags: Tag?, fields: Field?) {
                MetricRecorder.recordAsync(metricName, tags, fields)
            }
        }

        override val crashlyticsSink: CrashlyticsSink = object : CrashlyticsSink {
            override fun recordException(throwable: Throwable) {
            }

            override fun log(message: String) {
            }
        }

        override val analyticsSink: AnalyticsSink = object : AnalyticsSink {
            override fun logEvent(name: String, params: Bundle?) {
            }
        }
    }

    class Client(context: Context) : ReportBackend {
        @Volatile
        private var serviceMessenger: Messenger? = null

        private val context: Context = context

        /**
         * The handler binds to the looper of the thread that constructs Client, so construction on
         * a thread without a Looper throws at the !!. A reply with what 0 carries the request id
         * in arg1, and takeReply removes the matching subscription before its callback runs.
         */
        @SuppressLint("HandlerLeak")
        private val replyMessenger: Messenger = Messenger(object : Handler(Looper.myLooper()!!) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == 0) {
                    val subscription = synchronized(pendingReplies, {
                        pendingReplies.takeReply(msg.arg1)
                    })
                    subscription.callback?.run()
                }
            }
        })
        /**
         * Starts at 0 and advances once per message sent with a reply subscription; each value
         * keys one pendingReplies entry.
         */
        private val requestIds = AtomicInteger(0)
        /**
         * Written from sendOrQueue and read from the reply handler, so every access synchronizes
         * on the array itself.
         */
        private val pendingReplies = SparseArray<ReplySubscriptionImpl>()

        override val apmSink: ApmSink = object : ApmSink {
            override fun recordMetric(metricName: String, tags: Tag?, fields: Field?) {
                sendOrQueue(buildMessage(metricName, tags, fields))
            }

            private fun buildMessage(metricName: String, tags: Tag?, fields: Field?): Message {
                // what 0 tells IncomingHandler to read an ApmPayload from "payload".
                return Message.obtain(null, 0).apply {
                    data = bundleOf("payload" to ApmPayload(metricName, tags, fields))
                }
            }
        }

        override val crashlyticsSink: CrashlyticsSink = object : CrashlyticsSink {
            override fun recordException(throwable: Throwable) {
                sendOrQueue(buildExceptionMessage(throwable))
            }

            override fun log(message: String) {
                sendOrQueue(buildLogMessage(message))
            }

            private fun buildLogMessage(message: String): Message {
                // Log and exception messages share what 2; the receiver tells them apart by the
                // CrashlyticsPayload subtype.
                return Message.obtain(null, 2).apply {
                    data = bundleOf("payload" to CrashlyticsPayload.Log(message))
                }
            }

            private fun buildExceptionMessage(throwable: Throwable): Message {
                return Message.obtain(null, 2).apply {
                    data = bundleOf("payload" to CrashlyticsPayload.Exception(throwable))
                }
            }
        }

        override val analyticsSink: AnalyticsSink = object : AnalyticsSink {
            override fun logEvent(name: String, params: Bundle?) {
                sendOrQueue(buildMessage(name, params))
            }

            fun buildMessage(name: String, params: Bundle?): Message {
                // what 1 tells IncomingHandler to read an AnalyticsPayload.
                return Message.obtain(null, 1).apply {
                    data = bundleOf("payload" to AnalyticsPayload(name, params))
                }
            }
        }

        /**
         * FIFO buffer for messages sent while unbound or after a failed send; all access
         * synchronizes on the queue so flushes keep send order.
         */
        private val pendingMessages: Queue<Message> = LinkedList()

        /**
         * True while a bindService call is in flight, so concurrent senders start at most one
         * binding; onServiceConnected clears it.
         */
        private val binding = AtomicBoolean(false)

        fun bindService2() {
            if (serviceMessenger != null) {
                return
            }
            if (binding.compareAndSet(false, true)) {
                // Re-checked after winning the flag, because a connection may have finished
                // between the first check and the compareAndSet.
                if (serviceMessenger != null) {
                    binding.set(false)
                    return
                }
                val conn = object : ServiceConnection {
                    override fun onServiceConnected(name: ComponentName, service: IBinder) {
                        updateServiceMessenger(Messenger(service))
                        binding.set(false)
                    }

                    override fun onServiceDisconnected(name: ComponentName) {
                        // Unbinds and clears the messenger so later sends queue up and call
                        // bindService2 again.
                        context.unbindService(this)
                        updateServiceMessenger(null)
                    }

                    override fun onBindingDied(name: ComponentName) {
                        // Rebinds only if no other bind is in progress.
                        if (binding.compareAndSet(false, true)) {
                            context.bindService(Intent(context, ReportService::class.java), this, Context.BIND_AUTO_CREATE)
                        }
                    }
                }
                context.bindService(Intent(context, ReportService::class.java), conn, Context.BIND_AUTO_CREATE)
            }
        }

        private fun <E> SparseArray<E>.takeReply(key: Int): E {
            val value = get(key)
            remove(key)
            return value
        }

        /**
         * Both clocks are stamped so the service can compute delivery latency. When impl is given,
         * the message is registered under a fresh id and replyTo is set so the service's
         * acknowledgement can be matched.
         */
        fun sendOrQueue(message: Message, impl: ReplySubscriptionImpl? = null) {
            if (message.data == null) {
                message.data = Bundle()
            }
            message.data.putLong("sendStartTime", SystemClock.uptimeMillis())
            message.data.putLong("sendStartWallTime", System.currentTimeMillis())
            if (impl != null) {
                message.replyTo = replyMessenger
                message.arg1 = requestIds.getAndIncrement()
                synchronized(pendingReplies, {
                    pendingReplies.put(message.arg1, impl)
                })
            }
            // 未连接或发送失败时缓存消息，连接建立后补发
            val sent = serviceMessenger?.let {
                try {
                    it.send(message)
                    true
                } catch (e: RemoteException) {
                    false
                }
            }
            // sent is null when not connected and false when the send threw RemoteException;
            // either way the message is queued and a bind is requested. bindService2 returns at
            // once if a messenger is already set.
            if (sent != true) {
                synchronized(pendingMessages, {
                    pendingMessages.offer(message)
                })
                bindService2()
                // Covers a race: if the connection arrived after serviceMessenger was read but
                // before offer, the flush in updateServiceMessenger may have run first. Flushing
                // here sends the message that would otherwise stay stranded.
                if (sent == null) {
                    serviceMessenger?.let { flushPending(it) }
                }
            }
        }

        fun updateServiceMessenger(messenger: Messenger?) {
            // Set before flushing, so new sends go straight to the service while queued ones are
            // drained.
            serviceMessenger = messenger
            messenger?.let {
                flushPending(it)
            }
        }

        /**
         * Sends in order and removes a message only after it was sent. It stops at the first
         * RemoteException and leaves that message at the head: with three queued and the second
         * failing, only the first is removed.
         */
        private fun flushPending(messenger: Messenger) {
            synchronized(pendingMessages, {
                var message = pendingMessages.peek()
                while (message != null) {
                    try {
                        messenger.send(message)
                        pendingMessages.poll()
                        message = pendingMessages.peek()
                    } catch (e: RemoteException) {
                        message = null
                    }
                }
            })
        }

        /**
         * callback runs on the reply handler's thread once the service acknowledges the request
         * with the same id.
         */
        class ReplySubscriptionImpl : AtomicBoolean() {
            @Volatile
            var callback: Runnable? = null
        }
    }

    private val incomingHandler = IncomingHandler()

    /**
     * Every bind gets a new Messenger, but all of them feed the single incomingHandler.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return Messenger(incomingHandler).binder
    }

    /**
     * Bound to the looper of the thread that creates the service instance.
     */
    class IncomingHandler : Handler(Looper.myLooper()!!) {
        // 0: APM，1: Analytics，2: Crashlytics
        override fun handleMessage(msg: Message) {
            // what also selects the "type" tag for the latency metric; an unknown code throws
            // UnsupportedOperationException.
            val what = when (msg.what) {
                0 -> {
                    // Set so the Bundle can resolve the payload's Parcelable classes with this
                    // class's loader when it unparcels.
                    msg.data.classLoader = IncomingHandler::class.java.classLoader
                    (msg.data.getParcelable<Parcelable>("payload")!! as ApmPayload).let { payload ->
                        backendRef!!.apmSink.recordMetric(payload.metricName, payload.tags, payload.fields)
                    }
                    "Apm#record"
                }
                1 -> {
                    msg.data.classLoader = IncomingHandler::class.java.classLoader
                    (msg.data.getParcelable<Parcelable>("payload")!! as AnalyticsPayload).let { payload ->
                        backendRef!!.analyticsSink.logEvent(payload.name, payload.params)
                    }
                    "FirebaseAnalytics#logEvent"
                }
                2 -> {
                    msg.data.classLoader = IncomingHandler::class.java.classLoader
                    (msg.data.getParcelable<Parcelable>("payload")!! as CrashlyticsPayload).let { payload ->
                        val sink = backendRef!!.crashlyticsSink
                        when (payload) {
                            is CrashlyticsPayload.Exception -> {
                                sink.recordException(payload.throwable)
                                "FirebaseCrashlytics#recordException"
                            }
                            is CrashlyticsPayload.Log -> {
                                sink.log(payload.message)
                                "FirebaseCrashlytics#log"
                            }
                        }
                    }
                }
                else -> throw UnsupportedOperationException()
            }
            // Differences of the client's stamps: sent at uptime 1000 and handled at 1012 gives
            // uptimeCost 12. The wall-clock cost can differ if the system time changes in between.
            val uptimeCost = SystemClock.uptimeMillis() - msg.data.getLong("sendStartTime")
            val cost = System.currentTimeMillis() - msg.data.getLong("sendStartWallTime")
            backendRef!!.apmSink.recordMetric("report_service_send", Tag.createSized(1).addTag("type", what), Field.createSized(2).addLong("uptimeCost", uptimeCost).addLong("cost", cost))
            // Echoes arg1 so the client finds its subscription; a failed reply is recorded as a
            // metric and not rethrown.
            val replyTo = msg.replyTo
            if (replyTo != null) {
                try {
                    replyTo.send(Message.obtain(null, 0).apply {
                        arg1 = msg.arg1
                    })
                } catch (e: RemoteException) {
                    backendRef!!.apmSink.recordMetric("report_service_reply", Tag.createSized(2).addTag("type", what).addTag("result", "remoteException"), Field.createSized(1).addString("errorMessage", e.message))
                }
            }
        }
    }

    interface ApmSink {
        fun recordMetric(metricName: String, tags: Tag?, fields: Field?)
    }

    @Parcelize
    data class ApmPayload(val metricName: String, val tags: Tag?, val fields: Field?) : Parcelable

    interface CrashlyticsSink {
        fun recordException(throwable: Throwable)
        fun log(message: String)
    }

    /**
     * Sealed, so the handler's when over Exception and Log needs no else branch.
     */
    sealed class CrashlyticsPayload : Parcelable {
        @Parcelize
        data class Exception(val throwable: Throwable) : CrashlyticsPayload()

        @Parcelize
        data class Log(val message: String) : CrashlyticsPayload()
    }

    interface AnalyticsSink {
        /**
         * Event names are annotated as 1 to 40 characters long.
         */
        fun logEvent(@Size(min = 1L, max = 40L) name: String, params: Bundle?)
    }

    @Parcelize
    data class AnalyticsPayload(
            val name: String,
            val params: Bundle?
    ): Parcelable
}
