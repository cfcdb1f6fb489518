/*
 * Makes the AsyncHttpServer route GET, POST and OPTIONS requests on any path to one handler, which
 * calls the subclass's serve only while the server is listening. A volatile started flag is set
 * after either listen overload returns and cleared after stop, so requests outside that span are
 * ended with no body.
 */
package app.intercept;

import com.koushikdutta.async.AsyncServer;

import com.koushikdutta.async.AsyncServerSocket;
import com.koushikdutta.async.http.server.AsyncHttpServer;
import com.koushikdutta.async.http.server.AsyncHttpServerRequest;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;
import com.koushikdutta.async.http.server.HttpServerRequestCallback;

public abstract class InterceptHttpdBase extends AsyncHttpServer {

    public volatile boolean started;

    public InterceptHttpdBase(){
        // The pattern [\d\D]* matches any sequence of characters, the empty path included, so all
        // three methods reach this handler.
        HttpServerRequestCallback requestHandler = (req, resp) -> serveIfStarted(req, resp);

        // every path is routed to the same handler
        get("[\\d\\D]*", requestHandler);
        post("[\\d\\D]*", requestHandler);
        addAction("OPTIONS", "[\\d\\D]*", requestHandler);
    }


    @Override
    public AsyncServerSocket listen(int port) {
        AsyncServerSocket result = super.listen(port);
        started = true;
        return result;
    }

    @Override
    public AsyncServerSocket listen(AsyncServer server, int port) {
        AsyncServerSocket result = super.listen(server, port);
        started = true;
        return result;
    }

    @Override
    public void stop() {
        super.stop();
        started = false;
    }

    public final void serveIfStarted(AsyncHttpServerRequest req, AsyncHttpServerResponse res) {
        if (started) {
            serve(req, res);
        } else {
            res.end();
        }
    }


    /**
     * Sends a fixed plain string with a JSON content type; subclasses can override this to change
     * the error reply.
     */
    public void sendInterceptError(AsyncHttpServerResponse response) {
        response.send("application/json;charset=UTF-8", "chrome intercept error");
    }

    public boolean isStarted() {
        return started;
    }


    public abstract void serve(AsyncHttpServerRequest request, AsyncHttpServerResponse resp);

}
