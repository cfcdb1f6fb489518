/*
 * Routes incoming packets to response objects and their handlers on a task executor.
 * dispatchPacket looks up a priority in the factory and schedules handlePacket, with or without
 * that priority. handlePacket builds a Response through makeResponse and unpacks its body. It
 * handles any nested packet the body yields, then runs the factory's handler between the
 * listener's pre-process and post-process callbacks. In push mode, makeResponse also forwards the
 * raw header and body to the UI side through RemoteAgent.
 */
package com.qiyukf.nimlib.biz.handler;

import com.qiyukf.basesdk.log.NimLog;
import com.qiyukf.basesdk.utils.TaskExecutor;
import com.qiyukf.nimlib.SDKState;
import com.qiyukf.nimlib.biz.response.Response;
import com.qiyukf.nimlib.ipc.RemoteAgent;
import com.qiyukf.nimlib.push.packet.PacketHeader;
import com.qiyukf.nimlib.push.packet.pack.Unpack;

public class ResponseDispatcher {

    /**
     * Picks the factory instance, turns on forwarding to the UI side, and drops nested packets
     * that have no handler.
     */
    public boolean push;

    public TaskExecutor executor;

    public ResponseProcessListener listener;

    public ResponseFactory factory;


    public ResponseDispatcher(boolean push, TaskExecutor executor, ResponseProcessListener listener) {
        this.push = push;
        this.executor = executor;
        this.listener = listener;
        factory = ResponseFactory.getInstance(push);
    }

    private void handlePacket(PacketHeader header, Unpack out, Integer priority) {
        Response packet = makeResponse(header, out);
        if (packet == null) {
            return;
        }

        packet.setHeader(header);

        // set when unpacking the body fails; the response is then dropped
        boolean jump = false;
        // set when the body carries a nested packet
        boolean nested = false;

        Unpack unpackWrapper = null;
        PacketHeader headerWrapper = null;
        // A null body skips unpacking even when the response declares one, so the packet is still
        // executed with nothing nested.
        if (packet.hasBody() && out != null) {
            try {
                unpackWrapper = packet.unpackBody(out);
                if (unpackWrapper != null) {
                    nested = true;
                }
                if (nested) {
                    headerWrapper = new PacketHeader();
                    unpackWrapper.popMarshallable(headerWrapper);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                NimLog.e("ResponseDispatcher", "handlePacket is error", e);
                // Only a body that fails to unpack is dropped; nested packets are never reached.
                jump = true;
            }
        }

        if (!jump) {
            if (nested) {
                // Returning here also skips the outer packet, so in push mode a nested packet with
                // no handler suppresses both.
                if (push && factory.queryResponseHandler(headerWrapper) == null) {
                    return;
                }
                // The nested packet is handled on this same thread with no priority, and it is
                // fully executed before its outer packet.
                handlePacket(headerWrapper, unpackWrapper, null);
            }

            NimLog.v("core", "handle packet: " + header);

            executeResponse(packet);
        }
    }

    private Response makeResponse(PacketHeader header, Unpack out) {
        Response pack = factory.newResponse(header);
        if (push) {
            // Forwarding happens before the null check below, so a header this factory cannot
            // build may still reach the UI side.
            if (SDKState.serviceBound() || factory.registered(header)) {
                sendToUI(header, out);
            }
        }
        // In UI mode an unknown header becomes a FakeResponse, so the listener callbacks still run
        // for it.
        if (pack == null && !push) {
            pack = new FakeResponse();
        }
        return pack;
    }

    private void executeResponse(Response response) {
        try {
            if (listener != null) {
                listener.onPreProcess(response);
            }
            BaseResponseHandler handler = factory.queryResponseHandler(response.getHeader());
            if (handler != null) {
                // If no handler is found, the listener is still called on both sides.
                handler.processResponse(response);
            }
            if (listener != null) {
                listener.onProcessed(response);
            }
        } catch (Throwable e) {
            // Failures from the listener or the handler are logged and swallowed, so one bad
            // packet does not stop the executor task.
            e.printStackTrace();
            NimLog.e("core", "process response exception: " + e + " on packet: " + response.getHeader());
        }
    }

    private void sendToUI(PacketHeader header, Unpack out) {
        Response.Raw raw = new Response.Raw();
        raw.header = header;
        raw.body = out;

        RemoteAgent.response(raw);
    }

    public void dispatchPacket(final Response.Raw raw) {
        dispatchPacket(raw.header, raw.body);
    }

    private void dispatchPacket(PacketHeader header, Unpack body) {
        final Integer priority = factory.queryResponsePriority(header);
        dispatchPacket(header, body, priority);
    }

    private void dispatchPacket(final PacketHeader header, final Unpack body, final Integer priority) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                handlePacket(header, body, priority);
            }
        };
        // A null priority means the factory has no entry for this header, so the plain execute is
        // used.
        if (priority == null) {
            executor.execute(task);
        } else {
            executor.execute(task, priority);
        }
    }

    /**
     * Its unpackBody always returns null, so a FakeResponse never yields a nested packet.
     */
    public static class FakeResponse extends Response {

        @Override
        public Unpack unpackBody(Unpack out) throws Exception {
            return null;
        }
    }

}
