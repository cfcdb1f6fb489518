/*
 * Routes a push command to a handler chosen by its type string, from a table of three handlers
 * built in the constructor. handle returns that handler's result, or false when the type has none.
 */
package push.cmd;

import com.netease.talnolor.push.cmdhandlers.ConfigCmdHandler;
import com.netease.talnolor.push.cmdhandlers.RequestLimitCmdHandler;
import com.netease.talnolor.push.cmdhandlers.UploadFeedbackCmdHandler;

import app.push.CmdHandler;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class CmdRouter {
    public HashMap<String, CmdHandler> handlers;

    public CmdRouter() {
        handlers = new LinkedHashMap<>();
        handlers.put("uploadFeedback", new UploadFeedbackCmdHandler());
        handlers.put("crmConfig", new ConfigCmdHandler());
        handlers.put("requestLimit", new RequestLimitCmdHandler());
    }

    public boolean handle(String cmdType, String cmd) {
        // A null or unregistered cmdType finds no handler, so the command is not handled.
        CmdHandler h = handlers.get(cmdType);
        if (h == null) {
            return false;
        } else {
            return h.handle(cmd);
        }
    }
}
