/*
 * Runs an HTTP server whose WebSocket endpoint lets connected browser-extension clients answer
 * waiting requests with mocked responses. A caller registers a PairingState with addPendingMock
 * and waits on its latch. A "mock" message matched on traceId against label, or a url message
 * matched against value, sets success and token, counts the latch down and drops the entry. When
 * the last client closes, every waiting entry is released. mockEnabled is set by listen, cleared
 * by stop, and gates message handling.
 */
package app.debug.inspector;

import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.AsyncServerSocket;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.http.WebSocket;
import com.koushikdutta.async.http.server.AsyncHttpServer;
import com.koushikdutta.async.http.server.AsyncHttpServerRequest;

import app.debug.core.DebugContext;
import app.serverconfig.PairingState;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 基于 WebSocket 与 chrome 插件通信的 HTTP Mock 服务
 */
public class ChromeInterceptServer extends AsyncHttpServer {
    /**
     * Entries waiting for an answer; copy-on-write lets the close callback remove entries while it
     * iterates over them.
     */
    public CopyOnWriteArrayList<PairingState> pendingMocks;
    /**
     * Only sockets that passed the deviceId check; addPendingMock and broadcast act on this list.
     */
    public CopyOnWriteArrayList<WebSocket> clients;
    public boolean mockEnabled;

    public ChromeInterceptServer() {
        pendingMocks = new CopyOnWriteArrayList<>();
        clients = new CopyOnWriteArrayList<>();
        // The pattern matches any string, so a WebSocket upgrade is accepted on every path.
        this.websocket("[\\d\\D]*", new AsyncHttpServer.WebSocketRequestCallback() {
            @Override
            public void onConnected(final WebSocket socket, AsyncHttpServerRequest request) {
                String deviceId = request.getQuery().getString("deviceId");
                // The match ignores case. A rejected socket gets "reject" but no callbacks and is
                // never added to clients, so it cannot answer mocks.
                if (deviceId == null || !DebugContext.instance.getSession().getDeviceId().equalsIgnoreCase(deviceId)) {
                    Log.i("ChromeInterceptWSServer", "onConnected: reject, deviceId is different");
                    socket.send("reject");
                } else {
                    ChromeInterceptServer.this.clients.add(socket);
                    socket.setClosedCallback(new CompletedCallback() {
                        @Override
                        public void onCompleted(Exception e) {
                            ChromeInterceptServer.this.clients.remove(socket);
                            // Entries are released only when no client is left, and they are
                            // released without touching success or token; iterating a snapshot
                            // makes the removal inside the loop allowed.
                            if (ChromeInterceptServer.this.clients.isEmpty()) {
                                for (PairingState pending : ChromeInterceptServer.this.pendingMocks) {
                                    pending.latch.countDown();
                                    ChromeInterceptServer.this.pendingMocks.remove(pending);
                                }
                            }
                        }
                    });
                    socket.setStringCallback(new WebSocket.StringCallback() {
                        @Override
                        public void onStringAvailable(String message) {
                            // Messages, including ping, are ignored until listen has run and again
                            // after stop.
                            if (!ChromeInterceptServer.this.mockEnabled) {
                                return;
                            }


                            Log.i("ChromeInterceptWSServer", "onStringAvailable: " + message);
                            if (message == null) {
                                return;
                            }

                            if ("ping".equalsIgnoreCase(message)) {
                                socket.send("pong");
                            } else {
                                // Every "break handled" leaves this block and reaches the return
                                // below, so it ends the message just as a return would.
                                handled:
                                {
                                    int index;
                                    // Text that is neither ping nor starts with "{" is ignored.
                                    if (message.startsWith("{")) {
                                        try {
                                            JsonObject json = (new JsonParser()).parse(message).getAsJsonObject();
                                            JsonElement command = json.get("command");
                                            // A primitive command other than "mock" is ignored; a
                                            // missing or non-primitive command falls through to
                                            // url matching.
                                            if (command instanceof JsonPrimitive) {
                                                Log.i("ChromeInterceptWSServer", "onStringAvailable: " + command.getAsString());
                                                if ("mock".equals(command.getAsString())) {
                                                    // 按 traceId 匹配等待中的请求
                                                    String traceId = json.get("traceId").getAsString();
                                                    JsonElement mockedResponse = json.get("MockedResponseText");
                                                    index = 0;

                                                    // The forward scan stops at the first match, so when
                                                    // two entries share a label only the first is
                                                    // answered.
                                                    while (true) {
                                                        if (index >= ChromeInterceptServer.this.pendingMocks.size()) {
                                                            break handled;
                                                        }

                                                        PairingState pending = ChromeInterceptServer.this.pendingMocks.get(index);
                                                        if (traceId.equals(pending.label)) {
                                                            // success needs MockedResponseText to be a JSON
                                                            // object; for {"a":1} the token becomes the string
                                                            // {"a":1}.
                                                            if (mockedResponse instanceof JsonObject && mockedResponse.getAsJsonObject() != null) {
                                                                pending.success = true;
                                                                pending.token = mockedResponse.getAsJsonObject().toString();
                                                            } else {
                                                                pending.success = false;
                                                            }

                                                            pending.latch.countDown();
                                                            ChromeInterceptServer.this.pendingMocks.remove(pending);
                                                            break handled;
                                                        }

                                                        ++index;
                                                    }
                                                }
                                            } else {
                                                // 按 url 匹配等待中的请求
                                                String url = json.get("url").getAsString();
                                                JsonElement mockedResponse = json.get("MockedResponseText");
                                                if (url != null) {
                                                    // Unlike the traceId branch, this scans every entry
                                                    // and answers all that match. Going backward keeps
                                                    // lower indexes valid after a removal: with size 3
                                                    // and matches at 2 and 0, index 2 is removed, 1 is
                                                    // checked, then 0 is removed.
                                                    index = ChromeInterceptServer.this.pendingMocks.size() - 1;

                                                    while (true) {
                                                        if (index < 0) {
                                                            break handled;
                                                        }
                                                        // pendingMocks和上面是通一个 pendingMocks
                                                        PairingState pending = ChromeInterceptServer.this.pendingMocks.get(index);
                                                        if (url.equals(pending.value)) {
                                                            // The token is set only on success; otherwise it
                                                            // keeps its old value.
                                                            pending.success = mockedResponse instanceof JsonObject;
                                                            if (pending.success) {
                                                                pending.token = mockedResponse.toString();
                                                            }
                                                            pending.latch.countDown();
                                                            ChromeInterceptServer.this.pendingMocks.remove(pending);
                                                        }

                                                        --index;
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {
                                            // Bad JSON, a non-object top level and missing fields
                                            // all end here; the message is dropped after the stack
                                            // trace.
                                            e.printStackTrace();
                                        }
                                    }
                                    return;
                                }
                            }

                        }
                    });
                }
            }
        });
    }

    @Override
    public AsyncServerSocket listen(int port) {
        // The flag is set before the socket opens, so messages from the first connections are
        // handled.
        this.mockEnabled = true;
        return super.listen(port);
    }

    @Override
    public AsyncServerSocket listen(AsyncServer server, int port) {
        this.mockEnabled = true;
        return super.listen(server, port);
    }

    @Override
    public void stop() {
        // Stopping does not release entries already waiting; they stay until a client closes or
        // they are removed.
        super.stop();
        this.mockEnabled = false;
    }

    public void addPendingMock(PairingState pending) {
        // 没有已连接的插件时直接放行
        if (this.clients.size() > 0) {
            this.pendingMocks.add(pending);
        } else {
            pending.latch.countDown();
        }

    }

    /**
     * Once removed, an entry can no longer be matched by a later message.
     */
    public void removePendingMock(PairingState pending) {
        this.pendingMocks.remove(pending);
    }

    public void broadcast(String message) {
        // The iterator walks a snapshot, so clients that connect or close during the loop do not
        // disturb it.
        Iterator iterator = this.clients.iterator();

        while (iterator.hasNext()) {
            WebSocket client = (WebSocket) iterator.next();
            client.send(message);
        }

    }
}
