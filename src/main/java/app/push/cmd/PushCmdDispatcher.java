/*
 * Routes pass-through push commands to handlers by command name: the constructor registers one
 * handler per name, and dispatch looks up the name and hands the raw parameter string to that
 * handler.
 */
package app.push.cmd;

import app.push.handler.ConfigHandler;
import app.push.handler.RequestLimitHandler;

import com.netease.talnolor.push.cmdhandlers.UploadFeedbackCmdHandler;

import app.push.CmdHandler;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class PushCmdDispatcher {

    public HashMap<String, CmdHandler> handlers;

    public PushCmdDispatcher() {
        // A LinkedHashMap keeps the registration order and still fits the declared HashMap type.
        handlers = new LinkedHashMap<>();

        handlers.put("uploadFeedback", new UploadFeedbackCmdHandler());

        handlers.put("crmConfig", new ConfigHandler());

        handlers.put("requestLimit", new RequestLimitHandler());
    }

    /**
     * 处理透传消息
     */
    public boolean dispatch(String cmd, String paramString) {
        CmdHandler handler = handlers.get(cmd);
        // An unregistered or null command name finds no handler and yields false.
        if (handler == null) {
            return false;
        }

        return handler.handle(paramString);
    }
}
