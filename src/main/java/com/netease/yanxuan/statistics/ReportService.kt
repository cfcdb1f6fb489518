/*
 * Carries analytics, crash and metric reports to a bound service through Android Messengers and
 * handles them there. On the caller side, the Client that init creates stamps each Message with
 * its send time and, when asked, a reply id. It queues messages until a Messenger to the service
 * is bound, then flushes them in order. The service's MessageHandler unparcels the payload,
 * forwards it to Firebase or a.b, records the delivery delay and replies with the same id. init
 * must run before reporter is read.
 */
package com.netease.yanxuan.statistics

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.Parcelable
import android.os.RemoteException
import android.os.SystemClock
import android.util.SparseArray
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.netease.caesarapm.android.apm.metrics.a
import kotlinx.android.parcel.Parcelize
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class ReportService : Service() {
    private val handler = MessageHandler()

    override fun onBind(intent: Intent?): IBinder {
        return Messenger(handler).binder
    }

    /**
     * Bound to the looper of the thread that constructs the service, so messages are handled one
     * at a time in arrival order.
     */
    private inner class MessageHandler : Handler() {
        override fun handleMessage(msg: Message) {
            // Each branch makes the report and yields a label naming the call, which the timing
            // and reply-failure metrics below reuse; an unknown what throws.
            val type = when (msg.what) {
                MSG_FIREBASE_ANALYTICS -> {
                    // The Bundle needs this class loader to recreate the service's own Parcelable
                    // payload classes; without it getParcelable cannot find them.
                    msg.data.classLoader = javaClass.classLoader
                    val payload: AnalyticsPayload = msg.data.getParcelable(KEY_DATA_PAYLOAD)!!
                    FirebaseAnalytics.getInstance(applicationContext)
                        .logEvent(payload.name, payload.params)
                    "FirebaseAnalytics#logEvent"
                }
                MSG_FIREBASE_CRASHLYTICS -> {
                    msg.data.classLoader = javaClass.classLoader
                    val payload: CrashlyticsPayload = msg.data.getParcelable(KEY_DATA_PAYLOAD)!!
                    val instance = FirebaseCrashlytics.getInstance()
                    when (payload) {
                        is CrashlyticsPayload.Exception -> {
                            instance.recordException(payload.throwable)
                            "FirebaseCrashlytics#recordException"
                        }
                        is CrashlyticsPayload.Log -> {
                            instance.log(payload.message)
                            "FirebaseCrashlytics#log"
                        }
                    }
                }
                MSG_APM -> {
                    msg.data.classLoader = javaClass.classLoader
                    val payload: ApmPayload = msg.data.getParcelable(KEY_DATA_PAYLOAD)!!
                    a.b(payload.metricName, payload.tags, payload.fields)
                    "Apm#record"
                }
                else -> throw UnsupportedOperationException()
            }
            // Both ends read SystemClock.uptimeMillis, which counts from boot for the whole
            // device, so the difference is the delivery delay: sent at 5000 and handled at 5012
            // gives 12 ms.
            val cost = SystemClock.uptimeMillis() - msg.data.getLong(KEY_DATA_SEND_START_TIME)
            a.b("report_service_send", mapOf("type" to type), mapOf("cost" to cost))
            // Only messages sent with a subscription carry replyTo; the reply echoes arg1 so the
            // client can find the matching subscription.
            msg.replyTo?.apply {
                val replyMsg = Message.obtain(null, MSG_REPLY).apply {
                    arg1 = msg.arg1
                }
                try {
                    send(replyMsg)
                } catch (exception: RemoteException) {
                    a.b("report_service_reply", mapOf("type" to type, "result" to "remoteException"), mapOf("errorMessage" to exception.message))
                }
            }
        }
    }

    private class Client(private val context: Context) {
        @Volatile
        private var messenger: Messenger? = null
        /**
         * Guarded by its own monitor: sendMessage enqueues and flushPending drains under it, which
         * keeps FIFO order.
         */
        private val pendingMessages: Queue<Message> = LinkedList()
        /**
         * True while a bindService call is outstanding, so concurrent sends start at most one
         * binding.
         */
        private val connecting = AtomicBoolean(false)
        /**
         * Supplies the arg1 ids that pair a reply with its subscription; each subscribed message
         * takes the next id.
         */
        private val nextId = AtomicInteger(0)
        private val subscriptions = SparseArray<ReplySubscriptionImpl>()
        /**
         * Handler() binds to the looper of the thread that creates the Client, so reply callbacks
         * run on that thread.
         */
        private val replyMessenger = Messenger(object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                val type = msg.what
                if (type == MSG_REPLY) {
                    // The entry is removed as it is read, so each id's callback runs at most once.
                    synchronized(subscriptions) {
                        subscriptions.removeSubscription(msg.arg1)
                    }.apply {
                        callback?.run()
                    }
                }
            }
        })

        private val firebaseAnalytics: ConnectionListener = object : ConnectionListener {}

        private val firebaseCrashLytics: ReportListener = object : ReportListener {}

        val metricsReporter = object : MetricsReporter {
            override fun report(metricName: String, tags: Map<String, String>?, fields: Map<String, Any?>?) {
                sendMessage(createMessage(metricName, tags, fields))
            }

            private fun createMessage(metricName: String, tags: Map<String, String>?, fields: Map<String, Any?>?) = Message.obtain(null, MSG_APM).apply {
                data = bundleOf(KEY_DATA_PAYLOAD to ApmPayload(metricName, tags, fields))
            }
        }

        private fun <E> SparseArray<E>.removeSubscription(key: Int): E {
            return get(key).apply {
                remove(key)
            }
        }

        private fun sendMessage(message: Message, subscription: ReplySubscriptionImpl? = null) {
            if (message.data == null) {
                message.data = Bundle()
            }
            // The stamp is set before any queueing, so the service-side cost also covers time
            // spent waiting for the binding.
            message.data.putLong(KEY_DATA_SEND_START_TIME, SystemClock.uptimeMillis())
            subscription?.apply {
                message.replyTo = replyMessenger
                // The id is registered before sending, so even a fast reply finds its
                // subscription.
                message.arg1 = nextId.getAndIncrement()
                synchronized(subscriptions) {
                    subscriptions.put(message.arg1, subscription)
                }
            }
            // null means there is no Messenger yet, false means the send threw RemoteException,
            // and true means the message was delivered.
            val success = messenger?.run {
                try {
                    send(message)
                    true
                } catch (e: RemoteException) {
                    false
                }
            }
            if(success != true) {
                synchronized(pendingMessages) {
                    pendingMessages.offer(message)
                }
                connect()
                // Another thread may have attached a Messenger and already flushed after the null
                // check; flushing again here keeps this message from staying queued.
                if (success == null) {
                    messenger?.let { flushPending(it) }
                }
            }
        }

        private fun connect() {
            if (messenger != null) {
                return
            }
            // compareAndSet lets only one thread start binding; the second messenger check covers
            // a connection that completed between the first check and winning the flag.
            if(connecting.compareAndSet(false, true)) {
                if (messenger != null) {
                    connecting.set(false)
                    return
                }
                val connection = object : ServiceConnection {
                    override fun onServiceConnected(name: ComponentName, service: IBinder) {
                        // Attaching flushes everything queued before this connection; connecting
                        // is cleared only afterwards.
                        attachMessenger(Messenger(service))
                        connecting.set(false)
                    }

                    override fun onServiceDisconnected(name: ComponentName) {
                        // Unbound, so the next send binds again; messages queue in the meantime.
                        context.unbindService(this)
                        attachMessenger(null)
                    }

                    override fun onBindingDied(name: ComponentName?) {
                        if (connecting.compareAndSet(false, true)) {
                            context.bindService(Intent(context, ReportService::class.java), this, BIND_AUTO_CREATE)
                        }
                    }
                }
                context.bindService(Intent(context, ReportService::class.java), connection, BIND_AUTO_CREATE)
            }
        }

        private fun attachMessenger(messenger: Messenger?) {
            this.messenger = messenger
            if (messenger != null) {
                flushPending(messenger)
            }
        }

        private fun flushPending(messenger: Messenger) {
            synchronized(pendingMessages) {
                // Drains under the same lock that sendMessage uses to enqueue; a dead service
                // leaves the rest queued for the next connection.
                try {
                    while (true) {
                        messenger.send(pendingMessages.peek() ?: break)
                        // The head is removed only after its send succeeds, so a RemoteException
                        // leaves that message first in line.
                        pendingMessages.poll()
                    }
                } catch (e: RemoteException) {
                }
            }
        }

        /**
         * replyMessenger runs the callback when the service replies to the message that carries
         * this subscription's id.
         */
        private class ReplySubscriptionImpl : AtomicBoolean() {
            @Volatile
            var callback: Runnable? = null
        }
    }

    private sealed class CrashlyticsPayload : Parcelable {
        @Parcelize
        data class Exception(val throwable: Throwable) : CrashlyticsPayload()

        @Parcelize
        data class Log(val message: String) : CrashlyticsPayload()
    }

    @Parcelize
    private data class AnalyticsPayload(val name: String, val params: Bundle?) : Parcelable

    @Parcelize
    private data class ApmPayload(val metricName: String, val tags: Map<String, String>?, val fields: Map<String, Any?>?): Parcelable

    interface MetricsReporter {

        /**
         * send metrics
         * @param metricName metric name
         * @param tags tag dict
         * @param fields data dict
         */
        fun report(metricName: String, tags: Map<String, String>?, fields: Map<String, Any?>?)
    }

    interface ConnectionListener

    interface ReportListener

    companion object {
        private const val KEY_DATA_SEND_START_TIME = "sendStartTime"
        private const val KEY_DATA_PAYLOAD = "payload"
        private const val MSG_FIREBASE_ANALYTICS: Int = 1
        private const val MSG_FIREBASE_CRASHLYTICS: Int = 2
        private const val MSG_APM: Int = 0
        private const val MSG_REPLY: Int = 0

        @Volatile
        private var client: Client? = null

        @JvmStatic
        fun init(context: Context) {
            // Double-checked locking on the companion: the volatile client is read without a lock,
            // and only the first caller inside the lock creates it.
            if(client == null) {
                synchronized(ReportService) {
                    if(client == null) {
                        // The application context is kept so the long-lived client does not hold
                        // on to an Activity passed in.
                        client = Client(context.applicationContext)
                    }
                }
            }
        }

        /**
         * Each read goes through requireClient, so reading reporter before init throws
         * IllegalStateException.
         */
        @JvmStatic
        val reporter: MetricsReporter get() = requireClient().metricsReporter

        private fun requireClient() = client ?: throw IllegalStateException("ReportService client hasn't been initialized or you are in main process and don't need it.")
    }
}
