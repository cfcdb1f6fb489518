/*
 * Sends a command code in the request body to the command verify endpoint.
 */
package app.command;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.commandverify.CommandVerifyModel;

/**
 * @comment:校验口令的task
 */
public class CommandVerifyTask extends BaseWzpRequestTask {

    /**
     * The code is stored unchanged under the commandCode key.
     */
    public CommandVerifyTask(String command) {
        bodyParams.put("commandCode", command);
    }

    @Override
    public Class getModelClass() {
        return CommandVerifyModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/command/verify.json";
    }
}
