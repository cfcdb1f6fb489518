/*
 * Sends a command code for verification, putting it in the body map under commandCode, and parses
 * the reply as CommandVerifyModel.
 */
package http.command;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.commandverify.CommandVerifyModel;

public class CommandVerifyRequest extends BaseWzpCommonRequestTask {

    public CommandVerifyRequest(String commandCode) {
        mBodyMap.put("commandCode", commandCode);
    }

    @Override
    public String getApi() {
        return "/xhr/command/verify.json";
    }

    @Override
    public Class getModelClass() {
        return CommandVerifyModel.class;
    }
}
