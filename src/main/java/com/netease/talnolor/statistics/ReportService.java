/*
 * Carries APM metrics, analytics events and Crashlytics reports from a client into one bound
 * service, which hands them to MetricReporter, FirebaseAnalytics and FirebaseCrashlytics. Callers
 * use the Client, created once by init and reached through the static accessors. Its recorders
 * wrap each report in a Parcelable payload inside a Message whose what code picks the target: 0
 * for APM, 1 for analytics, 2 for Crashlytics. The Client queues messages until bindService
 * delivers the service's Messenger, then flushes the queue in order. The service handler times
 * each request from its sendStartTime stamp. When a message carries replyTo, the handler answers
 * with the request id in arg1 so the Client can run the matching callback.
 */
package com.netease.talnolor.statistics;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.SparseArray;

import androidx.annotation.Size;
import androidx.core.os.BundleKt;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.metrics.report.MetricReporter;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.NoWhenBranchMatchedException;

public final class ReportService extends Service {

    /**
     * Shared holder for the process-wide Client; the static getters and init delegate to it.
     */
    public static final ClientAccessor accessor = new ClientAccessor();

    /**
     * Set by ClientAccessor.init and read without a lock, so volatile makes the published Client
     * visible to other threads; null until init runs.
     */
    public static volatile Client client;

    /**
     * Executes the report requests sent by clients and replies when the sender asked for it.
     */
    @SuppressLint("HandlerLeak")
    public final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Names the backend call for the cost metric and the reply-failure metric below; every
            // branch that doesn't throw assigns it.
            String type;
            switch (msg.what) {
                case 0:
                    // The Bundle arrives parcelled, so it needs this class's loader to rebuild the
                    // nested payload classes before getParcelable, or unparcelling can fail with a
                    // class-not-found error.
                    msg.getData().setClassLoader(ReportService.class.getClassLoader());
                    final ApmPayload apmPayload = msg.getData().getParcelable("payload");
                    // A message without a payload throws here, before any report, cost metric or
                    // reply.
                    if (apmPayload == null) {
                        throw new NullPointerException();
                    }
                    // Tags are copied into a String-to-Object LinkedHashMap for MetricReporter,
                    // keeping the order the creator rebuilt them in.
                    MetricReporter.report(apmPayload.getMetricName(), new LinkedHashMap<String, Object>(apmPayload.getTags()), apmPayload.getFields());
                    type = "Apm#record";
                    break;
                case 1:
                    msg.getData().setClassLoader(ReportService.class.getClassLoader());
                    final AnalyticsPayload analyticsPayload = msg.getData().getParcelable("payload");
                    if (analyticsPayload == null) {
                        throw new NullPointerException();
                    }
                    // FirebaseAnalytics needs a Context; the application context avoids tying the
                    // instance to this Service object.
                    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getApplicationContext());
                    analytics.logEvent(analyticsPayload.getName(), analyticsPayload.getParams());
                    type = "FirebaseAnalytics#logEvent";
                    break;
                case 2:
                    msg.getData().setClassLoader(ReportService.class.getClassLoader());
                    final CrashlyticsPayload payload = msg.getData().getParcelable("payload");
                    if (payload == null) {
                        throw new NullPointerException();
                    }
                    FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                    // Exception payloads are recorded as non-fatal exceptions and Log payloads as
                    // log lines; the payload's CREATOR decides which subclass arrives, and any
                    // other subclass ends in NoWhenBranchMatchedException.
                    if (payload instanceof CrashlyticsPayload.Exception) {
                        crashlytics.recordException(((CrashlyticsPayload.Exception) payload).getThrowable());
                        type = "FirebaseCrashlytics#recordException";
                    } else if (payload instanceof CrashlyticsPayload.Log) {
                        crashlytics.log(((CrashlyticsPayload.Log) payload).getMessage());
                        type = "FirebaseCrashlytics#log";
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                    break;
                default:
                    // Any what code other than 0, 1 or 2 is rejected.
                    throw new UnsupportedOperationException();
            }
            // uptimeMillis counts from device boot, so a stamp taken in the sender's process can
            // be subtracted here. For example, a message sent at 50,000 ms and handled at 50,030
            // ms gives a cost of 30. A message without the stamp reads 0 and yields the whole
            // uptime.
            final long cost = SystemClock.uptimeMillis() - msg.getData().getLong("sendStartTime");
            MetricReporter.report("report_service_send", MapsKt.mapOf(TuplesKt.to("type", type)),
                    MapsKt.mapOf(TuplesKt.to("cost", cost)));
            // Only messages sent with a ReplySubscription carry replyTo; fire-and-forget reports
            // end here.
            if (msg.replyTo != null) {
                // what 0 is the reply code the Client's reply handler matches, and arg1 echoes the
                // request id the Client used as its pendingReplies key.
                final Message reply = Message.obtain(null, 0);
                reply.arg1 = msg.arg1;
                try {
                    msg.replyTo.send(reply);
                } catch (RemoteException e) {
                    // A dead reply channel is reported as a metric instead of thrown, since the
                    // report itself has already gone through.
                    MetricReporter.report("report_service_reply",
                            MapsKt.mapOf(TuplesKt.to("type", type),
                                    TuplesKt.to("result", "remoteException")),
                            MapsKt.mapOf(
                                    TuplesKt.to("errorMessage", e.getMessage())
                            ));
                }
            }
        }
    };

    public static final Client getClient() {
        return client;
    }

    /**
     * Replaces the shared Client without the accessor's lock; init calls it only after its null
     * checks.
     */
    public static final void setClient(Client client) {
        ReportService.client = client;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a fresh Messenger over the same messageHandler, so all clients' requests
        // are handled one at a time on that handler's looper.
        final Messenger messenger = new Messenger(messageHandler);
        return messenger.getBinder();
    }

    /**
     * Throws IllegalStateException through requireClient if init hasn't run.
     */
    public static final AnalyticsLogger getAnalyticsLogger() {
        return accessor.getAnalyticsLogger();
    }

    public static final ApmRecorder getApmRecorder() {
        return accessor.getApmRecorder();
    }

    /**
     * Repeated calls keep the first Client; only a call that finds no client creates one.
     */
    public static final void init(Context context) {
        accessor.init(context);
    }

    /**
     * APM metric carried across the Messenger: a name, string tags, and fields whose values must
     * be types Parcel.writeValue can write.
     */
    public static final class ApmPayload implements Parcelable {

        public final String metricName;
        public final Map<String, String> tags;
        public final Map<String, Object> fields;

        public ApmPayload(String metricName, Map<String, String> tags,
                          Map<String, ?> fields) {
            this.metricName = metricName;
            this.tags = tags;
            // Unchecked cast; the map is stored as given, so later changes by the caller show up
            // until the payload is parcelled.
            this.fields = (Map<String, Object>) fields;
        }

        public final String getMetricName() {
            return metricName;
        }

        public final Map<String, String> getTags() {
            return tags;
        }

        public final Map<String, Object> getFields() {
            return fields;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            // An object is equal to itself; another ApmPayload is equal only when name, tags and
            // fields all match, with null matching null.
            if (this != o) {
                if (o instanceof ApmPayload) {
                    ApmPayload apmPayload = (ApmPayload) o;
                    if (!Objects.equals(metricName, apmPayload.metricName)
                            || !Objects.equals(tags, apmPayload.tags)
                            || !Objects.equals(fields, apmPayload.fields)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }

            return true;
        }

        @Override
        public int hashCode() {
            // Combines the three hashes with multiplier 31, counting null as 0, so it agrees with
            // equals.
            return (((metricName == null ? 0 : metricName.hashCode()) * 31
                    + (tags == null ? 0 : tags.hashCode())) * 31
                    + (fields == null ? 0 : fields.hashCode()));
        }

        @Override
        public String toString() {
            return "ApmPayload(metricName=" + metricName + ", tags="
                    + tags + ", fields=" + fields + ')';
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(metricName);
            // Each map is written as a presence flag (0 for null, 1 otherwise), then its size and
            // its key/value pairs, so null and empty stay distinct. For example, tags {env=prod}
            // become 1, 1, env, prod.
            if (tags == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(tags.size());
                for (Map.Entry<String, String> entry :
                        tags.entrySet()) {
                    parcel.writeString(entry.getKey());
                    parcel.writeString(entry.getValue());
                }
            }
            if (fields == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(fields.size());
                for (Map.Entry<String, Object> entry :
                        fields.entrySet()) {
                    parcel.writeString(entry.getKey());
                    // writeValue tags each value with its type so readValue can rebuild it; a
                    // value of an unsupported type throws while parcelling.
                    parcel.writeValue(entry.getValue());
                }
            }
        }

        /**
         * Reads fields in exactly the order writeToParcel wrote them, so any change to one side
         * must be mirrored in the other.
         */
        public static final class ApmPayloadCreator implements Creator {
            @Override
            public final Object createFromParcel(Parcel in) {
                String metricName = in.readString();
                Map<String, String> tags = null;
                if (in.readInt() != 0) {
                    int size = in.readInt();
                    // LinkedHashMap keeps entries in wire order, which is the source map's
                    // iteration order.
                    tags = new LinkedHashMap<>(size);
                    // Counts down from the written size, reading one key and one value per step;
                    // size 0 leaves an empty map.
                    while (size != 0) {
                        tags.put(in.readString(), in.readString());
                        size--;
                    }
                }
                Map<String, Object> fields = null;
                if (in.readInt() != 0) {
                    int size = in.readInt();
                    fields = new LinkedHashMap<>(size);
                    while (size != 0) {
                        fields.put(in.readString(), in.readValue(Object.class.getClassLoader()));
                        size--;
                    }
                }
                return new ApmPayload(metricName, tags, fields);
            }

            @Override
            public final Object[] newArray(int size) {
                return new ApmPayload[size];
            }
        }

        /**
         * Parcel looks up this static CREATOR field by name to rebuild the payload on the
         * receiving side.
         */
        public static final Parcelable.Creator CREATOR = new ApmPayloadCreator();
    }

    /**
     * Analytics event name and parameters; the Bundle is written whole with writeBundle and read
     * back with readBundle.
     */
    public static final class AnalyticsPayload implements Parcelable {
        public final String name;
        public final Bundle params;

        public AnalyticsPayload(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }

        public final String getName() {
            return this.name;
        }

        public final Bundle getParams() {
            return this.params;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof AnalyticsPayload) {
                    AnalyticsPayload analyticsPayload = (AnalyticsPayload) o;
                    // Bundle doesn't override equals, so params match only when both payloads hold
                    // the same Bundle instance.
                    if (!Objects.equals(name, analyticsPayload.name)
                            || !Objects.equals(params, analyticsPayload.params)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }

            return true;
        }

        @Override
        public int hashCode() {
            return (name == null ? 0 : name.hashCode()) * 31
                    + (params == null ? 0 : params.hashCode());
        }

        @Override
        public String toString() {
            return "AnalyticsPayload(name=" + name + ", params="
                    + params + ')';
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(name);
            parcel.writeBundle(params);
        }

        public static final class AnalyticsPayloadCreator implements Creator {
            @Override
            public final Object createFromParcel(Parcel in) {
                String name = in.readString();
                Bundle params = in.readBundle();
                return new AnalyticsPayload(name, params);
            }

            @Override
            public final Object[] newArray(int size) {
                return new AnalyticsPayload[size];
            }
        }

        public static final Parcelable.Creator CREATOR = new AnalyticsPayloadCreator();
    }

    /**
     * Crashlytics requests come in two kinds, each its own Parcelable with its own CREATOR; the
     * service handler picks the Crashlytics call by subclass.
     */
    public static abstract class CrashlyticsPayload implements Parcelable {
        public static final class Exception extends CrashlyticsPayload {
            public final Throwable throwable;

            public Exception(Throwable throwable) {
                this.throwable = throwable;
            }

            public final Throwable getThrowable() {
                return this.throwable;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public boolean equals(Object o) {
                if (this != o) {
                    if (o instanceof Exception) {
                        Exception exception = (Exception) o;
                        if (!Objects.equals(throwable, exception.throwable)) {
                            return false;
                        }
                    } else {
                        return false;
                    }
                }

                return true;
            }

            @Override
            public int hashCode() {
                return throwable == null ? 0 : throwable.hashCode();
            }

            @Override
            public String toString() {
                return "Exception(throwable=" + throwable + ')';
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                // The Throwable travels through Java serialization, so it and everything it
                // references, such as its cause, must be serializable or parcelling throws.
                parcel.writeSerializable(throwable);
            }

            public static final class ExceptionCreator implements Creator {
                @Override
                public final Object createFromParcel(Parcel in) {
                    return new Exception((Throwable) in.readSerializable());
                }

                @Override
                public final Object[] newArray(int size) {
                    return new Exception[size];
                }
            }

            public static final Parcelable.Creator CREATOR = new ExceptionCreator();
        }

        /**
         * Plain text line for the Crashlytics log; a null message is written and read back as
         * null.
         */
        public static final class Log extends CrashlyticsPayload {
            public final String message;

            public Log(String message) {
                this.message = message;
            }

            public final String getMessage() {
                return this.message;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public boolean equals(Object o) {
                if (this != o) {
                    if (o instanceof Log) {
                        Log exception = (Log) o;
                        if (!Objects.equals(message, exception.message)) {
                            return false;
                        }
                    } else {
                        return false;
                    }
                }

                return true;
            }

            @Override
            public int hashCode() {
                return message == null ? 0 : message.hashCode();
            }

            @Override
            public String toString() {
                return "Log(message=" + message + ')';
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(message);
            }

            public static final class LogCreator implements Creator {
                @Override
                public final Object createFromParcel(Parcel in) {
                    return new Log(in.readString());
                }

                @Override
                public final Object[] newArray(int size) {
                    return new Log[size];
                }
            }

            public static final Parcelable.Creator CREATOR = new LogCreator();

        }
    }

    /**
     * Fire-and-forget entry point for APM metrics; the Client's implementation sends them as what
     * 0 messages.
     */
    public static interface ApmRecorder {

        void record(String metricName, Map<String, String> tags,
                    Map<String, ?> fields);

    }

    public static interface AnalyticsLogger {

        /**
         * The annotation asks for an event name of 1 to 40 characters; it is a lint check, not
         * enforced at runtime.
         */
        void logEvent(@Size(min = 1, max = 40) String name, Bundle params);

    }

    /**
     * Marker type for a pending reply; the Client uses ReplySubscriptionImpl to hold the callback.
     */
    public interface ReplySubscription {
    }

    /**
     * Sends report requests to {@link ReportService}; requests made while the service is
     * not connected are queued and flushed once the connection is established.
     */
    public static final class Client {
        /**
         * Null until onServiceConnected attaches the service's Messenger, and again after a
         * disconnect; volatile so senders on any thread see the current value.
         */
        public volatile Messenger serviceMessenger;

        public final Context context;
        /**
         * The Handler binds to the looper of the thread that constructs the Client, so that thread
         * needs a Looper and reply callbacks run on it.
         */
        @SuppressLint("HandlerLeak")
        public final Messenger replyMessenger = new Messenger(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    ReplySubscriptionImpl replySub;
                    synchronized (pendingReplies) {
                        // takeAt removes the entry, so each request id's callback runs at most
                        // once; this lock is the same one sendMessage takes when registering.
                        replySub = takeAt(pendingReplies, msg.arg1);
                    }
                    Runnable callback = replySub.getCallback();
                    if (callback != null) {
                        callback.run();
                    }
                }
            }
        });
        /**
         * Source of request ids; getAndIncrement gives each subscribed message a distinct arg1
         * within this Client.
         */
        public final AtomicInteger requestCounter = new AtomicInteger(0);
        /**
         * Maps each request id to its subscription until the reply arrives; every access
         * synchronizes on this array.
         */
        public final SparseArray<ReplySubscriptionImpl> pendingReplies = new SparseArray<>();

        public final ApmRecorder apmRecorder;
        public final AnalyticsLogger analyticsLogger;


        /**
         * Messages waiting for a connection, in send order; every access synchronizes on this
         * queue.
         */
        public final Queue<Message> pendingMessages = new LinkedList<>();
        /**
         * True while a bindService call is outstanding, so concurrent senders don't start a second
         * bind; onServiceConnected clears it.
         */
        public final AtomicBoolean binding = new AtomicBoolean(false);

        public static final class ReplySubscriptionImpl extends AtomicBoolean
                implements ReplySubscription {
            public volatile Runnable callback;

            public final Runnable getCallback() {
                return this.callback;
            }
        }

        public Client(Context context) {
            super();
            this.context = context;
            this.apmRecorder = new ApmRecorder() {
                @Override
                public void record(String metricName, Map<String, String> tags, Map<String, ?> fields) {
                    // Passes no subscription, so no replyTo is set and the service sends no
                    // answer.
                    sendMessage(buildMessage(metricName, tags, fields), null);
                }

                public final Message buildMessage(String metricName, Map<String, String> tags, Map<String, ?> fields) {
                    // what 0 routes to the APM branch of the service handler, and the payload key
                    // must match its getParcelable lookup.
                    final Message apmMessage = Message.obtain(null, 0);
                    apmMessage.setData(BundleKt.bundleOf(TuplesKt.to("payload",
                            new ApmPayload(metricName, tags, fields))));
                    return apmMessage;
                }
            };
            this.analyticsLogger = new AnalyticsLogger() {
                public final Message buildMessage(String name, Bundle params) {
                    // what 1 routes to the FirebaseAnalytics branch of the service handler.
                    final Message analyticsMessage = Message.obtain(null, 1);
                    analyticsMessage.setData(BundleKt.bundleOf(TuplesKt.to("payload",
                            new AnalyticsPayload(name, params))));
                    return analyticsMessage;
                }

                @Override
                public void logEvent(String name, Bundle params) {
                    sendMessage(buildMessage(name, params), null);
                }
            };
        }

        public final ApmRecorder getApmRecorder() {
            return apmRecorder;
        }

        public final AnalyticsLogger getAnalyticsLogger() {
            return analyticsLogger;
        }

        public final void sendMessage(Message message, final ReplySubscriptionImpl subscription) {
            if (message.getData() == null) {
                message.setData(new Bundle());
            }
            // The stamp is taken before any queueing, so the cost the service reports includes
            // time spent waiting for a connection.
            message.getData().putLong("sendStartTime", SystemClock.uptimeMillis());
            if (subscription != null) {
                message.replyTo = replyMessenger;
                // Registered before sending, so a fast reply can't arrive before its entry exists.
                message.arg1 = requestCounter.getAndIncrement();
                synchronized (pendingReplies) {
                    pendingReplies.put(message.arg1, subscription);
                }
            }
            final Messenger messenger = serviceMessenger;
            boolean success = false;
            if (messenger != null) {
                try {
                    // A RemoteException means the service's binder died; the message then falls
                    // through to the queue.
                    messenger.send(message);
                    success = true;
                } catch (RemoteException e) {
                    // the message is queued below and sent again after rebinding
                }
            }
            // Reached when no messenger is attached or the send threw; the message is queued and a
            // bind is started.
            if (!success) {
                synchronized (pendingMessages) {
                    pendingMessages.offer(message);
                }

                bindService2();
                // A connection may have attached and drained the queue between the read above and
                // this offer: then this send flushes it.
                Messenger connected = serviceMessenger;
                // When the send threw on a non-null messenger, nothing is flushed here; the queue
                // waits for the next attachMessenger.
                if (messenger == null && connected != null) {
                    flushPending(connected);
                }
            }
        }

        /**
         * Starts at most one bind at a time. The volatile check skips all work when already
         * connected, and compareAndSet lets only one thread through. The second check catches a
         * connection that attached and cleared the flag in between.
         */
        public final void bindService2() {
            if(serviceMessenger !=null) return;
            if(binding.compareAndSet(false,true)){
                if(serviceMessenger!=null){
                    binding.set(false);
                    return;
                }
                ServiceConnection conn = new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName name, IBinder service) {
                        // Attaches first, which flushes the queue, and then clears binding so a
                        // later disconnect can bind again.
                        attachMessenger(new Messenger(service));
                        binding.set(false);
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName name) {
                        // Unbinds this connection and clears the messenger, so the next
                        // sendMessage queues its message and calls bindService2 for a new
                        // connection.
                        context.unbindService(this);
                        attachMessenger(null);
                    }

                    @Override
                    public void onBindingDied(ComponentName name) {
                        // 1 is BIND_AUTO_CREATE; the flag keeps this rebind from overlapping
                        // another bind in flight, and onServiceConnected clears it.
                        if (binding.compareAndSet(false, true)) {
                            context.bindService(new Intent(context, ReportService.class), this, 1);
                        }
                    }

                };
                // BIND_AUTO_CREATE starts the service if needed; the connection arrives later in
                // onServiceConnected on the main thread.
                context.bindService(new Intent(context,ReportService.class),conn,BIND_AUTO_CREATE);
            }
        }

        public final void attachMessenger(Messenger messenger) {
            // Assigned before flushing, so new sendMessage calls go straight to the service
            // instead of into the queue.
            serviceMessenger = messenger;
            if(messenger!=null){
                flushPending(messenger);
            }
        }

        public final void flushPending(Messenger messenger) {
            try {
                Object lock = pendingMessages;
                // The lock is held across all sends, so concurrent offers wait until the drain
                // ends.
                synchronized (lock) {
                    // Peek, send, then poll: a message leaves the queue only after it has been
                    // sent, so on failure it stays at the head and order is kept.
                    Message pending = pendingMessages.peek();
                    while (pending != null) {
                        messenger.send(pending);
                        pendingMessages.poll();
                        pending = pendingMessages.peek();
                    }
                }
            } catch (RemoteException e) {
                // The service died: messages not yet sent stay queued for the next connection.
            }
        }

        /**
         * Returns the stored value, or null when the key is absent, and removes the key either
         * way.
         */
        public final <E> E takeAt(SparseArray<E> array, int key) {
            final E result = array.get(key);
            array.remove(key);
            return result;
        }

    }

    /**
     * Lazily creates and hands out the single Client behind ReportService's static methods.
     */
    public static final class ClientAccessor {


        public final AnalyticsLogger getAnalyticsLogger() {
            return requireClient().getAnalyticsLogger();
        }
        public final ApmRecorder getApmRecorder() {
            return requireClient().getApmRecorder();
        }
        /**
         * Throws instead of returning null, so callers of getApmRecorder or getAnalyticsLogger
         * fail early when init hasn't run.
         */
        public final Client requireClient() {
            Client client = getClient();
            if (client != null) {
                return client;
            } else {
                throw new IllegalStateException("ReportService client hasn't been initialized or you are in main process and don't need it."
                        .toString());
            }
        }

        public final void init(Context context) {
            if (getClient() == null) {
                // Double-checked locking: the outer check avoids the lock once a Client exists,
                // and the inner one under this accessor's lock stops two threads from each
                // creating a Client. The volatile client field makes the new Client visible to
                // other threads.
                synchronized (this) {
                    if (getClient() == null) {
                        // The application context lives as long as the process, so the Client and
                        // its binding don't hold on to the caller's Activity or Service.
                        Context applicationContext = context.getApplicationContext();
                        ReportService.setClient(new Client(applicationContext));
                    }
                }
            }
        }
    }

}
