package jsbridge;

import android.app.Activity;
import android.util.Log;

import com.netease.yanxuan.nrpc.NativeBridgeMessage;
import com.netease.yanxuan.nrpc.NativeBridgeResult;
import com.netease.yanxuan.nrpc.base.MapCallback;
import com.netease.yanxuan.nrpc.base.NativeBridgeHandler;
import com.netease.yanxuan.nrpc.base.StringPairCallback;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The page's native RPC (yxNRPCMessage) dispatcher: each handler answers the messages with its
 * handler name, and the page's event listeners get the native events they added.
 * A handler's name is its class name less "Handler", the first letter in lower case; the event
 * listener handlers answer _addEventListener and _removeEventListener.
 */
public class DefaultNativeBridge {
    /** Every open page's bridge, for events sent to all pages. */
    static final List<DefaultNativeBridge> bridges = new ArrayList<>();

    /** The events the app sends to pages (BridgeUtils.sendEventBroadcast). */
    public final Set<String> supportedEvents = new HashSet<>(Arrays.asList("onKeyboardHeightChanged"));

    /** The app's native handlers, by class name. */
    private static final String[] HANDLERS = {
            "com.netease.yanxuan.nrpc.handler.AddEventListenerHandler",
            "com.netease.yanxuan.nrpc.handler.RemoveEventListenerHandler",
            "com.netease.yanxuan.nrpc.handler.CancelCalendarReminderEventHandler",
            "com.netease.yanxuan.nrpc.handler.GetInstalledAppHandler",
            "com.netease.yanxuan.nrpc.handler.ReadClipboardHandler",
            "com.netease.yanxuan.nrpc.handler.RealNameAuthHandler",
            "com.netease.talnolor.nrpc.handler.RouteToUrlHandler",
            "com.netease.talnolor.nrpc.handler.ScreenShotHandler",
            "com.netease.talnolor.nrpc.handler.SearchCalendarReminderEventHandler",
            "com.netease.talnolor.nrpc.handler.SetCalendarReminderEventHandler",
            "com.netease.talnolor.nrpc.handler.ShowMeldeBexHandler",
            "com.netease.talnolor.nrpc.handler.StatisticRecordEventHandler",
            "com.netease.talnolor.nrpc.handler.WeixinAuthHandler",
            "com.netease.talnolor.nrpc.handler.WriteClipboardHandler"};

    public Activity activity;
    public StringPairCallback sender;
    public final Map<String, NativeBridgeHandler> handlers = new HashMap<>();
    /** The page's listeners: event name to the message that added it. */
    public final Map<String, NativeBridgeMessage> events = new HashMap<>();

    public DefaultNativeBridge(Activity activity, StringPairCallback sender) {
        this.activity = activity;
        this.sender = sender;
        for (String className : HANDLERS) {
            try {
                NativeBridgeHandler handler = (NativeBridgeHandler) Class.forName(className)
                        .getConstructor(DefaultNativeBridge.class).newInstance(this);
                String name = className.substring(className.lastIndexOf('.') + 1).replaceFirst("Handler$", "");
                name = Character.toLowerCase(name.charAt(0)) + name.substring(1);
                handlers.put(name.endsWith("EventListener") ? "_" + name : name, handler);
            } catch (ReflectiveOperationException e) {
                Log.e("DefaultNativeBridge", "native handler " + className, e);
            }
        }
        bridges.add(this);
    }

    public Activity getActivity() {
        return activity;
    }

    public boolean isSupported(NativeBridgeMessage message) {
        return handlers.containsKey(message.getHandlerName());
    }

    /** False when no handler has the message's name. */
    public boolean dispatch(NativeBridgeMessage message, MapCallback callback) {
        NativeBridgeHandler handler = handlers.get(message.getHandlerName());
        if (handler == null) {
            return false;
        }
        handler.handle(message, callback);
        return true;
    }

    public void registerEventIfAbsent(NativeBridgeMessage message) {
        if (!events.containsKey(message.getEvent())) {
            events.put(message.getEvent(), message);
        }
    }

    public void unregisterEvent(NativeBridgeMessage message) {
        events.remove(message.getEvent());
    }

    /** Sends the event to the page if it listens for it. */
    public void sendEvent(String event, Map<String, Object> data) {
        if (events.containsKey(event) && sender != null) {
            sender.accept(event, new JSONObject(NativeBridgeResult.configEventSuccess(data, event)).toString());
        }
    }

    public void releaseAll() {
        for (NativeBridgeHandler handler : handlers.values()) {
            handler.release();
        }
        handlers.clear();
        events.clear();
        bridges.remove(this);
        activity = null;
        sender = null;
    }
}
