package app.intercept;

import com.koushikdutta.async.AsyncServer;

import asyncsocket.ListeningSocket;
import httpserver.HttpRequest;
import httpserver.HttpResponse;
import httpserver.HttpServerBase;
import com.netease.hearttouch.hthttp.RequestHandler;

/**
 * Routes every path to serve, but requests reach it only between a listen call and stop.
 */
public abstract class InterceptHttpdBase extends HttpServerBase {

    public boolean started;

    public InterceptHttpdBase(){
        // The handler reads started on each request, so after stop it returns without calling
        // serve.
        RequestHandler requestHandler = (req, resp) -> serveIfStarted(req, resp);

        // every path is routed to the same handler
        get("[\\d\\D]*", requestHandler);
        post("[\\d\\D]*", requestHandler);
        addAction("OPTIONS", "[\\d\\D]*", requestHandler);
    }


    @Override
    public ListeningSocket listen(int port) {
        ListeningSocket result = super.listen(port);
        // Set only after super.listen returns, so no request is served before listening begins.
        started = true;
        return result;
    }

    @Override
    public ListeningSocket listen(AsyncServer server, int port) {
        ListeningSocket result = super.listen(server, port);
        started = true;
        return result;
    }

    @Override
    public void stop() {
        super.stop();
        // Cleared after super.stop, so later requests skip serve.
        started = false;
    }

    public final void serveIfStarted(HttpRequest req, HttpResponse res) {
        if (started) {
            serve(req, res);
        }
    }


    public void sendInterceptError(HttpResponse response) {
        response.send("application/json;charset=UTF-8", "chrome intercept error");
    }

    public boolean isStarted() {
        return started;
    }


    public abstract void serve(HttpRequest request, HttpResponse resp);

}
